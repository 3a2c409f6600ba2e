/*
 * Supplies image paths for a picture-choosing round: one target path from a chosen category and
 * five distractor paths from the other categories. The constructor must run first, because it
 * fills the category list that both methods index and publishes itself and the per-category word
 * Vectors through static fields. Category numbers 0 to 5 match the order the word arrays are added
 * and the folder prefixes in each switch.
 */
import java.util.Vector;

public class AudioToPictureImages {

	/**
	 * Set by the constructor to the most recently built instance, so other code can reach it
	 * without holding a reference.
	 */
	public static AudioToPictureImages imagecollector;
	public static String oddone;
	public static String commonones;
	String graphicspath = DirectoryPaths.AudioToPictureGraphicsPath;
	String[] clothes = {"Jeans","Socks","Shoes","Tshirt","Jumper","Cap","Shorts","Coat"};
	String[] food = {"Carrots","Apple","Biscuits","Cheese","Chips","Egg","Juice","Bread"};
	String[] toys = {"Ball","Train","Animals","Cars","Doll","Paints","Drum","Bike"};
	String[] furniture = {"Bed","Chair","Computer","Iron","Lamp","Table","Chest"};
	String[] household = {"Bin","Mirror","Saucepan","Cutlery","Mug","Bowl","Torch","Flowers"};
	String[] personal = {"Sunglasses","Hairbrush","Keys","Backpack","Umbrella","Watch"};
	
	/**
	 * Holds the six word arrays, indexed by category number 0 to 5; both path methods cast
	 * elements back to String[].
	 */
	Vector categories = new Vector();
	
	/**
	 * Static Vector copies of the word arrays, rebuilt each time an instance is constructed.
	 */
	public static Vector vclothes;
	public static Vector vfood;
	public static Vector vtoys;
	public static Vector vfurniture;
	public static Vector vhousehold;
	public static Vector vpersonal;
	
	public AudioToPictureImages(){
		imagecollector = this;
		
		categories.add(clothes);
		categories.add(food);
		categories.add(toys);
		categories.add(furniture);
		categories.add(household);
		categories.add(personal);
		
		vclothes = new Vector();
		for(int i=0; i<clothes.length; i++)
			vclothes.addElement(clothes[i]);
		
		vfood = new Vector();
		for(int i=0; i<food.length; i++)
			vfood.addElement(food[i]);
		
		vtoys = new Vector();
		for(int i=0; i<toys.length; i++)
			vtoys.addElement(toys[i]);
		
		vfurniture = new Vector();
		for(int i=0; i<furniture.length; i++)
			vfurniture.addElement(furniture[i]);
		
		vhousehold = new Vector();
		for(int i=0; i<household.length; i++)
			vhousehold.addElement(household[i]);
		
		vpersonal = new Vector();
		for(int i=0; i<personal.length; i++)
			vpersonal.addElement(personal[i]);
	}
	
	/**
	 * Returns a random item path inside the given category; a number outside 0 to 5 makes
	 * elementAt throw before the switch is reached.
	 */
	public String getTargetString(int category){
		String returnstring = "";
		String[] items = (String[]) categories.elementAt(category);
		String categorystring = "";
		String filetype = ".gif";
		switch(category){
		case 0:categorystring="clothes/";break;
		case 1:categorystring="food/";break;
		case 2:categorystring="toys/";break;
		case 3:categorystring="furniture/";break;
		case 4:categorystring="household/";break;
		case 5:categorystring="personal/";break;
		}
		// Math.random() is below 1, so the index stays in 0..length-1; for food's 8 items a draw
		// of 0.7 gives 5.6, truncated to index 5, "Egg".
		int random = (int)(Math.random()*items.length);
		// categorystring already ends in a separator, so this adds a second one, e.g.
		// "food//Egg.gif", unlike the distractor paths.
		returnstring = returnstring+categorystring+"/"+items[random]+filetype;
		new Debug(""+returnstring);
		return returnstring;
	}
	
	/**
	 * Builds five "*"-terminated paths, each from a category other than the target, e.g.
	 * "toys/Ball.gif*mug...".
	 */
	public String getDistractorStrings(int targetCategory){
		
		String returnstring = "";
		// Remembers the item names chosen so far, so the loop below can reject a repeat across all
		// five picks, even when they come from different categories.
		String temp[] = {"","","","",""};
		
		for(int i=0; i<5; i++){
			String categorystring = "";
			// Redraws until the category differs from the target; each draw passes with chance
			// 5/6, so the loop ends quickly but has no fixed bound.
			int randomCat = (int)(Math.random()*6);
			while(randomCat==targetCategory){
				randomCat = (int)(Math.random()*6);
			}
			switch(randomCat){
			case 0:categorystring="clothes/";break;
			case 1:categorystring="food/";break;
			case 2:categorystring="toys/";break;
			case 3:categorystring="furniture/";break;
			case 4:categorystring="household/";break;
			case 5:categorystring="personal/";break;
			}
			String[] categorylisting = (String[]) categories.elementAt(randomCat);
			int randomItem = (int)(Math.random()*categorylisting.length);
			// pick again until the item is not one already chosen
			while(categorylisting[randomItem].equals(temp[0])||
				  categorylisting[randomItem].equals(temp[1])||
 				  categorylisting[randomItem].equals(temp[2])||
 				  categorylisting[randomItem].equals(temp[3])||
				  categorylisting[randomItem].equals(temp[4])){
				randomItem = (int)(Math.random()*categorylisting.length);
			}
			temp[i] = categorylisting[randomItem];
			// Appends folder, item and ".gif*", so every entry, the last one included, ends with
			// "*".
			returnstring = returnstring+categorystring+categorylisting[randomItem]+".gif*";
		}
		new Debug(""+returnstring);
		return returnstring; 
	}
}
