package unnamed;

/**
 * A loading step that waits for one native library (jaclib, prinevio, jagdx, sw3d, hw3d,
 * jagtheora): its progress is how much of the library's group in the native library archive
 * (Bits.nativeLoader) is there, 0 to 100. An optional library (markOptional) that the archive
 * does not hold holds up nothing: it counts as done. It belongs to the native category of the
 * Slot2 loaders (DefinitionStore.TYPE_3).
 */
public class NativeLibrary implements Cursor2 {

	final String name;
	boolean optional;

	NativeLibrary(String name) {
		this.name = name;
	}

	void markOptional(int guard) {
		this.optional = true;
	}

	/**
	 * Whether the library has been loaded (ArchiveStore.load), which the stage does once its group
	 * has arrived.
	 */
	boolean isAvailable(short guard) {
		return Bits.nativeLoader.loadedLibraries.contains(this.name);
	}

	@Override
	public DefinitionStore getCategory(int guard) {
		return DefinitionStore.TYPE_3;
	}

	@Override
	public int getProgress(int guard) {
		if (this.optional && !Bits.nativeLoader.exists(this.name, 0)) {
			return 100;
		}
		return Bits.nativeLoader.loadPercent(this.name, 0);
	}
}
