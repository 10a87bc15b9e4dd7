/*
 * Draws each category list cell with a single reused label.
 */
import com.sun.lwuit.Component;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;

public class CategoriesListRenderer extends Label implements ListCellRenderer {

  public CategoriesListRenderer() {
    setUIID("MenuListRenderer");
  }

  public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
    CategoryItem item = (CategoryItem)value;
    // The count shown is the number of offsets, so a category with 12 offsets reads "Name (12)".
    this.setText(item.name + " (" + Integer.toString(item.offsets.length) + ")");
    this.setFocus(isSelected);
    return this;
  }

  public Component getListFocusComponent(List list) {
    this.setText("");
    this.setFocus(true);
    return this;
  }
}
