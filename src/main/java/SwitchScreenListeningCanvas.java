/*
 * Adds rollover and press handling to an image canvas: entering shows the rollover image and
 * leaving restores the base image. A press on the screen's N1 canvas opens the user details
 * screen. A press on S2 stores the speed bar value as entry 34 of the user record and writes the
 * user file.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class SwitchScreenListeningCanvas extends SwitchScreenCanvas
	implements MouseListener
{


	Image theoldimage;
	Image imagerollover;

	public SwitchScreenListeningCanvas(String imagename, String rollovername)
	{
	super(imagename);
	addMouseListener(this);

	imagerollover = Toolkit.getDefaultToolkit().getImage(rollovername);
	// Keeps the base image so that mouseExited can restore it after a rollover.
	theoldimage = theImage;
	}
	public void mouseExited(MouseEvent e)
		{
		theImage = theoldimage;
		repaint();
		}
	public void mouseEntered(MouseEvent e)
		{
		theImage = imagerollover;
		repaint();
		}
	public void mousePressed(MouseEvent m)
		{


		Object o = m.getSource();

		// The source is compared with SwitchScreen.ss, so the presses act only on the canvases of
		// the most recently built screen.
		if (o.equals(SwitchScreen.ss.N1))
			{

			ModuleHolderApplet.bigApp.loadUserDetailsScreen();

			}

		if (o.equals(SwitchScreen.ss.S2))
			{



				new Debug2("Save Switch Changes");

				String[] tempuser = User.userclass.getUser();

				new Debug2("at 0: " + tempuser[0]);
				new Debug2("at 1: " + tempuser[1]);
				new Debug2("at 34: " + tempuser[34]);

				// Stored as text; a bar at 3000 is saved as "3000".
				User.userclass.getUser()[34] = String.valueOf(SwitchScreen.ss.Centre6c.getValue());

				new Debug2("Saving value: " +  SwitchScreen.ss.Centre6c.getValue());

				User.writeUserToFile();

				new Debug2("Reading back value: " +  User.userclass.switchspeed());


				}

			}
		public void mouseClicked(MouseEvent m)
			{
			}
		public void mouseReleased(MouseEvent m)
			{
			}
		}
