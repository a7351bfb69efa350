package unnamed;

/**
 * One key pressed on the canvas: the game's code of the key, the character it gave
 * (KeyEvent.CHAR_UNDEFINED for none) and when, in milliseconds of Clock.now. The client keeps the
 * tick's presses in client.activeList and those that gave a character in client.keyEvents.
 */
public class KeyboardInput implements SpriteDef {
   int code;
   char keyChar;
   long time;

   KeyboardInput(int code, char keyChar, long time) {
      this.code = code;
      this.keyChar = keyChar;
      this.time = time;
   }

   public char getKeyChar(int guard) {
      return this.keyChar;
   }

   public long getTime(int guard) {
      return this.time;
   }

   public int getCode(byte guard) {
      return this.code;
   }
}
