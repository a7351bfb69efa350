package unnamed;

/**
 * An object (location) definition, built by AssetCache.loadDefinition: its id and owner are set,
 * it gets its own copy of the cache's name list, load reads its record and finish completes it.
 * No decoder of these records stands in the tree yet (LocLoader says the same of its loader), so
 * load reads nothing and every field keeps the default below: no icon, no priority, no children.
 * Encoded ints use the constants their readers use (id read * -694892475, priority *
 * -1771585471, sceneIconId * 1413336783, sizeX * -842586607, sizeY * -1417908763, interactType *
 * -815249253, layerCount * 1278673345).
 */
public class Batch {
	/** The definition's id, written as id * 1853819533 (AssetCache). */
	int id;
	/** The cache that built it. */
	AssetCache owner;
	/** This definition's own copy of the cache's names; null once stripped for members. */
	String[] nameList;
	/** Stripped with nameList when members content is off. */
	String[] nameData;
	/** Set to 0 when the definition is members-only. */
	int count;
	public boolean membersOnly;
	public boolean requiresMembers;
	/** Skipped unless client.allowRestricted (ArchiveDecoder). */
	public boolean restricted;
	/**
	 * Queue priority, -1 (not queued) by default; a child's non-negative priority replaces it.
	 * SceneTile reads it, with the same constant, as the map icon drawn for the definition.
	 */
	public int priority = 93040703;
	/** Ids of the child definitions, -1 for an empty slot; null when there are none. */
	public int[] childIds;
	/** The map-scene sprite drawn for it, -1 for none. */
	public int sceneIconId = 1301645265;
	public int sizeX;
	public int sizeY;
	/** Above 0 when the object blocks or can be interacted with. */
	public int interactType;
	public int layerCount;
	public boolean ignoreOverlay;

	/** Reads the definition's record; see the class comment. The guard is ignored. */
	void load(ByteBuffer2 buffer, int guard) {
	}

	/** Completes the definition after load, also when no record was found. The guard is ignored. */
	void finish(int guard) {
	}

   // Script op 24: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp24(ScriptState state, byte guard) {
      throw new AbsentScriptOp(24);
   }

   // Script op 486: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp486(ScriptState state, byte guard) {
      throw new AbsentScriptOp(486);
   }

   // Script op 705: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp705(ScriptState state, byte guard) {
      throw new AbsentScriptOp(705);
   }

   // Script op 838: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp838(ScriptState state, int guard) {
      throw new AbsentScriptOp(838);
   }
}
