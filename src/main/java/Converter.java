import java.io.DataInputStream;
import java.io.IOException;

public class Converter {
  /**
   * Layout: a short length, where negative means null. Then each char is one byte, or a zero byte
   * followed by a two-byte char.
   */
  public static String unpackString(DataInputStream in) throws IOException { 
    //read the stringlen
    int n = in.readShort();
    //if -1 then it was a  null string
    if( n < 0)
      return null;
    //create a buffer to store the characters
    char[] chars = new char[n];
    // read in the chars
    for(int i = 0; i < n; i++){
      byte c = in.readByte();
      if(c == 0){
        //for chars in that would not fit in one byte
        chars[i] = in.readChar();
      }
      else
      chars[i] = (char)c;
    }
    //create the string
    return new String(chars);
  }
}
