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

   /**
    * Draws the frame timing overlay into a script-target widget at (x, y) while it is on
    * (client.connectionError, the fps toggle): frames in the last second with the last frame's
    * time, and the memory in use in KB, red above 64 MB, upward from the widget's bottom right, as
    * the game view draws it.
    */
   static void drawClock(int x, int y, Widget widget, int guard) {
      int offsetX = x + widget.width * -719017229 - 5;
      int offsetY = y + widget.height * 908189925 - 8;
      OverlayFonts.overlay.drawString("Fps: " + ClientApplet.frameCount * -2111501311 + " (" + -1731973691 * ClientApplet.frameTime + " ms)", offsetX, offsetY, 16776960, -1, (byte) -22);
      offsetY -= 15;
      Runtime runtime = Runtime.getRuntime();
      int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
      OverlayFonts.overlay.drawString("Mem:" + mem + "k", offsetX, offsetY, mem > 65536 ? 16711680 : 16776960, -1, (byte) -115);
   }
}
