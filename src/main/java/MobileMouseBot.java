/*
 * Moves the system pointer with a Robot in 64 equal increments toward a point given relative to
 * the shared application's H_LOCATION and V_LOCATION offset, on a thread that either constructor
 * starts. Each constructor remembers the frame's cursor once, switches to a custom pointer image,
 * logs a step estimate and starts the thread. Run then steps toward the target, lands on it, shows
 * three more pointer images between pauses and sets finished. The static mouserunning and finished
 * flags and the mmb reference let other code poll the latest bot, and resetDefaultCursor puts back
 * the remembered cursor.
 */
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;

//=========särskilt anpassad mousbot som rör sig elegant mot sin destination==================
public class MobileMouseBot implements Runnable
	{
	public static Robot robbie; //robbie mus-robot
	private int ENDx;//slutposition
	private int ENDy;
	private int x;//startposition
	private int y;
	private int NUMsteps=64;//antalet steg fram till destinationen
	private Toolkit tk;
	private static Cursor original; //sparas bara första gången
	public static MobileMouseBot mmb;
	public static boolean mouserunning=false;
	public static boolean finished;
	
	public MobileMouseBot(int END_x,int END_y)
		{
		try
			{
			ENDx=ModuleHolderApplet.bigApp.H_LOCATION + END_x;
			ENDy=ModuleHolderApplet.bigApp.V_LOCATION + END_y;
			y= ModuleHolderApplet.bigApp.V_LOCATION;
			// With no start given, the pointer begins 800 pixels right of the horizontal offset,
			// on the vertical offset's row.
			x=ModuleHolderApplet.bigApp.H_LOCATION + 800;
			mmb=this;
			Point p=new Point(5,5);
			 tk=Toolkit.getDefaultToolkit();
			 if (original==null)//behåll den ursprungliga markören
			 	{
			 	original= ModuleHolderApplet.f.getCursor();
			 	}
			ModuleHolderApplet.f.setCursor(tk.createCustomCursor(tk.getImage(DirectoryPaths.pointer + "p1.gif"), new Point(1,1), "name"));
			int numsteps=Pythagorus.getHypot(END_x,END_y)/2;//antal steg utifrån avståndet, loggas bara
			new Debug("num steps is " + numsteps);
			// The Robot is created and the thread started only after every field is set, because
			// run reads them at once.
			robbie = new Robot();
			Thread t = new Thread(this); 
			t.start();
			}
		catch(Exception e)
			{
			new Debug("" + e);
			}
		}	
	public MobileMouseBot(int END_x,int END_y,int START_x,int START_y)
			{
		try
			{
			ENDx=  ModuleHolderApplet.bigApp.H_LOCATION + END_x;
			ENDy= ModuleHolderApplet.bigApp.V_LOCATION + END_y;
			x= ModuleHolderApplet.bigApp.H_LOCATION + START_x;
			y= ModuleHolderApplet.bigApp.V_LOCATION + START_y;
			mmb=this;
			Point p=new Point(5,5);
			 tk=Toolkit.getDefaultToolkit();
			 if (original==null)//behåll den ursprungliga markören
			 	{
			 	original= ModuleHolderApplet.f.getCursor();
			 	}
			ModuleHolderApplet.f.setCursor(tk.createCustomCursor(tk.getImage(DirectoryPaths.pointer + "p1.gif"), new Point(1,1), "name"));
			int numsteps=Pythagorus.getHypot(END_x-x,END_y -y)/2;//antal steg utifrån avståndet, loggas bara
			new Debug("num steps is " + numsteps);
			robbie = new Robot();
			Thread t = new Thread(this); 
			t.start();
			}
		catch(Exception e)
			{
			new Debug("" + e);
			}
		}
	public void resetDefaultCursor()
			{
			ModuleHolderApplet.f.setCursor(original);
			}
	public void run()
		{
		mouserunning=true;
		// Integer division drops the remainder, so the loop's last move lands at start + 64*step;
		// a final move puts the pointer on the destination itself.
		int y_increment=  (ENDy-y)/NUMsteps;
		// Start minus end, so subtracting it moves toward ENDx; for example, a start 800 right of
		// the offset and an end 160 right of it give 640/64 = 10 pixels per step.
		int x_decrement=  (x-ENDx)/NUMsteps;
		// The inclusive bound makes 65 moves: the first on the start point itself.
		for(int i=0;i<=NUMsteps;i++)
			{
			robbie.mouseMove(x,y);
			y=y+y_increment;
			x=x-x_decrement;
			try
				{
				 Thread.sleep(SleepSpeeds.animationspeed);
				}
			catch (InterruptedException ie)
				{
				}
			}
			robbie.mouseMove(ENDx,ENDy);
			// After landing, images p2, p3 and p4 follow, each after one animationspeed pause.
			ModuleHolderApplet.f.setCursor(tk.createCustomCursor(tk.getImage(DirectoryPaths.pointer + "p2.gif"), new Point(1,1), "name"));

		try
				{
				 Thread.sleep(SleepSpeeds.animationspeed);
				}
			catch (InterruptedException ie)	{}
			ModuleHolderApplet.f.setCursor(tk.createCustomCursor(tk.getImage(DirectoryPaths.pointer + "p3.gif"), new Point(1,1), "name"));

		try
				{
				 Thread.sleep(SleepSpeeds.animationspeed);
				}
			catch (InterruptedException ie)	{}
			ModuleHolderApplet.f.setCursor(tk.createCustomCursor(tk.getImage(DirectoryPaths.pointer + "p4.gif"), new Point(1,1), "name"));
			try
				{
				 Thread.sleep(SleepSpeeds.restorecursordelay);
				}
			catch (InterruptedException ie)	{}
			// The flags change only after the restorecursordelay pause, so pollers wait until the
			// last image has shown.
			mouserunning=false;
			finished=true;
		}
	}
