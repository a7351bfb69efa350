package unnamed;

/**
 * The program's clock: milliseconds that never run backwards. When the system clock is set back,
 * the step is added to an offset, so that differences between two readings stay positive.
 */
public class Clock {
   static long lastTime;
   static long offset;

   public static synchronized long now(int guard) {
      long time = System.currentTimeMillis();
      if (time < lastTime) {
         offset += lastTime - time;
      }

      lastTime = time;
      return time + offset;
   }

   /**
    * Whether two player names are one: MiscUtil.matchesKeyOrName (each name with its sanitized
    * form), under the names the ignore and player lists call it by.
    */
   static boolean sameName(String name, String nameAlt, String other, String otherAlt, int guard) {
      return MiscUtil.matchesKeyOrName(name, nameAlt, other, otherAlt);
   }

   static boolean namesMatch(String name, String nameAlt, String other, String otherAlt, int guard) {
      return MiscUtil.matchesKeyOrName(name, nameAlt, other, otherAlt);
   }

   /**
    * ItemHandler.ignoreTick, the step that does nothing with its tick, under the names the entity
    * updates, the world map's loading and the target check call it by.
    */
   static void tick(int guard) {
      ItemHandler.ignoreTick(guard);
   }

   static void update(int guard) {
      ItemHandler.ignoreTick(guard);
   }

   // Script op 653: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp653(ScriptState state, int guard) {
      throw new AbsentScriptOp(653);
   }
}
