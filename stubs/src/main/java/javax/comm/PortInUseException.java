// Stand-in for the javax.comm serial API: only what Switcher calls.
package javax.comm;

public class PortInUseException extends Exception
{
	public PortInUseException(String message)
	{
		super(message);
	}
}
