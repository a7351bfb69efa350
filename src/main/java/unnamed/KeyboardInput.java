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

   /**
    * Whether the client state is one of 0, 1, 11, 13, 15 and 16 (PropertyTable.isSpecialOpcode);
    * testGameState is the same test. With MouseInput.isMouseInput and state 7 it makes the states
    * whose scene has no player: the region's centre stands in for the player's tile.
    */
   static boolean isKeyInput(int state, int guard) {
      return PropertyTable.isSpecialOpcode(state, 0);
   }

   static boolean testGameState(int state, int guard) {
      return PropertyTable.isSpecialOpcode(state, 0);
   }

   // Script op 345: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp345(ScriptState state, int guard) {
      throw new AbsentScriptOp(345);
   }

   // Script op 1005: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1005(ScriptState state, int guard) {
      throw new AbsentScriptOp(1005);
   }

   // Script op 1057: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1057(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1057);
   }
}
