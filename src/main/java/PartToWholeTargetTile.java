/*
 * Draws a fixed 266 by 195 tile with a background image and a target picture centred on it. The
 * constructor derives the picture paths from the given image name. paint draws the normal
 * background and paintRollover the highlight background, both with the first picture on top. run
 * flashes the tile by drawing the rollover directly and then asking for a normal repaint.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

public class PartToWholeTargetTile extends BufferedCanvas implements Runnable{

	Image tilefoundation;
	Image tilerollover;
	Image tileimage;
	Image tileimage1;
	Image tileimage2;

	public String description;

	String graphicspath;

	int TILEWIDTH = 266;
	int TILEHEIGHT= 195;
	public static int attemptnumber;

	/**
	 * The extension is stripped and "1.gif" and "2.gif" are appended. For example "toys/Ball.gif"
	 * loads toys/Ball1.gif and toys/Ball2.gif. Throws StringIndexOutOfBoundsException if the name
	 * has no dot.
	 */
	public PartToWholeTargetTile(String image,String description){
            graphicspath = DirectoryPaths.PartToWholeGraphicsPath;
            this.description = description;
            tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath+"targettilefoundation.gif");
            tilerollover =Toolkit.getDefaultToolkit().getImage(graphicspath+"targettilerollover.gif");
            // Throws StringIndexOutOfBoundsException when the name has no dot, because lastIndexOf
            // returns -1.
            image = image.substring(0, image.lastIndexOf("."));
            new Debug("the image on part to whole is : " + image);
            tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+image+"1.gif");
            tileimage1 = Toolkit.getDefaultToolkit().getImage(graphicspath+image+"2.gif");
            tileimage2 = Toolkit.getDefaultToolkit().getImage(graphicspath+image+"2.gif");
            setSize(TILEWIDTH, TILEHEIGHT);
            setVisible(true);
	}

	public void paint(Graphics g){
            try{
                g.drawImage(tilefoundation, 0, 0, this);
                // Centres the picture: for a 200-pixel-wide image, x is (266-200)/2 = 33. Before
                // loading, getWidth returns -1. Passing this as observer makes the tile repaint
                // once the image arrives.
                g.drawImage(tileimage, (TILEWIDTH - tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2, this);
            }catch(NullPointerException npe){};
	}

	public void paintRollover(Graphics g){
            try{
                g.drawImage(tilerollover, 0, 0, this);
                g.drawImage(tileimage, (TILEWIDTH - tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2, this);
            }catch(NullPointerException npe){};
	}

	/**
	 * Six cycles of about 1.4 seconds each. The highlight is drawn straight onto the screen, and
	 * the repaint that follows restores the normal look.
	 */
	public void run(){
            try{
                Thread.sleep(SleepSpeeds.onehundred);
                for(int i =0;i<6;i++){
                    // getGraphics returns null when the tile is not displayable. The resulting
                    // NullPointerException is caught inside paintRollover, so the loop carries on.
                    Graphics g = getGraphics();
                    paintRollover(g);
                    // Graphics obtained through getGraphics must be disposed by the caller, unlike
                    // the one passed to paint.
                    if(g != null) g.dispose();
                    Thread.sleep(SleepSpeeds.sevenhundred);
                    repaint();
                    Thread.sleep(SleepSpeeds.sevenhundred);
                }
            }catch(InterruptedException ie){}
	}

}
