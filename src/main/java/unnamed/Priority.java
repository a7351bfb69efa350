package unnamed;

/**
 * Holds the value the text drawers take after client.rng (read as nextId * 633314033). Nothing in
 * the tree writes it, so it stays 0; what its drawers do with it is not shown here.
 */
public class Priority {

	static int nextId;

   // Script op 257: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushCurrentLevel(ScriptState state, int guard) {
      throw new AbsentScriptOp(257);
   }

   // Script op 287: its handler's code is not in this part of the program (AbsentScriptOp).
   static void dispatchActiveWidget(ScriptState state, byte guard) {
      throw new AbsentScriptOp(287);
   }

   // Script op 747: its handler's code is not in this part of the program (AbsentScriptOp).
   static void openInterfaceByLevel(ScriptState state, int guard) {
      throw new AbsentScriptOp(747);
   }
}
