package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Hud {
   // The other-level model, loaded and cleared with the compass model (CacheConfig).
   static Cell otherLevelModel;
   // The image drawn past a locked entry's text (ColorChannelSource); no loading stage in this part
   // of the program loads it.
   static Cell overlay;
   // The id of the selected target kind while a menu is open, -1 for none (SceneHelper): read as
   // selectedTargetId * 1879301139.
   static int selectedTargetId = -1351503387;
   // Script op 44: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp44(ScriptState state, int guard) {
      throw new AbsentScriptOp(44);
   }
}
