package unnamed;

/**
 * Where one kind of definition is stored. Kinds kept in the config archive have a group there (id,
 * read as id * 646641047); the others have an archive of their own, in which an id splits into a
 * group and a file of that group.
 */
public class ArchiveConfig {
	/** Variable types of each variable domain, one group a domain (see ActionOption). */
	public static final ArchiveConfig EXAMINE = new ArchiveConfig(1);
	public static final ArchiveConfig WALK = new ArchiveConfig(2);
	public static final ArchiveConfig USE = new ArchiveConfig(3);
	public static final ArchiveConfig CANCEL = new ArchiveConfig(4);
	public static final ArchiveConfig ATTACK = new ArchiveConfig(5);
	public static final ArchiveConfig TALK = new ArchiveConfig(6);
	public static final ArchiveConfig TARGET = new ArchiveConfig(7);
	public static final ArchiveConfig TRADE = new ArchiveConfig(8);
	public static final ArchiveConfig NONE = new ArchiveConfig(9);
	public static final ArchiveConfig PICK = new ArchiveConfig(10);

	/** The FieldReader records handed out by ArchiveCache. */
	public static final ArchiveConfig current = new ArchiveConfig(11);

	/** The ModelDefinition2 records handed out by ResourceCache. */
	public static final ArchiveConfig definitions = new ArchiveConfig(12);

	/** The EntityPlacement records handed out by EntryCache. */
	public static final ArchiveConfig active = new ArchiveConfig(13);

	/** The CacheEntry3 records handed out by DualCache. */
	public static final ArchiveConfig config = new ArchiveConfig(14);

	/** The records handed out by RegionLoader. */
	public static final ArchiveConfig main = new ArchiveConfig(15);

	/** The bit fields (BitFieldDecoder) handed out by SceneBase. */
	public static final ArchiveConfig settings = new ArchiveConfig(16);

	/** The ModelDefinition records handed out by DefinitionCache. */
	public static final ArchiveConfig definitionGroup = new ArchiveConfig(17);

	/** The floor definitions (FeatureFlags) handed out by FloorLoader. */
	public static final ArchiveConfig floors = new ArchiveConfig(18);

	/** The PacketFields records handed out by DefinitionSource. */
	public static final ArchiveConfig sceneFields = new ArchiveConfig(19);

	/** The world map's element definitions (ObjectDefinition2) handed out by Region2. */
	public static final ArchiveConfig mapElements = new ArchiveConfig(20);

	/** The EntityDefinition2 records handed out by NameLookup.lookup. */
	public static final ArchiveConfig requirements = new ArchiveConfig(21);

	/**
	 * The split of an archive of its own: 256 files a group, so id 1000 is file 232 of group 3.
	 */
	public static final ArchiveConfig layout = new ArchiveConfig(-1);

	public final int id;

	ArchiveConfig(int id) {
		this.id = id * -1675699673;
	}

	public int groupOf(int id, int guard) {
		return id >>> 8;
	}

	public int fileOf(int id, int guard) {
		return id & 255;
	}

	public int getSlotsPerGroup(byte guard) {
		return 256;
	}

   // Script op 240: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp240(ScriptState state, byte guard) {
      throw new AbsentScriptOp(240);
   }

   // Script op 506: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp506(ScriptState state, int guard) {
      throw new AbsentScriptOp(506);
   }

   // Script op 913: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp913(ScriptState state, int guard) {
      throw new AbsentScriptOp(913);
   }
}
