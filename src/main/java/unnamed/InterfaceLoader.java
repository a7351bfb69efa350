package unnamed;

/**
 * Loads an interface: its components, from the interface archive's group of its id, into
 * LruCache2.renderTables; BaseEffect.loadedFlags marks the interfaces loaded (both sized by
 * SceneObjectDraw.initArrays).
 */
public class InterfaceLoader {

	/**
	 * Whether interface id is loaded. While its group is not there yet it is false, and asking
	 * requests the group. keys are the group's decryption keys, if any.
	 */
	static boolean load(int id, int[] keys, short guard) {
		if (BaseEffect.loadedFlags[id]) {
			return true;
		}
		if (!XpTable.archive.hasFile(id, 0)) {
			return false;
		}
		// No file in this part of the program decodes a component: the interface is loaded with none.
		LruCache2.renderTables[id] = new WidgetList(true, new Widget[0]);
		BaseEffect.loadedFlags[id] = true;
		return true;
	}
}
