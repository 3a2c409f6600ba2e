import java.util.Vector;

/**
 * Word lists for the four categories; list order in categories gives indices 0 clothes, 1 food, 2
 * toys, 3 furniture.
 */
public class OddOneOutImages {
  public static OddOneOutImages imagecollector;
  public static String oddone, commonones;
  String graphicspath = DirectoryPaths.oddOneOutPath;
  String[] clothes ={ "Jeans", "Socks", "Shoes", "Tshirt", "Jumper", "Cap", "Shorts","Coat","Sunglasses"};
  String[] food={ "Carrots", "Apple", "Biscuits", "Cheese", "Chips", "Egg", "Juice", "Bread" };
  String[] toys={ "Ball", "Train", "Animals", "Cars", "Doll", "Paints", "Drum", "Bike" };
  String[] furniture= { "Bed", "Chair", "Lamp", "Table", "Chest", "Bin", "Mirror" };
  Vector categories = new Vector();

  /**
   * Static copies for membership tests from the tiles; each new instance replaces them.
   */
  public static Vector vclothes, vfood, vtoys, vfurniture;
  public OddOneOutImages() {
    imagecollector = this;
    categories.add(clothes);
    categories.add(food);
    categories.add(toys);
    categories.add(furniture);
    vclothes = new Vector();
    for (int i = 0; i < clothes.length; i++ ) {
      vclothes.addElement(clothes[i]);
    }
    vfood = new Vector();
    for (int i = 0; i < food.length; i++ ) {
      vfood.addElement(food[i]);
    }
    vtoys = new Vector();
    for (int i = 0; i < toys.length; i++ ) {
      vtoys.addElement(toys[i]);
    }
    vfurniture = new Vector();
    for (int i = 0; i < furniture.length; i++ ) {
      vfurniture.addElement(furniture[i]);
    }
  }



  /**
   * Returns number distinct entries of the category as paths ending in ".gif*", e.g.
   * "toys//Ball.gif*" with a doubled slash; number must be below the list length or "error"
   * comes back.
   */
  public String getCatStrings(int category, int number) {
    String returnstring = "";
    String[] words = (String[])categories.elementAt(category);
    if (words.length <= number) {
      new Debug("error in getCatStrings");
      return "error";
    }
    boolean [] used = new boolean[words.length];
    for (int i = 0; i < number; i++ ) used[i] = false;
    String categorystring = "";
    String filetype = ".gif";
    switch (category) {
      case 0:categorystring = "clothes/";break;
      case 1:categorystring = "food/";break;
      case 2:categorystring = "toys/";break;
      case 3:categorystring = "furniture/";break;
    }
    // pick distinct random entries, joined with '*'
    for (int i = 0; i < number; i++) {
      // Retries until an unused index turns up, so the loop always ends because number is below
      // words.length.
      int random = (int)(Math.random()*words.length);
      if (!used[random])   {
        used[random] = true;
        returnstring += categorystring+"/"+words[random]+filetype+"*";
      } else {
        i--;
      }
    }
    return returnstring;
  }


}
