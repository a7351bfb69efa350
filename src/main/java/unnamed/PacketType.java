package unnamed;

/**
 * The kinds of packet the client sends, each with its opcode and payload size. A size of -1 or -2
 * marks a payload whose length varies, sent before it in one or two bytes by the code that writes
 * the packet; a kind whose writers write no such length has the fixed size they write. The size
 * picks the capacity of the packet's buffer. Opcodes number the kinds in the
 * order below, the order the server end has to follow.
 */
public class PacketType {

	// Kept in encoded form: the real opcode is opcode * -906624971, and an opcode o is stored as
	// o * -621981155.
	public int opcode;

	// Kept in encoded form: the real size is sizeCode * 1124862911, and a size s is stored as
	// s * -1959926721.
	public int sizeCode;

	/**
	 * The player's var domain: the varp values (its buffer, whose changed slots are drained each
	 * frame) and the stat slots, read by definition morphs and the script ops.
	 */
	public static SlotTable current;

	/** The positions a script op looks keys up in (StateCode.pushMappedValue). */
	public static IntIndex valueMap;

	/** What a completed login or reconnection hands on to before the world loads (ClientState). */
	public static final Closing CLOSE = new Closing();

	public static final class Closing {
		public final Closing handler = this;

		// What the login's completion hands on to is not in this part of the program.
		public void dispatch(byte guard) {
			throw new UnsupportedOperationException("the login completion's handler is not in this part of the program");
		}
	}

	PacketType(int opcode, int size) {
		this.opcode = opcode * -621981155;
		this.sizeCode = size * -1959926721;
	}

	public static final PacketType CAMERA_UPDATE = new PacketType(0, 4);
	public static final PacketType CHAT = new PacketType(1, -1);
	public static final PacketType CLIENT_COMMAND = new PacketType(2, -1);
	public static final PacketType CLIENT_MESSAGE = new PacketType(3, -1);
	public static final PacketType DISPLAY_FLAG = new PacketType(4, 1);
	public static final PacketType ENTITY_TARGETED = new PacketType(5, -1);
	public static final PacketType EVENT_BATCH = new PacketType(6, -2);
	public static final PacketType EXIT_STATE = new PacketType(7, -1);
	public static final PacketType FLAG_SYNC = new PacketType(8, 0);
	public static final PacketType FRIEND_REMOVE = new PacketType(9, -1);
	public static final PacketType GROUND_ITEM_TARGETED = new PacketType(10, -1);
	public static final PacketType INT_INPUT = new PacketType(11, -1);
	public static final PacketType LOCATION_TARGETED = new PacketType(12, -1);
	public static final PacketType LOGIN_REQUEST = new PacketType(13, -2);
	public static final PacketType MESSAGE = new PacketType(14, -1);
	public static final PacketType MUSIC_END = new PacketType(15, 4);
	public static final PacketType MUSIC_START = new PacketType(16, 4);
	public static final PacketType NAMED_ACTION = new PacketType(17, -1);
	public static final PacketType NAME_ACTION = new PacketType(18, -1);
	public static final PacketType NAME_REQUEST = new PacketType(19, -1);
	public static final PacketType NPC_TARGETED = new PacketType(20, -1);
	public static final PacketType PLAYER_ACTION = new PacketType(21, -1);
	public static final PacketType POSITION_UPDATE = new PacketType(22, 4);
	public static final PacketType RECORD_DATA = new PacketType(23, -1);
	public static final PacketType REGION_REQUEST = new PacketType(24, -1);
	public static final PacketType REGION_SYNC = new PacketType(25, -1);
	public static final PacketType REPORT_STATS = new PacketType(26, 4);
	public static final PacketType SCENE_SYNC = new PacketType(27, -1);
	public static final PacketType SELECT_WORLD = new PacketType(28, -1);
	public static final PacketType SEND_CHAT = new PacketType(29, -1);
	public static final PacketType SESSION_STATE = new PacketType(30, 6);
	public static final PacketType SET_FLAG = new PacketType(31, -1);
	public static final PacketType SET_SELECTION = new PacketType(32, -1);
	public static final PacketType SIGNAL = new PacketType(33, -1);
	public static final PacketType SNAPSHOT = new PacketType(34, -2);
	public static final PacketType STATE_UPDATE = new PacketType(35, -1);
	public static final PacketType STRING_MESSAGE = new PacketType(36, -1);
	public static final PacketType STRING_PACKET = new PacketType(37, -1);
	public static final PacketType TEXT_FLAGS = new PacketType(38, -1);
	public static final PacketType TEXT_PAIR = new PacketType(39, -1);
	public static final PacketType TILE_SELECT = new PacketType(40, 4);
	public static final PacketType TILE_TARGETED = new PacketType(41, -1);
	public static final PacketType UPDATE = new PacketType(42, -1);
	public static final PacketType WORLD_REQUEST = new PacketType(43, 4);
	public static final PacketType lobbyChat = new PacketType(44, -1);
	public static final PacketType removeEntry = new PacketType(45, -1);
	public static final PacketType scriptEvent = new PacketType(46, -1);
	public static final PacketType widgetOption1 = new PacketType(47, 12);
	public static final PacketType widgetOption10 = new PacketType(48, 12);
	public static final PacketType widgetOption2 = new PacketType(49, 12);
	public static final PacketType widgetOption3 = new PacketType(50, 12);
	public static final PacketType widgetOption4 = new PacketType(51, 12);
	public static final PacketType widgetOption5 = new PacketType(52, 12);
	public static final PacketType widgetOption6 = new PacketType(53, 12);
	public static final PacketType widgetOption7 = new PacketType(54, 12);
	public static final PacketType widgetOption8 = new PacketType(55, 12);
	public static final PacketType widgetOption9 = new PacketType(56, 12);
	public static final PacketType PLAYER_STATE = new PacketType(57, -1);
	public static final PacketType NPC_OPTION_1 = new PacketType(58, -1);
	public static final PacketType NPC_OPTION_2 = new PacketType(59, -1);
	public static final PacketType NPC_OPTION_3 = new PacketType(60, -1);
	public static final PacketType NPC_OPTION_4 = new PacketType(61, -1);
	public static final PacketType NPC_OPTION_5 = new PacketType(62, -1);
	public static final PacketType NPC_OPTION_6 = new PacketType(63, -1);
	public static final PacketType NPC_OPTION_7 = new PacketType(64, -1);
	public static final PacketType NPC_OPTION_8 = new PacketType(65, -1);
	public static final PacketType NPC_OPTION_9 = new PacketType(66, -1);
	public static final PacketType NPC_OPTION_10 = new PacketType(67, -1);
	public static final PacketType LOCATION_OPTION_1 = new PacketType(68, -1);
	public static final PacketType LOCATION_OPTION_2 = new PacketType(69, -1);
	public static final PacketType LOCATION_OPTION_3 = new PacketType(70, -1);
	public static final PacketType LOCATION_OPTION_4 = new PacketType(71, -1);
	public static final PacketType LOCATION_OPTION_5 = new PacketType(72, -1);
	public static final PacketType LOCATION_OPTION_6 = new PacketType(73, -1);
	public static final PacketType GROUND_OPTION_1 = new PacketType(74, -1);
	public static final PacketType GROUND_OPTION_2 = new PacketType(75, -1);
	public static final PacketType GROUND_OPTION_3 = new PacketType(76, -1);
	public static final PacketType GROUND_OPTION_4 = new PacketType(77, -1);
	public static final PacketType GROUND_OPTION_5 = new PacketType(78, -1);
	public static final PacketType GROUND_OPTION_6 = new PacketType(79, -1);
	public static final PacketType ENTITY_OPTION_1 = new PacketType(80, 3);
	public static final PacketType ENTITY_OPTION_2 = new PacketType(81, 3);
	public static final PacketType ENTITY_OPTION_3 = new PacketType(82, 3);
	public static final PacketType ENTITY_OPTION_4 = new PacketType(83, 3);
	public static final PacketType ENTITY_OPTION_5 = new PacketType(84, 3);
	public static final PacketType ENTITY_OPTION_6 = new PacketType(85, 3);
	public static final PacketType SEND_INT = new PacketType(86, -1);
	// MessageQueue's batch of queued updates, written after a length byte.
	public static final PacketType DEFAULT_TYPE = new PacketType(87, -1);
	// MessageQueue's single update: an int, a short and a byte.
	public static final PacketType UPDATE_TYPE = new PacketType(88, 7);
	// The walk to a tile (ActionPackets): its x and y and the run flag; from the minimap, the
	// camera's bytes after them.
	public static final PacketType WALK = new PacketType(90, 5);
	public static final PacketType MINIMAP_WALK = new PacketType(91, 18);

   // Script op 78: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp78(ScriptState state, int guard) {
      throw new AbsentScriptOp(78);
   }

   // Script op 664: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp664(ScriptState state, byte guard) {
      throw new AbsentScriptOp(664);
   }

   // Script op 805: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp805(ScriptState state, byte guard) {
      throw new AbsentScriptOp(805);
   }
}
