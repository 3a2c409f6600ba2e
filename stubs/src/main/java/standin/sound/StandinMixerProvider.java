// Stand-in sound device for machines without one: its mixer gives a SourceDataLine for any PCM
// format that takes written bytes at the format's rate and appends them to the file named by system
// property standin.sound.out (dropped when unset). Mixer and line are proxies: only the methods
// Java Sound and Play call do anything, the rest return null, 0 or false.
package standin.sound;

import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class StandinMixerProvider extends MixerProvider
{
	static final Mixer.Info INFO = new Mixer.Info("Stand-in", "local", "Stand-in sound device", "1.0") {};

	public Mixer.Info[] getMixerInfo()
	{
		return new Mixer.Info[] {INFO};
	}

	public Mixer getMixer(Mixer.Info info)
	{
		if (info != null && info != INFO) throw new IllegalArgumentException(info + " is not " + INFO);
		return proxy(Mixer.class, (m, a) -> switch (m.getName())
			{
			case "getMixerInfo" -> INFO;
			case "isLineSupported" -> a[0] instanceof DataLine.Info i && i.getLineClass() == SourceDataLine.class
				&& Arrays.stream(i.getFormats()).allMatch(f -> f.getEncoding().toString().startsWith("PCM"));
			case "getMaxLines" -> AudioSystem.NOT_SPECIFIED;
			case "getLine" -> proxy(SourceDataLine.class, new Line((DataLine.Info) a[0]));
			default -> null;
			});
	}

	/**
	 * Answers equals and hashCode by identity, the named methods through the handler, and the
	 * rest with the default value of their return type.
	 */
	static <T> T proxy(Class<T> type, Handler handler)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) ->
			{
			Class<?> r = m.getReturnType();
			Object result = m.getName().equals("equals") ? p == a[0]
				: m.getName().equals("hashCode") ? System.identityHashCode(p) : handler.invoke(m, a);
			return result == null && r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : result;
			}));
	}

	interface Handler
	{
		Object invoke(Method m, Object[] a) throws Exception;
	}

	/**
	 * The clock starts at open; a write waits until the sound written so far has had time to play,
	 * so drain has only that wait left.
	 */
	static class Line implements Handler
	{
		final DataLine.Info info;
		AudioFormat format;
		boolean open;
		long end;

		Line(DataLine.Info info)
		{
			this.info = info;
		}

		public Object invoke(Method m, Object[] a) throws Exception
		{
			switch (m.getName())
				{
				case "getLineInfo": return info;
				case "getFormat": return format;
				case "isOpen": return open;
				// A bare open keeps the previous format, null at first, where Java Sound opens
				// with a default format.
				case "open": format = a == null ? format : (AudioFormat) a[0]; open = true; end = System.nanoTime(); return null;
				case "close": open = false; return null;
				case "drain": TimeUnit.NANOSECONDS.sleep(end - System.nanoTime()); return null;
				case "write":
					int len = (int) a[2];
					end += (long) (1e9 * len / format.getFrameSize() / format.getFrameRate());
					String out = System.getProperty("standin.sound.out");
					if (out != null) try (FileOutputStream file = new FileOutputStream(out, true))
						{
						file.write((byte[]) a[0], (int) a[1], len);
						}
					// Blocks until the sound has had time to play, unlike Java Sound, where write
					// returns once the bytes fit the buffer.
					TimeUnit.NANOSECONDS.sleep(end - System.nanoTime());
					return len;
				default: return null;
				}
		}
	}
}
