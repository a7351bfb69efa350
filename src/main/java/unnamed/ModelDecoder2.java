package unnamed;

/**
 * A request queued to the world (RegionScene.enqueue) to build a scene: its kind (the default
 * scene, or a region rebuild from the world or the lobby) and, for a rebuild, the rest of the
 * rebuild message. Also builds the colour tags the text drawing reads (CacheEntry2: <col=RRGGBB>).
 */
public class ModelDecoder2 {

	/** What the request builds. */
	final Object kind;

	/** The rebuild message's bytes after its decoded head, or null for the default scene. */
	final Buffer data;

	ModelDecoder2(Object kind, Buffer data) {
		this.kind = kind;
		this.data = data;
	}

	/** The definition of the list type CLOSED read from buffer (DefinitionLoader2.decodeByType). */
	static Definition decode(ByteBuffer2 buffer, byte guard) {
		// The encoding of this definition type is not in this part of the program.
		throw new UnsupportedOperationException("ModelDecoder2.decode not in this part of the program");
	}

	/** The tag that draws the text after it in the given RGB colour. */
	static String colourTag(int rgb, byte guard) {
		return "<col=" + Integer.toHexString(rgb) + ">";
	}

	/** Same as colourTag, under the name the menu and chat texts call it by. */
	static String colorTag(int rgb, byte guard) {
		return colourTag(rgb, guard);
	}

   // Script op 139: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp139(ScriptState state, int guard) {
      throw new AbsentScriptOp(139);
   }

   // Script op 854: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp854(ScriptState state, int guard) {
      throw new AbsentScriptOp(854);
   }

   // Script op 1051: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1051(ScriptState state, short guard) {
      throw new AbsentScriptOp(1051);
   }
}
