/*
 * Paints one image file at the top-left of the canvas; the canvas is the image observer, so it
 * repaints as the image loads.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

class SwitchScreenCanvas extends BufferedCanvas
{

	Image theImage;

	public SwitchScreenCanvas(String imagename)
	{
	theImage = Toolkit.getDefaultToolkit().getImage(imagename);
	setVisible(true);
	}

	public void paint(Graphics g)
	{
	g.drawImage(theImage, 0, 0, this);
	}

}
