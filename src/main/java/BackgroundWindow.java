/*
 * A window owned by the given window; pressing the mouse on it brings the applet's border and main
 * frame back in front of it.
 */
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class BackgroundWindow extends Window implements MouseListener{
	
	public BackgroundWindow(Window window){
		super(window);
		addMouseListener(this);
	}
	public void mouseExited(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mousePressed(MouseEvent e){
		new Debug("clicked on background");
		ModuleHolderApplet.border.toFront();
		ModuleHolderApplet.f.toFront();
	}
	public void mouseClicked(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
}
