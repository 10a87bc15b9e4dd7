/*
 * Reads additive records from files bundled with the application. database.ser holds serialized
 * records back to back, database.grp lists categories with record offsets, and database.id1 is a
 * fixed-width index of codes and offsets, loaded once into the shared static index1. Code lookups
 * walk the index and skip forward in database.ser to each matching offset, while text search reads
 * every record in sequence.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class FoodDatabase {
	/**
	 * One index entry: the code as built by doLoadIndex and the byte offset of its record in
	 * database.ser.
	 */
	public class IndexRecord {
		String code;		// code of additive, "E" followed by up to 5 chars
		int offset;			// offset of record in binary file
		
		public IndexRecord(String code, int offset) {
			this.code = code;
			this.offset = offset;
		}
	}
	
	/**
	 * Shared by all instances; null until the first code search calls doLoadIndex, then reused.
	 */
	public static Vector index1 = null;
	
	public Vector loadCategories() {	
		  Vector result = new Vector();
		  InputStream file = null;
		  int catCount = 0;
	      
	      file = getClass().getResourceAsStream("database.grp");
	      InputStreamEx in = new InputStreamEx(file);
	      try {
	    	  // database.grp holds a count, then for each category a name, an offset count and
	    	  // that many offsets; on IOException the categories read so far are returned.
	    	  catCount = in.readInt();
	    	  for ( int i=0; i<catCount; i++ ) {
	    		  String cat = in.readString();	// read category name
	    		  int catSize = in.readInt();	// read sizeof(offsets)
	    		  int[] offsets = in.readIntArray(catSize);	// read all offsets
	    		  result.addElement(new CategoryItem(cat, offsets));
	    	  }
		      return result;
	      } catch (IOException e) {
	      } finally {
	    	  try {
	    		  if ( file != null ) file.close();
	    	  } catch (IOException e) {
	    	  }
	      }
	      return result;
	}
	
	public Vector listCategory(CategoryItem cat) {
		InputStream file = null;
		Vector results = new Vector();
		FoodAdditive data;
		file = getClass().getResourceAsStream("database.ser");
		InputStreamEx in = new InputStreamEx(file);
		for ( int i=0; i<cat.offsets.length; i++ ) {
			try {
				// The skip distance is measured from in.position, so offsets are expected in
				// ascending file order; a record that fails to load is dropped and the loop goes
				// on.
				int toskip = cat.offsets[i] - in.position;
				in.skip(toskip);
				data = new FoodAdditive();
				data.load(in);
				results.addElement(data);
			} catch (IOException e) {
			}
		}
		try {
			if ( file != null ) file.close();
		} catch (IOException e) {
		}
		return results;
	}
	
	public FoodAdditive getByStub(FoodAdditive stub) {
		try {
			Vector lookup = infileSearchCode(stub.code, true);
			// Returns null when no index code matches the stub's code or reading fails.
			if ( lookup.size()==0 ) return null;
			return (FoodAdditive) lookup.elementAt(0);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	
	public Vector infileSearchCode(String Code, boolean getOnlyFirst) throws IOException {
		Vector result = new Vector();
		InputStream file = null;
		String code = Code.toUpperCase();
		if ( index1 == null ) doLoadIndex();
		
		file = getClass().getResourceAsStream("database.ser");
		InputStreamEx in = new InputStreamEx(file);
		Enumeration iterator = index1.elements();
		while ( iterator.hasMoreElements() ) {
			IndexRecord temp = (IndexRecord) iterator.nextElement();		// iterating through index
			// Uppercasing changes the shared index entries in place.
			temp.code = temp.code.toUpperCase();
			char lastChar = temp.code.charAt(temp.code.length()-1);
			boolean isLastNum = (lastChar>='0') & (lastChar<='9');
			// For a query of 3 or 4 characters, longer codes of 5 or more characters match only if
			// they have at most 5 characters and end in a non-digit; e.g. query "E10" matches
			// "E100" and "E100A" but not "E1000", while a 2-character query matches every code
			// with that prefix.
			if ( 
					temp.code.startsWith(code) &&  
					(!((temp.code.length()>code.length()) && ((code.length()==3)|(code.length()==4)) & (temp.code.length()>=5)) || (!isLastNum && (temp.code.length() <= 5))) 
				
					) { 				// if starts with given string

				int toskip = temp.offset - in.position;	// find how much to skip
				in.skip(toskip);		// skip offset
				FoodAdditive data = new FoodAdditive();
				data.load(in);			// read data
				result.addElement(data);// add data to result
				if ( getOnlyFirst ) break;
			}
		}
		if ( file != null ) file.close();
		return result;
	}
	
	
	public Vector infileSearchText(String text) throws IOException {
		Vector result = new Vector();
		InputStream file = null;
		String txt = text.toLowerCase();			// convert given text to lower case
		file = getClass().getResourceAsStream("database.ser");
		FoodAdditive data;
		try {
			// Reads records until load throws at the end of the stream; continue keeps a record
			// from being added twice when several fields match.
			while (true) {
				data = new FoodAdditive();
				data.load(file);
				// An empty search text matches every record, since indexOf("") returns 0.
				if ( data.name.toLowerCase().indexOf(txt) >= 0 ) { result.addElement(data); continue; }
				if ( data.description.toLowerCase().indexOf(txt) >= 0 ) { result.addElement(data); continue; }
				if ( data.purpose.toLowerCase().indexOf(txt) >= 0 ) { result.addElement(data); continue; }
			}
		} catch (Exception e) {			// end of file or signalled to break search
			;
		}
		if ( file != null ) file.close();
		return result;
	}
	
		
	public void doLoadIndex() throws IOException {
		InputStream file = null;
		index1 = new Vector();
		// Each index entry is 9 bytes: 5 code characters padded with spaces, then a 4-byte
		// big-endian offset.
		byte buffer[] = new byte[9];
		int n, r;
		char c;
		try {
		file = getClass().getResourceAsStream("database.id1");
		
		  // A read may give fewer than nine bytes, so each entry is read on until it is whole.
		  while ( (n = file.read(buffer, 0, buffer.length)) > 0 ) {
			  while ( n < buffer.length && (r = file.read(buffer, n, buffer.length - n)) > 0 ) n += r;
	    	  // Code characters are read up to the first space or five characters after an "E"
	    	  // prefix; e.g. bytes "100a " give "E100a".
	    	  String code = "E";
	    	  for ( int i=0; i<5; i++ )	{
	    		  c = (char) buffer[i];
	    		  if ( c == ' ' ) break;
	    		  code += c;
	    	  }
	    	  
	    	  // Big-endian assembly; bytes 00 00 01 2C give 300. buffer[5] needs no mask because
	    	  // its sign bits are shifted out past 32 bits.
	    	  int offset = (buffer[5]<<24) | ((buffer[6]&0xff)<<16) | ((buffer[7]&0xff)<<8) | (buffer[8]&0xff);
	    	  IndexRecord rec = new IndexRecord(code, offset);
	    	  index1.addElement(rec);
	      }
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ( file != null ) file.close();
	}	
}
