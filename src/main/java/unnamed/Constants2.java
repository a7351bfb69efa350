package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Constants2 {
   // RuntimeState.NAME_FILTER, the name format a friend's or an ignored player's name is
   // sanitized by, under the name the friend list removal gives it.
   static final ActionKind NAME_FILTER = RuntimeState.NAME_FILTER;

   /** The camera lock a camera update's flags bit 0 names: 0 PRIMARY, 1 SECONDARY. */
   static StateFlag find(int bit, int guard) {
      return bit == 0 ? StateFlag.PRIMARY : StateFlag.SECONDARY;
   }

   /** A fresh packet for IndexMatcher.createBuffer to fill in; nothing gives packets back. */
   static Packet obtain(int guard) {
      return new Packet();
   }

   // ChatMessages.add, the event a script op posts (its kind, the packed component, a value and a
   // text), under the names the script ops for kinds 5 and 9 call it by.
   static void runEvent(int kind, int id, int value, String text, byte guard) {
      ChatMessages.add(kind, id, value, text, guard);
   }

   static void postEvent(int kind, int id, int value, String text, byte guard) {
      ChatMessages.add(kind, id, value, text, guard);
   }
   // Script op 230: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp230(ScriptState state, int guard) {
      throw new AbsentScriptOp(230);
   }

   // Script op 396: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp396(ScriptState state, int guard) {
      throw new AbsentScriptOp(396);
   }
}
