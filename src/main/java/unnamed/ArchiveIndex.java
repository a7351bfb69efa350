/*
 * Holds a table of named, typed entries parsed from a byte buffer and keeps that table editable in
 * memory. The constructor and each readEntry* method parse the same layout: a flag byte, an
 * optional version byte, two longs, a name, header bytes, a count and one record per entry.
 * Appends and removals keep the entry array and the stored count in step. Each of them also
 * discards the cached name order, so the next sorted-index getter rebuilds it. Name lookups scan
 * the entries linearly and compare names ignoring case.
 */
package unnamed;

import java.util.BitSet;

public class ArchiveIndex extends CacheEntry {
	/**
	 * Backing array. It can have more slots than the count, because growth adds five spare slots.
	 * It is null before any entry is read or appended, and again after the last entry is removed.
	 */
	public FrameSlot[] entries;
	/**
	 * Only ever set to true. The constructor sets it before parsing, and flag bit 2 can only turn
	 * it on, so every record parsed through the constructor has its name read.
	 */
	boolean	hasNames;
	public String name;
	// stored scrambled: written as n * 527496573, read back as count * 1685253077
	public int count;
	/**
	 * Cached permutation of entry positions ordered by entry name. Null means it must be rebuilt,
	 * and every append or removal resets it to null.
	 */
	int[] sortedIndex;
	/**
	 * Second long of the header, kept in the multiplied form it is given as it is read.
	 */
	long checksum;
	// The owner's id, the key read with the index, under the name EventChain checks it by; set
	// with key and encoded like it.
	long ownerId;
	/**
	 * This byte and flags are read straight after the skipped header byte and are kept as read;
	 * nothing in this class interprets them.
	 */
	public byte	compression;
	public byte	flags;
	/**
	 * Set from bit 1 of the flag byte. When true, each entry record starts with an 8-byte long
	 * that the readers skip.
	 */
	boolean hasIds;

	/**
	 * The config archive's groups that ModelCache2's model records and SpriteCache's sprite
	 * records are filed in: the two ids after ArchiveConfig's own.
	 */
	public static final ArchiveConfig models = new ArchiveConfig(21);
	public static final ArchiveConfig sprites = new ArchiveConfig(22);

	static {
		new BitSet(65536);
	}

	/**
	 * Adds one entry after the current last one. When the array is null or full, it first grows to
	 * count + 5 slots. With count 5 and a full 5-slot array, the array becomes 10 slots and the
	 * entry lands at position 5.
	 */
	void appendEntry(FrameSlot entry) {
		if (this.entries == null || count * 1685253077 >= this.entries.length) {
			this.resizeEntries(count * 1685253077 + 5, 348884622);
		}

		// The count is bumped before the store, so the slot written is the new count minus one.
		this.entries[(this.count += 527496573) * 1685253077 - 1] = entry;
		// The positions of existing entries are unchanged but the name order may not be, so the
		// cached order is dropped.
		this.sortedIndex = null;
	}

	/**
	 * Replaces the array with one of the given size that holds the first count entries, or
	 * allocates an empty one when there is no array. A size below the count makes arraycopy throw,
	 * and that failure is wrapped like the others.
	 */
	void resizeEntries(int size, int tag) {
		try {
			if (this.entries != null) {
				final FrameSlot[] newEntries = new FrameSlot[size];
				System.arraycopy(this.entries, 0, newEntries, 0, count * 1685253077);
				this.entries = newEntries;
			} else {
				this.entries = new FrameSlot[size];
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.o(" + ')');
		}
	}

	/**
	 * Returns entry positions ordered by name. It builds them once, then returns the same cached
	 * array object until an entry is added or removed, so every caller shares that array. Names
	 * are copied into a parallel key array, positions start as 0..count-1, and
	 * ParamProvider.sortByKeys receives both.
	 */
	public int[] buildSortedIndex(final byte mode) {
		try {
			if (null == this.sortedIndex) {
				// Mode 2 only fails when a rebuild is needed. A cached order is returned for any
				// mode.
				if (mode == 2) {
					throw new IllegalStateException();
				}

				final String[] keys = new String[this.count * 1685253077];
				this.sortedIndex = new int[this.count * 1685253077];

				for (int i = 0; i < this.count * 1685253077; ++i) {
					keys[i] = this.entries[i].name;
					this.sortedIndex[i] = i;
				}

				ParamProvider.sortByKeys(keys, this.sortedIndex, (byte) 0);
			}

			return this.sortedIndex;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.a(" + ')');
		}
	}

	/**
	 * Same growth and store as appendEntry, except that mode 1417977958 throws instead of growing
	 * when the array is full. A null array is allocated whatever the mode.
	 */
	void addEntryChecked(final FrameSlot entry, final int mode) {
		try {
			if (this.entries != null) {
				if (this.count * 1685253077 >= this.entries.length) {
					if (mode == 1417977958) {
						throw new IllegalStateException();
					}

					this.resizeEntries(this.count * 1685253077 + 5, 311589863);
				}
			} else {
				this.resizeEntries(this.count * 1685253077 + 5, 311589863);
			}

			this.entries[(this.count += 527496573) * 1685253077 - 1] = entry;
			this.sortedIndex = null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.t(" + ')');
		}
	}

	/**
	 * Returns the position of the first entry whose name equals entryName ignoring case, or -1
	 * when none matches or the count is zero. A null entry name met before a match throws, and
	 * that failure is wrapped.
	 */
	public int indexOfName(final String entryName, final int i) {
		try {
			for (int index = 0; index < this.count * 1685253077; ++index) {
				if (this.entries[index].name.equalsIgnoreCase(entryName)) {
					return index;
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.p(" + ')');
		}
	}

	/**
	 * Parses the header and the entry records starting at the buffer's current position. A stop
	 * value of 1351144319 or above ends parsing at several points. The constructor passes a
	 * smaller value, so it reads everything.
	 */
	void readIndexData(ByteBuffer2 buffer, final int stop) {
		try {
			final int flags = buffer.readUByte2((byte) -74);
			// Flag bits: 1 means each record has a leading long, 2 means each record has a name,
			// and 4 means a version byte follows. For example, flag byte 5 sets hasIds and reads a
			// version byte. If that byte is 3, every record ends with one extra byte that is read
			// and discarded.
			if ((flags & 1) != 0) {
				this.hasIds = true;
			}

			if ((flags & 2) != 0) {
				this.hasNames = true;
			}

			// Without bit 4 the version stays 2, so records carry no trailing byte.
			int version = 2;
			if ((flags & 4) != 0) {
				if (stop >= 1351144319) {
					return;
				}

				version = buffer.readUByte2((byte) -32);
			}
			this.key = buffer.readLong(-622457069) * 7863879224277138209L;
			// ownerId equals key right after parsing; both are stored in the same multiplied form.
			this.ownerId = this.key;
			this.checksum = buffer.readLong(-1631612710) * -1729442578358149495L;
			this.name = buffer.readCStringRaw(1703023179);
			// One header byte between the name and the compression byte is consumed but not kept,
			// which keeps the reader aligned for the fields after it.
			buffer.readUByte2((byte) -54);
			this.compression = buffer.readByteAlt(126215893);
			this.flags = buffer.readByteAlt(126215893);
			this.count = buffer.readUShortSmart((byte) -43) * 527496573;
			// With a count of zero, no array is allocated and entries keeps whatever it held
			// before.
			if (this.count * 1685253077 > 0) {
				if (stop >= 1351144319) {
					return;
				}

				// Sized exactly to the count, with no spare slots.
				this.entries = new FrameSlot[this.count * 1685253077];

				for (int i = 0; i < this.count * 1685253077; ++i) {
					if (stop >= 1351144319) {
						return;
					}

					final FrameSlot slot = new FrameSlot();
					if (this.hasIds) {
						if (stop >= 1351144319) {
							throw new IllegalStateException();
						}

						// Read only to advance the buffer; the value is dropped.
						buffer.readLong(155080028);
					}

					if (this.hasNames) {
						// Without names, this reader leaves slot.name unset, yet the name lookups
						// call equalsIgnoreCase on it.
						slot.name = buffer.readCStringRaw(1703023179);
					}

					slot.type = buffer.readByteAlt(126215893);
					slot.id = buffer.readUShortSmart((byte) -16) * 975219251;
					if (version >= 3) {
						buffer.readUByte2((byte) -72);
					}

					this.entries[i] = slot;
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.s(" + ')');
		}
	}

	/**
	 * Starts from hasNames true, a zero count and no name before parsing. So every record read
	 * here carries a name, whatever flag bit 2 says.
	 */
	public ArchiveIndex(ByteBuffer2 buffer) {
		super();
		try {
			this.hasNames = true;
			this.count = 0;
			this.name = null;
			this.readIndexData(buffer, -2132519523);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.<init>(" + ')');
		}
	}

	/**
	 * Same first-match, case-insensitive scan as indexOfName, but failures propagate without being
	 * wrapped.
	 */
	public int findEntryIndex(String entryName) {
		for (int i = 0; i < this.count * 1685253077; ++i) {
			if (this.entries[i].name.equalsIgnoreCase(entryName)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Parses the same layout as readIndexData, with no early exits. hasIds and hasNames keep any
	 * true value from earlier parsing, because the flag bits can only set them.
	 */
	void readEntryTable(ByteBuffer2 buffer) {
		final int flags = buffer.readUByte2((byte) 79);
		if ((flags & 1) != 0) {
			this.hasIds = true;
		}

		if ((flags & 2) != 0) {
			this.hasNames = true;
		}

		int version = 2;
		if ((flags & 4) != 0) {
			version = buffer.readUByte2((byte) 6);
		}
		this.key = buffer.readLong(-986113274) * 7863879224277138209L;
		this.ownerId = this.key;
		this.checksum = buffer.readLong(-58574031) * -1729442578358149495L;
		this.name = buffer.readCStringRaw(1703023179);
		buffer.readUByte2((byte) 36);
		this.compression = buffer.readByteAlt(126215893);
		this.flags = buffer.readByteAlt(126215893);
		this.count = buffer.readUShortSmart((byte) -16) * 527496573;
		if (this.count * 1685253077 > 0) {
			this.entries = new FrameSlot[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				final FrameSlot slot = new FrameSlot();
				if (this.hasIds) {
					buffer.readLong(-984017213);
				}

				if (this.hasNames) {
					slot.name = buffer.readCStringRaw(1703023179);
				}

				slot.type = buffer.readByteAlt(126215893);
				slot.id = buffer.readUShortSmart((byte) -119) * 975219251;
				if (version >= 3) {
					buffer.readUByte2((byte) 105);
				}

				this.entries[i] = slot;
			}
		}
	}

	/**
	 * Shares sortedIndex with buildSortedIndex and the other sorted-index getters, so whichever
	 * runs first builds the order that all of them return.
	 */
	public int[] getSortedIndex() {
		if (null == this.sortedIndex) {
			final String[] keys = new String[this.count * 1685253077];
			this.sortedIndex = new int[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				keys[i] = this.entries[i].name;
				this.sortedIndex[i] = i;
			}

			ParamProvider.sortByKeys(keys, this.sortedIndex, (byte) 0);
		}

		return this.sortedIndex;
	}

	public int[] getSortedIndexCache() {
		if (null == this.sortedIndex) {
			final String[] keys = new String[this.count * 1685253077];
			this.sortedIndex = new int[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				keys[i] = this.entries[i].name;
				this.sortedIndex[i] = i;
			}

			ParamProvider.sortByKeys(keys, this.sortedIndex, (byte) 0);
		}

		return this.sortedIndex;
	}

	public int[] getSortedIndexList() {
		if (null == this.sortedIndex) {
			final String[] keys = new String[this.count * 1685253077];
			this.sortedIndex = new int[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				keys[i] = this.entries[i].name;
				this.sortedIndex[i] = i;
			}

			ParamProvider.sortByKeys(keys, this.sortedIndex, (byte) 0);
		}

		return this.sortedIndex;
	}

	public int[] getSortedIndexArray() {
		if (null == this.sortedIndex) {
			final String[] keys = new String[this.count * 1685253077];
			this.sortedIndex = new int[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				keys[i] = this.entries[i].name;
				this.sortedIndex[i] = i;
			}

			ParamProvider.sortByKeys(keys, this.sortedIndex, (byte) 0);
		}

		return this.sortedIndex;
	}

	/**
	 * Same layout and effects as readEntryTable.
	 */
	void readEntryNames(ByteBuffer2 buffer) {
		final int flags = buffer.readUByte2((byte) -80);
		if ((flags & 1) != 0) {
			this.hasIds = true;
		}

		if ((flags & 2) != 0) {
			this.hasNames = true;
		}

		int version = 2;
		if ((flags & 4) != 0) {
			version = buffer.readUByte2((byte) 23);
		}
		this.key = buffer.readLong(-1466661942) * 7863879224277138209L;
		this.ownerId = this.key;
		this.checksum = buffer.readLong(946534223) * -1729442578358149495L;
		this.name = buffer.readCStringRaw(1703023179);
		buffer.readUByte2((byte) -17);
		this.compression = buffer.readByteAlt(126215893);
		this.flags = buffer.readByteAlt(126215893);
		this.count = buffer.readUShortSmart((byte) -64) * 527496573;
		if (this.count * 1685253077 > 0) {
			this.entries = new FrameSlot[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				final FrameSlot slot = new FrameSlot();
				if (this.hasIds) {
					buffer.readLong(-1306381592);
				}

				if (this.hasNames) {
					slot.name = buffer.readCStringRaw(1703023179);
				}

				slot.type = buffer.readByteAlt(126215893);
				slot.id = buffer.readUShortSmart((byte) -42) * 975219251;
				if (version >= 3) {
					buffer.readUByte2((byte) -2);
				}

				this.entries[i] = slot;
			}
		}
	}

	void removeEntryAt(final int idx) {
		// The count drops first, so the copy length below is the number of entries after idx. With
		// count 3 and idx 0, the count becomes 2 and two entries move from positions 1..2 to 0..1.
		// The old last slot keeps its reference but lies past the count. idx must be below the old
		// count.
		count -= 527496573;
		if (0 == this.count * 1685253077) {
			// Dropping the array when the last entry goes means the next append allocates five
			// fresh slots.
			this.entries = null;
		} else {
			System.arraycopy(this.entries, idx + 1, this.entries, idx, this.count * 1685253077 - idx);
		}

		this.sortedIndex = null;
	}

	/**
	 * Removes entry at index, shrinking via System.arraycopy.
	 */
	void deleteEntryAt(int idx) {
		// Same steps and effects as removeEntryAt.
		count -= 527496573;
		if (0 == this.count * 1685253077) {
			this.entries = null;
		} else {
			System.arraycopy(this.entries, idx + 1, this.entries, idx, this.count * 1685253077 - idx);
		}

		this.sortedIndex = null;
	}

	public int[] getSortedIndexBuffer() {
		if (null == this.sortedIndex) {
			final String[] keys = new String[this.count * 1685253077];
			this.sortedIndex = new int[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				keys[i] = this.entries[i].name;
				this.sortedIndex[i] = i;
			}

			ParamProvider.sortByKeys(keys, this.sortedIndex, (byte) 0);
		}

		return this.sortedIndex;
	}

	/**
	 * Same scan as findEntryIndex.
	 */
	public int lookupEntryIndex(String entryName) {
		for (int i = 0; i < this.count * 1685253077; ++i) {
			if (this.entries[i].name.equalsIgnoreCase(entryName)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Same layout and effects as readEntryTable.
	 */
	void readEntryFlags(ByteBuffer2 buffer) {
		final int flags = buffer.readUByte2((byte) 40);
		if ((flags & 1) != 0) {
			this.hasIds = true;
		}

		if ((flags & 2) != 0) {
			this.hasNames = true;
		}

		int version = 2;
		if ((flags & 4) != 0) {
			version = buffer.readUByte2((byte) -54);
		}
		this.key = buffer.readLong(-1855393763) * 7863879224277138209L;
		this.ownerId = this.key;
		this.checksum = buffer.readLong(312665462) * -1729442578358149495L;
		this.name = buffer.readCStringRaw(1703023179);
		buffer.readUByte2((byte) -8);
		this.compression = buffer.readByteAlt(126215893);
		this.flags = buffer.readByteAlt(126215893);
		this.count = buffer.readUShortSmart((byte) -50) * 527496573;
		if (this.count * 1685253077 > 0) {
			this.entries = new FrameSlot[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				final FrameSlot slot = new FrameSlot();
				if (this.hasIds) {
					buffer.readLong(-31585866);
				}

				if (this.hasNames) {
					slot.name = buffer.readCStringRaw(1703023179);
				}

				slot.type = buffer.readByteAlt(126215893);
				slot.id = buffer.readUShortSmart((byte) -98) * 975219251;
				if (version >= 3) {
					buffer.readUByte2((byte) 15);
				}

				this.entries[i] = slot;
			}
		}
	}

	/**
	 * Same layout and effects as readEntryTable.
	 */
	void readEntryValues(ByteBuffer2 buffer) {
		final int flags = buffer.readUByte2((byte) -62);
		if ((flags & 1) != 0) {
			this.hasIds = true;
		}

		if ((flags & 2) != 0) {
			this.hasNames = true;
		}

		int version = 2;
		if ((flags & 4) != 0) {
			version = buffer.readUByte2((byte) 56);
		}
		this.key = buffer.readLong(1257808584) * 7863879224277138209L;
		this.ownerId = this.key;
		this.checksum = buffer.readLong(1819455667) * -1729442578358149495L;
		this.name = buffer.readCStringRaw(1703023179);
		buffer.readUByte2((byte) 58);
		this.compression = buffer.readByteAlt(126215893);
		this.flags = buffer.readByteAlt(126215893);
		this.count = buffer.readUShortSmart((byte) -103) * 527496573;
		if (this.count * 1685253077 > 0) {
			this.entries = new FrameSlot[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				final FrameSlot slot = new FrameSlot();
				if (this.hasIds) {
					buffer.readLong(1948735174);
				}

				if (this.hasNames) {
					slot.name = buffer.readCStringRaw(1703023179);
				}

				slot.type = buffer.readByteAlt(126215893);
				slot.id = buffer.readUShortSmart((byte) -71) * 975219251;
				if (version >= 3) {
					buffer.readUByte2((byte) -81);
				}

				this.entries[i] = slot;
			}
		}
	}

	/**
	 * Same layout and effects as readEntryTable.
	 */
	void readEntryData(ByteBuffer2 buffer) {
		final int flags = buffer.readUByte2((byte) -1);
		if ((flags & 1) != 0) {
			this.hasIds = true;
		}

		if ((flags & 2) != 0) {
			this.hasNames = true;
		}

		int version = 2;
		if ((flags & 4) != 0) {
			version = buffer.readUByte2((byte) -18);
		}
		this.key = buffer.readLong(-1647547637) * 7863879224277138209L;
		this.ownerId = this.key;
		this.checksum = buffer.readLong(-815527563) * -1729442578358149495L;
		this.name = buffer.readCStringRaw(1703023179);
		buffer.readUByte2((byte) -45);
		this.compression = buffer.readByteAlt(126215893);
		this.flags = buffer.readByteAlt(126215893);
		this.count = buffer.readUShortSmart((byte) -60) * 527496573;
		if (this.count * 1685253077 > 0) {
			this.entries = new FrameSlot[this.count * 1685253077];

			for (int i = 0; i < this.count * 1685253077; ++i) {
				final FrameSlot slot = new FrameSlot();
				if (this.hasIds) {
					buffer.readLong(-1797175345);
				}

				if (this.hasNames) {
					slot.name = buffer.readCStringRaw(1703023179);
				}

				slot.type = buffer.readByteAlt(126215893);
				slot.id = buffer.readUShortSmart((byte) -13) * 975219251;
				if (version >= 3) {
					buffer.readUByte2((byte) 70);
				}

				this.entries[i] = slot;
			}
		}
	}

	/**
	 * Removes entry at index, shifting subsequent entries.
	 */
	void removeEntry(final int idx, final int mode) {
		try {
			this.count -= 527496573;
			if (0 == this.count * 1685253077) {
				// With mode -1170717677, removing the last entry returns here, before the array is
				// dropped and before the cached order is cleared.
				if (mode == -1170717677) {
					return;
				}

				this.entries = null;
			} else {
				System.arraycopy(this.entries, idx + 1, this.entries, idx, this.count * 1685253077 - idx);
			}

			this.sortedIndex = null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.x(" + ')');
		}
	}

	/**
	 * Zeroes the load progress stage and the base total held in LoadProgressTracker.
	 */
	public static void resetCounters(byte mode) {
		try {
			LoadProgressTracker.stage = 0;
			LoadProgressTracker.baseTotal = 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afu.a(" + ')');
		}
	}
}
