/*
 * Builds the "How Many" menu screen from image panels and, for switch users, runs a scanning loop
 * that highlights each choice in turn. setUpGUI nests west and east border-layout panels, adding
 * the counting and search-and-count buttons only when the user's class includes them. run() cycles
 * through the enabled buttons and the back button, storing the lit choice in
 * currentrolloverselection, and actionPerformed reads that value to load the chosen screen. The
 * static keeprunning flag links the two: the loop continues while it is true, and each of the
 * three choices clears it to stop the scan.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;

public class HowManyMenu extends Panel implements Runnable {

    public static HowManyMenu themenu;
    static HowManyPanel westnorth;
    static HowManyPanel westsoutheast;
    static HowManyPanel easteast;
    static HowManyPanel eastsouthwest;
    static ListeningHowManyPanel westsouthwest;
    static ListeningHowManyPanel eastnorth;
    static ListeningHowManyPanel eastwest1;
    static ListeningHowManyPanel eastwest2;
    static RolloverHowManyMenu eastsoutheast;
    static String graphicspath = DirectoryPaths.HowManyGraphicsPath;
    static Panel west;
    static Panel east;
    static Panel westsouth;
    static Panel eastsouth;
    static Panel eastwest;
    /**
     * Static and volatile so that a press handled on another thread is seen by the scan thread;
     * the loop only stops at its next check, so a dwell sleep in progress finishes first.
     */
    static volatile boolean keeprunning;
    /**
     * Holds 0 before any highlight, 1 for counting, 2 for search and count and 3 for back to the
     * main menu; it becomes -1 once counting or search and count has been chosen.
     */
    volatile int currentrolloverselection = 0;



    public HowManyMenu() {
        setBackground(new Color(115, 161, 235));
        setLayout(new BorderLayout());
        themenu = this;
        // Because the flag is static, clearing it here also makes any scan loop still running from
        // an earlier menu return at its next check.
        keeprunning = false;
        new UserRecord();
        setUpGUI();
        // The thread is built around this menu's run() and handed to Fred with the screen id
        // before startSwitchThread is called.
        if (User.currentswitchuser) {
            Thread switchthread = new Thread(this);
            new Fred(switchthread, DirectoryPaths.howmanymenu);
            Fred.startSwitchThread();
        }
    }
    
    private void setUpGUI() {
        // HowManyPanel takes height before width, so this piece is 526 high and 318 wide.
        westnorth = new HowManyPanel(graphicspath + "WestNorth.gif", 526, 318);
        westsoutheast =  new HowManyPanel(graphicspath + "WestSouthEast.gif", 74, 243);
        eastnorth =  new ListeningHowManyPanel(graphicspath + "EastNorth.gif",graphicspath + "EastNorth.gif", 241, 482);
        easteast =  new HowManyPanel(graphicspath + "EastEast.gif", 146, 119);
        eastsouthwest =  new HowManyPanel(graphicspath + "EastSouthWest.gif", 213, 293);
        westsouthwest =  new ListeningHowManyPanel(graphicspath + "WestSouthWest.gif",graphicspath + "WestSouthWestDown.gif", 74, 75);
        eastwest1 =  new ListeningHowManyPanel(graphicspath + "EastWest1.gif",graphicspath + "EastWest1R.gif", 73, 363);
        eastwest2 =  new ListeningHowManyPanel(graphicspath + "EastWest2.gif",graphicspath + "EastWest2R.gif", 73, 363);
        String[] stringarr = {graphicspath + "EastSouthEastR2.gif",graphicspath + "EastSouthEastR1.gif"};
        eastsoutheast =  new RolloverHowManyMenu(graphicspath + "EastSouthEast.gif",stringarr, 213, 189);
        west = new Panel(new BorderLayout());
        west.add(westnorth, BorderLayout.NORTH);
        westsouth = new Panel(new BorderLayout());
        westsouth.add(westsouthwest, BorderLayout.WEST);
        westsouth.add(westsoutheast, BorderLayout.EAST);
        west.add(westsouth, BorderLayout.SOUTH);
        east = new Panel(new BorderLayout());
        east.add(eastnorth, BorderLayout.NORTH);
        eastwest = new Panel(new GridLayout(2, 1));
        // The grid always has two rows, so if only one of these buttons is added it fills the top
        // half and leaves a gap below instead of stretching.
        if (User.userclass.includeCounting()) eastwest.add(eastwest1);
        if (User.userclass.includeSearchAndCount()) eastwest.add(eastwest2);
        east.add(eastwest, BorderLayout.WEST);
        east.add(easteast, BorderLayout.EAST);
        eastsouth = new Panel(new BorderLayout());
        eastsouth.add(eastsouthwest, BorderLayout.WEST);
        eastsouth.add(eastsoutheast, BorderLayout.EAST);
        east.add(eastsouth, BorderLayout.SOUTH);
        add(west, BorderLayout.WEST);
        add(east, BorderLayout.EAST);
        validate();
    }
    
    //switch scanning: cycles the highlight through the available options until one is chosen
    public void run() {
        // The constructor cleared the flag, so it must be set true here for the loop to keep
        // going.
        keeprunning = true;
        try {Thread.sleep(SleepSpeeds.twothousand);}
            catch (InterruptedException e) {new Debug(" "+e);}
        while(true) {
	        if (User.userclass.includeCounting()) {
                eastsoutheast.rollover(1);
                // The selection is stored before the dwell sleep, so a switch press while this
                // button is lit loads counting.
                currentrolloverselection = 1;
	            if (!keeprunning) return;
	            eastwest1.theImage = eastwest1.imagerollover;
	            eastwest1.repaint();
                // The pointer goes to a point offset from the applet's H_LOCATION and V_LOCATION,
                // one fixed offset for each option.
                new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 340, ModuleHolderApplet.bigApp.V_LOCATION + 280);
	            try {Thread.sleep(SleepSpeeds.switchdelay);}
	                catch (InterruptedException e) {new Debug(" "+e);}
	            eastwest1.theImage = eastwest1.theoldimage;
	            eastwest1.repaint();
	        }
	        if (User.userclass.includeSearchAndCount()) {
	            eastwest2.theImage = eastwest2.imagerollover;
	            eastwest2.repaint();
                eastsoutheast.rollover(2);
	            if (!keeprunning) return;
	            currentrolloverselection = 2;
                // Adding eastwest2.getY() moves the pointer down by the second button's offset
                // within the grid, so it lands on that button and not on the first.
                new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 340, ModuleHolderApplet.bigApp.V_LOCATION + 280 + eastwest2.getY());
	            try {Thread.sleep(SleepSpeeds.switchdelay);}
	                catch (InterruptedException e) {new Debug(" "+e);}
	            eastwest2.theImage = eastwest2.theoldimage;
	            eastwest2.repaint();
	        }
	        // The back option has no inclusion test, so a user with neither activity still cycles
	        // through this one option alone.
	        if (!keeprunning) return;
            currentrolloverselection = 3;
	        westsouthwest.theImage = westsouthwest.imagerollover;
	        westsouthwest.repaint();
            new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 30, ModuleHolderApplet.bigApp.V_LOCATION + 550);
	        try {Thread.sleep(SleepSpeeds.switchdelay);}
	            catch (InterruptedException e) {new Debug(" "+e);}
	        westsouthwest.theImage = westsouthwest.theoldimage;
	        westsouthwest.repaint();
            new Debug("run: "+keeprunning);
	        // Checked after the dwell, so a choice made during the back highlight ends the loop
	        // before another round starts.
	        if (!keeprunning) break;
        }
    }

    public void actionPerformed(ActionEvent ae) {
        new Debug("in the action performed method");
        // -1 means counting or search and count has already been chosen, so any further presses
        // are ignored.
        if (currentrolloverselection == -1) {new Debug("returning from aP()"); return;}
        // A value of 0, set before the scan reaches its first button, matches no case and does
        // nothing.
        switch (currentrolloverselection) {
            case 1 :
                ModuleHolderApplet.bigApp.loadCountingScreen();
                SwitchEvents.currentscreen = DirectoryPaths.counting;
                currentrolloverselection = -1;
                keeprunning = false;
                break;
            case 2 :
                ModuleHolderApplet.bigApp.loadSearchAndCount();
                SwitchEvents.currentscreen = DirectoryPaths.searchandcount;
                currentrolloverselection = -1;
                keeprunning = false;
                break;
            case 3 :
                // Unlike the other two cases, this one leaves the selection at 3.
                ModuleHolderApplet.bigApp.loadMainMenu();
                SwitchEvents.currentscreen = DirectoryPaths.mainmenu;
                keeprunning = false;
                break;
        }
    }
}
