/*
 * Shows a shuffled pack of eight picture tiles one at a time on a 391 by 320 canvas, and handles
 * the user either placing the shown tile onto a slot (clickOnStack) or binning it (clickOnSkip).
 * Both handlers share one queue, held in the parallel arrays randomorder and matchcheck and walked
 * by toppointer and currenttile; a wrong choice copies the tile to the slot at bottompointer for a
 * later pass. Wrong choices and correct bins start frame animations on their own threads, which
 * draw straight onto the canvas and then call showNextTile. showNextTile then keeps dealing tiles,
 * starts the guided PositionRemainingTiles stage, or grades the run from helptotal and starts
 * WaitAndLoadMainMenu.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseMotionAdapter;

/**
 * The Runnable contract is met by run(), which only sleeps; the animations and the closing
 * sequence use the inner Runnable classes instead.
 */
public class AddOnImageTileStack extends BufferedCanvas implements Runnable {
Image tilefoundation;
Image tilerollover;
Image tileoriginal;
/**
 * These frames are static but are assigned through this in the constructor, so every instance
 * shares them and the most recently built instance's images win.
 */
static Image tileUp1;
static Image tileUp2;
static Image tileUp3;
static Image tileUp4;
static Image tileDown1top;
static Image tileDown1base;
static Image tileDown2top;
static Image tileDown2base;
static Image tileDown3top;
static Image tileDown3base;
static Image tileDown4top;
static Image tileDown4base;
static Image tileBinA;
static Image tileBinB;
static Image tileBinC;
static Image tileBinD;
static Image tileBinE;
static Image tileBinD2;
static Image tileBinE2;
/**
 * Stack frames used by the paintStack methods, filled in by loadImagesForTilePlacing.
 */
static Image STACKa;
static Image STACKb;
static Image STACKc;
static Image STACKd;
static Image STACKe;
static Image STACKf;
static Image STACKg;
static Image STACKh;
static Image STACKi;
static Image STACKj;
static Image STACKk;
static Image STACKl;
static Image STACKm;
static Image STACKn;
static Image STACKo;
static Image STACKp;
static Image STACKq;
static Image STACKr;
/**
 * The tile image now on show; paint centres it on the foundation and showNextTile replaces it.
 */
Image tileimage;
Image lasttileimage;
public String description;
String graphicspath;
int TILEWIDTH = 391;
int TILEHEIGHT = 320;
String t1;
String t2;
String t3;
String d1;
String d2;
String d3;
String d4;
String d5;
/**
 * randomorder holds image file names in queue order, and matchcheck[i] says whether randomorder[i]
 * belongs on a slot (true) or in the bin (false).
 */
String[] randomorder;
String[] imagestrings;
String[] wrongtilesforplacing;
boolean matchcheck[];
/**
 * Index into randomorder of the tile on show; it moves forward only while toppointer is below
 * bottompointer, so it stops at the last queued entry.
 */
int currenttile = 0;
/**
 * Latest constructed instance, reached by the inner animation and positioning threads.
 */
public static AddOnImageTileStack aoitc;
/**
 * Count of tiles dealt with so far, right or wrong; showNextTile compares it with 8 and
 * toppointerlimit to decide the stage.
 */
private int toppointer;
/**
 * Next free slot at the back of the queue; it starts at 8, after the eight shuffled tiles, and
 * grows by one per wrong choice.
 */
private int bottompointer;
/**
 * Only ever cleared here, by JustRunandWait one second after setupWait starts it.
 */
static boolean waitabit = false;
static boolean waiting = false;
boolean playcorrect = true;
/**
 * Cleared when a click starts handling a tile and set again by the animation threads, so
 * showNextTile is not called twice for one click.
 */
boolean okayToShowTile = true;
/**
 * False while the bin animation runs, true again once it ends.
 */
static boolean rolloverwastebin = true;
boolean FinalPositioning = false;
boolean LASTTRYWRONG = false;
/**
 * Set by PositionRemainingTiles and briefly cleared around each automated click in PositionTiles.
 */
boolean lasttryclick = false;
/**
 * Snapshot of the tile being animated, because tileimage may be replaced by showNextTile while the
 * animation thread still draws it.
 */
static Image oldTileImage;
/**
 * Sleeps one second off the calling thread, then clears waitabit.
 */
private class JustRunandWait implements Runnable {
	public void run() {
		try {
			Thread.sleep(SleepSpeeds.onethousand);
			waitabit = false;
		} catch (InterruptedException ie) {}
	}
}
static Component c[];
static boolean okaytodrag;
/**
 * Wrong choices so far; 0 grades the run "a", 1 or 2 grades it "b", and more than 2 grades it "c".
 */
int helptotal;
/**
 * Tiles handled correctly, counting both slot placements and correct bins, so eight means the
 * whole pack is done.
 */
int numcorrect = 0;
/**
 * End of the second pass; it stays 8 until showNextTile sees toppointer reach exactly 8.
 */
int toppointerlimit = 8;

// constructor
public AddOnImageTileStack(String[] images,String description) {
	// The listener keeps a reference to this stack.
	addMouseMotionListener(new AddOnStackListener(this));


this.graphicspath = DirectoryPaths.addOnPath;
this.description = description;

// The frame paths below start with a slash, while loadImagesForTilePlacing appends "Frames/"
// without one, so the two sets of paths depend differently on how graphicspath ends.
this.tilefoundation = GetImage.imager.getImage(graphicspath+"stackoftiles.gif");
this.tileUp1 = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKa.gif");
this.tileUp2 = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKb.gif");
this.tileUp3 = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKc.gif");
this.tileUp4 = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKd.gif");
this.tileDown1top = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKeTOP.gif");
this.tileDown1base = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKeBASE.gif");
this.tileDown2top = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKfTOP.gif");
this.tileDown2base = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKfBASE.gif");
this.tileDown3top = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKgTOP.gif");
this.tileDown3base = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKgBASE.gif");
this.tileDown4top = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKhTOP.gif");
this.tileDown4base = GetImage.imager.getImage(graphicspath+"/Frames/BACKOFPACKhBASE.gif");
this.tileBinA = GetImage.imager.getImage(graphicspath+"/Frames/BINa.gif");
this.tileBinB = GetImage.imager.getImage(graphicspath+"/Frames/BINb.gif");
this.tileBinC = GetImage.imager.getImage(graphicspath+"/Frames/BINc.gif");
this.tileBinD = GetImage.imager.getImage(graphicspath+"/Frames/BINd.gif");
this.tileBinE = GetImage.imager.getImage(graphicspath+"/Frames/BINe.gif");
this.tileBinD2 = GetImage.imager.getImage(graphicspath+"/Frames/BINd2.gif");
this.tileBinE2 = GetImage.imager.getImage(graphicspath+"/Frames/BINe2.gif");

this.tilerollover = GetImage.imager.getImage(graphicspath+"stackoftilesR.gif");
// The plain foundation is kept so that it can be restored after tilerollover is shown.
this.tileoriginal = this.tilefoundation;
this.imagestrings = images;  // individual images for dropping and off tile
toppointer = 0;
bottompointer = 8;  // next free slot at the back of the queue
aoitc = this;

// The order matters: randomizeOrder must fill randomorder before the first tile is looked up at
// index currenttile, which is 0.
loadImagesForTilePlacing();
randomizeOrder();
this.tileimage = GetImage.imager.getImage(graphicspath+randomorder[currenttile]);

setSize(TILEWIDTH,TILEHEIGHT);
this.setVisible(true);


helptotal = 0; // counts wrong choices for feedback

}  // close constructor

/// ********* utility methods **********

public void randomizeOrder() {
// 24 slots hold the 8 shuffled tiles plus room for 16 tiles sent to the back of the queue;
// imagestrings must supply at least 8 names.
int arraysize = 24;
int numcards = 8;
randomorder = new String[arraysize];  // room for tiles sent to the back of the queue
matchcheck = new boolean[arraysize];
wrongtilesforplacing = new String[numcards];
// Marks which of the eight source images have already been placed in the shuffle.
boolean[] b = new boolean[arraysize];
for (int i=0;i<arraysize; i++) {
	b[i] = false;
}

int rand;
for (int i=0;i<numcards;i++) {
	rand = (int) (Math.random() * (numcards));  // images 0, 1 and 2 are the matching ones
	if (b[rand] == false) {  // so haven't already been picked
		b[rand] = true;
		randomorder[i] = imagestrings[rand];
		// The flag travels with the tile, so for example if imagestrings[2] lands at position 5
		// then matchcheck[5] is true.
		if (rand == 1 || rand == 2 || rand == 0) matchcheck[i] = true;
		else matchcheck[i] = false;
	}
	else {
		// A repeated pick is retried by redoing the same position, so the loop ends only once all
		// eight indices have been drawn.
		i--;
	}
}

// Only the first eight entries are logged, since the slots above 7 are empty until tiles are sent
// back.
new Debug("random order"+randomorder[0]+randomorder[1]+randomorder[2]+randomorder[3]+randomorder[4]+randomorder[5]+randomorder[6]+randomorder[7]);
new Debug ("match"+matchcheck[0]+matchcheck[1]+matchcheck[2]+matchcheck[3]+matchcheck[4]+matchcheck[5]+matchcheck[6]+matchcheck[7]);
}



/**
 * Any NullPointerException is swallowed, which covers tileimage being null after the third match
 * clears it, leaving just the foundation drawn.
 */
public void paint(Graphics g) {
try {
  g.drawImage(tilefoundation,0,0,this);
  // The tile is centred and then shifted 7 pixels down; a 200 by 150 tile, for example, lands at x
  // (391-200)/2 = 95 and y (320-150)/2+7 = 92.
  g.drawImage(tileimage,(TILEWIDTH-tileimage.getWidth(this))/2-0,(TILEHEIGHT-tileimage.getHeight(this))/2+7,this);
}
catch (NullPointerException npe) {
}
}  // close paint method

/**
 * Each paintStack method draws one stack frame through AddOn.addon.stack's own Graphics, outside
 * paint, so the next repaint of that component replaces it; the offsets after the centring move
 * the top tile to follow the frame.
 */
public void paintStackA() {
Graphics g = AddOn.addon.stack.getGraphics();
new Debug2(" value of STACKa is "+STACKa);
g.drawImage(STACKa,0,0,this);

		if (AddOn.addon.toptileimage != null) {
		g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-12,(320-AddOn.addon.toptileimage.getHeight(this))/2-13,this);
		}
g.dispose();
 }

public void paintStackB() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKb,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-43,(320-AddOn.addon.toptileimage.getHeight(this))/2-33,this);
	}
g.dispose();
 }

public void paintStackC() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKc,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-88,(320-AddOn.addon.toptileimage.getHeight(this))/2-60,this);
	}
g.dispose();
 }


public void paintStackD() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKd,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-132,(320-AddOn.addon.toptileimage.getHeight(this))/2-68,this);
	}
g.dispose();
 }

public void paintStackE() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKe,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-180,(320-AddOn.addon.toptileimage.getHeight(this))/2-75,this);
	}
g.dispose();
 }

public void paintStackF() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKf,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-237,(320-AddOn.addon.toptileimage.getHeight(this))/2-77,this);
	}
g.dispose();
}

/**
 * Frame G carries no tile, like frame N.
 */
public void paintStackG() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKg,0,0,this);
	// no tile image onto stack here
g.dispose();
 }

public void paintStackH() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKh,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-7,(320-AddOn.addon.toptileimage.getHeight(this))/2+12,this);
	}
g.dispose();
 }

public void paintStackI() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKi,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-34,(320-AddOn.addon.toptileimage.getHeight(this))/2+33,this);
	}
g.dispose();
 }

public void paintStackJ() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKj,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-76,(320-AddOn.addon.toptileimage.getHeight(this))/2+50,this);
	}
g.dispose();
 }

public void paintStackK() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKk,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-130,(320-AddOn.addon.toptileimage.getHeight(this))/2+70,this);
	}
g.dispose();
 }

public void paintStackL() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKl,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-185,(320-AddOn.addon.toptileimage.getHeight(this))/2+75,this);
	}
g.dispose();
 }

public void paintStackM() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKm,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-238,(320-AddOn.addon.toptileimage.getHeight(this))/2+78,this);
	}
g.dispose();
 }

public void paintStackN() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKn,0,0,this);
	// no tile image onto stack here
g.dispose();
 }

public void paintStackO() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKo,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-10,(320-AddOn.addon.toptileimage.getHeight(this))/2+20,this);
	}
g.dispose();
 }

public void paintStackP() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKp,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-23,(320-AddOn.addon.toptileimage.getHeight(this))/2+58,this);
	}
g.dispose();
 }

public void paintStackQ() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKq,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-37,(320-AddOn.addon.toptileimage.getHeight(this))/2+128,this);
	}
g.dispose();
 }

public void paintStackR() {
Graphics g = AddOn.addon.stack.getGraphics();
g.drawImage(STACKr,0,0,this);
	if (AddOn.addon.toptileimage != null) {
	g.drawImage(AddOn.addon.toptileimage,(391-AddOn.addon.toptileimage.getWidth(this))/2-54,(320-AddOn.addon.toptileimage.getHeight(this))/2+183,this);
	}
g.dispose();
}


/**
 * The paintUp frames draw the old tile 9, 38, 67 and then 94 pixels above centre over the matching
 * back-of-pack frame, so the tile appears to lift off.
 */
public void paintUp1(Graphics g) {
g.drawImage(tileUp1,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+11,(TILEHEIGHT-oldTileImage.getHeight(this))/2-9,this);
}

public void paintUp2(Graphics g) {
g.drawImage(tileUp2,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+11,(TILEHEIGHT-oldTileImage.getHeight(this))/2-38,this);
}

public void paintUp3(Graphics g) {
g.drawImage(tileUp3,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+11,(TILEHEIGHT-oldTileImage.getHeight(this))/2-67,this);
}

public void paintUp4(Graphics g) {
g.drawImage(tileUp4,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+11,(TILEHEIGHT-oldTileImage.getHeight(this))/2-94,this);
}

/**
 * The base is drawn after the tile at y 96, so its lower part covers the tile and it appears to
 * slide behind the pack; the tile moves from 94 above centre in Down1 to 3 above centre in Down4.
 */
public void paintDown1(Graphics g) {
g.drawImage(tileDown1top,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2-17,(TILEHEIGHT-oldTileImage.getHeight(this))/2-94,this);
g.drawImage(tileDown1base,0,96,this);
}

public void paintDown2(Graphics g) {
g.drawImage(tileDown2top,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2-17,(TILEHEIGHT-oldTileImage.getHeight(this))/2-68,this);
g.drawImage(tileDown2base,0,96,this);
}

public void paintDown3(Graphics g) {
g.drawImage(tileDown3top,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2-17,(TILEHEIGHT-oldTileImage.getHeight(this))/2-35,this);
g.drawImage(tileDown3base,0,96,this);
}

public void paintDown4(Graphics g) {
g.drawImage(tileDown4top,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2-17,(TILEHEIGHT-oldTileImage.getHeight(this))/2-3,this);
g.drawImage(tileDown4base,0,96,this);
}

/**
 * The bin frames draw the old tile at 17, 55, 92, 128 and 172 pixels below centre, so it drops
 * towards the bin.
 */
public void paintBinA(Graphics g) {
g.drawImage(tileBinA,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+7,(TILEHEIGHT-oldTileImage.getHeight(this))/2+17,this);
}

public void paintBinB(Graphics g) {
g.drawImage(tileBinB,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+7,(TILEHEIGHT-oldTileImage.getHeight(this))/2+55,this);
}

public void paintBinC(Graphics g) {
g.drawImage(tileBinC,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+7,(TILEHEIGHT-oldTileImage.getHeight(this))/2+92,this);
}

public void paintBinD(Graphics g) {
g.drawImage(tileBinD,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+7,(TILEHEIGHT-oldTileImage.getHeight(this))/2+128,this);
}


public void paintBinE(Graphics g) {
g.drawImage(tileBinE,0,0,this);
g.drawImage(oldTileImage,(TILEWIDTH-oldTileImage.getWidth(this))/2+7,(TILEHEIGHT-oldTileImage.getHeight(this))/2+172,this);
}


public void paintRollover(Graphics g)
 {

  }  // close paintRollover method


public void paintAnimation(Graphics g)
 {

  }  // closing paintAnimation method







/**
 * Sleeps 100 ms and does nothing else.
 */
public void run() {
try {
	Thread.sleep(SleepSpeeds.onehundred);
	
		}
catch (InterruptedException ie) { }
}



/**
 * Returns at once; the one-second wait runs on the new thread.
 */
public void setupWait() {
	Thread jrw = new Thread (new JustRunandWait());
	jrw.start();
}

public void clickOnStack() {

	// A finished activity ignores further clicks.
	if (AddOn.matchesmade == 3) return;
	setupWait();
	
	
	
// A true flag means this tile belongs on a slot, so clicking the stack is the correct choice.
if (matchcheck[currenttile]) {
  AddOn.addon.addMatchTile(randomorder[currenttile]);
 
 toppointer ++;
 new Debug("correctly positioned on tile");
 numcorrect++;
 // Each pictureplaced entry that is true marks its drop tile as filled; when the third is set the
 // shown tile is cleared and repainted, so paint shows the bare foundation.
 if (AddOn.pictureplaced[0]) AddOnDropImageTile.tile1filled = true;
 if (AddOn.pictureplaced[1])
 	{
	 AddOnDropImageTile.tile2filled = true;
	 if (ColCardsSound.playing) ColCardsSound.soundengine.killQueue();
 	}
	if (AddOn.pictureplaced[2]) 
	{
		AddOnDropImageTile.tile3filled = true;
		tileimage = null;
	 repaint();
	 if (ColCardsSound.playing) ColCardsSound.soundengine.killQueue();
	}
	if (ColCardsSound.playing) ColCardsSound.soundengine.killQueue();
	
 	
// Which correct sound plays depends on AddOn.matchesmade at this point, from 0 through 2.
if (AddOn.matchesmade == 0 && playcorrect == true)AddOnSound.addonsound.playFirstCorrectPos();
if (AddOn.matchesmade == 1 && playcorrect == true)AddOnSound.addonsound.playSecondCorrectPos();
if (AddOn.matchesmade == 2 && playcorrect == true)AddOnSound.addonsound.playThirdCorrectPos();

// This branch starts no animation, so okayToShowTile stays false and the showNextTile call at the
// end of this method is skipped.
oldTileImage = tileimage;
okayToShowTile = false;


}

else {
	// The tile is copied to the back; for example, a wrong click on the first tile with
	// bottompointer 8 stores it at slot 8, and bottompointer becomes 9 and toppointer 1.
	randomorder[(bottompointer)] = randomorder[currenttile];
	matchcheck[(bottompointer)] = matchcheck[currenttile];
	bottompointer++;
	toppointer++;
	helptotal++;
	new Debug("incorrectly clicked tile, bottom pointer now "+bottompointer);
		if (ColCardsSound.playing){
			}
		else {
			// Below 8 the first pass is still running and the first-wrong sound plays; from 8 on
			// it is the second pass.
			if (toppointer < 8 && playcorrect == true) {
				AddOnSound.addonsound.playFirstWrong();
				new Debug ("first wrong");
			}
			if (toppointer > 7 && playcorrect == true)  {
				new Debug ("second wrong");
				AddOnSound.addonsound.playSecondWrong();
			}
		}
	oldTileImage = tileimage;
	okayToShowTile = false;
	Thread t = new Thread (new TileToBackOfQueue());
 	t.start();

}  // end of else
// Keeps currenttile equal to toppointer while queued tiles remain.
if (toppointer < bottompointer) currenttile++;
// Otherwise the closing showNextTile runs only if another thread has set okayToShowTile back to
// true, since both branches above cleared it.
if (AddOn.matchesmade == 3) {
    AddOn.addon.topright.remove(AddOn.addon.stack);
	new Debug("end of module");
	new Debug ("helptotal "+helptotal);
	String L1;
	L1 = "0";
	// Later tests override earlier ones: helptotal 3, for example, first gives "b" and then "c".
	if (helptotal == 0) L1 = "a";
	if (helptotal > 0) L1 = "b";
	if (helptotal > 2) L1 = "c";
	UserRecord.ur.setAddOnLevels(L1);
	Thread t = new Thread (new WaitAndLoadMainMenu());
	t.start();
	
}	
else if (okayToShowTile == true) showNextTile();

}  // closing ClickOnStack method


/**
 * Plays the four lift frames and the four tuck-under frames 100 ms apart, waits 500 ms, then
 * allows and shows the next tile.
 */
private class TileToBackOfQueue implements Runnable  {

	public void run() {
		try {
			Thread.sleep(SleepSpeeds.onehundred);
			Graphics g = getGraphics();
			AddOnImageTileStack.aoitc.paintUp1(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.onehundred);
			g = getGraphics();
			AddOnImageTileStack.aoitc.paintUp2(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.onehundred);
			g = getGraphics();
			AddOnImageTileStack.aoitc.paintUp3(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.onehundred);
			g = getGraphics();
			AddOnImageTileStack.aoitc.paintUp4(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.onehundred);
			g = getGraphics();
			AddOnImageTileStack.aoitc.paintDown1(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.onehundred);
			g = getGraphics();
			AddOnImageTileStack.aoitc.paintDown2(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.onehundred);
			g = getGraphics();
			AddOnImageTileStack.aoitc.paintDown3(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.onehundred);
			g = getGraphics();
			AddOnImageTileStack.aoitc.paintDown4(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.fivehundred);
			// The flag must be true before showNextTile, because the click handlers read it to
			// decide whether to show the next tile themselves.
			okayToShowTile = true;
			showNextTile();
		}
		catch (InterruptedException ie)  {
		}
	}
}

/**
 * Blocks selection through AddOn.allowselection for the whole drop, plays five bin frames 200 ms
 * apart, and lets the skip tile draw its own last two frames.
 */
private class TileToBin implements Runnable {
	
	public void run() {
		try {
			AddOn.allowselection = false;
			rolloverwastebin = false;
			Thread.sleep(SleepSpeeds.twohundred);
			Graphics g = getGraphics();
			AddOn.addon.stack.paintBinA(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.twohundred);
			g = getGraphics();
			AddOn.addon.stack.paintBinB(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.twohundred);
			AddOn.allowselection = false;
			g = getGraphics();
			AddOn.addon.stack.paintBinC(g);
			g.dispose();
			Thread.sleep(SleepSpeeds.twohundred);
			g = getGraphics();
			AddOn.addon.stack.paintBinD(g);
			g.dispose();
			// The skip tile's D2 and E2 frames are drawn straight after this canvas's matching
			// frames, so the two components animate together.
			AddOn.addon.skiptile.paintBinD2();
			Thread.sleep(SleepSpeeds.twohundred);
			g = getGraphics();
			AddOn.addon.stack.paintBinE(g);
			g.dispose();
			AddOn.addon.skiptile.paintBinE2();
			Thread.sleep(SleepSpeeds.fivehundred);
			okayToShowTile = true;
			rolloverwastebin = true;
			showNextTile();
			// Selection is allowed again only after the next tile has been set up.
			AddOn.allowselection = true;
			AddOn.addon.skiptile.repaint();
		}
		catch (InterruptedException ie)  {
		}
	}
}

/**
 * Every branch loads randomorder[currenttile]; what differs is the stage bookkeeping.
 */
public void showNextTile() {

	if (toppointer < 8) {
		// This uses the default Toolkit, not GetImage.imager as the constructor does, and repaint
		// then redraws the tile through paint.
		tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+""+randomorder[currenttile]);
	 	repaint();
	}
	else if (toppointer == 8) {
		// The second pass covers only the tiles not yet solved: with numcorrect 5, for example,
		// the limit becomes 8 + 3 = 11.
		toppointerlimit = 8+ (8 - numcorrect);
		// after the first pass, allow one more pass over the tiles still unsolved
		tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+""+randomorder[currenttile]);
	 	repaint();
		
		
	}
	
	else if (toppointer < toppointerlimit) {
		tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+""+randomorder[currenttile]);
	 	repaint();
	}
	else if (toppointer >= toppointerlimit) {  
		tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+""+randomorder[currenttile]);
		repaint();
		new Debug("THIS IS WHERE TO ANIMATE THE SHOWING!");
		// Unsolved tiles remain, so the guided stage starts; otherwise the run is graded and the
		// menu is loaded.
		if (numcorrect < 8 && AddOn.matchesmade!=3)
		{
			// position remaining tiles
			FinalPositioning = true;
			new PositionRemainingTiles();
			
			
			
		}
		else 
		{
			playcorrect = true;// go onto end of activity routine
			String L1;
			L1 = "0";
			if (helptotal == 0) L1 = "a";
			if (helptotal > 0) L1 = "b";
			if (helptotal > 2) L1 = "c";
			UserRecord.ur.setAddOnLevels(L1);
			Thread t = new Thread (new WaitAndLoadMainMenu());
			t.start();
		
		}
		
	}  // close else
	// The tile just chosen is published for the paintStack methods, which draw
	// AddOn.addon.toptileimage.
	AddOn.addon.toptileimage = tileimage;
}  // close showNextTile method


/**
 * Building one only logs and sets lasttryclick.
 */
private class PositionRemainingTiles {

public PositionRemainingTiles() {
	new Debug2("in position remaining tiles class");
	lasttryclick = true;
 }	// close constructor to class
}

/**
 * Returns at once; the guided move runs on its own thread.
 */
public void doPositionTiles() {
	Thread thr = new Thread (new PositionTiles());
	thr.start();
	
}

private class PositionTiles implements Runnable {

public void run() {
	try {
	GeneralSound.gensound.playDoOneTogether();
	Thread.sleep(SleepSpeeds.threethousand);
	new Debug2("**** POSITIONING TILE *****");
	
		// After a prompt and a 3 s pause, the mouse bot is moved to the slot for the next match (y
		// 85, 242 or 400 for matchesmade 0 to 2) or to the bin at 608,382, and then the matching
		// click handler is called.
		if (AddOnImageTileStack.this.matchcheck[AddOnImageTileStack.this.currenttile]) {	
		// move the mouse bot over the next free tile, then click the stack
		if (AddOn.matchesmade == 0) new MobileMouseBot (303,85,600,200);
		if (AddOn.matchesmade == 1) new MobileMouseBot (303,242,600,200);
		if (AddOn.matchesmade == 2) new MobileMouseBot (303,400,600,200);
		Thread.sleep(SleepSpeeds.fivethousand);
		// lasttryclick is false only during the automated click and is set back to true a second
		// later, after the cursor is restored.
		AddOnImageTileStack.aoitc.lasttryclick = false;
		clickOnStack();
		Thread.sleep(SleepSpeeds.onethousand);
		ModuleHolderApplet.f.setCursor(ModuleHolderApplet.original);
		AddOnImageTileStack.aoitc.lasttryclick = true;
		}
		else {
		new MobileMouseBot (608,382,600,210);
		Thread.sleep(SleepSpeeds.threethousand);
		AddOnImageTileStack.aoitc.lasttryclick = false;
		clickOnSkip();
		Thread.sleep(SleepSpeeds.onethousand);
		ModuleHolderApplet.f.setCursor(ModuleHolderApplet.original);
		AddOnImageTileStack.aoitc.lasttryclick = true;
		
		}
	
	
	}
	
		catch (InterruptedException ie) { }
}
}
	
/**
 * Same closing sequence as at the end of the activity, without grading.
 */
public void loadMainMenu() {
	Thread t = new Thread (new WaitAndLoadMainMenu());
	t.start();
}


private class WaitAndLoadMainMenu implements Runnable {

public void run() {
try {
Thread.sleep(SleepSpeeds.fivehundred);

 // A run with no wrong choices also gets a blank screen and a reward movie before the main menu;
 // otherwise only the finished sound plays before the menu loads.
 if (helptotal == 0) {
	 GeneralSound.gensound.playRandomFinishedAllRight();
	 Thread.sleep(SleepSpeeds.threethousand);
	 ModuleHolderApplet.bigApp.loadBlankScreen();
	 new RunDirectorMovies("reward");  // call for a reward
	 ModuleHolderApplet.bigApp.loadMainMenu();
 }
 else {
	 GeneralSound.gensound.playRandomFinishedActivity();
	 Thread.sleep(SleepSpeeds.threethousand);
	ModuleHolderApplet.bigApp.loadMainMenu();
 }

 
}
	catch (InterruptedException ie) { }
} 
}


/**
 * Mirrors clickOnStack with the roles swapped: binning is right exactly when matchcheck is false.
 */
public void clickOnSkip() {
	if (AddOn.matchesmade == 3) return;
	
	setupWait();
	
	
	
	
		// A correct bin still counts toward numcorrect, and it also sets AddOn.helpneeded and
		// raises AddOn.helpamount.
		if (matchcheck[currenttile] == false) {
 		toppointer ++;
		numcorrect++;
		AddOn.helpneeded = true;
		AddOn.helpamount++;
		if (ColCardsSound.playing == false && playcorrect == true)AddOnSound.addonsound.playCorrectlyBinned();
		oldTileImage = tileimage;
		okayToShowTile = false;
		Thread t = new Thread (new TileToBin());
 		t.start();
		
	}	
	else {
   	// A matching tile was binned, so it is requeued at bottompointer and counted in helptotal, as
   	// a wrong stack click is.
   	randomorder[(bottompointer)] = randomorder[currenttile];
   	matchcheck[(bottompointer)] = matchcheck[currenttile];
   	helptotal++;
   	bottompointer++;
		toppointer ++;
		new Debug("this wasn't for the bin, back of pack");
 		if (ColCardsSound.playing == false){
			if (toppointer < 8) AddOnSound.addonsound.playFirstWrong();
			else AddOnSound.addonsound.playSecondWrong(); 
		}
		oldTileImage = tileimage;
		okayToShowTile = false;
		Thread t = new Thread (new TileToBackOfQueue());
 		t.start();
	} // close else
		
	if (toppointer < bottompointer) currenttile++;  // put here so that one gets shown for sure
   // Both branches cleared okayToShowTile and started an animation whose thread calls
   // showNextTile, so this call runs only if the flag was set again in the meantime.
   if (okayToShowTile == true) showNextTile();

}  // close clickOnSkip method



/**
 * Loads the 18 stack frames, A to R, into the shared static fields.
 */
private void loadImagesForTilePlacing() {
	// These paths are appended as "Frames/..." with no leading slash, unlike the
	// constructor's frame paths.
	STACKa = GetImage.imager.getImage(graphicspath+"Frames/STACKa.gif");
	STACKb = GetImage.imager.getImage(graphicspath+"Frames/STACKb.gif");
	STACKc = GetImage.imager.getImage(graphicspath+"Frames/STACKc.gif");
	STACKd = GetImage.imager.getImage(graphicspath+"Frames/STACKd.gif");
	STACKe = GetImage.imager.getImage(graphicspath+"Frames/STACKe.gif");
	STACKf = GetImage.imager.getImage(graphicspath+"Frames/STACKf.gif");
	STACKg = GetImage.imager.getImage(graphicspath+"Frames/STACKg.gif");
	STACKh = GetImage.imager.getImage(graphicspath+"Frames/STACKh.gif");
	STACKi = GetImage.imager.getImage(graphicspath+"Frames/STACKi.gif");
	STACKj = GetImage.imager.getImage(graphicspath+"Frames/STACKj.gif");
	STACKk = GetImage.imager.getImage(graphicspath+"Frames/STACKk.gif");
	STACKl = GetImage.imager.getImage(graphicspath+"Frames/STACKl.gif");
	STACKm = GetImage.imager.getImage(graphicspath+"Frames/STACKm.gif");
	STACKn = GetImage.imager.getImage(graphicspath+"Frames/STACKn.gif");
	STACKo = GetImage.imager.getImage(graphicspath+"Frames/STACKo.gif");
	STACKp = GetImage.imager.getImage(graphicspath+"Frames/STACKp.gif");
	STACKq = GetImage.imager.getImage(graphicspath+"Frames/STACKq.gif");
	STACKr = GetImage.imager.getImage(graphicspath+"Frames/STACKr.gif");
	

}

/**
 * Holds the stack it was registered on.
 */
private class AddOnStackListener extends MouseMotionAdapter {
	AddOnImageTileStack tile;

	public AddOnStackListener(AddOnImageTileStack tile) {
		super();
		this.tile = tile;
	}

}  // close nested Mouse Listener class

}  // close class
