/*
 * Builds six fixed lists of item names and turns random picks from them into image paths of the
 * form folder/name.gif. The constructor puts the arrays into categories in a fixed order, and that
 * index (0 to 5) is the category number that both getters take and map to a folder through their
 * switch statements. getTargetString picks one item from the given category, and
 * getDistractorStrings picks five distinct items from the other categories and joins them with
 * "*". Each construction also refills the static Vectors and points imagecollector at the newest
 * instance.
 */
import java.util.Vector;

/*Library of category images. Picks a random target image from one category and distractor images
from the other categories, returned as paths relative to the category folders.*/
public class PartToWholeImages{

	/**
	 * Static handle, replaced by each new instance in the constructor.
	 */
	public static PartToWholeImages imagecollector;
	public static String oddone;
	public static String commonones;

	String graphicspath;

	String[] clothes = {"Jeans","Socks","Shoes","Tshirt","Jumper","Cap","Shorts","Coat"};
	String[] food = {"Carrots","Apple","Biscuits","Cheese","Chips","Egg","Juice","Bread"};
	String[] toys = {"Ball","Train","Animals","Cars","Doll","Paints","Drum","Bike"};
	String[] furniture = {"Bed","Chair","Computer","Iron","Lamp","Table","Chest"};
	String[] household = {"Bin","Mirror","Saucepan","Cutlery","Mug","Bowl","Torch","Flowers"};
	String[] personal = {"Sunglasses","Hairbrush","Keys","Backpack","Umbrella","Watch"};

	/**
	 * Index order here is the category number, so adding or reordering a list must be matched in
	 * both switch statements.
	 */
	Vector categories = new Vector();

	/**
	 * These static Vectors are rebuilt by every constructor call, so they reflect the latest
	 * instance.
	 */
	public static Vector vclothes;
	public static Vector vfood;
	public static Vector vtoys;
	public static Vector vfurniture;
	public static Vector vhousehold;
	public static Vector vpersonal;


	public PartToWholeImages(){
		graphicspath = DirectoryPaths.AudioToPictureGraphicsPath;
		imagecollector = this;
		categories.add(clothes);
		categories.add(food);
		categories.add(toys);
		categories.add(furniture);
		categories.add(household);
		categories.add(personal);

		vclothes = new Vector();
		for (int i=0; i < clothes.length;i++) vclothes.addElement(clothes[i]);
		vfood = new Vector();
		for (int i=0; i < food.length;i++) vfood.addElement(food[i]);
		vtoys = new Vector();
		for (int i=0; i < toys.length;i++) vtoys.addElement(toys[i]);
		vfurniture = new Vector();
		for (int i=0; i < furniture.length;i++) vfurniture.addElement(furniture[i]);
		vhousehold = new Vector();
		for (int i=0; i < household.length;i++) vhousehold.addElement(household[i]);
		vpersonal = new Vector();
		for (int i=0; i < personal.length;i++) vpersonal.addElement(personal[i]);

	}

	/**
	 * category must be 0 to 5, because elementAt throws ArrayIndexOutOfBoundsException for any
	 * other value before the switch is reached.
	 */
	public String getTargetString(int category){
		// we pick up one string from the 'category'
		String returnstring = "";

		String[] items = (String[])categories.elementAt(category);
		String categorystring = "";
		String filetype =".gif";



		switch(category){
		case 0:
			categorystring = "clothes/";
			break;
		case 1:
			categorystring = "food/";
			break;
		case 2:
			categorystring = "toys/";
			break;
		case 3:
			categorystring = "furniture/";
			break;
		case 4:
			categorystring = "household/";
			break;
		case 5:
			categorystring = "personal/";
			break;

		}

		// Math.random() is in [0,1), so the index is 0 to length-1; with toys (8 items), a value
		// of 0.99 gives 7, "Bike".
		int random= (int)(Math.random() * items.length);
		// The folder string already ends in a slash, so the path reads as in "toys/Ball.gif", like
		// the distractor paths.
		returnstring+=categorystring+items[random]+filetype;

		new Debug(returnstring);
                
		return returnstring;

	}

	/**
	 * Returns five distractors from categories other than the target, each as folder, name and
	 * ".gif", followed by "*". For example "food/Egg.gif*toys/Drum.gif*...".
	 */
	public String getDistractorStrings(int targetCategory){
		String returnstring = "";
		String[] temp = {"","","","",""};
                
		for (int i =0;i<5;i++){
			String categorystring = "";

			// Gives 0 to 5; the loop below redraws until it differs from the target, and a target
			// outside 0 to 5 never forces a redraw.
			int randomCat= (int)(Math.random() * 6);

			while(randomCat==targetCategory) randomCat= (int)(Math.random() * 6);

			switch(randomCat){
			case 0:
				categorystring = "clothes/";
				break;
			case 1:
				categorystring = "food/";
				break;
			case 2:
				categorystring = "toys/";
				break;
			case 3:
				categorystring = "furniture/";
				break;
			case 4:
				categorystring = "household/";
				break;
			case 5:
				categorystring = "personal/";
				break;

			}
			
			String[] categorylisting = (String[])categories.elementAt(randomCat);
			int randomItem = (int)(Math.random() * categorylisting.length);

			// Redraws while the name equals an earlier pick, so the five names are distinct;
			// unfilled temp slots hold "", which matches no item name.
			while((categorylisting[randomItem].equals(temp[0]))||(categorylisting[randomItem].equals(temp[1]))||(categorylisting[randomItem].equals(temp[2]))||(categorylisting[randomItem].equals(temp[3]))||(categorylisting[randomItem].equals(temp[4]))){
				randomItem = (int)(Math.random() * categorylisting.length);
			}

			temp[i]=categorylisting[randomItem];

			// Every entry, including the last, ends in "*".
			returnstring+=categorystring+categorylisting[randomItem]+".gif*";

		}

		new Debug(""+returnstring);

		return returnstring;

	}



}
