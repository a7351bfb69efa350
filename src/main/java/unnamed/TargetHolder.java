package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class TargetHolder {
   /**
    * The component the world map is shown in while it is open; the map's reset and each tick drop
    * it before the interfaces are run again, and the map's zoom, pan and hints follow only while
    * one is set.
    */
   static Widget target;

   // Script op 863: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp863(ScriptState state, int guard) {
      throw new AbsentScriptOp(863);
   }
}
