package unnamed;

/**
 * What the minimap shows beside the scene, and the input it answers to.
 * <ul>
 * <li>lastTileX, lastTileY: the tile the destination flag stands on, set by
 * FrameKind.resetSceneState and -1 once the player stands on it. Encoded: read as lastTileX * 675316565 and
 * lastTileY * 304277793, written as x * -1030790659 and y * 1684789985.</li>
 * <li>pendingIndex: the plane the minimap was last entered for; encoded: read as
 * pendingIndex * -1535729087, written as plane * 217738689.</li>
 * <li>inputMode: the minimap's state (2 and 5 leave the map undrawn, from 3 up the compass is
 * masked);
 * encoded: read as inputMode * -1844035853.</li>
 * <li>nodeQueue: the markers drawn on the minimap.</li>
 * <li>mouseX, mouseY and active: the point a widget change packet (opcode 14) sets.</li>
 * </ul>
 */
public class InputState {
	static int lastTileX;
	static int lastTileY;
	static boolean pointerActive;
	static boolean flagFlip;
	static int pendingIndex;
	static int inputMode;
	static final EventQueue3 nodeQueue = new EventQueue3();
	static boolean active;
	static int mouseX;
	static int mouseY;
	/**
	 * The map icons the minimap draws over the scene, queued by ArchiveDecoder.enqueueEntry: the
	 * definition id and the tile of each, entryCount of them (read as entryCount * -232990325, one
	 * more is entryCount -= 2021718493). tileIds, tileX and tileY are the same arrays under the
	 * names the minimap reads them by.
	 */
	static int entryCount;
	static final int[] entryIds = new int[1000];
	static final int[] entryX = new int[1000];
	static final int[] entryY = new int[1000];
	static final int[] tileIds = entryIds;
	static final int[] tileX = entryX;
	static final int[] tileY = entryY;

	// What the frame's end hands the focus's plane and tile point and the ticks since the last
	// frame to (DefinitionDecoder): its code is not in this part of the program, so it does nothing.
	static void setTarget(int plane, int x, int y, int ticks, int guard) {
	}

	/** Whether key 82, the modifier held with a click to run there, is down. */
	static boolean isModifierDown(byte guard) {
		return KeyBinding.keyMap.isPressed(82, -117934955);
	}

	/**
	 * The game connection is lost: a read or a flush failed, the server stayed silent past the
	 * idle limit, or a close was asked for. The connection is closed. In game (state 8) with a
	 * session the server gave at login, the client goes to state 14 and a reconnect login starts on
	 * the game connection to resume that session (its retries and failure are the login's own);
	 * otherwise it leaves the game as after a failed login (ItemHandler.resetAfterDisconnect).
	 */
	static void flushInput(byte guard) {
		client.netStream.close(0);
		long session = ItemHandler.sessionIdLow * -8974809501908822133L;
		if (client.gameState * 2033567995 == 8 && session >= 0L) {
			ItemHandler.loginStage = -742286822;
			InputState2.connection = client.netStream;
			ModelLocation.updateClientState(14, (byte) 0);
			ItemHandler.startLogin(true, true, "", "", session);
		} else {
			ItemHandler.resetAfterDisconnect();
		}
	}

	/** flushInput under the name the packet reader calls it by. */
	static void connectionLost(byte guard) {
		flushInput(guard);
	}

	/** flushInput under the name the clientdrop command calls it by. */
	static void dropConnection(byte guard) {
		flushInput(guard);
	}

   // Script op 571: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp571(ScriptState state, byte guard) {
      throw new AbsentScriptOp(571);
   }

   // Script op 809: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp809(ScriptState state, int guard) {
      throw new AbsentScriptOp(809);
   }

   // Script op 887: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp887(ScriptState state, int guard) {
      throw new AbsentScriptOp(887);
   }

   // Script op 971: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp971(ScriptState state, int guard) {
      throw new AbsentScriptOp(971);
   }

   // Script op 1067: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1067(ScriptState state, int guard) {
      throw new AbsentScriptOp(1067);
   }
}
