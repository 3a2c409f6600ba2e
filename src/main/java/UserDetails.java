/*
 * Builds an AWT settings screen for one user: a sorted name list, and for each of eight activity
 * modules a level drop-down paired with an include checkbox, plus a switch flag. Construction
 * reads the current user's record from User.userclass into thisuser, builds the controls, lays
 * them over image canvases at fixed pixel positions, then fills them from the record through
 * loadUserOnScreen. Picking a name in the list runs the same path for that user. An "Update"
 * action copies the drop-down values back into thisuser, hands the whole record to
 * updateUserDetails, and re-reads the checkbox flags. Pressing a module checkbox flips its
 * drop-down between "0" and "1", so the two controls move together before saving.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Uses a null layout, so every child needs explicit bounds. The panel is its own ActionListener,
 * reacting only to the "Update" command, and its own MouseListener for the module checkboxes.
 */
public class UserDetails extends Panel implements ActionListener, MouseListener {

  /**
   * The c_ checkboxes are created by createCheckboxes with their state taken from User.userclass,
   * and each is registered with this panel for mousePressed.
   */
  Checkbox c_pictopic,c_audiotopic,c_parttowhole,c_whatsitfor,c_oddone,c_addon,c_counting,c_searchcount,c_switch,
           switchbox;
  /**
   * Text copies of the levels, built by getLevels; only doGUI2 adds them to the panel.
   */
  TextField l_pictopic,l_audiotopic,l_parttowhole,l_whatsitfor,l_oddone,l_addon,l_counting,l_searchcount,l_switch;
  /**
   * Level of each module as text; loadUserOnScreen fills them from thisuser and uses them to
   * select the matching drop-down item.
   */
  String level_pictopic,level_audiotopic,level_parttowhole,level_whatsitfor,level_oddone,level_addon,level_counting,
         level_searchcount;
  /**
   * usernames is sorted in place by createList. thisuser is the shown user's record, indexed by
   * the User.*pos constants, and saveAndUpdate writes into it.
   */
  String [] usernames,thisuser;
  Label namelabel;
  List namelist;
  /**
   * Holds the event loadUser builds from the current user's name.
   */
  ActionEvent ae;


  /**
   * Prefix joined to each gif file name below.
   */
  static String graphicspath = DirectoryPaths.UserDetailsScreenPath;
  /**
   * Points at the most recently constructed instance.
   */
  static UserDetails ud;
  UserDetailsCanvas West1;
  UserDetailsCanvas West3,West5,West7,West9,West11;
  /**
   * Listening canvases take two image paths, the second with an "r" suffix.
   */
  UserDetailsListeningCanvas West2,West4,West6,West8,West10;
  UserDetailsCanvas Centre1,Centre2,Centre3,Centre4,Centre5,Centre6,Centre7;
  UserDetailsCanvas South1a,South1b,South1c,South1d,South2,South3,South4,South5;
  UserDetailsCanvas East1,E2,E3,E4,E5,E6,E7,E8,E9,E10,E11,E12,E13,E14,E15,E16,E17,E18;
  /**
   * Drop-downs whose selected item is the level that saveAndUpdate stores.
   */
  Choice p_pictopic,p_audiotopic,p_parttowhole,p_whatsitfor,p_oddone,p_addon,p_counting,p_searchcount,p_switch;

  /**
   * Construction order matters: getUser must fill thisuser and usernames before createNameList
   * sorts them, createCheckboxes must create the checkboxes before doNewGUI positions them, and
   * doNewGUI must create namelabel, switchbox and the Choice boxes before loadUser writes into them.
   */
  public UserDetails(){
    // ud is set before getUser, so it points at this panel even when the constructor returns
    // early.
    this.ud=this;
    getUser();
    // Returning here leaves every component unbuilt, so the panel is shown with no children.
    if(thisuser==null) return;
    createNameList();
    getLevels();
    createCheckboxes();
    doNewGUI();
    loadUser();

  }

  /**
   * Tiles an 800 by 600 area from left to right: West canvases span x 0 to 69, the centre 69 to
   * 746, and the east column 746 to 800. The West heights 37+57+33+58+93+63+90+60+38+56+15 add up
   * to 600.
   */
  public  void doNewGUI() {
    setLayout(null);

   // Children without their own font inherit this one.
   setFont(new Font("Arial",Font.BOLD,12));
   West1 = new UserDetailsCanvas(graphicspath+"West1.gif");
   West1.setBounds(0,0,69,37);
   add(West1);
   West2 = new UserDetailsListeningCanvas(graphicspath+"West2.gif",graphicspath+"West2r.gif");
   West2.setBounds(0,37,69,57);
   add(West2);
   West3 = new UserDetailsCanvas(graphicspath+"West3.gif");
   West3.setBounds(0,94,69,33);
   add(West3);
   West4 = new UserDetailsListeningCanvas(graphicspath+"West4.gif",graphicspath+"West4r.gif");
   West4.setBounds(0,127,69,58);
   add(West4);
   West5 = new UserDetailsCanvas(graphicspath+"West5.gif");
   West5.setBounds(0,185,69,93);
   add(West5);
   West6 = new UserDetailsListeningCanvas(graphicspath+"West6.gif",graphicspath+"West6r.gif");
   West6.setBounds(0,278,69,63);
   add(West6);
   West7 = new UserDetailsCanvas(graphicspath+"West7.gif");
   West7.setBounds(0,341,69,90);
   add(West7);
   // West canvases are stacked by y, not by number: West10 sits at y 431, then West11 at 491 and
   // West8 at 529.
   West10 = new UserDetailsListeningCanvas(graphicspath+"West10.gif",graphicspath+"West10r.gif");
   West10.setBounds(0,431,69,60);
   add(West10);
   West11 = new UserDetailsCanvas(graphicspath+"West11.gif");
   West11.setBounds(0,491,69,38);
   add(West11);
   West8 = new UserDetailsListeningCanvas(graphicspath+"West8.gif",graphicspath+"West8r.gif");
   West8.setBounds(0,529,69,56);
   add(West8);
   West9 = new UserDetailsCanvas(graphicspath+"West9.gif");
   West9.setBounds(0,585,69,15);
   add(West9);
   Centre1 = new UserDetailsCanvas(graphicspath+"Centre1.gif");
   Centre1.setBounds(69,0,677,67);
   add(Centre1);
   Centre2 = new UserDetailsCanvas(graphicspath+"Centre2.gif");
   Centre2.setBounds(69,67,12,100);
   add(Centre2);

   // namelist is created only when users are present, so this line depends on createNameList having run
   // with a non-empty user store.
   namelist.setBounds(81,67,220,100);
   namelist.setFont(new Font("Arial",Font.PLAIN,16));
   add(namelist);
   
   Centre4 = new UserDetailsCanvas(graphicspath+"Centre4.gif");
   Centre4.setBounds(301,67,25,100);
   add(Centre4);
   // A nested null-layout panel, so the label's bounds of 4,6 are relative to the panel at 326,67.
   Panel namepanel = new Panel();
   namepanel.setLayout(null);
   namepanel.setBounds(326,67,227,50);
   namelabel = new Label(" ");
   namelabel.setFont(new Font("Arial",Font.BOLD,20));
   namelabel.setForeground(Color.black);
   namelabel.setBounds(4,6,220,40);
   namepanel.add(namelabel);
   add(namepanel);
   Centre6 = new UserDetailsCanvas(graphicspath+"Centre6.gif");
   Centre6.setBounds(326,117,227,50);
   add(Centre6);
   // This assignment compiles only because UserDetailsListeningCanvas is a UserDetailsCanvas, so
   // Centre7 can use the two-image canvas.
   Centre7 = new UserDetailsListeningCanvas(graphicspath+"Centre7.gif",graphicspath+"Centre7r.gif");
   Centre7.setBounds(553,67,193,100);
   add(Centre7);
   South1a  = new UserDetailsCanvas(graphicspath+"South1a.gif");
   South1a.setBounds(69,167,35,433);
   add(South1a);
   South1c = new UserDetailsCanvas(graphicspath+"South1c.gif");
   South1c.setBounds(104,167,15,140);
   add(South1c);
   // The switch checkbox writes straight through to User.userclass and to thisuser[User.switchpos];
   // the new flag reaches the database only with the next saveAndUpdate.
   switchbox = new Checkbox("Switch",User.userclass.switchuser());
   switchbox.addItemListener(new ItemListener(){
     public void itemStateChanged(ItemEvent e){
       // SELECTED and DESELECTED are checked separately. The record stores the flag as the text
       // "true" or "false".
       if(e.getStateChange()==ItemEvent.SELECTED){
         User.userclass.setSwitchuser(true);
         thisuser[User.switchpos]="true";
         new Debug("switch");
       }
       if(e.getStateChange()==ItemEvent.DESELECTED){
         new Debug("no switch");
         User.userclass.setSwitchuser(false);
         thisuser[User.switchpos]="false";
       }
     }
   });

   switchbox.setBackground(new Color(114,161,234));
   switchbox.setBounds(104,307,15,17);
   add(switchbox);


   South1b = new UserDetailsCanvas(graphicspath+"South1b.gif");
   South1b.setBounds(104,324,15,280);
   add(South1b);
   South1d = new UserDetailsCanvas(graphicspath+"South1d.gif");
   South1d.setBounds(119,167,349,433);
   add(South1d);
   South2 = new UserDetailsCanvas(graphicspath+"South2.gif");
   South2.setBounds(468,167,231,30);
   add(South2);

   //add check boxes
   c_pictopic.setBounds(661,210,15,15);
   add(c_pictopic);
   c_audiotopic.setBounds(661,254,15,15);
   add(c_audiotopic);
   c_parttowhole.setBounds(661,298,15,15);
   add(c_parttowhole);
   c_whatsitfor.setBounds(661,342,15,15);
   add(c_whatsitfor);
   c_oddone.setBounds(661,386,15,15);
   add(c_oddone);
   c_addon.setBounds(661,430,15,15);
   add(c_addon);
   c_counting.setBounds(661,474,15,15);
   add(c_counting);
   c_searchcount.setBounds(661,518,15,15);
   add(c_searchcount);
   South4 = new UserDetailsCanvas(graphicspath+"South4.gif");
   South4.setBounds(468,540,231,60);
   add(South4);
   South5 = new UserDetailsCanvas(graphicspath+"South5.gif");
   South5.setBounds(699,167,49,433);
   add(South5);
   East1 = new UserDetailsCanvas(graphicspath+"E1.gif");
   East1.setBounds(746,0,30,206);
   add(East1);
   // Each drop-down lists its levels from "1" upward, then "0" last. There are four levels for the
   // first four modules, three for odd one out, one for add on, and two each for counting and
   // search and count.
   p_pictopic = new Choice();
   p_pictopic.addItem("1");
   p_pictopic.addItem("2");
   p_pictopic.addItem("3");
   p_pictopic.addItem("4");
   p_pictopic.addItem("0");
   // Drop-downs share the column at x 746, 30 px wide, on rows 44 px apart (207, 251, 295 … 515)
   // that line up with the checkboxes.
   p_pictopic.setBounds(746,207,30,19);
   add(p_pictopic);
   E3 = new UserDetailsCanvas(graphicspath+"E3.gif");
   E3.setBounds(746,225,30,24);
   add(E3);
   p_audiotopic = new Choice();
   p_audiotopic.addItem("1");
   p_audiotopic.addItem("2");
   p_audiotopic.addItem("3");
   p_audiotopic.addItem("4");
   p_audiotopic.addItem("0");
   p_audiotopic.setBounds(746,251,30,19);
   add(p_audiotopic);
   E5= new UserDetailsCanvas(graphicspath+"E5.gif");
   E5.setBounds(746,268,30,26);
   add(E5);
   p_parttowhole = new Choice();
   p_parttowhole.addItem("1");
   p_parttowhole.addItem("2");
   p_parttowhole.addItem("3");
   p_parttowhole.addItem("4");
   p_parttowhole.addItem("0");
   p_parttowhole.setBounds(746,295,30,19);
   add(p_parttowhole);
   E7 = new UserDetailsCanvas(graphicspath+"E7.gif");
   E7.setBounds(746,313,30,25);
   add(E7);
   p_whatsitfor=new Choice();
   p_whatsitfor.addItem("1");
   p_whatsitfor.addItem("2");
   p_whatsitfor.addItem("3");
   p_whatsitfor.addItem("4");
   p_whatsitfor.addItem("0");
   p_whatsitfor.setBounds(746,339,30,19);
   add(p_whatsitfor);
   E9 = new UserDetailsCanvas(graphicspath+"E9.gif");
   E9.setBounds(746,357,30,25);
   add(E9);
   p_oddone= new Choice();
   p_oddone.addItem("1");
   p_oddone.addItem("2");
   p_oddone.addItem("3");
  
   p_oddone.addItem("0");
   p_oddone.setBounds(746,383,30,19);
   add(p_oddone);
   E11 = new UserDetailsCanvas(graphicspath+"E11.gif");
   E11.setBounds(746,401,30,25);
   add(E11);
   p_addon= new Choice();
   p_addon.addItem("1");
   p_addon.addItem("0");
   p_addon.setBounds(746,427,30,19);
   add(p_addon);
   E13 = new UserDetailsCanvas(graphicspath+"E13.gif");
   E13.setBounds(746,445,30,25);
   add(E13);
   p_counting =  new Choice();
   p_counting.addItem("1");
   p_counting.addItem("2");
   p_counting.addItem("0");
   p_counting.setBounds(746,471,30,19);
   add(p_counting);
   E15 = new UserDetailsCanvas(graphicspath+"E15.gif");
   E15.setBounds(746,489,30,25);
   add(E15);
   p_searchcount= new Choice();
   p_searchcount.addItem("1");
   p_searchcount.addItem("2");
   p_searchcount.addItem("0");
   p_searchcount.setBounds(746,515,30,19);
   add(p_searchcount);
   E17 = new UserDetailsCanvas(graphicspath+"E17.gif");
   E17.setBounds(746,535,30,65);
   add(E17);
   E18 = new UserDetailsCanvas(graphicspath+"E18.gif");
   E18.setBounds(776,0,24,600);
   add(E18);
   // Selects each drop-down from the level strings as they stand now; loadUser then sets them from
   // the record.
   getPopupLevels();

   

  }


  public void getUser(){
    // When no users exist, usernames and thisuser stay null, the constructor stops there and the
    // login screen is loaded once this empty screen has been shown.
    if( User.userclass.userspresent() ){
       usernames = User.userclass.getUserNames();
        thisuser = User.userclass.getUser(User.userclass.currentusername());
   }else{
     new Debug2("RETURNING TO LOGIN, NO USERS") ;
     // invokeLater defers the screen change until the current event, including this constructor,
     // has finished.
     java.awt.EventQueue.invokeLater(new Runnable(){
       public void run(){
         ModuleHolderApplet.bigApp.loadLoginScreen();
       }
     });
   }

  }


  /**
   * Builds one TextField per module from the current level strings.
   */
  public void getLevels(){
    l_pictopic=new TextField(level_pictopic);
    l_audiotopic=new TextField(level_audiotopic);
    l_parttowhole=new TextField(level_parttowhole);
    l_whatsitfor=new TextField(level_whatsitfor);
    l_oddone=new TextField(level_oddone);
    l_addon=new TextField(level_addon);
    l_counting=new TextField(level_counting);
    l_searchcount=new TextField(level_searchcount);


  }

  /**
   * Selects in each drop-down the item equal to its level string, then validates so the panel lays
   * itself out again.
   */
  public void getPopupLevels()
  {

    p_pictopic.select(level_pictopic);
    p_audiotopic.select(level_audiotopic);
    p_parttowhole.select(level_parttowhole);
    p_whatsitfor.select(level_whatsitfor);
    p_oddone.select(level_oddone);
    p_addon.select(level_addon);
    p_counting.select(level_counting);
    p_searchcount.select(level_searchcount);
    validate();

  }


  /** Loads the details of the current user on screen */

  public void loadUser() {
    // ae stays null in this class, so the synthetic event is always built from the current user's
    // name.
    if(ae==null){
      ae = new ActionEvent(this,ActionEvent.ACTION_PERFORMED,thisuser[User.namepos]);
    }
      // Goes through the same method as a list selection, so startup and a later pick fill the
      // controls the same way.
      loadUserOnScreen(ae);

  }
  /**
   * Labels come from DirectoryPaths and the initial ticks from the include flags of the user held
   * by User.userclass. Registering this panel lets mousePressed tie each checkbox to its
   * drop-down.
   */
  public void createCheckboxes(){
   c_pictopic= new Checkbox(DirectoryPaths.pictopic,User.userclass.includePictureToPicture());
   c_audiotopic = new Checkbox(DirectoryPaths.audiotopic,User.userclass.includeAudioToPicture());
   c_parttowhole = new Checkbox(DirectoryPaths.parttowhole,User.userclass.includePartToWhole());
   c_whatsitfor = new Checkbox(DirectoryPaths.whatsitfor,User.userclass.includeWhatsItFor());
   c_oddone = new Checkbox(DirectoryPaths.oddoneout,User.userclass.includeOddOneOut());
   c_addon = new Checkbox(DirectoryPaths.addon,User.userclass.includeAddOn());
   c_counting = new Checkbox(DirectoryPaths.counting,User.userclass.includeCounting());
   c_searchcount = new Checkbox(DirectoryPaths.searchandcount,User.userclass.includeSearchAndCount());

   c_pictopic.addMouseListener(this);
   c_audiotopic.addMouseListener(this);
   c_parttowhole.addMouseListener(this);
   c_whatsitfor.addMouseListener(this);
   c_oddone.addMouseListener(this);
   c_addon.addMouseListener(this);
   c_counting.addMouseListener(this);
   c_searchcount.addMouseListener(this);
  }

  public void createNameList(){
    if(User.userclass.userspresent()){
      namelist=createList();
      // A java.awt.List fires an action on double-click or Enter, with the item's text as the
      // action command, so the name selects the record.
      namelist.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
            loadUserOnScreen(e);
        }
      });
    }else{
      new Debug2("cannot create a list with no users");
    }
  }

  /**Adds all necessary elements */

  public void doGUI2(){
   add(c_pictopic);
   add(l_pictopic);
   add(c_audiotopic);
   add(l_audiotopic);
   add(c_parttowhole);
   add(l_parttowhole);
   add(c_whatsitfor);
   add(l_whatsitfor);
   add(c_oddone);
   add(l_oddone);
   add(c_addon);
   add(l_addon);
   add(c_counting);
   add(l_counting);
   add(c_searchcount);
   add(l_searchcount);
   add(c_switch);

   add(new Label(" "));

   Button b = new Button("Update");
   b.addActionListener(this);
   Button c = new Button("History");

   c.addActionListener(this);
   Button d = new Button("Back");
   d.addActionListener(this);

   add(b);
   add(c);
   add(d);

   validate();

  }

/** This method prints the details of the selected user on screen */

  public void loadUserOnScreen(ActionEvent e){

      if(User.userclass.userspresent()){
        // The list's action command is the selected user name, and loadUser builds an event with
        // thisuser[User.namepos], so both paths look the user up by name. The record must have at least ten
        // entries.
        thisuser=User.userclass.getUser(e.getActionCommand());
        // setUser must come before the checkbox updates below, because the include flags are read
        // from User.userclass and must refer to the newly picked user.
        User.setUser(thisuser[User.namepos]);
        namelabel.setText(thisuser[User.namepos]);
       // Each level is copied from the record, then the drop-down item with the same text is
       // selected; for example a stored "2" at User.countingpos selects "2" in p_counting.
       level_pictopic=thisuser[User.pictopicpos];
      p_pictopic.select( level_pictopic );
      level_audiotopic=thisuser[User.audiotopicpos];
       p_audiotopic.select( level_audiotopic );

      level_parttowhole=thisuser[User.parttowholepos];
      p_parttowhole.select( level_parttowhole );

      level_whatsitfor=thisuser[User.whatsitpos];
      p_whatsitfor .select( level_whatsitfor );

      level_oddone=thisuser[User.oddonepos];
      p_oddone.select( level_oddone );

      level_addon=thisuser[User.addonpos];
      p_addon.select( level_addon );

      level_counting=thisuser[User.countingpos];
      p_counting.select( level_counting );

      level_searchcount=thisuser[User.searchcountpos];
      p_searchcount.select( level_searchcount );

       new Debug("picture to picture " +
                                        User.userclass.includePictureToPicture()) ;
        c_pictopic.setState(User.userclass.includePictureToPicture());
        c_audiotopic.setState(User.userclass.includeAudioToPicture());
        c_parttowhole.setState(User.userclass.includePartToWhole());
        c_whatsitfor.setState(User.userclass.includeWhatsItFor());
        c_oddone.setState(User.userclass.includeOddOneOut());
        c_addon.setState(User.userclass.includeAddOn());
        c_counting.setState(User.userclass.includeCounting());
        c_searchcount.setState(User.userclass.includeSearchAndCount());
        switchbox.setState(User.userclass.switchuser());

      }else{
        new Debug2("null user") ;
      }

  }


   /**
    * Checks and unchecks checkboxes based on user settings in the database
    */
  public void updateChecks() {
    c_pictopic.setState(User.userclass.includePictureToPicture());
    c_audiotopic.setState(User.userclass.includeAudioToPicture());
    c_parttowhole.setState(User.userclass.includePartToWhole());
    c_whatsitfor.setState(User.userclass.includeWhatsItFor());
    c_oddone.setState(User.userclass.includeOddOneOut());
    c_addon.setState(User.userclass.includeAddOn());
    c_counting.setState(User.userclass.includeCounting());
    c_searchcount.setState(User.userclass.includeSearchAndCount());
    switchbox.setState(User.userclass.switchuser());
  }


  /**
   * Saves the selected levels of all modules in the database
   */
  public void saveAndUpdate(){

  thisuser[User.pictopicpos] = p_pictopic.getSelectedItem();
  thisuser[User.audiotopicpos] = p_audiotopic.getSelectedItem();
  thisuser[User.parttowholepos] = p_parttowhole.getSelectedItem();
  thisuser[User.whatsitpos] = p_whatsitfor.getSelectedItem();
  thisuser[User.oddonepos] = p_oddone.getSelectedItem();
  thisuser[User.addonpos] = p_addon.getSelectedItem();
  thisuser[User.countingpos] = p_counting.getSelectedItem();
  thisuser[User.searchcountpos] = p_searchcount.getSelectedItem();
  User.userclass.updateUserDetails(thisuser[User.namepos],thisuser[User.switchpos],
  thisuser[User.pictopicpos],thisuser[User.audiotopicpos],thisuser[User.parttowholepos],
  thisuser[User.whatsitpos],thisuser[User.oddonepos],thisuser[User.addonpos],thisuser[User.countingpos],thisuser[User.searchcountpos]);
  updateChecks();
}

  /**
   * Only the "Update" command is handled; any other command falls through with no effect.
   */
  public void actionPerformed(ActionEvent ae) {

  String command = ae.getActionCommand();
  if(command.equals("Update")) {
    saveAndUpdate();
  }


}
  /**
   * Builds a single-selection list with one visible row. Arrays.sort reorders the usernames field
   * itself in natural String order, which is case-sensitive, so "Zoe" comes before "adam".
   */
  private List createList(){
      List userList = new java.awt.List(1,false);

      java.util.Arrays.sort(usernames);
      for(int k = 0;k<usernames.length;k++){
          userList.add(usernames[k]);
      }
      return userList;

  }

  /**
   * These empty bodies complete MouseListener; only presses are acted on.
   */
  public void mouseExited(MouseEvent e) {

  }

  public void mouseEntered(MouseEvent e) {

  }

  /**
   * Runs on the press, before the checkbox changes its own tick. Any level other than "0" becomes
   * "0", and "0" becomes "1", so a stored "3" turns into "0" and then "1" after two presses. The
   * change reaches the database only when Update is used.
   */
  public void mousePressed(MouseEvent m)  {
    if(m.getSource().equals(c_pictopic))
    {
      new Debug("pictopic clicked");
      // Matching by source picks one module per press; a press from any other component changes no
      // drop-down.
      if(p_pictopic.getSelectedItem().equals("0"))
      {
        p_pictopic.select("1");
      }
      else
      {
        p_pictopic.select("0");
      }
    }
    else if(m.getSource().equals(c_audiotopic))
    {
	if(p_audiotopic.getSelectedItem().equals("0"))
      {
        p_audiotopic.select("1");
      }
      else
      {
        p_audiotopic.select("0");
      }
    }
    else if(m.getSource().equals(c_parttowhole))
    {
	if(p_parttowhole.getSelectedItem().equals("0"))
      {
        p_parttowhole.select("1");
      }
      else
      {
        p_parttowhole.select("0");
      }
    }
    else if(m.getSource().equals(c_whatsitfor))
    {
	if(p_whatsitfor.getSelectedItem().equals("0"))
      {
        p_whatsitfor.select("1");
      }
      else
      {
        p_whatsitfor.select("0");
      }
    }
    else if(m.getSource().equals(c_oddone))
    {
	if(p_oddone.getSelectedItem().equals("0"))
      {
        p_oddone.select("1");
      }
      else
      {
        p_oddone.select("0");
      }
    }
    else if(m.getSource().equals(c_addon))
    {
	if(p_addon.getSelectedItem().equals("0"))
      {
        p_addon.select("1");
      }
      else
      {
        p_addon.select("0");
      }
    }
    else if(m.getSource().equals(c_counting))
    {
	if(p_counting.getSelectedItem().equals("0"))
      {
        p_counting.select("1");
      }
      else
      {
        p_counting.select("0");
      }
    }
    else if(m.getSource().equals(c_searchcount))
    {
	if(p_searchcount.getSelectedItem().equals("0"))
      {
        p_searchcount.select("1");
      }
      else
      {
        p_searchcount.select("0");
      }
    }
        new ActionEvent(West8,1, "save");  }

  public void mouseClicked(MouseEvent m)  {

  }
  public void mouseReleased(MouseEvent m)  {
  }
}
