package unnamed;

/** The count kept with the world's distance checks, set back to 0 when the world is reset. */
public class DistanceCalc {
	static int count;

   // Script op 966: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp966(ScriptState state, byte guard) {
      throw new AbsentScriptOp(966);
   }
}
