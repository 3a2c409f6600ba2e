/*
 * Rollover image buttons for the main menu's eight choices; each one plays a spoken label after a
 * delay and opens a module when pressed. Entering shows the rollover image, paints a preview in
 * centercenter for eastwest1 to eastwest5, sets a shared static highlight key and, unless that
 * button's counter is raised, starts a sound thread. After sleeping, that thread plays only if the
 * key is unchanged and the counter is still zero. The counter stays raised while the sound plays
 * and for 800 ms after, so one button's label does not overlap itself. Exiting restores both
 * images and clears the key if it still names that button.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ListeningMenuPanel
    extends MenuPanel
    implements MouseListener, Runnable {

  public Image imagerollover;
  public Image theoldimage;
  // * Eight menu things can be pressed on
  private static boolean flagpole[] = {
      false, false, false, false,
      false, false, false, false};

  /**
   * Shared by all eight panels; "none" means no button, and "quit" is the literal key for
   * westsouth.
   */
  private static volatile String currentHighlight = "none";
  // the highlight this panel's sound threads play, taken in trySound when a thread is made
  private String soundhighlight;
  /**
   * Each counter is 0 when its button is idle and is raised by run while its sound plays and for
   * 800 ms after.
   */
  private static volatile int quitsound = 0;
  private static volatile int mainmenusound = 0;
  private static volatile int menu1sound = 0;
  private static volatile int menu2sound = 0;
  private static volatile int menu3sound = 0;
  private static volatile int menu4sound = 0;
  private static volatile int menu5sound = 0;
  private static volatile int loginsound = 0;

  public ListeningMenuPanel(String imagename, String imagerollover,
                            int height, int width) {
    super(imagename, height, width);
    this.imagerollover = Toolkit.getDefaultToolkit().getImage(imagerollover);
    this.theoldimage = theImage;
    addMouseListener(this);
  }

  /**
   * Sets all eight shared slots to false, as mouseExited does for one slot at a time.
   */
  public void resetAllFlags() {
    flagpole[0] = false;
    flagpole[1] = false;
    flagpole[2] = false;
    flagpole[3] = false;
    flagpole[4] = false;
    flagpole[5] = false;
    flagpole[6] = false;
    flagpole[7] = false;
  }

  // * required to implement MouseListener
  public void mousePressed(MouseEvent e) {
    // Any sound thread still sleeping now sees a changed key and plays nothing while the next
    // screen loads.
    currentHighlight = "none";

    // The flag is lowered on every press, even on a panel that matches none of the buttons below.
    MainMenu.keeprunning = false;

    // The else-if chain loads at most one module per press.
    if (e.getSource().equals(MainMenu.themenu.eastwest1)) {
      new Debug("ew1");
      ModuleHolderApplet.bigApp.loadMatchingMenu();
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest2)) {
      new Debug("ew2");
      ModuleHolderApplet.bigApp.loadWhatsItFor();
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest3)) {
      new Debug("ew3");
      ModuleHolderApplet.bigApp.loadOddOneOut();
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest4)) {
      new Debug("ew4");
      ModuleHolderApplet.bigApp.loadAddOn();
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest5)) {
      new Debug("ew5");
      ModuleHolderApplet.bigApp.loadHowManyMenu();

    }
    else if (e.getSource().equals(MainMenu.themenu.westnorth)) {
      new Debug("login");
      ModuleHolderApplet.bigApp.loadLoginScreen();
    }
    else if (e.getSource().equals(MainMenu.themenu.westsouth)) {
      new Debug("quit");
      // The westsouth button, keyed "quit", loads the credits screen.
      ModuleHolderApplet.bigApp.loadCredits();
    }
  }

  // * required to implement MouseListener
  public void mouseReleased(MouseEvent e) {
  }

  // * required to implement MouseListener
  public void mouseClicked(MouseEvent e) {
  }

  // * Exit Listener
  public void mouseExited(MouseEvent e) {
    // The image and the center preview are restored whichever button is left, which undoes the
    // paint call made in mouseEntered.
    theImage = theoldimage;
    MainMenu.themenu.centercenter.returnCenterImage();
    repaint();

    if (e.getSource().equals(MainMenu.themenu.eastwest1)) {
      flagpole[0] = false;
      if (currentHighlight.equals(DirectoryPaths.matchingmenu)) {
        currentHighlight = "none";
      }
    }
    if (e.getSource().equals(MainMenu.themenu.eastwest2)) {
      flagpole[1] = false;
      if (currentHighlight.equals(DirectoryPaths.whatsitfor)) {
        currentHighlight = "none";
      }
    }
    if (e.getSource().equals(MainMenu.themenu.eastwest3)) {
      flagpole[2] = false;
      if (currentHighlight.equals(DirectoryPaths.oddoneout)) {
        currentHighlight = "none";
      }
    }
    if (e.getSource().equals(MainMenu.themenu.eastwest4)) {
      flagpole[3] = false;
      if (currentHighlight.equals(DirectoryPaths.addon)) {
        currentHighlight = "none";
      }
    }
    if (e.getSource().equals(MainMenu.themenu.eastwest5)) {
      flagpole[4] = false;
      if (currentHighlight.equals(DirectoryPaths.howmanymenu)) {
        currentHighlight = "none";
      }
    }
    if (e.getSource().equals(MainMenu.themenu.westnorth)) {
      flagpole[5] = false;
      if (currentHighlight.equals(DirectoryPaths.loginscrn)) {
        currentHighlight = "none";
      }
    }
    if (e.getSource().equals(MainMenu.themenu.westsouth)) {
      flagpole[6] = false;
      if (currentHighlight.equals("quit")) {
        currentHighlight = "none";
      }
    }
    if (e.getSource().equals(MainMenu.themenu.centernorth)) {
      flagpole[7] = false;
      if (currentHighlight.equals(DirectoryPaths.mainmenu)) {
        currentHighlight = "none";
      }
    }
  }

  // * Enter Listener
  public void mouseEntered(MouseEvent e) {
    // westnorth and westsouth are checked with their own ifs before the else-if chain; neither of
    // them paints a center preview.
    theImage = imagerollover;
    repaint();
    if (e.getSource().equals(MainMenu.themenu.westnorth)) {
      currentHighlight = DirectoryPaths.loginscrn;
      // A raised counter means that button's label is playing or in its 800 ms hold, so no thread
      // is started.
      if (loginsound == 0){
        trySound(5);
      }
    }
    if (e.getSource().equals(MainMenu.themenu.westsouth)) {
      currentHighlight = "quit";
      if (quitsound == 0){
        trySound(6); 
      }      
    }
    if (e.getSource().equals(MainMenu.themenu.eastwest1)) {
      MainMenu.themenu.centercenter.paintMTP();
      currentHighlight = DirectoryPaths.matchingmenu;
      if (menu1sound == 0) {
        trySound(0);
      }
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest2)) {
      MainMenu.themenu.centercenter.paintWIF();
      currentHighlight = DirectoryPaths.whatsitfor;
      if (menu2sound == 0) {
        trySound(1);
      }
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest3)) {
      MainMenu.themenu.centercenter.paintOOO();
      currentHighlight = DirectoryPaths.oddoneout;
      if (menu3sound == 0) {
        trySound(2);
      }
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest4)) {
      MainMenu.themenu.centercenter.paintAO();
      currentHighlight = DirectoryPaths.addon;
      if (menu4sound == 0) {
        trySound(3);
      }
    }
    else if (e.getSource().equals(MainMenu.themenu.eastwest5)) {
      MainMenu.themenu.centercenter.paintHM();
      currentHighlight = DirectoryPaths.howmanymenu;
      if (menu5sound == 0) {
        trySound(4);
      }
    }
    else if (e.getSource().equals(MainMenu.themenu.centernorth)) {
      currentHighlight = DirectoryPaths.mainmenu;
      if (mainmenusound == 0) {
        trySound(7);
      }
    }

  }

  /**
   * No newest-thread marker is kept, so several threads can sleep at once; the counter checks in
   * run let only one of them play. Example: enter eastwest1 twice quickly; the first thread wakes,
   * raises menu1sound and plays, and the second finds menu1sound at 1 and skips.
   */
  private synchronized void trySound(int flagindex) {
    Thread t = new Thread(this);
    flagpole[flagindex] = true;
    soundhighlight = currentHighlight;
    t.start();
  }

  public void run(){
    // Taken when the thread was made and compared after the sleep; if the pointer moved, nothing
    // plays.
    String wanttoplay = soundhighlight;
    try{
      Thread.sleep(SleepSpeeds.fivehundred);
          new Debug(wanttoplay + currentHighlight);
      // Nothing plays once the pointer has moved to another button or the key was reset to "none".
      if (wanttoplay.equals(currentHighlight)) {        
        // The counter is checked again because another thread may have raised it during the sleep;
        // it is raised before playing and lowered only after the 800 ms hold.
        if (wanttoplay.equals(DirectoryPaths.matchingmenu) && menu1sound ==0) {
          menu1sound++;
          IntroSound.introsound.playPictureMatching();
          Thread.sleep(800);
          menu1sound--;
        }
        if (wanttoplay.equals(DirectoryPaths.whatsitfor) &&
             menu2sound ==0) {
          menu2sound++;
          IntroSound.introsound.playWhatsItFor();
          Thread.sleep(800);
          menu2sound--;
        }
        if (wanttoplay.equals(DirectoryPaths.oddoneout) && 
             menu3sound == 0){ 
          menu3sound++;
          IntroSound.introsound.playOddOneOut();
          Thread.sleep(800);
          menu3sound--;
        }
        if (wanttoplay.equals(DirectoryPaths.addon) && 
             menu4sound == 0){ 
          menu4sound++;
          IntroSound.introsound.playAddOn();
          Thread.sleep(800);
          menu4sound--;
        }
        if (wanttoplay.equals(DirectoryPaths.howmanymenu) && 
             menu5sound == 0){ 
          menu5sound++;
          IntroSound.introsound.playHowMany();
          Thread.sleep(800);
          menu5sound--;
        }
        if (wanttoplay.equals(DirectoryPaths.mainmenu) && 
             mainmenusound == 0){
          mainmenusound++;
          IntroSound.introsound.playMainMenu();
          Thread.sleep(800);
          mainmenusound--;
        }
        if (wanttoplay.equals("quit") && 
             quitsound == 0){
          quitsound++;
          IntroSound.introsound.playQuit();
          Thread.sleep(800);
          quitsound--;
        }
        if (wanttoplay.equals(DirectoryPaths.loginscrn) && 
             loginsound == 0){
          loginsound++;
          IntroSound.introsound.playBackToRegistration();
          Thread.sleep(800);
          loginsound--;
        }        
      }
      // Logs this Component's name whether or not a sound played.
      new Debug("this is " + this.getName());
    }
    catch (InterruptedException e){}
  }

}
