package unnamed;

/**
 * One key typed on the canvas, as the client keeps the frame's key events in client.keyEvents:
 * the character it gave.
 */
public class KeyboardInput {
   char keyChar;

   public char getKeyChar(int guard) {
      return this.keyChar;
   }
}
