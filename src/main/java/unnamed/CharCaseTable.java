/*
 * Holds a caseFold flag with an array of PathNode entries, and groups three static helpers that
 * act on a ScriptState's int stack or on a widget's item sprite. upperCaseTop and
 * copyCharFromTable read an int from intStack and write a derived int back into it, changing
 * intStackSize before each access. spawnFloorItem asks ItemRegistry.loader for a sprite and, when
 * lookupSprite returns null and isDragStart is 64, queues a SpriteRequest and refreshes the
 * widget. Each method hands any RuntimeException to ErrorWrapper.wrapException with a tag string
 * and throws what it returns.
 */
package unnamed;

public class CharCaseTable {
  final boolean caseFold;

  final PathNode[] entries;

  /**
   * Both arguments are stored as given, so the caller's array reference is shared rather than
   * copied.
   */
  CharCaseTable(boolean caseFold, PathNode[] entries) {
    try {
      this.caseFold = caseFold;
      this.entries = entries;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zt.<init>(" + ')');
    }
  }

  static final void upperCaseTop
      (ScriptState scriptFrame, int i) {
    try {
      // The char code is read after the first intStackSize change, and the result goes to the slot
      // one below the index given by the second change.
      int ch = scriptFrame.intStack
                     [-117934955 * (scriptFrame.intStackSize -= -1158629699)];
      // The cast to char keeps only the low 16 bits, and Character.toUpperCase on a single char
      // can only return a single char, so a letter whose upper case needs two chars keeps a
      // one-char mapping.
      scriptFrame.intStack[-117934955 * (scriptFrame.intStackSize -=
                                             1158629699) - 1]
          = Character.toUpperCase((char) ch);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zt.abj(" + ')');
    }
  }

  static void spawnFloorItem(Actor2 watchTarget, Widget widget,
                    byte isDragStart) {
    try {
      // submit is true exactly when lookupSprite finds nothing for this item id, amount, outline,
      // shadow colour and amount mode; the player's appearance is passed only when showAmount is
      // set.
      boolean submit = ItemRegistry.loader.lookupSprite
                           (watchTarget, -258905001 * widget.itemId,
                            widget.itemAmount * 1128234347, 1782534903 * widget.outlineType,
                            -16777216 | widget.shadowColor * 433803381,
                            -37463993 * widget.amountMode, widget.showAmount ? ViewportState.localPlayer.appearance : null,
                            1274121671)
                           == null;
      if (submit && isDragStart != 64) return;
      int needsRequest = submit ? 1 : 0;
      if (needsRequest != 0) {
        if (isDragStart != 64) return;
        // not cached yet: queue a request for it and refresh the widget
        WidgetHandler.requestQueue.enqueue(new SpriteRequest(-258905001 * widget.itemId,
                                  widget.itemAmount * 1128234347,
                                  1782534903 * widget.outlineType,
                                  -16777216 | widget.shadowColor * 433803381,
                                  -37463993 * widget.amountMode, widget.showAmount),
                          -2106480047);
        ArchiveLoader3.refreshWidget(widget, 1481191054);
      }
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zt.o(" + ')');
    }
  }

  static final void copyCharFromTable
      (ScriptState scriptFrame, byte isDragStart) {
    try {
      // The value read is used as an index into the current script's intValues, so it must lie
      // inside that array or the out-of-bounds exception is wrapped and rethrown.
      int i = scriptFrame.intStack
                  [-117934955 * (scriptFrame.intStackSize -= -1158629699)];
      scriptFrame.intStack[(-117934955
                            * (scriptFrame.intStackSize -= 1158629699))
                           - 1]
          = scriptFrame.script.intValues[i];
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zt.zo(" + ')');
    }
  }
}
