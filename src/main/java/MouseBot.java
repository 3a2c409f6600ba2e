import java.awt.Robot;

//=========rakt till musen utan några frillor==================
public class MouseBot
	{
	public static Robot robbie; //robbie mus-robot
	private static boolean okaytocontrol=true;//set to false by the escape key to release the pointer
	
	public MouseBot(int x,int y)
		{
		try
			{
			// One Robot is shared by every MouseBot and created only once.
			if(robbie==null)
				robbie = new Robot();
			new Debug("mousebot created at position " + x + ", " + y);
			// After Escape, bots are still created but don't move the pointer until Ctrl+] runs
			// controlPointer.
			if(okaytocontrol)
				robbie.mouseMove(x,y);
			
			}
		catch(Exception e)
			{
			new Debug("" + e);
			}
		}
	public static void letGoOfPointer()
		{//for escape key to release the bot
		okaytocontrol=false;
		}
	public static void controlPointer()
		{//lets the bot control the pointer again
		okaytocontrol=true;
		}
	}
