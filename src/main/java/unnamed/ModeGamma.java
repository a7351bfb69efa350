/*
 * Holds a two-valued setting, OFF_STATE 0 and ON_STATE 1, in the inherited state field, written as
 * the argument times -1314283653 and read back as 1262577587 times the field. The setters and
 * resetState store any value unchecked. Only refresh replaces an invalid state with
 * getDefaultIndex's 1, and only when given a negative channel. The other overrides answer 1 for
 * every input.
 */
package unnamed;

/**
 * Two-valued setting whose refresh is gated by the sign of channel rather than by a threshold.
 */
public class ModeGamma extends AbstractSetting {
    static int counter = 0;
    public static final int OFF_STATE = 0;
    public static final int ON_STATE = 1;

    /**
     * Takes no starting value, so the initial state is whatever AbstractSetting(config) sets.
     */
    public ModeGamma(ClientConfig config) {
        super(config);
    }

    public ModeGamma(int value, ClientConfig config) {
        super(value, config);
    }

    @Override
    void setValue(int i) {
        state = i * -1314283653;
    }

    @Override
    int count() {
        return 1;
    }

    @Override
    int priority(int value, int extra) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahe.a(" + ')');
        }
    }

    public void refresh(byte channel) {
        try {
            // State 1 is kept. For other states, a non-negative channel returns at once. A
            // negative channel keeps 0 and turns anything else into getDefaultIndex's 1.
            if (1 != state * 1262577587) {
                if (channel >= 0) {
                    return;
                }

                if (1262577587 * state != 0) {
                    if (channel >= 0) {
                        throw new IllegalStateException();
                    }

                    // Example: state 4 with channel -1 becomes 1; state 4 with channel 0 returned
                    // above and stays 4; state 0 with channel -1 stays 0.
                    state = -1314283653 * getDefaultIndex(-874961118);
                }
            }
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahe.g(" + ')');
        }
    }

    /**
     * getState, getPosition and getIndex return the same product.
     */
    public int getState(byte channel) {
        try {
            return state * 1262577587;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahe.k(" + ')');
        }
    }

    @Override
    int getDefaultIndex(int direction) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahe.o(" + ')');
        }
    }

    @Override
    void resetState(int value, int extra) {
        // Writes the same scaled form as the setters, so an invalid value stays until a refresh
        // with a negative channel.
        try {
            state = value * -1314283653;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahe.x(" + ')');
        }
    }

    @Override
    int kindFor(int value) {
        return 1;
    }

    @Override
    int limit(int value) {
        return 1;
    }

    public int getPosition() {
        return 1262577587 * state;
    }

    public int getIndex() {
        return state * 1262577587;
    }

    @Override
    void setOffset(int i) {
        state = i * -1314283653;
    }

    @Override
    void setLevel(int i) {
        state = i * -1314283653;
    }

    @Override
    int capacity() {
        return 1;
    }

    @Override
    void setCursor(int i) {
        state = i * -1314283653;
    }
}
