package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class MiniMapRenderer {
   /** The minimap's picture of the region around the player, drawn turned by the camera (SceneTile); null until built. */
   static Cell renderer;

   // Script op 376: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp376(ScriptState state, int guard) {
      throw new AbsentScriptOp(376);
   }

   // Script op 526: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp526(ScriptState state, int guard) {
      throw new AbsentScriptOp(526);
   }

   // Script op 845: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp845(ScriptState state, int guard) {
      throw new AbsentScriptOp(845);
   }
}
