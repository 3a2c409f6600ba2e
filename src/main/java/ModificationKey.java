import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class ModificationKey extends KeyAdapter
	{
	static ModificationKey m;
	public void keyPressed(KeyEvent e)
		{
		new Debug("key pressed is " + e.getKeyCode());
		if(e.getKeyChar()==KeyEvent.VK_ESCAPE)
			{
			MouseBot.letGoOfPointer();
			}	
		if(e.getKeyChar()=='\u001d')//Ctrl+]
			{
			MouseBot.controlPointer();
			}	
		if(e.getKeyChar()=='\u0018')//Ctrl+X
			{
			ModuleHolderApplet.bigApp.loadLoginScreen();
			}	
		if(e.getKeyChar()=='\u000e')//Ctrl+N
			{
			ModuleHolderApplet.bigApp.loadMainMenu();
			}	
		if(e.getKeyChar()=='\u0012')//Ctrl+R
				{
				ModuleHolderApplet.bigApp.loadUserRecordScreen();
				}
		if(e.getKeyChar()=='\u0014')//Ctrl+T
			{
			ModuleHolderApplet.bigApp.loadUserDetailsScreen();
			}
		}
	}
