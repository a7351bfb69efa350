package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches files over HTTP for the archive resolver (ConnectTask opens each URL on its behalf), and
 * holds the string splitting the console and the log use.
 */
public class ConnectionManager {

	// Where the files are: a group is fetched from base/ARCHIVE/GROUP, the patch index (the
	// master index as the HTTP side holds it) from base/255/255. The paths are this project's own.
	final String base;

	final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public ConnectionManager(String base) {
		this.base = base;
	}

	/**
	 * Starts fetching base/archive/group; the request stays pending until the body is read.
	 */
	public ResourceKey requestGroup(int archive, int group) {
		final ResourceKey request = new ResourceKey();
		try {
			final ConnectTask task = new ConnectTask(this, new URL(this.base + "/" + archive + "/" + group), request);
			this.executor.execute(() -> {
				try {
					((FrameHandlerC) task.call()).run();
				} catch (Exception e) {
					request.complete(null);
				}
			});
		} catch (MalformedURLException e) {
			request.complete(null);
		}
		return request;
	}

	/**
	 * Starts fetching the patch index.
	 */
	public ResourceKey requestResource(byte check) {
		return this.requestGroup(255, 255);
	}

	// When the last connection failed, in milliseconds of Clock.now. Kept in encoded form: a time
	// t is stored as t * 1633443248876260797L.
	public long failureTime;

	// The blue channel of the tint before its last change, saved by ColorEffect: the encoded
	// client.tintBlue times -139289191.
	public static int previousTintBlue;

	/**
	 * The parts of text between the separators, empty ones included: "a,,b" split at ',' gives
	 * "a", "" and "b", and text without the separator gives text alone.
	 */
	public static String[] split(String text, char separator, int check) {
		int count = 1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == separator) {
				count++;
			}
		}
		String[] parts = new String[count];
		int part = 0;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == separator) {
				parts[part++] = text.substring(start, i);
				start = i + 1;
			}
		}
		parts[part] = text.substring(start);
		return parts;
	}

	/**
	 * The columns of a log line, split at the separator as split does.
	 */
	public static String[] wrapText(String text, char separator, int check) {
		return split(text, separator, check);
	}

	/**
	 * ArchiveLoader2.reset under the names its loads call it by before they decode a new id
	 * from the start.
	 */
	static void reset(byte guard) {
		ArchiveLoader2.reset();
	}

	static void resetState(byte guard) {
		ArchiveLoader2.reset();
	}

   // Script op 371: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp371(ScriptState state, int guard) {
      throw new AbsentScriptOp(371);
   }

	// Rebuilds the scene's ground item pile on a tile after its stack in client.groundStacks
	// changed: the scene's piles are not in this part of the program.
	static void refreshTile(int plane, int x, int y, int guard) {
		throw new UnsupportedOperationException("ConnectionManager.refreshTile: the scene's ground item piles are not in this part of the program");
	}
}
