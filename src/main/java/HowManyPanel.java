import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

/**
 * Panel that draws a single image
 */
class HowManyPanel extends BufferedCanvas {

    //declare variables
    Image theImage;
    public int CANVASHEIGHT;
    public int CANVASWIDTH;
    /**
     * Multiplies the size passed to setSize; at 1, a 526 by 318 request gives a 318-wide, 526-high
     * canvas.
     */
    private int scalefactor = 1; //so it can be scaled up or down

    //constructor
    public HowManyPanel (String imagename, int height, int width) {
        theImage = Toolkit.getDefaultToolkit().getImage(imagename);
        CANVASHEIGHT = height;
        CANVASWIDTH = width;
        setSize(CANVASWIDTH * scalefactor, CANVASHEIGHT * scalefactor);
        setVisible(true);
    }

    //paint the image
    public void paint(Graphics g) {
        g.drawImage(theImage, 0, 0, this);
    }
}
