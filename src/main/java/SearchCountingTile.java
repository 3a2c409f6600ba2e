/*
 * A fixed-size canvas that draws a picture centred on a tile background and switches to a rollover
 * background while the mouse is over it. The constructor loads the three images through Toolkit
 * and registers a private listener. On enter, that listener paints the rollover straight onto the
 * canvas's Graphics; on exit, it requests an ordinary repaint.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class SearchCountingTile extends BufferedCanvas implements Runnable {

	public Image tilefoundation, tilerollover;
	Image tileimage, theoriginal;

	public String description;
	String graphicspath;
	
	/**
	 * These sizes are used both by setSize and for centring the picture.
	 */
	int TILEWIDTH = 170, TILEHEIGHT = 224;


		public SearchCountingTile(String image, String description) {
        graphicspath = DirectoryPaths.countingGraphicsPath;

		this.description = description;
		
		// load the tile images
		tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath+"CountingTile.gif");
        tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath+"RolloverCountingTile.gif");
        tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+image);
      
		theoriginal = tilefoundation;
		
		// resize the tile
		setSize(TILEWIDTH, TILEHEIGHT);
		addMouseListener(new SearchCountingTileListener(this));

        
		// set for visibility
		setVisible(true);
		}
	
		public void paint(Graphics g) {
	try {
			g.drawImage(tilefoundation,0,0,this);
			// Centres the picture. For example, a 100x80 picture is drawn at (35, 72), because
			// (170-100)/2 = 35 and (224-80)/2 = 72.
			g.drawImage(tileimage, (TILEWIDTH-tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2, this);
	} catch (NullPointerException e) {}
		}

		public void paintRollover(Graphics g) {
	try {
			g.drawImage(tilerollover,0,0,this);
			g.drawImage(tileimage, (TILEWIDTH-tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2, this);
			} catch (NullPointerException e) {}
		}	

	public void run() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {}
	}
    
    private static class SearchCountingTileListener extends MouseAdapter { 

   
    
    private final SearchCountingTile tile; 
    
    private SearchCountingTileListener(SearchCountingTile tile) 
        { 
            this.tile = tile;
        } 
    
    public void mouseEntered(MouseEvent e) 
        { 
            // getGraphics can return null; paintRollover then throws a NullPointerException that
            // it catches itself, so this check only protects dispose.
            Graphics g = tile.getGraphics();
            tile.paintRollover(g);
            if (g != null) g.dispose();
        } 
 
   

    public void mouseExited(MouseEvent e) 
        { 
            // Repainting runs paint(), which puts the normal background back.
            tile.repaint();
        } 
} 
}
