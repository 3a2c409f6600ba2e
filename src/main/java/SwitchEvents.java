/*
 * Routes switch ActionEvents to whichever screen is current, identified by the static
 * currentscreen string. The constructor makes sure SwitchPreferences has been read. If no Switcher
 * exists yet and the stored port is not "0", it sets ModuleHolderApplet.readCom and builds one,
 * passing any exception message to SwitchErrorDialog. It then records itself in switcheventer.
 * actionPerformed turns currentscreen into a numeric ID and calls actionPerformed on that screen's
 * static instance.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SwitchEvents implements java.awt.event.ActionListener{


static Switcher theswitch;
/**
 * Starts as the main menu, so the ID is 1 until a screen changes it.
 */
public static String currentscreen = DirectoryPaths.mainmenu;


static int currentscreenID;

static SwitchEvents switcheventer;
    
    public SwitchEvents (){
          
  // Reading the preferences must come first, since it sets switchCOM. If the file is empty,
  // readLine leaves switchCOM null and the equals call below throws a NullPointerException.
  if (SwitchPreferences.sp==null) {
                new SwitchPreferences();}
                
                if (theswitch == null)  {
          // "0" is the value that leaves switch access off, and it is also the default when the
          // file is missing.
          if (!SwitchPreferences.switchCOM.equals("0"))  {
           //turn on switch access
            try {
                // Set before the Switcher is constructed, and it stays 1 even if that constructor
                // throws.
                ModuleHolderApplet.readCom = 1;
                theswitch  = new Switcher(); 
                new Debug2("Switch created in SwitchEvent");
                }
            catch (Exception  e) { 
                new SwitchErrorDialog (e.getMessage());
                }
                          } else {
                          new Debug2("Switch not created in SwitchEvent");}
            }
            
            // Always replaced by the newest instance, while theswitch is only ever created once.
            SwitchEvents.switcheventer = this;
            new Debug2 ("switch events switchspeed is : "+SleepSpeeds.switchdelay);
            }


/**
 * Tests in a fixed order with String.equals, so currentscreen equal to
 * DirectoryPaths.searchandcount gives 9. If two paths were equal, the earlier test would win. A
 * screen with no match gives 0.
 */
public int getCurrentScreenID ()  {
if (SwitchEvents.currentscreen.equals(DirectoryPaths.mainmenu)) {
        return 1;}
    else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.matchingmenu)) {
        return 2;}
   else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.whatsitfor)) {
        return 3;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.oddoneout)) {
    return 4;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.addon)) {
    return 5;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.howmanymenu)) {
    return 6;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.audiotopic)) {
    return 7;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.counting)) {
    return 8;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.searchandcount)) {
    return 9;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.pictopic)) {
    return 10;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.parttowhole)) {
    return 11;}
else
if (SwitchEvents.currentscreen.equals(DirectoryPaths.SwitchScreen)) {
    return 12;}


else {
    return 0;}
} 
public void actionPerformed(ActionEvent switchaction) {
   	// Recomputed on every event, so a change to currentscreen takes effect with the next switch
   	// press.
   	this.currentscreenID = this.getCurrentScreenID();
 // The target screen's static instance must be non-null, or this call throws a
 // NullPointerException.
 if (currentscreenID == 1) { //MainMenu
     MainMenu.themenu.actionPerformed(switchaction);}
 else 
if (currentscreenID == 2) { //MatchingMenu
     MatchingMenu.themenu.actionPerformed(switchaction);}
 else
 if (currentscreenID == 3) { //Whatsitfor
     WhatsItFor.whatsitfor.actionPerformed(switchaction);}
 else
 if (currentscreenID == 4) { //OddOneOut
     OddOneOut.oddscreen.actionPerformed(switchaction);}
 else
 if (currentscreenID == 5) { //AddOn
     AddOn.addon.actionPerformed(switchaction);}
 else
 if (currentscreenID == 6) { //HowManyMenu
     HowManyMenu.themenu.actionPerformed(switchaction);}
 else
 if (currentscreenID == 7) { //AudioToPicture
     AudioToPicture.audiotopicture.actionPerformed(switchaction);}
 else
 if (currentscreenID == 8) { //Counting
     Counting.theCount.actionPerformed(switchaction);}
 else
 if (currentscreenID == 9) { //SearchandCount
     SearchAndCount.theCount.actionPerformed(switchaction);}
 else
 if (currentscreenID == 10) { //PictureToPicture
     PictureToPicture.picturetopicture.actionPerformed(switchaction);}
 else
 if (currentscreenID == 11) { //PartToWhole
     PartToWhole.parttowhole.actionPerformed(switchaction);}
 else
 if (currentscreenID == 12) { //SwitchScreen
     SwitchScreen.ss.actionPerformed(switchaction);}
 
 else { 
     // ID 0 only logs the unmatched screen name.
     new Debug ("nothing to read "+SwitchEvents.currentscreen);}
 
}
}
