/*
 * Draws one selectable picture tile and, through static frame images, the frames of a tile sliding
 * across three deposit areas owned by AddOn.addon. The constructor loads the tile's own images
 * plus fourteen shared frame images. paint then either draws the tile itself when PAINTMETHOD is
 * 0, or for 1 to 14 paints one frame straight onto deposit1, deposit2 or deposit3 instead of onto
 * this canvas. Hover drawing is gated by the static allowrollover flag and AddOn.placingtile, and
 * the static aoit and notokaytoclick fields are read and written by other classes.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class AddOnImageTile extends BufferedCanvas implements Runnable
{
	/**
	 * Nominal tile size used both for setSize and for centring images; the frame methods use these
	 * same values in their centring sums even when drawing onto other components.
	 */
	int TILEWIDTH = 203;
	int TILEHEIGHT = 156;
	Image tilefoundation;

	Image ghosttilerollover;
	Image originalghost;

	Image tilerollover;

	Image tileimage;
	public String description;

	String graphicspath;
	boolean paintanimate;
	public MouseListener squeak;

	/**
	 * Holds the most recently constructed tile; each constructor call overwrites it.
	 */
	public static AddOnImageTile aoit;
	/**
	 * Selects what paint draws: 0 draws this tile, 1 to 14 pick one animation frame, and any other
	 * value draws nothing.
	 */
	public int PAINTMETHOD = 0;
	public static boolean allowrollover = true;
	/**
	 * Shared click lock read and set by the press handler in AddOnSkipTile, which sets it when it
	 * accepts a last-try click.
	 */
	public static boolean notokaytoclick = false;

	public AddOnImageTile(String image, String description)
	{
		graphicspath = DirectoryPaths.addOnPath;
		this.description = description;

		tilefoundation = GetImage.imager.getImage(graphicspath+"tilefoundation.gif");
		tilerollover = GetImage.imager.getImage(graphicspath+"tilerollover.gif");

		tileimage = GetImage.imager.getImage(graphicspath+image);

		setSize(TILEWIDTH, TILEHEIGHT);
		setVisible(true);

		paintanimate = false;
		aoit = this;

		// The frame images are static, so every construction reloads them and replaces the set
		// shared by all tiles.
		TOPa = 	GetImage.imager.getImage(graphicspath+"Frames/TOPTILEa.gif");
		TOPb =  GetImage.imager.getImage(graphicspath+"Frames/TOPTILEb.gif");
		TOPc =  GetImage.imager.getImage(graphicspath+"Frames/TOPTILEc.gif");
		TOPd =  GetImage.imager.getImage(graphicspath+"Frames/TOPTILEd.gif");
		TOPe =  GetImage.imager.getImage(graphicspath+"Frames/TOPTILEe.gif");

		MIDa = 	GetImage.imager.getImage(graphicspath+"Frames/MIDTILEa.gif");
		MIDb =  GetImage.imager.getImage(graphicspath+"Frames/MIDTILEb.gif");
		MIDc =  GetImage.imager.getImage(graphicspath+"Frames/MIDTILEc.gif");
		MIDd =  GetImage.imager.getImage(graphicspath+"Frames/MIDTILEd.gif");
		MIDe =  GetImage.imager.getImage(graphicspath+"Frames/MIDTILEe.gif");

		LOWa = 	GetImage.imager.getImage(graphicspath+"Frames/LOWTILEa.gif");
		LOWb =  GetImage.imager.getImage(graphicspath+"Frames/LOWTILEb.gif");
		LOWc =  GetImage.imager.getImage(graphicspath+"Frames/LOWTILEc.gif");
		LOWd =  GetImage.imager.getImage(graphicspath+"Frames/LOWTILEd.gif");
	}

	public AddOnImageTile()
	{
		// Builds a blank placeholder: the delegated constructor loads everything, then the
		// foundation is replaced by the empty-tile image and a second reference to that image is
		// kept in originalghost.
		this("","ghost tile");
		tilefoundation = GetImage.imager.getImage(graphicspath+"emptytile.gif");
		ghosttilerollover = GetImage.imager.getImage(graphicspath+"emptytileR.gif");
		originalghost = tilefoundation;
	}

	public void paint(Graphics g)
	{
		if (PAINTMETHOD == 0)
		{
			// A null tileimage makes getWidth throw; the catch then ends painting with only the
			// foundation drawn.
			try
			{
				g.drawImage(tilefoundation, 0, 0, this);
				// Centres tileimage in the 203 by 156 tile and lifts it 3 pixels; for a 100 by 80
				// image, x = (203-100)/2 = 51 and y = (156-80)/2 - 3 = 35.
				g.drawImage(tileimage, (TILEWIDTH-tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2 -3, this);

				// The hover layer is drawn over the normal one, and only while paintanimate is
				// set.
				if (paintanimate)
				{
					paintRollover(g);
				}
			}
			catch (NullPointerException npe){}
		}

		else
		{
			// The frame methods ignore g and fetch their own Graphics from a deposit component, so
			// they draw there and not on this canvas.
			switch(PAINTMETHOD)
			{
				case 1:	paintTopA();break;
				case 2:	paintTopB();break;
				case 3:	paintTopC();break;
				case 4:	paintTopD();break;
				case 5:	paintTopE();break;
				case 6:	paintMidA();break;
				case 7:	paintMidB();break;
				case 8:	paintMidC();break;
				case 9:	paintMidD();break;
				case 10: paintMidE();break;
				case 11:	paintLowA();break;
				case 12:	paintLowB();break;
				case 13:	paintLowC();break;
				case 14:	paintLowD();break;
			}
		}

	}

	static Image TOPa, TOPb, TOPc, TOPd, TOPe, MIDa, MIDb, MIDc, MIDd, MIDe, LOWa, LOWb, LOWc, LOWd;

	public void paintRollover(Graphics g)
	{
		try
		{
			// The hover image needs both the static allowrollover switch and AddOn not being in
			// tile placement.
			if (allowrollover && !AddOn.placingtile)
			{
				g.drawImage(tilerollover, 0, 0, this);
				g.drawImage(tileimage, (TILEWIDTH-tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2 -3, this);
			}
		}

		catch (NullPointerException npe){}
	}

	public void paintAnimation(Graphics g)
	{

	}



	public void paintTopA()
	{
		// Each frame method borrows a Graphics from its target component and disposes it after
		// drawing, so nothing is held between frames.
		Graphics g = AddOn.addon.deposit1.getGraphics();
		g.drawImage(TOPa, 0, 0, this);
		g.dispose();
	}

	public void paintTopB()
	{
		Graphics g = AddOn.addon.deposit1.getGraphics();
		g.drawImage(TOPb, 0, 0, this);
		new Debug2("this is top b");
		// Same centring as paint, then shifted right; the offset shrinks across frames B to E
		// (115, 65, 37, 20), so with a 100-pixel-wide image x goes 166, 116, 88, 71.
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +115, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 +6, this);
		g.dispose();
	}


	public void paintTopC()
	{
		Graphics g = AddOn.addon.deposit1.getGraphics();
		new Debug2("this is top b");

		g.drawImage(TOPc, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +65, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 +6, this);
		g.dispose();
	}

	public void paintTopD()
	{
		Graphics g = AddOn.addon.deposit1.getGraphics();
		g.drawImage(TOPd, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +37, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -1, this);
		g.dispose();
	}

	public void paintTopE()
	{
		Graphics g = AddOn.addon.deposit1.getGraphics();
		g.drawImage(TOPe, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +20, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -14, this);
		g.dispose();
	}




	public void paintMidA()
	{
		Graphics g = AddOn.addon.deposit2.getGraphics();
		g.drawImage(MIDa, 0, 0, this);
		g.dispose();
	}

	public void paintMidB()
	{
		Graphics g = AddOn.addon.deposit2.getGraphics();
		g.drawImage(MIDb, 0, 0, this);
		// Middle-row frames draw onto deposit2 with their own shrinking offsets (121, 65, 30, 15),
		// moving the tile left frame by frame.
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +121, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -10, this);
		g.dispose();
	}

	public void paintMidC()
	{
		Graphics g = AddOn.addon.deposit2.getGraphics();
		g.drawImage(MIDc, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +65, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -2, this);
		g.dispose();
	}

	public void paintMidD()
	{
		Graphics g = AddOn.addon.deposit2.getGraphics();
		g.drawImage(MIDd, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +30, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -0, this);
		g.dispose();

	}
	public void paintMidE()
	{
		Graphics g = AddOn.addon.deposit2.getGraphics();
		g.drawImage(MIDe, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +15, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -13, this);
		g.dispose();
	}


	public void paintLowA()
	{
		// Lower-row frames draw onto deposit3; frame A, like TopA and MidA, draws the frame image
		// without the tile.
		Graphics g = AddOn.addon.deposit3.getGraphics();
		g.drawImage(LOWa, 0, 0, this);
		g.dispose();
	}

	public void paintLowB()
	{
		Graphics g = AddOn.addon.deposit3.getGraphics();
		g.drawImage(LOWb, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +128, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -9, this);
		g.dispose();
	}

	public void paintLowC()
	{
		Graphics g = AddOn.addon.deposit3.getGraphics();
		g.drawImage(LOWc, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +50, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -20, this);
		g.dispose();

	}

	public void paintLowD()
	{
		Graphics g = AddOn.addon.deposit3.getGraphics();
		g.drawImage(LOWd, 0, 0, this);
		g.drawImage(AddOn.addon.toptileimage, (TILEWIDTH-AddOn.addon.toptileimage.getWidth(this))/2 +5, (TILEHEIGHT-AddOn.addon.toptileimage.getHeight(this))/2 -6, this);
		g.dispose();

	}


	/**
	 * Only pauses the calling thread for SleepSpeeds.onehundred milliseconds; an interrupt ends
	 * the pause early and is swallowed.
	 */
	public void run()
	{
		try
		{
			Thread.sleep(SleepSpeeds.onehundred);
		}

		catch (InterruptedException ie){}
	}


	/**
	 * Mouse and action listener whose enter, exit and press handlers do nothing; only
	 * actionPerformed acts, passing the command string to Debug.
	 */
	private class OddMouseListener extends MouseAdapter implements ActionListener
	{
		AddOnImageTile tile;

		public OddMouseListener(AddOnImageTile tile)
		{
			this.tile = tile;
		}

		public void mouseEntered(MouseEvent e){}
		public void mouseExited(MouseEvent e){}
		public void actionPerformed(ActionEvent ae)
		{
			new Debug(ae.getActionCommand());
		}
		public void mousePressed(MouseEvent ae)
		{

		}
	}




}
