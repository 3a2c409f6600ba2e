/*
 * A rollover image button for the matching menu that shows a second image while the pointer is
 * over it and can play a spoken label after a delay. All instances share static state: a highlight
 * key naming the button under the pointer, a newest-sound-thread marker and a flag array. Entering
 * sets the key, drives the eastsoutheast preview for eastwest1 to eastwest3, and starts a sound
 * thread through trySound. After its sleep the thread plays only if the key is unchanged and it is
 * still the newest thread. Exiting restores the image and clears the key if it still names that
 * button. Pressing clears the key, loads another module through bigApp and sets
 * MatchingMenu.keeprunning to false.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ListeningMatchPanel
    extends MatchPanel
    implements MouseListener, Runnable {

  Image imagerollover;
  /**
   * Holds the theImage value left by the superclass constructor, so mouseExited can put it back
   * after a rollover.
   */
  Image theoldimage;
  /**
   * Shared by every instance; trySound sets a slot to true and mouseExited clears one, each at the
   * index its caller passes.
   */
  private static boolean flagpole[] = {
      false, false, false, false, false};
  /**
   * Static and volatile so sound threads read the key the event thread last wrote; "none" means no
   * button, and otherwise it holds a DirectoryPaths key or "menu".
   */
  private static volatile String currentHighlight = "none";
  /** The newest sound thread of any button; an older one stays silent. */
  private static volatile Thread soundthread;
  /** The highlight this button's sound threads play, taken in trySound when a thread is made. */
  private String soundhighlight;

  /**
   * The panel listens to itself, so each event's source is this panel, and comparing it with the
   * MatchingMenu fields tells which button it is.
   */
  public ListeningMatchPanel(String imagename, String imagerollover,
                             int height, int width) {
    super(imagename, height, width);
    this.imagerollover = Toolkit.getDefaultToolkit().getImage(imagerollover);
    this.theoldimage = theImage;
    addMouseListener(this);
  }

  // ===========================================
  // Mouse listeners
  // ===========================================
  public void mousePressed(MouseEvent e) {
    // Clearing the key first means any sound thread still sleeping finds a mismatch when it wakes
    // and stays silent while the module changes.
    currentHighlight = "none";
    if (e.getSource().equals(MatchingMenu.westsouthwest)) {
      new Debug("main menu");
      ModuleHolderApplet.bigApp.loadMainMenu();
      MatchingMenu.keeprunning = false;
    }

    if (e.getSource().equals(MatchingMenu.eastwest1)) {
      new Debug("picture to picture");
      ModuleHolderApplet.bigApp.loadPictureToPicture();
      MatchingMenu.keeprunning = false;
    }

    if (e.getSource().equals(MatchingMenu.eastwest2)) {
      new Debug("audio to picture");
      ModuleHolderApplet.bigApp.loadAudioToPicture();
      MatchingMenu.keeprunning = false;
    }

    if (e.getSource().equals(MatchingMenu.eastwest3)) {
      new Debug("part to whole");
      ModuleHolderApplet.bigApp.loadPartToWhole();
      MatchingMenu.keeprunning = false;
    }

  }

  public void mouseReleased(MouseEvent e) {}

  public void mouseClicked(MouseEvent e) {}

  /**
   * The eastsoutheast rollover and the image are reset whichever button is left; the key is
   * cleared only if it still names this button, so a key already set by another button is kept.
   */
  public void mouseExited(MouseEvent e) {
    MatchingMenu.eastsoutheast.endrollover();
    theImage = theoldimage;
    repaint();

    if (e.getSource().equals(MatchingMenu.westsouthwest)) {
      flagpole[0] = false;
      if (currentHighlight.equals("menu")) {
        currentHighlight = "none";
      }
    }

    if (e.getSource().equals(MatchingMenu.eastwest1)) {
      flagpole[1] = false;
      if (currentHighlight.equals(DirectoryPaths.pictopic)) {
        currentHighlight = "none";
      }
    }

    if (e.getSource().equals(MatchingMenu.eastwest2)) {
      flagpole[2] = false;
      if (currentHighlight.equals(DirectoryPaths.audiotopic)) {
        currentHighlight = "none";
      }
    }

    if (e.getSource().equals(MatchingMenu.eastwest3)) {
      flagpole[3] = false;
      if (currentHighlight.equals(DirectoryPaths.parttowhole)) {
        currentHighlight = "none";
      }
    }

    if (e.getSource().equals(MatchingMenu.eastnorth)) {
      flagpole[4] = false;
      if (currentHighlight.equals(DirectoryPaths.matchingmenu)) {
        currentHighlight = "none";
      }
    }

  }

  /**
   * Only one branch runs, and only eastwest1 to eastwest3 drive the eastsoutheast preview, but the
   * rollover image is shown for any source.
   */
  public void mouseEntered(MouseEvent e) {

    if (e.getSource().equals(MatchingMenu.eastwest1)) {
      MatchingMenu.eastsoutheast.rollover(1);
      currentHighlight = DirectoryPaths.pictopic;
      trySound(4);
    }
    else if (e.getSource().equals(MatchingMenu.eastwest2)) {
      MatchingMenu.eastsoutheast.rollover(2);
      currentHighlight = DirectoryPaths.audiotopic;
      trySound(0);
    }
    else if (e.getSource().equals(MatchingMenu.eastwest3)) {
      MatchingMenu.eastsoutheast.rollover(3);
      currentHighlight = DirectoryPaths.parttowhole;
      trySound(1);
    }
    else if (e.getSource().equals(MatchingMenu.eastnorth)) {
      currentHighlight = DirectoryPaths.matchingmenu;
      trySound(2);
    }
    else if (e.getSource().equals(MatchingMenu.westsouthwest)) {
      currentHighlight = "menu";
      trySound(3);
    }
    theImage = imagerollover;
    repaint();
  }

  /**
   * Each call starts a new thread running this panel's run method, with the shared highlight
   * taken now.
   */
  private synchronized void trySound(int flagindex) {
    Thread t = new Thread(this);
    flagpole[flagindex] = true;
    soundhighlight = currentHighlight;
    // Overwriting the static marker makes every older thread that is still sleeping fail the
    // identity check in run.
    soundthread = t;
    t.start();
  }

  /**
   * Example: after entering eastwest2 the key is audiotopic; if the pointer leaves during the
   * SleepSpeeds.fivehundred sleep, the key becomes "none", the comparison fails and nothing plays.
   */
  public void run() {

    // The highlight when the thread was made; compared after the sleep so the sound plays only if
    // the pointer stayed on the same button and no newer thread was made, e.g. by re-entering it.
    String wanttoplay = soundhighlight;
    try {
      Thread.sleep(SleepSpeeds.fivehundred);
      new Debug2(wanttoplay + currentHighlight);
      if (wanttoplay.equals(currentHighlight) && soundthread == Thread.currentThread()) {
        // At most one of these branches can match, since each compares the same key with a
        // different constant.
        if (wanttoplay.equals(DirectoryPaths.pictopic)) {
          // picture to picture audio
          IntroSound.introsound.playPictureToPicture();
        }
        if (wanttoplay.equals(DirectoryPaths.audiotopic)) {
          // audio to picture audio
          IntroSound.introsound.playAudioToPicture();
        }
        if (wanttoplay.equals(DirectoryPaths.parttowhole)) {
          // part to whole audio
          IntroSound.introsound.playPartToWhole();
        }
        if (wanttoplay.equals(DirectoryPaths.matchingmenu)) {
          // the picture matching menu audio
          IntroSound.introsound.playPictureMatching();
        }
        // "menu" is the literal key that mouseEntered sets only for westsouthwest.
        if (wanttoplay.equals("menu")) {
          IntroSound.introsound.playBackToMainMenu();
        }
      }
      new Debug("this is " + this.getName());
    }
    catch (InterruptedException e) {}
  }
}
