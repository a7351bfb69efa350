/*
 * Holds a two-state setting (OFF 0, ON 1) in the inherited scaled state field. Its availability
 * depends on the global settings mode as tested by ActionSender.isModeOneThreeOrFive, not on its
 * own state. kindFor and limit give 1 when that test passes and 3 otherwise, and priority gives 1
 * or 3 the same way. refresh forces the toggle off when settings are loaded and the mode fails the
 * test, then resets any value outside 0..1 to the default 0.
 */
package unnamed;

public class ToggleSetting extends AbstractSetting {

  public static final int ON = 1;
  public static final int OFF = 0;

  @Override
  int getDefaultIndex(int value) {
    try {
      // 0 is OFF, so an invalid stored value falls back to off.
      return 0;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ail.o(").append(')').toString());
    }
  }

  public ToggleSetting(int mode, ClientConfig config) {
    super(mode, config);
  }

  @Override
  int capacity() {
    // count also returns 0.
    return 0;
  }

  public int getMode() {
    return 1262577587 * state;
  }

  public boolean isEnabled(int index) {
    try {
      // This depends only on the global settings mode, never on this toggle's state.
      if (!ActionSender.isModeOneThreeOrFive(GameClient.settings.getMode(812314811), 874989961)) {
        return false;
      }
      return true;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ail.k(").append(')').toString());
    }
  }

  @Override
  public int priority(int first, int second) {
    try {
      // When the mode test fails, the result is 3; when it passes, it is 1.
      if (!ActionSender.isModeOneThreeOrFive(GameClient.settings.getMode(-521196526), 899041299)) {
        if (second >= 1374859008) {
          throw new IllegalStateException();
        }
        return 3;
      }
      return 1;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ail.a(").append(')').toString());
    }
  }

  @Override
  void resetState(int min, int max) {
    try {
      // Only min is stored; max plays no part.
      state = min * -1314283653;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ail.x(").append(')').toString());
    }
  }

  public int getIndex(int index) {
    try {
      return 1262577587 * state;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ail.z(").append(')').toString());
    }
  }

  @Override
  void setValue(int value) {
    state = value * -1314283653;
  }

  @Override
  void setOffset(int offset) {
    state = offset * -1314283653;
  }

  @Override
  public int kindFor(int index) {
    return ActionSender.isModeOneThreeOrFive(GameClient.settings.getMode(297682295), 675058504) ? 1 : 3;
  }

  @Override
  public int limit(int index) {
    return ActionSender.isModeOneThreeOrFive(GameClient.settings.getMode(312233283), 1764552739) ? 1 : 3;
  }

  @Override
  int count() {
    return 0;
  }

  @Override
  void setCursor(int step) {
    state = step * -1314283653;
  }

  @Override
  void setLevel(int level) {
    state = level * -1314283653;
  }

  public void refresh(byte flag) {
    try {
      // The mode check runs before the range check, so a forced 0 then passes the range check
      // unchanged.
      if (GameClient.settings.isLoaded((byte) 3)) {
        if (flag == 1) {
          throw new IllegalStateException();
        }
        if (!ActionSender.isModeOneThreeOrFive(GameClient.settings.getMode(-896082119), 677370187)) {
          // Writing a raw 0 here is the same as scaling 0, so reads give OFF.
          state = 0;
        }
      }
      // Example: a stored value that reads back as 2 lies outside 0..1 and is replaced by the
      // scaled default 0.
      if (state * 1262577587 < 0 || state * 1262577587 > 1) {
        state = getDefaultIndex(1970123266) * -1314283653;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ail.g(").append(')').toString());
    }
  }

  public boolean isActive() {
    // Gives the same result as isEnabled, without the exception wrapper.
    return ActionSender.isModeOneThreeOrFive(GameClient.settings.getMode(-1432110105), 811806818) ? true : false;
  }

  public ToggleSetting(ClientConfig config) {
    super(config);
  }

}
