/*
 * Holds two Toolkit2 instances built at class load, plus static helpers: a release of two shared
 * reference counts, a walk over two LocChange queues, and several script ops. resetCounters lowers
 * each chosen count and nulls its shared data once the count reaches zero. updateLinkables unlinks
 * finished entries from both queues and marks the rest dirty, but only loadQueue entries inside
 * the world grid are passed to Region.load.
 */
package unnamed;

public class Toolkit2 {

	static final Toolkit2 EMPTY;

	static final Toolkit2 SHARED = new Toolkit2();

	public static void resetCounters(boolean clearPrimary, boolean clearSecondary, int v) {
		try {
			// Only the flagged counters change. A v of 438339903 throws before the secondary count
			// is touched.
			if (clearPrimary) {
				ScriptRunner2.primaryRefs -= -638972335;
				// At zero the primary data is dropped by nulling it; the secondary side nulls
				// SharedBuffers.secondary the same way.
				if (0 == -824051023 * ScriptRunner2.primaryRefs) {
					ScriptRunner2.primaryData = null;
				}
			}

			if (clearSecondary) {
				if(v == 438339903)throw new IllegalStateException();
				ScriptRunner2.secondaryRefs -= 1751379103;
				if (0 == 1766207327 * ScriptRunner2.secondaryRefs) {
					if(v == 438339903)throw new IllegalStateException();
					SharedBuffers.secondary = null;
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "b.a(" + ')');
		}
	}

	Toolkit2() {
		try {
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "b.<init>(" + ')');
		}
	}

	static final void opGetWorldId(ScriptState state, int check) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.source
					.getId(-60246199);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "b.anp(" + ')');
		}
	}

	public static final void updateLinkables(byte key) {
		try {
			Node head = LocChange.loadQueue.first(369015714);

			// Finished entries are unlinked; the others are marked dirty and
			// loaded when they lie inside the scene bounds.
			while (null != head) {
				// A key other than 11 throws on the first loadQueue entry; an empty queue skips
				// the check.
				if(key != 11)throw new IllegalStateException();
				LocChange entry = (LocChange) head;
				if (!entry.finished) {
					if(key != 11)return;
					entry.dirty = true;

					// Both coordinates must be at least zero and below the world's width and
					// height before Region.load runs. Entries outside the grid stay dirty and
					// linked.
					if (entry.x * 298144965 >= 0 && entry.y * 1089765753 >= 0
							&& entry.x * 298144965 < client.world.getWidth(-1920759431)) {
						if(key != 11)throw new IllegalStateException();
						if (entry.y * 1089765753 < client.world.getHeight(-189648688)) {
							if(key != 11)return;
							Region.load(entry, -1973269147);
						}
					}
				} else {
					entry.unlink(529544181);
				}

				head = LocChange.loadQueue.next(-1698189125);
			}

			// streamQueue entries are only marked dirty or unlinked; they are never loaded here.
			head = LocChange.streamQueue.first(413746986);

			while (head != null) {
				LocChange entry = (LocChange) head;
				if (!entry.finished) {
					entry.dirty = true;
				} else {
					entry.unlink(2137400240);
				}

				head = LocChange.streamQueue.next(-1504033845);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "b.t(" + ')');
		}
	}

	static final void opPow(ScriptState state, int check) {
		try {
			// A single adjustment of intStackSize covers both operands, which sit in adjacent
			// slots: base, then degree.
			state.intStackSize -= 1977707898;
			int base = state.intStack[state.intStackSize * -117934955];
			int degree = state.intStack[state.intStackSize * -117934955 + 1];
			// The result is the degree-th root of base, truncated, so 16 and 2 give 4. Base 0
			// gives 0 and degree 0 gives Integer.MAX_VALUE, both before Math.pow is reached. A
			// negative base with an even degree gives NaN, which the int cast turns into 0.
			if (base == 0) {
				if(check == -2118946761)return;
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
			} else if (degree == 0) {
				if(check == -2118946761)throw new IllegalStateException();
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = Integer.MAX_VALUE;
			} else {
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (int) Math
						.pow((double) base, 1.0D / degree);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "b.aab(" + ')');
		}
	}

	static final void opGetVersion(ScriptState state, int check) {
		try {
			// Pushes the days of membership left (MembershipInfo.days, read with the same constant).
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -57353553 * MembershipInfo.days;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "b.arp(" + ')');
		}
	}

	static {
		// EMPTY is assigned in this static block, which runs after SHARED's initializer, so SHARED
		// is built first.
		EMPTY = new Toolkit2();
	}
}
