/*
 * Turns the serial switch on and off from its checkbox. Ticking it saves COM 1, swaps the
 * speed-only centre for the COM test centre and sets readCom to 1. Unticking it saves 0, removes
 * every test-centre component, rebuilds the speed-only centre and sets readCom to 0.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SerialSwitchListener implements ItemListener
	{
	private final SwitchScreen screen;

	SerialSwitchListener( SwitchScreen screen )
		{
		this.screen = screen;
		}

	public void itemStateChanged(ItemEvent e)
		{
		if ( e.getStateChange() == ItemEvent.SELECTED)
			{
			new Debug("switched on");
			SwitchPreferences.sp.setCOMSetting(1);
			SwitchPreferences.writeSwitchPrefsToFile();
			screen.remove(screen.Centre6a2);
			screen.remove(screen.Centre6b2);
			screen.remove(screen.Centre6c);
			screen.remove(screen.Centre6d2);
			screen.remove(screen.Centre6e2);

			// addCentrePanel chooses the test layout because the setting saved just above is now
			// nonzero.
			SwitchScreen.ss.addCentrePanel();

			ModuleHolderApplet.readCom = 1;

			SwitchScreen.swe = new SwitchEvents();
			}
		else
			if (e.getStateChange() == ItemEvent.DESELECTED)
				{
				new Debug("switched off");
				SwitchPreferences.sp.setCOMSetting(0);
				SwitchPreferences.writeSwitchPrefsToFile();
				screen.remove(screen.Centre1);
				screen.remove(screen.Centre2);
				screen.radiobuttons.removeAll();
				screen.remove(screen.radiobuttons);
				// Centre5 and Centre5b share one slot, and only one of them is added at any time.
				if (screen.Centre5.isShowing()) screen.remove(screen.Centre5);
				if (screen.Centre5b.isShowing()) screen.remove(screen.Centre5b);
				screen.remove(screen.Centre6a);
				screen.remove(screen.Centre6b);
				screen.remove(screen.Centre6c);
				screen.remove(screen.Centre6d);
				screen.remove(screen.Centre6e);
				screen.remove(screen.Centre7);
				// The setting is now 0, so addCentrePanel builds the speed-only layout.
				SwitchScreen.ss.addCentrePanel();
				ModuleHolderApplet.readCom = 0;
				}
	}

	}
