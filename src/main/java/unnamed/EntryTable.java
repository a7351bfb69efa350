/*
 * Holds ParameterSet entries decoded from an ArchiveStore, one per file index, with files spread
 * across groups. The constructor works out the total file count from the group count and the last
 * group's child count. When preload is set, it decodes every file into the entries array at once.
 * The getters then index that array, and a negative index returns a new empty ParameterSet without
 * touching it. Two static helpers, one for script drawing and one for sprites, share the file but
 * use no table state.
 */
package unnamed;

public class EntryTable {

	final ArchiveStore archive;

	int count;

	ParameterSet[] entries;

	/**
	 * If preload was false, entries is null and any non-negative index throws
	 * NullPointerException; an index at or past the array length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ParameterSet getEntry(int index) {
		if (index < 0) {
			return new ParameterSet();
		} else {
			return this.entries[index];
		}
	}

	/**
	 * Same lookup as getEntry, except that a negative index with check equal to 1489614491 throws
	 * IllegalStateException, which the catch rewraps.
	 */
	public ParameterSet getEntryChecked(int index, int check) {
		try {
			if (index < 0) {
				if (check == 1489614491) {
					throw new IllegalStateException();
				}
				return new ParameterSet();
			} else {
				return this.entries[index];
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yv.o(" + ')');
		}
	}

	public static SettingValue sharedFont;

	public ParameterSet getEntryAt(int index) {
		if (index < 0) {
			return new ParameterSet();
		} else {
			return this.entries[index];
		}
	}

	/**
	 * The count is full groups times slots per group, plus the files in the last group. For
	 * example, 3 groups with 256 slots and 10 files in the last group gives 2*256+10 = 522; an
	 * archive of no group gives 0.
	 */
	public EntryTable(ClientConfig3 config, ConfigSource source, ArchiveStore archive, boolean preload) {
		try {
			this.archive = archive;
			// Clamping to 0 makes an archive with no groups use group 0 rather than -1 for the
			// last group.
			int lastGroup = Math.max(0, this.archive.getGroupCount(2013761680) - 1);
			this.count = (lastGroup * ArchiveConfig.layout.getSlotsPerGroup((byte) -17) + this.archive.getChildCount(lastGroup, (byte) -58)) * -540006219;
			if (preload) {
				// The array length and the loop bound both multiply count by the same factor, so
				// each slot from 0 to the end gets filled.
				this.entries = new ParameterSet[this.count * -888306275];
				for (int i = 0; i < -888306275 * this.count; ++i) {
					byte[] data;
					// Reads run under the archive's lock, so threads sharing this ArchiveStore
					// cannot interleave inside getFile.
					synchronized (this.archive) {
						// The layout splits the flat index i into a group and a file within it.
						data = this.archive.getFile(ArchiveConfig.layout.groupOf(i, 437501918), ArchiveConfig.layout.fileOf(i, -1535056742), 764775105);
					}
					ParameterSet entry = new ParameterSet();
					// A missing file still leaves an empty ParameterSet in its slot, so after
					// preloading no slot is null.
					if (data != null) {
						entry.readParamsLoop(new ByteBuffer2(data), 1371956296);
					}
					this.entries[i] = entry;
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yv.<init>(" + ')');
		}
	}

	public ParameterSet getEntryOrEmpty(int index) {
		if (index < 0) {
			return new ParameterSet();
		} else {
			return this.entries[index];
		}
	}

	static final void drawPanel(ScriptState state, int check) {
		try {
			ScriptFrame frame;
			// Uses secondaryFrame when state.secondary is set and primaryFrame otherwise; with the
			// secondary frame and check equal to -1537238803 it returns without drawing.
			if (state.secondary) {
				if (check == -1537238803) {
					return;
				}
				frame = state.secondaryFrame;
			} else {
				frame = state.primaryFrame;
			}
			ScriptFrame current = frame;
			CacheEntry2.drawFrame(current.widget, current.widgetList, state, (byte) 0);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yv.md(" + ')');
		}
	}

	public static WidgetOpener createNamedSprite(String name, int id, byte check) {
		try {
			// The result is a NamedSprite returned under the WidgetOpener type, with spriteId
			// holding id times a constant.
			WidgetOpener sprite = new NamedSprite();
			sprite.spriteName = name;
			sprite.spriteId = 567493781 * id;
			return sprite;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yv.o(" + ')');
		}
	}
}
