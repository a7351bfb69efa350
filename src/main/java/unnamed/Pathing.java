package unnamed;

/**
 * The shared entries (a number and a name each) that ComponentDef falls back to when it carries
 * none of its own, by its entryIndex; they come with the component table (ObjectTable). Also holds
 * script-op handlers the dispatcher names.
 */
public class Pathing {
   static SettingsHolder[] entries;

   // Script op 553: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp553(ScriptState state, byte guard) {
      throw new AbsentScriptOp(553);
   }
}
