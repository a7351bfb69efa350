package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class NodeDef {
   /** Cp1252Table.decode under the name GameBootstrap.bytesToString calls it by. The guard is ignored. */
   static String decode(byte[] src, int offset, int length, int guard) {
      return Cp1252Table.decode(src, offset, length);
   }

   // Script op 301: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp301(ScriptState state, byte guard) {
      throw new AbsentScriptOp(301);
   }
}
