/*
 * Renders each FoodAdditive row as its code with a coloured flag icon, reusing one label for every
 * row. The five images are indexed by the NONE to RED constants; if one fails to load, that slot
 * and every later slot stay null.
 */
import com.sun.lwuit.Component;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;

import java.io.IOException;

public class SearchResultsRenderer extends Label implements ListCellRenderer {
	private Image[] images;
	private static int NONE		 	= 0; 
	private static int GREEN 		= 1; 
	private static int YELLOW 		= 2; 
	private static int ORANGE		= 3; 
	private static int RED			= 4; 
	
	public SearchResultsRenderer() {
		setUIID("MenuListRenderer");
		images = new Image[5];
		try {
			images[NONE			] = Image.createImage("/flag_no.png"		);
			images[GREEN		] = Image.createImage("/flag_green.png"		);
			images[YELLOW 		] = Image.createImage("/flag_yellow.png"	);
			images[ORANGE		] = Image.createImage("/flag_orange.png"	);
			images[RED			] = Image.createImage("/flag_red.png"		);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}	
	
	public Component getListCellRendererComponent(final List list, Object value,	int index,	boolean isSelected) {
		   FoodAdditive data = (FoodAdditive) value; 
		   setText( data.code );
		   
		   // Uses the same severity order as the DetailsForm title colours: danger red, caution
		   // orange, attention yellow, vitamin green, otherwise the plain icon; e.g. flag 3
		   // (attention plus caution) shows orange.
		   if ( (data.flag & FoodAdditive.FLAG_DANGER) > 0 ) {
			   	setIcon(images[RED]);
		   } else if  ( (data.flag & FoodAdditive.FLAG_CAUTION) > 0 ) {
			   	setIcon(images[ORANGE]);
		   } else if  ( (data.flag & FoodAdditive.FLAG_ATTENTION) > 0 ) {
			   	setIcon(images[YELLOW]);
		   } else if  ( (data.flag & FoodAdditive.FLAG_VITAMIN) > 0 ) {
		   		setIcon(images[GREEN]);
		   } else setIcon(images[NONE]);
			   
			   
		   setFocus(isSelected);
		   return this;
	}
	
	public Component getListFocusComponent(List list) {
	 	setText("");
		setIcon(images[NONE]);
		setFocus(true);
	    return this;
	}	

}
