/*
 * Plays an effect at the position of a cached scene entry through a channel, and also condenses
 * stack traces into a single line. The constructor reads an entry index and a channel id from the
 * buffer. Each of the four run methods looks the entry up in IdConditionMatcher.entryCache and
 * passes its tile, plane, footprint, orientation and the channel to FilterControl.playAt. Each of
 * the four readiness checks asks ClientUpdater.tooltipManager whether the entry for channelId is
 * loaded.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class SceneEntryRenderer extends BaseEffect {

	/**
	 * Channel id that is passed to FilterControl.playAt and used as the key for every loaded
	 * check. It is read with readBigSmartNullable, unlike the entry index.
	 */
	final int channelId;
	final int entryIndex;

	SceneEntryRenderer(ByteBuffer2 buffer) {
		super(buffer);

		try {
			// The two values are read in stream order, entry index first and then channel id.
			// Swapping these lines would misread the record.
			entryIndex = buffer.readUShortSmart((byte) -42) * 1273037101;
			channelId = buffer.readBigSmartNullable(1262577587) * -1879497543;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abv.<init>(" + ')');
		}
	}

	public void executeStep() {
		// The entry is fetched when the effect runs, not in the constructor, so entryCache must
		// already hold it at this index. The eighth argument to playAt is always 0.
		EntryRecord entry = IdConditionMatcher.entryCache[1910372005 * entryIndex];
		FilterControl.playAt(entry.tileX * 874026643, entry.tileY * 386135399, 1183308635 * entry.plane, entry.definition.sizeX * -1752334825, entry.definition.sizeY * 1321382897, -299303893 * entry.orientation, -1666473591 * channelId, 0, (short)-12459);
	}

	@Override
	public void tick(short guard) {
		try {
			EntryRecord entry = IdConditionMatcher.entryCache[1910372005 * entryIndex];
			// This is the same playAt call as in executeStep, executeDirect and executeNow. Keep
			// all four in step when changing arguments.
			FilterControl.playAt(entry.tileX * 874026643, entry.tileY * 386135399, 1183308635 * entry.plane, entry.definition.sizeX * -1752334825, entry.definition.sizeY * 1321382897, -299303893 * entry.orientation, -1666473591 * channelId, 0, (short)-23879);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abv.a(" + ')');
		}
	}

	public void executeDirect() {
		EntryRecord entry = IdConditionMatcher.entryCache[1910372005 * entryIndex];
		FilterControl.playAt(entry.tileX * 874026643, entry.tileY * 386135399, 1183308635 * entry.plane, entry.definition.sizeX * -1752334825, entry.definition.sizeY * 1321382897, -299303893 * entry.orientation, -1666473591 * channelId, 0, (short)-22017);
	}

	boolean isFinished() {
		// All four readiness checks return the same answer: whether the tooltipManager entry for
		// channelId reports that it is loaded.
		return ClientUpdater.tooltipManager.get(-1666473591 * channelId, 655586752).isLoaded(-132715536);
	}

	public void executeNow() {
		EntryRecord entry = IdConditionMatcher.entryCache[1910372005 * entryIndex];
		FilterControl.playAt(entry.tileX * 874026643, entry.tileY * 386135399, 1183308635 * entry.plane, entry.definition.sizeX * -1752334825, entry.definition.sizeY * 1321382897, -299303893 * entry.orientation, -1666473591 * channelId, 0, (short)-19680);
	}

	boolean canStart() {
		return ClientUpdater.tooltipManager.get(-1666473591 * channelId, -1964124482).isLoaded(-579261624);
	}

	@Override
	boolean isReady(byte guard) {
		try {
			return ClientUpdater.tooltipManager.get(-1666473591 * channelId, -1276476343).isLoaded(-2146350850);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abv.x(" + ')');
		}
	}

	boolean isComplete() {
		return ClientUpdater.tooltipManager.get(-1666473591 * channelId, -2113644767).isLoaded(-1049310741);
	}

	// Condenses a stack trace into one line of frame names with their source line numbers.
	static String formatStackTrace(Throwable throwable, byte guard) throws IOException {
		try {
			String result;
			// A WrappedException contributes its message as a prefix and is replaced by its inner
			// throwable, whose trace is the one that gets formatted.
			if(throwable instanceof WrappedException) {
				WrappedException wrapped = (WrappedException)throwable;
				result = wrapped.message + " | ";
				throwable = wrapped.inner;
			} else {
				result = "";
			}

			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			throwable.printStackTrace(printWriter);
			printWriter.close();
			String trace = stringWriter.toString();
			BufferedReader reader = new BufferedReader(new StringReader(trace));
			// The first trace line is the exception's own summary. It is held back and appended
			// only at the very end, after a bar.
			String firstLine = reader.readLine();

			while(true) {
				String line = reader.readLine();
				if(null == line) {
					if(guard >= 0) {
						throw new IllegalStateException();
					}

					// The result has the form message | frame frame ... | summary for a wrapped
					// throwable, or frame frame ... | summary otherwise.
					return result + "| " + firstLine;
				}

				// 40 and 41 are the chars '(' and ')'. The frame name is the text before '(' and
				// the source location is inside the parentheses.
				int openParen = line.indexOf(40);
				int closeParen = line.indexOf(41, openParen + 1);
				String frame;
				if(openParen != -1) {
					if(guard >= 0) {
						throw new IllegalStateException();
					}

					frame = line.substring(0, openParen);
				} else {
					frame = line;
				}

				frame = frame.trim();
				// Keeps only the text after the last space and then after the last tab, which
				// strips the leading at. For example, a tab followed by at abv.a(abv.java:35)
				// gives abv.a.
				frame = frame.substring(frame.lastIndexOf(32) + 1);
				frame = frame.substring(frame.lastIndexOf(9) + 1);
				result = result + frame;
				if(-1 != openParen && closeParen != -1) {
					if(guard >= 0) {
						throw new IllegalStateException();
					}

					int javaIndex = line.indexOf(".java:", openParen);
					if(javaIndex >= 0) {
						if(guard >= 0) {
							throw new IllegalStateException();
						}

						// javaIndex + 5 is the colon of .java:, so :35 is appended and the example
						// becomes abv.a:35 followed by a space. Frames without a .java: location,
						// such as native methods, add only their name.
						result = result + line.substring(5 + javaIndex, closeParen);
					}
				}

				result = result + ' ';
			}
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abv.t(" + ')');
		}
	}
}
