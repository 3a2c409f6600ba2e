// Stand-in for the javax.comm serial API: only what Switcher calls. The switch is pressed (CTS on)
// while the file named by system property standin.switch.file exists.
package javax.comm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.TooManyListenersException;

public class SerialPort
{
	private final CommPortIdentifier id;
	final String owner;

	SerialPort(CommPortIdentifier id, String owner)
	{
		this.id = id;
		this.owner = owner;
	}

	public InputStream getInputStream() throws IOException
	{
		return new ByteArrayInputStream(new byte[0]);
	}

	/**
	 * Ignores the listener; javax.comm would deliver serialEvent calls.
	 */
	public void addEventListener(SerialPortEventListener listener) throws TooManyListenersException
	{
	}

	public void notifyOnDataAvailable(boolean enable)
	{
	}

	public void close()
	{
		synchronized (id)
			{
			if (id.port == this) id.port = null;
			}
	}

	public boolean isCTS()
	{
		String file = System.getProperty("standin.switch.file");
		return file != null && new File(file).exists();
	}
}
