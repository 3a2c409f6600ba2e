/*
 * Selecting this radio button saves COM 1 as the switch port, puts the idle scanner image back and
 * reopens the serial switch.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Com1Listener implements ItemListener
	{
	private final SwitchScreen screen;

	Com1Listener( SwitchScreen screen )
		{
		this.screen = screen;
		}


	public void itemStateChanged(ItemEvent e)
		{
		if ( e.getStateChange() == ItemEvent.SELECTED)
			{
			new Debug("com 1 selected");
			SwitchPreferences.sp.setCOMSetting(1);
			// Saved before the port is reopened, because the new Switcher takes its port number
			// from these preferences.
			SwitchPreferences.writeSwitchPrefsToFile();
			if (SwitchScreen.ss.Centre5b.isShowing())
				{
				screen.remove(SwitchScreen.ss.Centre5b);
				screen.add(SwitchScreen.ss.Centre5);
				}

			//clear the previous port

			Switcher.theport.closePort();

			//switch in the new port

			new Switcher();

			}
		}
	}
