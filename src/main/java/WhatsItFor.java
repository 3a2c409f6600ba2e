/*
 * Runs one round of a picture-choice exercise: it picks a random category, shows its target
 * picture among shuffled distractor tiles in a 2×3 grid, and adds help, menu and key-handling
 * buttons below. The number of tiles shown (3 to 6) comes from the current user's stored level.
 * For switch users, a background Runnable cycles a highlight through the tiles and then the help
 * and menu buttons, and actionPerformed acts on whichever item is highlighted at that moment.
 * Static fields (whatsitfor, TARGETDESCRIPTION, hilightedtile, the selection flags) are the state
 * that WhatsItForImageTile reads and writes when a choice is judged.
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

public class WhatsItFor extends Panel implements Runnable, ActionListener
{
    
    Panel toppanel, bottompanel;
    /**
     * Points to the most recently built instance, set first in the constructor; the tile classes
     * reach the live round through it.
     */
    public static WhatsItFor whatsitfor;
    /**
     * t1 to t6 are in creation order (t1 is always the target), while r1 to r6 are the shuffled
     * on-screen slots; r4 to r6 stay null when the level is too low to show them.
     */
    WhatsItForImageTile t1, t2, t3, t4, t5, t6, r1, r2, r3, r4, r5, r6;
    int targetcat, targetimage;
    boolean switchon = false;
    static WhatsItForImages images;
    static WhatsItForSound soundengine;
    public static String TARGETDESCRIPTION;
    WhatsItForImageTile[] tilepack;
    /**
     * Read from the user record in createTopPanel; expected to be 1 to 4, giving 3 to 6 visible
     * tiles.
     */
    static int userlevel;
    /**
     * Index of the item the switch scan is currently on: 1 to 6 for the grid slots, 7 for help and
     * 8 for menu.
     */
    static int currenttile;
    static WhatsItForImageTile hilightedtile; 
    private static Thread switchthread;
    /**
     * Set by the tile logic once the round is settled; the highlight thread checks it between
     * items and stops when it is true.
     */
    public boolean answerchosen = false;
    /**
     * Static, so the full spoken instructions play only for the first round in a run of the
     * program, and later rounds get the shorter prompt.
     */
    static boolean firsttime = true;
    public static boolean allowselection = false;
    /**
     * Turned on by the highlight thread on each pass and turned off when an answer is chosen;
     * actionPerformed ignores input while it is false.
     */
    public static boolean allowSWITCHselection = false;
    ListeningImageButton help, menu, keyescape;
    
    public WhatsItFor()
    {
        // Assigned before building the panels because tiles created below may call back through
        // this static reference.
        whatsitfor = this;
        setBackground(Color.white);
        setLayout(new BorderLayout());
        
        // The sound engine is shared across rounds and is created only once.
        if(soundengine == null)
        {
            soundengine = new WhatsItForSound();
        }
        
        // For a switch user, the highlight scan is enabled; createTopPanel reads switchon to
        // decide whether to start that thread.
        if(User.currentswitchuser)
        {
            switchon = true;
            new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +600),(ModuleHolderApplet.bigApp.V_LOCATION +500));
        }
        
        createTopPanel();
        createBottomPanel();
        
        add(toppanel, "North");
        add(bottompanel, "South");
        validate();
    }
    
    /**
     * Finds the slot whose tile carries the target description and sends a MobileMouseBot to that
     * slot's fixed screen point; r4 to r6 are null-checked because lower levels leave them unset.
     */
    public void showCorrectAnswer()
    {
        ScreenLoader.SHOWUSER = true;
        if(r1.description.equals(TARGETDESCRIPTION))
        {
            new MobileMouseBot(134,124);
        }
        if(r2.description.equals(TARGETDESCRIPTION))
        {
            new MobileMouseBot(400,124);
        }
        if(r3.description.equals(TARGETDESCRIPTION))
        {
            new MobileMouseBot(667,124);
        }
        if((r4 != null) && (r4.description.equals(TARGETDESCRIPTION)))
        {
            new MobileMouseBot(134,367);
        }
        if((r5 != null) && (r5.description.equals(TARGETDESCRIPTION)))
        {
            new MobileMouseBot(400,367);
        }
        if((r6 != null) && (r6.description.equals(TARGETDESCRIPTION)))
        {
            new MobileMouseBot(749,367);
        }        
    }
    
    /**
     * Gives the target tile the rollover image as its normal background, so it stays highlighted
     * after the round ends.
     */
    public void highlightCorrectAnswer()
    {
        if(r1.description.equals(TARGETDESCRIPTION))
        {
            r1.tilefoundation = r1.tilerollover;
            // Hiding and reshowing the tile makes AWT paint it again, this time with the swapped
            // foundation image.
            r1.setVisible(false);
            r1.setVisible(true);
        }
        if(r2.description.equals(TARGETDESCRIPTION))
        {
            r2.tilefoundation = r2.tilerollover;
            r2.setVisible(false);
            r2.setVisible(true);
        }
        if(r3.description.equals(TARGETDESCRIPTION))
        {
            r3.tilefoundation = r3.tilerollover;
            r3.setVisible(false);
            r3.setVisible(true);
        }
        if((r4 != null) && (r4.description.equals(TARGETDESCRIPTION)))
        {
            r4.tilefoundation = r4.tilerollover;
            r4.setVisible(false);
            r4.setVisible(true);
        }
        if((r5 != null) && (r5.description.equals(TARGETDESCRIPTION)))
        {
            r5.tilefoundation = r5.tilerollover;
            r5.setVisible(false);
            r5.setVisible(true);
        }
        if((r6 != null) && (r6.description.equals(TARGETDESCRIPTION)))
        {
            r6.tilefoundation = r6.tilerollover;
            r6.setVisible(false);
            r6.setVisible(true);
        }
    }
    
    public void run()
    {
        
    }
    
    private void createTopPanel()
    {
        toppanel = new Panel(new GridLayout(2,3));
        
        // Category index in 0..5, passed to the image store to get the target path and its
        // distractor list.
        targetcat = (int)(Math.random()*6);
        
        if(images == null)
        {
            images = new WhatsItForImages();
        }
        
        String target = images.getTargetString(targetcat);
        String distractors = images.getDistractorStrings(targetcat);
        
        // The distractor list is one string separated by '*'; it must hold at least five tokens,
        // or the fifth nextToken throws NoSuchElementException.
        StringTokenizer st = new StringTokenizer(distractors,"*");
        
        String distractorA = st.nextToken();
        String distractorB = st.nextToken();
        String distractorC = st.nextToken();
        String distractorD = st.nextToken();
        String distractorE = st.nextToken();
        
        // The description is the file name between the last slash and the first dot. For
        // example, "pics/cup.gif" gives "cup". This assumes the first dot comes after the last
        // slash; otherwise substring throws.
        t1 = new WhatsItForImageTile(target, target.substring((target.lastIndexOf("/") + 1),target.indexOf(".")));
        new Debug("description of item " + t1.description); 
        // Published statically so every tile can compare its own description against it when
        // clicked.
        TARGETDESCRIPTION = t1.description;
        if(firsttime)
        {
            soundengine.playInstructions(t1.description);
            firsttime = false;
            new Debug("first time");
        }
        else
        {
            soundengine.playInstructionsNotFirstTime();
            new Debug("not first time");
        }
            
        
        // Distractors get an empty description, so as long as the target name is not empty, only
        // t1 can match TARGETDESCRIPTION.
        t2 = new WhatsItForImageTile(distractorA, "");
        t3 = new WhatsItForImageTile(distractorB, "");
        t4 = new WhatsItForImageTile(distractorC, "");
        t5 = new WhatsItForImageTile(distractorD, "");
        t6 = new WhatsItForImageTile(distractorE, "");
        
        tilepack = new WhatsItForImageTile[6];
        tilepack[0] = t1;
        tilepack[1] = t2;
        tilepack[2] = t3;
        tilepack [3] = t4;
        tilepack [4] = t5;
        tilepack [5] = t6;
        
        // The User object is created before its static userclass is read, and the user's level is
        // parsed from the field at index User.whatsitpos.
        new User();
        String[] currentuser = User.userclass.getUser();
        userlevel = Integer.parseInt(currentuser[User.whatsitpos]);
        
        // num is the number of tiles that take part in the shuffle; a level outside 1..4 leaves it
        // at 0.
        int num = 0;
        
        if(userlevel == 1)
        {
            num = 3;
        }
        if(userlevel == 2)
        {
            num = 4;
        }
        if(userlevel == 3)
        {
            num = 5;
        }
        if(userlevel == 4)
        {
            num = 6;
        }
        
        // shuffle the first num tiles into random positions
        int[] tilechoice = new int[6];
        boolean[] chosen = new boolean[num];
        int random;
        
        // Rejection sampling: each tile index j is given a random free slot among the first num,
        // and j is retried if the slot is already taken, so slots 0..num-1 end up holding a
        // permutation of 0..num-1. Example with num = 3 and draws 2, 2, 0, 1: j=0 goes to slot 2,
        // the second 2 is rejected, j=1 goes to slot 0 and j=2 to slot 1, giving tilechoice
        // {1,2,0}, so r1=t2, r2=t3 and r3=t1.
        for(int j = 0; j < num; j++)
        {
            random = (int)(Math.random()*num);
            if(!chosen[random])
            {
                chosen[random] = true;
                tilechoice[random] = j;
            }
            else
            {
                j--;
            }
        }
        
        new Debug("level "+ userlevel);
        
        // Slots are added row by row to the 2×3 grid, so r1 to r3 form the top row and r4 to r6
        // the bottom row.
        r1 = tilepack[tilechoice[0]];
        toppanel.add(r1);
        r2 = tilepack[tilechoice[1]];
        toppanel.add(r2);
        r3 = tilepack[tilechoice[2]];
        toppanel.add(r3);
        
        // Unused slots get a blank Label so the GridLayout still has six cells and the visible
        // tiles keep their positions.
        if(userlevel > 1)
        {
            r4 = tilepack[tilechoice[3]];
            toppanel.add(r4);
        }
        else
        {
            toppanel.add(new Label(" "));
        }
        if(userlevel > 2)
        {
            r5 = tilepack[tilechoice[4]];
            toppanel.add(r5);
        }
        else
        {
            toppanel.add(new Label(" "));
        }
        if(userlevel > 3)
        {
            r6 = tilepack[tilechoice[5]];
            toppanel.add(r6);
        }
        else
        {
            toppanel.add(new Label(" "));
        }
        toppanel.validate();
        
        // The scan starts on r1, and a new highlight thread replaces the reference to any earlier
        // one; whether the earlier one is still alive is only logged.
        if(switchon)
        {
            hilightedtile = r1; 
            HighlightWIFTiles highlighter = new HighlightWIFTiles();
            if(switchthread != null)
            {
             new Debug("switchthread alive ?" + switchthread.isAlive());
            }
            switchthread = new Thread(highlighter);
            new Fred(switchthread, DirectoryPaths.whatsitfor);
            Fred.startSwitchThread();
        }
    }
    
    private void createBottomPanel()
    {
        bottompanel = new Panel(new BorderLayout());
        
        // The help and menu buttons are kept as fields because the switch scan highlights them and
        // actionPerformed calls switchHelp and switchToMenu on them.
        help = new ListeningImageButton("helpbutton", "help");
        menu = new ListeningImageButton("menubutton", "menu");
        // A blank button whose only role here is to carry a ModificationKey key listener in the
        // centre of the bottom bar.
        keyescape = new ListeningImageButton("","blank");
        keyescape.addKeyListener(new ModificationKey());
        
        bottompanel.add(keyescape, "Center");
        bottompanel.add(menu, "West");
        bottompanel.add(help, "East");
        bottompanel.validate();
    }
    
    /**
     * Switch input: the switch press is routed to whatever the scan last set as currenttile. Cases
     * 1 to 6 pass it to that tile, which judges the answer; 7 and 8 trigger help or menu.
     */
    public void actionPerformed(ActionEvent ae)        
    {
        new Debug("current tile desc : " + currenttile);
        
        if(allowSWITCHselection)
        {
            switch(currenttile)
            {
                case 1: new Debug("" + r1.description); r1.actionPerformed(ae); break;
                case 2: new Debug("" + r2.description); r2.actionPerformed(ae); break;
                case 3: new Debug("" + r3.description); r3.actionPerformed(ae); break;
                case 4: new Debug("" + r4.description); r4.actionPerformed(ae); break;
                case 5: new Debug("" + r5.description); r5.actionPerformed(ae); break;
                case 6: new Debug("" + r6.description); r6.actionPerformed(ae); break;
                case 7: new Debug("help clicked"); help.switchHelp(); break;
                case 8: new Debug("menu clicked"); menu.switchToMenu(); break;
            }
        }
        else
        {
            new Debug2("can't click whats it for yet....");
        }
    }
    
    /**
     * Switch-access scanner: it runs on its own thread and keeps cycling through the tiles, then
     * help, then menu, until answerchosen is set.
     */
    private class HighlightWIFTiles implements Runnable
        {
            public void run()
            {
                int sleepiness = SleepSpeeds.switchdelay;
                
                try
                {
                    // A delay of twice the usual length before the first highlight, giving time to
                    // settle before scanning begins.
                    Thread.sleep(sleepiness*2);
                }
                catch(InterruptedException ie){}
                
                // Each pass visits the items in a fixed order. A check of answerchosen after each
                // step uses continue to return here, and the while condition then ends the thread.
                while(!answerchosen)
                {
                    try
                    {
                        // Re-enabled at the start of each pass; it is cleared when an answer is
                        // detected, so a press after that point is ignored.
                        allowSWITCHselection = true;
                        
                        // Each item follows the same steps: paint the rollover, record it as
                        // current, move the MouseBot pointer to it, wait one delay, then repaint
                        // it normally.
                        r1.paintRollover(r1.getGraphics());
                        new Debug("tile 1 switch " + r1.description);
                        currenttile = 1;
                        hilightedtile = r1;
                        new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +134),(ModuleHolderApplet.bigApp.V_LOCATION +124));
                        
                        Thread.sleep(sleepiness); 
                        new Debug2("time to sleep: " + sleepiness);
                        
                        r1.paint(r1.getGraphics()); 
                        
                        // Checked after every item, so a choice made during a highlight stops the
                        // scan before the next item lights up.
                        if(answerchosen)
                        {
                            allowSWITCHselection = false;
                            continue;
                        }
                        
                        r2.paintRollover(r2.getGraphics());
                        new Debug("tile 2 switch " + r2.description);
                        currenttile = 2;
                        hilightedtile = r2;
                        new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +400),(ModuleHolderApplet.bigApp.V_LOCATION +124));
                        
                        Thread.sleep(sleepiness);
                        r2.paint(r2.getGraphics());
                        
                        if(answerchosen)
                        {
                            allowSWITCHselection = false;
                            continue;
                        }
                        
                        
                        r3.paintRollover(r3.getGraphics());
                        new Debug("tile 3 switch " + r3.description);
                        currenttile = 3;
                        hilightedtile = r3;
                        new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +667),(ModuleHolderApplet.bigApp.V_LOCATION +124));
                        
                        Thread.sleep(sleepiness);
                        r3.paint(r3.getGraphics());
                        
                        if(answerchosen)
                        {
                            allowSWITCHselection = false;
                            continue;
                        }
                        
                        
                        // Tiles 4 to 6 are visited only at levels that created them; this is what
                        // keeps the scan away from the null r4 to r6 slots.
                        if((userlevel == 2) || (userlevel == 3) || (userlevel == 4))
                        {
                            r4.paintRollover(r4.getGraphics());
                            new Debug("tile 4 switch " + r4.description);
                            currenttile = 4;
                            hilightedtile = r4;
                            new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +134),(ModuleHolderApplet.bigApp.V_LOCATION +367));
                            
                            Thread.sleep(sleepiness);
                            r4.paint(r4.getGraphics());
                        }
                        
                        if(answerchosen)
                        {
                            allowSWITCHselection = false;
                            continue;
                        }
                        
                        
                        if((userlevel == 3) || (userlevel == 4))
                        {
                            r5.paintRollover(r5.getGraphics());
                            new Debug("tile 5 switch " + r5.description);
                            currenttile = 5;
                            hilightedtile = r5;
                            new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +400),(ModuleHolderApplet.bigApp.V_LOCATION +367));
                            
                            Thread.sleep(sleepiness); 
                            r5.paint(r5.getGraphics());                    
                        }
                        
                        if(answerchosen)
                        {
                            allowSWITCHselection = false;
                            continue;
                        }
                        
                        
                        if(userlevel == 4)
                        {
                            r6.paintRollover(r6.getGraphics());
                            new Debug("tile 6 switch " + r6.description);
                            currenttile = 6;
                            hilightedtile = r6;
                            new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +667),(ModuleHolderApplet.bigApp.V_LOCATION +367));
                            
                            Thread.sleep(sleepiness); 
                            r6.paint(r6.getGraphics());
                        }
                        
                        if(answerchosen)
                        {
                            allowSWITCHselection = false;
                            continue;
                        }
                        
                        
                        // highlight help button
                        
                        ColCardsSound.soundengine.setIsPlaying();
                        // Each button is given a synthetic enter and exit so its rollover shows
                        // while it is the current item.
                        help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_ENTERED, 1, 0,0,0,1,false));
                        // Help and menu get switch numbers 7 and 8, which actionPerformed maps to
                        // switchHelp and switchToMenu.
                        currenttile = 7;
                        new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +749),(ModuleHolderApplet.bigApp.V_LOCATION +540));      
                        
                        Thread.sleep(sleepiness);
                        
                        help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_EXITED, 1, 0,0,0,1,false));
                        
                        menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_ENTERED, 1, 0,0,0,1,false));
                        
                        // highlight menu button
                        
                        currenttile = 8;
                        new MouseBot((ModuleHolderApplet.bigApp.H_LOCATION +47),(ModuleHolderApplet.bigApp.V_LOCATION +540));      
                        
                        Thread.sleep(sleepiness);
                        
                        menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_EXITED, 1, 0,0,0,1,false));
                        
                        // Ends the setIsPlaying bracket opened before the help highlight; an
                        // InterruptedException thrown before this line skips it, and the loop then
                        // resumes from tile 1.
                        ColCardsSound.soundengine.setIsNotPlaying();
                    }
                    catch(InterruptedException ie){}
                }
            }
        }
}
