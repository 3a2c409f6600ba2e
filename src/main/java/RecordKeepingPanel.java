import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

/**
 * Canvas on the record keeping screen that draws one image at its top-left corner at a fixed size;
 * height comes before width, the reverse of setSize.
 */
class RecordKeepingPanel extends BufferedCanvas {
  Image theImage;

  /**
   * Height comes first: (path, 100, 200) gives a canvas 200 wide and 100 tall.
   */
  public RecordKeepingPanel(String image, int height, int width) {
    theImage = Toolkit.getDefaultToolkit().getImage(image);
    setSize(width, height);
  }

  public void paint(Graphics g) {
    g.drawImage(theImage, 0, 0, this);
  }
}
