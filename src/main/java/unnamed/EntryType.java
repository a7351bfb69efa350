package unnamed;

/**
 * The x of the point the camera turns to look at, in scene units (a tile's centre, tile * 512 +
 * 256), written as x * 1501000313 and read as targetX * -1613735991; -1 while there is none. The
 * y goes with it (ClientSettings.targetY). The camera mode changes and the resets clear it.
 */
public class EntryType {
	static int targetX = -1501000313;

   // Script op 76: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp76(ScriptState state, int guard) {
      throw new AbsentScriptOp(76);
   }
}
