/*
 * A plain panel with a fixed background colour and a border layout for its children.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;

public class BlankScreen extends Panel {
	
	public BlankScreen(){
		setBackground(new Color(115,161,235));
		setLayout(new BorderLayout());
	}
}
