/*
 * Holds four fixed lists of item names, copies each into a static Vector, and picks random
 * distinct items from one list as a single string of image paths. The categories Vector indexes
 * the lists 0 to 3 in the same order as the folder switch in getCatStrings.
 */
import java.util.Vector;

public class AddOnImages
{
	String graphicspath;
	public static AddOnImages imagecollector;

	public AddOnImages()
	{
		imagecollector = this;
		graphicspath = DirectoryPaths.addon;

		// Field initialisers run before this body, so the arrays are already filled when added
		// here; the add order fixes the category numbers.
		categories.add(clothes); //0
		categories.add(food); //1
		categories.add(toys); //2
		categories.add(furniture); //3

		new GetImage();

		vclothes = new Vector();
		for (int i = 0; i < clothes.length; i++)
		{
			vclothes.addElement(clothes[i]);
		}


		vfood = new Vector();
		for (int i = 0; i < food.length; i++)
		{
			vfood.addElement(food[i]);
		}


		vtoys = new Vector();
		for (int i = 0; i < toys.length; i++)
		{
			vtoys.addElement(toys[i]);
		}

		vfurniture = new Vector();
		for (int i = 0; i < furniture.length; i++)
		{
			vfurniture.addElement(furniture[i]);
		}
	}


	String clothes[] = {"Jeans", "Socks", "Shoes", "Tshirt", "Jumper", "Cap", "Shorts", "Coat", "Sunglasses"};
	String food[] = {"Carrots", "Apple", "Biscuits", "Cheese", "Chips", "Egg", "Juice", "Bread"};
	String toys[] = {"Ball", "Train", "Animals", "Cars", "Doll", "Paints", "Drum", "Bike"};
	String furniture[] = {"Bed", "Chair", "Computer", "Iron", "Lamp", "Table", "Chest"};
	Vector categories = new Vector();

	public static Vector vclothes, vfood, vtoys, vfurniture;
	public static String oddone, commonones;

	/**
	 * Returns number distinct random entries from a category as path strings, each ending with "*"
	 * as a separator, e.g. "food//Egg.gif*".
	 */
	public String getCatStrings(int category, int number)
	{
		String returnstring = "";

		// A category outside 0 to 3 makes elementAt throw ArrayIndexOutOfBoundsException.
		String[] items = (String[])categories.elementAt(category);

		// number must be below the list size, so food with 8 entries allows at most 7 picks; an
		// equal or larger request returns the literal "error".
		if (items.length <= number)
		{
			new Debug("error in getCatStrings");
			return "error";
		}

		boolean[] used = new boolean[items.length];
		for (int i = 0; i < number; i++)
		{
			used[i] = false;
		}

		String categorystring = "";
		String filetype = ".gif";

		switch (category)
		{
			case 0: categorystring = "clothes/";break;
			case 1: categorystring = "food/";break;
			case 2: categorystring = "toys/";break;
			case 3: categorystring = "furniture/";break;
		}

		// pick distinct random entries, retrying when one is already taken
		for (int j = 0; j < number; j++)
		{
			// Draws any index and retries on a repeat; the loop ends because fewer picks are asked
			// for than entries exist.
			int random = (int)(Math.random() * items.length);

			if (used[random] != true)
			{
				used[random] = true;

				// categorystring already ends in a slash, so each path carries a doubled
				// separator.
				returnstring += categorystring+"/"+items[random]+filetype+"*";
			}
			else
			{
				// Undoing the increment repeats this pick, so exactly number distinct items are
				// appended; for toys with number 2 and draws 4, 4, 1, the output holds Doll then
				// Train after one retry.
				j--;
			}
		}

		return returnstring;
	}
}
