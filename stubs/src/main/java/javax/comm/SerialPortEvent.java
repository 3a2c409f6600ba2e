// Stand-in for the javax.comm serial API: only what Switcher calls.
package javax.comm;

public class SerialPortEvent
{
	private final int eventType;

	public SerialPortEvent(int eventType)
	{
		this.eventType = eventType;
	}

	public int getEventType()
	{
		return eventType;
	}
}
