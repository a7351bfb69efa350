package unnamed;

/**
 * Whether ClientState holds a name waiting for an answer: NONE, or PENDING from setPendingName
 * on. Compared by identity.
 */
public class LoginState {
   static final LoginState NONE = new LoginState();
   static final LoginState PENDING = new LoginState();

   // Script op 918: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp918(ScriptState state, int guard) {
      throw new AbsentScriptOp(918);
   }
}
