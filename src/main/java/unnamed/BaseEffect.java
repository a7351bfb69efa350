package unnamed;

/**
 * One timed step of a scripted sequence. The steps are read from a buffer that starts each step
 * with the tick it is due at; the game loop runs each step (tick) once that many ticks have
 * passed since the sequence began, in order. A step that needs assets loaded first says so
 * through isReady, and gives them back in unload.
 */
public abstract class BaseEffect {

	/** One flag a group of the sequence archive: whether that group is loaded. */
	static boolean[] loadedFlags;

	/** The tick the step is due at, counted from the start of the sequence. */
	int endTick;

	BaseEffect(ByteBuffer2 buffer) {
		this.endTick = buffer.readUShort() * -1792747945;
	}

	/** Runs the step. */
	public abstract void tick(short guard);

	/** Whether what the step needs is loaded; a step that needs nothing is always ready. */
	boolean isReady(byte guard) {
		return true;
	}

	/** Gives back what the step holds when the sequence ends. */
	void unload(int guard) {
	}

   // Script op 111: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp111(ScriptState state, byte guard) {
      throw new AbsentScriptOp(111);
   }

   // Script op 767: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp767(ScriptState state, int guard) {
      throw new AbsentScriptOp(767);
   }

   // Script op 1084: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1084(ScriptState state, int guard) {
      throw new AbsentScriptOp(1084);
   }

	// The step script op 905 (AssetCache.sendTrigger) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void apply(Widget widget, WidgetList list, boolean flag, int mode, ScriptState state, int guard) {
		throw new AbsentScriptOp(905);
	}

	/** apply, under the names the other copies of the handler call it by. */
	static void execute(Widget widget, WidgetList list, boolean flag, int mode, ScriptState state, int guard) {
		apply(widget, list, flag, mode, state, guard);
	}

	static void fire(Widget widget, WidgetList list, boolean flag, int mode, ScriptState state, int guard) {
		apply(widget, list, flag, mode, state, guard);
	}
}
