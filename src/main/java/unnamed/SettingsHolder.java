package unnamed;

/**
 * flashTimer counts the flashes of the highlight left to show, 3 at the start; each lasts the
 * ticks of RuntimeSettings.pulseCounter. Kept scaled: read as flashTimer * -337755699, stepped by
 * 2019595013 for one flash.
 */
public class SettingsHolder {
   static int flashTimer;

   // Script op 658: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp658(ScriptState state, int guard) {
      throw new AbsentScriptOp(658);
   }
}
