/*
 * Double-buffers painting: update draws paint's output into an off-screen image and copies it to
 * the screen in one step, recreating the image whenever the canvas size changes.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class BufferedCanvas extends Canvas{

	Image offScreenBuffer;
	
	public void update(Graphics g){
		if ( offScreenBuffer == null || (offScreenBuffer.getWidth(this) != getSize().width ||
										 offScreenBuffer.getHeight(this) != getSize().height) )
			offScreenBuffer = createImage(getSize().width, getSize().height);
		
		Graphics gr = offScreenBuffer.getGraphics();
		
		paint(gr);
		gr.dispose();
		g.drawImage(offScreenBuffer,0,0,this);
	}
}
