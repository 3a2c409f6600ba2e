// Stand-in for the javax.comm serial API: only what Switcher calls.
package javax.comm;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class CommPortIdentifier
{
	public static final int PORT_SERIAL = 1;
	private static final List<CommPortIdentifier> ports = List.of(new CommPortIdentifier("COM1"),
		new CommPortIdentifier("COM2"), new CommPortIdentifier("COM3"), new CommPortIdentifier("COM4"));

	private final String name;
	SerialPort port;

	private CommPortIdentifier(String name)
	{
		this.name = name;
	}

	public static Enumeration getPortIdentifiers()
	{
		return Collections.enumeration(ports);
	}

	public int getPortType()
	{
		return PORT_SERIAL;
	}

	public String getName()
	{
		return name;
	}

	public synchronized String getCurrentOwner()
	{
		return port == null ? null : port.owner;
	}

	/**
	 * Ignores timeout and throws at once when owned, where javax.comm waits up to timeout for
	 * release.
	 */
	public synchronized SerialPort open(String owner, int timeout) throws PortInUseException
	{
		if (port != null) throw new PortInUseException(name + " is owned by " + port.owner);
		return port = new SerialPort(this, owner);
	}
}
