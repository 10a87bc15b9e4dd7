/*
 * Presses Exit, then polls up to 200 times at 25 ms (about five seconds) until the emulator no
 * longer reports this MIDlet as current.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
  @Test
  public void exitEndsTheMidlet() {
    Phone.start();
    Phone.press("Exit");
    for(int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == Phone.midlet; i++) {
      Phone.sleep(25);
    }
    assertTrue(MIDletBridge.getCurrentMIDlet() != Phone.midlet);
  }
}
