package unnamed;

/**
 * What a number stands for when it is shown with a label: an enum's string for it, or the name of
 * the definition with that id (see TextLabelResolver).
 */
public class LabelType {
	public static final LabelType ENUM_ENTRY = new LabelType(0);
	public static final LabelType ENUM_KEY = new LabelType(1);
	public static final LabelType ENUM_STRING = new LabelType(2);
	public static final LabelType ENUM_INT = new LabelType(3);
	public static final LabelType DEFINITION = new LabelType(4);
	public static final LabelType DEFINITION_REF = new LabelType(5);

	/** The id data refers to this type by, written as id * 1135291341. */
	final int labelId;

	LabelType(int labelId) {
		this.labelId = labelId * 1135291341;
	}

   // Script op 401: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp401(ScriptState state, int guard) {
      throw new AbsentScriptOp(401);
   }

   // Script op 578: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp578(ScriptState state, int guard) {
      throw new AbsentScriptOp(578);
   }

   // Script op 768: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp768(ScriptState state, byte guard) {
      throw new AbsentScriptOp(768);
   }

   // Script op 927: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp927(ScriptState state, int guard) {
      throw new AbsentScriptOp(927);
   }
}
