/*
 * Draws one picture tile of the activity and judges answers given on it. Each tile paints a
 * background image with its picture centred on top, using a rollover background for hover or
 * switch highlight. A mouse press, or a forwarded switch action, compares the tile's description
 * with PartToWhole.TARGETDESCRIPTION. A match plays a reward and ends the screen; a miss moves
 * through three error stages counted in the static attemptnumber, which all tiles share. Both
 * paths report back through the static PartToWhole.parttowhole screen.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
* * contains the bulk of the tile images, background colours etc.
* * 1) CREATES and draws the tile
* * 2) deals with mouseclick events
* * 3) plays the reward and error sounds
*
**/

public class PartToWholeImageTile extends BufferedCanvas implements Runnable
{
  /**
   * Background drawn under the picture; highlightCorrectAnswer replaces it with tilerollover to
   * mark the answer.
   */
  Image tilefoundation;
  Image tilerollover;
  Image tileimage;
  public String description;
  String graphicspath;
  int TILEWIDTH = 266, TILEHEIGHT = 200;
  /**
   * Shared by all tiles, so wrong answers on different tiles add up; it is reset to 1 when any
   * tile is built and when a screen ends.
   */
  public static int attemptnumber;

  public PartToWholeImageTile(String image, String description)
  {
    // The tile is both the owner and the drawn tile of its own listener.
    addMouseListener( new ATPMouseListener(this, this) );
    graphicspath = DirectoryPaths.PartToWholeGraphicsPath;
    this.description = description;
    tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilefoundation.gif");
    tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilerollover.gif");
    tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+image);
    setSize(TILEWIDTH,TILEHEIGHT);
    setVisible(true);
    // Every new tile resets the count, so each new screen starts at attempt 1.
    attemptnumber = 1;

  }

  /**
   * The picture is centred: a 100x80 image lands at ((266-100)/2, (200-80)/2) = (83, 60). The
   * catch covers a null Graphics, which getGraphics returns when the tile is not displayable.
   */
  public void paint(Graphics g)
  {
    try
    {
      g.drawImage (tilefoundation, 0, 0, this);
      g.drawImage (tileimage, (TILEWIDTH-tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2, this);
    }catch (NullPointerException npe){}

  }

  public void paintRollover(Graphics g)
  {
    try
    {
      g.drawImage (tilerollover, 0, 0, this);
    g.drawImage (tileimage, (TILEWIDTH-tileimage.getWidth(this))/2, (TILEHEIGHT-tileimage.getHeight(this))/2, this);
    }catch (NullPointerException npe){}
  }


  /**
   * Only sleeps 100 ms.
   */
  public void run()
  {
    try
    {
      Thread.sleep(100);
    }catch (InterruptedException e){}
  }

  /**
   * Reached from PartToWhole.actionPerformed for switch users; like a mouse press, it needs
   * allowselection and clears it first, so only one answer is taken.
   */
  public void actionPerformed(ActionEvent ae)
  {
    new Debug("action event" + ae.getActionCommand());

    if( PartToWhole.allowselection )
    {
      PartToWhole.allowselection = false;
      if( PartToWhole.TARGETDESCRIPTION.equals( description ))
      {
        new Debug("ACTION: do something");
        correctChoiceMade();
      }
      else
        incorrectChoiceMade( PartToWhole.hilightedtile );
    }
  }

    /**
    * correct answer has been given
    */
    private void correctChoiceMade()
    {
      new Debug("correct");
      if(GeneralSound.gensound == null)
        new GeneralSound();
      //play a reward
      switch(attemptnumber)
      {
        // A first-try success passes false to ScreenLoader and later successes pass true; each
        // case also stops the switch loop and marks the answer.
        case 1 :{
                  GeneralSound.gensound.playRandomCongratulation();
                  ScreenLoader d = new ScreenLoader(false, DirectoryPaths.parttowhole);
                  PartToWhole.parttowhole.answerchosen = true;
                  PartToWhole.parttowhole.highlightCorrectAnswer();
                  break;
                }
        case 2 :{
                  GeneralSound.gensound.playRandomCongratulation();
                  ScreenLoader reward = new ScreenLoader(true, DirectoryPaths.parttowhole);

                  PartToWhole.parttowhole.answerchosen = true;
                  PartToWhole.parttowhole.highlightCorrectAnswer();
                  break;
                }
        case 3 :{
                  GeneralSound.gensound.playRandomCongratulation();
                  ScreenLoader reward = new ScreenLoader(true, DirectoryPaths.parttowhole);

                  PartToWhole.parttowhole.answerchosen = true;
                  PartToWhole.parttowhole.highlightCorrectAnswer();
                  break;
                }
      }//load the next screen
      new Debug("Next screen");
      // Resets the shared count for the next screen.
      attemptnumber = 1;
    }

    //incorrect answer given
    private void incorrectChoiceMade( PartToWholeImageTile thetile )
    {
      new Debug("incorrect" + attemptnumber);
      // 1: first error sound. 2: second sound, and the target tile shows tileimage1. 3: third
      // sound, the pointer moves to the answer, the target shows tileimage2, the screen ends and
      // the count resets.
      switch( attemptnumber )
      {
       case 1: {
                  PartToWholeSound.thesound.playFirstError();
                  attemptnumber++;
                }
        break;
       case 2: {
                  PartToWholeSound.thesound.playSecondError();
                  attemptnumber++;
                  PartToWhole.parttowhole.targettile.tileimage = PartToWhole.parttowhole.targettile.tileimage1;
                  // Hiding and reshowing forces the target tile to redraw with its new image.
                  PartToWhole.parttowhole.targettile.setVisible(false);
                  PartToWhole.parttowhole.targettile.setVisible(true);
                }
        break;
       case 3: {
                  PartToWholeSound.thesound.playThirdError();

                  new Debug("Next screen");

                  PartToWhole.parttowhole.showCorrectAnswer();
                  PartToWhole.parttowhole.answerchosen = true;
                  PartToWhole.parttowhole.targettile.tileimage = PartToWhole.parttowhole.targettile.tileimage2;
                  PartToWhole.parttowhole.targettile.setVisible(false);
                  PartToWhole.parttowhole.targettile.setVisible(true);
                  ScreenLoader reward = new ScreenLoader(true, DirectoryPaths.parttowhole);
                  attemptnumber = 1;
                }
        break;
      }
    }
  //--------------------------------------------------------------
  //mouse listener class implementation
  //--------------------------------------------------------------
  private static class ATPMouseListener extends MouseAdapter implements ActionListener
  {
    PartToWholeImageTile tile;
    private final PartToWholeImageTile owner;

    public ATPMouseListener(PartToWholeImageTile owner, PartToWholeImageTile tile)
    {
      this.owner = owner;
      this.tile = tile;
    }
    public void mouseEntered(final MouseEvent e)
    {
      Graphics g = tile.getGraphics();
      // Rollover is drawn when answers are open, or while the MobileMouseBot demonstration runs
      // and this tile is the target t1, so only the answer lights up during it.
      if(( PartToWhole.allowselection ) ||
        ( (MobileMouseBot.mouserunning) && (tile.description.equals(PartToWhole.parttowhole.t1.description)) ))

        owner.paintRollover(g);
      // The Graphics from getGraphics is released here; it can be null when the tile is not
      // displayable.
      if(g != null) g.dispose();
    }

    public void mouseExited(final MouseEvent e)
    {
      Graphics g = tile.getGraphics();
      owner.paint(g);
      if(g != null) g.dispose();
    }
    public void actionPerformed( final ActionEvent ae )
    {
      new Debug( ae.getActionCommand() );
    }

    /**
     * Same rule as actionPerformed, using the pressed component from the event; clearing
     * allowselection first stops a second press from counting.
     */
    public void mousePressed( final MouseEvent e )
    {
      if( PartToWhole.allowselection )
      {
        PartToWhole.allowselection = false;
        if( PartToWhole.TARGETDESCRIPTION.equals( ((PartToWholeImageTile)e.getSource()).description) )
        {
          new Debug(""+ ((PartToWholeImageTile)e.getSource()).description);
    owner.correctChoiceMade();
        }
        else
    owner.incorrectChoiceMade( ((PartToWholeImageTile)e.getSource()) );
      }
    }//--end of mousePressed()
  }//--end of mouse listener class
}//--end of PartToWholeImageTile
