package unnamed;

/**
 * The mouse as the game reads it: buttons and position as of the last poll, and the queue of
 * button and wheel events gathered since. ComponentMouseInput fills it from an AWT component.
 * The methods without a trailing guard repeat the guarded ones: the Held, Pressed and
 * isPrimaryButtonDown checks are the button checks, pollState, publish and flushEvents are poll,
 * the Polled, Snapshot, Cursor and Pointer coordinates are getMouseX and getMouseY, getNextEvent
 * is nextEvent, and dispose and release are close.
 */
public abstract class AbstractInputHandler {

   // WidgetFinder.getWidget, the component by packed id and child slot (-1 for the component
   // itself), under the names the sprite loader takes the hovered component by and the open menu
   // finds its target component by.
   static Widget create(int id, int slot, int guard) {
      return WidgetFinder.getWidget(id, slot, guard);
   }

   static Widget findWidget(int id, int slot, int guard) {
      return WidgetFinder.getWidget(id, slot, guard);
   }


   public abstract boolean isLeftButtonDown(byte guard);

   public abstract boolean isMiddleButtonDown(int guard);

   public abstract boolean isRightButtonDown(byte guard);

   public abstract int getMouseX(int guard);

   public abstract int getMouseY(int guard);

   // Moves the events gathered since the last poll to the queue nextEvent reads, and latches the
   // buttons and position.
   public abstract void poll(int guard);

   public abstract JagColor nextEvent(int guard);

   // Stops listening to the component.
   public abstract void close(byte guard);

   public abstract boolean isLeftButtonHeld();

   public abstract boolean isLeftButtonPressed();

   public abstract boolean isPrimaryButtonDown();

   public abstract boolean isMiddleButtonHeld();

   public abstract boolean isMiddleButtonPressed();

   public abstract boolean isRightButtonHeld();

   public abstract boolean isRightButtonPressed();

   public abstract int getPolledX();

   public abstract int getSnapshotX();

   public abstract int getCursorX();

   public abstract int getPointerX();

   public abstract int getPolledY();

   public abstract int getSnapshotY();

   public abstract int getCursorY();

   public abstract void pollState();

   public abstract void publish();

   public abstract void flushEvents();

   public abstract JagColor getNextEvent();

   public abstract void dispose();

   public abstract void release();

   // The names the drag and script code read the position and the buttons under: the primary
   // button is the left, the secondary the right and the tertiary the middle.
   public int getWidth(int guard) {
      return this.getMouseX(guard);
   }

   public int getHeight(int guard) {
      return this.getMouseY(guard);
   }

   public boolean isPrimaryEnabled(byte guard) {
      return this.isLeftButtonDown(guard);
   }

   public boolean isSecondaryEnabled(int guard) {
      return this.isRightButtonDown((byte) 0);
   }

   public boolean isTertiaryEnabled(byte guard) {
      return this.isMiddleButtonDown(guard);
   }

   // Script op 47: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp47(ScriptState state, int guard) {
      throw new AbsentScriptOp(47);
   }

   // Script op 105: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp105(ScriptState state, int guard) {
      throw new AbsentScriptOp(105);
   }

   // Script op 690: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp690(ScriptState state, int guard) {
      throw new AbsentScriptOp(690);
   }
}
