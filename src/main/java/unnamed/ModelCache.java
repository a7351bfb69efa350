package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class ModelCache {
   /** The images RandomFile.isReady loads from the sprite archive (ModelDataLoader.loadArray). */
   static ModelData2[] models;
   /** The component last pressed; GameLoop redraws it (ArchiveLoader3.apply) after 15 ticks and clears it. */
   static Widget sharedBuffer;

   // Script op 271: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushConfigValue(ScriptState state, int guard) {
      throw new AbsentScriptOp(271);
   }

   // Script op 429: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushSpecialFlag(ScriptState state, int guard) {
      throw new AbsentScriptOp(429);
   }

   // Script op 930: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runScriptWidget(ScriptState state, int guard) {
      throw new AbsentScriptOp(930);
   }

   // The step script op 40 (LocationKey.opExecuteLayout) and of op 642 (IndexTable.runScript), reported as op 40 hands on to: its code is not in this part of the program
   // (AbsentScriptOp).
   static void setWidgetImage(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(40);
   }
}
