/*
 * Draws one selectable picture tile of the odd-one-out screen and turns presses on it into
 * answers. The constructor loads a background, a rollover background, the picture and two arrow
 * images from DirectoryPaths.oddOneOutPath, and registers an OddMouseListener on the tile. paint
 * draws the background with the picture centred on it, and the listener redraws the tile with the
 * rollover background on entry and with the plain one on exit. Presses are judged against
 * OddOneOut's shared static state (allowselection, oddcategory, oddscreen.chances), which they
 * also update. An action event is forwarded to that listener as a press.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class OddOneOutImageTile extends BufferedCanvas implements Runnable {
  /**
   * tileimage is loaded from the constructor's image argument joined to graphicspath.
   */
  Image tilefoundation, tilerollover, tileimage;
  public String description;
  String graphicspath;
  /**
   * Fixed tile size in pixels; the constructor sizes the component to it and every paint method
   * centres the picture within it.
   */
  int TILEWIDTH = 266;
  int TILEHEIGHT = 240;

  Image animate;
  Image animate2;
  Image offImage;
  Graphics offGrfx;

  /**
   * Once paintAnimation sets this, every later paint also draws the rollover state; nothing in
   * this class clears it.
   */
  boolean paintanimate;

  public OddOneOutImageTile(String image, String Description) {
    addMouseListener( new OddMouseListener(this) );
    graphicspath = DirectoryPaths.oddOneOutPath;
    this.description = Description;

    tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilefoundation.gif");
    tilerollover   = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilerollover.gif");
    tileimage      = Toolkit.getDefaultToolkit().getImage(graphicspath+image);

    animate  = Toolkit.getDefaultToolkit().getImage(graphicspath+"arrow.gif");
    animate2 = Toolkit.getDefaultToolkit().getImage(graphicspath+"arrow2.gif");
    setSize(TILEWIDTH, TILEHEIGHT );
    setVisible(true);
    paintanimate = false;

  }

  public void paint(Graphics g){
    // A null Graphics, which getGraphics gives for a tile that isn't displayable, makes drawImage
    // throw; the catch swallows it so nothing is drawn.
    try {
      g.drawImage(tilefoundation, 0, 0, this);
      // Centres the picture horizontally and 10 pixels below the vertical centre; a 100x80 picture
      // lands at (83, 90). Before the image has loaded, getWidth returns -1, so the position is
      // off until the observer repaints.
      g.drawImage(tileimage,  (this.TILEWIDTH-tileimage.getWidth(this))/2,
                  (this.TILEHEIGHT - tileimage.getHeight(this))/2+10, this);
      if (paintanimate) paintRollover(g);
    } catch (NullPointerException npe) {;}

  }

    public void paintRollover(Graphics g) {
      try {
      g.drawImage(tilerollover, 0, 0, this);
      g.drawImage(tileimage,  (this.TILEWIDTH-tileimage.getWidth(this))/2,
                  (this.TILEHEIGHT - tileimage.getHeight(this))/2+10, this);
      } catch (NullPointerException npe) {;}

    }

    public void paintAnimation(Graphics g) {
      paintanimate = true;
      g.drawImage(tilerollover, 0, 0, this);
      // Same centring as paint, but 10 pixels above the centre instead of below.
      g.drawImage(tileimage,  (this.TILEWIDTH-tileimage.getWidth(this))/2,
                  (this.TILEHEIGHT - tileimage.getHeight(this))/2-10, this);
      g.setColor(Color.blue);

    }

    /**
     * Only pauses the calling thread for SleepSpeeds.onehundred; an interrupt ends the pause early
     * and is ignored.
     */
    public void run() {
      try {
        Thread.sleep(SleepSpeeds.onehundred);
      } catch (InterruptedException e) {
        ;
      }
    }

  public void actionPerformed(ActionEvent ae) {
    new Debug(ae.getActionCommand());
    // forward the action as a press to the tile's own mouse listener
    MouseListener[] mls = getListeners(MouseListener.class);
    // The cast assumes the first registered mouse listener is the OddMouseListener added in the
    // constructor.
    OddMouseListener temp = (OddMouseListener)(mls[0]);
    // The synthetic event's source is this tile, which mousePressed casts back to read its
    // description.
    temp.mousePressed(new MouseEvent(this, 1, 1, 0, 0, 0, 1, false));

  }

  private static class OddMouseListener extends MouseAdapter implements ActionListener{
    OddOneOutImageTile tile;
    /**
     * tile and owner both hold the same tile.
     */
    private final OddOneOutImageTile owner;

    public OddMouseListener(OddOneOutImageTile owner) {
      this.owner = owner;
      tile = owner;
    }

    /**
     * Rollover shows when selection is open, or when the demo mouse bot is on the tile whose
     * description equals the file name in t1path after the last slash, up to its first dot.
     */
    public void mouseEntered(MouseEvent e) {
      // With t1path "odd/Ball.gif", the substring runs from after the last slash to the dot and
      // gives "Ball", so only the tile described as Ball lights up for the bot.
      if (OddOneOut.allowselection||
      (MobileMouseBot.mouserunning && tile.description.equals(
        OddOneOut.oddscreen.t1path.substring(
        OddOneOut.oddscreen.t1path.lastIndexOf("/")+1,
        OddOneOut.oddscreen.t1path.indexOf(".", OddOneOut.oddscreen.t1path.lastIndexOf("/")))))) {
        Graphics g = tile.getGraphics();
        owner.paintRollover(g);
        if (g != null) g.dispose();
      }
    }

    public void mouseExited(MouseEvent e) {
      Graphics g = tile.getGraphics();
      owner.paint(g);
      if (g != null) g.dispose();
    }

    public void actionPerformed(ActionEvent ae) {
      new Debug(ae.getActionCommand());
    }

    public void mousePressed(MouseEvent e) {
      if (OddOneOut.allowselection) {
        // Cleared at once so further presses do nothing until it is set again; the first and
        // second error sound threads set it back to true when they finish.
        OddOneOut.allowselection = false;
        OddOneOutSound oddsoundengine = new OddOneOutSound();
        OddOneOutImageTile t = (OddOneOutImageTile)e.getSource();
        // determine which one of the 4 category groups this selection belongs to
        String elementcategory = "";
        // These are separate ifs, so a name found in several lists takes the last matching
        // category, and a name found in none leaves the empty string for the comparison below.
        if (OddOneOutImages.vclothes.contains(t.description)) {
          elementcategory = "clothes";
        } if (OddOneOutImages.vtoys.contains(t.description)) {
          elementcategory = "toys";
        } if (OddOneOutImages.vfood.contains(t.description)) {
          elementcategory = "food";
        } if (OddOneOutImages.vfurniture.contains(t.description)) {
          elementcategory = "furniture";
        }
      if (elementcategory.equals(OddOneOut.oddcategory) &&
          (OddOneOut.oddscreen.chances != 0)) {
          // The first argument is false only for a right answer at the first attempt, while
          // chances is still 3, and true after any miss.
          new ScreenLoader( ((OddOneOut.oddscreen.chances==3)?false:true),
                                  DirectoryPaths.oddoneout );
          // With zero chances, later presses go to the else branch and play nothing.
          OddOneOut.oddscreen.chances = 0;
          GeneralSound.gensound.playRandomCongratulation();
          OddOneOut.oddscreen.highlightCorrectTile();
          OddOneOut.answerchosen = true;
        } else {
          // only play sounds while chances remain
          if (OddOneOut.oddscreen.chances != 0) {
            // Chances count down from 3 to 0: the first miss only plays a sound and keeps the tile
            // shown, the second also hides it, and the third hides it, reveals the odd one out and
            // loads the next screen.
            switch (OddOneOut.oddscreen.chances) {
              case 1:{oddsoundengine.playThirdError();
              OddOneOut.oddscreen.chances--;
              e.getComponent().setVisible(false);
              OddOneOut.oddscreen.showOddOneOut();
              new ScreenLoader(true, DirectoryPaths.oddoneout);
              }break;
              case 2:{oddsoundengine.playSecondError();
              OddOneOut.oddscreen.chances--;
              e.getComponent().setVisible(false);}break;
              case 3:{
                while (!OddOneOut.okaytoplaysound);
                oddsoundengine.playFirstError();OddOneOut.oddscreen.chances--;

              }break;
              default: break;
            }
          }
      }}

    }
  }
}
