package unnamed;

/**
 * The test a map marker's definition passes before the marker is drawn or highlighted.
 */
public class NpcFilter {
	/** Whether def is shown now: Camera.isTargetVisible, with the guard ignored. */
	static boolean accepts(ObjectDefinition2 def, short guard) {
		return Camera.isTargetVisible(def);
	}

   // Script op 182: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp182(ScriptState state, int guard) {
      throw new AbsentScriptOp(182);
   }

   // Script op 783: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp783(ScriptState state, byte guard) {
      throw new AbsentScriptOp(783);
   }
}
