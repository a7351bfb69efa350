package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Cursor {
   // ActionOption.dispatchActor, which draws the open menu with the toolkit once the interfaces
   // are drawn, under the names the two frame draws call it by.
   static void update(Actor2 toolkit, int guard) {
      ActionOption.dispatchActor(toolkit, guard);
   }

   static void apply(Actor2 toolkit, int guard) {
      ActionOption.dispatchActor(toolkit, guard);
   }

   // The script op's part that sets the cursor a component's menu entries show (Widget.cursor,
   // read as cursor * -432709895) to the value it pops.
   static void apply(Widget widget, WidgetList list, ScriptState state, int guard) {
      widget.cursor = state.intStack[(state.intStackSize -= -1158629699) * -117934955] * 1002636105;
   }

   // Script op 328: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp328(ScriptState state, int guard) {
      throw new AbsentScriptOp(328);
   }

   // Script op 342: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp342(ScriptState state, int guard) {
      throw new AbsentScriptOp(342);
   }

   // Called when an NPC's definition changes to one that isDynamic (ScriptValue) or has a colour
   // override (NpcSync, as WindowUpdater.update), with the NPC's plane and first path tile; what it
   // updates is not in the tree.
   static void update(int plane, int x, int z, int value, Object loc, Npc2 npc, Object player, byte guard) {
      throw new UnsupportedOperationException("the update for an NPC's changed definition is not in this part of the program");
   }
}
