/*
 * Builds six fixed lists of item names and picks random image paths from them for a round: one
 * target path from a chosen category and five distractor paths, all different, from the other
 * categories. The constructor must run before either picker, because it fills the category list
 * the pickers index by number. It also publishes itself and Vector copies of each list through
 * static fields. A category number from 0 to 5 must mean the same category in the list order and
 * in both switch statements.
 */
import java.util.Vector;

public class WhatsItForImages {
	/**
	 * Static handle set by every constructor call, so it points at the most recently built
	 * instance.
	 */
	public static WhatsItForImages imagecollector;
	String graphicspath = DirectoryPaths.WhatsItForGraphicsPath;
	
	String[] clothes  = {"Jeans","Socks","Shoes","Tshirt","Jumper","Cap",
					  	    "Shorts","Coat"};	
	String[] food ={"Carrots","Apple","Biscuits","Cheese","Chips","Egg",
			     	   	   "Juice","Bread"};
	String[] toys = {"Ball","Train","Animals","Cars","Doll","Paints",
				     	   "Drum","Bike"};
	
	String[] furniture = { "Bed","Chair","Computer","Iron","Lamp","Table","Chest"};
	
	String[] household = { "Bin","Mirror","Saucepan","Cutlery","Mug",
							  "Bowl","Torch","Flowers"};
	
	String[] personal = { "Sunglasses","Hairbrush","Keys","Backpack","Umbrella","Watch"};
	
	/**
	 * Holds the six arrays in a fixed order, and the position in this list is the category number
	 * both pickers use. A new category needs an append here and a matching switch case in both
	 * methods.
	 */
	Vector categories = new Vector();
	
	/**
	 * The static Vector copies are rebuilt and replaced on every construction, with elements in
	 * the same order as their arrays.
	 */
	public static Vector vclothes;
	
	public static Vector vfood;
	
	public static Vector vtoys;
	
	public static Vector vfurniture;
	
	public static Vector vhousehold;
	
	public static Vector vpersonal;
	
	public static String oddone;
	
	public static String commonones;

	
	public WhatsItForImages() {
		imagecollector = this;
		// The add order fixes the category numbers: clothes 0, food 1, toys 2, furniture 3,
		// household 4, personal 5.
		categories.add(clothes);
		categories.add(food);
		categories.add(toys);
		categories.add(furniture);
		categories.add(household);
		categories.add(personal);
		vclothes = new Vector();
		for(int i = 0;i<clothes.length;i++) {
			vclothes.addElement(clothes[i]);
		}
		vfood = new Vector();
		for(int i = 0;i<food.length;i++) {
			vfood.addElement(food[i]);
		}
		vtoys = new Vector();
		for(int i = 0;i<toys.length;i++) {
			vtoys.addElement(toys[i]);
		}
		vfurniture = new Vector();
		for(int i = 0;i<furniture.length;i++) {
			vfurniture.addElement(furniture[i]);
		}
		vhousehold = new Vector();
		for(int i = 0;i<household.length;i++) {
			vhousehold.addElement(household[i]);
		}
		vpersonal = new Vector();
		for(int i = 0;i<personal.length;i++) {
			vpersonal.addElement(personal[i]);
		}
			
    }
	
	public String getTargetString(int category) {
		String returnstring = "";
		
		// A category outside 0..5 makes elementAt throw ArrayIndexOutOfBoundsException before any
		// path is built.
		String[] items = (String[]) categories.elementAt(category);
		String categorystring = "";
		String filetype =".gif";
		switch (category) {
			case 0: categorystring = "clothes/";
			break;
			case 1: categorystring = "food/";
			break;
			case 2: categorystring = "toys/";
			break;
			case 3: categorystring = "furniture/";
			break;
			case 4: categorystring = "household/";
			break;
			case 5: categorystring = "personal/";
			break;
		}
		// Math.random is in [0,1), so the truncated product runs from 0 to length-1; with the 8
		// food items, 0.99 gives 7.92, which truncates to 7, "Bread".
		int random = (int)(Math.random()*items.length);
		// The category string already ends in a slash and another is added, so a result looks
		// like "food//Apple.gif" with a doubled separator.
		returnstring = returnstring.concat(categorystring).concat("/").concat(items[random]).concat(filetype);
		new Debug(returnstring);
		return returnstring;
	}
	
	
	public String getDistractorStrings(int targetCategory) {
		String returnstring = "";
		// Names picked so far, used to keep the five distractors distinct; the initial empty
		// strings never equal an item name.
		String temp[] = {"","","","",""};
	
		for(int i = 0;i<5;i++) {
			String categorystring = "";
			int randomCat;
			// The draw repeats until the category differs from the target, so every distractor
			// comes from one of the other five categories; a targetCategory outside 0..5 is never
			// rejected.
			randomCat = (int)(Math.random()*6);
			while(randomCat==targetCategory) randomCat = (int)(Math.random()*6);
			switch (randomCat) {
				case 0: categorystring = "clothes/";
				break;
				case 1: categorystring = "food/";
				break;
				case 2: categorystring = "toys/";
				break;
				case 3: categorystring = "furniture/";
				break;
				case 4: categorystring = "household/";
				break;
				case 5: categorystring = "personal/";
				break;
			}
			String[] categorylisting = (String[]) categories.elementAt(randomCat);
			int randomItem = (int)(Math.random()*categorylisting.length);
			
			// Item names are unique across categories, so only earlier picks from this same
			// category can clash. Each category has at least six names and at most four earlier
			// picks, so an unused name is always left to find.
			while((categorylisting[randomItem]).equals(temp[0])||(categorylisting[randomItem]).equals(temp[1])||
					(categorylisting[randomItem]).equals(temp[2])||(categorylisting[randomItem]).equals(temp[3])||
					(categorylisting[randomItem]).equals(temp[4])) 
				randomItem = (int)(Math.random()*categorylisting.length);
			// Stored at slot i so later iterations redraw instead of repeating this name.
			temp[i] = categorylisting[randomItem];
			// Each entry ends in "*", so five picks give a string like
			// "toys/Ball.gif*food/Egg.gif*..." with a trailing separator.
			returnstring =returnstring.concat(categorystring).concat(categorylisting[randomItem]).concat(".gif*");
		}
		new Debug(returnstring);
		return returnstring;
	}
}
