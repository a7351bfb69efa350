/*
 * Keeps CalendarSync nodes in a circular doubly linked list anchored at a sentinel node that is
 * never returned. The linkLast variants append at the tail, pollFirst and clear remove nodes, and
 * firstNode starts a cursor walk that takeCursor-style calls continue until they return null. A
 * node that already has a prev link is unlinked before being added, so it sits in at most one
 * list. The static helpers read script stack slots or client fields and send packets through a
 * Connection.
 */
package unnamed;

public final class CircularList {

	/**
	 * Its next is the head and its prev the tail; on an empty list both point back to the sentinel
	 * itself.
	 */
	public CalendarSync sentinel;
	/**
	 * Node the next cursor call returns; null until firstNode runs and again once the walk has
	 * passed the tail.
	 */
	CalendarSync cursor;

	public void linkLast(CalendarSync node, int flag) {
		try {
			// A node that is still linked is detached first; the flag is checked only on this
			// path, and any other value throws.
			if (null != node.prev) {
				if (flag != -1333004290) {
					throw new IllegalStateException();
				}

				node.unlink((byte) 0);
			}

			// Splices the node in just before the sentinel, at the tail. The node's own links are
			// set first because the next two lines reach its neighbours through them. On an empty
			// list the four writes join the sentinel and the node into a two-element ring.
			node.prev = this.sentinel.prev;
			node.next = this.sentinel;
			node.prev.next = node;
			node.next.prev = node;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.o(" + ')'));
		}
	}

	public CalendarSync firstNode(int check) {
		try {
			CalendarSync node = this.sentinel.next;
			if (node == this.sentinel) {
				this.cursor = null;
				return null;
			} else {
				// The cursor starts at the second node, since the first is returned here.
				this.cursor = node.next;
				return node;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.a(" + ')'));
		}
	}

	public void clear(int check) {
		try {
			// Each unlink moves sentinel.next on, so the loop ends once the ring is the sentinel
			// alone; the check is tested only then, after every node is gone.
			while (true) {
				CalendarSync node = this.sentinel.next;
				if (this.sentinel == node) {
					if (check != -2073250163) {
						throw new IllegalStateException();
					}

					this.cursor = null;
					return;
				}

				node.unlink((byte) 0);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.x(" + ')'));
		}
	}

	public CalendarSync takeCursor() {
		// Needs firstNode to have set the cursor; reaching the sentinel returns null and clears
		// the cursor so the walk ends.
		CalendarSync node = this.cursor;
		if (this.sentinel == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public CalendarSync takeCursorChecked(int check) {
		try {
			CalendarSync node = this.cursor;
			if (this.sentinel == node) {
				this.cursor = null;
				return null;
			} else {
				this.cursor = node.next;
				return node;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.t(" + ')'));
		}
	}

	static final void setSelectionFromStack(ScriptState state, int check) {
		try {
			// Reads three consecutive int stack slots from the new stack top: the filter mode, a
			// lookup key and the selected page.
			state.intStackSize -= 819078199;
			client.chatFilterMode = -1380932499 * state.intStack[-117934955 * state.intStackSize];
			NumberFormatter.sharedCache = EventDispatcher.lookup(state.intStack[-117934955 * state.intStackSize + 1], 1546702759);
			// An unknown key falls back to PacketProcessor.DEFAULT; the check is tested only in
			// that case.
			if (NumberFormatter.sharedCache == null) {
				if (check != 1952000463) {
					throw new IllegalStateException();
				}

				NumberFormatter.sharedCache = PacketProcessor.DEFAULT;
			}

			client.selectedPage = state.intStack[-117934955 * state.intStackSize + 2] * -2141690795;
			Connection connection = AnimationFrame.pickFallbackClient(1749689597);
			Packet packet = IndexMatcher.createBuffer(PacketType.SET_SELECTION, connection.cipher, (short) 255);
			packet.buffer.writeByteRaw(-455277211 * client.chatFilterMode, 2119498375);
			packet.buffer.writeByteRaw(1223273 * NumberFormatter.sharedCache.key, -957412500);
			packet.buffer.writeByteRaw(136935677 * client.selectedPage, 1227726709);
			connection.send(packet, (byte) 92);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.adw(" + ')'));
		}
	}

	static final void refreshAllLocalNpcs(int check) {
		try {
			int count = BitmapHelper.localCount * -1498237017;
			int[] ids = BitmapHelper.localIndices;

			// The check is tested on every pass, so a zero count never tests it; empty npcList2
			// slots are skipped.
			for (int index = 0; index < count; ++index) {
				if (check != -253204812) {
					throw new IllegalStateException();
				}

				int npcIndex = ids[index];
				Npc npc = client.npcList2[npcIndex];
				if (npc != null) {
					CacheEntry2.refreshNpc(npc, false, (byte) 114);
				}
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.hh(" + ')'));
		}
	}

	public static void sendSimplePacket(int value, int check) {
		try {
			PacketFactory.create(6, value).send(-1715987466);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.h(" + ')'));
		}
	}

	public void linkLastPlain(CalendarSync node) {
		if (null != node.prev) {
			node.unlink((byte) 0);
		}

		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public void linkLastAlt(CalendarSync node) {
		if (null != node.prev) {
			node.unlink((byte) 0);
		}

		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	/**
	 * Unlinks and returns the first node, or null when the list is empty.
	 */
	public CalendarSync pollFirst(int check) {
		CalendarSync node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		}
		node.unlink(0);
		return node;
	}

	public CircularList() {
		try {
			this.sentinel = new CalendarSync();
			this.sentinel.next = this.sentinel;
			this.sentinel.prev = this.sentinel;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wn.<init>(" + ')'));
		}
	}

	public CalendarSync pollCursor() {
		CalendarSync node = this.cursor;
		if (this.sentinel == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public CalendarSync pollCursorAlt() {
		CalendarSync node = this.cursor;
		if (this.sentinel == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}
}
