package unnamed;

/**
 * The shared entries (a number and a name each) that ComponentDef falls back to when it carries
 * none of its own, by its entryIndex; they come with the component table (ObjectTable). Also holds
 * script-op handlers the dispatcher names.
 */
public class Pathing {
   static SettingsHolder[] entries;

   // The frame's step after the dirty flags are copied while a root interface is pending: no file
   // shows its work, so it does nothing here.
   static void reset(int guard) {
   }

   // Script op 553: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp553(ScriptState state, byte guard) {
      throw new AbsentScriptOp(553);
   }
}
