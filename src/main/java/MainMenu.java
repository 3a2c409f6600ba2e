/*
 * Shows the main menu, which is three BorderLayout columns of image tiles that together span 800
 * by 600. The activity buttons in the east column appear only for the activities the current
 * user's settings include. In switch mode the constructor hands a thread running run to Fred. That
 * thread cycles a highlight over each shown activity button, then the login tile and the exit
 * tile, waiting switchdelay on each. It also records the highlighted item in
 * currentrolloverselection. A later action event reads that value in actionPerformed to load the
 * chosen screen or to exit. Both threads share the volatile statics currentrolloverselection and
 * keeprunning: a choice clears keeprunning, and run returns at its next check.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

//****************************** Main Menu ******************************

public class MainMenu extends JPanel implements ActionListener, Runnable
{
  /**
   * Points to the most recently constructed menu.
   */
  public static MainMenu themenu;

  public static String graphicspath = DirectoryPaths.MainMenuPath;
  Panel west, center, east;
  ListeningMenuPanel westnorth, westsouth, eastwest1,eastwest2,centernorth,eastwest3,eastwest4,eastwest5;
  MenuPanel westcenter, centercenter, centersouth, eastnorth, easteast, eastsouthwest, eastsoutheast;
  Panel eastwest,eastsouth;


  /**
   * -1 means nothing is highlighted; 1 to 5 are the activity buttons, 6 is the west-north tile
   * (login screen) and 7 is the west-south tile (exit). run writes it and actionPerformed reads it
   * and resets it.
   */
  static volatile int currentrolloverselection = -1;
  /**
   * Static and shared by every menu; run sets it true when it starts, and the constructor and each
   * handled choice set it false.
   */
  public static volatile boolean keeprunning;

  public MainMenu()
  {
    super();
    this.setBackground(new Color(115,161,235));
    this.setLayout(new BorderLayout());
    themenu = this;
    loadImages();

    keeprunning = false;

    new UserRecord();
    // Only switch mode starts the scanning thread; without it, currentrolloverselection stays -1
    // and actionPerformed does nothing.
    if(User.currentswitchuser)
    {
          Thread switchthread = new Thread(MainMenu.this);
          new Fred(switchthread,DirectoryPaths.mainmenu);
          Fred.startSwitchThread();
    }

    this.validate();
    ((Container)(ModuleHolderApplet.bigApp)).validate();

  }


  /**
   * The size arguments are height and then width. The columns are 82, 236 and 482 wide, which adds
   * up to 800. The east column stacks 110 + 335 + 155 = 600 in height, where 335 is five 67-tall
   * buttons and also the height of easteast.
   */
  private void loadImages()
  {

	westnorth = new ListeningMenuPanel(graphicspath+"WestNorth.gif",graphicspath+"WestNorthR.gif",95,82);
	westcenter = new MenuPanel(graphicspath+"WestCenter.gif",433,82);

	westsouth = new ListeningMenuPanel(graphicspath+"WestSouth.gif",graphicspath+"WestSouthR.gif",72,82);
	centernorth = new ListeningMenuPanel(graphicspath+"CenterNorth.gif",graphicspath+"CenterNorth.gif",95,236);
	// Gets a base picture plus five others; run shows one with paintMTP, paintWIF, paintOOO,
	// paintAO or paintHM while the matching button is highlighted.
	centercenter = new MenuPanel(graphicspath+"CenterCenter.gif",137,236,graphicspath+"CenterCenterMatchPicture.gif",
					graphicspath+"CentreCentreWhatsItFor.gif",graphicspath+"CentreCentreOddOneOut.gif",graphicspath+"CentreCentreAddOn.gif",
					graphicspath+"CentreCentreHowMany.gif");

	centersouth = new MenuPanel(graphicspath+"CenterSouth.gif",368,236);
	eastnorth = new MenuPanel(graphicspath+"EastNorth.gif",110,482);
	eastwest = new Panel(new GridLayout(5,1));

	easteast = new MenuPanel(graphicspath+"EastEast.gif",335,116);

	eastsouthwest = new MenuPanel(graphicspath+"EastSouthWest.gif",155,318);
	eastsoutheast = new MenuPanel(graphicspath+"EastSouthEast.gif",155,164);

	eastwest1 = new ListeningMenuPanel(graphicspath+"EastWest1.gif",graphicspath+"EastWest1R.gif",67,366);
	eastwest2 = new ListeningMenuPanel(graphicspath+"EastWest2.gif",graphicspath+"EastWest2R.gif",67,366);
	eastwest3 = new ListeningMenuPanel(graphicspath+"EastWest3.gif",graphicspath+"EastWest3R.gif",67,366);
	eastwest4 = new ListeningMenuPanel(graphicspath+"EastWest4.gif",graphicspath+"EastWest4R.gif",67,366);
	eastwest5 = new ListeningMenuPanel(graphicspath+"EastWest5.gif",graphicspath+"EastWest5R.gif",67,366);



	west = new Panel(new BorderLayout());
	center = new Panel(new BorderLayout());
	east = new Panel(new BorderLayout());

	west.add(westnorth,"North");
	west.add(westcenter,"Center");
	west.add(westsouth,"South");

	center.add(centernorth,"North");
	center.add(centercenter,"Center");
	center.add(centersouth,"South");

	east.add(eastnorth,"North");


	// These include conditions match the ones in run, so the scan visits the same buttons that are
	// shown; any change must be made in both places.
	if(User.userclass.includePictureToPicture() || User.userclass.includeAudioToPicture() || User.userclass.includePartToWhole())
	 eastwest.add(eastwest1);

	if(User.userclass.includeWhatsItFor())
   	 eastwest.add(eastwest2);

	if(User.userclass.includeOddOneOut())
   	 eastwest.add(eastwest3);

   	if(User.userclass.includeAddOn())
   	 eastwest.add(eastwest4);

   	if(User.userclass.includeCounting() || User.userclass.includeSearchAndCount())
   	 eastwest.add(eastwest5);

	east.add(eastwest,"West");
	east.add(easteast,"East");

	eastsouth = new Panel(new BorderLayout());
	eastsouth.add(eastsouthwest,"West");
	eastsouth.add(eastsoutheast,"East");
	east.add(eastsouth,"South");

	this.add(west,"West");
	this.add(center,"Center");
	this.add(east,"East");

  this.validate();
  }


  /**
   * Acts on whatever item the scanning thread last highlighted, not on where the event came from.
   */
  public void actionPerformed(final ActionEvent ae)
  {
    new Debug("in the action performed method");

    // -1 covers an event before the first highlight, or one after a choice was already handled, so
    // a repeated event does nothing.
    if(currentrolloverselection==-1)
    {
        new Debug("returning from aP()");
        return;
    }

    // Each loading case records the new screen's name in SwitchEvents.currentscreen and then stops
    // the scan; the loop exits at its next keeprunning check, after the delay in progress ends.
    switch(currentrolloverselection)
    {
	case 1:	//mtr
			ModuleHolderApplet.bigApp.loadMatchingMenu();
                        SwitchEvents.currentscreen = "Matching Menu";
			currentrolloverselection = -1;
			keeprunning = false;

			break;

	case 2: //WIFs
			ModuleHolderApplet.bigApp.loadWhatsItFor();
                        SwitchEvents.currentscreen = "Whats it For";
			currentrolloverselection = -1;
			keeprunning = false;

			break;

	case 3: //OOO
			ModuleHolderApplet.bigApp.loadOddOneOut();
                        SwitchEvents.currentscreen = "Odd One Out";
			currentrolloverselection = -1;
			keeprunning = false;

			break;

	case 4: //AddOn
			ModuleHolderApplet.bigApp.loadAddOn();
                        SwitchEvents.currentscreen = "Add On";
			currentrolloverselection = -1;
			keeprunning = false;

			break;

	case 5: //Counting
			ModuleHolderApplet.bigApp.loadHowManyMenu();
                        SwitchEvents.currentscreen = "How Many Menu";
			currentrolloverselection = -1;
			keeprunning = false;

			break;

	case 6: //WestNorth
			ModuleHolderApplet.bigApp.loadLoginScreen();
                        SwitchEvents.currentscreen = DirectoryPaths.loginscrn;
			currentrolloverselection = -1;
			keeprunning = false;

			break;

	case 7: //WestSouth
			System.exit(0);
			currentrolloverselection = -1;
			keeprunning = false;

			break;


	// Any value outside 1 to 7 is ignored.
	default:
			break;

     }//end switch


  }//End actionPerformed method





  /**
   * Runs on the switch thread and loops until keeprunning is false.
   */
  public void run()
  {

	keeprunning = true;

        new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+100,ModuleHolderApplet.bigApp.V_LOCATION+300);


        ColCardsSound.soundengine.killQueue();

        new Debug2("MAIN MENU START, switch delay is: "+SleepSpeeds.switchdelay);
  	// The delay comes from the user's switch speed before the first wait; the Debug2 lines on each
  	// side log the old and new values.
  	SleepSpeeds.switchdelay = User.userclass.switchspeed();
        new Debug2("MAIN MENU START, switch delay is: "+SleepSpeeds.switchdelay);

        try
        {
        	// Pauses before the first highlight so the user sees the menu before scanning begins.
        	Thread.sleep(SleepSpeeds.switchdelay);
        }
        catch(InterruptedException ie2){new Debug(" "+ie2);}


        do
        {

		// Each step shows the rollover image and sets the selection before sleeping, so an action
		// during the wait picks this item. It then restores the old image and returns if a choice
		// stopped the scan.
		if(User.userclass.includePictureToPicture() || User.userclass.includeAudioToPicture() || User.userclass.includePartToWhole())
		{

			eastwest1.theImage = eastwest1.imagerollover;
			eastwest1.repaint();

                        centercenter.paintMTP();

			currentrolloverselection = 1;
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+340,ModuleHolderApplet.bigApp.V_LOCATION+140);

                        new Debug("1 button bounds:  "+eastwest1.getBounds());
                        new Debug("2 button bounds:  "+eastwest2.getBounds());
                        new Debug("3 button bounds:  "+eastwest3.getBounds());
                        new Debug("4 button bounds:  "+eastwest4.getBounds());
                        new Debug("5 button bounds:  "+eastwest5.getBounds());

			try
			{
				Thread.sleep(SleepSpeeds.switchdelay);
			}
			catch(InterruptedException ie2){new Debug(" "+ie2);}

			eastwest1.theImage = eastwest1.theoldimage;
			eastwest1.repaint();


			if(!keeprunning)
				return;

		}


                
                new Debug2("main menu switch speed is>> "+SleepSpeeds.switchdelay);
		if(User.userclass.includeWhatsItFor())
		{

			eastwest2.theImage = eastwest2.imagerollover;
			eastwest2.repaint();
                        centercenter.paintWIF();

			currentrolloverselection = 2;
			// Adds the button's y offset within the east-west panel, so the position moves down
			// for buttons lower in the column.
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+340,ModuleHolderApplet.bigApp.V_LOCATION+140+eastwest2.getY());

			try
			{
				Thread.sleep(SleepSpeeds.switchdelay);
			}
			catch(InterruptedException ie2){new Debug(" "+ie2);}

			eastwest2.theImage = eastwest2.theoldimage;
			eastwest2.repaint();


			if(!keeprunning)
				return;

		 }


		 if(User.userclass.includeOddOneOut())
			{
				eastwest3.theImage = eastwest3.imagerollover;
				eastwest3.repaint();

                                centercenter.paintOOO();

				currentrolloverselection = 3;
				new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+340,ModuleHolderApplet.bigApp.V_LOCATION+140+eastwest3.getY());

				try
				{
					Thread.sleep(SleepSpeeds.switchdelay);
				}
				catch(InterruptedException ie2){new Debug(" "+ie2);}

				eastwest3.theImage = eastwest3.theoldimage;
				eastwest3.repaint();


				if(!keeprunning)
					return;

			 }


                 if(User.userclass.includeAddOn())
			{
				eastwest4.theImage = eastwest4.imagerollover;
				eastwest4.repaint();

                                centercenter.paintAO();

				currentrolloverselection = 4;
				new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+340,ModuleHolderApplet.bigApp.V_LOCATION+140+eastwest4.getY());

    				try
				{
					Thread.sleep(SleepSpeeds.switchdelay);
				}
    				catch(InterruptedException ie2){new Debug(" "+ie2);}


				eastwest4.theImage = eastwest4.theoldimage;
				eastwest4.repaint();


				if(!keeprunning)
					return;

                new Debug2("main menu run switch speed is>> "+SleepSpeeds.switchdelay);
			 }


		if(User.userclass.includeCounting() || User.userclass.includeSearchAndCount())
			{
				eastwest5.theImage = eastwest5.imagerollover;
				eastwest5.repaint();

                                centercenter.paintHM();

				currentrolloverselection = 5;
				new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+340,ModuleHolderApplet.bigApp.V_LOCATION+140+eastwest5.getY());

				try
				{
					Thread.sleep(SleepSpeeds.switchdelay);
				}
					catch(InterruptedException ie2){new Debug(" "+ie2);}

				eastwest5.theImage = eastwest5.theoldimage;
				eastwest5.repaint();

				if(!keeprunning)
					return;

			 }

		 	//westnorth
                        westnorth.theImage = westnorth.imagerollover;
        		westnorth.repaint();

                // Puts the centre picture back to its base image once the activity buttons are
                // done.
                centercenter.theImage = centercenter.oldImage;
                centercenter.repaint();

        		currentrolloverselection = 6;
        		new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+30,ModuleHolderApplet.bigApp.V_LOCATION+63);

        		try
        		{
        			Thread.sleep(SleepSpeeds.switchdelay);
        		}
        		catch(InterruptedException ie2){new Debug(" "+ie2);}

        		westnorth.theImage = westnorth.theoldimage;
        		westnorth.repaint();


        		if(!keeprunning)
        			return;



			//westsouth
                    westsouth.theImage = westsouth.imagerollover;
            		westsouth.repaint();

            		currentrolloverselection = 7;
            		// After this tile, the do-while starts the cycle again from the first shown
            		// activity button.
            		new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+30,ModuleHolderApplet.bigApp.V_LOCATION+550);

           		try
           		{
           			Thread.sleep(SleepSpeeds.switchdelay);
           		}
           		catch(InterruptedException ie2){new Debug(" "+ie2);}


           		westsouth.theImage = westsouth.theoldimage;
           		westsouth.repaint();


           		if(!keeprunning)
			return;

        new Debug("run: "+keeprunning);

        } while(keeprunning);

  }//end run method





}//end main menu class
