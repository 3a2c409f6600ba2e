/*
 * Loads one image file by name through the default AWT toolkit and paints it at the canvas's
 * top-left corner.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

class UserDetailsCanvas extends BufferedCanvas {
    Image theImage;

    public UserDetailsCanvas(String imagename) {
        theImage = Toolkit.getDefaultToolkit().getImage(imagename);
        setVisible(true);
    }

    public void paint(Graphics g) {
        g.drawImage(theImage, 0, 0, this);
    }//paint

}//end class
