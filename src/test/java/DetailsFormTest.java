/*
 * Builds DetailsForm directly from hand-made additives and checks three things: the title colour
 * chosen from the flags, which sections are shown, and the icons added to the title area. The
 * emulated MIDlet is started once, so these forms can be shown and read back through Phone.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class DetailsFormTest {
  @BeforeClass
  public static void start() {
    Phone.start();
  }

  private static FoodAdditive additive(String code, int flag, String diet) {
    FoodAdditive data = new FoodAdditive(code, (byte)flag);
    data.name = "Name";
    data.purpose = "Purpose";
    data.description = "";
    data.products = "";
    data.diet = diet;
    return data;
  }

  @Test
  public void titleColourFollowsTheMostSevereFlag() {
    // Pairs of flags and the expected gradient start colour. Danger wins over attention (red),
    // caution wins over attention and vitamin, attention wins over vitamin (yellow), and vitamin
    // alone gives green. Synthetic alone leaves 0.
    int[][] cases = {{FoodAdditive.FLAG_DANGER | FoodAdditive.FLAG_ATTENTION, 0xff0000},
        {FoodAdditive.FLAG_CAUTION | FoodAdditive.FLAG_ATTENTION | FoodAdditive.FLAG_VITAMIN, 0xF0D343},
        {FoodAdditive.FLAG_ATTENTION | FoodAdditive.FLAG_VITAMIN, 0xffff00},
        {FoodAdditive.FLAG_VITAMIN | FoodAdditive.FLAG_SYNTHETIC, 0x00ff00}, {FoodAdditive.FLAG_SYNTHETIC, 0}};
    for(int i = 0; i < cases.length; i++) {
      DetailsForm form = new DetailsForm(additive("E100", cases[i][0], ""));
      assertEquals(cases[i][1], form.getTitleComponent().getStyle().getBackgroundGradientStartColor());
    }
  }

  @Test
  public void emptySectionsHideAndTheVegetarianSentenceComesFirst() {
    // Empty description, products and diet sections are left out entirely, headings included.
    new DetailsForm(additive("E901", 0, "")).show();
    assertEquals("Name:\nName\nPurpose:\nPurpose\n", Phone.shows("E901"));
    new DetailsForm(additive("E902", 0, "Kosher.")).show();
    assertEquals("Name:\nName\nPurpose:\nPurpose\nDiet restrictions:\nKosher.\n", Phone.shows("E902"));
    // FLAG_VEGETARIAN_OK adds the vegetarian sentence, with its trailing space, even when the diet
    // text is empty.
    new DetailsForm(additive("E903", FoodAdditive.FLAG_VEGETARIAN_OK, "")).show();
    assertEquals("Name:\nName\nPurpose:\nPurpose\nDiet restrictions:\n"
        + "Can be consumed by all religious groups, vegans and vegetarians. \n", Phone.shows("E903"));
  }

  @Test
  public void titleIconsForChildrenSyntheticAndMyList() {
    int flag = FoodAdditive.FLAG_CHILDREN_WARN | FoodAdditive.FLAG_SYNTHETIC;
    new DetailsForm(additive("E904", flag, "")).show();
    // Two icons, one for the children warning and one for synthetic, come before the Name section.
    assertEquals("[img]\n[img]\nName:\nName\nPurpose:\nPurpose\n", Phone.shows("E904"));
    // Having E905 in the whitelist gives it one title icon.
    BlackList.addRecord(additive("E905", 0, ""), false);
    new DetailsForm(additive("E905", 0, "")).show();
    assertEquals("[img]\nName:\nName\nPurpose:\nPurpose\n", Phone.shows("E905"));
  }
}
