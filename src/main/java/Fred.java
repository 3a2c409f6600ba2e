/**
 * Holds one shared switch thread. Because the fields are static, each new instance replaces the
 * thread used by every caller.
 */
public class Fred {

    private static Thread chesney;
    private static String description = "";

    public Fred(Thread switchthread, String description) {

        // Assigns the static field through the instance.
        this.chesney = switchthread;

       
        this.description = description;
        new Debug2("Fred is alive and well in the " + description);
    }

    public static void startSwitchThread() {
       // A Thread can be started only once, so a second call throws IllegalThreadStateException
       // unless a new Fred was built with a fresh thread.
        chesney.start();
    }

    public static void stopSwitchThread() {
        if (chesney != null) {
            // Thread.stop ends the thread abruptly, wherever it happens to be running.
            chesney.stop();
            new Debug2("Fred is dead " + chesney);
        }
    }


}
