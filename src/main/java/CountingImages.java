/*
 * Builds six fixed lists of picture names and turns random picks from them into relative .gif
 * paths. The constructor stores the six arrays in categories at indices 0 to 5. That is the same
 * order both switch statements use to map an index to a folder prefix. The constructor also copies
 * each array into a public static Vector. getTargetString returns one random item from a chosen
 * category. getDistractorStrings returns five asterisk-terminated items drawn from the other
 * categories, as one string for a caller to split. Both methods log their result through Debug
 * before returning it.
 */
import java.util.Vector;

public class CountingImages
{

    /**
     * Points at the most recently constructed instance; each construction overwrites it.
     */
    public static CountingImages imagecollector;
    public static String oddone;
    public static String commonones;
    String graphicspath;
    String clothes[] = {
        "Jeans", "Sock", "Shoe", "Tshirt", "Jumper", "Cap", "Shorts", "Coat"
    };
    String food[] = {
        "Apple", "Cheese", "Egg", "Juice", "Bread"
    };
    String toys[] = {
        "Ball", "Train", "Animal", "Car", "Doll", "Paint", "Drum", "Bike"
    };
    String furniture[] = {
        "Bed", "Chair", "Computer", "Iron", "Lamp", "Table", "Chest"
    };
    String household[] = {
        "Bin", "Mirror", "Saucepan", "Fork", "Mug", "Bowl", "Torch"
    };
    String personal[] = {
        "Sunglasses", "Hairbrush", "Backpack", "Umbrella", "Watch"
    };
    /**
     * Holds the six String arrays at indices 0 to 5. Both methods index it with the numbers their
     * switch statements map to folder names, so the add order in the constructor must match those
     * cases.
     */
    Vector categories;
    /**
     * Static, and replaced with a fresh Vector on every construction.
     */
    public static Vector vclothes;
    public static Vector vfood;
    public static Vector vtoys;
    public static Vector vfurniture;
    public static Vector vhousehold;
    public static Vector vpersonal;

    public CountingImages()
    {
        graphicspath = DirectoryPaths.WhatsItForGraphicsPath;
        categories = new Vector();
        imagecollector = this;
        categories.add(clothes);
        categories.add(food);
        categories.add(toys);
        categories.add(furniture);
        categories.add(household);
        categories.add(personal);
        vclothes = new Vector();
        for(int i = 0; i < clothes.length; i++)
            vclothes.addElement(clothes[i]);

        vfood = new Vector();
        for(int i = 0; i < food.length; i++)
            vfood.addElement(food[i]);

        vtoys = new Vector();
        for(int i = 0; i < toys.length; i++)
            vtoys.addElement(toys[i]);

        vfurniture = new Vector();
        for(int i = 0; i < furniture.length; i++)
            vfurniture.addElement(furniture[i]);

        vhousehold = new Vector();
        for(int i = 0; i < household.length; i++)
            vhousehold.addElement(household[i]);

        vpersonal = new Vector();
        for(int i = 0; i < personal.length; i++)
            vpersonal.addElement(personal[i]);

    }

    /**
     * Returns a path such as "toys//Drum.gif" for a random item in the category. category must
     * lie in 0..5, or elementAt throws.
     */
    public String getTargetString(int category)
    {
        String returnstring = "";
        String items[] = (String[])categories.elementAt(category);
        String categorystring = "";
        String filetype = ".gif";
        switch(category)
        {
        default:
            break;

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
        // Math.random() is below 1, so the index lies in 0..length-1. With toys (8 items), a draw
        // of 0.99 gives (int)7.92 = 7, which picks Bike and produces toys//Bike.gif.
        int random = (int)(Math.random() * items.length);
        // categorystring already ends in a slash and another is appended, so the folder and
        // file are separated by two.
        returnstring = returnstring + categorystring + "/" + items[random] + filetype;
        new Debug(returnstring);
        return returnstring;
    }

    /**
     * Returns five entries joined as "folder//Item.gif*", each ending with an asterisk, none
     * from targetCategory and no item name repeated.
     */
    public String getDistractorStrings(int targetCategory)
    {
        String returnstring = "";
        // Names already chosen in this call, one slot per distractor. Each new pick is compared
        // against all five slots to keep item names distinct.
        String temp[] = {
            "", "", "", "", ""
        };
        for(int i = 0; i < 5; i++)
        {
            String categorystring = "";
            int randomCat;
            // pick any category other than the target one
            randomCat = (int)(Math.random() * 6);
            while(randomCat == targetCategory) randomCat = (int)(Math.random() * 6);
            // randomCat is in 0..5 and differs from targetCategory. If targetCategory is outside
            // 0..5, every category can be drawn.
            switch(randomCat)
            {
            default:
                break;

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
            // The listing comes from the category just drawn, so each distractor's folder prefix
            // and item name belong together.
            String categorylisting[] = (String[])categories.elementAt(randomCat);
            int randomItem;
            // pick an item not already chosen as a distractor
            randomItem = (int)(categorylisting.length * Math.random());
            while(categorylisting[randomItem].equals(temp[0]) || categorylisting[randomItem].equals(temp[1]) || categorylisting[randomItem].equals(temp[2]) || categorylisting[randomItem].equals(temp[3]) || categorylisting[randomItem].equals(temp[4])) randomItem = (int)(categorylisting.length * Math.random());
            // Recording the name here is what lets later iterations reject it. Only names are
            // compared, so the check also spans categories.
            temp[i] = categorylisting[randomItem];
            // Here only the prefix's own slash separates folder and file. For example, food and
            // Egg give food/Egg.gif*, which is appended to the running string.
            returnstring = returnstring + categorystring + categorylisting[randomItem] + ".gif*";
        }

        new Debug(returnstring);
        return returnstring;
    }
}
