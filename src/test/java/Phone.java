import static org.junit.Assert.fail;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.ui.CommandUI;

/**
 * Starts CubicTomato in MicroEmulator's Headless, once a JVM, and acts on it through the
 * emulator's own input as its user does: key presses, the screen's commands, text in the field.
 */
public class Phone {
  static MIDlet midlet;
  static DisplayAccess display;
  /** The screen shown when the last action was taken; shows() waits for another. */
  private static Displayable before;

  static synchronized void start() {
    if(midlet == null) {
      Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "CubicTomato"});
      midlet = MIDletBridge.getCurrentMIDlet();
      display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
      shows("Cubic Tomato");
    }
  }

  /** Closes dialogs and goes Back until the main form shows. */
  static void home() {
    for(int n = 0; n < 20 && !"Cubic Tomato".equals(display.getCurrent().getTitle()); n++) {
      Displayable d = display.getCurrent();
      press(d.getTitle().length() == 0 ? "OK" : "Back");
      for(int i = 0; i < 200 && display.getCurrent() == d; i++) {
        sleep(25);
      }
    }
  }

  /** Waits until a new screen of this title is shown and returns its text, a line an item. */
  static String shows(String title) {
    Displayable d = null;
    for(int i = 0; i < 200; i++) {
      d = display.getCurrent();
      if(d != null && d != before && title.equals(d.getTitle())) {
        return text((Form)d);
      }
      sleep(25);
    }
    fail("expected screen \"" + title + "\", shown: \"" + (d == null ? null : d.getTitle()) + "\"");
    return null;
  }

  /** What the form shows, a line an item; an image is "[img]". */
  static String text(Form form) {
    StringBuffer text = new StringBuffer();
    for(int i = 0; i < form.size(); i++) {
      if(form.get(i) instanceof ImageItem) {
        text.append("[img]\n");
      } else if(form.get(i) instanceof StringItem) {
        text.append(((StringItem)form.get(i)).getText()).append('\n');
      } else if(form.get(i) instanceof TextField) {
        text.append(((TextField)form.get(i)).getString()).append('\n');
      } else if(form.get(i) instanceof ChoiceGroup) {
        ChoiceGroup rows = (ChoiceGroup)form.get(i);
        for(int r = 0; r < rows.size(); r++) {
          text.append(rows.getString(r)).append('\n');
        }
      }
    }
    return text.toString();
  }

  static void press(String label) {
    Displayable d = display.getCurrent();
    Vector commands = display.getCurrentUI().getCommandsUI();
    for(int i = 0; i < commands.size(); i++) {
      Command c = ((CommandUI)commands.elementAt(i)).getCommand();
      if(c.getLabel().equals(label)) {
        before = d;
        display.commandAction(c, d);
        return;
      }
    }
    fail("no command \"" + label + "\" on \"" + d.getTitle() + "\"");
  }

  /** Moves from the selected row of the list on screen to this one and fires it. */
  static void choose(int row) {
    Form form = (Form)display.getCurrent();
    before = form;
    for(int i = 0; i < form.size(); i++) {
      if(form.get(i) instanceof ChoiceGroup) {
        int at = ((ChoiceGroup)form.get(i)).getSelectedIndex();
        for(; at < row; at++) {
          key(Canvas.DOWN);
        }
        for(; at > row; at--) {
          key(Canvas.UP);
        }
      }
    }
    key(Canvas.FIRE);
  }

  static void key(int gameAction) {
    int code = DeviceFactory.getDevice().getInputMethod().getKeyCode(gameAction);
    display.keyPressed(code);
    display.keyReleased(code);
  }

  static void type(String text) {
    Form form = (Form)display.getCurrent();
    for(int i = 0; i < form.size(); i++) {
      if(form.get(i) instanceof TextField) {
        ((TextField)form.get(i)).setString(text);
      }
    }
  }

  /** The codes of a list of additives, each followed by a space. */
  static String codes(Vector list) {
    String codes = "";
    for(int i = 0; i < list.size(); i++) {
      codes += ((FoodAdditive)list.elementAt(i)).code + " ";
    }
    return codes;
  }

  static void sleep(int ms) {
    try {
      Thread.sleep(ms);
    } catch(InterruptedException e) {
      throw new RuntimeException(e);
    }
  }
}
