import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a database file and counts in position every byte read or skipped, so that callers can
 * skip forward to a record's offset.
 */
public class InputStreamEx extends InputStream {
  public int position = 0;
  private InputStream in;
  private DataInputStream data;

  public InputStreamEx(InputStream in) {
    this.in = in;
    data = new DataInputStream(this);
  }

  public int read() throws IOException {
    int b = in.read();
    if(b >= 0) {
      position++;
    }
    return b;
  }

  public long skip(long n) throws IOException {
    long skipped = in.skip(n);
    position += skipped;
    return skipped;
  }

  /**
   * Four bytes, big-endian.
   */
  public int readInt() throws IOException {
    return data.readInt();
  }

  /**
   * A string packed as Converter.unpackString reads it.
   */
  public String readString() throws IOException {
    return Converter.unpackString(data);
  }

  public int[] readIntArray(int n) throws IOException {
    int[] result = new int[n];
    for(int i = 0; i < n; i++) {
      result[i] = readInt();
    }
    return result;
  }
}
