/*
 * Read-only, non-focusable text block that ignores key presses and scrolls one line at a time.
 */
import com.sun.lwuit.TextArea;

public class PlainText extends TextArea {

	public PlainText() {
		setUIID("PlainText");
		setEditable(false);
		setLinesToScroll(1);
	}
	
	public PlainText(String txt) {
		this();
		setText(txt);
	}
	
	public void keyPressed(int keyValue) {
		;				// does nothing
	}
	
	public void keyReleased(int keyCode) {
		;
	}
	
	public boolean isFocusable() {
		return false;
	}

}
