package unnamed;

import java.io.File;

public final class VersionedName {
	/**
	 * A ping of a host (ArchiveCache.sharedContext): pingTime is the time it took, -1 until the
	 * answer is in; encoded: read as pingTime * -264497437. Both fields are volatile, so each
	 * write is seen by other threads without locking. The pair is still not updated atomically
	 * together.
	 */
	volatile String name;
	public volatile int pingTime;

	VersionedName(String name_) {
		try {
			this.pingTime = 1874075957;
			this.name = name_;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "up.<init>(" + ')');
		}
	}

	/**
	 * Starts a ping of host (GameLoop's report of the connection): a daemon thread asks whether
	 * the host answers within ten seconds and, when the answer (or the time-out) is in, sets
	 * pingTime to the milliseconds it took. Static, as the loop calls it through client.mouseHandler.
	 */
	static VersionedName openSession(final String host, int guard) {
		final VersionedName ping = new VersionedName(host);
		Thread thread = new Thread(new Runnable() {
			public void run() {
				long start = Clock.now(-1135972371);
				try {
					java.net.InetAddress.getByName(host).isReachable(10000);
				} catch (java.io.IOException ignored) {
					ping.pingTime = 10000 * -1874075957;
					return;
				}
				ping.pingTime = (int) (Clock.now(-1135972371) - start) * -1874075957;
			}
		});
		thread.setDaemon(true);
		thread.start();
		return ping;
	}

	static final void setSceneOption(ScriptState state, int dummy) {
		try {
			PlayerMode.sceneRenderer
					.setOption(state.intStack[(state.intStackSize -= -1158629699) * -117934955], -1564129080);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "up.tv(" + ')');
		}
	}

	static final void checkTheoraAvailable(ScriptState state, byte dummy) {
		try {
			int[] arr = state.intStack;
			// The result slot is reserved before the library check runs.
			int i = (state.intStackSize -= 1158629699) * -117934955 - 1;
			int available;
			// Pushes 1 only when the native library "jagtheora" is loaded, else 0.
			if (Bits.nativeLoader.isLoaded("jagtheora",
					-1041861617))
				if (dummy <= 0)
					return;
				else
					available = 1;
			else
				available = 0;
			arr[i] = available;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "up.asu(" + ')');
		}
	}

	static final void fileExists(ScriptState state, int dummy) {
		try {
			// Pops one file name from the object stack and pushes 1 if the checker reports it
			// exists, else 0.
			String fileName = (String) (state.objectStack[(state.objectStackSize -= -1049632545) * -611591393]);
			boolean exists = LoginRecord.fileChecker
					.check(new File(fileName), -1118187429);
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (exists ? 1 : 0);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "up.aig(" + ')');
		}
	}

	static final void dispatchEvent(ScriptState state, int dummy) {
		try {
			ScriptFrame script;
			// Uses altFrame when isAlt is set, otherwise mainFrame.
			if (state.secondary) {
				if (dummy == 1775132119)
					throw new IllegalStateException();
				script = state.secondaryFrame;
			} else
				script = state.primaryFrame;
			ScriptFrame sf = script;
			EntryList2.applyStackValue(sf.widget, sf.widgetList, state, -81622405);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "up.ev(" + ')');
		}
	}
}
