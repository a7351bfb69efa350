/*
 * Opens a URL connection for a ConnectionManager and wraps the outcome in a FrameHandlerC, and
 * holds static script-op handlers that read arguments from a ScriptState and forward them. call,
 * openStream and openStreamCopy share one body: open the connection, set a 10 second connect and
 * 60 second read timeout, and connect. If connecting fails, they record the failure time on the
 * manager and give the handler a null stream. Each static handler rethrows any RuntimeException
 * through MapRegionLoader.wrapException with a short tag.
 */
package unnamed;

import java.awt.EventQueue;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

public class ConnectTask implements Callable {
	static EventQueue eventQueue;
	/**
	 * Handed unchanged to every FrameHandlerC this task creates.
	 */
	ResourceKey callback;
	/**
	 * Receives failureTime when a connect fails, and is passed to each FrameHandlerC.
	 */
	final ConnectionManager connectionManager;
	URL url;
	public static int pollCount = 0;
	public static int retryCount = 0;

	/**
	 * Only stores its arguments and opens no connection; the network work waits until call or one
	 * of its copies runs.
	 */
	ConnectTask(ConnectionManager connectionManager, URL url, ResourceKey callback) {
		try {
			this.connectionManager = connectionManager;
			this.url = url;
			this.callback = callback;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ma.<init>(" + ')');
		}
	}

	static final void invokeRecolor(ScriptState state, int guard) {
		try {
			// Takes the component id from the int stack at the position given by the updated size
			// field.
			int componentId = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// The upper 16 bits of the id pick the render table, so id 0x00050003 uses
			// renderTables[5].
			BaseEffect.execute(DefinitionLookup.lookup(componentId, (byte) 86), LruCache2.renderTables[componentId >> 16], false, 0,
					state, -401695037);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ma.ge(" + ')');
		}
	}

	@Override
	public Object call() throws Exception {
		try {
			// openConnection does not touch the network yet; the timeouts below must be set before
			// connect for them to apply.
			URLConnection connection = this.url.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(60000);
			boolean connected = true;

			try {
				// Only an IOException from connect is caught here; a failure is recorded and the
				// task still returns a handler.
				connection.connect();
			} catch (IOException e) {
				// Stores the failure moment in the manager's scaled form, from Clock.now times a
				// fixed factor.
				this.connectionManager.failureTime = 1633443248876260797L * Clock.now(1556293468);
				connected = false;
			}

			// Passing null instead of a stream marks a failed connect. An IOException from
			// getInputStream is not caught and leaves call unwrapped, since the outer catch takes
			// only RuntimeException.
			return new FrameHandlerC(this.connectionManager, connected ? connection.getInputStream() : null, this.callback,
					this.url);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ma.call(" + ')');
		}
	}

	/**
	 * Same steps as call, but a RuntimeException propagates without the "ma.call" tag.
	 */
	public Object openStream() throws Exception {
		URLConnection connection = this.url.openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(60000);
		boolean connected = true;

		try {
			connection.connect();
		} catch (IOException e) {
			this.connectionManager.failureTime = 1633443248876260797L * Clock.now(486227104);
			connected = false;
		}

		return new FrameHandlerC(this.connectionManager, connected ? connection.getInputStream() : null, this.callback, this.url);
	}

	public Object openStreamCopy() throws Exception {
		URLConnection connection = this.url.openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(60000);
		boolean connected = true;

		try {
			connection.connect();
		} catch (IOException e) {
			this.connectionManager.failureTime = 1633443248876260797L * Clock.now(1406770592);
			connected = false;
		}

		return new FrameHandlerC(this.connectionManager, connected ? connection.getInputStream() : null, this.callback, this.url);
	}

	/**
	 * Runs the Dispatcher on the widget of the active frame: the secondary frame when
	 * state.secondary is set, else the primary. On the secondary path, nothing is dispatched
	 * unless guard is 1.
	 */
	static final void dispatchPanel(ScriptState state, byte guard) {
		try {
			ScriptFrame selected;
			if (state.secondary) {
				if (guard != 1) {
					return;
				}
				selected = state.secondaryFrame;
			} else {
				selected = state.primaryFrame;
			}
			ScriptFrame frame = selected;
			Dispatcher.dispatch(frame.widget, frame.widgetList, state, -2126624673);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ma.mp(" + ')');
		}
	}

	static final void callStringPair(ScriptState state, int guard) {
		try {
			// Lowers the object stack size first, so the two strings sit at the new base index and
			// the slot after it, read lower one first. A non-String entry raises
			// ClassCastException, which is wrapped.
			state.objectStackSize -= -2099265090;
			AbstractSetting.applyPair((String) state.objectStack[state.objectStackSize * -611591393], (String) state.objectStack[-611591393 * state.objectStackSize + 1],
					731419157);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ma.xd(" + ')');
		}
	}

	static final void createAndStartTask(ScriptState state, int guard) throws CameraException {
		try {
			// Pops four ints: the lower three are the point's components, the top one is unused.
			state.intStackSize -= -339551500;
			Point2 point = Point2.of(state.intStack[-117934955 * state.intStackSize], state.intStack[state.intStackSize * -117934955 + 1],
					state.intStack[-117934955 * state.intStackSize + 2]);
			Hardware.camera.moveTo(point, -2113927039);
			// If moveTo throws CameraException, release is skipped and the exception escapes
			// unwrapped.
			point.release();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ma.akq(" + ')');
		}
	}

   // Script op 120: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp120(ScriptState state, int guard) {
      throw new AbsentScriptOp(120);
   }

   // Script op 449: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp449(ScriptState state, int guard) {
      throw new AbsentScriptOp(449);
   }
}
