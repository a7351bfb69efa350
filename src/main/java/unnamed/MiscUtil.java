/*
 * Static helpers: string predicates that match on "#"-prefixed keys or on alternate strings, a
 * tick-scheduling splitter, a byte extractor for arrays and ByteBuffers, a script op, a builder
 * for outgoing script-event packets, and a reset of pooled and per-level scene state. The
 * constructor always throws Error, which its RuntimeException catch does not intercept, so the
 * class is used only through its static members.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class MiscUtil {

	/**
	 * The prefix that, on either first string, switches the match methods to exact comparison of
	 * the first strings.
	 */
	static final String KEY_PREFIX = "#";

	MiscUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fk.<init>(" + ')');
		}
	}

	/**
	 * Both first strings must be non-null. If either starts with "#", they are compared exactly;
	 * otherwise the alternates are compared, so ("bob", "x", "Bob", "x") is true and ("#a", "x",
	 * "#b", "x") is false. firstAlt must be non-null when neither starts with "#".
	 */
	public static final boolean matchesKeyOrName(String first, String firstAlt, String second, String secondAlt) {
		if (null != first && null != second) {
			if (first.startsWith("#") || second.startsWith("#")) {
				return first.equals(second);
			}
			return firstAlt.equals(secondAlt);
		}
		return false;
	}

	/**
	 * Same rule as matchesKeyOrName.
	 */
	public static final boolean matchesKeyOrLabel(String first, String firstAlt, String second, String secondAlt) {
		if (null != first && null != second) {
			if (first.startsWith("#") || second.startsWith("#")) {
				return first.equals(second);
			}
			return firstAlt.equals(secondAlt);
		}
		return false;
	}

	/**
	 * Same rule as matchesKeyOrName.
	 */
	public static final boolean matchesKeyOrTag(String first, String firstAlt, String second, String secondAlt) {
		if (null != first && null != second) {
			if (first.startsWith("#") || second.startsWith("#")) {
				return first.equals(second);
			}
			return firstAlt.equals(secondAlt);
		}
		return false;
	}

	/**
	 * Same rule as matchesKeyOrName, written with early returns.
	 */
	public static final boolean matchesKeyOrId(String first, String firstAlt, String second, String secondAlt) {
		if (first == null || second == null) {
			return false;
		}
		if (first.startsWith("#") || second.startsWith("#")) {
			return first.equals(second);
		}
		return firstAlt.equals(secondAlt);
	}

	/**
	 * Non-positive counts schedule nothing; a multiple of 10 is split into two calls, so 20
	 * schedules 19 and then 1, while 25 is passed whole.
	 */
	public static final void scheduleTicks(long ticks) {
		try {
			if (ticks <= 0L) {
				return;
			}
			if (ticks % 10L == 0L) {
				TickScheduler.schedule(ticks - 1L);
				TickScheduler.schedule(1L);
				return;
			}
			TickScheduler.schedule(ticks);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fk.o(" + ')');
		}
	}

	public static void setCurrentConnection(ArchiveStore store, byte b) {
		try {
			InputHandler.archiveStore = store;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fk.o(" + ')');
		}
	}

	/**
	 * Pops an overlay index and pushes that overlay's getValue result into the slot the index
	 * occupied.
	 */
	static final void pushSkillBoost(ScriptState scriptState, byte b) {
		try {
			int index = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
			scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = unnamed.client.overlays[index].getValue(1616268538);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fk.zk(" + ')');
		}
	}

	/**
	 * Builds a scriptEvent packet ciphered with the cipher of the connection from
	 * AnimationFrame.pickFallbackClient, and sends it on that connection.
	 */
	static final void sendPositionUpdate(ScriptState scriptState, int i) {
		try {
			Connection connection = AnimationFrame.pickFallbackClient(1749689597);
			Packet packet = PacketFactory2.createBuffer(PacketType.scriptEvent, connection.cipher, (short) 255);
			packet.buffer.writeHeader(0, -757198477);
			// The position after the first header is recorded; once the event id and encoded
			// values are written, adjustLength receives the bytes written since then, so the
			// length is patched after the body and before send.
			int startLength = packet.buffer.position * 126215893;
			packet.buffer.writeHeader(3, -345800484);
			packet.buffer.writeValue(-2030577023 * scriptState.pendingEvent.id, (short) 12488);
			scriptState.pendingEvent.definition.encode(packet.buffer, scriptState.pendingEvent.values, (byte) -117);
			packet.buffer.adjustLength(126215893 * packet.buffer.position - startLength, (byte) -24);
			connection.send(packet, (byte) 83);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fk.aes(" + ')');
		}
	}

	/**
	 * Extracts i1 bytes starting at offset i. Null input gives null. A byte[] is copied with
	 * Arrays.copyOfRange, which pads bytes past the end with zeros; for an array of 10, i = 2 and
	 * i1 = 3 give indexes 2 to 4. A ByteBuffer is read from position i, which leaves its position
	 * at i + i1. Other types throw IllegalArgumentException, which is wrapped.
	 */
	public static byte[] toByteArray(Object o, int i, int i1, int i2) {
		try {
			if (null == o) {
				if (i2 <= -1158629699) {
					throw new IllegalStateException();
				}
				return null;
			}
			if (o instanceof byte[]) {
				return Arrays.copyOfRange((byte[]) (byte[]) o, i, i1 + i);
			}
			if (o instanceof ByteBuffer) {
				ByteBuffer buffer = (ByteBuffer) o;
				byte[] bs = new byte[i1];
				buffer.position(i);
				buffer.get(bs, 0, i1);
				return bs;
			}
			throw new IllegalArgumentException();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fk.t(" + ')');
		}
	}

	/**
	 * Drains client.objectList, removing each polled entry from PoolRegistry, then processes
	 * levels 0 to 3.
	 */
	static final void resetSyncState(int i) {
		try {
			PoolEntry entry = (PoolEntry) unnamed.client.objectList.pollFirst(-298586923);
			while (null != entry) {
				if (i != 65535) {
					throw new IllegalStateException();
				}
				PoolRegistry.remove(entry, (short) 14734);
				entry = (PoolEntry) unnamed.client.objectList.pollFirst(-298586923);
			}
			int i1 = 0;
			int i2 = 3;
			// Game phase 2 only prunes each level and then updates entities; other phases refresh
			// entity flags, clear the grid, rebuild costs and prune for each level, then sort
			// renderables before the update.
			if (990760269 * unnamed.client.gamePhase == 2) {
				if (i != 65535) {
					return;
				}
				for (int i3 = i1; i3 <= i2; i3++) {
					if (i != 65535) {
						return;
					}
					unnamed.client.pruneTileEntries(i3);
				}
				unnamed.client.updateEntities();
			} else {
				unnamed.client.refreshEntityFlags();
				for (int i3 = i1; i3 <= i2; i3++) {
					unnamed.client.clearTileGrid();
					unnamed.client.rebuildTileCosts(i3);
					unnamed.client.pruneTileEntries(i3);
				}
				unnamed.client.sortRenderables();
				unnamed.client.updateEntities();
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fk.ib(" + ')');
		}
	}
}
