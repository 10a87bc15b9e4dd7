/*
 * Builds a read-only detail screen for one food additive, titled with its code. The constructor
 * loads the icon images first, then createHeader colours the title bar and places indicator icons
 * in it, then createBody appends labelled text sections stacked top to bottom. createHeader stores
 * its chosen gradient in colorStart and colorEnd, and createIcon reads those fields, so icons must
 * be created only after the colours are set.
 */
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;

public class DetailsForm extends Form {
	/**
	 * Slot numbers in the images array; the seven values 0 to 6 match the array size of 7 created
	 * in the constructor.
	 */
	private static int IMAGE_SPACER		 	= 0; 
	private static int IMAGE_BANNED 		= 1; 
	private static int IMAGE_OK 			= 2; 
	private static int IMAGE_NO_KIDS		= 3; 
	private static int IMAGE_SYNTHETIC		= 4; 
	private static int IMAGE_BLACKLIST		= 5; 
	private static int IMAGE_WHITELIST		= 6; 
	
	private Image[] images;
	/**
	 * Title gradient colours, set by createHeader and reused by createIcon and the icon groups so
	 * their backgrounds blend with the title bar.
	 */
	private int colorStart;
	private int colorEnd;
	
	public FoodAdditive data;
	
	/**
	 * data must be non-null and filled by FoodAdditive.load, since createBody calls length() on
	 * its text fields, which the stub constructors leave null.
	 */
	public DetailsForm(FoodAdditive data) {
		super(data.code);			// form title
		this.data = data;
						
		// If one image fails to load, the exception is printed and that slot and every later slot
		// stay null.
		images = new Image[7];		// load images
		try {
			images[IMAGE_SPACER			] = Image.createImage("/icon_spacer.png");
			images[IMAGE_BANNED			] = Image.createImage("/icon_banned.png");
			images[IMAGE_OK				] = Image.createImage("/icon_ok.png");
			images[IMAGE_NO_KIDS		] = Image.createImage("/icon_nokids.png");
			images[IMAGE_SYNTHETIC		] = Image.createImage("/icon_synthetic.png");
			images[IMAGE_BLACKLIST		] = Image.createImage("/icon_bl.png");
			images[IMAGE_WHITELIST		] = Image.createImage("/icon_wl.png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		createHeader();
		createBody();
	}
	
	protected void createHeader() {
		// Starts from the theme's current gradient, so a flag with none of the four severity bits
		// keeps the default title colours.
		Style titleStyle = getTitleComponent().getStyle(); 
		colorStart = titleStyle.getBackgroundGradientStartColor();
		colorEnd = titleStyle.getBackgroundGradientEndColor();
		
		// Only the first matching bit counts, checked in the order danger, caution, attention,
		// vitamin; e.g. flag 6 (caution 2 plus danger 4) gets the red gradient.
		if ( (data.flag & FoodAdditive.FLAG_DANGER) > 0 ) {
			colorStart = 0x00ff0000;
			colorEnd = 0x0087001B;
		} else if ( (data.flag & FoodAdditive.FLAG_CAUTION) > 0 ) {
			colorStart = 0x00F0D343;
			colorEnd = 0x00CF7C00;
		}  else if ( (data.flag & FoodAdditive.FLAG_ATTENTION) > 0 ) {
			colorStart = 0x00ffff00;
			colorEnd = 0x00A79100;
		} else if ( (data.flag & FoodAdditive.FLAG_VITAMIN) > 0 ) {
			colorStart = 0x0000ff00;
			colorEnd = 0x00007500;
		} 
		titleStyle.setBackgroundGradientStartColor(colorStart);
		titleStyle.setBackgroundGradientEndColor(colorEnd);
		
		// The left group holds the children-warning and synthetic icons; leftCount ends as 0, 1 or
		// 2.
		int leftCount=0;											// indicators on the left
		Container group = new Container();
		// The "Title" UIID plus the same gradient makes the group look like part of the title bar.
		group.setUIID("Title");
		group.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		if (  (data.flag & FoodAdditive.FLAG_CHILDREN_WARN) > 0 ) {
			group.addComponent(createIcon(IMAGE_NO_KIDS));
			leftCount++;
		}
		if (  (data.flag & FoodAdditive.FLAG_SYNTHETIC) > 0 ) {
			group.addComponent(createIcon(IMAGE_SYNTHETIC));
			leftCount++;
		}
		Style s = group.getStyle();
		s.setBackgroundGradientStartColor(colorStart);
		s.setBackgroundGradientEndColor(colorEnd);
		getTitleArea().addComponent(BorderLayout.WEST, group);
		
		int rightCount=0;											// indicators on the right
		boolean bl = BlackList.isInList(data.code, true);
		boolean wl = BlackList.isInList(data.code, false);
		// At most one icon goes on the right; when both checks are true the blacklist icon wins
		// because bl is tested first in the conditional below.
		if ( wl | bl ) {
			group = new Container();
			group.setUIID("Title");
			group.setLayout(new BoxLayout(BoxLayout.X_AXIS));
			group.addComponent(createIcon( bl ? IMAGE_BLACKLIST : IMAGE_WHITELIST));
			s = group.getStyle();
			s.setBackgroundGradientStartColor(colorStart);
			s.setBackgroundGradientEndColor(colorEnd);
			getTitleArea().addComponent(BorderLayout.EAST, group);
			rightCount++;
		}
		// LWUIT's padding order is top, bottom, left, right, so 30 pixels per unmatched icon go on
		// the side with fewer icons to keep the title text centred; e.g. leftCount 2 and
		// rightCount 0 give left 0 and right 60.
		titleStyle.setPadding(3, 3, Math.max(0, rightCount-leftCount)*30, Math.max(0, leftCount-rightCount)*30);
	}
	
	/**
	 * Wraps one image slot in a title-styled label; it reads colorStart and colorEnd, so it
	 * depends on createHeader having set them.
	 */
	protected Label createIcon(int icon) {
		Label l = new Label(images[icon]);
		l.setUIID("Title");
		Style s = l.getStyle();
		s.setPadding(0, 0, 3, 1);
		s.setBackgroundGradientStartColor(colorStart);
		s.setBackgroundGradientEndColor(colorEnd);
		return l;
	}
		
	protected void createBody() {
		// The status section appears only when at least one country bit is set in either mask, and
		// the banned row comes before the allowed row.
		if ( (data.countriesAllowed > 0) | (data.countriesBanned>0) ) {				// status info present
			addComponent(new Prompt("Status:"));									
			if ( data.countriesBanned>0 ) addComponent( createFlags(false) );		// banned in
			if ( data.countriesAllowed>0 ) addComponent( createFlags(true) );		// allowed in
		}
		
		addComponent(new Prompt("Name:"));
		PlainText label = new PlainText(data.name);
		addComponent(label);
		
		addComponent(new Prompt("Purpose:"));
		label = new PlainText(data.purpose);
		addComponent(label);
		
		if ( data.description.length() > 0 ) {
			addComponent(new Prompt("Details:"));
			label = new PlainText(data.description);
			addComponent(label);
		}
		
		if ( data.products.length() > 0 ) {
			addComponent(new Prompt("Found/used in:"));
			label = new PlainText(data.products);
			addComponent(label);
		}
		
		// Shown when there is diet text or the vegetarian bit is set; the fixed sentence comes
		// first, and its trailing space separates it from any diet text appended after it.
		if ( (data.diet.length() > 0) | ((data.flag & FoodAdditive.FLAG_VEGETARIAN_OK) > 0 ) ) {
			String diettxt = "";
			addComponent(new Prompt("Diet restrictions:"));
			if ( (data.flag & FoodAdditive.FLAG_VEGETARIAN_OK) > 0 )
				diettxt = "Can be consumed by all religious groups, vegans and vegetarians. ";
			if ( data.diet.length() > 0 )
				diettxt += data.diet;
			
			label = new PlainText(diettxt);
			addComponent(label);
		}
	}
	
	/**
	 * Builds one row: an ok or banned icon, then a flag image for each country whose bit is set in
	 * the chosen mask, in the fixed order below.
	 */
	protected Container createFlags(boolean allowed) {
		Container flagsgroup = new Container();
		
		flagsgroup.setLayout(new FlowLayout());
		Label icon = new Label(images[allowed ? IMAGE_OK : IMAGE_BANNED]);
		icon.getStyle().setPadding(2, 2, 5, 6);
		flagsgroup.addComponent(icon);
		
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_AU, "AU", allowed);	// Australia
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_AT, "AT", allowed);	// Austria
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_BE, "BE", allowed);	// Belgium
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_CA, "CA", allowed);	// Canada
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_DK, "DK", allowed); 	// Denmark
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_EU, "EU", allowed); 	// European Union
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_FI, "FI", allowed); 	// Finland
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_FR, "FR", allowed); 	// France
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_DE, "DE", allowed); 	// Germany
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_GR, "GR", allowed); 	// Greece
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_IT, "IT", allowed); 	// Italy
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_JP, "JP", allowed); 	// Japan
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_NZ, "NZ", allowed); 	// New Zealand
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_NO, "NO", allowed); 	// Norway
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_RU, "RU", allowed); 	// Russia
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_ES, "ES", allowed); 	// Spain
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_SE, "SE", allowed); 	// Sweden
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_CH, "CH", allowed); 	// Switzerland
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_UA, "UA", allowed); 	// Ukraine
		createCountryLabel(flagsgroup, data, FoodAdditive.COUNTRY_US, "US", allowed); 	// United States
		
		return flagsgroup;
	}
	
	
	protected void createCountryLabel(Container form, FoodAdditive data, int Country, String Name, boolean allowed) {
		// Skips the country unless its bit is set in the selected mask; e.g. a mask of 33 with
		// COUNTRY_EU (32) gives 32 and adds the flag, while COUNTRY_AT (2) gives 0.
		if ( ( (allowed ? data.countriesAllowed : data.countriesBanned) & Country) <= 0 ) return;
		try {
			// The path uses the lowercased code, e.g. "AU" loads /flags/au.png; if loading throws
			// IOException, the trace is printed and that flag is left out of the row.
			Label l = new Label( Image.createImage("/flags/" + Name.toLowerCase() + ".png") );
			l.getStyle().setPadding(2, 2, 0, 2);
			form.addComponent(l);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
