/*
 * Keeps a key-to-value cache whose entries sit in a map plus two PriorityQueue2 instances:
 * timeQueue, ordered by an EntryComparator, for age-based expiry, and expiryQueue, built only when
 * a capacity is set, whose head is evicted once the map is full. Every public accessor
 * synchronizes on the instance and first drops entries older than the expiry window through
 * trimExpired. It then reads, writes or removes the map entry and restamps it through touchEntry,
 * so both queues reflect the latest access. An entry must leave both queues before its timestamp
 * or expiry changes and be re-added afterwards. The static helpers at the end serve client
 * scripts, label drawing, radix parsing and render mode selection, and share no state with the
 * cache.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LruCache2 {

	/**
	 * Created only when a capacity is set and null otherwise, which is why every use sits behind
	 * hasLimit; it uses the entries' natural ordering, and put evicts its head when the map is
	 * full.
	 */
	final PriorityQueue2 expiryQueue;

	final Comparator comparator;

	/**
	 * Holds every cached entry ordered by comparator; the expiry sweeps read its head and stop at
	 * the first entry that is not older than the cutoff.
	 */
	final PriorityQueue2 timeQueue;

	final int capacity;

	final long expiryMillis;

	final SettingsSource settings;

	/**
	 * Maps each key to its PriorityEntry; the entry's key field holds the cached value, and the
	 * sweeps remove map entries by entry.payload.
	 */
	final Map entries;

	public static int sharedValue;

	/**
	 * Indexed by the upper 16 bits of a script value in ValueType.openComponent.
	 */
	public static WidgetList[] renderTables;

	public static Archive2 renderMode;

	// Drops entries whose last access lies further back than the expiry window
	void trimExpired(int mode) {
		// Callers pass mode values below -381598381, such as -1133459183; at or above that value
		// the method returns when expiry is off and throws once it finds a stale entry. For each
		// stale head, the map, timeQueue and expiryQueue are all pruned so the three stay
		// consistent.
		try {
			if (-1L == 3035801079102211027L * expiryMillis) {
				if (-381598381 <= mode) {
					return;
				}
				throw new IllegalStateException("");
			}

			// With a 5000 ms window at time 100000 the cutoff is 95000, so an entry stamped 94999
			// is removed and one stamped 95000 stops the loop.
			long cutoff = System.currentTimeMillis() - 3035801079102211027L * expiryMillis;

			while (true) {
				if (!timeQueue.isEmpty()) {
					PriorityEntry entry = (PriorityEntry)timeQueue.peek();
					if (entry.timestamp * 1489595326932841289L < cutoff) {

						if (-381598381 <= mode) {
							throw new IllegalStateException();
						}

						entries.remove(entry.payload);
						timeQueue.remove(entry);

						if (hasLimit((short) -5980)) {

							if (-381598381 <= mode) {
								throw new IllegalStateException();
							}

							expiryQueue.remove(entry);
						}

						// Going round again re-reads the new head, so one call can remove any
						// number of stale entries.
						continue;
					}
				}

				return;
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.s(" + ')');
		}
	}

	/**
	 * Returns the removed value, or null when the key is absent; the entry also leaves timeQueue
	 * and, when a capacity is set, expiryQueue.
	 */
	public Object remove(Object key, byte flag) {
		try {
			synchronized (this) {
				if (-1L != 3035801079102211027L * expiryMillis) {
					trimExpired(-1133459183);
				}

				PriorityEntry entry = (PriorityEntry)entries.remove(key);
				if (null == entry) {
					return null;
				}
				else {
					timeQueue.remove(entry);
					if (hasLimit((short) 4854)) {
						expiryQueue.remove(entry);
					}
					return entry.key;
				}
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.x(" + ')');
		}
	}

	/**
	 * True when a capacity is configured; the flag matters only when it equals 8192, which throws,
	 * and none of the callers in this class passes that value.
	 */
	boolean hasLimit(short flag) {
		try {
			boolean result;

			if (-1 != 2039311537 * capacity) {
				if (flag == 8192) {
					throw new IllegalStateException();
				}
				result = true;
			}
			else {
				result = false;
			}

			return result;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.o(" + ')');
		}
	}

	/**
	 * Counts the read as an access: touchEntry restamps the entry so it moves within timeQueue
	 * and, when a capacity is set, within expiryQueue.
	 */
	public Object get(Object key, int mode) {
		try {
			synchronized (this) {
				if (expiryMillis * 3035801079102211027L != -1L) {
					trimExpired(-1137518363);
				}

				PriorityEntry entry = (PriorityEntry)entries.get(key);
				if (null == entry) {
					return null;
				}
				else {
					touchEntry(entry, false, -832856045);
					return entry.key;
				}
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.a(" + ')');
		}
	}

	/**
	 * Overwrites an existing key in place and returns the old value; for a new key it returns
	 * null.
	 */
	public Object put(Object key, Object value, int mode) {
		try {
			synchronized (this) {

				if (-1L != expiryMillis * 3035801079102211027L) {
					trimExpired(-1113095456);
				}

				PriorityEntry entry = (PriorityEntry)entries.get(key);

				if (null != entry) {
					Object oldValue = entry.key;
					entry.key = value;
					touchEntry(entry, false, -1321980562);
					return oldValue;
				}
				else {

					if (hasLimit((short) -29282)) {
						// Eviction happens before insertion, so the map never grows past capacity:
						// with capacity 3 and three entries, adding a fourth key first removes
						// expiryQueue's head, leaving three.
						if (entries.size() == 2039311537 * capacity) {
							PriorityEntry oldest = (PriorityEntry)expiryQueue.remove();
							entries.remove(oldest.payload);
							timeQueue.remove(oldest);
						}
					}

					PriorityEntry created = new PriorityEntry(value, key);
					entries.put(key, created);
					// Passing fresh as true skips removing the new entry from queues it is not yet
					// in, where expiryQueue.remove would fail and throw.
					touchEntry(created, true, -408690298);
					return null;
				}
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.t(" + ')');
		}
	}

	/**
	 * Runs the same steps as touchEntry without its guard or exception wrapping: it takes the
	 * entry out of both queues unless it is fresh, restamps it, updates its expiry by
	 * settings.sourceMode and adds it back.
	 */
	void linkEntry(PriorityEntry entry, boolean fresh) {

		if (!fresh) {
			timeQueue.remove(entry);

			if (hasLimit((short) 3210)) {
				// An existing entry missing from expiryQueue means the queues no longer match the
				// map, so this throws instead of adding the entry a second time.
				if (!expiryQueue.remove(entry)) {
					throw new IllegalStateException("");
				}
			}
		}

		entry.timestamp = System.currentTimeMillis() * 7212833645191589625L;

		if (hasLimit((short) 2054)) {
			// Mode 0 derives expiry from the new timestamp, mode 1 adds a fixed step to the
			// current expiry, and any other mode leaves it unchanged.
			switch (-329199479 * settings.sourceMode) {
				case 0:
					entry.expiry = entry.timestamp * -5879208339957005967L;
					break;
				case 1:
					entry.expiry += 3199007466557813993L;
			}

			expiryQueue.add(entry);
		}

		timeQueue.add(entry);
	}

	/**
	 * Every caller in this class passes a guard below 9562131 (the largest is 6764272, from
	 * getValue), so the early returns are not taken for them. Removing the entry before its
	 * timestamp and expiry change and re-adding it afterwards keeps the queues from holding an
	 * entry whose ordering changed in place.
	 */
	void touchEntry(PriorityEntry entry, boolean fresh, int guard) {
		try {
			if (!fresh) {

				if (guard >= 9562131) {
					return;
				}

				timeQueue.remove(entry);

				if (hasLimit((short) -1174)) {

					if (guard >= 9562131) {
						return;
					}

					if (!expiryQueue.remove(entry)) {

						if (guard >= 9562131) {
							return;
						}

						throw new IllegalStateException("");
					}
				}
			}

			entry.timestamp = System.currentTimeMillis() * 7212833645191589625L;
			if (hasLimit((short) -11091)) {

				if (guard >= 9562131) {
					return;
				}

				switch (-329199479 * settings.sourceMode) {
					case 0:
						entry.expiry = entry.timestamp * -5879208339957005967L;
						break;
					case 1:
						entry.expiry += 3199007466557813993L;
				}

				expiryQueue.add(entry);
			}

			timeQueue.add(entry);
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.p(" + ')');
		}
	}

	/**
	 * Runs the same sweep as trimExpired without a mode argument or a lock of its own, and throws
	 * IllegalStateException when no expiry window is set instead of returning.
	 */
	void evictExpired() {
		if (-1L == 3035801079102211027L * expiryMillis) {
			throw new IllegalStateException("");
		}
		else {
			long cutoff = System.currentTimeMillis() - 3035801079102211027L * expiryMillis;

			while (true) {
				if (!timeQueue.isEmpty()) {
					PriorityEntry entry = (PriorityEntry)timeQueue.peek();

					if (entry.timestamp * 1489595326932841289L < cutoff) {
						entries.remove(entry.payload);
						timeQueue.remove(entry);
						if (hasLimit((short) 8290)) {
							expiryQueue.remove(entry);
						}
						continue;
					}
				}

				return;
			}
		}
	}

	/**
	 * Runs the same capacity test as hasLimit without its flag check.
	 */
	boolean isLimited() {
		return -1 != 2039311537 * capacity;
	}

	/**
	 * Behaves like get: it sweeps, then restamps the found entry through touchEntry before
	 * returning its value.
	 */
	public Object peekValue(Object key) {
		synchronized (this) {
			if (expiryMillis * 3035801079102211027L != -1L) {
				trimExpired(-602794537);
			}

			PriorityEntry entry = (PriorityEntry)entries.get(key);
			if (null == entry) {
				return null;
			}
			else {
				touchEntry(entry, false, -1350497448);
				return entry.key;
			}
		}
	}

	public LruCache2(int i, SettingsSource settings) {
		this(-1L, i, settings);
	}

	/**
	 * Behaves like put: it updates an existing key and returns the old value, or evicts
	 * expiryQueue's head when the map is full and inserts, returning null.
	 */
	public Object replace(Object key, Object value) {
		synchronized (this) {
			if (-1L != expiryMillis * 3035801079102211027L) {
				trimExpired(-1401465310);
			}

			PriorityEntry entry = (PriorityEntry)entries.get(key);

			if (null != entry) {
				Object oldValue = entry.key;
				entry.key = value;
				touchEntry(entry, false, -639169225);
				return oldValue;
			}
			else {

				if (hasLimit((short) -22871)) {
					if (entries.size() == 2039311537 * capacity) {
						PriorityEntry oldest = (PriorityEntry)expiryQueue.remove();
						entries.remove(oldest.payload);
						timeQueue.remove(oldest);
					}
				}

				PriorityEntry created = new PriorityEntry(value, key);
				entries.put(key, created);
				touchEntry(created, true, -837890223);
				return null;
			}
		}
	}

	/**
	 * Behaves like remove without the flag argument or exception wrapping.
	 */
	public Object delete(Object key) {
		synchronized (this) {

			if (-1L != 3035801079102211027L * expiryMillis) {
				trimExpired(-1599838673);
			}

			PriorityEntry entry = (PriorityEntry)entries.remove(key);
			if (null == entry) {
				return null;
			}
			else {
				timeQueue.remove(entry);
				if (hasLimit((short) 5085)) {
					expiryQueue.remove(entry);
				}
				return entry.key;
			}
		}
	}

	/**
	 * Behaves like remove without the flag argument or exception wrapping.
	 */
	public Object removeAndGet(Object key) {
		synchronized (this) {

			if (-1L != 3035801079102211027L * expiryMillis) {
				trimExpired(-554549508);
			}

			PriorityEntry entry = (PriorityEntry)entries.remove(key);
			if (null == entry) {
				return null;
			}
			else {
				timeQueue.remove(entry);
				if (hasLimit((short) -1379)) {
					expiryQueue.remove(entry);
				}
				return entry.key;
			}
		}
	}

	/**
	 * Behaves like get without the mode argument or exception wrapping.
	 */
	public Object getValue(Object key) {
		synchronized (this) {

			if (expiryMillis * 3035801079102211027L != -1L) {
				trimExpired(-1611075621);
			}

			PriorityEntry entry = (PriorityEntry)entries.get(key);
			if (null == entry) {
				return null;
			}
			else {
				touchEntry(entry, false, 6764272);
				return entry.key;
			}
		}
	}

	/**
	 * Runs the same steps as linkEntry.
	 */
	void relinkEntry(PriorityEntry entry, boolean fresh) {

		if (!fresh) {
			timeQueue.remove(entry);

			if (hasLimit((short) -1347)) {
				if (!expiryQueue.remove(entry)) {
					throw new IllegalStateException("");
				}
			}
		}

		entry.timestamp = System.currentTimeMillis() * 7212833645191589625L;
		if (hasLimit((short) -19398)) {
			switch (-329199479 * settings.sourceMode) {
				case 0:
					entry.expiry = entry.timestamp * -5879208339957005967L;
					break;
				case 1:
					entry.expiry += 3199007466557813993L;
			}

			expiryQueue.add(entry);
		}

		timeQueue.add(entry);
	}

	/**
	 * Runs the same sweep as evictExpired and takes no lock itself, while the public methods all
	 * synchronize on this instance.
	 */
	void evictExpiredLocked() {
		if (-1L == 3035801079102211027L * expiryMillis) {
			throw new IllegalStateException("");
		}
		else {

			long cutoff = System.currentTimeMillis() - 3035801079102211027L * expiryMillis;

			while (true) {
				if (!timeQueue.isEmpty()) {
					PriorityEntry entry = (PriorityEntry)timeQueue.peek();

					if (entry.timestamp * 1489595326932841289L < cutoff) {

						entries.remove(entry.payload);
						timeQueue.remove(entry);

						if (hasLimit((short) -11796)) {
							expiryQueue.remove(entry);
						}

						continue;
					}
				}
				return;
			}
		}
	}

	/**
	 * A settings source is required only when a capacity is set, because the queue updates read
	 * settings.sourceMode only on the limited path.
	 */
	LruCache2(long expiry, int i, SettingsSource settings) {
		try {
			comparator = new EntryComparator(this);
			expiryMillis = expiry * 2586809469509160027L;
			capacity = -1837015983 * i;
			this.settings = settings;

			// A capacity of -1 means the cache has no size limit
			if (-1 == capacity * 2039311537) {
				entries = new HashMap(64);
				timeQueue = new PriorityQueue2(64, comparator);
				expiryQueue = null;
			}
			else {
				if (this.settings == null) {
					throw new IllegalArgumentException("");
				}

				// The map and both queues are sized to capacity, the largest number of entries put
				// ever keeps.
				entries = new HashMap(2039311537 * capacity);
				timeQueue = new PriorityQueue2(2039311537 * capacity, comparator);
				expiryQueue = new PriorityQueue2(2039311537 * capacity);
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.<init>(" + ')');
		}
	}

	/**
	 * Runs the same sweep as evictExpired, with the same exception when no expiry window is set.
	 */
	void evictStale() {
		if (-1L == 3035801079102211027L * expiryMillis) {
			throw new IllegalStateException("");
		}
		else {

			long cutoff = System.currentTimeMillis() - 3035801079102211027L * expiryMillis;

			while (true) {
				if (!timeQueue.isEmpty()) {
					PriorityEntry entry = (PriorityEntry)timeQueue.peek();

					if (entry.timestamp * 1489595326932841289L < cutoff) {

						entries.remove(entry.payload);
						timeQueue.remove(entry);
						if (hasLimit((short) -23332)) {
							expiryQueue.remove(entry);
						}

						continue;
					}
				}

				return;
			}
		}
	}

	/**
	 * Calls apply on each active Sprite in RegionRotation.pending; a flag of 13 or less returns at
	 * once without applying anything.
	 */
	public static void notifyListeners(Context record, Actor2 graphics, byte flag) {
		try {

			Iterator iterator = RegionRotation.pending.iterator();
			while (iterator.hasNext()) {
				if (flag <= 13) {
					return;
				}

				Sprite c = (Sprite) iterator.next();
				if (c.active) {
					if (flag <= 13) {
						return;
					}

					c.apply(record, graphics);
				}
			}

		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.t(" + ')');
		}
	}

	/**
	 * Picks secondaryFrame when frame.secondary is set and primaryFrame otherwise, then hands that
	 * frame's widget and list to ClientUtil2.parseStringArgument; on the secondary path an i of
	 * -1553353353 or lower throws.
	 */
	static final void runClientScript(ScriptState frame, int i) {
		try {
			ScriptFrame current;
			if (frame.secondary) {

				if (i <= -1553353353) {
					throw new IllegalStateException();
				}
				current = frame.secondaryFrame;
			}
			else {
				current = frame.primaryFrame;
			}
			ClientUtil2.parseStringArgument(current.widget, current.widgetList, frame, (short) 9090);
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.nc(" + ')');
		}
	}

	/**
	 * Writes DualCache.sharedCounter into the int stack when client.currentWorldHost is set and 0
	 * otherwise, adjusting intStackSize in both cases.
	 */
	static final void pushDefaultValue(ScriptState frame, byte flag) {
		try {
			if (client.currentWorldHost != null) {
				frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 1486300839 * DualCache.sharedCounter;
			}
			else {
				frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.xp(" + ')');
		}
	}

	// Checks whether the sequence is a valid integer in the given radix that fits in an int
	static boolean tryParseRadix(CharSequence sequence, int radix, boolean allowPlus, byte flag) {
		// A radix outside 2 to 36 ends in IllegalArgumentException, which the catch wraps; a flag
		// of 4 or lower throws as soon as the radix is at least 2.
		try {
			if (radix >= 2) {
				if (flag <= 4) {
					throw new IllegalStateException();
				}
				if (radix <= 36) {

				int negative = 0;
				boolean parsed = false;

				int result = 0;

				int length = sequence.length();

					for (int index = 0; index < length; ++index) {
						if (flag <= 4) {
							throw new IllegalStateException();
						}

						int ch = sequence.charAt(index);
						// Only the first character may be a sign: '-' marks the number negative,
						// '+' is skipped only when allowPlus is set, and a sign anywhere later
						// fails as a non-digit.
						if (index == 0) {

							if (flag <= 4) {
								throw new IllegalStateException();
							}

							if (ch == 45 ) {

								if (flag <= 4) {
									throw new IllegalStateException();
								}

								negative = 1;

								continue;
							}

							if (ch == 43 && allowPlus) {

								if (flag <= 4) {
									throw new IllegalStateException();
								}

								continue;
							}
						}

						// Characters 0-9 map to 0-9, and both A-Z and a-z map to 10-35; anything
						// else returns false.
						digit: {
							if(ch >= 48) {
								if (flag <= 4) {
									throw new IllegalStateException();
								}

								if(ch <= 57) {
									ch -= 48;
									break digit;
								}
							}

							if(ch >= 65 && ch <= 90) {
								ch -= 55;
							}
							else {
								if(ch >= 97) {
									if (flag <= 4) {
										throw new IllegalStateException();
									}
									if(ch <= 122) {

										if (flag <= 4) {
											throw new IllegalStateException();
										}

										ch -= 87;
									} else {

										return false;
									}
								} else {

									return false;
								}
							}
						}

						if(ch >= radix) {

							if (flag <= 4) {
								throw new IllegalStateException();
							}

							return false;
						}

						// Negative numbers are built by subtracting digits, so Integer.MIN_VALUE,
						// whose magnitude no positive int can hold, is still reachable.
						if (negative != 0) {
							ch = -ch;
						}

						int next = radix * result + ch;
						// In radix 16, "80000000" computes 134217728*16, which wraps to
						// -2147483648; dividing back gives -134217728, not 134217728, so it fails.
						// "-80000000" reaches -2147483648 exactly and passes.
						if(next / radix != result) {
							return false;
						}

						result = next;
						parsed = true;
					}

					// An empty sequence or a lone sign never sets parsed, so the result is false.
					return parsed;
				}
				if (flag <= 4) {
					throw new IllegalStateException();
				}
			}

			throw new IllegalArgumentException("" + radix);
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.x(" + ')');
		}
	}

	/**
	 * Returns 3 for a member session and 4 otherwise; on the member path a guard of -1702577425
	 * throws.
	 */
	public static int getRenderMode(int guard) {
		try {

			int mode;
			if (Session.current.member) {

				if (guard == -1702577425) {
					throw new IllegalStateException();
				}

				mode = 3;
			}
			else {
				mode = 4;
			}

			return mode;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.mk(" + ')');
		}
	}

	/**
	 * Draws a box around count text lines centred on x, then the lines from Camera.labels; for
	 * example, x=100, y=50, width=40, count=2 and a line height of 12 give left 75, top 52, box
	 * width 50 and height 50+24-52+1=23.
	 */
	static void drawLabels(Actor2 cache, MapMarker marker, ObjectDefinition2 definition, int count, int x, int y, int width, AudioSource audio, int guard) {
		try {
			int left = x - width / 2 - 5;
			int top = 2 + y;

			if (0 != 1311457987 * definition.scale) {
				cache.fillRect(left, top, width + 10, y + count * audio.lineHeight() - top + 1, definition.scale * 1311457987, -776925751);
			}

			if (0 != -1978865225 * definition.scaleFactor) {
				cache.drawRect(left, top, width + 10, y + count * audio.lineHeight() - top + 1, -1978865225 * definition.scaleFactor, -1473810605);
			}

			int weight = definition.weight * -1152321615;

			// For a highlighted marker the text weight switches to definition.height unless that
			// reads -1; a guard other than -592973405 returns here, after the box is drawn but
			// before any text.
			if (marker.highlighted) {

				if (guard != -592973405) {
					return;
				}

				if (-1 != definition.height * -1014204735) {
					weight = definition.height * -1014204735;
				}
			}

			for (int index = 0; index < count; ++index) {
				String label = Camera.labels[index];

				// Every line but the last loses its final four characters, so those labels must be
				// at least four characters long or substring throws.
				if (index < count - 1) {
					label = label.substring(0, label.length() - 4);
				}

				audio.drawText(cache, label, x, y, weight, true);
				y += audio.lineHeight();
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.cv(" + ')');
		}
	}

	/**
	 * False for a null condition; otherwise the result is checkStrict applied to the client's
	 * active list, its count and the key map.
	 */
	static boolean isVisible(Condition condition, DataSource source, short flag) {
		try {
			return condition != null && condition.checkStrict(source, client.activeList, client.activeCount * 1168398459, KeyBinding.keyMap, 584633188);
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "np.p(" + ')');
		}
	}

   // Script op 128: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp128(ScriptState state, byte guard) {
      throw new AbsentScriptOp(128);
   }
}
