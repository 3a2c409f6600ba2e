/*
 * Moves the pointer toward a number tile on a counting screen, then lights that tile and reloads
 * the screen. The constructor picks a table of x offsets for a target number from 1 to 10, swaps
 * in a custom pointer and starts a thread on run. run steps the mouse 20 times with a Robot and
 * turns the target tile to its rollover image on Counting or SearchAndCount. It then plays three
 * pointer frames, restores the saved cursor and passes helpneeded to a ScreenLoader. The static
 * mouserunning flag is true while run works.
 */
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;

/**
 * robbie, mmb and mouserunning are static and public; each new instance replaces mmb and robbie.
 */
public class MobileCountBot implements Runnable
{
   public static Robot robbie;
   private Toolkit tk;
   /**
    * Cursor that was showing before the first bot changed it; run and resetDefaultCursor put it
    * back.
    */
   private static Cursor original;
   public static MobileCountBot mmb;
   public static boolean mouserunning = false;
   /**
    * Target number 1 to 10; run uses it to choose which tile to light.
    */
   private static int targetnumber;
   private int[] targetarray;
   /**
    * One table per target number, holding x offsets from H_LOCATION, one entry per movement step.
    * Entry k is used at y offset 25*k. Every table starts at 800, and run reads entries 0 to 19
    * only.
    */
   private int[] eins;
   private int[] zwei;
   private int[] drei;
   private int[] vier;
   private int[] fuenf;
   private int[] sechs;
   private int[] sieben;
   private int[] acht;
   private int[] neun;
   private int[] zehn;

   public MobileCountBot(int targetnum)
   {
      try
      {
      mmb = this;
      // Traced example: for target 1 the pointer starts at x offset 800 and ends at 31 when the y
      // offset reaches 475. For target 10 it ends at 747.
      eins = new int[]{800,756,715,676,636,593,553,518,473,425,386,345,308,271,228,191,148,108,68,31};
      zwei=new int[]{800,761,723,684,646,607,569,530,492,453,415,376,338,299,261,222,184,145,107,107};
      drei=new int[]{800,766,732,697,663,629,595,561,526,492,457,422,387,352,317,282,247,220,190,175};
      vier=new int[]{800,772,745,717,689,661,633,606,578,551,523,495,468,440,412,385,356,328,301,273,245};
      fuenf=new int[] {800,776,751,727,703,679,655,630,606,582,558,533,510,485,461,437,412,389,364,340,316};
      sechs=new int[] {800,773,752,736,714,697,679,659,634,619,597,579,561,539,524,502,482,459,442,424,424};
      sieben=new int[] {800,779,761,746,732,714,699,686,671,654,639,624,612,594,579,564,549,534,522,507,507};
      acht=new int[] {800,779,769,759,747,737,727,717,707,694,682,674,659,652,639,629,619,607,594,592,592};
      neun=new int[] {800,787,781,774,766,759,755,749,740,732,729,718,712,707,700,694,686,679,672,664,664};
      zehn=new int[] {800,793,785,787,784,782,780,777,775,772,770,767,765,762,759,757,755,752,749,747,747};
      targetnumber = targetnum;
      switch(targetnum)
      {
         case 1 : targetarray = eins;
                  break;
         case 2 : targetarray = zwei;
                  break;
         case 3 : targetarray = drei;
                  break;
         case 4 : targetarray = vier;
                  break;
         case 5 : targetarray = fuenf;
                  break;
         case 6 : targetarray = sechs;
                  break;
         case 7 : targetarray = sieben;
                  break;
         case 8 : targetarray = acht;
                  break;
         case 9 : targetarray = neun;
                  break;
         case 10 : targetarray = zehn;
                  break;
                  // Any number outside 1 to 10 leaves targetarray null.
                  default: targetarray = null;
                  break;
      }
         Point hotspot = new Point(5,5);
          tk = Toolkit.getDefaultToolkit();
         // Captured only while still null. A later bot, which may start while a custom pointer is
         // showing, therefore keeps restoring the first saved cursor.
         if(original==null)
            original= ModuleHolderApplet.f.getCursor();
       // Shows p1.gif, with hotspot (1,1), for the whole movement; run later shows p2 to p4.
       ModuleHolderApplet.f.setCursor(tk.createCustomCursor
           (tk.getImage(DirectoryPaths.pointer+"p1.gif"),new Point(1,1), "name"));

         // Only logs through Debug2: 20 values falling from 800 by 38.5 and truncated to int (800,
         // 761, 723, 684, ...), matching the start of the zwei table.
         double val=800.0;
         for(int i=0;i<20;i++)
         {
            new Debug2(""+(int)val);
            val=val-38.5;
         }

      // Any exception in this block, including one from creating the Robot, is caught and logged,
      // and the thread is then not started.
      robbie = new Robot();
      // run works on its own thread, so the constructor returns at once.
      Thread t = new Thread(this);
      t.start();
      } catch (Exception e) {new Debug(""+e);}
   }

   /**
    * Puts back the cursor captured by the first bot; if no bot has been built, original is still
    * null.
    */
   public void resetDefaultCursor()
   {
      ModuleHolderApplet.f.setCursor(original);
   }

   /**
    * Order matters here: the tile is lit only after the last movement step, and the cursor is
    * restored before mouserunning is cleared. helpneeded is handed to ScreenLoader before it is
    * reset.
    */
   public void run()
   {
      mouserunning = true;
      int i,x;
      x=0;
      // i takes 0, 25, ..., 475, which is twenty steps, while x walks table entries 0 to 19. Each
      // step waits twice SleepSpeeds.animationspeed.
      for(i=0;i<=475;i=i+25) //only move down to 475 pixels
      {
         robbie.mouseMove(targetarray[x++]+ModuleHolderApplet.bigApp.H_LOCATION,ModuleHolderApplet.bigApp.V_LOCATION+i);
         try {
            Thread.sleep(SleepSpeeds.animationspeed*2);
         } catch (InterruptedException e) {}
         new Debug2(""+i);
      }
      // Tile lighting depends on the current screen; on any other screen the pointer still moves
      // and the cursor frames still play.
      if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
      {
         switch(targetnumber)
         {
            // Hides the tile while tilefoundation is switched to tilerollover, then shows and
            // repaints it; every case below does the same for its own tile.
            case 1 : Counting.theCount.numtile1.setVisible(false);
                     Counting.theCount.numtile1.tilefoundation=Counting.theCount.numtile1.tilerollover;
                     Counting.theCount.numtile1.setVisible(true);
                     Counting.theCount.numtile1.repaint();
                  break;
            case 2 : Counting.theCount.numtile2.setVisible(false);
                     Counting.theCount.numtile2.tilefoundation=Counting.theCount.numtile2.tilerollover;
                     Counting.theCount.numtile2.setVisible(true);
                     Counting.theCount.numtile2.repaint();
                     break;
            case 3 : Counting.theCount.numtile3.setVisible(false);
                     Counting.theCount.numtile3.tilefoundation=Counting.theCount.numtile3.tilerollover;
                     Counting.theCount.numtile3.setVisible(true);
                     Counting.theCount.numtile3.repaint();
                     break;
            case 4 : Counting.theCount.numtile4.setVisible(false);
                     Counting.theCount.numtile4.tilefoundation=Counting.theCount.numtile4.tilerollover;
                     Counting.theCount.numtile4.setVisible(true);
                     Counting.theCount.numtile4.repaint();
                     break;
            case 5 : Counting.theCount.numtile5.setVisible(false);
                     Counting.theCount.numtile5.tilefoundation=Counting.theCount.numtile5.tilerollover;
                     Counting.theCount.numtile5.setVisible(true);
                     Counting.theCount.numtile5.repaint();
                  break;
            case 6 : Counting.theCount.numtile6.setVisible(false);
                     Counting.theCount.numtile6.tilefoundation=Counting.theCount.numtile6.tilerollover;
                     Counting.theCount.numtile6.setVisible(true);
                     Counting.theCount.numtile6.repaint();
                     break;
            case 7 : Counting.theCount.numtile7.setVisible(false);
                     Counting.theCount.numtile7.tilefoundation=Counting.theCount.numtile7.tilerollover;
                     Counting.theCount.numtile7.setVisible(true);
                     Counting.theCount.numtile7.repaint();
                     break;
            case 8 : Counting.theCount.numtile8.setVisible(false);
                     Counting.theCount.numtile8.tilefoundation=Counting.theCount.numtile8.tilerollover;
                     Counting.theCount.numtile8.setVisible(true);
                     Counting.theCount.numtile8.repaint();
                     break;
            case 9 : Counting.theCount.numtile9.setVisible(false);
                     Counting.theCount.numtile9.tilefoundation=Counting.theCount.numtile9.tilerollover;
                     Counting.theCount.numtile9.setVisible(true);
                     Counting.theCount.numtile9.repaint();
                     break;
            case 10 : Counting.theCount.numtile10.setVisible(false);
                     Counting.theCount.numtile10.tilefoundation=Counting.theCount.numtile10.tilerollover;
                     Counting.theCount.numtile10.setVisible(true);
                     Counting.theCount.numtile10.repaint();
                     break;
         }
         // On the Counting screen only, polls every 100 ms until MobileMouseBot.mouserunning, a
         // flag of another class, turns false. The cursor frames below wait for it.
         while(MobileMouseBot.mouserunning)
         {
         try {Thread.sleep(100);} catch (InterruptedException e) {}
            new Debug2("...");
         }
      }
      if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
      {
         // Same swap as on Counting, applied to SearchAndCount's tiles, with no wait on
         // MobileMouseBot afterwards.
         switch(targetnumber)
         {
            case 1 : SearchAndCount.theCount.numtile1.setVisible(false);
                     SearchAndCount.theCount.numtile1.tilefoundation=
                        SearchAndCount.theCount.numtile1.tilerollover;
                     SearchAndCount.theCount.numtile1.setVisible(true);
                     SearchAndCount.theCount.numtile1.repaint();
                  break;
            case 2 : SearchAndCount.theCount.numtile2.setVisible(false);
                     SearchAndCount.theCount.numtile2.tilefoundation=
                        SearchAndCount.theCount.numtile2.tilerollover;
                     SearchAndCount.theCount.numtile2.setVisible(true);
                     SearchAndCount.theCount.numtile2.repaint();
                     break;
            case 3 : SearchAndCount.theCount.numtile3.setVisible(false);
                     SearchAndCount.theCount.numtile3.tilefoundation=
                        SearchAndCount.theCount.numtile3.tilerollover;
                     SearchAndCount.theCount.numtile3.setVisible(true);
                     SearchAndCount.theCount.numtile3.repaint();
                     break;
            case 4 : SearchAndCount.theCount.numtile4.setVisible(false);
                     SearchAndCount.theCount.numtile4.tilefoundation=
                        SearchAndCount.theCount.numtile4.tilerollover;
                     SearchAndCount.theCount.numtile4.setVisible(true);
                     SearchAndCount.theCount.numtile4.repaint();
                     break;
            case 5 : SearchAndCount.theCount.numtile5.setVisible(false);
                     SearchAndCount.theCount.numtile5.tilefoundation=
                        SearchAndCount.theCount.numtile5.tilerollover;
                     SearchAndCount.theCount.numtile5.setVisible(true);
                     SearchAndCount.theCount.numtile5.repaint();
                  break;
            case 6 : SearchAndCount.theCount.numtile6.setVisible(false);
                     SearchAndCount.theCount.numtile6.tilefoundation=
                        SearchAndCount.theCount.numtile6.tilerollover;
                     SearchAndCount.theCount.numtile6.setVisible(true);
                     SearchAndCount.theCount.numtile6.repaint();
                     break;
            case 7 : SearchAndCount.theCount.numtile7.setVisible(false);
                     SearchAndCount.theCount.numtile7.tilefoundation=
                        SearchAndCount.theCount.numtile7.tilerollover;
                     SearchAndCount.theCount.numtile7.setVisible(true);
                     SearchAndCount.theCount.numtile7.repaint();
                     break;
            case 8 : SearchAndCount.theCount.numtile8.setVisible(false);
                     SearchAndCount.theCount.numtile8.tilefoundation=
                        SearchAndCount.theCount.numtile8.tilerollover;
                     SearchAndCount.theCount.numtile8.setVisible(true);
                     SearchAndCount.theCount.numtile8.repaint();
                     break;
            case 9 : SearchAndCount.theCount.numtile9.setVisible(false);
                     SearchAndCount.theCount.numtile9.tilefoundation=
                        SearchAndCount.theCount.numtile9.tilerollover;
                     SearchAndCount.theCount.numtile9.setVisible(true);
                     SearchAndCount.theCount.numtile9.repaint();
                     break;
            case 10 : SearchAndCount.theCount.numtile10.setVisible(false);
                     SearchAndCount.theCount.numtile10.tilefoundation=
                        SearchAndCount.theCount.numtile10.tilerollover;
                     SearchAndCount.theCount.numtile10.setVisible(true);
                     SearchAndCount.theCount.numtile10.repaint();
                     break;
         }
      }
      // Three pointer frames, p2, p3 and then p4. The first two each show for
      // SleepSpeeds.animationspeed; p4 stays for restorecursordelay before the saved cursor
      // returns.
      ModuleHolderApplet.f.setCursor(tk.createCustomCursor
          (tk.getImage(DirectoryPaths.pointer+"p2.gif"),new Point(1,1), "name"));
      try {Thread.sleep(SleepSpeeds.animationspeed);} catch (InterruptedException e) {}
      ModuleHolderApplet.f.setCursor(tk.createCustomCursor
          (tk.getImage(DirectoryPaths.pointer+"p3.gif"),new Point(1,1), "name"));
      try {Thread.sleep(SleepSpeeds.animationspeed);} catch (InterruptedException e) {}
      ModuleHolderApplet.f.setCursor(tk.createCustomCursor
          (tk.getImage(DirectoryPaths.pointer+"p4.gif"),new Point(1,1), "name"));
      try {Thread.sleep(SleepSpeeds.restorecursordelay);} catch (InterruptedException e) {}
      ModuleHolderApplet.f.setCursor(original);
      // Cleared only after the cursor is back, so code polling mouserunning sees this bot as busy
      // until the pointer is restored.
      mouserunning = false;
      if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
      {
         // Reloads the current screen with helpneeded as it stands now; sl is not kept.
         ScreenLoader sl = new ScreenLoader(CountingNumberLineTile.helpneeded,DirectoryPaths.counting);
      }
      if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
      {
         ScreenLoader sl = new ScreenLoader(CountingNumberLineTile.helpneeded,DirectoryPaths.searchandcount);
      }
      // Reset after both possible loaders have read the flag, so the next reload gets no help
      // unless something sets it again.
      CountingNumberLineTile.helpneeded = false;
   }
}
