/*
 * Moves values between a ScriptState's int, long and object stacks and the rest of the client.
 * popArgs turns a signature string into a boxed argument array. The push handlers place one
 * computed value on a stack, and dispatchOp hands a popped id to ScriptDispatcher. clampCounters
 * and resetDefaults change shared static state directly. Every stack access goes through the
 * frame's size fields, so each read or write also changes the recorded stack depth.
 */
package unnamed;

/**
 * Static handlers for script operations that work on the int, long and object stacks of a
 * ScriptState. Every handler rethrows a RuntimeException through MapRegionLoader.wrapException,
 * tagged with the method it came from.
 */
public class ScriptOps3 {
  // The text set for the current language when the world is reset.
  static String config;

  /**
   * Each _ALT constant below holds the same value as the unsuffixed constant with the same number;
   * for example, BIT_4 and BIT_4_ALT are both 16.
   */
  public static final int BIT_6 = 1 << 6;
  public static final int BIT_1 = 1 << 1;
  public static final int BIT_8 = 1 << 8;
  public static final int BIT_5 = 1 << 5;
  public static final int BIT_12 = 1 << 12;
  public static final int BIT_9 = 1 << 9;
  public static final int BIT_4 = 1 << 4;
  public static final int BIT_13 = 1 << 13;
  public static final int BIT_15 = 1 << 15;
  public static final int BIT_7 = 1 << 7;
  public static final int BIT_10 = 1 << 10;
  public static final int BIT_17 = 1 << 17;
  public static final int BIT_14 = 1 << 14;
  public static final int BIT_4_ALT = 1 << 4;
  public static final int BIT_2 = 1 << 2;
  public static final int BIT_21 = 1 << 21;
  public static final int BIT_20 = 1 << 20;
  public static final int BIT_16 = 1 << 16;
  public static final int BIT_18 = 1 << 18;
  public static final int BIT_19 = 1 << 19;
  public static final int BIT_17_ALT = 1 << 17;
  public static final int BIT_6_ALT = 1 << 6;
  public static final int BIT_3 = 1 << 3;
  public static final int BIT_10_ALT = 1 << 10;
  public static final int BIT_0 = 1 << 0;
  public static final int BIT_7_ALT = 1 << 7;
  public static final int BIT_1_ALT = 1 << 1;
  public static final int BIT_2_ALT = 1 << 2;
  public static final int BIT_8_ALT = 1 << 8;
  public static final int BIT_3_ALT = 1 << 3;
  public static final int BIT_15_ALT = 1 << 15;
  public static final int BIT_23 = 1 << 23;
  public static final int BIT_13_ALT = 1 << 13;
  public static final int BIT_11 = 1 << 11;
  public static final int BIT_12_ALT = 1 << 12;
  public static final int BIT_9_ALT = 1 << 9;
  public static final int BIT_16_ALT = 1 << 16;
  public static final int BIT_19_ALT = 1 << 19;
  public static final int BIT_0_ALT = 1 << 0;
  public static final int BIT_22 = 1 << 22;
  public static final int BIT_20_ALT = 1 << 20;
  public static final int BIT_21_ALT = 1 << 21;
  public static final int BIT_5_ALT = 1 << 5;
  public static final int BIT_18_ALT = 1 << 18;
  public static final int BIT_25 = 1 << 25;
  public static final int BIT_24 = 1 << 24;

  static String pendingArg;

  /**
   * Construction always fails: the Error thrown is not a RuntimeException, so the catch never runs
   * and the Error reaches the caller.
   */
  ScriptOps3() throws Throwable {

    try {
      throw new Error();
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.<init>(" + ')');
    }
  }

  /**
   * Builds a script call's argument array, with one slot per signature character plus slot 0 for
   * an int taken after all of them.
   */
  static final Object[] popArgs(String signature, ScriptState frame, int guard) {
    try {
      Object[] args = new Object[signature.length() + 1];

      // Arguments are popped in reverse order; 's' = string, '\u00a7' = long, anything else = int.
      for (int index = args.length - 1; index >= 1; --index) {
        // Walking from the last character to the first pairs each stack value with its position;
        // for example, signature "is" gives length 3: index 2 ('s') takes the top object, index 1
        // ('i') the top int, and args[0] the next int below it.
        if (signature.charAt(index - 1) == 's') {
          // A signature containing 's' needs guard -1162104649, otherwise IllegalStateException is
          // thrown after the higher slots were already popped.
          if (guard != -1162104649) {
            throw new IllegalStateException();
          }

          args[index] = frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393];
        } else if (signature.charAt(index - 1) == 167) {
          args[index] = new Long(frame.longStack[(frame.longStackSize -= -1775987429) * -2099462893]);
        } else {
          args[index] = new Integer(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955]);
        }
      }

      // The head int is popped whether or not it is used, so the stacks shrink the same either
      // way; a head of -1 yields null, and an empty signature gives a one-element array.
      int head = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
      if (-1 != head) {
        args[0] = new Integer(head);
      } else {
        args = null;
      }

      return args;
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.ko(" + ')');
    }
  }

  static final void pushSentinel(ScriptState frame, int guard) {
    try {
      // Stores the current EventChain.priority on the int stack without popping anything.
      frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = EventChain.priority;
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.xj(" + ')');
    }
  }

  static final void pushFloatValue(ScriptState frame, int guard) {
    try {
      // The popped int goes through Trig.decodeFloat into a FloatCell registered under
      // Hardware.floatCells' next id, and the script gets a value derived from the cell's handle
      // rather than the float.
      float value = Trig.decodeFloat(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955]);
      FloatCell cell = new FloatCell(Hardware.floatCells.nextId(-283633765), value);
      Hardware.floatCells.add(cell, (byte) 113);
      frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = cell.handle * -604438063;
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.akm(" + ')');
    }
  }

  static final void pushIsEnabled(ScriptState frame, int guard) {
    try {
      // Pushes 1 when setting 86 is set and 0 otherwise, consuming nothing.
      if (Settings.instance.isSet(86, -117934955)) {
        frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 1;
      } else {
        frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
      }
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.aeo(" + ')');
    }
  }

  static final void pushPackedBoolean(ScriptState frame, int guard) {
    int amount;
    try {
      boolean flag;
      // The top int is read first as the grouping flag (any nonzero value is true), then the int
      // below it as the amount; a stack ending 1234567, 1 formats 1234567 with grouping on.
      if (frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] != 0) {
        // With a nonzero flag, a guard at or below -733576187 throws before the amount is popped.
        if (guard <= -733576187) {
          throw new IllegalStateException();
        }

        flag = true;
      } else {
        flag = false;
      }

      boolean grouped = flag;
      amount = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
      frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = NumberFormatter.formatWithSeparators(amount, 0, grouped, client.language, (byte) -2);
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.abm(" + ')');
    }


  }

  static final void pushInputValue(ScriptState frame, int guard) {
    try {
      // Pushes a value derived from frame.context.freeCursor; nothing is popped.
      frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = frame.context.freeCursor * -308733097;
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.ze(" + ')');
    }
  }

  /**
   * Keeps the map view position within 0..its size, as Camera.clampCameraA does. Any clamp also
   * drops the pan target, Camera.targetX and targetY.
   */
  static void clampCounters(byte guard) {
    try {
      if (-479976985 * ViewOrigin.posX < 0) {
        // When posX is negative, a guard of 1 or more returns at once, skipping every later check.
        if (guard >= 1) {
          return;
        }

        ViewOrigin.posX = 0;
        Camera.targetX = -1162104649;
        Camera.targetY = -572839065;
      }

      // This runs after the lower check, so a position just reset to 0 is compared again against
      // Camera.viewWidth.
      if (-479976985 * ViewOrigin.posX > Camera.viewWidth) {
        ViewOrigin.posX = Camera.viewWidth * 899244503;
        Camera.targetX = -1162104649;
        Camera.targetY = -572839065;
      }

      if (781778029 * PollState.pollCount < 0) {
        // When pollCount is negative, a guard of 1 or more throws instead of clamping.
        if (guard >= 1) {
          throw new IllegalStateException();
        }

        PollState.pollCount = 0;
        Camera.targetX = -1162104649;
        Camera.targetY = -572839065;
      }

      if (PollState.pollCount * 781778029 > Camera.viewHeight) {
        PollState.pollCount = 345140581 * Camera.viewHeight;
        Camera.targetX = -1162104649;
        Camera.targetY = -572839065;
      }
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.bs(" + ')');
    }
  }

  static final void dispatchOp(ScriptState frame, byte guard) {
    try {
      // id >> 16 selects the table in LruCache2.renderTables (0x00030005 picks table 3), and
      // Bits.unpack(id, 24) supplies the first argument; a negative id gives a negative index,
      // which fails and is wrapped.
      int id = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
      ScriptDispatcher.run(Bits.unpack(id, (byte) 24), LruCache2.renderTables[id >> 16], frame, (byte) -52);
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.kv(" + ')');
    }
  }

  static void resetDefaults(int guard) {
    try {
      // Returns each global state holder to an idle or empty value and drops any pending name;
      // none of these assignments reads a value set by another.
      ClientState.gameState = Toolkit2.SHARED;
      CacheTaskRunner.scriptHandle = Flag.INACTIVE;
      Utf8Codec.loginMode = LoginMode.NONE;
      TileUpdateBuilder.registry = Phase.IDLE;
      ClientState.loginState = LoginState.NONE;
      MenuSlot.currentMode = ModeKind.NONE;
      ClientState.pendingName = null;
    } catch (RuntimeException e) {
      throw MapRegionLoader.wrapException(e, "kb.a(" + ')');
    }
  }
}
