/*
 * Canvas that draws one image file at its top-left corner, sized to the given width and height.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

class MatchPanel extends BufferedCanvas
{
  public int CANVASHEIGHT, CANVASWIDTH;
  private int scalefactor = 1;
  Image theImage;

  public MatchPanel(String name, int height, int width)
  {
	super();
	theImage = Toolkit.getDefaultToolkit().getImage(name);
	CANVASHEIGHT = height;
    	CANVASWIDTH = width;
    	this.setSize(CANVASWIDTH*scalefactor,CANVASHEIGHT*scalefactor);
    	this.setVisible(true);
  }

  public void paint(Graphics g)
  {
    // Passing this as the observer repaints the canvas as the image finishes loading.
    g.drawImage(theImage,0,0,this);
  }
}
