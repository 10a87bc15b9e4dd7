/*
 * Tests FoodDatabase against its bundled resource files, and InputStreamEx's position counting on
 * a hand-made byte stream. The index test walks database.ser record by record and checks that each
 * index offset equals the stream position where that record starts. One test loads FoodDatabase
 * again in a separate class loader whose streams return at most four bytes per read.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

import org.junit.Test;

/**
 * FoodDatabase over the bundled files, and the InputStreamEx it reads them with.
 */
public class DatabaseTest {
  /**
   * JUnit creates a new instance for each test, so each test gets its own FoodDatabase. index1,
   * however, is static.
   */
  private final FoodDatabase db = new FoodDatabase();

  @Test
  public void codeSearchMatchesPrefixesByTheLengthRule() throws IOException {
    // Each pair is a query and the expected codes. "e160" matches like "E160". "E14" gives only
    // E140, not E1404, while "E1" lists E1404 along with the other E1 codes. The unmatched "E999"
    // gives an empty list.
    String[][] cases = {{"E21", "E210 E211 E212 E213 "}, {"E16", "E160a E160b "}, {"e160", "E160a E160b "},
        {"E14", "E140 "}, {"E140", "E140 "}, {"E1404", "E1404 "}, {"E1", "E100 E102 E120 E123 E140 E160a E160b E1404 "}, {"E999", ""}};
    for(int i = 0; i < cases.length; i++) {
      assertEquals(cases[i][0], cases[i][1], Phone.codes(db.infileSearchCode(cases[i][0], false)));
    }
    // With true as the second argument, only the first match, E210, comes back.
    assertEquals("E210 ", Phone.codes(db.infileSearchCode("E21", true)));
  }

  @Test
  public void indexOffsetsAreWhereRecordsStart() throws IOException {
    db.doLoadIndex();
    assertEquals(23, FoodDatabase.index1.size());
    InputStreamEx in = new InputStreamEx(getClass().getResourceAsStream("database.ser"));
    for(int i = 0; i < FoodDatabase.index1.size(); i++) {
      FoodDatabase.IndexRecord rec = (FoodDatabase.IndexRecord)FoodDatabase.index1.elementAt(i);
      // Each index offset must equal the number of bytes read so far, which is where its record
      // begins.
      assertEquals(rec.offset, in.position);
      FoodAdditive data = new FoodAdditive();
      data.load(in);
      assertEquals(rec.code.toUpperCase(), data.code.toUpperCase());
    }
    // After the last record the stream is at end of file, so the index entries cover the whole
    // file.
    assertEquals(-1, in.read());
  }

  @Test
  public void indexReadsWholeEntriesWhenTheStreamGivesFewBytesARead() throws Exception {
    URL classes = FoodDatabase.class.getProtectionDomain().getCodeSource().getLocation();
    // With a null parent, the loader loads FoodDatabase afresh from the same classes location.
    // Every resource the reloaded class opens goes through this getResourceAsStream.
    ClassLoader shortReads = new URLClassLoader(new URL[] {classes}, null) {
      public InputStream getResourceAsStream(String name) {
        return new FilterInputStream(super.getResourceAsStream(name)) {
          public int read(byte[] b, int off, int len) throws IOException {
            // Caps each bulk read at four bytes, so any reader that expects one read to fill its
            // buffer gets partial data.
            return super.read(b, off, Math.min(len, 4));
          }
        };
      }
    };
    // Reflection is used because this Class is distinct from the FoodDatabase the test was
    // compiled against.
    Class database = shortReads.loadClass("FoodDatabase");
    database.getMethod("doLoadIndex").invoke(database.newInstance());
    assertEquals(23, ((Vector)database.getField("index1").get(null)).size());
  }

  @Test
  public void textSearchMatchesNamePurposeAndDetailsOnceEach() throws IOException {
    // Upper case finds the same four codes, and each code is listed once.
    assertEquals("E210 E211 E212 E213 ", Phone.codes(db.infileSearchText("BENZOATE")));
    assertEquals("E951 E952 ", Phone.codes(db.infileSearchText("sweetener")));
    assertEquals("", Phone.codes(db.infileSearchText("bacon")));
  }

  @Test
  public void categoriesListTheirAdditives() {
    Vector cats = db.loadCategories();
    assertEquals(5, cats.size());
    CategoryItem sweeteners = (CategoryItem)cats.elementAt(3);
    assertEquals("Sweeteners", sweeteners.name);
    Vector list = db.listCategory(sweeteners);
    assertEquals("E951 E952 ", Phone.codes(list));
    assertEquals("Cyclamic acid and its salts", ((FoodAdditive)list.elementAt(1)).name);
    // Additives listed from a category are loaded in full, not as stubs.
    assertFalse(((FoodAdditive)list.elementAt(1)).isStub);
  }

  @Test
  public void stubsResolveByCode() {
    // A stub carries only a code and flags, and getByStub looks up the full record. An unknown
    // code gives null.
    assertEquals("Annatto, bixin, norbixin", db.getByStub(new FoodAdditive("E160b", (byte)0)).name);
    assertNull(db.getByStub(new FoodAdditive("E998", (byte)0)));
  }

  @Test
  public void inputStreamExCountsEveryByteReadOrSkipped() throws IOException {
    // The first four bytes are 300 (1 * 256 + 44) and the next six are the packed string. The
    // three 9s are skipped, and the last eight bytes are the ints 1 and -2 (0xFFFFFFFE).
    byte[] bytes = {0, 0, 1, 44, 0, 2, 'h', 0, 0, 0x3b, 9, 9, 9, 0, 0, 0, 1, -1, -1, -1, -2};
    InputStreamEx in = new InputStreamEx(new ByteArrayInputStream(bytes));
    assertEquals(300, in.readInt());
    assertEquals(4, in.position);
    assertEquals("h\u003b", in.readString());
    assertEquals(10, in.position);
    in.skip(3);
    assertEquals(13, in.position);
    assertArrayEquals(new int[] {1, -2}, in.readIntArray(2));
    assertEquals(21, in.position);
  }
}
