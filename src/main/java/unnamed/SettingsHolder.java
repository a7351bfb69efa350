package unnamed;

/**
 * flashTimer counts the flashes of the highlight left to show, 3 at the start; each lasts the
 * ticks of RuntimeSettings.pulseCounter. Kept scaled: read as flashTimer * -337755699, stepped by
 * 2019595013 for one flash.
 */
public class SettingsHolder {
   static int flashTimer;

   // A shared entry of Pathing.entries, which ComponentDef falls back to when it carries no number
   // and name of its own: its number (read as numericValue * -152502101) and its name.
   int numericValue;
   String stringValue;

   // Script op 658: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp658(ScriptState state, int guard) {
      throw new AbsentScriptOp(658);
   }
}
