package unnamed;

/**
 * Node holding one long, such as the time a table entry falls due.
 */
public class LongNode extends Node {

	// Kept in encoded form: the real value is timestamp * -3854009138199106265L, and a value v is
	// stored as v * -6422198521283595625L.
	public long timestamp;

	public LongNode(long value) {
		this.timestamp = value * -6422198521283595625L;
	}

   // Script op 614: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp614(ScriptState state, int guard) {
      throw new AbsentScriptOp(614);
   }

   // Script op 701: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp701(ScriptState state, int guard) {
      throw new AbsentScriptOp(701);
   }
}
