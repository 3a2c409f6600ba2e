/*
 * Builds one screen of a part-to-whole matching activity: a grid of three to six picture tiles at
 * the top, one of them the target picture, and a bottom strip with the menu button, the target
 * tile and the help button. createTopPanel picks a random category, builds one target tile and
 * five distractor tiles, and shows a shuffled subset whose size depends on the user's level.
 * createBottomPanel then builds the target tile from the same target string, so it must run
 * second. For switch users, a background thread moves a highlight over the tiles, help and menu,
 * and stores the current choice in currenttile for actionPerformed. The static parttowhole
 * reference and static flags let the tile classes reach this screen and stop that thread once
 * answerchosen is set.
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

/**
* * class      : PartToWhole
* * superclass : Panel implements ActionListener
* * purpose    : Panel to display the actual part-to-whole activity
**/
public class PartToWhole extends Panel implements ActionListener
{
  Panel toppanel, bottompanel, outertoppanel, bottomtoppanel;
  /**
   * Points at the most recently constructed screen; tiles use it to reach targettile, answerchosen
   * and the highlight methods.
   */
  public static PartToWhole parttowhole;
  /**
   * t1 holds the target picture and is the only tile given a non-empty description; t2 to t6 hold
   * the five distractors.
   */
  PartToWholeImageTile t1, t2, t3, t4, t5, t6;
  /**
   * The tiles actually shown, in grid order; r4 to r6 stay null below the level that shows them,
   * hence the null checks further down.
   */
  PartToWholeImageTile r1, r2, r3, r4, r5, r6;

  PartToWholeTargetTile targettile;

  int targetcat, targetimage;
  static PartToWholeImages images;
  static PartToWholeSound soundengine;
  public static String TARGETDESCRIPTION;

  PartToWholeImageTile [] tilepack;

  /**
   * Set only when the current user is a switch user; it decides whether the highlight thread is
   * started.
   */
  boolean switchon = false;
  /**
   * currenttile is the slot the switch highlight is on: 1 to 6 for r1 to r6, 7 for help, 8 for
   * menu.
   */
  static int userlevel, currenttile;
  /**
   * Tile under the switch highlight, passed along when a wrong answer is reported.
   */
  static PartToWholeImageTile hilightedtile;
  private static Thread switchthread;
  /**
   * Once true, the highlight loop stops at its next check.
   */
  public boolean answerchosen = false;

  /**
   * Static, so the instructions and the target-tile thread start only for the first screen built
   * while the program runs.
   */
  public static boolean firstrun = true;
  public static boolean firstswitchrun = true;
  String target;
  /**
   * Gate for both mouse and switch answers; a tile clears it as soon as it takes an answer, so one
   * press counts only once.
   */
  public static boolean allowselection = false;
  /**
   * Set by the highlight thread at the start of each pass; actionPerformed ignores switch presses
   * until then.
   */
  public static boolean allowSWITCHselection = false;

  ListeningImageButton help, menu;

  public PartToWhole()
  {
    parttowhole = this;
    setBackground(Color.white);
    setLayout(new BorderLayout());

    // Created once and shared by every later screen.
    if(soundengine == null)
      soundengine = new PartToWholeSound();

    //[switch] user detected
    if(User.currentswitchuser)
    {
      switchon = true;
      MouseBot bot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 700,
                                    ModuleHolderApplet.bigApp.V_LOCATION + 500 );
    }

    // Order matters: createTopPanel sets target and TARGETDESCRIPTION, which createBottomPanel
    // needs to build targettile, and it reads firstrun before the flag is cleared below.
    createTopPanel();
    createBottomPanel();

    if(firstrun)
    {

      // targettile exists only after createBottomPanel, so this thread can only be started after
      // both panels are built.
      Thread temp = new Thread( targettile );
      temp.start();
      firstrun = false;
    }

    add(outertoppanel, BorderLayout.NORTH);
    add(bottompanel, BorderLayout.SOUTH);
    outertoppanel.validate();
    validate();
  }

  /**
   * Closes the answer gate; answers stay blocked until allowselection is set true again.
   */
  public void doWait()
  {
    allowselection = false;
  }

  /**
  * Special - see MobileMouseBot
  */
  public void showCorrectAnswer()
  {
    // Finds whichever shown slot matches the target and starts a MobileMouseBot at that slot's
    // position. Distractors carry empty descriptions, so normally only the target slot matches.
    // The coordinates are the same grid cells the switch thread points at.
    ScreenLoader.SHOWUSER = true;
    if(r1.description.equals(TARGETDESCRIPTION))
    {
      MobileMouseBot mmb = new MobileMouseBot(123,96);
    }
    if(r2.description.equals(TARGETDESCRIPTION))
    {
      MobileMouseBot mmb = new MobileMouseBot(393,96);
    }
    if(r3.description.equals(TARGETDESCRIPTION))
    {
      MobileMouseBot mmb = new MobileMouseBot(660,96);
    }
    if( (r4 != null) && (r4.description.equals(TARGETDESCRIPTION)) )
    {
      MobileMouseBot mmb = new MobileMouseBot(123,295);
    }
    if( (r5 != null) && (r5.description.equals(TARGETDESCRIPTION)) )
    {
      MobileMouseBot mmb = new MobileMouseBot(393,295);
    }
    if( (r6 != null) && (r6.description.equals(TARGETDESCRIPTION)) )
    {
      MobileMouseBot mmb = new MobileMouseBot(660,295);
    }
  }

    /**
     * Marks the target slot for good by making its rollover image its normal background; hiding
     * and reshowing the tile forces it to redraw with the new image.
     */
    public void highlightCorrectAnswer()
  {
    if(r1.description.equals(TARGETDESCRIPTION))
    {
      r1.tilefoundation = r1.tilerollover;
      r1.setVisible(false); r1.setVisible(true);
    }
    if(r2.description.equals(TARGETDESCRIPTION))
    {
      r2.tilefoundation = r2.tilerollover;
      r2.setVisible(false); r2.setVisible(true);
    }
    if(r3.description.equals(TARGETDESCRIPTION))
    {
      r3.tilefoundation = r3.tilerollover;
      r3.setVisible(false); r3.setVisible(true);
    }
    if( (r4 != null) && (r4.description.equals(TARGETDESCRIPTION)) )
    {
      r4.tilefoundation = r4.tilerollover;
      r4.setVisible(false); r4.setVisible(true);
    }
    if( (r5 != null) && (r5.description.equals(TARGETDESCRIPTION)) )
    {
      r5.tilefoundation = r5.tilerollover;
      r5.setVisible(false); r5.setVisible(true);
    }
    if( (r6 != null) && (r6.description.equals(TARGETDESCRIPTION)) )
    {
      r6.tilefoundation = r6.tilerollover;
      r6.setVisible(false); r6.setVisible(true);
    }
  }
  /**
  * Create the topic panel that is displayed at the top of the screen.
  * It sets up the relevant target object.
  */
  private void createTopPanel()
  {
    //-init and vars
    outertoppanel = new Panel(new BorderLayout());
    bottomtoppanel = new Panel(new GridLayout(1,3));
    toppanel = new Panel(new GridLayout(2,3));
    // Category 0 to 5; the target and its distractors both come from this category.
    targetcat = (int) (Math.random() * 6);

    if(images == null)
    images = new PartToWholeImages();

    target = images.getTargetString(targetcat);
    String distractors = images.getDistractorStrings(targetcat);
    //create an array of distractors
    StringTokenizer st = new StringTokenizer(distractors, "*");
    String distractor1, distractor2, distractor3, distractor4, distractor5 ;
    distractor1 =  st.nextToken();
    distractor2 =  st.nextToken();
    distractor3 =  st.nextToken();
    distractor4 =  st.nextToken();
    distractor5 =  st.nextToken();

    // The target's description is its file name without folder or extension, e.g. "pics/cat.gif"
    // gives "cat". This relies on the first '.' falling after the last slash.
    t1=new PartToWholeImageTile(target,target.substring (target.lastIndexOf( "/" ) + 1, target.indexOf( "." )));

    new Debug("description of item " + t1.description);
    // Static copy that every tile compares its own description against when an answer is given.
    TARGETDESCRIPTION =  t1.description;

    //play the instructions
    if(firstrun)
    {
      // Clears the queue of the shared ColCardsSound engine before the instructions play.
      ColCardsSound.soundengine.killQueue();
      soundengine.playInstructions();
    }

    // Distractors get an empty description, so they never equal a non-empty TARGETDESCRIPTION.
    t2=new PartToWholeImageTile(distractor1,"");
    t3=new PartToWholeImageTile(distractor2,"");
    t4=new PartToWholeImageTile(distractor3,"");
    t5=new PartToWholeImageTile(distractor4,"");
    t6=new PartToWholeImageTile(distractor5,"");

    tilepack = new PartToWholeImageTile[6];
    tilepack[0]=t1; tilepack[1]=t2; tilepack[2]=t3;
    tilepack[3]=t4; tilepack[4]=t5; tilepack[5]=t6;

    new User();
    String [] currentuser = User.userclass.getUser();

    //-get user level
    userlevel = Integer.parseInt( currentuser[ User.parttowholepos ] );

    // Levels 1 to 4 show level + 2 tiles (3 to 6).
    int num = 0;
    if( userlevel == 1) num = 3 ;
    if( userlevel == 2) num = 4 ;
    if( userlevel == 3) num = 5 ;
    if( userlevel == 4) num = 6 ;

    //-shuffle the tiles based on level
    int[] tilechoice = new int[6];
    boolean[] picked = new boolean[num];

    // Each i is placed in a random unused slot, retrying with i-- on a collision, so
    // tilechoice[0..num-1] is a permutation of 0..num-1 and tile 0, the target, is always among
    // those shown. Example at level 2: num 4 might give tilechoice {2,0,3,1}, so r1=t3, r2=t1,
    // r3=t4, r4=t2, and t5 and t6 are not shown.
    for (int i=0; i<num; i++)
    {
      int random = (int) (Math.random() * num);
      if(picked[random]==false)
      {
        picked[random]=true;
        tilechoice[random] = i;
      }
      else
        i--;
    }

    new Debug("level " + userlevel);

    r1 = tilepack [ tilechoice[0] ];
    toppanel.add(r1);
    r2= tilepack[tilechoice[1]];
    toppanel.add(r2);
    r3= tilepack[tilechoice[2]];
    toppanel.add(r3);

    if(userlevel>1)
    {
      r4 = tilepack[tilechoice[3]];
      toppanel.add(r4);
    }
    else
    {
      // Blank labels fill unused cells, so the 2x3 grid keeps every tile in the cell that the
      // fixed pointer coordinates expect.
      toppanel.add(new Label(" "));
    }

    if(userlevel>2)
    {
      r5 = tilepack[tilechoice[4]];
      toppanel.add(r5);
    }
    else
    {
      toppanel.add(new Label(" "));
    }

    if(userlevel>3)
    {
      r6 = tilepack[tilechoice[5]];
      toppanel.add(r6);
    }
    else
    {
      toppanel.add(new Label(" "));
    }

    toppanel.setBackground(new Color(243, 232, 202));
    toppanel.validate();
    outertoppanel.add(toppanel, BorderLayout.NORTH);
    outertoppanel.validate();
    outertoppanel.add(bottomtoppanel, BorderLayout.SOUTH);

    if( switchon )
    {
      // The highlight starts on the first slot.
      hilightedtile = r1 ;
      final HighlightPTPTiles mh = new HighlightPTPTiles();
      // An earlier screen's thread is only logged here; it keeps running until that screen's own
      // answerchosen is set.
      if( switchthread != null )
         new Debug("switchthread alive ?" + switchthread.isAlive() );
      switchthread = new Thread( mh );
      // The new thread is handed to Fred together with this activity's directory path, and
      // Fred.startSwitchThread is called; the thread is not started directly here.
      Fred f = new Fred( switchthread, DirectoryPaths.parttowhole );
      Fred.startSwitchThread();
    }
  }//--end of createTopPanel()

  /**
  * Creates the bottom panel of the screen with the divisions
  * required.
  */
  private void createBottomPanel()
  {
    bottompanel = new Panel(new GridLayout(1,3));
    Panel left = new Panel(new BorderLayout());
    Panel middle = new Panel(new BorderLayout());
    // Five blank labels and then help put the help button in the bottom-right cell of this 2x3
    // grid.
    Panel right = new Panel(new GridLayout(2,3));
    //load the help and menu buttons
    help = new ListeningImageButton("helpbutton", "help");
    menu = new ListeningImageButton("menubutton", "menu");
    //place it (them)
    left.add(menu,BorderLayout.SOUTH);
    right.add( new Label("") );
    right.add( new Label("") );
    right.add( new Label("") );
    right.add( new Label("") );
    right.add( new Label("") );
    right.add(help);

    new Debug("target description is: "+TARGETDESCRIPTION);
    // Built from the same target image path and description as t1.
    targettile=new PartToWholeTargetTile(target, TARGETDESCRIPTION );
    targettile.addKeyListener(new ModificationKey());
    middle.add(targettile,BorderLayout.CENTER);

    // GridLayout ignores the BorderLayout constraints given here; the three panels fill the
    // columns left to right in the order they are added.
    bottompanel.add(left,BorderLayout.SOUTH);
    bottompanel.add(middle);
    bottompanel.add(right,BorderLayout.SOUTH);

    bottompanel.validate();
  }
  /**
   * Switch input: acts on whatever currenttile the highlight thread last set, forwarding tile
   * slots to that tile's own actionPerformed, which still requires allowselection.
   */
  public void actionPerformed(ActionEvent piccie)
  {
    new Debug("current tile desc : "+currenttile );

    // This if governs the whole switch statement; the else below belongs to it.
    if( allowSWITCHselection )
      //based on the user's input, perform the relevant action
      switch(currenttile)
      {
        case 1: new Debug(""+r1.description);
                r1.actionPerformed(piccie);
        break;
        case 2: new Debug(""+r2.description);
                r2.actionPerformed(piccie);
        break;
        case 3: new Debug(""+r3.description);
                r3.actionPerformed(piccie);
        break;
        // Cases 4 to 6 only arise after the thread has highlighted those slots, which it does only
        // at levels where r4 to r6 exist.
        case 4: new Debug(""+r4.description);
                r4.actionPerformed(piccie);
                break;
        case 5: new Debug(""+r5.description);
                r5.actionPerformed(piccie);
                break;
        case 6: new Debug(""+r6.description);
                r6.actionPerformed(piccie);
                break;
        case 7: new Debug("help clicked");
                help.switchHelp();
        break;
        case 8: new Debug("menu clicked");
                menu.switchToMenu();
        break;
      }
     else
     {
      new Debug2("can't select yet...");
     }

  }//--end of actionListener

/**
* Cycles the switch highlight over the tiles, then the help and menu buttons
*/
private class HighlightPTPTiles implements Runnable
{
  /**
   * Loops until answerchosen is set. Each pass highlights every visible slot in grid order for
   * SleepSpeeds.switchdelay each and moves the pointer to that cell with MouseBot. It then does
   * the same for help (7) and menu (8), using synthetic enter and exit events.
   */
  public void run()
  {
    try{

      // firstswitchrun is static, so only the very first screen waits one delay before
      // highlighting starts.
      if( firstswitchrun )
        Thread.sleep( SleepSpeeds.switchdelay );

      firstswitchrun = false;
    }catch( InterruptedException ie ){}
    while( ! answerchosen )
      {
        try
        {
          // Set again on every pass; the answerchosen checks clear it.
          allowSWITCHselection = true;
          if( r1.isVisible() )
          {
            r1.paintRollover( r1.getGraphics() );
          new Debug("tile 1 switch " + r1.description );
          currenttile = 1;
          hilightedtile = r1 ;

          // Pointer offsets from the applet's position: x 123, 393 and 660 for the three columns,
          // y 96 and 295 for the two rows, the same cells showCorrectAnswer uses.
          MouseBot bot = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 123,
                                    ModuleHolderApplet.bigApp.V_LOCATION + 96 );
          Thread.sleep( SleepSpeeds.switchdelay );
          // Redraws the plain tile, so only one slot looks highlighted at a time.
          r1.paint( r1.getGraphics() );
          }

          // continue jumps to the while test, which is now false, so the loop ends with switch
          // selection turned off.
          if(answerchosen)
          {
            allowSWITCHselection = false;
            continue;
          }
          if( r2.isVisible() )
          {
            r2.paintRollover( r2.getGraphics() );
            new Debug("tile 2 switch " + r2.description );
            currenttile = 2;
            hilightedtile = r2 ;

            MouseBot a = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 393,
                                       ModuleHolderApplet.bigApp.V_LOCATION + 96);
            Thread.sleep( SleepSpeeds.switchdelay );
            r2.paint( r2.getGraphics() );
          }

          if(answerchosen)
          {
            allowSWITCHselection = false;
            continue;
          }

          if( r3.isVisible() )
          {
            r3.paintRollover( r3.getGraphics() );
            new Debug("tile 3 switch " + r3.description );
            currenttile = 3;
            hilightedtile = r3 ;

            MouseBot b = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 660 ,
                                       ModuleHolderApplet.bigApp.V_LOCATION + 96);
            Thread.sleep( SleepSpeeds.switchdelay );
            r3.paint( r3.getGraphics() );
          }

          if(answerchosen)
          {
            allowSWITCHselection = false;
            continue;
          }
          // The level test comes first, so r4, null below level 2, is never dereferenced; the same
          // holds for r5 and r6 below.
          if(((userlevel == 2) || (userlevel == 3) || (userlevel == 4)) && (r4.isVisible()))
          {
            r4.paintRollover( r4.getGraphics() );
            new Debug("tile 4 switch " + r4.description );
            currenttile = 4;
            hilightedtile = r4 ;

            MouseBot c = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 123,
                                       ModuleHolderApplet.bigApp.V_LOCATION + 295);

            Thread.sleep( SleepSpeeds.switchdelay );
            r4.paint( r4.getGraphics() );
          }
          if(answerchosen)
          {
            allowSWITCHselection = false;
            continue;
          }

          if(((userlevel == 3) || (userlevel == 4)) && (r5.isVisible()))
          {
            r5.paintRollover( r5.getGraphics() );
            new Debug("tile 5 switch " + r5.description );
            currenttile = 5;
            hilightedtile = r5 ;

            MouseBot d = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 393,
                                       ModuleHolderApplet.bigApp.V_LOCATION + 295);

            Thread.sleep( SleepSpeeds.switchdelay );
            r5.paint( r5.getGraphics() );
          }
          if(answerchosen)
          {
            allowSWITCHselection = false;
            continue;
          }

          if( ( userlevel == 4 ) && (r6.isVisible()))
          {
            r6.paintRollover( r6.getGraphics() );
            new Debug("tile 6 switch " + r6.description );
            currenttile = 6;
            hilightedtile = r6 ;

            MouseBot e = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 660,
                                       ModuleHolderApplet.bigApp.V_LOCATION + 295);
            Thread.sleep( SleepSpeeds.switchdelay );
            r6.paint( r6.getGraphics() );
          }
          if(answerchosen)
          {
            allowSWITCHselection = false;
            continue;
          }
          // ColCardsSound's playing flag is set while help and menu are highlighted and cleared
          // after menu.
          ColCardsSound.soundengine.setIsPlaying();
          // A synthetic MOUSE_ENTERED makes the button draw its hover look as if the pointer were
          // over it.
          help.dispatchEvent( new MouseEvent( help, MouseEvent.MOUSE_ENTERED,
                                    1, 0, 0, 0, 1, false) );
          currenttile = 7;
          MouseBot hi = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 758,
                                       ModuleHolderApplet.bigApp.V_LOCATION + 535);
          Thread.sleep( SleepSpeeds.switchdelay );
          help.dispatchEvent( new MouseEvent( help, MouseEvent.MOUSE_EXITED,
                                   1, 0, 0, 0, 1, false) );
          menu.dispatchEvent( new MouseEvent( menu, MouseEvent.MOUSE_ENTERED,
                                    1, 0, 0, 0, 1, false) );
          currenttile = 8;
          MouseBot m = new MouseBot( ModuleHolderApplet.bigApp.H_LOCATION + 46,
                                       ModuleHolderApplet.bigApp.V_LOCATION + 535);
          Thread.sleep( SleepSpeeds.switchdelay );
          menu.dispatchEvent( new MouseEvent( menu, MouseEvent.MOUSE_EXITED,
                                   1, 0, 0, 0, 1, false) );
          ColCardsSound.soundengine.setIsNotPlaying();
        }
        catch(InterruptedException ie){}

      }//--end of while
    }// end of run()
  }
}//--end of PartToWhole
