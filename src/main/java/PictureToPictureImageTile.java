import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class PictureToPictureImageTile extends BufferedCanvas implements Runnable {
  Image tilefoundation, tilerollover, tileimage;
  public String description;
  String graphicspath;
  int TILEWIDTH = 266;  //need to set this artificially, to set size of canvas.
  int TILEHEIGHT = 200;
  /**
   * Static attempt count shared by all tiles, so wrong choices on different tiles add up within
   * one screen.
   */
  public static int attemptnumber;
  /************************************************
    Create a canvas to be placed inside the panel.

    It draws a backing with the tile image centred on it

  ***********************************************/
  public PictureToPictureImageTile(String image, String description){
    super();

    //nested class for handling mouse events
    addMouseListener(new ATPMouseListener(this, this));    

    graphicspath = DirectoryPaths.PictureToPictureGraphicsPath;
    this.description = description;
    tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilefoundation.gif");
    tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilerollover.gif");
    tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+image);

    setSize(TILEWIDTH,TILEHEIGHT);
    setVisible(true);
    // Every new tile resets the count to 1, so building a new screen restarts the attempts.
    attemptnumber = 1;
  }

  public void paint(Graphics g){
    try{
      g.drawImage(tilefoundation,0,0,this);
      // Centring uses the loaded image size, e.g. a 166x100 image sits at (50,50). Before loading
      // finishes, getWidth returns -1, which shifts it slightly.
      g.drawImage(tileimage,(TILEWIDTH - tileimage.getWidth(this))/2,(TILEHEIGHT - tileimage.getHeight(this))/2,this);
    }catch(NullPointerException e){}
  }
  
  public void paintRollover(Graphics g){
    try{
      g.drawImage(tilerollover,0,0,this);
      g.drawImage(tileimage,(TILEWIDTH - tileimage.getWidth(this))/2,(TILEHEIGHT - tileimage.getHeight(this))/2,this);
    }catch(NullPointerException e){}
  }

  /**
    * Sleeps briefly.
    */
  public void run(){
    try{
      Thread.sleep(100);//let it calm down
    }catch(InterruptedException ignored){}
  }

   /********

          LISTENER METHODS

   ********/
 public void actionPerformed(ActionEvent ae){
    new Debug("action event"+ae.getActionCommand());
    if(PictureToPicture.allowselection){
      // Clearing the flag before judging means one choice per enable; the next one waits until
      // allowselection is set again.
      PictureToPicture.allowselection = false; 
      if(PictureToPicture.TARGETDESCRIPTION.equals(this.description)){
        new Debug("ACTION: do something");
        correctChoiceMade();
      }
  
      else{//the user got it wrong
        // Under switch use the tile removed on a wrong guess is the highlighted one, not
        // necessarily this.
        incorrectChoiceMade(PictureToPicture.hilightedtile); //pass in the reference here
      }
    }
  }
  
  private void correctChoiceMade(){
    new Debug("correct");
    if(GeneralSound.gensound==null) new GeneralSound();
    // Every correct case sets answerchosen, which ends the switch cycle. Attempts 2 and 3 pass
    // true to ScreenLoader where the first passes false.
    switch(attemptnumber){
      case 1: { 
                GeneralSound.gensound.playRandomCongratulation();
	        ScreenLoader screenloader = new ScreenLoader(false, DirectoryPaths.pictopic);
                PictureToPicture.picturetopicture.answerchosen = true;
                PictureToPicture.picturetopicture.highlightCorrectAnswer();
	        break;
              }
      case 2: {
                GeneralSound.gensound.playRandomCongratulation();
	        ScreenLoader screenloader = new ScreenLoader(true, DirectoryPaths.pictopic); 
                PictureToPicture.picturetopicture.answerchosen = true;
                PictureToPicture.picturetopicture.highlightCorrectAnswer();
	        break;
	      }
      case 3: {
                GeneralSound.gensound.playRandomCongratulation();
	        ScreenLoader screenloader = new ScreenLoader(true, DirectoryPaths.pictopic); 
                PictureToPicture.picturetopicture.answerchosen = true;
                PictureToPicture.picturetopicture.highlightCorrectAnswer();
	        break;
	      }
    }
    new Debug("Next screen");
    attemptnumber = 1;
  }

  //to handle incorrect choices made by the user...
  private void incorrectChoiceMade(PictureToPictureImageTile thetile){
    new Debug("incorrect"+attemptnumber);
    switch(attemptnumber){
      case 1: {
                PictureToPictureSound.thesound.playFirstError();
                // The first error only plays a sound. The second hides the wrong tile. The third
                // shows the answer and moves to the next screen.
                attemptnumber++;
	        break;
              }
      case 2: {
                PictureToPictureSound.thesound.playSecondError();
                attemptnumber++;
                //remove the tile:
                thetile.setVisible(false);  //make tile invisible
                this.repaint();
	        break;
              }
      case 3: { 
                PictureToPictureSound.thesound.playThirdError();
                new Debug("Next screen");
                PictureToPicture.picturetopicture.showCorrectAnswer(); //shows user where correct answer is
                PictureToPicture.picturetopicture.answerchosen = true;
                thetile.setVisible(false);  //make tile invisible
                this.repaint();
	        ScreenLoader screenloader = new ScreenLoader(true, DirectoryPaths.pictopic);
                attemptnumber = 1;
	        break;
              }
    }
  }


   /********

          LISTENER CLASS

   ********/
  /***
   Nested class to handle mouse events on a tile
  ******/
  private static class ATPMouseListener extends MouseAdapter implements ActionListener {
    PictureToPictureImageTile tile;
    final private PictureToPictureImageTile imageTile;
    //instance of the tile class that references it
    public ATPMouseListener(PictureToPictureImageTile imageTile, PictureToPictureImageTile tile){
      this.imageTile = imageTile;
      this.tile = tile;
    }
    public void mouseEntered(MouseEvent e){
      // During the answer demonstration, rollover is allowed only on the tile whose description
      // equals t1's, which is the target.
      if(PictureToPicture.allowselection || (MobileMouseBot.mouserunning && tile.description.equals(PictureToPicture.picturetopicture.t1.description)) ){ //if we can make selections, paint the rollover tile
        Graphics g = tile.getGraphics();
        imageTile.paintRollover(g);
        if(g != null) g.dispose();
      }
    }

    public void mouseExited(MouseEvent e){
      Graphics g = tile.getGraphics();
      imageTile.paint(g);
      if(g != null) g.dispose();
    }

    public void actionPerformed(ActionEvent ae){
      new Debug(ae.getActionCommand());
    }

    public void mousePressed(MouseEvent e){ 
      if(PictureToPicture.allowselection){//the user can make a choice now...
        PictureToPicture.allowselection = false; 
        // The source is always a PictureToPictureImageTile, because this listener is only added in
        // the tile constructor.
        if(PictureToPicture.TARGETDESCRIPTION.equals(((PictureToPictureImageTile)e.getSource()).description)){
          new Debug(""+((PictureToPictureImageTile)e.getSource()).description);
          imageTile.correctChoiceMade();
        }
  
        else{//the user got it wrong
          imageTile.incorrectChoiceMade((PictureToPictureImageTile)e.getSource()); //pass in a reference to THIS tile
        }
      }
    }
  }
}
