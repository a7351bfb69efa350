package unnamed;

/**
 * A spot animation type (a graphic played on an entity, in one of its SpotAnimSlots): the sequence
 * it plays, whether that sequence loops and whether the entity's own movement may cut it short.
 * The loader (BufferPool, held as CameraController2.sharedBuffers) hands them out by id; the
 * decoder of their archive records is not in this tree, so a type keeps these defaults.
 */
public class Slot {

	/** The sequence played, or -1 with none; read as sequenceId * -368127935. */
	int sequenceId = 1068154943;

	/** Whether the sequence loops; a looping spot animation is stopped when its sequence ends. */
	boolean looping;

	/** Whether a moving entity stops this spot animation's sequence (start mode 3). */
	boolean interruptible;

	/**
	 * Whether what this type draws is loaded. A type names nothing beyond its sequence (which the
	 * callers ask of the sequence loader), so nothing of its own is left to wait for.
	 */
	boolean isLoaded(int guard) {
		return true;
	}

	/** isLoaded under the name the varbit conditions use. */
	boolean getValue(int guard) {
		return this.isLoaded(guard);
	}

   // Script op 86: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp86(ScriptState state, int guard) {
      throw new AbsentScriptOp(86);
   }

   // Script op 1096: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1096(ScriptState state, int guard) {
      throw new AbsentScriptOp(1096);
   }
}
