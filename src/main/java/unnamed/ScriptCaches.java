package unnamed;

/**
 * Static state several files share: the counter UiScriptOps.advanceCounter steps, and the cache
 * ValueStoreAdapter.resetCaches empties (its entries by key, its queue of nodes with the iterator
 * over it, and the count of what it holds).
 */
public class ScriptCaches {
   static int counter; // x -3169915, one step adds 853618509
   static java.util.HashMap entries = new java.util.HashMap();
   static ChatDelete queue = new ChatDelete();
   static CircularListIterator pending = new CircularListIterator(queue);
   static int count;
   // The chat messages by id (ServerInfo entries), and the message history of each chat type by
   // type (HistoryBuffer); nothing in this part of the program adds messages, so both start empty.
   static java.util.HashMap cache = new java.util.HashMap();
   static java.util.HashMap buffers = new java.util.HashMap();
   // The head of the messages' second list (ServerInfo.parent and child), held in a node: a
   // message whose parent is it has none before it (StepKind.findIndex). No list is built in this
   // part of the program, so the node holds none.
   static final CacheNode2 sentinel = new CacheNode2(null);

   // Script op 332: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp332(ScriptState state, int guard) {
      throw new AbsentScriptOp(332);
   }

   // Script op 356: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp356(ScriptState state, byte guard) {
      throw new AbsentScriptOp(356);
   }

   // Script op 1022: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1022(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1022);
   }

   // Script op 1076: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1076(ScriptState state, int guard) {
      throw new AbsentScriptOp(1076);
   }
}
