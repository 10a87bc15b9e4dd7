/*
 * Draws every menu row with one shared label, overwriting its text with the MenuItem name and its
 * focus state on each call.
 */
import com.sun.lwuit.Component;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;

public class MenuListRenderer extends Label implements ListCellRenderer {
	public MenuListRenderer() {
		setUIID("MenuListRenderer");
	}	
	
	public Component getListCellRendererComponent(final List list, Object value,	int index,	boolean isSelected) {
		   setText( ((MenuItem) value).Name );
		   setFocus(isSelected);
		   return this;
	}
	public Component getListFocusComponent(List list) {
	        // Clears the text so the focus component shows no row's name.
	        setText("");
			setFocus(true);
	        return this;
	}	
}
