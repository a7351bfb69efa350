package unnamed;

/**
 * What a source says when asked whether its data is there; COMPLETE means all of it is.
 */
public class PathResult {
	public static final PathResult COMPLETE = new PathResult();

   // Script op 535: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp535(ScriptState state, byte guard) {
      throw new AbsentScriptOp(535);
   }

   // Script op 589: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp589(ScriptState state, int guard) {
      throw new AbsentScriptOp(589);
   }

   // Script op 823: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp823(ScriptState state, byte guard) {
      throw new AbsentScriptOp(823);
   }
}
