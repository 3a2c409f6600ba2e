/*
 * A 170 by 224 picture card: a shared background image with the given picture drawn centred on
 * top, switching to a rollover background while the pointer is over it. The listener draws the
 * rollover straight onto the component's Graphics on entry and repaints to restore the normal look
 * on exit.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CountingTile extends BufferedCanvas
    implements Runnable
{
    private static class CountingTileListener extends MouseAdapter
    {

        private final CountingTile owner;

        private CountingTileListener(CountingTile owner)
        {
            this.owner = owner;
        }

        public void mouseEntered(MouseEvent e)
        {
            // getGraphics may return null; paintRollover catches the resulting
            // NullPointerException.
            Graphics g = owner.getGraphics();
            owner.paintRollover(g);
            if (g != null) g.dispose();
        }

        public void mouseExited(MouseEvent e)
        {
            owner.repaint();
        }
    }


    public Image tilefoundation;
    public Image tilerollover;
    Image tileimage;
    Image theoriginal;
    public String description;
    String graphicspath;
    int TILEWIDTH;
    int TILEHEIGHT;

    public CountingTile(String image, String description)
    {
        TILEWIDTH = 170;
        TILEHEIGHT = 224;
        graphicspath = DirectoryPaths.countingGraphicsPath;
        this.description = description;
        tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath + "CountingTile.gif");
        tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath + "RolloverCountingTile.gif");
        tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath + image);
        theoriginal = tilefoundation;
        setSize(TILEWIDTH, TILEHEIGHT);
        addMouseListener(new CountingTileListener(this));
        setVisible(true);
    }

    public void paint(Graphics g)
    {
        try
        {
            g.drawImage(tilefoundation, 0, 0, this);
            // Centred by halving the spare space, so a 100 by 80 picture sits at (35, 72). While
            // the size is still unknown, getWidth and getHeight return -1, which gives (85, 112).
            g.drawImage(tileimage, (TILEWIDTH - tileimage.getWidth(this)) / 2, (TILEHEIGHT - tileimage.getHeight(this)) / 2, this);
        }
        catch(NullPointerException npe) { }
    }

    public void paintRollover(Graphics g)
    {
        try
        {
            // Unlike the number tile, the rollover is drawn with no screen or selection check.
            g.drawImage(tilerollover, 0, 0, this);
            g.drawImage(tileimage, (TILEWIDTH - tileimage.getWidth(this)) / 2, (TILEHEIGHT - tileimage.getHeight(this)) / 2, this);
        }
        catch(NullPointerException npe) { }
    }

    public void run()
    {
        try
        {
            Thread.sleep(100);
        }
        catch(InterruptedException ie) { }
    }

}
