package unnamed;

/**
 * The steps of the scripted sequence, read in order from its header (ArchiveLoader2, ParamTable)
 * and run by tick once their assets are ready.
 */
public class ScriptTable {
   static BaseEffect[] effects;
   // Read as loopCycle * -253593853, written as value * -1757467733: the group value an effect
   // reference carries (AnimationFrame.readEffectRef), which SceneRenderer hands to the frame
   // effect's draw shifted left by 3.
   static int loopCycle;

   // Script op 742: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp742(ScriptState state, byte guard) {
      throw new AbsentScriptOp(742);
   }
}
