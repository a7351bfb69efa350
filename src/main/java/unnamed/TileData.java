package unnamed;

/**
 * The map's static elements (the world's "_staticelements" entry): for each, its tile packed as
 * plane << 28 | x << 14 | y, and in rotations its element id (StaticElementLoader). An absent entry gives an empty
 * set, TileData(0).
 */
public class TileData {
	public final int[] packedPos;
	public final int[] rotations;

	public TileData(int count) {
		this.packedPos = new int[count];
		this.rotations = new int[count];
	}

   // Script op 218: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp218(ScriptState state, byte guard) {
      throw new AbsentScriptOp(218);
   }

   // Script op 292: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp292(ScriptState state, int guard) {
      throw new AbsentScriptOp(292);
   }

   // Script op 580: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp580(ScriptState state, int guard) {
      throw new AbsentScriptOp(580);
   }

   // The body of script op 556 (ScriptOps.dispatchEvent, for the focus entity); its code is not in
   // this part of the program.
   static void sendTo(ScriptState state, Entity entity, int guard) {
      throw new AbsentScriptOp(556);
   }
}
