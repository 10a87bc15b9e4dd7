/*
 * Checks BlackListRecord's byte encoding and decoding, the sorting of a list of additives by
 * BlackList.sortList, and adding and removing codes in the black and white lists. The third test
 * starts the emulated MIDlet first, so that the lists live in its in-memory record store.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class BlackListTest {
  @Test
  public void recordKeepsCodeListAndFlagsInSevenBytes() {
    byte[] data = new BlackListRecord("E160a", (byte)5, true).getData();
    // Expected layout: 1 because isBlack is true, then the code's characters after the E followed
    // by a space, then the flags byte 5.
    assertArrayEquals(new byte[] {1, '1', '6', '0', 'a', ' ', 5}, data);
    BlackListRecord rec = new BlackListRecord(data);
    assertEquals("E160a", rec.code);
    assertTrue(rec.isBlack);
    assertEquals(5, rec.flags);
    rec = new BlackListRecord(new BlackListRecord("E14", (byte)0, false).getData());
    // A short code and a false flag also survive the round trip: "E14" comes back with no padding,
    // and isBlack is false.
    assertEquals("E14 false", rec.code + " " + rec.isBlack);
  }

  @Test
  public void sortListOrdersByCodeAndDropsDuplicates() {
    Vector list = new Vector();
    String[] codes = {"E211", "E102", "E211", "E160a", "E1404"};
    for(int i = 0; i < codes.length; i++) {
      list.addElement(new FoodAdditive(codes[i], (byte)0));
    }
    // The duplicate E211 appears once. The order is string order, so "E1404" sorts before "E160a"
    // because '4' comes before '6'.
    assertEquals("E102 E1404 E160a E211 ", Phone.codes(BlackList.sortList(list)));
  }

  @Test
  public void removingACodeNotInTheListKeepsTheStore() {
    Phone.start();
    FoodAdditive data = new FoodAdditive("E100", (byte)32);
    BlackList.addRecord(data, true);
    // The same code is added twice to one list, but the later check still expects a single E100.
    BlackList.addRecord(data, true);
    BlackList.addRecord(new FoodAdditive("E200", (byte)0), false);
    // E100 is only in the blacklist, so removing it from the whitelist changes nothing; E300 is in
    // neither list.
    BlackList.removeRecord("E100", false);
    BlackList.removeRecord("E300", true);
    assertEquals("E100 ", Phone.codes(BlackList.getRecords(true)));
    assertEquals("E200 ", Phone.codes(BlackList.getRecords(false)));
    BlackList.removeRecord("E100", true);
    assertEquals("E100 ", Phone.codes(BlackList.getRecords(true)));
  }
}
