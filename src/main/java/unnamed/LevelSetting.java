/*
 * Holds a five-level setting (LOWEST 0 to HIGHEST 4) in the inherited state field, which is stored
 * scaled. Every setter writes its argument scaled, and every getter returns the unscaled value.
 * refresh and normalizeMode check the unscaled value and replace anything outside 0..4 with the
 * default from getDefaultIndex. That default, like capacity and count, is 4 when the system info
 * level is above 1 and 2 otherwise. The two static helpers serve script frames: dispatch runs a
 * script with an object attached, and handleCommand pops an action slot and its text.
 */
package unnamed;

public class LevelSetting extends AbstractSetting {

  /**
   * These constants span 0 to 4, the same range refresh and normalizeMode accept.
   */
  public static final int LOW = 1;
  public static final int HIGH = 3;
  public static final int MEDIUM = 2;
  public static final int HIGHEST = 4;
  public static final int LOWEST = 0;

  @Override
  void setValue(int value) {
    // state is kept scaled. Every write multiplies by -1314283653 and every read multiplies
    // by 1262577587, so any new accessor must use the same pair.
    state = -1314283653 * value;
  }

  public LevelSetting(int mode, ClientConfig config) {
    super(mode, config);
  }

  public void refresh(int value) {
    try {
      // The unscaled value is compared here; when it is out of range, the default is scaled with
      // the write multiplier so later reads decode it correctly.
      if (state * 1262577587 < 0 || state * 1262577587 > 4) {
        state = getDefaultIndex(1557863162) * -1314283653;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aik.g(").append(')').toString());
    }
  }

  @Override
  int capacity() {
    // A system info level above 1 gives 4 and anything else gives 2; count and getDefaultIndex use
    // the same test.
    return GameClient.getSystemInfo(188280455).getLevel((byte) -64) > 1 ? 4 : 2;
  }

  public int getMode() {
    return 1262577587 * state;
  }

  @Override
  void resetState(int min, int max) {
    try {
      // Only min is stored; max plays no part.
      state = -1314283653 * min;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aik.x(").append(')').toString());
    }
  }

  public void normalizeMode() {
    if (state * 1262577587 < 0 || state * 1262577587 > 4) {
      state = getDefaultIndex(320128106) * -1314283653;
    }
  }

  public LevelSetting(ClientConfig config) {
    super(config);
  }

  @Override
  int count() {
    return GameClient.getSystemInfo(324051523).getLevel((byte) -40) > 1 ? 4 : 2;
  }

  /**
   * Returns 1 whatever the index; limit and priority do the same.
   */
  @Override
  int kindFor(int index) {
    return 1;
  }

  @Override
  int limit(int index) {
    return 1;
  }

  @Override
  int priority(int first, int second) {
    try {
      return 1;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aik.a(").append(')').toString());
    }
  }

  @Override
  void setCursor(int step) {
    state = -1314283653 * step;
  }

  @Override
  void setLevel(int level) {
    state = -1314283653 * level;
  }

  @Override
  void setOffset(int offset) {
    state = -1314283653 * offset;
  }

  public int getModeValue(int index) {
    try {
      return 1262577587 * state;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aik.k(").append(')').toString());
    }
  }

  public int getCurrent() {
    return 1262577587 * state;
  }

  @Override
  int getDefaultIndex(int limit) {
    try {
      if (GameClient.getSystemInfo(-150638702).getLevel((byte) -30) > 1) {
        if (limit == 23950723) {
          throw new IllegalStateException();
        }
        return 4;
      }
      return 2;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aik.o(").append(')').toString());
    }
  }

  public static void dispatch(ClientMode mode, int x, int y, AnimatedObject task, int extra) {
    try {
      ScriptState frame = ItemRecord.pushFrame(1738837692);
      // The task is attached to the frame only for the duration of the execute call and is cleared
      // afterwards, so the frame does not keep the object.
      frame.activeObject = task;
      ScriptRunner.execute(mode, x, y, frame, (byte) 31);
      frame.activeObject = null;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aik.w(").append(')').toString());
    }
  }

  // Pops a 1-based action slot and its text; slots outside 1..10 only drop the text.
  static final void handleCommand(Widget widget, WidgetList children, ScriptState frame, int arg) {
    try {
      // The int popped is 1-based: 1 selects slot 0 and 10 selects slot 9, so 0 or 11 fall into
      // the else branch.
      int index = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] - 1;
      if (index >= 0 && index <= 9) {
        widget.setAction(index, (String) frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393], (byte) -38);
      } else {
        // The text is still popped so the object stack stays in step with the int stack.
        frame.objectStackSize -= -1049632545;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aik.ii(").append(')').toString());
    }
  }

}
