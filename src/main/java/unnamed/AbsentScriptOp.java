package unnamed;

/**
 * Thrown by the handler of a script op whose code is not in this part of the program (the
 * dispatcher names each such handler; its body is this one throw). The dispatcher wraps it like any
 * handler's failure; ScriptRunner reports it with the script's name and ends the run.
 */
public class AbsentScriptOp extends RuntimeException {
   public AbsentScriptOp(int op) {
      super("script op " + op + " is not in this part of the program");
   }
}
