// Stand-in for the javax.comm serial API: only what Switcher calls.
package javax.comm;

public interface SerialPortEventListener extends java.util.EventListener
{
	void serialEvent(SerialPortEvent event);
}
