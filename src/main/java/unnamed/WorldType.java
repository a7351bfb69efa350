package unnamed;

/**
 * Which world a camera controller serves, compared by identity: a PRIMARY world's controller
 * starts under the PRIMARY lock and a SECONDARY world's under the SECONDARY one, and each is
 * active (its setters work) while its lock matches. DEFAULT, the game view's, is the primary
 * world.
 */
public class WorldType {
	static final WorldType PRIMARY = new WorldType();
	static final WorldType SECONDARY = new WorldType();
	static final WorldType DEFAULT = PRIMARY;

	// A step of the session's teardown (MovementController.closeSession): not in this part of the
	// program.
	static void reset(int guard) {
		throw new UnsupportedOperationException("the session teardown's world type reset is not in this part of the program");
	}

   // Script op 1111: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1111(ScriptState state, int guard) {
      throw new AbsentScriptOp(1111);
   }
}
