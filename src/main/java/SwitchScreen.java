/*
 * Builds the switch settings screen from GIF canvases placed at fixed pixel positions on an
 * 800-pixel-wide panel. The top rows hold navigation images and the serial switch checkbox, and
 * the bottom row holds the back and save images. The centre depends on the saved COM setting: 0
 * gives only a speed scrollbar, any other value adds four COM radio buttons, a scanner image and
 * the speed bar. The static ss holds the last screen built, and the listeners and canvases reach
 * its components through it. When an action arrives, the pressed scanner image replaces the idle
 * one and a thread repaints both for a while.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SwitchScreen extends Panel implements ActionListener
{
	//the graphical elements of the switch screen, read from file

	static String graphicspath = DirectoryPaths.SwitchScreen;

	/**
	 * Copied from User.currentswitchuser when the screen is built.
	 */
	boolean switchuser = false;

	SwitchScreenListeningCanvas N1;
	SwitchScreenCanvas N2, N3;
	SwitchScreenCanvas N6, N7;

	SwitchScreenCanvas N9;
	SwitchScreenCanvas N10;

	Checkbox ps2switch;
	Checkbox serialswitch;

	//this panel occupies the centre

	SwitchScreenCanvas Centre1;
	SwitchScreenCanvas Centre2;
	SwitchScreenCanvas Centre4;
	SwitchScreenCanvas Centre5;
	SwitchScreenCanvas Centre6;
	SwitchScreenCanvas Centre7;
	/**
	 * Pressed scanner image, created with the same bounds as Centre5 but added only by
	 * actionPerformed, in Centre5's place.
	 */
	SwitchScreenCanvas Centre5b;
	/**
	 * Pieces around the speed bar in the test layout, built when the COM setting is nonzero.
	 */
	SwitchScreenCanvas Centre6a, Centre6b, Centre6d, Centre6e;
	/**
	 * Pieces of the speed-only layout, built when the COM setting is 0.
	 */
	SwitchScreenCanvas Centre6a2, Centre6b2, Centre6d2, Centre6e2;
	/**
	 * Speed bar, recreated by whichever centre layout is built; the save image S2 stores its value
	 * in the user record.
	 */
	Scrollbar Centre6c;

	SwitchScreenCanvas S1;
	SwitchScreenCanvas S3;
	SwitchScreenListeningCanvas S2;

	CheckboxGroup cbg;
	Checkbox com1, com2, com3, com4;
	/**
	 * Holds the four COM radio buttons at their own coordinates; it is emptied and removed when
	 * the serial switch is turned off.
	 */
	Panel radiobuttons;

	public void actionPerformed(ActionEvent e)
	{


		new Debug("jellybean action received");

		// Shows the pressed image in the same 101x129 slot.
		remove(this.Centre5);
		add(this.Centre5b);

		// Twenty passes, each sleeping SleepSpeeds.twohundred and then repainting whichever
		// scanner image is visible.
		Thread fudgerepaint = new Thread(new PollImages());
		fudgerepaint.start();

	}

	/**
	 * Most recently built screen; listeners and canvases reach its components through it.
	 */
	static SwitchScreen ss;
	/**
	 * Shared SwitchEvents, created by the first screen; SerialSwitchListener replaces it whenever
	 * the switch is turned on.
	 */
	public static SwitchEvents swe;

	public SwitchScreen()
		{
		// Set before doGUI so that code reaching the screen through SwitchScreen.ss finds this
		// instance.
		ss = this;

		if (User.currentswitchuser == true) switchuser = true;

		doGUI();

		SwitchEvents.currentscreen = DirectoryPaths.SwitchScreen;

		if (swe == null)
			swe = new SwitchEvents();

		}

	public void doGUI()
		{
		// With no layout manager, each component keeps its setBounds position: the rows run from y
		// 0 down to 601.
		setLayout(null);

		Font thisfont = new java.awt.Font("Arial", Font.BOLD, 12);

		setFont(thisfont);

		//build the top navigation bar

		N1 =new SwitchScreenListeningCanvas(graphicspath + "N1.gif", graphicspath + "N1r.gif");
		N1.setBounds(0,0,107,90);
		add(N1);

		N2=new SwitchScreenCanvas(graphicspath + "N2.gif");
		N2.setBounds(107,0,693,65);
		add(N2);

		N3=new SwitchScreenCanvas(graphicspath + "N3.gif");
		N3.setBounds(107,65,693,25);
		add(N3);

		N6=new SwitchScreenCanvas(graphicspath + "N6.gif");
		N6.setBounds(0,90,800,22);
		add(N6);

		N7=new SwitchScreenCanvas(graphicspath + "N7.gif");
		N7.setBounds(0,112,347,27);
		add(N7);

		serialswitch = new Checkbox();
		// Ticked for any nonzero COM setting, before its listener is attached.
		if (SwitchPreferences.sp.getCOMSettingAsInt() != 0)
			{
			new Debug("switch settings " + SwitchPreferences.sp.getCOMSettingAsInt() );
			serialswitch.setState(true);
			}

		// Fills the 29-pixel gap between N7, which ends at x 347, and N9, which starts at 376, in
		// the same blue as the checkbox.
		Panel p = new Panel();
		p.setLayout(null);
		p.setBackground (new Color(91, 146, 230));
		p.setBounds(347,112,29,27);

			serialswitch.setBackground (new Color(91, 146, 230));
			serialswitch.setBounds(11,4,20,20);
			serialswitch.addItemListener(new SerialSwitchListener( this));
			p.add(serialswitch);

		add (p);

		N9=new SwitchScreenCanvas(graphicspath + "N9.gif");
		N9.setBounds(376,112,424,27);
		add(N9);

		N10=new SwitchScreenCanvas(graphicspath + "N10.gif");
		N10.setBounds(0,139,800,14);
		add(N10);

		//build the centre panel

		addCentrePanel();

		S1=new SwitchScreenCanvas(graphicspath + "S1.gif");
		S1.setBounds(0,504,254,97);
		add(S1);

		S2=new SwitchScreenListeningCanvas(graphicspath + "S2.gif", graphicspath + "S2r.gif");
		S2.setBounds(254,504,155,97);
		add(S2);

		S3=new SwitchScreenCanvas(graphicspath + "S3.gif");
		S3.setBounds(409,504,391,97);
		add(S3);


		}


/**
 * Builds the centre area between y 154 and about 505 for the current COM setting. Callers that
 * rebuild it first remove the components of the previous layout.
 */
public void addCentrePanel()
	{

	new Debug("switch com setting is: " + SwitchPreferences.sp.getCOMSetting());

	if (SwitchPreferences.sp.getCOMSettingAsInt() == 0)
		{
		this.addSwitchSpeedPanel();
		new Debug2("add the switch controller");
		}
	else
		{
		this.addSwitchTestPanel();
		}


	}


	/**
	 * Speed-only centre: header, label, speed bar at y 245, right wing and a 240-pixel footer.
	 */
	private void addSwitchSpeedPanel()
		{
		//header image

		Centre6a2=new SwitchScreenCanvas(graphicspath + "Centre6a2.gif");
		Centre6a2.setBounds(0,154,800,91);
		add(Centre6a2);

		//destination

		Centre6b2=new SwitchScreenCanvas(graphicspath + "Centre6b2.gif");
		Centre6b2.setBounds(0,245,323,20);
		add(Centre6b2);

		//the speed bar

		Centre6c = new Scrollbar (Scrollbar.HORIZONTAL, 3000, 250, 1800, 8000);

		new Debug2("getting switch speed");

		int temp =  User.userclass.switchspeed();

		new Debug("value of temp: " + temp);

		Centre6c.setBounds(323, 245, 162, 20);
		// Arrow clicks move the bar by 1400 and clicks in the track move it by 140.
		Centre6c.setUnitIncrement(1400);
		Centre6c.setBlockIncrement(140);
		// The user's stored speed replaces the initial 3000. AWT clamps it to 1800..7750, because
		// the top is the maximum 8000 minus the visible amount 250; for example 9000 shows as
		// 7750.
		Centre6c.setValue(temp);
		Centre6c.setVisible(true);

		add(Centre6c);


		//righthand wing

		Centre6d2=new SwitchScreenCanvas(graphicspath + "Centre6d2.gif");
		Centre6d2.setBounds(486,245,314,20);
		add(Centre6d2);

		//footer

		Centre6e2=new SwitchScreenCanvas(graphicspath + "Centre6e2.gif");
		Centre6e2.setBounds(0,265,800,240);
		add(Centre6e2);



		}



	/**
	 * Test centre: header, COM label with radio buttons, scanner image, speed cluster and footer,
	 * stacked from y 154 to 503.
	 */
	private void addSwitchTestPanel()
		{
		//header image

		Centre1=new SwitchScreenCanvas(graphicspath + "Centre1.gif");
		Centre1.setBounds(0,154,800,176);
		add(Centre1);

		//select com box and select title

		Centre2=new SwitchScreenCanvas(graphicspath + "Centre2.gif");
		Centre2.setBounds(0,330,282,129);
		add(Centre2);

		//add the checkbox buttons to a CheckboxGroup
		cbg = new CheckboxGroup();
		// Each button is preselected only if the stored setting equals its number, so a setting of
		// 3 selects only com3.
		com1 = new Checkbox("", cbg, SwitchPreferences.sp.getCOMSettingAsInt() == 1);
		com2 = new Checkbox("", cbg, SwitchPreferences.sp.getCOMSettingAsInt() == 2);
		com3 = new Checkbox("", cbg, SwitchPreferences.sp.getCOMSettingAsInt() == 3);
		com4 = new Checkbox("", cbg, SwitchPreferences.sp.getCOMSettingAsInt () == 4);

		com1.addItemListener(new Com1Listener(this));
		com2.addItemListener(new Com2Listener(this));
		com3.addItemListener(new Com3Listener(this));
		com4.addItemListener(new Com4Listener(this));

		radiobuttons = new Panel();
		radiobuttons.setLayout(null);

		//.......but position the buttons in their own container...

		com1.setBounds(14, 24, 20, 20);
		com2.setBounds(14, 49, 20, 20);
		com3.setBounds(14, 74, 20,20);
		com4.setBounds(14, 99, 20, 20);

		radiobuttons.setBounds(282,330,38,129);
		radiobuttons.setBackground(new Color(156, 211, 245));

		//.....and the add the buttons

		radiobuttons.add (com1);
		radiobuttons.add (com2);
		radiobuttons.add (com3);
		radiobuttons.add (com4);

		add (radiobuttons);


		//jellybean scanner

		Centre5=new SwitchScreenCanvas(graphicspath + "Centre5.gif");
		Centre5.setBounds(320,330,101,129);
		add(Centre5);

		// Built but not added here; actionPerformed swaps it in for Centre5.
		Centre5b=new SwitchScreenCanvas(graphicspath + "Centre5r.gif");
		Centre5b.setBounds(320,330,101,129);

		//header for Centre6 cluster

		Centre6a=new SwitchScreenCanvas(graphicspath + "Centre6a.gif");
		Centre6a.setBounds(420,330,380,78);
		add(Centre6a);

		//destination

		Centre6b=new SwitchScreenCanvas(graphicspath + "Centre6b.gif");
		Centre6b.setBounds(420,408,21,20);
		add(Centre6b);

		//the speed bar

		Centre6c = new Scrollbar (Scrollbar.HORIZONTAL, 1000, 250, 1800, 8000);

		new Debug2("getting switch speed");

		int temp =  User.userclass.switchspeed();

		new Debug("value of temp: " + temp);

		Centre6c.setBounds(443, 408, 162, 20);
		Centre6c.setUnitIncrement(1400);
		Centre6c.setBlockIncrement(140);
		// The initial 1000 is below the 1800 minimum and is raised to it; the user's speed then
		// replaces it, clamped to 1800..7750.
		Centre6c.setValue(temp);
		Centre6c.setVisible(true);

		add(Centre6c);

		//right panel area

		Centre6d=new SwitchScreenCanvas(graphicspath + "Centre6d.gif");
		Centre6d.setBounds(604,408,196,20);
		add(Centre6d);

		//footer for Centre6 cluster

		Centre6e=new SwitchScreenCanvas(graphicspath + "Centre6e.gif");
		Centre6e.setBounds(420,428,380,31);
		add(Centre6e);

		//footer for centre panel

		Centre7=new SwitchScreenCanvas(graphicspath + "Centre7.gif");
		Centre7.setBounds(0,459,800,44);
		add(Centre7);

		}


	//repaints the jellybean images a number of times after a switch press
	private class PollImages implements Runnable
		{
		/**
		 * An exception, including an interrupt during the sleep, ends the passes early with no
		 * message.
		 */
		public void run()
			{
			try
				{
				for (int count = 0; count < 20; count++)
					{
					Thread.sleep (SleepSpeeds.twohundred);
					if (Centre5.isVisible()) Centre5.repaint();
					if (Centre5b.isVisible()) Centre5b.repaint();
					}
				}
			catch (Exception e)
				{
				}
			}
		}

	interface Marker
		{
		}

}
