/**
 * Packs an entry into 7 bytes. Byte 0 is 1 for blacklist and 0 for whitelist, bytes 1 to 5 hold
 * the code's characters after the first, padded with spaces, and byte 6 holds the flags. Reading
 * rebuilds the code as "E" plus bytes up to the first space, so "E102" is stored as '1','0','2','
 * ',' '.
 */
public class BlackListRecord {
  public String code;
  public boolean isBlack;
  public byte flags;
  
  public BlackListRecord() {
    
  }
  
  public BlackListRecord(byte[] data) {
  	setData(data);
  }
  
  public BlackListRecord(String code, byte flags, boolean isBlack) {
    this.code = code;
    this.flags = flags;
    this.isBlack = isBlack;
  }
  
  public byte[] getData() {
    byte[] data = new byte[7];
    data[0] = (byte)(isBlack ? 1 : 0);
    for(int i=1; i<6; i++) {
      data[i] = (byte)(code.length() < i+1 ? ' ' : code.charAt(i));
    }
    data[6] = flags;
    return data;
  }
  
  public void setData(byte[] data) {
    this.isBlack = (data[0] == 1);
    this.code = "E";
    for(int i=1; i<6; i++) {
      if(data[i] == ' ') {
        break;
      }
      this.code += (char)data[i];
    }
    if(data.length > 6) {
      this.flags = data[6];
    }
  }
}
