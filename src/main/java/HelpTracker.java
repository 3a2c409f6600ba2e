/**
 * Counts help requests for one module at a time in a static tally. The tally resets when a tracker
 * is built for a different module, and the count is turned into a help description.
 */
public class HelpTracker {
    public static int helptally;
    static String currentmodule = "";
    public static HelpTracker thetracker;

    public HelpTracker(String themod) {
        if (currentmodule != themod ) {
            currentmodule = themod;
            helptally = 0;
            thetracker = this;
        }
        new Debug("new HelpTracker with these vars "+helptally+currentmodule);
    }

    public void addHelp() {
        helptally++;
    }

    public int getHelpTally() {
        return helptally;
    }

    /**
     * A tally of 0 gives noHelp, 1 to 8 gives someHelp, and 9 or more gives lotOfHelp; only a
     * negative tally reaches the empty string.
     */
    public String getHowMuchHelpDescription() {
        if (helptally == 0) {
            return DirectoryPaths.noHelp;
        } else if (helptally  > 0 && helptally < 9) {
            return DirectoryPaths.someHelp;
        } else if (helptally > 8) {
            return DirectoryPaths.lotOfHelp;
        } else return "";
    }

}
