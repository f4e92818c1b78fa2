/*
 * Static conversions between strings, ints and big-endian byte arrays, plus an element-wise
 * comparison of int arrays.
 */
package toolset.java;

public class CDataTools {

	/**
	 * Null, blank or unparsable input all yield 0, so a result of 0 cannot be told apart from the
	 * text "0"; surrounding whitespace is trimmed first.
	 */
	public static int string2int(String string) {
        int ret = 0;
        if(string != null) {
            string = string.trim();
            if(!string.equals("")) {
                try {
                        ret = Integer.parseInt(string);
                } catch(Exception e){
                        e.printStackTrace();
                }
            }
        }
        return ret;
	}
	
	/**
	 * Reads bytes big-endian with the first byte highest; each mask removes the sign extension
	 * from shifting a negative byte. Example: {0x12, 0x34} fills only the top two bytes, giving
	 * 0x12340000.
	 */
	public static int bytes2Int(byte[] byteVal) {
		int intVal = 0;
		for (int i=0; i<byteVal.length; i++) {
			int tmpVal = (byteVal[i] << (8*(3-i)));
			switch (i) {
			case 0:
				tmpVal = tmpVal & 0xff000000;
				break;
			case 1:
				tmpVal = tmpVal & 0x00ff0000;
				break;
			case 2:
				tmpVal = tmpVal & 0x0000ff00;
				break;
			case 3:
				tmpVal = tmpVal & 0x000000ff;
				break;
			default: 
				break;
			}
			intVal = intVal | tmpVal;  
		}
		return intVal;
	}
	
	/**
	 * Inverse of bytes2Int for four bytes, so 0x12345678 becomes {0x12, 0x34, 0x56, 0x78}; the
	 * cast to byte drops any sign bits that >> adds.
	 */
	public static byte[] int2Bytes(int intValue) {
		byte[] byteRet = new byte[4];
		byteRet[0] = (byte) ((intValue & 0xff000000) >> 24);
		byteRet[1] = (byte) ((intValue & 0x00ff0000) >> 16);
		byteRet[2] = (byte) ((intValue & 0x0000ff00) >> 8);
		byteRet[3] = (byte) (intValue & 0x000000ff);
		return byteRet;
	}
	
	public static boolean isIntArrayEquals(int[] iPara1, int[] iPara2) {
		if (iPara1 == null || iPara2 == null || iPara1.length != iPara2.length) {
			return false;
		}
		
		for (int i=0; i<iPara1.length; i++) {
			if (iPara1[i] != iPara2[i]) {
				return false;
			}
		}
		
		return true;
	}
	
    public static byte[] ints2bytes(int[] iValue) {
    	byte[] bValue = new byte[iValue.length * 4];
    	for (int i=0; i<iValue.length; i++) {
    		bValue[i*4+0] = (byte) ((iValue[i]>>24) & 0xff);
    		bValue[i*4+1] = (byte) ((iValue[i]>>16) & 0xff);
    		bValue[i*4+2] = (byte) ((iValue[i]>>8) & 0xff);
    		bValue[i*4+3] = (byte) (iValue[i] & 0xff);
    	}
    	return bValue;
    }
    
    /**
     * Null gives null, and bytes past the last full group of four are ignored. The first byte
     * needs no mask because shifting it by 24 pushes its sign bits out.
     */
    public static int[] bytes2Ints(byte[] bValue) {
    	int[] iValue = null;
    	if (bValue != null) {
    		iValue = new int[bValue.length/4];
    		for (int i=0; i<iValue.length; i++) {
    			iValue[i] = bValue[i*4]<<24 | (bValue[i*4+1]&0xff)<<16 | (bValue[i*4+2]&0xff)<<8 | (bValue[i*4+3]&0xff) ;
    		}
    	}
    	return iValue;
    } 
}
