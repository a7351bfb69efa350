package unnamed;

/**
 * A queue of script hooks waiting to run (CallbackEvent): enqueue adds one at the tail. post and
 * dispatch run a hook at once instead, with the step limit every script gets (200000), through
 * DefaultsHolder.buildEventArgs.
 */
public class EventQueue2 extends NodeList {
   /** Appends the hook at the tail. The guard is handed on. */
   void enqueue(CallbackEvent event, int guard) {
      this.addLast(event, guard);
   }

   /** Runs the hook's script now. The guard is handed on. */
   static void post(CallbackEvent event, int guard) {
      DefaultsHolder.buildEventArgs(event, 200000, guard);
   }

   /** The name the main loop runs a widget's hook by; the same as post. */
   static void dispatch(CallbackEvent event, int guard) {
      post(event, guard);
   }

   // Script op 1119: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1119(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1119);
   }
}
