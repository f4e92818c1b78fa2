/*
 * Plain JUnit checks of toolset rules: Geometry2D's rectangle and circle hit tests, DataTools'
 * string-to-int and string-to-boolean parsing, and CExcelParser's sheet lookup. Geometry2D counts
 * edges and rims as inside. The parsers answer 0 or false to null, empty or malformed text instead
 * of throwing. The Excel test builds a real .xls file with jxl in a temporary folder, then reads
 * it back.
 */
package toolset.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import toolset.java.excel.CExcelParser;
import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

/**
 * Rules of the toolset the jobs rest on: hit tests (every touch), the data readers' number and
 * flag parsing (every data and animation XML) and the Excel sheet reader.
 */
public class ToolsetTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards, so the written
	 * workbook never outlives its test.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * UPPoint is built empty and then set, so the point overloads can be tested with chosen
	 * coordinates.
	 */
	private static UPPoint point(float x, float y) {
		UPPoint p = new UPPoint();
		p.set(x, y);
		return p;
	}

	@Test
	public void rectAndCircleCountTheirEdgesAndNothingPast() {
		// rect 10,20 100x50: all four edges inside
		assertTrue(Geometry2D.isPointInRect(10, 20, 10, 20, 100, 50));
		// The far corner is 10 + 100 = 110 and 20 + 50 = 70, so the right and bottom edges are
		// inside too.
		assertTrue(Geometry2D.isPointInRect(110, 70, 10, 20, 100, 50));
		assertTrue(Geometry2D.isPointInRect(point(110, 20), 10, 20, 100, 50));
		// Half a unit past any edge is outside, so the bounds are inclusive and nothing beyond
		// them counts.
		assertFalse(Geometry2D.isPointInRect(110.5f, 40, 10, 20, 100, 50));
		assertFalse(Geometry2D.isPointInRect(50, 19.5f, 10, 20, 100, 50));
		assertFalse(Geometry2D.isPointInRect(point(9.5f, 40), 10, 20, 100, 50));
		assertFalse(Geometry2D.isPointInRect(50, 70.5f, 10, 20, 100, 50));
		// circle at 0,0 r 5: the rim is inside
		assertTrue(Geometry2D.isPointInCircle(point(3, 4), 0, 0, 5));
		assertTrue(Geometry2D.isPointInCircle(point(-5, 0), 0, 0, 5));
		// sqrt(9 + 16.81) is about 5.08, just over 5.
		assertFalse(Geometry2D.isPointInCircle(point(3, 4.1f), 0, 0, 5));
	}

	@Test
	public void dataToolsParseTrimmedNumbersAndFlagsAndGiveZeroOrFalseOtherwise() {
		assertEquals(12, DataTools.string2int(" 12 "));
		assertEquals(-3, DataTools.string2int("-3"));
		assertEquals(0, DataTools.string2int(null));
		assertEquals(0, DataTools.string2int(""));
		// A decimal does not parse as an int and gives 0; it is not cut to 1.
		assertEquals(0, DataTools.string2int("1.5"));
		// Trimmed and case-insensitive, but only the word true counts: "1" is false.
		assertTrue(DataTools.string2Boolean(" TRUE "));
		assertFalse(DataTools.string2Boolean("1"));
		assertFalse(DataTools.string2Boolean(null));
	}

	@Test
	public void excelParserFindsASheetByExactNameOnly() throws Exception {
		File file = temp.newFile("data.xls");
		WritableWorkbook book = Workbook.createWorkbook(file);
		// "scenes" takes index 0, so finding "sprites" at index 1 proves the lookup goes by name,
		// not position.
		book.createSheet("scenes", 0);
		WritableSheet sprites = book.createSheet("sprites", 1);
		// jxl takes column first, then row, as getCell does below.
		sprites.addCell(new Label(1, 2, "hero01"));
		book.write();
		book.close();

		CExcelParser parser = new CExcelParser();
		Sheet sheet = parser.getSheet(file.getPath(), CExcelParser.KEY_SPRITES);
		assertEquals("sprites", sheet.getName());
		assertEquals("hero01", sheet.getCell(1, 2).getContents());
		// Name matching is case-sensitive. A sheet that is not in the file gives null rather than
		// an exception.
		assertNull(parser.getSheet(file.getPath(), "Sprites"));
		assertNull(parser.getSheet(file.getPath(), "levels"));
	}
}
