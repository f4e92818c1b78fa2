/*
 * Static console helpers: plain output goes to standard out, error and exception messages go to
 * standard error, and the exception variants then call breakPoint.
 */
package toolset.java;

public class CDebugTools {
    /**
     * Prefix used only by error.
     */
    static final String ERROR = "DebugTools Error : ";  
    
    public static void println(Object string) {
        System.out.println(string);
    }
    
    public static void printlnRed(Object string) {
        System.err.println(string);
    }
    
    public static void error(Object string) {
        System.err.println(ERROR + string);
    }
    
    /**
     * Only prints; no exception is thrown.
     */
    public static void Exception() {
        System.err.println("Exception" );
        breakPoint();
    }
    
    public static void Exception(Object string) {
        System.err.println("Exception : " + string);
        breakPoint();
    }
    
    // Does nothing; a place to set a debugger breakpoint
    public static void breakPoint() {
    	int a = 0;
    	int i = a + 1 + 1;
    }
    
    public static void print(Object string) {
    	System.out.print(string);
    }
}
