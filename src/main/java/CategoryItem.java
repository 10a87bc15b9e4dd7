/**
 * Holds a category name and its offsets; the renderer shows the offsets' length as the entry
 * count.
 */
public class CategoryItem {
  public String name;
  public int[] offsets;
  
  public CategoryItem(String name, int[] offsets) {
    this.name = name;
    this.offsets = offsets;
  }
}
