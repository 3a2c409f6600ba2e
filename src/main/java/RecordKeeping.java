import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Record keeping screen: the current user's grade for each level of each activity, drawn on the
 * background, with buttons back to the login screen (EastNorthEast) and to print the same record
 * (EastSouthEast).
 */
public class RecordKeeping extends Panel implements Printable {

  public static RecordKeeping rk;
  static String graphicspath = DirectoryPaths.RecordKeepingScreenPath;
  // Activity names in the order of the grade arrays taken in the constructor.
  static String[] activities = {DirectoryPaths.pictopic, DirectoryPaths.audiotopic, DirectoryPaths.parttowhole,
      DirectoryPaths.whatsitfor, DirectoryPaths.oddoneout, DirectoryPaths.addon, DirectoryPaths.counting,
      DirectoryPaths.searchandcount};
  // Texts for the stored grades "a" to "d"; any other entry ("x" or "null") is a level not yet played.
  static String[] gradenames = {DirectoryPaths.noHelp, DirectoryPaths.someHelp, DirectoryPaths.lotOfHelp,
      DirectoryPaths.notComplete};
  ListeningRecordKeepingPanel EastNorthEast, EastSouthEast;
  Image background;
  String name;
  String[][] grades;

  public RecordKeeping() {
    rk = this;
    setBackground(new Color(115, 161, 235));
    setLayout(new BorderLayout());
    // A new record reads the current user's grades back from the user file, so it also holds those
    // saved since the main menu built UserRecord.ur.
    UserRecord ur = new UserRecord();
    name = ur.name;
    // The row order must match activities, since drawRecord pairs them by index.
    grades = new String[][] {ur.PICTURETOPICTURE, ur.AUDIOTOPICTURE, ur.PARTTOWHOLE, ur.WHATSITFOR,
        ur.ODDONEOUT, ur.ADDON, ur.COUNTING, ur.SEARCHANDCOUNT};
    background = Toolkit.getDefaultToolkit().getImage(graphicspath + "West.gif");
    EastNorthEast = new ListeningRecordKeepingPanel(graphicspath + "EastNorthEast.gif",
        graphicspath + "EastNorthEastR.gif", 100, 100);
    EastSouthEast = new ListeningRecordKeepingPanel(graphicspath + "EastSouthEast.gif",
        graphicspath + "EastSouthEastR.gif", 100, 100);
    Panel east = new Panel(new BorderLayout());
    east.add(EastNorthEast, "North");
    east.add(EastSouthEast, "South");
    add(east, "East");
    validate();
  }

  public void paint(Graphics g) {
    g.drawImage(background, 0, 0, this);
    drawRecord(g);
  }

  // The record fits one page, so only page 0 exists.
  public int print(Graphics g, PageFormat pf, int page) {
    // Page indexes start at 0.
    if (page > 0) return NO_SUCH_PAGE;
    // Moves the origin into the printable area, so the record clears the page margins. The casts
    // drop fractions of a point.
    g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
    drawRecord(g);
    return PAGE_EXISTS;
  }

  /**
   * Draws the name, a heading for levels 1 to 4 and a row for each activity with a column for each
   * of its levels; shared by paint and print.
   */
  void drawRecord(Graphics g) {
    g.setColor(Color.black);
    g.setFont(new Font("Arial", Font.BOLD, 14));
    g.drawString(name, 20, 30);
    // Level columns are 120 apart from x 180: level 1 at 180, level 4 at 540.
    for (int l = 0; l < 4; l++) g.drawString("Level " + (l + 1), 180 + 120 * l, 60);
    for (int a = 0; a < grades.length; a++) {
      // Activity rows are 40 apart from y 90, so the eighth row is at 370.
      g.drawString(activities[a], 20, 90 + 40 * a);
      for (int l = 0; l < grades[a].length; l++) {
        // "a" to "d" give 0 to 3. Any other stored value gives -1 and leaves the cell empty.
        int i = "abcd".indexOf(grades[a][l]);
        if (i >= 0) g.drawString(gradenames[i], 180 + 120 * l, 90 + 40 * a);
      }
    }
  }
}
