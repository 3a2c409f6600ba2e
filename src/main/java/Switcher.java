/*
 * Owns the serial port that the switch is wired to and turns a switch press into an action event.
 * A Switcher built while firsttime is true reads the COM number from preferences, searches for
 * that port and opens it under the owner name SWITCHER. Each instance starts a thread that reads
 * CTS once, passes a press on to SwitchEvents.switcheventer when readCom is 1, closes the port,
 * sleeps and searches again, which usually creates the next Switcher. Every instance shares the
 * static fields; closePort sets firsttime again so that the next Switcher re-reads the
 * preferences.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.TooManyListenersException;

import javax.comm.CommPortIdentifier;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

public class Switcher implements Runnable, SerialPortEventListener, ActionListener
	{

	/**
	 * Last identifier the search reached; when nothing matches, the search leaves it at the last
	 * port listed.
	 */
	static CommPortIdentifier portId;
	static Enumeration portList;
	static boolean switchpress;
	static boolean firsttime = true;
	/**
	 * Set only by a Switcher built while firsttime is true; the COM listeners close the port
	 * through it.
	 */
	static Switcher theport;
	/**
	 * COM number from preferences; only 1 to 4 match a port name in the search.
	 */
	static int portnumber;

	InputStream inputStream;
	SerialPort serialPort;
	Thread readThread;

	/**
	 * Stops at a serial port the switch owns now; otherwise at the configured COM port, which the
	 * first call opens and later calls hand to a new Switcher.
	 */
	private void findAPort()
		{
		portList = CommPortIdentifier.getPortIdentifiers();
		while (portList.hasMoreElements())
			{
			portId = (CommPortIdentifier) portList.nextElement();
			if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL)
				if ("SWITCHER".equals(portId.getCurrentOwner())) {break;}
				else
					{
					if ((portnumber == 1) && (portId.getName().equals("COM1")))
						{
						// On the first search the loop stops here so that the constructor opens
						// this port; on later searches a new Switcher opens it and runs its own
						// read thread.
						if (firsttime == true) break;
						new Switcher();
						}
					if ((portnumber == 2) && (portId.getName().equals("COM2")))
						{
						if (firsttime == true) break;
						new Switcher();
						}
					if ((portnumber == 3) && (portId.getName().equals("COM3")))
						{
						if (firsttime == true) break;
						new Switcher();
						}
					if ((portnumber == 4) && (portId.getName().equals("COM4")))
						{

						if (firsttime == true) break;

						new Switcher();
						}
					}
			}

		}


	public Switcher()
		{

		if (firsttime == true)
			{
			new Debug2("opening switch access - FIRST TIME");
			theport = this;
			new SwitchPreferences();

			portnumber = SwitchPreferences.sp.getCOMSettingAsInt();

			this.findAPort();

			firsttime = false;
			}

		// Null here only if no port has been listed since the program started.
		if (portId == null) throw new IllegalStateException("no serial port");
		try
			{
			// Opened under the owner name that findAPort checks for, waiting up to 2000 ms if
			// another owner holds the port.
			serialPort = (SerialPort) portId.open("SWITCHER", 2000);
			}
		catch (PortInUseException e)
			{new Debug2 ("serial port exception" + e); throw new IllegalStateException("serial port exception" + e);}

		try
			{
			inputStream = serialPort.getInputStream();
			}
		catch (IOException e)
			{new Debug(e + "");}

		try
			{serialPort.addEventListener(this);}
		catch (TooManyListenersException e)
			{new Debug(e + "");}

		// Data-available events go to serialEvent.
		serialPort.notifyOnDataAvailable(true);

			readThread = new Thread(this);
			readThread.start();

		}

	public void closePort()
		{
		serialPort.close();

		Switcher.firsttime = true;
		}

	public void actionPerformed(ActionEvent ae)
		{

		new Debug2("ACTION PERFORMED");

		// Only ID 1, the ID that run gives its event, is passed on.
		switch (ae.getID())
			{
			case 1:

				SwitchEvents.switcheventer.actionPerformed(ae);

			break;
			}
		}

	/**
	 * Reads CTS once, fires the action if the switch is pressed while the serial switch is on
	 * (readCom), closes the port, then waits for switchacceptance before searching again.
	 */
	public void run()
		{
		ActionEvent ae = new ActionEvent(this, 1,
			"jellybean clicked");
		try
			{
				switchpress = serialPort.isCTS();
				// Each Switcher samples CTS once; a press seen while readCom is 0 is dropped.
				if (switchpress && ModuleHolderApplet.readCom == 1) this.actionPerformed(ae);
				serialPort.close();
				Thread.sleep(SleepSpeeds.switchacceptance);
				this.findAPort();
			}
		catch (InterruptedException e)
		{};
		}

	public void serialEvent(SerialPortEvent event)
		{
		switch(event.getEventType())
			{

			case 3:
			byte[] readBuffer = new byte[20];

			try
				{
				// Reads in 20-byte chunks until nothing is left and discards the bytes.
				while (inputStream.available() > 0)
					{
					inputStream.read(readBuffer);
					}
				}
			catch (IOException e)
				{new Debug(e + "");}
			break;
			}
		}
	}
