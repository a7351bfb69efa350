package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Constants2 {
   // The game view's camera controller (CameraManager.camera, Hardware's freeCamera) under the
   // name the scene places the view through while a cutscene runs.
   static final CameraController2 cutsceneCamera = CameraManager.camera;

   /** The camera lock a camera update's flags bit 0 names: 0 PRIMARY, 1 SECONDARY. */
   static StateFlag find(int bit, int guard) {
      return bit == 0 ? StateFlag.PRIMARY : StateFlag.SECONDARY;
   }

   /** A fresh packet for IndexMatcher.createBuffer to fill in; nothing gives packets back. */
   static Packet obtain(int guard) {
      return new Packet();
   }

   // Script op 230: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp230(ScriptState state, int guard) {
      throw new AbsentScriptOp(230);
   }

   // Script op 396: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp396(ScriptState state, int guard) {
      throw new AbsentScriptOp(396);
   }

   /** Where a drag of the widget drops: on a slot (DropType.SLOT) for a slot of a widget, else null. */
   static DropType findDropTarget(Widget widget, int guard) {
      return widget.childIndex * -870117321 != -1 ? DropType.SLOT : null;
   }
}
