package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Gfx {

	/** Run on the login reply when the game server is the home server (ItemHandler). */
	static void refresh(byte guard) {
		// Its work is not in this part of the program, so it does nothing here.
	}

   // Script op 543: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp543(ScriptState state, byte guard) {
      throw new AbsentScriptOp(543);
   }

   // Script op 761: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp761(ScriptState state, short guard) {
      throw new AbsentScriptOp(761);
   }

   // Script op 806: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp806(ScriptState state, int guard) {
      throw new AbsentScriptOp(806);
   }

   // The step script op 663 (StepKind.dispatchEvent) hands on to: its code is not in this part of the program
   // (AbsentScriptOp).
   static void apply(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(663);
   }

   // The step script op 4 (OpcodeDispatcher.runInterfaceCommand) hands on to: its code is not in this part of the program
   // (AbsentScriptOp).
   static void executeComponentOp(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(4);
   }

   // The step script op 972 (Region.flushPending) hands on to: its code is not in this part of the program
   // (AbsentScriptOp).
   static void flush(byte guard) {
      throw new AbsentScriptOp(972);
   }
}
