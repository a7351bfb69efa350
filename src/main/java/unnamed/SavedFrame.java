package unnamed;

/**
 * A caller's place, saved when a client script calls another (FileChooser.pushScriptFrame) and
 * restored on the callee's return (ScriptRunner): the script, its program counter, and its
 * locals. pc is stored as the caller's encoded pc times 656797865 and read back times
 * 2042999705.
 */
final class SavedFrame {
   ScriptDataReader script;
   int pc;
   int[] intLocals;
   Object[] objectLocals;
   long[] longLocals;
}
