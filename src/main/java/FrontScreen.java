import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;

/**
 * Opening splash screen: shows the front image and plays the intro sound, then switches to the
 * login screen after a delay.
 */
public class FrontScreen extends Panel implements Runnable {

    Panel toppanel, bottompanel;

    Image frontimage;   // this is the image we are painting on the screen

    public FrontScreen() {

        this.setBackground(Color.white);
        this.setLayout(new BorderLayout());

        // getImage loads the image in the background. paint passes this panel as the observer, so
        // it repaints as the image data arrives.
        frontimage = Toolkit.getDefaultToolkit().getImage(DirectoryPaths.frontscreenpath + "frontscreen.jpg");

        // fire up the introsound
        
        IntroSound introsound = new IntroSound();
        
        // Started before the timer, so the sound and the delay run together.
        introsound.playEverydayObjects();


        // start a timer in this class
        Thread thr = new Thread(this);
        // The timer runs on its own thread, so the constructor returns at once. The debug message
        // below is sent before the screen actually changes.
        thr.start();

        this.repaint();
        new Debug("leaving front screen");

    }

    public void paint(Graphics g) {
        // paint the image onto the screen
        g.drawImage(frontimage, 0, 0, this);
    }

    public void run() {
    
        try {    
            // How long the splash screen stays up. An interrupt or any error here is only logged,
            // and the login screen is then never loaded.
            Thread.sleep(SleepSpeeds.fivethousand);
            
            ModuleHolderApplet.bigApp.loadLoginScreen();

        }
        catch (Exception x) {
            new Debug("Run exception leaving FrontScreen");
        }

    }


}
