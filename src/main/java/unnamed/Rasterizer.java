package unnamed;

/**
 * The size of the texture being generated, which the texture generators read: width and height,
 * and for each column and row its place across the texture in 12-bit fixed point (0 at the first
 * pixel, 4096 for a whole texture).
 */
public class Rasterizer {

	/**
	 * The archives' checksums that end the login block (ItemHandler.writeLoginPacketA, which
	 * nothing else calls), under the name the game login calls it by.
	 */
	static void writeMachineInfo(Buffer out, int guard) {
		ItemHandler.writeLoginPacketA(out);
	}

	/** writeMachineInfo under the name the lobby login calls it by. */
	static void writeExtraInfo(Buffer out, int guard) {
		ItemHandler.writeLoginPacketA(out);
	}


	static int width;
	static int height;
	static int[] columnOffsets;
	static int[] rowOffsets;

	public static void setSize(int width, int height, int guard) {
		Rasterizer.width = width;
		Rasterizer.height = height;
		columnOffsets = new int[width];
		for (int x = 0; x < width; x++) {
			columnOffsets[x] = (x << 12) / width;
		}
		rowOffsets = new int[height];
		for (int y = 0; y < height; y++) {
			rowOffsets[y] = (y << 12) / height;
		}
	}

   // Script op 264: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp264(ScriptState state, int guard) {
      throw new AbsentScriptOp(264);
   }

   // Script op 973: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp973(ScriptState state, int guard) {
      throw new AbsentScriptOp(973);
   }
}
