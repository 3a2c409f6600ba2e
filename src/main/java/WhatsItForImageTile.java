/*
 * Draws one picture tile for the choice exercise and judges a choice made on it, by mouse press or
 * through actionPerformed for switch users. Each tile paints a background image with its picture
 * centred on it, and swaps to a rollover background when highlighted. A correct or wrong choice is
 * scored with the static attemptnumber, which all tiles share: the first and second wrong choices
 * play errors, and the third reveals the answer. The verdict reaches the round through
 * WhatsItFor's static state, where setting answerchosen stops the switch scan.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class WhatsItForImageTile extends BufferedCanvas implements Runnable
{
    
    Image tilefoundation, tilerollover, tileimage;
    public String description;
    String graphicspath;
    int TILEWIDTH = 266;
    int TILEHEIGHT = 254;
    /**
     * Static and shared by every tile, so wrong choices add up across the tiles of a round; each
     * constructor resets it to 1, which starts a fresh count for a new round.
     */
    public static int attemptnumber;
    
    public WhatsItForImageTile(String image, String description)
    {
        // The listener gets this tile as both owner and tile, so painting and judging always act
        // on the tile that owns it.
        this.addMouseListener(new WIFMouseListener(this,this));
        
        graphicspath = DirectoryPaths.WhatsItForGraphicsPath;
        this.description = description;
        
        // Toolkit.getImage returns at once and loads in the background; paint passes this as the
        // ImageObserver so the tile is redrawn as the pixels arrive.
        tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilefoundation.gif");
        tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath+"tilerollover.gif");
        tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+image);
        
        setSize(TILEWIDTH,TILEHEIGHT);
        setVisible(true);
        attemptnumber = 1;
        addKeyListener(new ModificationKey());
    }
    
    public void paint(Graphics g)
    {
        try
        {
            g.drawImage(tilefoundation, 0,0, this);
            // Centres the picture: a 200-pixel-wide image is drawn at x = (266 - 200) / 2 = 33.
            // While the size is unknown, getWidth returns -1, which gives x = 133 until loading
            // completes.
            g.drawImage(tileimage,((TILEWIDTH - tileimage.getWidth(this))/2),((TILEHEIGHT - tileimage.getHeight(this))/2), this);
        }
        catch(NullPointerException npe){}
    }
    
    public void paintRollover(Graphics g)
    {
        try
        {
            g.drawImage(tilerollover, 0,0, this);
            g.drawImage(tileimage,((TILEWIDTH - tileimage.getWidth(this))/2),((TILEHEIGHT - tileimage.getHeight(this))/2), this);
        }
        catch(NullPointerException npe){}
    }
    
    public void run()
    {
        try
        {
            Thread.sleep(100);
        }
        catch(InterruptedException ie){}
    }
    
    
    /**
     * Switch-driven choice, called from WhatsItFor.actionPerformed. A wrong answer here is charged
     * to the currently highlighted tile, not to the tile receiving the call.
     */
    public void actionPerformed(ActionEvent ae)
    {
        new Debug("action event" + ae.getActionCommand());
        
        if(WhatsItFor.allowselection)
        {
            // Cleared before judging so one choice is handled only once; the flag is set back to
            // true by code not in this class.
            WhatsItFor.allowselection = false;
            
            if(WhatsItFor.TARGETDESCRIPTION.equals(description)) // CORRECT
            {
                new Debug("ACTION: do something");
                
                this.correctChoiceMade();
            }
            else   // INCORRECT
            {
                this.incorrectChoiceMade(WhatsItFor.hilightedtile); 
            }
        }
        
    }
    
    private static class WIFMouseListener extends MouseAdapter implements ActionListener
    {
        WhatsItForImageTile tile;
        private final WhatsItForImageTile owner;
        
        public WIFMouseListener(WhatsItForImageTile owner, WhatsItForImageTile tile)
        {
            this.owner = owner;
            this.tile = tile;
        }
        
        public void mouseEntered(MouseEvent e)
        {
            // Rollover shows while selection is allowed, or while the mouse bot demo is running
            // and only on the target tile, since t1 is always the target.
            if((WhatsItFor.allowselection) || ( (MobileMouseBot.mouserunning) && (tile.description.equals(WhatsItFor.whatsitfor.t1.description)) ))
            {       
                Graphics g = tile.getGraphics();
                owner.paintRollover(g);
                if(g != null) g.dispose();
            }
        }
        public void mouseExited(MouseEvent e)
        {
            Graphics g = tile.getGraphics();
            owner.paint(g);
            if(g != null) g.dispose();
        }
        public void actionPerformed(ActionEvent ae)
        {
            new Debug(ae.getActionCommand());
        }
        /**
         * Mouse choice: judged against the event's source tile, so the tile that was actually
         * pressed is the one hidden or passed on as wrong.
         */
        public void mousePressed(MouseEvent e)
        {
            if(WhatsItFor.allowselection)
            {
                WhatsItFor.allowselection = false;
                
                if(WhatsItFor.TARGETDESCRIPTION.equals(((WhatsItForImageTile) e.getSource()).description)) // CORRECT
                {
                    new Debug("MOUSE: do something");
                    new Debug("" + ((WhatsItForImageTile) e.getSource()).description);
                    owner.correctChoiceMade();
                }
                else   // INCORRECT
                {
                    owner.incorrectChoiceMade((WhatsItForImageTile) e.getSource()); 
                }
            }
        }
    }
    
    
    /**
     * The congratulation, answerchosen and the highlight are the same for attempts 1 to 3; only
     * the first ScreenLoader argument differs, false on the first attempt and true after a miss.
     */
    private void correctChoiceMade()
    {
        new Debug("correct");
        
        if(GeneralSound.gensound == null)
        {
            new GeneralSound();
        }
        
        switch(attemptnumber)
        {
            // Setting answerchosen before highlightCorrectAnswer stops the switch scan from
            // repainting over the highlighted target.
            case 1: GeneralSound.gensound.playRandomCongratulation(); new ScreenLoader(false, DirectoryPaths.whatsitfor); WhatsItFor.whatsitfor.answerchosen = true; WhatsItFor.whatsitfor.highlightCorrectAnswer(); break;
            case 2: GeneralSound.gensound.playRandomCongratulation(); new ScreenLoader(true, DirectoryPaths.whatsitfor); WhatsItFor.whatsitfor.answerchosen = true; WhatsItFor.whatsitfor.highlightCorrectAnswer(); break;
            case 3: GeneralSound.gensound.playRandomCongratulation(); new ScreenLoader(true, DirectoryPaths.whatsitfor); WhatsItFor.whatsitfor.answerchosen = true; WhatsItFor.whatsitfor.highlightCorrectAnswer(); break;
        }
        
        new Debug("Next screen");
        
        // Reset so the next round starts its count at the first attempt.
        attemptnumber = 1;
    }
    
    /**
     * Advances through three escalating error responses, and the third one also ends the round.
     */
    private void incorrectChoiceMade(WhatsItForImageTile thetile)
    {
        new Debug("incorrect" + attemptnumber);
        
        switch(attemptnumber)
        {
            case 1: WhatsItForSound.thesound.playFirstError(); attemptnumber++; break;
            // Second miss: the wrongly chosen tile is hidden, which narrows the choice for the
            // last attempt.
            case 2: WhatsItForSound.thesound.playSecondError(); attemptnumber++; thetile.setVisible(false); repaint(); break;
            // Third miss: the answer is revealed by the mouse bot, the scan is stopped, the next
            // screen is loaded and the count is reset to 1.
            case 3: WhatsItForSound.thesound.playThirdError(); new Debug("Next screen"); WhatsItFor.whatsitfor.showCorrectAnswer(); WhatsItFor.whatsitfor.answerchosen = true; thetile.setVisible(false); repaint(); new ScreenLoader(true,DirectoryPaths.whatsitfor); attemptnumber = 1; break;
        }
    }
}
