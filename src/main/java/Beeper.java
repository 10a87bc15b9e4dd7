import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * Best-effort tone played on every UI action; a failure is only printed, never thrown.
 */
public class Beeper {
  /** Emits an attention tone. */
  public static void Beep() {
    try {
      // Play a note.
      // (See the JavaDocs for documentation on tone generation.)
      //       pitch,duration,volume
      Manager.playTone(82, 50, 5);
    }
    // Respond to any errors.
    // Errors can occur when:
    //   * Tone or sound generation is unsupported.
    //   * The synthesizer is busy.
    catch (MediaException me) {
      me.printStackTrace();
    }
  }
}
