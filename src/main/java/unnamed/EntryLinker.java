package unnamed;

/**
 * Links a node into a list in front of another, under the name the ranked entry lists call it.
 */
public class EntryLinker {

	/**
	 * The kinds of pixel data a PixelRenderer is asked for: plain for opaque sprites, masked where
	 * the definition's scene type is not StepKind.TWO and the mode allows it (TextureLoader asks
	 * masked with the flag set), textured where the engine takes float textures. The scene tiles
	 * pick PRIMARY for StepKind.TWO and SECONDARY otherwise: the plain and masked kinds.
	 */
	public static final EntryLinker KIND_PLAIN = new EntryLinker();
	public static final EntryLinker KIND_MASKED = new EntryLinker();
	public static final EntryLinker KIND_TEXTURED = new EntryLinker();
	public static final EntryLinker PRIMARY = KIND_PLAIN;
	public static final EntryLinker SECONDARY = KIND_MASKED;

	/**
	 * Puts node just before other in other's list, taking it out of its own list first: the same
	 * as PriorityLevel2.linkNode.
	 */
	public static void linkBefore(Node node, Node other, int check) {
		PriorityLevel2.linkNode(node, other, check);
	}

   // Script op 799: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp799(ScriptState state, int guard) {
      throw new AbsentScriptOp(799);
   }

   // Script op 869: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp869(ScriptState state, byte guard) {
      throw new AbsentScriptOp(869);
   }

	// The step script op 586 (FieldReader.invokeWidgetCall) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void invokeWidget(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(586);
	}

	// The step script op 727 (ByteReader.sendFrameBuffer) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void runScript(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(727);
	}
}
