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

   /** The hook a write to the ACTION_USE key runs first (ParamWriteHook.beforeIntWrite), for a string write. */
   static void applyReach(ParamKey key, byte guard) {
      ParamWriteHook.beforeIntWrite(key, guard);
   }

   /**
    * Puts an item search's results in the order of their names: the ids the scripts read
    * (EnumCode.shortTable) are reordered with the names, which are built only for this.
    */
   static void showResults(String[] names, short[] ids, byte guard) {
      Integer[] order = new Integer[names.length];
      for (int i = 0; i < order.length; i++) {
         order[i] = i;
      }
      java.util.Arrays.sort(order, (a, b) -> names[a].compareTo(names[b]));
      String[] sortedNames = new String[names.length];
      short[] sortedIds = new short[names.length];
      for (int i = 0; i < order.length; i++) {
         sortedNames[i] = names[order[i]];
         sortedIds[i] = ids[order[i]];
      }
      System.arraycopy(sortedNames, 0, names, 0, names.length);
      System.arraycopy(sortedIds, 0, ids, 0, names.length);
   }
}
