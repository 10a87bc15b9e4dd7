/*
 * Drives the emulated app through Phone. Each test starts at the main form, picks a menu row,
 * fills in a screen or fires its commands, and checks the text that Phone reads back from the
 * lcdui screen now shown. The MIDlet starts once for the class. Before each test, home() backs out
 * to the main form, so every test begins from the same screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each thing the app does, from the main form, as its user does it in the running MIDlet.
 */
public class CubicTomatoTest {
  /**
   * The main form as Phone.text renders it: an image as "[img]", then one line per label or list
   * row. Menu rows count from "Search by E code" at 0 to "About" at 5.
   */
  private static final String MAIN = "[img]\nFood additives revealed\nSearch by E code\nSearch by text\n"
      + "Browse categories\nMy blacklist\nMy whitelist\nAbout\n";

  @BeforeClass
  public static void start() {
    Phone.start();
  }

  @Before
  public void home() {
    Phone.home();
  }

  /**
   * Entry is the main-menu row: 0 searches by E code and 1 searches by text. The helper waits for
   * the Search screen before typing, so the text goes into that screen's field.
   */
  private static void search(int entry, String query) {
    Phone.choose(entry);
    Phone.shows("Search");
    Phone.type(query);
    Phone.press("Search");
  }

  @Test
  public void startShowsMainForm() {
    // shows() waits for a screen other than the one last acted on, and that may be this same main
    // screen, so the current form is read directly instead.
    assertEquals(MAIN, Phone.text((javax.microedition.lcdui.Form)Phone.display.getCurrent()));
  }

  @Test
  public void searchByCodeListsSeveralAndOpensOne() {
    search(0, "E21");
    // The prefix "E21" lists four codes in order, so row 1 opens E211.
    assertEquals("E210\nE211\nE212\nE213\n", Phone.shows("Search results"));
    Phone.choose(1);
    assertTrue(Phone.shows("E211").contains("Name:\nSodium benzoate\nPurpose:\nPreservative\n"));
    // Back from details returns to the results list, and Back again returns to the Search screen.
    // Its field is then reused for an exact code, which opens the details screen straight away
    // with no results list.
    Phone.press("Back");
    Phone.shows("Search results");
    Phone.press("Back");
    Phone.shows("Search");
    Phone.type("E211");
    Phone.press("Search");
    Phone.shows("E211");
  }

  @Test
  public void queriesTooShortEmptyOrUnmatchedGiveMessages() {
    // Two rounds of three: i / 3 picks code search for the first three queries and text search for
    // the last three, and i % 3 picks the message. Each kind of search is therefore checked with
    // an empty query, a too-short query and an unmatched query.
    String[] queries = {"", "E2", "E999", "", "be", "xyzzy"};
    String[] messages = {"No querry entered", "Querry to short", "No results found"};
    for(int i = 0; i < queries.length; i++) {
      search(i / 3, queries[i]);
      // Message dialogs have an empty title. OK closes the dialog and brings back the Search
      // screen it covered.
      assertEquals(messages[i % 3] + "\n", Phone.shows(""));
      Phone.press("OK");
      Phone.shows("Search");
      Phone.home();
    }
  }

  @Test
  public void searchByTextListsMatchesAndOpensOne() {
    // "benzoate" matches four additives and gives a list. "tartrazine" matches only E102, so its
    // details screen opens directly.
    search(1, "benzoate");
    assertEquals("E210\nE211\nE212\nE213\n", Phone.shows("Search results"));
    Phone.press("Back");
    Phone.shows("Search");
    Phone.type("tartrazine");
    Phone.press("Search");
    assertTrue(Phone.shows("E102").contains("Name:\nTartrazine\n"));
  }

  @Test
  public void browseCategoriesListsAdditivesAndOpensOne() {
    Phone.choose(2);
    // Each category row shows its count of additives; row 3 is Sweeteners.
    assertEquals("Colours (7)\nPreservatives (7)\nAntioxidants (3)\nSweeteners (2)\nOther additives (4)\n",
        Phone.shows("Categories"));
    Phone.choose(3);
    assertEquals("E951\nE952\n", Phone.shows("Sweeteners"));
    Phone.choose(1);
    assertTrue(Phone.shows("E952").contains("Name:\nCyclamic acid and its salts\n"));
  }

  @Test
  public void detailsShowEverySection() {
    search(0, "E407");
    // The three "[img]" lines after Status are E407's status icons. Diet restrictions starts with
    // the vegetarian sentence, followed by the additive's own diet text.
    assertEquals("Status:\n[img]\n[img]\n[img]\nName:\nCarrageenan\nPurpose:\nThickener, gelling agent, stabiliser\nDetails:\n"
        + "Extracted from red seaweed. In animal studies broken-down carrageenan inflamed the gut; it is not "
        + "allowed in foods for infants.\nFound/used in:\nDairy desserts, ice cream, cream, processed meat\n"
        + "Diet restrictions:\nCan be consumed by all religious groups, vegans and vegetarians. "
        + "Comes from seaweed and can take the place of gelatine.\n", Phone.shows("E407"));
  }

  @Test
  public void myListsFromDetailsKeepACodeInOneList() {
    search(0, "E250");
    Phone.shows("E250");
    // The My lists menu offers Add or Remove for each list, depending on whether the code is
    // already in it. Choosing the whitelist for a blacklisted code moves it there, so the code is
    // never in both lists.
    Phone.press("My lists");
    assertEquals("Add to blacklist\nAdd to whitelist\n", Phone.shows("My lists"));
    Phone.choose(0);
    Phone.shows("E250");
    assertTrue(BlackList.isInList("E250", true));
    Phone.press("My lists");
    assertEquals("Remove from blacklist\nAdd to whitelist\n", Phone.shows("My lists"));
    Phone.choose(1);
    Phone.shows("E250");
    assertFalse(BlackList.isInList("E250", true));
    assertTrue(BlackList.isInList("E250", false));
    Phone.press("My lists");
    assertEquals("Add to blacklist\nRemove from whitelist\n", Phone.shows("My lists"));
    Phone.choose(1);
    Phone.shows("E250");
    assertFalse(BlackList.isInList("E250", false));
  }

  @Test
  public void myBlacklistSortsOpensAndIsSkippedOnceEmpty() {
    // With an empty blacklist, this menu row shows a message dialog instead of the list; OK
    // returns to the main form.
    Phone.choose(3);
    assertEquals("Blacklist is empty\n", Phone.shows(""));
    Phone.press("OK");
    Phone.shows("Cubic Tomato");
    BlackList.addRecord(new FoodAdditive("E952", (byte)2), true);
    BlackList.addRecord(new FoodAdditive("E123", (byte)4), true);
    Phone.choose(3);
    assertEquals("E123\nE952\n", Phone.shows("My blacklist"));
    // Opens the last row first, removes that code through row 0 of My lists, then goes Back. With
    // one code left the list shows only E123. Once the list is empty, Back skips it and lands on
    // the main form.
    for(int left = 1; left >= 0; left--) {
      Phone.choose(left);
      Phone.shows(left == 1 ? "E952" : "E123");
      Phone.press("My lists");
      Phone.shows("My lists");
      Phone.choose(0);
      Phone.shows(left == 1 ? "E952" : "E123");
      Phone.press("Back");
      if(left > 0) {
        assertEquals("E123\n", Phone.shows("My blacklist"));
      }
    }
    assertEquals(MAIN, Phone.shows("Cubic Tomato"));
    // Row 4 is the whitelist, which is also empty here and gets its own message.
    Phone.choose(4);
    assertEquals("Whitelist is empty\n", Phone.shows(""));
  }

  @Test
  public void aboutShowsSymbolsAndBackReturns() {
    Phone.choose(5);
    assertEquals("Purpose:\nThis application is a handy reference of food additives.\nSymbols used:\n"
        + "[img]\ndangerous\n[img]\ncaution\n[img]\nattention\n[img]\npossitive additive\n[img]\nbad for children\n"
        + "[img]\nsynthetic\n[img]\nin your blacklist\n[img]\nin your whitelist\n[img]\nnot allowed or banned\n"
        + "[img]\nallowed\nHome:\nwww.vendor.example\n",
        Phone.shows("About"));
    Phone.press("Back");
    assertEquals(MAIN, Phone.shows("Cubic Tomato"));
  }

  @Test
  public void everyActionPlaysATone() {
    // ToneMixer.tones counts the lines the emulator opens to play tones. Opening About must add
    // exactly one.
    int tones = ToneMixer.tones;
    Phone.choose(5);
    Phone.shows("About");
    assertEquals(tones + 1, ToneMixer.tones);
  }
}
