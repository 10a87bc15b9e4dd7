import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One additive. It is a stub (isStub true) until load fills every field from the data file.
 */
public class FoodAdditive {
	public String code;
	public String name;
	public String purpose;
	public String description;
	public int countriesAllowed;
	public int countriesBanned;
	public int flag;
	public String products;
	public String diet;
	public boolean isStub;
	
	//  Bit codes for countries. Each country occupies only one bit, so several countries
	//  can be combined into one mask, as used by countriesAllowed and countriesBanned.
        public static int COUNTRY_AU = 1 		;
        public static int COUNTRY_AT = 2               	; // Austria
        public static int COUNTRY_BE = 4               	; // Belgium
        public static int COUNTRY_CA = 8             	; // Canada                  
        public static int COUNTRY_DK = 16                ; // Denmark                 
        public static int COUNTRY_EU = 32             	; // European Union          
        public static int COUNTRY_FI = 64               	; // Finland                 
        public static int COUNTRY_FR = 128               ; // France                  
        public static int COUNTRY_DE = 256 	; // Germany                 
        public static int COUNTRY_GR = 512             ; // Greece                  
        public static int COUNTRY_IT = 1024             ; // Italy                   
        public static int COUNTRY_JP = 2048 	;                        
        public static int COUNTRY_NZ = 4096 	;                        
        public static int COUNTRY_NO = 8192 	;                       
        public static int COUNTRY_RU = 16384 	;                         
        public static int COUNTRY_ES = 32768 	;                       
        public static int COUNTRY_SE = 65536 	;                  	
        public static int COUNTRY_CH = 131072 	;              	
        public static int COUNTRY_UA = 262144 	;          
        /**
         * The highest bit is 1<<19, so any combination fits in the int that load reads for each
         * mask.
         */
        public static int COUNTRY_US = 524288 	;
		
        //	Reasons to care
        public static byte FLAG_ATTENTION 		= 1 ;	// something to pay attention to
        public static byte FLAG_CAUTION 		= 2 ;	// something to be careful with
        public static byte FLAG_DANGER 		= 4 ;	// something dangerous
        public static byte FLAG_SYNTHETIC        = 8 ;	// mark as synthetic
        public static byte FLAG_CHILDREN_WARN 	= 16 ;	// mark as bad for children
        public static byte FLAG_VEGETARIAN_OK 	= 32 ;	// mark as OK for vegetarians and vegans
        /**
         * All flag bits lie within the low seven bits of a byte, so any combination fits the
         * single byte load reads.
         */
        public static byte FLAG_VITAMIN 		= 64 ;	// mark as vitamin
      
        /**
         * Leaves all fields null; it is meant to be followed by load.
         */
        public FoodAdditive(){							// empty constructor
        	isStub = true;
        }
        
        /**
         * Carries just enough for list display (code and severity flag); getByStub fetches the
         * full record by code.
         */
        public FoodAdditive(String code, byte flag){	// stub for list of category
        	this.code = code;
        	this.flag = flag;
        	isStub = true;
        }
        
        /**
         * Record layout: six packed strings, one flag byte, then the allowed and banned masks as
         * ints. This order must match the file exactly. Reading starts at the stream's current
         * position and the stream is not closed. isStub is cleared only after every read succeeds.
         */
        public void load(InputStream file) throws IOException{	// load additive from input stream
        	DataInputStream input = new DataInputStream(file);
        	this.code = Converter.unpackString(input);
        	this.name = Converter.unpackString(input);
        	this.purpose = Converter.unpackString(input);
        	this.description = Converter.unpackString(input);
        	this.products = Converter.unpackString(input);
        	this.diet = Converter.unpackString(input);
        	flag = input.readByte();
        	countriesAllowed = input.readInt();
    		countriesBanned = input.readInt();
    		isStub = false;
        }
}
