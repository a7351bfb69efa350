/*
 * Holds a settings reset that writes fixed values into the shared RecordReader, then reloads and
 * refreshes dependent client state and flags a reload. Every step runs inside one try, so any
 * RuntimeException surfaces through MapRegionLoader.wrapException tagged with the method. Three
 * instances are built when the class loads: defaultInstance in its field initializer, then
 * primaryInstance and fallbackInstance in the static block.
 */
package unnamed;

public class ClientBootstrap {

	ClientBootstrap() {
		try {
			return;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ph.<init>(" + ')');
		}
	}

	/**
	 * Writes each setting through setValue with the same trailing constant, in a fixed order; how
	 * far it gets depends on ActionDispatcher.current and idx.
	 */
	public static void resetClientState(boolean flag, byte idx) {
		try {
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.presetFlag, 1, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.presetMarker, 1, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.textureDetail, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.skyEnabled, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.shadowDetail, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.particlesEnabled, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.fogDetail, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.particleDetail, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.bloomDetail, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.antialiasing, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.smoothing, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.sceneryShadows, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.groundDecor, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.objectDetail, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.flickerEffects, 0, 126215893);
			// The only value here not written as a constant: it is GameConfig2.active.mode
			// multiplied by a constant, so it follows whatever config is active.
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.rendererMode, 70298991 * GameConfig2.active.mode, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.skyboxDetail, 0, 126215893);
			if (ActionDispatcher.current != null) {
				// With a dispatcher present and idx 1 or more, the method returns here, so only
				// the settings written above change and the cursor, filtering, reload and refresh
				// steps are skipped.
				if (idx >= 1) {
					return;
				}
				// The dispatcher is disabled only when it reports both enabled and supported;
				// otherwise it is left alone and the reset continues.
				if (ActionDispatcher.current.isEnabled() && ActionDispatcher.current.isSupported()) {
					ActionDispatcher.current.disable();
				}
			}
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.customCursor, 0, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.textureFiltering, 0, 126215893);
			ArchiveHelper.reloadSettings(-1961612017);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.buildArea, 2, 126215893);
			RecordReader.sharedReader.setValue(RecordReader.sharedReader.screenMode, 1, 126215893);
			UiRefresher.refresh((byte) -20);
			client.world.getActive((byte) 97).refresh((byte) 10);
			// The reload flag is raised only after every write and refresh above has completed
			// without throwing.
			client.reloadPending = true;
			return;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ph.h(" + ')');
		}
	}

	static final ClientBootstrap fallbackInstance;
	public final static ClientBootstrap defaultInstance = new ClientBootstrap();
	static final ClientBootstrap primaryInstance;

	static {
		primaryInstance = new ClientBootstrap();
		fallbackInstance = new ClientBootstrap();
	}

}
