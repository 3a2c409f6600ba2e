/*
 * Repaints the main module panel after a component is added; removals do nothing.
 */
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class MyContainerListener implements ContainerListener
	{
	public void componentRemoved(ContainerEvent e)
		{
		}
	public void componentAdded(ContainerEvent e)
		{
		ModuleHolderApplet.bigApp.mainModulePanel.repaint();
		}
	}
