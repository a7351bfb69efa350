package unnamed;

/**
 * The source a streamed track is read from chunk by chunk (SoundChannel.load's archive, when the
 * track is not read up front): file id n is the controller's entry n, read when the channel asks
 * for it. Also holds script-op handlers the dispatcher names (and the shared bodies two of them
 * hand on to); their code is not in this part of the program.
 */
public class ReachRequest extends ArchiveStore {
   final MovementController controller;

   ReachRequest(MovementController controller) {
      super(null, false, 0);
      this.controller = controller;
   }

   @Override
   public byte[] getFile(int id, int check) {
      return this.controller.reader.readBytes(id, -1404426713);
   }

   // The body of script op 730 (ModelLoader.runSceneOp, the active component's form).
   static void execute(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(730);
   }

   // The body of script op 897 (ValueType.openComponent, the component by id).
   static void dispatch(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(897);
   }

   // Script op 149: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp149(ScriptState state, int guard) {
      throw new AbsentScriptOp(149);
   }

   // Script op 515: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp515(ScriptState state, byte guard) {
      throw new AbsentScriptOp(515);
   }
}
