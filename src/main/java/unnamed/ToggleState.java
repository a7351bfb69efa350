/*
 * Keeps a numbered state in the inherited field, written as the argument times -1314283653 and
 * read back as 1262577587 times the field. Beside it sit an enabled flag and a pending flag, which
 * both constructors set to true and false. Repairs by refresh or clampState take their value from
 * getDefaultIndex, which marks pending on the way. It answers 3 when
 * ArchiveDecoder.get(...).isLoaded reports true and 1 otherwise. priority, kindFor and limit
 * answer 3 only for value 3 when Bits.nativeLoader does not report the named library loaded, and 2
 * otherwise.
 */
package unnamed;

/**
 * Valid states are 0 to 5, excluding 2. Every boolean setter writes the same enabled flag.
 * getDefaultIndex, count and capacity set pending, and every state setter clears it.
 */
public class ToggleState extends AbstractSetting {
    boolean enabled;
    public boolean pending;

    public int getState() {
        return 1262577587 * state;
    }

    public ToggleState(int value, ClientConfig config) {
        super(value, config);
        this.enabled = true;
        this.pending = false;
    }

    public void refresh(byte channel) {
        try {
            // For states 0 to 5 the caller must pass channel 8 or the call throws; a state outside
            // that range is replaced without looking at channel.
            if (1262577587 * state >= 0 && 1262577587 * state <= 5) {
                if (channel != 8) {
                    throw new IllegalStateException();
                }

                // States 0, 1, 3, 4 and 5 are kept. State 2, and anything outside 0..5, is
                // replaced by getDefaultIndex.
                if (1262577587 * state != 2) {
                    return;
                }

                if (channel != 8) {
                    throw new IllegalStateException();
                }
            }

            // getDefaultIndex also sets pending, so a repair leaves pending true until the next
            // state setter runs. Both of its answers, 3 and 1, are kept by a later refresh.
            state = getDefaultIndex(-997727964) * -1314283653;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.g(" + ')');
        }
    }

    @Override
    void setValue(int i) {
        // Clears pending even when i is itself invalid; the same holds for resetState, setOffset,
        // setCursor and setLevel.
        this.pending = false;
        state = i * -1314283653;
    }

    public boolean isReady(int value) {
        try {
            return true;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.k(" + ')');
        }
    }

    @Override
    public int priority(int value, int extra) {
        try {
            // With value 3, extra must be below 1374859008 or the call throws. Example:
            // priority(3, 0) gives 3 when the library is not loaded and 2 when it is; priority(1,
            // 0) gives 2.
            if (value == 3) {
                if (extra >= 1374859008) {
                    throw new IllegalStateException();
                }

                if (!Bits.nativeLoader.isLoaded("jagdx", -1748004105)) {
                    if (extra >= 1374859008) {
                        throw new IllegalStateException();
                    }

                    return 3;
                }
            }

            return 2;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.a(" + ')');
        }
    }

    @Override
    void resetState(int value, int extra) {
        try {
            this.pending = false;
            this.state = -1314283653 * value;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.x(" + ')');
        }
    }

    @Override
    int getDefaultIndex(int direction) {
        try {
            // pending is set before the archive check, so it stays true even if the call throws.
            // When the archive reports loaded, direction 23950723 throws and any other direction
            // gives 3; otherwise the answer is 1.
            this.pending = true;
            if (ArchiveDecoder.get(-1106662942).isLoaded(533605504)) {
                if (direction == 23950723) {
                    throw new IllegalStateException();
                }

                return 3;
            } else {
                return 1;
            }
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.o(" + ')');
        }
    }

    /**
     * Starts with enabled true and pending false, as the other constructor does.
     */
    public ToggleState(ClientConfig config) {
        super(config);
        this.enabled = true;
        this.pending = false;
    }

    public void setEnabledChecked(boolean enabled, byte channel) {
        try {
            this.enabled = enabled;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.n(" + ')');
        }
    }

    @Override
    int count() {
        this.pending = true;
        // Same archive test and pending mark as getDefaultIndex, without the direction check;
        // capacity below is identical.
        return ArchiveDecoder.get(-725009895).isLoaded(1414646089) ? 3 : 1;
    }

    @Override
    int capacity() {
        this.pending = true;
        return ArchiveDecoder.get(-519953074).isLoaded(2099275011) ? 3 : 1;
    }

    @Override
    public int kindFor(int value) {
        // Same answer as limit, and as priority once its extra check passes: 3 only for value 3
        // with the library not loaded, else 2.
        return value != 3 || Bits.nativeLoader.isLoaded("jagdx", -302601616) ? 2 : 3;
    }

    boolean isActive(byte channel) {
        try {
            return this.enabled;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.e(" + ')');
        }
    }

    @Override
    void setOffset(int i) {
        this.pending = false;
        state = i * -1314283653;
    }

    boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int limit(int value) {
        return value != 3 || Bits.nativeLoader.isLoaded("jagdx", -1593115893) ? 2 : 3;
    }

    @Override
    void setCursor(int i) {
        this.pending = false;
        state = i * -1314283653;
    }

    public boolean isAvailable() {
        return true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    void setLevel(int i) {
        this.pending = false;
        state = i * -1314283653;
    }

    public void setFlagged(boolean flagged) {
        this.enabled = flagged;
    }

    public int getSize() {
        return state * 1262577587;
    }

    public int getIndex() {
        return state * 1262577587;
    }

    boolean isFlagged() {
        return this.enabled;
    }

    public void setLocked(boolean locked) {
        this.enabled = locked;
    }

    public void setActive(boolean active) {
        this.enabled = active;
    }

    public void setOpen(boolean opened) {
        this.enabled = opened;
    }

    public int getPosition(int value) {
        try {
            return 1262577587 * this.state;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahh.z(" + ')');
        }
    }

    /**
     * Same repair as refresh, without the channel check: state 2 and values outside 0..5 are
     * replaced.
     */
    public void clampState() {
        // Leaves pending untouched for a valid state and sets it through getDefaultIndex when it
        // repairs one; example: state 2 becomes 3 or 1 depending on the archive.
        if (1262577587 * state < 0 || 1262577587 * state > 5 || 1262577587 * state == 2) {
            state = getDefaultIndex(748430496) * -1314283653;
        }
    }

    public void setMuted(boolean muted) {
        this.enabled = muted;
    }

    // getPosition under the name the presets read the toolkit by.
    public int getValue(int guard) {
        return getPosition(guard);
    }

    // getPosition under the name the render benchmark reads the toolkit by.
    public int getLoginState(int guard) {
        return getPosition(guard);
    }

    // isActive under the name the script op that pushes the flag reads it by.
    public boolean isEnabled(byte channel) {
        return isActive(channel);
    }
}
