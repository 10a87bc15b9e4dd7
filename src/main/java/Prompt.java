/*
 * Section heading label with the "Prompt" style and a bold, medium-sized system font.
 */
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.plaf.Style;

public class Prompt extends Label {
	public Prompt(String txt) {
		super(txt);
		setUIID("Prompt");
		Style style = getStyle();
		style.setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	}
}
