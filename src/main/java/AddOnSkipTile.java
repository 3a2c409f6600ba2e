/*
 * Turns the picture tile into a wider waste-bin control: it shows a skip image at a fixed offset,
 * swaps in a hover image when the tile stack allows it, and draws a tile dropping into the bin as
 * seven BIN frames plus two extra frames onto AddOn.addon.skiptile. A press is routed by static
 * state shared with AddOnImageTile, AddOnImageTileStack and AddOn: a click lock, a last-try flag,
 * a per-tile match record and a waitabit guard decide between calling clickOnSkip and
 * doPositionTiles.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class AddOnSkipTile extends AddOnImageTile

{

	static Image bintile1, bintile2;
	public Image skip, skipR;

	public AddOnSkipTile(String image)
	{
		// The superclass loads its frame images and sets tileimage from the argument; this
		// constructor then resizes the canvas and loads the bin frames.
		super(image,"");
		skippy = this;

		// These locals only feed setSize; the inherited TILEWIDTH and TILEHEIGHT fields stay at
		// 203 and 156.
		int TILEWIDTH = 391;
		int TILEHEIGHT = 178;
		addMouseListener(new AddOnSkipTile.AddOnSkipListener(this));
		skip = GetImage.imager.getImage(graphicspath+"skip.gif");
		skipR = GetImage.imager.getImage(graphicspath+"skipR.gif");
		setSize(TILEWIDTH, TILEHEIGHT);

		tileimage2 = GetImage.imager.getImage(graphicspath+"Frames/BINd2.gif");
		tileimage3 = GetImage.imager.getImage(graphicspath+"Frames/BINe2.gif");


		BINa = 	GetImage.imager.getImage(graphicspath+"Frames/WASTEBINa.gif");
		BINb =  GetImage.imager.getImage(graphicspath+"Frames/WASTEBINb.gif");
		BINc =  GetImage.imager.getImage(graphicspath+"Frames/WASTEBINc.gif");
		BINd =  GetImage.imager.getImage(graphicspath+"Frames/WASTEBINd.gif");
		BINe =  GetImage.imager.getImage(graphicspath+"Frames/WASTEBINe.gif");
		BINf =  GetImage.imager.getImage(graphicspath+"Frames/WASTEBINf.gif");
		BINg =  GetImage.imager.getImage(graphicspath+"Frames/WASTEBINg.gif");




	}

	public static AddOnSkipTile skippy;
	public void paint(Graphics g)
	{
		// Only tileimage is drawn, 127 pixels from the left; the hover listener changes what
		// appears by replacing tileimage with skip or skipR.
		g.drawImage(tileimage, 127, 0, this);
	}


	static Image tileimage2, tileimage3;
	public void paintBinD2()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(tileimage2, 0, 0, this);
		// Uses the stack's oldTileImage rather than toptileimage, centred in the 391 by 178 area
		// and raised 120 pixels; paintBinE2 raises it only 80.
		g.drawImage(AddOnImageTileStack.oldTileImage, (391-AddOnImageTileStack.oldTileImage.getWidth(this))/2 +7, (178-AddOnImageTileStack.oldTileImage.getHeight(this))/2 -120, this);
		g.dispose();
	}

	public void paintBinE2()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(tileimage3, 0, 0, this);
		g.drawImage(AddOnImageTileStack.oldTileImage, (391-AddOnImageTileStack.oldTileImage.getWidth(this))/2 +7, (178-AddOnImageTileStack.oldTileImage.getHeight(this))/2 -80, this);
		g.dispose();
	}


	static Image BINa, BINb, BINc, BINd, BINe, BINf, BINg;
	public void paintBinA()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(BINa, 0, 0, this);
		// Frames A to F draw only the bin frame when toptileimage is null.
		if (AddOn.addon.toptileimage != null)
		{
			// The offsets move the tile left and down across frames (x from -26 to -233, y from
			// -123 up to -5, then -11); for a 100 by 80 image, frame A gives x = 145 - 26 = 119
			// and y = 49 - 123 = -74, so it starts above the area.
			g.drawImage(AddOn.addon.toptileimage, (391-AddOn.addon.toptileimage.getWidth(this))/2 -26, (178-AddOn.addon.toptileimage.getHeight(this))/2 -123, this);
		}
		g.dispose();
	}

	public void paintBinB()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(BINb, 0, 0, this);
		if (AddOn.addon.toptileimage != null)
		{
			g.drawImage(AddOn.addon.toptileimage, (391-AddOn.addon.toptileimage.getWidth(this))/2 -43, (178-AddOn.addon.toptileimage.getHeight(this))/2 -63, this);
		}
		g.dispose();
	}

	public void paintBinC()
	{
		new Debug2("********");

		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(BINc, 0, 0, this);
		if (AddOn.addon.toptileimage != null)
		{
			g.drawImage(AddOn.addon.toptileimage, (391-AddOn.addon.toptileimage.getWidth(this))/2 -75, (178-AddOn.addon.toptileimage.getHeight(this))/2 -23, this);
		}
		g.dispose();
	}

	public void paintBinD()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(BINd, 0, 0, this);
		if (AddOn.addon.toptileimage != null)
		{
			g.drawImage(AddOn.addon.toptileimage, (391-AddOn.addon.toptileimage.getWidth(this))/2 -126, (178-AddOn.addon.toptileimage.getHeight(this))/2 -10, this);
		}
		g.dispose();
	}

	public void paintBinE()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(BINe, 0, 0, this);
		if (AddOn.addon.toptileimage != null)
		{
			g.drawImage(AddOn.addon.toptileimage, (391-AddOn.addon.toptileimage.getWidth(this))/2 -178, (178-AddOn.addon.toptileimage.getHeight(this))/2 -5, this);
		}
		g.dispose();
	}

	public void paintBinF()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(BINf, 0, 0, this);
		if (AddOn.addon.toptileimage != null)
		{
			g.drawImage(AddOn.addon.toptileimage, (391-AddOn.addon.toptileimage.getWidth(this))/2 -233, (178-AddOn.addon.toptileimage.getHeight(this))/2 -11, this);
		}
		g.dispose();
	}

	public void paintBinG()
	{
		Graphics g = AddOn.addon.skiptile.getGraphics();
		g.drawImage(BINg, 0, 0, this);
		// The last frame shows the bin alone.
		g.dispose();
	}



	private static class AddOnSkipListener extends MouseAdapter implements ActionListener
	{
		private AddOnSkipListener(AddOnSkipTile skipTile)
		{
			this.skipTile = skipTile;
		}

		private final AddOnSkipTile skipTile;
		public void actionPerformed(ActionEvent ae)
		{
			new Debug(ae.getActionCommand());
		}

		public void mouseEntered(MouseEvent e)
		{
			// Hover swaps only happen while AddOn allows selection and the stack has enabled
			// waste-bin rollover; otherwise the image stays as it is.
			if (AddOn.allowselection && AddOnImageTileStack.rolloverwastebin)
			{
				skipTile.tileimage = skipTile.skipR;
				skipTile.repaint();
			}
		}

		public void mouseExited(MouseEvent e)
		{
			if (AddOn.allowselection && AddOnImageTileStack.rolloverwastebin)
			{
				skipTile.tileimage = skipTile.skip;
				skipTile.repaint();
			}
		}

		public void mousePressed(MouseEvent e)
		{
			// A press while the shared lock is set is dropped entirely.
			if (AddOnImageTile.notokaytoclick)
			{
				new Debug2("quitting");

				return;
			}

			else

			if (AddOnImageTileStack.aoitc.lasttryclick)
			{
				new Debug2("***** addon skip tile mouse pressed*****");
				// Setting the lock before the Waiter thread starts makes later presses return
				// early while it stays set.
				AddOnImageTile.notokaytoclick = true;

				Thread t = new Thread(new Waiter());
				t.start();

				// On the last try, a current tile marked as not matching sets playcorrect and goes
				// ahead with the skip; a matching tile clears playcorrect and repositions the
				// tiles instead.
				if (!AddOnImageTileStack.aoitc.matchcheck[AddOnImageTileStack.aoitc.currenttile])
				{
					AddOnImageTileStack.aoitc.playcorrect = true;
					AddOnImageTileStack.aoitc.clickOnSkip();
					AddOnImageTileStack.waitabit = true;
				}

				else
				{
					AddOnImageTileStack.aoitc.playcorrect = false;
					AddOnImageTileStack.aoitc.doPositionTiles();
				}

			}

			else

			{
				new Debug("clicked");

				// Outside the last try, a press is accepted only when waitabit is not set and
				// selection is allowed; accepting sets waitabit, so repeat presses are ignored
				// while it stays set.
				if (AddOnImageTileStack.waitabit != true)
				{
					if (AddOn.allowselection)
					{
						AddOnImageTileStack.aoitc.clickOnSkip();
						AddOnImageTileStack.waitabit = true;
						new Debug("accepting click");
					}
				}

				else
				{
					new Debug("ignoring click");
				}
			}
		}
	}
}
