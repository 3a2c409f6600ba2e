/*
 * Builds one round of a picture-matching screen: a grid of three to six image tiles above a bottom
 * row holding the menu button, the target tile and the help button. The tile count comes from the
 * user's stored level. The constructor runs createTopPanel first, which picks a random category,
 * builds the target tile and five distractors and shuffles them into place, then
 * createBottomPanel, which reuses the target path and description set there. Static fields such as
 * picturetopicture, TARGETDESCRIPTION, allowselection, currenttile and hilightedtile are shared
 * with the tile class, whose handlers read them to judge answers. For switch users a background
 * thread steps a highlight through the visible tiles and the help and menu buttons, and
 * actionPerformed acts on whichever item currenttile names.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

public class PictureToPicture extends Panel implements Runnable, ActionListener{
  Panel toppanel, bottompanel, outertoppanel, bottomtoppanel; 
  /**
   * Reassigned by every new instance, so it names the most recently built screen; tile handlers
   * reach answerchosen, highlightCorrectAnswer and showCorrectAnswer through it.
   */
  public static PictureToPicture picturetopicture; //static reference to this object

  PictureToPictureImageTile t1, t2, t3, t4, t5, t6;
  PictureToPictureImageTile r1, r2, r3, r4, r5, r6;
  PictureToPictureTargetTile targettile;
  int targetcat, targetimage;  //number of the target
  static AudioToPictureImages images;
  static PictureToPictureSound soundengine;
  public static String TARGETDESCRIPTION;

  //Switch specific pieces:
  PictureToPictureImageTile tilepack[];
  static int userlevel; //can be levels 1-4
  boolean switchon = false;
  /**
   * Values 1 to 6 name grid positions r1 to r6, 7 is the help button and 8 is the menu button,
   * matching the cases in actionPerformed.
   */
  static int currenttile; //stores which tile is currently highlighted
  /**
   * Tile handlers pass this tile to incorrectChoiceMade, so a wrong switch answer hides the tile
   * the highlight was on.
   */
  static PictureToPictureImageTile hilightedtile; //stores the hilighted tile for later retrieval
  private static Thread switchthread;  //thread to highlight tiles
  /**
   * Set true by the tile class after a correct choice or a third wrong one; the highlighter loop
   * stops once it sees it.
   */
  public boolean answerchosen = false;
  /**
   * Static, so the instruction sound and the target-tile thread happen only for the first screen
   * built in the program's run.
   */
  public static boolean firstrun = true;
  public static boolean firstswitchrun = true;
  String target;
  /**
   * Tile handlers accept a choice only while this is true and clear it at once, so each opening
   * judges just one choice.
   */
  public static boolean allowselection = false;
  public static boolean allowSWITCHselection = false;
  ListeningImageButton help;
  ListeningImageButton menu;  

  //Constructor
  public PictureToPicture() {
    super();
    this.picturetopicture = this; //make the static reference point to this so other objects can get to it
    
    setBackground(Color.white);
    setLayout(new BorderLayout());

    // Kept static and created once, so later screens reuse the same sound engine.
    if(soundengine==null) soundengine = new PictureToPictureSound(); //make sure there's soundengine stuff
    
     //check if we're a switch user...
    if(User.currentswitchuser){
      switchon = true;
      MouseBot mousey = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 700,ModuleHolderApplet.bigApp.V_LOCATION + 500);
    }
    // Order matters: createBottomPanel reads target and TARGETDESCRIPTION, which only
    // createTopPanel assigns.
    createTopPanel(); //sets up toppanel
    createBottomPanel(); //sets up bottompanel
    // firstrun is still true inside createTopPanel, so instructions play there before this block
    // clears the flag. The thread can start only here because targettile is created in
    // createBottomPanel.
    if(firstrun){
      Thread targetThread = new Thread(targettile);
      targetThread.start();
      firstrun = false;
      firstswitchrun = true;
    }
    add(outertoppanel, BorderLayout.NORTH);
    add(bottompanel, BorderLayout.SOUTH);
    outertoppanel.validate();
    validate();
  }

  public void doWait(){//prevent user from choosing answer for a bit
    allowselection = false;
  }

  /**
   * r1 to r3 always exist, but r4 to r6 stay null below levels 2, 3 and 4, hence the null checks.
   * Distractors carry an empty description, so only the tile built from the target can match. The
   * MobileMouseBot points match the top-row and bottom-row positions the highlighter uses.
   */
  public void showCorrectAnswer(){
    ScreenLoader.SHOWUSER = true;
    if (r1.description.equals(this.TARGETDESCRIPTION)) new MobileMouseBot(123,96);
    if (r2.description.equals(this.TARGETDESCRIPTION)) new MobileMouseBot(393,96);
    if (r3.description.equals(this.TARGETDESCRIPTION)) new MobileMouseBot(660,96);
    if (r4 != null && r4.description.equals(this.TARGETDESCRIPTION)) new MobileMouseBot(123,295);
    if (r5 != null && r5.description.equals(this.TARGETDESCRIPTION)) new MobileMouseBot(393,295);
    if (r6 != null && r6.description.equals(this.TARGETDESCRIPTION)) new MobileMouseBot(660,295);
  }

  /**
   * Swapping in the rollover image as the foundation makes every later paint of that tile keep the
   * highlight. Hiding and re-showing the tile makes it draw again with the new image.
   */
  public void highlightCorrectAnswer(){
    if (r1.description.equals(this.TARGETDESCRIPTION)){
      r1.tilefoundation=r1.tilerollover;
      r1.setVisible(false);
      r1.setVisible(true);
    }
    if (r2.description.equals(this.TARGETDESCRIPTION)){
      r2.tilefoundation=r2.tilerollover;
      r2.setVisible(false);
      r2.setVisible(true);
    }
    if (r3.description.equals(this.TARGETDESCRIPTION)){
      r3.tilefoundation=r3.tilerollover;
      r3.setVisible(false);
      r3.setVisible(true);
    }
    if (r4 != null && r4.description.equals(this.TARGETDESCRIPTION)){
      r4.tilefoundation=r4.tilerollover;
      r4.setVisible(false);
      r4.setVisible(true);
    }
    if (r5 != null && r5.description.equals(this.TARGETDESCRIPTION)){
      r5.tilefoundation=r5.tilerollover;
      r5.setVisible(false);
      r5.setVisible(true);
    }
    if (r6 != null && r6.description.equals(this.TARGETDESCRIPTION)){
      r6.tilefoundation=r6.tilerollover;
      r6.setVisible(false);
      r6.setVisible(true);
    }
  }

  //Implements Runnable interface
  public void run(){
  }

  /*******

   TOP PANEL	   

********/
  //****************************************************************** 
  private void createTopPanel(){//(target tile buttons) create the top panel (the picture tiles
    //Switch aware pieces
    outertoppanel = new Panel(new BorderLayout());
    bottomtoppanel = new Panel(new GridLayout(1,3));
    /************/

    toppanel =  new Panel(new GridLayout(2,3));

    // Math.random() is below 1, so the category is an integer from 0 to 5.
    targetcat = (int)(Math.random()*6);

    if(images==null) images = new AudioToPictureImages();
    target = images.getTargetString(targetcat);  //number is category
    String distractors = images.getDistractorStrings(targetcat); //string of distractor images
    // The distractor string must hold at least five '*'-separated names; fewer makes nextToken
    // throw NoSuchElementException.
    StringTokenizer st = new StringTokenizer(distractors,"*");
    String distractor1 = st.nextToken();
    String distractor2 = st.nextToken();
    String distractor3 = st.nextToken();
    String distractor4 = st.nextToken();
    String distractor5 = st.nextToken();

    //text and graphic:

    t1 = new PictureToPictureImageTile(target,target.substring(target.lastIndexOf("/")+1,target.indexOf(".")));
    new Debug("description of item "+t1.description);
    this.TARGETDESCRIPTION = t1.description;
    if(firstrun){
      // Clears the other module's sound queue before the instructions start so they are not
      // delayed or overlapped.
      ColCardsSound.soundengine.killQueue();
      soundengine.playInstructions();
    }
    /***/
    t2 = new PictureToPictureImageTile(distractor1,"");
    t3 = new PictureToPictureImageTile(distractor2,"");
    t4 = new PictureToPictureImageTile(distractor3,"");
    t5 = new PictureToPictureImageTile(distractor4,"");
    t6 = new PictureToPictureImageTile(distractor5,"");
    // Index 0 always holds the target, so the shuffle below decides only where it lands.
    tilepack = new PictureToPictureImageTile[6];
    tilepack[0] = t1;
    tilepack[1] = t2;
    tilepack[2] = t3;
    tilepack[3] = t4;
    tilepack[4] = t5;
    tilepack[5] = t6;
    /***/

    User user = new User();
    String[] currentuser = user.userclass.getUser(); //returns an array of the current user info...

    int num; //number of tiles to draw
    // Parsed from the stored user record; a non-numeric entry throws NumberFormatException here.
    this.userlevel = Integer.parseInt(currentuser[user.pictopicpos]);

    num = 0;
    if (userlevel == 1) num = 3;  //show 3 tiles
    if (userlevel == 2) num = 4;  //show 4 tiles
    if (userlevel == 3) num = 5;  //show 5 tiles
    if (userlevel == 4) num = 6;  //show 6 tiles

    boolean used[] = null;
    int random, tilechoice[];
    tilechoice = new int[6];
    // Rejection shuffle: each tile index j is put into a random free slot, and j is retried when
    // the slot is taken, so tilechoice[0..num-1] becomes a permutation that always includes the
    // target. For num 3 with draws 2, 2, 0, 1, tile 0 goes to slot 2, the retry puts tile 1 in
    // slot 0 and tile 2 goes to slot 1, giving {1, 2, 0}.
    used = new boolean[num];
    for (int j=0; j<num; j++){
      random = (int)(Math.random()*(num));
      if (used[random] == false){
        used[random] = true;
        tilechoice[random] = j;
      }
      else j--;
    }


    new Debug("level "+userlevel);

    // The 2x3 grid fills row by row, so r1 to r3 form the top row and r4 to r6 the bottom row.
    // Blank labels hold the unused cells so each tile keeps its place whatever the level.
    r1 = tilepack[tilechoice[0]];
    toppanel.add(r1);
    r2 = tilepack[tilechoice[1]];
    toppanel.add(r2);
    r3 = tilepack[tilechoice[2]];
    toppanel.add(r3);

    if (userlevel > 1){
      r4 = tilepack[tilechoice[3]];
      toppanel.add(r4);
    }
    else toppanel.add(new Label(" "));

    if (userlevel > 2){
      r5 = tilepack[tilechoice[4]];
      toppanel.add(r5);
    } 
    else toppanel.add(new Label(" "));

    if (userlevel > 3){
      r6 = tilepack[tilechoice[5]];
      toppanel.add(r6);
    } 
    else toppanel.add(new Label(" "));



    toppanel.setBackground(new Color(243,232,202));  //sets background colour for panel



    toppanel.validate();
    outertoppanel.add(toppanel, BorderLayout.NORTH);
    outertoppanel.validate();
    outertoppanel.add(bottomtoppanel,BorderLayout.SOUTH);

    // The highlight begins on r1; the thread is handed to Fred together with the module path
    // instead of being started here.
    if (switchon){//if it's a switch user
      //start switchthread
      hilightedtile = r1;//initialize to the first tile
      HighlightPTPTiles highlighter = new HighlightPTPTiles();
      switchthread = new Thread(highlighter);
      Fred fred = new Fred(switchthread, DirectoryPaths.pictopic);
      fred.startSwitchThread();
    }

  }
  //******************************************************************

  /****

    END OF TOP PANEL   

   ****/

  /*****

    BOTTOM PANEL

   *****/
  private void createBottomPanel(){ //creates the help and menu buttons and the target tile
    // GridLayout ignores the BorderLayout constraints given to add, so the three cells fill in add
    // order: menu on the left, target in the middle, help on the right.
    bottompanel = new Panel(new GridLayout(1,3));
    Panel left = new Panel(new BorderLayout());
    Panel middle = new Panel(new BorderLayout());
    // Five blank labels come first so the help button lands in the bottom-right cell of this 2x3
    // grid.
    Panel right = new Panel(new GridLayout(2,3));

    //put the items in the right panel
    help = new ListeningImageButton("helpbutton", "help");
    menu = new ListeningImageButton("menubutton", "menu");
    left.add(menu, BorderLayout.SOUTH);
    right.add(new Label(""));
    right.add(new Label(""));
    right.add(new Label(""));	
    right.add(new Label(""));
    right.add(new Label(""));
    right.add(help); 
    new Debug("target description is: "+this.TARGETDESCRIPTION);
    // Built from the same image path and description as t1, so the target shown below matches the
    // correct tile.
    targettile = new PictureToPictureTargetTile(target,this.TARGETDESCRIPTION);
    middle.add(targettile, BorderLayout.CENTER);
    targettile.addKeyListener(new ModificationKey());
    bottompanel.add(left,BorderLayout.SOUTH);
    bottompanel.add(middle);  //add the target tile to the middle
    bottompanel.add(right, BorderLayout.SOUTH);
    bottompanel.validate();
  }
  /*****

    END OF BOTTOM PANEL

   *****/

  /*****

    listener method

   *****/
  public void actionPerformed(ActionEvent piccie){
    new Debug("current tile desc : "+currenttile);
    if(allowSWITCHselection){
      switch(currenttile){
             case 1: new Debug(""+r1.description); r1.actionPerformed(piccie) ;break;
             case 2: new Debug(""+r2.description); r2.actionPerformed(piccie) ;break;
             case 3: new Debug(""+r3.description); r3.actionPerformed(piccie) ;break;
             case 4: new Debug(""+r4.description); r4.actionPerformed(piccie) ;break;
             case 5: new Debug(""+r5.description); r5.actionPerformed(piccie) ;break;
             case 6: new Debug(""+r6.description); r6.actionPerformed(piccie) ;break;
             case 7: new Debug("help clicked"); help.switchHelp(); break;
             case 8: new Debug("menu clicked");  menu.switchToMenu(); break;
             default : break;
            }
    }

    else {//not selectable yet
      new Debug2("can't select yet...");
    }
  }

  /**** 

    SWITCH HIGHLIGHTER CLASS

  *****/

  private class HighlightPTPTiles implements Runnable{

    /**
     * Only the first switch screen waits a second before highlighting. Each step draws the
     * rollover, records the tile in currenttile and hilightedtile, moves the pointer, waits
     * switchdelay and then redraws the normal face.
     */
    public void run(){
      try{ 
        if (firstswitchrun) Thread.sleep(1000); //let switchthread settle down
        firstswitchrun = false; 
      }catch(InterruptedException ignored){}
      while (!answerchosen){
        try{	
          allowSWITCHselection = true;
	  // Tiles hidden after a second wrong answer fail isVisible and are skipped in the cycle.
	  if (r1.isVisible()){
	    r1.paintRollover(r1.getGraphics());
            new Debug2("tile 1 switch "+r1.description);
            currenttile = 1;
            hilightedtile = r1;
            MouseBot mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 123,ModuleHolderApplet.bigApp.V_LOCATION + 96);
            Thread.sleep(SleepSpeeds.switchdelay);  //wait a certain time
            new Debug2("leaving tile 1");
	    r1.paint(r1.getGraphics());
	  }

          // continue goes back to the while test, which now fails, so the cycle ends at once and
          // switch selection is closed.
          if (answerchosen){
            allowSWITCHselection = false;
            continue;
          }

	  if (r2.isVisible()){
	    r2.paintRollover(r2.getGraphics());
            new Debug2("tile 2 switch "+r2.description);
            currenttile = 2;
            hilightedtile = r2;
            MouseBot mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 393,ModuleHolderApplet.bigApp.V_LOCATION + 96);
            Thread.sleep(SleepSpeeds.switchdelay);  //wait a certain time
	    r2.paint(r2.getGraphics());
	  }

          if (answerchosen){
            allowSWITCHselection = false;
            continue;
          }

	  if (r3.isVisible()){
	    r3.paintRollover(r3.getGraphics());
            new Debug("tile 3 switch "+r3.description);
            currenttile = 3;
            hilightedtile = r3;
            MouseBot mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 660,ModuleHolderApplet.bigApp.V_LOCATION + 96);
            Thread.sleep(SleepSpeeds.switchdelay);  //wait a certain time
	    r3.paint(r3.getGraphics());
	  }

          if (answerchosen){
            allowSWITCHselection = false;
            continue;
          }

	  // The level test comes first so the short-circuit never touches r4, which stays null at
	  // level 1.
	  if ((userlevel == 2 || userlevel == 3 || userlevel == 4) && r4.isVisible()){
	    r4.paintRollover(r4.getGraphics());
            new Debug("tile 4 switch "+r4.description);
            currenttile = 4;
            hilightedtile = r4;
            MouseBot mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 123,ModuleHolderApplet.bigApp.V_LOCATION + 295);
            Thread.sleep(SleepSpeeds.switchdelay);  //wait a certain time
	    r4.paint(r4.getGraphics());
	  }

          if (answerchosen){
            allowSWITCHselection = false;
            continue;
          }

	  if ((userlevel == 3 || userlevel == 4) && r5.isVisible()){
	    r5.paintRollover(r5.getGraphics());
            new Debug("tile 5 switch "+r5.description);
            currenttile = 5;
            hilightedtile = r5;
            MouseBot mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 393,ModuleHolderApplet.bigApp.V_LOCATION + 295);
            Thread.sleep(SleepSpeeds.switchdelay);  //wait a certain time
	    r5.paint(r5.getGraphics());
	  }

          if (answerchosen){
            allowSWITCHselection = false;
            continue;
          }

	  if (userlevel == 4 && r6.isVisible()){
	    r6.paintRollover(r6.getGraphics());
            new Debug("tile 6 switch "+r6.description);
            currenttile = 6;
            hilightedtile = r6;
            MouseBot mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 660,ModuleHolderApplet.bigApp.V_LOCATION + 295);
            Thread.sleep(SleepSpeeds.switchdelay);  //wait a certain time
	    r6.paint(r6.getGraphics());
	  }

          if (answerchosen){
            allowSWITCHselection = false;
            continue;
          }

          //MENU AND HELP BUTTON
          ColCardsSound.soundengine.setIsPlaying();
	  // The buttons draw as hovered and then un-hovered.
	  help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_ENTERED,1,0,0,0,1,false) );
          // currenttile switches to 7 and then to 8 while help and menu take their turns, but
          // hilightedtile keeps the last tile.
          currenttile = 7;
          MouseBot mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 758, ModuleHolderApplet.bigApp.V_LOCATION + 535);  
	  Thread.sleep(SleepSpeeds.switchdelay);
	  help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_EXITED,1,0,0,0,1,false) );
	  menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_ENTERED,1,0,0,0,1,false) );
          currenttile = 8;
          mouse = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 46, ModuleHolderApplet.bigApp.V_LOCATION + 535);  
	  Thread.sleep(SleepSpeeds.switchdelay);
	  menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_EXITED,1,0,0,0,1,false) );
          ColCardsSound.soundengine.setIsNotPlaying();
	}catch(InterruptedException ignored){}
      }
    }
  }
  /**** 

    END OF SWITCH HIGHLIGHTER CLASS...

  *****/
}
