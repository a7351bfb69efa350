package unnamed;

/**
 * When the last batch of component records was loaded (PacketDispatcher.loadRecords), in
 * milliseconds of Clock.now; the script op that asks for them again (ConfigLoader) waits a second
 * after it. Kept encoded: read as lastFlushed * -1063102559660459267L, stored as
 * time * -8420719823799307691L.
 */
public class FlushTimer {
	static long lastFlushed;
}
