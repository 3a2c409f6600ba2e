/*
 * Non-clickable canvas of a caller-given size that paints a shared foundation image and, centred
 * on it and raised 3 pixels, a picture from the add-on folder.
 */
import java.awt.Graphics;
import java.awt.Image;

//class without listener since it does not need to catch clicks
public class AddOnAnimationTile extends BufferedCanvas {
	Image tilefoundation;
	Image tileimage;
	String graphicspath;
	int TILEWIDTH;
	int TILEHEIGHT;
	public AddOnAnimationTile(String image,int width,int height) {
		TILEWIDTH = width;
		TILEHEIGHT = height;
		graphicspath = DirectoryPaths.addOnPath;
		tilefoundation = GetImage.imager.getImage(graphicspath + "tilefoundation.gif");
		tileimage = GetImage.imager.getImage(graphicspath + image);
		setSize(TILEWIDTH,TILEHEIGHT);
		setVisible(true);
	}
	public void paint(Graphics g) {
		g.drawImage(tilefoundation,0,0,this);
		// getWidth and getHeight return -1 while the image is still loading.
		g.drawImage(tileimage,(TILEWIDTH - tileimage.getWidth(this))/2,(TILEHEIGHT - tileimage.getHeight(this))/2 - 3,this);
	}
}
