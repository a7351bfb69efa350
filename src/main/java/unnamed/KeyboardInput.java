package unnamed;

/**
 * One key typed on the canvas, as the client keeps the frame's key events in client.keyEvents:
 * the character it gave and the key's code.
 */
public class KeyboardInput {
   char keyChar;
   int keyCode;

   KeyboardInput(char keyChar, int keyCode) {
      this.keyChar = keyChar;
      this.keyCode = keyCode;
   }

   public char getKeyChar(int guard) {
      return this.keyChar;
   }
}
