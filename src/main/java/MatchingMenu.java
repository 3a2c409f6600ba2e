/*
 * Builds the matching-activity menu as nested picture panels and, for switch users, steps through
 * its choices on a background thread. setUpGUI wraps BorderLayout panels around up to three
 * activity buttons, adding each only when the user's class includes that activity. run cycles
 * through those same activities and then the return button. For each one it lights the button,
 * aims MouseBot at it and records it in the shared currentrolloverselection. actionPerformed reads
 * that selection, stops the cycle through keeprunning and Fred.stopSwitchThread(), and loads the
 * chosen screen.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Implements Runnable so the scanning loop can run on its own thread while the AWT event thread
 * delivers the switch press to actionPerformed. The two threads share state only through static
 * fields.
 */
public class MatchingMenu extends Panel implements ActionListener, Runnable
{

   /**
    * Folder prefix joined to every image file name in setUpGUI.
    */
   static String graphicspath = DirectoryPaths.MatchingMenuPath;
   /**
    * Set to the newest instance in the constructor.
    */
   public static MatchingMenu themenu;
   /**
    * Static panel slots are replaced by each setUpGUI call. Names follow their BorderLayout
    * nesting: westsouthwest sits in the West of westsouth, which sits in the South of west.
    */
   static Panel west;
   static Panel east;
   static Panel westsouth;
   static Panel eastwest;
   static Panel eastsouth;
   static MatchPanel westnorth;
   static MatchPanel westsoutheast;
   static MatchPanel easteast;
   static MatchPanel eastsouthwest;
   static ListeningMatchPanel westsouthwest;
   static ListeningMatchPanel eastwest1;
   static ListeningMatchPanel eastwest2;
   static ListeningMatchPanel eastwest3;
   static ListeningMatchPanel eastnorth;
   /**
    * run calls rollover(n) on this panel with the number of the lit activity, 1 to 3. After each
    * dwell it puts back the panel's tempstore image.
    */
   public static RolloverMatchPanel eastsoutheast;
   /**
    * Volatile because run reads it on the scanning thread while actionPerformed clears it on the
    * event thread. Once it is false, run returns at its next check.
    */
   static volatile boolean keeprunning;
   /**
    * 1 to 3 select the activity buttons, 4 the return button, and -1 means nothing lit yet or a
    * choice already acted on.
    */
   static volatile int currentrolloverselection = -1;

   /**
    * The panels are built before any scanning thread is created, so run finds them all in place.
    */
   public MatchingMenu()
   {
      super();
      setBackground(new Color(115,161,235));
      setLayout(new BorderLayout());
      themenu = this;
      keeprunning = false;
      // The UserRecord is created and not kept; only its constructor's effects matter here.
      new UserRecord();
      setUpGUI();
      // Clears whatever sound is queued when the menu opens.
      ColCardsSound.soundengine.killQueue();
      // Only switch users get a scanning thread. It wraps this Runnable and is handed to Fred with
      // the matching menu's screen id, then Fred.startSwitchThread() is called; neither t nor f is
      // kept.
      if (User.currentswitchuser)
      {
         Thread t = new Thread(this);
         Fred f = new Fred(t,DirectoryPaths.matchingmenu);
         Fred.startSwitchThread();
      }
   }

   /**
    * Creates every panel anew and wires the layout. The activity buttons go into a three-row grid,
    * so when a user class leaves some out, the rest move up and their getY changes. run uses those
    * positions when aiming the pointer.
    */
   public void setUpGUI()
   {

      westnorth = new MatchPanel(graphicspath+"WestNorth.gif",530,318);

      westsoutheast = new MatchPanel(graphicspath+"WestSouthEast.gif",70,242);

      // Return button, lit by run as selection 4 through its imagerollover field.
      westsouthwest = new ListeningMatchPanel(graphicspath+"WestSouthWestUp.gif",graphicspath+"WestSouthWest.gif",70, 76);

      eastnorth = new ListeningMatchPanel(graphicspath+"EastNorth.gif",graphicspath+"EastNorth.gif",
                      183, 482);

      eastwest1 = new ListeningMatchPanel(graphicspath+"EastWest1.gif",graphicspath+"EastWest1R.gif",
      65, 370);

      eastwest2 = new ListeningMatchPanel(graphicspath+"EastWest2.gif",graphicspath+"EastWest2R.gif",
                      65, 370);

      eastwest3 = new ListeningMatchPanel(graphicspath+"EastWest3.gif",graphicspath+"EastWest3R.gif",
                      65, 370);

      eastsouthwest = new MatchPanel(graphicspath+"EastSouthWest.gif", 222, 284);

      eastsoutheast = new RolloverMatchPanel(graphicspath+"EastSouthEast.gif",
                      new String[]{
                       graphicspath+"EastSouthEastR1.gif",
                       graphicspath+"EastSouthEastR2.gif",
                       graphicspath+"EastSouthEastR3.gif"},
                      222, 199);

      easteast = new MatchPanel(graphicspath+"EastEast.gif", 195, 112);

      west = new Panel(new BorderLayout());
      westsouth = new Panel(new BorderLayout());

      west.add(westnorth,"West");
      westsouth.add(westsouthwest,"West");
      westsouth.add(westsoutheast,"East");
      west.add(westsouth,"South");

      east = new Panel(new BorderLayout());

      east.add(eastnorth,"North");
      east.add(easteast,"East");
      eastwest = new Panel(new GridLayout(3,1));
      // Each activity button is added only when the user's class includes it. run tests the same
      // three calls before lighting each button.
      if (User.userclass.includePictureToPicture() )
         eastwest.add(eastwest1);

      if (User.userclass.includeAudioToPicture() )
         eastwest.add(eastwest2);
      
      if (User.userclass.includePartToWhole() )
         eastwest.add(eastwest3);
      
      east.add(eastwest,"West");

      eastsouth = new Panel(new BorderLayout());
      eastsouth.add(eastsoutheast,"East");
      eastsouth.add(eastsouthwest,"West");
      east.add(eastsouth,"South");

      add(west,"West");
      add(east,"East");

      // Lays out the nested panels now that all children are added.
      validate();
   }

   /**
    * Scanning loop: each included activity, then the return button, stays lit for
    * SleepSpeeds.switchdelay while currentrolloverselection names it. A switch press during that
    * dwell therefore picks it. keeprunning is tested after each step and the method returns once
    * it is false; otherwise the cycle repeats without end.
    */
   public void run()
   {
      // Set true when the thread actually starts; the constructor left it false.
      keeprunning = true;
      ColCardsSound.soundengine.killQueue();
      // The starting MouseBot point is offset by (100, 300) from the applet's H_LOCATION and
      // V_LOCATION.
      MouseBot m = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 100,
               ModuleHolderApplet.bigApp.V_LOCATION + 300);
      try {
         Thread.sleep(SleepSpeeds.switchdelay);
      } catch (InterruptedException e) {new Debug(" "+e);}
      while (true)
      {
      
        if (User.userclass.includePictureToPicture() ) 
        {
           eastwest1.repaint();
           // The selection is stored before the images change, so an actionPerformed arriving
           // during this dwell loads picture-to-picture (case 1).
           currentrolloverselection = 1;
           eastsoutheast.rollover(1);
           eastwest1.theImage = eastwest1.imagerollover;
           eastwest1.repaint();
           // This target has no getY term because, when included, this button is added to the grid
           // first and sits at y 0.
           MouseBot m1 = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 341,
                   ModuleHolderApplet.bigApp.V_LOCATION + 218);

           if(!keeprunning) return;

           try {
              Thread.sleep(SleepSpeeds.switchdelay);
           } catch (InterruptedException e) {new Debug(" "+e);}

           // Both panels are restored before the next step, so only one button appears lit at a
           // time.
           eastwest1.theImage = eastwest1.theoldimage;
           eastwest1.repaint();
           eastsoutheast.theImage = eastsoutheast.tempstore;
           eastsoutheast.repaint();
           if(!keeprunning) return;
        }
        if (User.userclass.includeAudioToPicture() )
        {
           eastwest2.repaint();
           currentrolloverselection = 2;
           eastsoutheast.rollover(2);
           eastwest2.theImage = eastwest2.imagerollover;
           eastwest2.repaint();
           // Adding eastwest2.getY() makes the pointer follow the button's row. If
           // picture-to-picture is left out, this button is in the first row and the offset is 0.
           MouseBot m2 = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 341,
                   ModuleHolderApplet.bigApp.V_LOCATION + 218+eastwest2.getY());

           if(!keeprunning) return;

           try {
              Thread.sleep(SleepSpeeds.switchdelay);
           } catch (InterruptedException e) {new Debug(" "+e);}
           eastwest2.theImage = eastwest2.theoldimage;
           eastwest2.repaint();
           eastsoutheast.theImage = eastsoutheast.tempstore;
           eastsoutheast.repaint();
           if(!keeprunning) return;
         }
         if (User.userclass.includePartToWhole() )
         {
            eastwest3.repaint();
            currentrolloverselection = 3;
            eastsoutheast.rollover(3);
            eastwest3.theImage = eastwest3.imagerollover;
            eastwest3.repaint();
            MouseBot m3 = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 341,
                   ModuleHolderApplet.bigApp.V_LOCATION + 218+eastwest3.getY());

            if(!keeprunning) return;

            try {
                Thread.sleep(SleepSpeeds.switchdelay);
            } catch (InterruptedException e) {new Debug(" "+e);}
            eastwest3.theImage = eastwest3.theoldimage;
            eastwest3.repaint();
            eastsoutheast.theImage = eastsoutheast.tempstore;
            eastsoutheast.repaint();
            if(!keeprunning) return;
         }
         // Selection 4, the return button, is lit last in every cycle, whatever the user class
         // includes.
         currentrolloverselection = 4;
         westsouthwest.theImage = westsouthwest.imagerollover;
         westsouthwest.repaint();
         MouseBot m4 = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 31,
                  ModuleHolderApplet.bigApp.V_LOCATION + 553);
         try {
            Thread.sleep(SleepSpeeds.switchdelay);
         } catch (InterruptedException e) {new Debug(" "+e);}
         westsouthwest.theImage = westsouthwest.theoldimage;
         westsouthwest.repaint();

         if(!keeprunning) return;
         new Debug("run: "+keeprunning);
         if(keeprunning==false) return;
      }
   }
   /**
    * Acts on the value run last stored in currentrolloverselection, not on the event's source.
    */
   public void actionPerformed (ActionEvent ae)
   {
         new Debug("in the action performed method");
         // -1 means nothing is lit yet or the last choice was already taken, so the press is
         // ignored.
         if(currentrolloverselection==-1)
         {
            new Debug("returning from aP()");
            return;
         }
         // Both stops come before the screen loads, so the scanning loop returns at its next
         // keeprunning check.
         keeprunning = false;
         Fred.stopSwitchThread();
         // A value outside 1 to 4 matches no case and leaves the selection as it was.
         switch(currentrolloverselection)
         {
            case 1: ModuleHolderApplet.bigApp.loadPictureToPicture();
                     SwitchEvents.currentscreen=DirectoryPaths.pictopic;
                     // Reset to -1 so a second press before the next screen appears is ignored;
                     // the other cases do the same.
                     currentrolloverselection = -1;
                     keeprunning = false;
                     break;
            case 2: ModuleHolderApplet.bigApp.loadAudioToPicture();
                     SwitchEvents.currentscreen=DirectoryPaths.audiotopic;
                     currentrolloverselection = -1;
                     keeprunning = false;
                     break;
            case 3: ModuleHolderApplet.bigApp.loadPartToWhole();
                     SwitchEvents.currentscreen=DirectoryPaths.parttowhole;
                     currentrolloverselection = -1;
                     keeprunning = false;
                     break;
            case 4: ModuleHolderApplet.bigApp.loadMainMenu();
                     SwitchEvents.currentscreen=DirectoryPaths.mainmenu;
                     currentrolloverselection = -1;
                     keeprunning = false;
                     break;
         }
   }

}
