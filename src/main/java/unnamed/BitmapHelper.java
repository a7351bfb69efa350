package unnamed;

/**
 * The player-update index lists: the slots of client.npcList2 (2048) that hold an entity (the
 * local list) and those that don't (the external list), rebuilt after each update
 * (ResourceCache.syncVisibleIds), and each slot's skip flags (bit 1: skipped in the last update,
 * bit 2: skipped in this one).
 */
public class BitmapHelper {

	/** How many slots localIndices holds; read as localCount * -1498237017. */
	static int localCount;

	/** How many slots externalIndices holds; read as externalCount * -1492373117. */
	static int externalCount;

	static int[] localIndices = new int[2048];

	static int[] externalIndices = new int[2048];

	static byte[] flags = new byte[2048];

   // Script op 377: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp377(ScriptState state, int guard) {
      throw new AbsentScriptOp(377);
   }

   // Script op 532: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp532(ScriptState state, int guard) {
      throw new AbsentScriptOp(532);
   }

   // Script op 568: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp568(ScriptState state, int guard) {
      throw new AbsentScriptOp(568);
   }
}
