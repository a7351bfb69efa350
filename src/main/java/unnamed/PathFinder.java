package unnamed;

/**
 * The loading-screen music themes and their tracks, from the loading music archive
 * (GameStateManager.bundle): a theme is a list of pieces (PathEntry), a track one file of the
 * archive. Also saves the client's stored vars to disk (refreshPaths).
 */
public class PathFinder extends LightLoader {

	public PathFinder(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		super(mode, language, archive);
	}

	// The pieces of theme's list: no file shows how a theme's list is stored in the archive, so
	// no theme has any and the loading stages play no music.
	public PathEntry[] getEntries(int theme, int guard) {
		return new PathEntry[0];
	}

	// Whether the music's loop starts again at the second piece, the first being played once: it
	// comes with the theme's list (getEntries), which is not in this part of the program.
	public boolean hasNext(byte guard) {
		throw new UnsupportedOperationException("the loading music themes' lists are not in this part of the program");
	}

	/** hasNext under the name the updater's music loop asks it by. */
	public boolean canRestart(byte guard) {
		return this.hasNext(guard);
	}

	/** The track's file, or null while it is not there. */
	public byte[] load(int id, int guard) {
		return this.archive.getFile(id, guard);
	}

	/**
	 * Writes the stored vars (the sync tracker's LOW slots) to file "2" under the active mode's
	 * base path, where the loading stage reads them back; the tracker then counts as saved.
	 */
	static void refreshPaths(int guard) {
		RandomFile file = FileOpener.open("2", client.activeMode.basePath, true, (byte) 0);
		KvConstants.syncTracker.writeSnapshotWithFlag(file, (byte) 0);
	}

	// The step the script op that clears the scene's state (ScriptOps.clearSceneState) hands on to:
	// no file shows its work.
	static void resetSearch(int guard) {
		throw new UnsupportedOperationException("the scene state clear is not in this part of the program");
	}
}
