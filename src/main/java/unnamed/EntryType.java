package unnamed;

/**
 * The x of the point the camera turns to look at, in scene units (a tile's centre, tile * 512 +
 * 256), written as x * 1501000313 and read as targetX * -1613735991; -1 while there is none. The
 * y goes with it (ClientSettings.targetY). The camera mode changes and the resets clear it.
 */
public class EntryType {
	static int targetX = -1501000313;

	// The entry-type record format of the loaded archive is not in this part of the program.
	EntryType(ByteBuffer2 buffer) {
		throw new UnsupportedOperationException("EntryType record decoding is not in this part of the program");
	}

	// What an entry type does to an archive group's entry is not in this part of the program.
	void execute(ArchiveGroup group, int entryIndex, byte guard) {
		throw new UnsupportedOperationException("EntryType.execute is not in this part of the program");
	}

   // Script op 76: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp76(ScriptState state, int guard) {
      throw new AbsentScriptOp(76);
   }
}
