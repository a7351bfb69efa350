package unnamed;

/**
 * The reference counts on the two shared buffers. ModeFlag.adjustCounters takes a reference on
 * either (and refreshes what draws from it); Toolkit2.resetCounters releases them, and drops the
 * primary buffer, primaryData, when its count falls to zero.
 *
 * Both counts are stored encoded: primaryRefs reads as primaryRefs * -824051023 and one reference
 * more is primaryRefs -= 638972335; secondaryRefs reads as secondaryRefs * 1766207327 and one
 * reference more is secondaryRefs += 1751379103.
 */
public class ScriptRunner2 {
	static int primaryRefs;
	static int secondaryRefs;
	static Object primaryData;

   // Script op 21: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp21(ScriptState state, byte guard) {
      throw new AbsentScriptOp(21);
   }

   // Script op 281: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp281(ScriptState state, int guard) {
      throw new AbsentScriptOp(281);
   }

   // Script op 711: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp711(ScriptState state, short guard) {
      throw new AbsentScriptOp(711);
   }

   // Script op 217's component part: its code is not in this part of the program (AbsentScriptOp).
   static void execute(Widget widget, WidgetList list, ScriptState state, short guard) {
      throw new AbsentScriptOp(217);
   }

   // Script op 551's component part: its code is not in this part of the program (AbsentScriptOp).
   static void runBranch(Widget widget, WidgetList list, ScriptState state, short guard) {
      throw new AbsentScriptOp(551);
   }

   // Script op 646's component part: its code is not in this part of the program (AbsentScriptOp).
   static void dispatch(ScriptState state, ScriptFrame frame, int guard) {
      throw new AbsentScriptOp(646);
   }
}
