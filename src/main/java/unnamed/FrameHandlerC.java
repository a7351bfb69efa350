package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The reply to one HTTP fetch, as ConnectTask hands it over once the connection is open: run
 * reads the stream to its end and completes the request with the body, or with null when the
 * connection failed (stream null) or broke off.
 */
public class FrameHandlerC implements Runnable {

	final ConnectionManager connectionManager;

	final InputStream stream;

	final ResourceKey callback;

	final URL url;

	FrameHandlerC(ConnectionManager connectionManager, InputStream stream, ResourceKey callback, URL url) {
		this.connectionManager = connectionManager;
		this.stream = stream;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void run() {
		if (this.stream == null) {
			this.callback.complete(null);
			return;
		}
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int read; (read = this.stream.read(chunk)) != -1;) {
				body.write(chunk, 0, read);
			}
			this.stream.close();
			this.callback.complete(body.toByteArray());
		} catch (IOException e) {
			this.connectionManager.failureTime = 1633443248876260797L * Clock.now(0);
			try {
				this.stream.close();
			} catch (IOException closeError) {
			}
			this.callback.complete(null);
		}
	}

	/** The toggle state with this id (ToggleState2.byId), under the name the effect updates call it by. */
	static ToggleState2 find(int id, int guard) {
		return ToggleState2.byId(id);
	}

   // Script op 475: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp475(ScriptState state, int guard) {
      throw new AbsentScriptOp(475);
   }

	// The step script op 769 (ClientUpdater.runScriptOp) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void dispatch(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(769);
	}

	// The step script op 801 (TextLabelResolver.tickFrame) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void processTargetOp(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(801);
	}
}
