package unnamed;

/**
 * How a camera follows its target: the kinds a camera update names by index. The class also finds
 * interface components by their packed id.
 */
public class DefinitionLookup {
	public static final DefinitionLookup MODEL = new DefinitionLookup(0);
	public static final DefinitionLookup CONNECTION = new DefinitionLookup(1);
	public static final DefinitionLookup CURVE = new DefinitionLookup(2);
	public static final DefinitionLookup FLOAT_CURVE_ALT = new DefinitionLookup(3);
	public static final DefinitionLookup FLOAT_CURVE = new DefinitionLookup(4);

	/** The kind a camera starts with and falls back to (CameraProfile.DEFAULT goes with it). */
	public static final DefinitionLookup DEFAULT = MODEL;
	public static final DefinitionLookup DEFAULT_MODE = MODEL;

	/** What developer command 10 reports on (SourceFile.runDebugCommand); nothing in this part sets it. */
	static DefinitionLookup lookup;

	/** The length of the login reply payload being read, written as length * 1492416449. */
	public static int payloadLength;

	final int index;

	/** The index again, as the script ops push it: read as value * 171842499. */
	final int value;

	DefinitionLookup(int index) {
		this.index = index;
		this.value = index * 1249717483;
	}

	/** The kind with this index, or null for an index no kind has. */
	public static DefinitionLookup find(int index, int guard) {
		DefinitionLookup[] kinds = {MODEL, CONNECTION, CURVE, FLOAT_CURVE_ALT, FLOAT_CURVE};
		for (DefinitionLookup kind : kinds) {
			if (kind.index == index) {
				return kind;
			}
		}
		return null;
	}

	/**
	 * The component with this packed id: the upper 16 bits pick the interface, the lower 16 bits
	 * the component in it. Null while that interface is not loaded.
	 */
	public static Widget lookup(int id, byte guard) {
		WidgetList list = LruCache2.renderTables[id >> 16];
		if (list == null) {
			return null;
		}
		return list.requireChild(id);
	}

   // Script op 383: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp383(ScriptState state, int guard) {
      throw new AbsentScriptOp(383);
   }

   // Script op 697: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp697(ScriptState state, int guard) {
      throw new AbsentScriptOp(697);
   }

   // Script op 984: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp984(ScriptState state, byte guard) {
      throw new AbsentScriptOp(984);
   }

	/**
	 * What script op 180 (EventChain.executeLookup) does to the component it names; that code is
	 * not in this part of the program, so it throws AbsentScriptOp as the absent handlers do. The
	 * guard is ignored.
	 */
	static void invoke(Widget widget, WidgetList list, ScriptState state, byte guard) {
		throw new AbsentScriptOp(180);
	}

	// Whether what developer command 10 reports on succeeded is not in this part of the program.
	boolean isSuccess(int guard) {
		throw new UnsupportedOperationException("DefinitionLookup.isSuccess is not in this part of the program");
	}
}
