package unnamed;

/**
 * A batch of assets the loading stages wait for (AssetLoaders.active): each asset is a group of
 * the first archive and the group of the same id in the second (a sound and its instrument, a
 * sprite and its metrics), and the ids come from Assets.getDefaults. The counts tell the loading
 * bar how many are there; asking requests the missing groups.
 */
public class AssetBatch {

	final ArchiveStore primary;
	final ArchiveStore secondary;
	final int[] ids;

	AssetBatch(ArchiveStore primary, ArchiveStore secondary, int[] ids) {
		this.primary = primary;
		this.secondary = secondary;
		this.ids = ids == null ? new int[0] : ids;
	}

	int getTotal(int guard) {
		return this.ids.length;
	}

	/** The assets whose groups are both there. */
	int getLoaded(int guard) {
		int loaded = 0;
		for (int id : this.ids) {
			// Both are asked, so a missing second group is requested beside the first.
			boolean first = this.primary.hasFile(id, 0);
			boolean second = this.secondary.hasFile(id, 0);
			if (first && second) {
				loaded++;
			}
		}
		return loaded;
	}

	/** getLoaded under the name the sprite step's bar calls it by. */
	int countReady(boolean request, byte guard) {
		return this.getLoaded(0);
	}

	/** Hands the loaded batch to the sound driver. */
	void apply(SoundSystem driver, short guard) {
		// What the driver is given of the batch is not in this part of the program.
	}
}
