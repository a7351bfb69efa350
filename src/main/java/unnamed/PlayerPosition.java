package unnamed;

/**
 * A tile position: plane and absolute tile x and y. The scene's map base is one too, and adding a
 * local tile to it gives the absolute tile. baseX and baseY are kept encoded: read baseX as
 * baseX * -1311746247 and baseY as baseY * -1935870687 (times 512 for world units).
 */
public class PlayerPosition {
	public int plane;
	public int baseX;
	public int baseY;

	public PlayerPosition(int plane, int x, int y) {
		this.plane = plane;
		this.baseX = x * 1144874761;
		this.baseY = y * 2001522401;
	}

	/**
	 * Packs the position as one int: plane in bits 28 and up, x in bits 14 to 27, y in bits 0 to
	 * 13. Plane 1, x 3200, y 3200 gives 0x10000000 | 3200 << 14 | 3200.
	 */
	public int toPacked(int guard) {
		return this.plane << 28 | (this.baseX * -1311746247) << 14 | this.baseY * -1935870687;
	}

   // Script op 213: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp213(ScriptState state, int guard) {
      throw new AbsentScriptOp(213);
   }

   // Script op 384: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp384(ScriptState state, byte guard) {
      throw new AbsentScriptOp(384);
   }

   // Script op 1112: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1112(ScriptState state, int guard) {
      throw new AbsentScriptOp(1112);
   }
}
