/*
 * A white panel whose constructor starts a thread that sleeps briefly, runs the credits movie
 * through RunDirectorMovies unless ModuleHolderApplet.testingmode is set, and then ends the JVM; a
 * mouse press on the panel ends it at once.
 */
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class Credits extends Panel implements Runnable, MouseListener {

    public Credits() {

        addMouseListener(this);
        Thread t = new Thread(this);
        t.start();
        this.setBackground(Color.white);
    }

    public void run() {

        try {
            Thread.sleep(SleepSpeeds.onehundred);
            if (!ModuleHolderApplet.testingmode) {
                new RunDirectorMovies("Credits");
            }
        }
        catch (InterruptedException e) {
        }
        // Reached after the movie call returns or after an interrupted sleep, because the empty
        // catch falls through, so the program ends either way.
        System.exit(0);

    }

    public void mouseExited(MouseEvent m){

    }

    public void mouseEntered(MouseEvent m){

    }

    public void mouseClicked(MouseEvent m){

    }

    public void mousePressed(MouseEvent m){

        new Debug("exiting");
        System.exit(0);
    }

    public void mouseReleased(MouseEvent m){

    }



}
