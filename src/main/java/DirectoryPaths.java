/**
 * Static holder of folder and file locations plus fixed screen-name labels. The labels and the
 * 800x600 size are set when the class loads. The path fields stay null until an instance is
 * constructed. The constructor fills them from BaseDirectoryPathsReader.INSTALLED_PATH, and each
 * later construction overwrites them from whatever that value is then.
 */
public class DirectoryPaths {

    /**
     * Absolute Windows location of the base-paths file; neither this nor basepathsfilename is read
     * by the constructor below.
     */
    public static String basepathsfilenamelocal = "C:\\Windows\\CCResources\\BasePaths.ccd";

    public static String basepathsfilename = "BasePaths.ccd";

    /**
     * The two private stems are reachable only through the public fields the constructor derives
     * from them.
     */
    private static String folderPathStem;
    private static String graphicsPathStem;
    /**
     * Public, and ends up holding the same string as audiofilepath, since both are built as the
     * install folder plus "audio/".
     */
    public static String audioPathStem;

    /**
     * These path fields start as null and get their values only when the constructor runs, so code
     * reading them before any DirectoryPaths is built sees null.
     */
    public static String listeningImagePath;
    public static String frontscreenpath;
    public static String MainMenuPath;
    public static String addOnPath;
    public static String oddOneOutPath;
    public static String WhatsItForGraphicsPath;
    public static String AudioToPictureGraphicsPath;
    public static String PartToWholeGraphicsPath;
    public static String HowManyGraphicsPath;
    public static String LoginScreenPath;
    public static String MatchingMenuPath;
    public static String countingGraphicsPath;
    public static String audiofilepath;
    public static String intromovie;
    public static String creditsmovie;
    public static String reward1;
    public static String reward2;
    public static String reward3;
    public static String reward4;
    public static String reward5;
    public static String reward6;
    public static String reward7;
    public static String PictureToPictureGraphicsPath;
    public static String RecordKeepingScreenPath;
    public static String UserDetailsScreenPath;
    public static String SwitchScreen;   // switch preferences
    public static String userfilepath;
    public static String switchfilepath;
    /**
     * Screen size in pixels, fixed at class load and not touched by the constructor.
     */
    public static int SCREENWIDTH = 800;
    public static int SCREENHEIGHT = 600;
    /**
     * Plain label strings naming screens and modules; they do not depend on the install path and
     * exist before any instance is built.
     */
    public static String mainmenu = "Main Menu";
    public static String audiotopic = "Audio to Picture";
    public static String pictopic = "Picture to Picture";
    public static String parttowhole = "Part to Whole";
    public static String whatsitfor = "Whats it For";
    public static String oddoneout = "Odd One Out";
    public static String addon = "Add On";
    public static String howmanymenu = "How Many Menu";
    public static String counting = "Counting";
    public static String searchandcount = "Search and Count";
    public static String loginscrn = "Login Screen";
    public static String matchingmenu = "Matching Menu";
    public static String userchoice = "User Choice";
    public static String configscreen = "Configuration Screen";
    public static String adduser = "Add User";
    public static String userdetail = "User Details";
    public static String userrecord = "User Record";
    /**
     * Help-level and completion labels, also fixed strings unaffected by construction.
     */
    public static String noHelp = "no help";
    public static String someHelp = "some help";
    public static String lotOfHelp = "lot of help";
    public static String notComplete = "not completed";
    /**
     * Set by the constructor to a folder under the graphics stem, like the screen folders.
     */
    public static String pointer;

    // takes the base path information from BaseDirectoryPathsReader and adds on the
    // file structure details
    public DirectoryPaths() {

        // BaseDirectoryPathsReader.INSTALLED_PATH must be set before this runs, or every path
        // starts with "null/". The trailing separator lets the suffixes below be added directly,
        // e.g. "X" gives "X/graphics/".
        folderPathStem = BaseDirectoryPathsReader.INSTALLED_PATH + "/";

        // Debug discards its message, so this line has no visible effect.
        new Debug("directory path " + folderPathStem);

        // setup path for the user file
        userfilepath = folderPathStem + "usersettings/UserFile.txt";
        // setup the path for the switch preference file
        switchfilepath = folderPathStem + "usersettings/SwitchPreferences.txt";

        graphicsPathStem = folderPathStem + "graphics/";
        // Built from the same stem as audiofilepath below, so the two fields hold identical text.
        audioPathStem = folderPathStem + "audio/";


        // set up the app wizard audio locations
        audiofilepath = folderPathStem + "audio/";


        // Each screen folder appends a subfolder name and a trailing slash to graphicsPathStem, so
        // callers add only a file name, as FrontScreen does with "frontscreen.jpg".
        listeningImagePath = graphicsPathStem + "buttons/";

        frontscreenpath = graphicsPathStem + "FrontScreenGraphics/";

        LoginScreenPath = graphicsPathStem + "LoginScreenGraphics/";

        MainMenuPath = graphicsPathStem + "MainMenuGraphics/";

        MatchingMenuPath = graphicsPathStem + "PictureMatchingMenu/";

        HowManyGraphicsPath = graphicsPathStem + "CountingMenuGraphics/";

        RecordKeepingScreenPath = graphicsPathStem + "RecordKeepingScreen/";

        UserDetailsScreenPath = graphicsPathStem + "UserConfigurationScreen/";

        SwitchScreen = graphicsPathStem + "SwitchConfigScreen/";

        PartToWholeGraphicsPath = graphicsPathStem + "parttowhole/";

        addOnPath = graphicsPathStem + "addon/";

        oddOneOutPath = graphicsPathStem + "oddoneout/";

        WhatsItForGraphicsPath = graphicsPathStem + "whatsitfor/";

        AudioToPictureGraphicsPath = graphicsPathStem + "audiotopicture/";

        countingGraphicsPath = graphicsPathStem + "counting/";

        PictureToPictureGraphicsPath = graphicsPathStem + "picturematching/";


        // -------------------------------------------------
        // movie paths
        intromovie = folderPathStem + "/movies/intro.exe";

        // Movie entries are paths to executable files rather than folders, so they end without a
        // separator.
        creditsmovie = folderPathStem + "/movies/Credits.exe";

        // Six reward movie paths are assigned here, all in the same movies folder.
        reward1 = folderPathStem + "/movies/clint.exe";

        reward2 = folderPathStem + "/movies/plane.exe";
        reward3 = folderPathStem + "/movies/ellis.exe";
          reward4 = folderPathStem + "/movies/dynamite.exe";
        reward5 = folderPathStem + "/movies/champers.exe";
        reward6 = folderPathStem + "/movies/splodge.exe";


        // Built from graphicsPathStem like the screen folders, so it sits under
        // "graphics/Pointer/".
        pointer = graphicsPathStem + "Pointer/";



    }

}
