/*
 * Decodes a definition from a ByteBuffer2 as a run of one-byte chunk ids, each followed by its own
 * data, ending at an id of 0. Id 2 sets version from readUShortSmart, and id 4 reads a count byte
 * and then fills parallel keys and values arrays pairwise; any other id consumes no data, so the
 * next byte is taken as the following id. The static handlers read an id, or an id and an alpha,
 * from a ScriptState's int stack and then push a definition name onto objectStack, write a 0/1
 * presence flag, invoke a widget or set an alpha level.
 */
package unnamed;

public class FieldReader extends Node implements ConfigDefinition {
  public int[] keys;

  public int version;

  public int[] values;

  public int count;

  /**
   * count and version start at 0, so a definition that never contains chunk 2 or 4 keeps them at
   * 0, and keys and values stay null.
   */
  FieldReader() {
    try {
      count = 0;
      version = 0;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zu.<init>(" + ')');
    }
  }

  // reads opcode-tagged chunks until the terminating 0
  void readAllChunks(ByteBuffer2 data, byte i) {
    try {
      for (;;) {
        // A buffer without the 0 terminator keeps being read as chunk ids past the end of the
        // definition.
        int chunkId = data.readUByte2((byte) 49);
        if (chunkId == 0) break;
        readChunkChecked(data, chunkId, (short) 3126);
      }
      if (i == -1) throw new IllegalStateException();
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zu.o(" + ')');
    }
  }

  /**
   * Same layout as readChunkChecked but without its exception wrapper: for id 4 the pairs are read
   * key first, then value, so bytes count, k1, v1, k2, v2 give keys {k1, k2} and values {v1, v2}.
   */
  void readChunk(ByteBuffer2 data, int i) {
    if (i == 2)
      version = data.readUShortSmart((byte) -117) * -1487187531;
    else if (i == 4) {
      count = data.readUByte2((byte) -34) * 566361519;
      // Both arrays are replaced, not extended, so a second id-4 chunk discards the pairs from the
      // first.
      keys = new int[count * 1362458959];
      values = new int[count * 1362458959];
      for (int index = 0; index < count * 1362458959; index++) {
        keys[index] = data.readUShortSmart((byte) -96);
        values[index] = data.readUShortSmart((byte) -47);
      }
    }
  }

  /**
   * readAllChunks passes check 3126, so neither check == 260 branch is taken on that path.
   */
  void readChunkChecked(ByteBuffer2 data, int i, short check) {
    try {
      if (i == 2) {
        if (check != 260)
          version = data.readUShortSmart((byte) -93) * -1487187531;
      } else if (i == 4) {
        if (check == 260) throw new IllegalStateException();
        count = data.readUByte2((byte) 24) * 566361519;
        keys = new int[count * 1362458959];
        values = new int[1362458959 * count];
        for (int index = 0; index < count * 1362458959; index++) {
          if (check == 260) break;
          keys[index] = data.readUShortSmart((byte) -34);
          values[index] = data.readUShortSmart((byte) -62);
        }
      }
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zu.a(" + ')');
    }
  }

  static final void pushDefinitionField
      (ScriptState scriptFrame, int i) {
    try {
      // The id looks up ClientConfig2.definitions and that definition's name goes to objectStack;
      // the int stack and object stack sizes change independently.
      int id = scriptFrame.intStack
                     [-117934955 * (scriptFrame.intStackSize -= -1158629699)];
      scriptFrame.objectStack[(scriptFrame.objectStackSize -= 1049632545)
                              * -611591393
                              - 1]
          = ClientConfig2.definitions.get(id, (byte) -22).name;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zu.ade(" + ')');
    }
  }

  static final void pushHasObject
      (ScriptState scriptFrame, int i) {
    try {
      int id = scriptFrame.intStack
                   [-117934955 * (scriptFrame.intStackSize -= -1158629699)];
      // With Camera.activeNodes null the value written is 0, the same as for an id that get(id)
      // does not find; 1 means a node was returned.
      if (null != Camera.activeNodes) {
        if (i >= -1870596501) return;
        Node node = Camera.activeNodes.get(id);
        scriptFrame.intStack
            [-117934955 * (scriptFrame.intStackSize -= 1158629699) - 1]
            = null != node ? 1 : 0;
      } else
        scriptFrame.intStack
            [(-117934955 * (scriptFrame.intStackSize -= 1158629699)) - 1]
            = 0;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zu.agl(" + ')');
    }
  }

  static final void invokeWidgetCall
      (ScriptState scriptFrame, int i) {
    try {
      // The full widgetId goes to DefinitionLookup.lookup while only its upper half indexes
      // renderTables; for widgetId 0x00050003 the group index is 5.
      int widgetId = scriptFrame.intStack
                     [-117934955 * (scriptFrame.intStackSize -= -1158629699)];
      // the high 16 bits of the id select the group
      EntryLinker.invokeWidget
          (DefinitionLookup.lookup(widgetId, (byte) 47),
           LruCache2.renderTables[widgetId >> 16], scriptFrame, 2112780145);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zu.ig(" + ')');
    }
  }

  static final void setAlphaLevel
      (ScriptState scriptFrame, int i) {
    try {
      // One intStackSize change covers both arguments: id is at the new base index and alpha in
      // the slot just above it.
      scriptFrame.intStackSize -= 1977707898;
      int id = scriptFrame.intStack[-117934955
                                      * scriptFrame.intStackSize];
      int alpha
          = scriptFrame.intStack[(1
                                  + -117934955 * scriptFrame.intStackSize)];
      // An id of -1 skips the clamp and the setAlpha call entirely.
      if (id != -1) {
        if (i <= -1442430390) throw new IllegalStateException();
        // clamp to 0..255
        if (alpha > 255) alpha = 255;
        else if (alpha < 0) {
          if (i <= -1442430390) return;
          alpha = 0;
        }
        // For example alpha 300 is sent as 255 and -5 as 0.
        AlphaSettings.setAlpha(id, alpha, false, -1521752394);
      }
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zu.ard(" + ')');
    }
  }
}
