/*
 * A clickable number tile that serves as an answer button on the counting and search-and-count
 * screens. It draws a base image, or a rollover image while the pointer is over it and selection
 * is allowed, and judges a press by comparing its description with the screen's numtiles. Presses
 * go through the nested listener. The listener reads and updates static state shared by all tiles
 * (attemptnumber, helpneeded, switchthread) and the screen objects' allowselection and rollswitch
 * flags. A right answer starts a thread that waits for sound and screen readiness before loading
 * the next screen. A wrong one cycles attemptnumber 1, 2, 3 and back while playing rising error
 * feedback. actionPerformed and generateMouseClick let an action event press the current tile
 * through the same handler.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class CountingNumberLineTile extends BufferedCanvas
    implements Runnable, ActionListener
{
    /**
     * Mouse handler attached to each tile by its constructor. It is also the Runnable for the
     * thread that moves to the next screen after a correct answer. It must stay the first
     * MouseListener so generateMouseClick can find it.
     */
    private static class CountingNumberTileListener extends MouseAdapter
        implements Runnable
    {

        private final CountingNumberLineTile owner;

        private CountingNumberTileListener(CountingNumberLineTile owner)
        {
            this.owner = owner;
        }

        public void mouseEntered(MouseEvent e)
        {
            // getGraphics may return null when the tile is not displayable. paintRollover then
            // swallows the NullPointerException, and dispose is skipped.
            Graphics g = owner.getGraphics();
            owner.paintRollover(g);
            if(g != null)
                g.dispose();
        }

        public void mouseExited(MouseEvent e)
        {
            // Repainting calls paint, which redraws tilefoundation and so removes the rollover
            // drawn directly on entry.
            owner.repaint();
        }

        public void run()
        {
            try
            {
                // wait for any playing sound to finish, then for the screen to be ready
                while(ColCardsSound.playing) Thread.sleep(1000);
                while(ColCardsSound.playing) Thread.sleep(1000);
                // Only the counting and search-and-count screens lead to a load. On any other
                // screen the thread just clears helpneeded.
                if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
                {
                    while(!Counting.readyForNextScreen) Thread.sleep(100);
                    new ScreenLoader(CountingNumberLineTile.helpneeded, DirectoryPaths.counting);
                } else
                if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
                {
                    while(!SearchAndCount.readyForNextScreen) Thread.sleep(100);
                    new ScreenLoader(CountingNumberLineTile.helpneeded, DirectoryPaths.searchandcount);
                }
                // Cleared after the load call, so ScreenLoader receives true whenever a wrong
                // press came earlier in the same question.
                CountingNumberLineTile.helpneeded = false;
            }
            catch(InterruptedException ie) { }
        }

        /**
         * e.getSource() must be a CountingNumberLineTile. Only its description is read from the
         * event, so synthetic events from generateMouseClick behave like real presses.
         */
        public void mousePressed(MouseEvent e)
        {
            new Debug2(((CountingNumberLineTile)e.getSource()).description);
            new Debug2("Clicked, attempt number: " + CountingNumberLineTile.attemptnumber);
            if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting) && Counting.theCount.allowselection)
            {
                // Turned off before judging, so further presses are ignored until allowselection
                // is set again. After a first error, CountingSound does that once its feedback
                // ends.
                Counting.theCount.allowselection = false;
                // A match means the tile's label equals the count as text. For example, numtiles 7
                // matches only the tile described "7".
                if(((CountingNumberLineTile)e.getSource()).description.equals(String.valueOf(Counting.theCount.numtiles)))
                {
                    new Debug2("well done");
                    new GeneralSound();
                    GeneralSound.gensound.playRandomCongratulation();
                    // Reset so the next question starts at the first attempt.
                    CountingNumberLineTile.attemptnumber = 1;
                    Counting.theCount.rollswitch = false;
                    Counting.readyForNextScreen = true;
                    new Debug2(">>>>>here! ");
                    // Runs this listener's run method, which waits for sound to stop and for
                    // readyForNextScreen before loading.
                    CountingNumberLineTile.switchthread = new Thread(this);
                    new Fred(CountingNumberLineTile.switchthread, DirectoryPaths.counting);
                    Fred.startSwitchThread();
                } else
                if(CountingNumberLineTile.attemptnumber == 3)
                {
                    Fred.stopSwitchThread();
                    new Debug2("third time wrong");
                    Counting.theCount.startFlasher();
                    CountingNumberLineTile.attemptnumber = 1;
                    HelpTracker.thetracker.addHelp();
                    Counting.theCount.rollswitch = false;
                    CountingSound.thesound.playThirdError();
                    CountingNumberLineTile.helpneeded = true;
                } else
                if(CountingNumberLineTile.attemptnumber == 2)
                {
                    Fred.stopSwitchThread();
                    new Debug2(">>>>>here! ");
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
                        Counting.theCount.revertAll();
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
                        SearchAndCount.theCount.revertAllTiles();
                    new Debug2("second time wrong");
                    Counting.theCount.startFlasher();
                    HelpTracker.thetracker.addHelp();
                    CountingNumberLineTile.attemptnumber = 3;
                    Counting.theCount.rollswitch = false;
                    CountingSound.thesound.playSecondError();
                    CountingNumberLineTile.helpneeded = true;
                } else
                if(CountingNumberLineTile.attemptnumber == 1)
                {
                    Fred.stopSwitchThread();
                    new Debug2(">>>>>here! ");
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
                        Counting.theCount.revertAll();
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
                        SearchAndCount.theCount.revertAllTiles();
                    new Debug2("first time wrong");
                    Counting.theCount.startFlasher();
                    CountingNumberLineTile.attemptnumber = 2;
                    Counting.theCount.rollswitch = false;
                    CountingSound.thesound.playFirstError();
                    CountingNumberLineTile.helpneeded = true;
                }
            }
            // Kept separate from the counting block. It reads SearchAndCount's own allowselection
            // and numtiles and plays SearchCountSound errors, while sharing attemptnumber and
            // helpneeded.
            if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount) && SearchAndCount.theCount.allowselection)
            {
                SearchAndCount.theCount.allowselection = false;
                if(((CountingNumberLineTile)e.getSource()).description.equals(String.valueOf(SearchAndCount.theCount.numtiles)))
                {
                    new Debug("well done");
                    new Debug("current screen " + ModuleHolderApplet.currentscreen);
                    new GeneralSound();
                    GeneralSound.gensound.playWellDone();
                    CountingNumberLineTile.attemptnumber = 1;
                    SearchAndCount.theCount.rollswitch = false;
                    SearchAndCount.readyForNextScreen = true;
                    CountingNumberLineTile.switchthread = new Thread(this);
                    // Here any running switch thread is stopped before the new one is registered
                    // with Fred and started.
                    Fred.stopSwitchThread();
                    new Fred(CountingNumberLineTile.switchthread, DirectoryPaths.searchandcount);
                    Fred.startSwitchThread();
                } else
                if(CountingNumberLineTile.attemptnumber == 3)
                {
                    new Debug("third time wrong");
                    SearchAndCount.theCount.startFlasher();
                    CountingNumberLineTile.attemptnumber = 1;
                    HelpTracker.thetracker.addHelp();
                    SearchAndCount.theCount.rollswitch = false;
                    SearchCountSound.thesound.playThirdError();
                    CountingNumberLineTile.helpneeded = true;
                } else
                if(CountingNumberLineTile.attemptnumber == 2)
                {
                    Fred.stopSwitchThread();
                    new Debug2(">>>>>here! ");
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
                        Counting.theCount.revertAll();
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
                        SearchAndCount.theCount.revertAllTiles();
                    new Debug("second time wrong");
                    SearchAndCount.theCount.startFlasher();
                    HelpTracker.thetracker.addHelp();
                    CountingNumberLineTile.attemptnumber = 3;
                    SearchAndCount.theCount.rollswitch = false;
                    SearchCountSound.thesound.playSecondError();
                    CountingNumberLineTile.helpneeded = true;
                } else
                if(CountingNumberLineTile.attemptnumber == 1)
                {
                    Fred.stopSwitchThread();
                    new Debug2(">>>>>here! ");
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
                        Counting.theCount.revertAll();
                    if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
                        SearchAndCount.theCount.revertAllTiles();
                    new Debug("first time wrong");
                    SearchAndCount.theCount.startFlasher();
                    CountingNumberLineTile.attemptnumber = 2;
                    SearchAndCount.theCount.rollswitch = false;
                    SearchCountSound.thesound.playFirstError();
                    CountingNumberLineTile.helpneeded = true;
                }
            }
        }
    }


    Image tilefoundation;
    Image tilerollover;
    Image theoriginal;
    String graphicspath;
    int TILEWIDTH;
    int TILEHEIGHT;
    public String description;
    /**
     * Set by every wrong press, and passed to ScreenLoader when the correct answer's thread runs.
     */
    static boolean helpneeded = false;
    /**
     * Shared by all tiles: 1, 2 or 3 for the current question's attempt. It is reset to 1 whenever
     * any tile is constructed.
     */
    public static int attemptnumber = 1;
    /**
     * Refers to the last tile constructed.
     */
    static CountingNumberLineTile thenumbertile;
    /**
     * Replaced by each correct press with a thread running the pressing listener.
     */
    private static Thread switchthread;

    public CountingNumberLineTile(String image, String description)
    {
        TILEWIDTH = 59;
        TILEHEIGHT = 49;
        graphicspath = DirectoryPaths.countingGraphicsPath;
        this.description = description;
        // The rollover file is the base name with r appended. For example, image "3" gives 3.gif
        // and 3r.gif under the counting graphics path.
        tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath + image + ".gif");
        tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath + image + "r.gif");
        theoriginal = tilefoundation;
        setSize(TILEWIDTH, TILEHEIGHT);
        setVisible(true);
        attemptnumber = 1;
        // This listener must be the first one registered, since generateMouseClick takes mls[0]
        // and casts it.
        addMouseListener(new CountingNumberTileListener(this));
        thenumbertile = this;
    }

    public void paint(Graphics g)
    {
        try
        {
            g.drawImage(tilefoundation, 0, 0, this);
        }
        catch(NullPointerException npe) { }
    }

    public void paintRollover(Graphics g)
    {
        // The rollover is drawn only while the current screen accepts a selection, so after a
        // press the tile keeps its plain look.
        if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount) && SearchAndCount.theCount.allowselection)
            try
            {
                g.drawImage(tilerollover, 0, 0, this);
            }
            catch(NullPointerException npe) { }
        if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting) && Counting.theCount.allowselection)
            try
            {
                g.drawImage(tilerollover, 0, 0, this);
            }
            catch(NullPointerException npe) { }
    }

    /**
     * Sleeps for SleepSpeeds.onehundred milliseconds and ends; an interrupt just ends it early.
     */
    public void run()
    {
        try
        {
            Thread.sleep(SleepSpeeds.onehundred);
        }
        catch(InterruptedException ie) { }
    }

    /**
     * The event's source is only logged. The tile pressed is the one numbered by the screen's
     * currenttile, 1 to 10; any other value does nothing.
     */
    public void actionPerformed(ActionEvent numbertile)
    {
        new Debug2("this tile is " + numbertile.getSource());
        new Debug2("tile clicked " + Counting.currenttile);
        if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
        {
            // On the counting screen a blocked click is logged; on search-and-count it is dropped
            // without a log.
            if(Counting.theCount.allowselection)
                switch(Counting.currenttile)
                {
                default:
                    break;

                case 1:
                    Counting.theCount.numtile1.generateMouseClick();
                    break;

                case 2:
                    Counting.theCount.numtile2.generateMouseClick();
                    break;

                case 3:
                    Counting.theCount.numtile3.generateMouseClick();
                    break;

                case 4:
                    Counting.theCount.numtile4.generateMouseClick();
                    break;

                case 5:
                    Counting.theCount.numtile5.generateMouseClick();
                    break;

                case 6:
                    Counting.theCount.numtile6.generateMouseClick();
                    break;

                case 7:
                    Counting.theCount.numtile7.generateMouseClick();
                    break;

                case 8:
                    Counting.theCount.numtile8.generateMouseClick();
                    break;

                case 9:
                    Counting.theCount.numtile9.generateMouseClick();
                    break;

                case 10:
                    Counting.theCount.numtile10.generateMouseClick();
                    break;
                }
            else
                new Debug2("not registering click");
        } else
        if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount) && SearchAndCount.theCount.allowselection)
            switch(SearchAndCount.currenttile)
            {
            default:
                break;

            case 1:
                SearchAndCount.theCount.numtile1.generateMouseClick();
                break;

            case 2:
                SearchAndCount.theCount.numtile2.generateMouseClick();
                break;

            case 3:
                SearchAndCount.theCount.numtile3.generateMouseClick();
                break;

            case 4:
                SearchAndCount.theCount.numtile4.generateMouseClick();
                break;

            case 5:
                SearchAndCount.theCount.numtile5.generateMouseClick();
                break;

            case 6:
                SearchAndCount.theCount.numtile6.generateMouseClick();
                break;

            case 7:
                SearchAndCount.theCount.numtile7.generateMouseClick();
                break;

            case 8:
                SearchAndCount.theCount.numtile8.generateMouseClick();
                break;

            case 9:
                SearchAndCount.theCount.numtile9.generateMouseClick();
                break;

            case 10:
                SearchAndCount.theCount.numtile10.generateMouseClick();
                break;
            }
    }

    public void generateMouseClick()
    {
        // Throws ClassCastException if the first listener is some other type, and
        // ArrayIndexOutOfBoundsException if none is registered.
        MouseListener mls[] = getListeners(MouseListener.class);
        CountingNumberTileListener temp = (CountingNumberTileListener)mls[0];
        // Calls the handler directly rather than posting to the event queue, so it runs on the
        // caller's thread.
        temp.mousePressed(new MouseEvent(this, 1, 1, 0, 0, 0, 1, false));
    }

}
