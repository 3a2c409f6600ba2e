/*
 * A canvas that draws one image from its top-left corner, sized to the given width and height.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

class LoginPanel
    extends BufferedCanvas {
  Image theImage;
  public int CANVASHEIGHT;
  public int CANVASWIDTH;

  /**
   * Multiplies both dimensions passed to setSize; at 1 the canvas is exactly the requested size.
   */
  private int scalefactor = 1;

  public LoginPanel(String imagename, int height, int width) {
    theImage = Toolkit.getDefaultToolkit().getImage(imagename);
    this.CANVASHEIGHT = height;
    this.CANVASWIDTH = width;
    setSize(CANVASWIDTH * scalefactor, CANVASHEIGHT * scalefactor);
    setVisible(true);
  }

  // ===========================================
  // Overridden paint
  // ===========================================
  public void paint(Graphics g) {
    // Passing this as the observer makes the canvas repaint once the Toolkit image, which loads
    // asynchronously, is ready.
    g.drawImage(theImage, 0, 0, this);
  }

}
