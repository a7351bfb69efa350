package unnamed;

/** Closes an interface at logout: its loaded components are dropped (InterfaceLoader loads them). */
public class InterfaceCloser {

	static void close(int id, byte guard) {
		LruCache2.renderTables[id] = null;
		BaseEffect.loadedFlags[id] = false;
	}
}
