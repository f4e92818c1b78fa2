/*
 * Opens an Excel workbook at a file path with the jxl library and returns the sheet whose name
 * matches exactly, or null when the file cannot be opened or parsed or holds no such sheet.
 */
package toolset.java.excel;

import java.io.FileInputStream;
import java.io.InputStream;

import jxl.Sheet;
import jxl.Workbook;

public class CExcelParser {
	
	static final String CELL_TYPE_RETURN = "!/";
	
	static final String CELL_TYPE_BREAK_ROW = "//";
	
	
	public static final String KEY_SCENES = "scenes";
	public static final String KEY_SPRITES = "sprites";
	public static final String KEY_ROOT = "root";
	
		public static final int PARENT_TYPE_NONE = 0;
		public static final int PARENT_TYPE_SPRITES = 1;
		public static final int PARENT_TYPE_SCENES = 2;
	
	public Sheet getSheet(String path,String sheetName) {
		
		InputStream iStream = null;
		Workbook wWorkbook = null;
		try {
			iStream = new FileInputStream(path);
			
			wWorkbook = Workbook.getWorkbook(iStream);
			Sheet[] sheets = wWorkbook.getSheets();
			
			// Names are compared case-sensitively, and the first matching sheet wins.
			for (int x = 0; x < sheets.length; x++) {
				if (sheets[x].getName().equals(sheetName)) {
					// The workbook stays open (only the stream is closed) so the caller can read
					// the sheet.
					wWorkbook = null;
					return sheets[x];
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on each exit path, including the early return, and closes whatever is still
			// referenced.
			try {
				if (wWorkbook != null) {
					wWorkbook.close();
				}
				if (iStream != null) {
					iStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
