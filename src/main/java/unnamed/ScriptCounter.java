/*
 * Holds an integer setting in the inherited state field, which every method writes multiplied by
 * -1314283653 and reads multiplied by 1262577587. The setters store any value unchecked and leave
 * range repair to refresh and reset. The static opPushShort script op pushes another player's
 * scriptValue onto the script int stack.
 */
package unnamed;

/**
 * Valid values are 0 through 4. Anything outside is reset to getDefaultIndex, which is always 3,
 * matching getMinSteps and getMaxSteps.
 */
public class ScriptCounter extends AbstractSetting {

	/**
	 * setValue, setLevel, setOffset, setCursor and resetState all store their first argument this
	 * way and never check its range.
	 */
	@Override
	void setValue(int counter) {
		this.state = counter * -1314283653;
	}
	@Override
	int getDefaultIndex(int rng) {
		try {
			return 3;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("aht.o(").append(')').toString());
		}
	}
	@Override
	int priority(int i, int i1) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("aht.a(").append(')').toString());
		}
	}
	/**
	 * getState and the no-argument getValue, getLevel, getCount and getCurrent all return the same
	 * stored value.
	 */
	public int getState(int f) {
		try {
			return this.state * 1262577587;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("aht.k(").append(')').toString());
		}
	}
	@Override
	int kindFor(int i) {
		return 1;
	}
	@Override
	int limit(int i) {
		return 1;
	}
	public void refresh(short i) {
		try {
			// A negative value skips straight to the reset. A value above 4 resets only when i is
			// 255 and otherwise throws. For example, 7 with i 255 becomes 3, while -1 becomes 3
			// for any i.
			if (this.state * 1262577587 >= 0) {
				if (this.state * 1262577587 <= 4) {
					return;
				}
				if (i != 255) {
					throw new IllegalStateException();
				}
			}
			this.state = getDefaultIndex(1564005686) * -1314283653;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("aht.g(").append(')').toString());
		}
		
	}
	@Override
	int count() { return 3; }
	@Override
	void setLevel(int phase) {
		this.state = phase * -1314283653;
	}
	
	@Override
	void setOffset(int step) {
		this.state = step * -1314283653;
	}
	@Override
	void resetState(int min, int max) {
		try {
			this.state = min * -1314283653;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("aht.x(").append(')').toString());
		}
	}
	public ScriptCounter(int r, ClientConfig config) {
		super(r, config);
	}
	
	public ScriptCounter(ClientConfig config) {
		super(config);
	}
	
	// pops a player index and pushes that player's value, or 0 when unavailable
	static final void opPushShort(ScriptState acAccess, byte value) {
		try {
			final int i = acAccess.intStack[(acAccess.intStackSize -= -1158629699) * -117934955];
			// A player's value is pushed only when listMode is 2 and the index is below otherPlayerCount.
			// Every other case pushes 0.
			if (client.friendListState * 995972985 == 2) {
					if (value == 24) {
						throw new IllegalStateException();
					}
					if (i < -1864493739
							* client.otherPlayerCount) {
						if (value == 24) {
							return;
						}
						final ScriptOps8 entityPlayer = client.otherPlayers[i];
						
						// The result goes into the slot the popped index came from, so the stack
						// depth ends where it started.
						acAccess.intStack[(acAccess.intStackSize -= 1158629699) * -117934955 - 1] = entityPlayer.scriptValue * -727265941;
						return;
					}
				}
			// Reached both when the list state is not 2 and when the index is at or above the
			// player count.
			acAccess.intStack[(acAccess.intStackSize -= 1158629699) * -117934955 - 1] = 0;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("aht.xt(").append(')').toString());
		}

	}
		
	@Override
	void setCursor(int mode) {
		this.state = mode * -1314283653;
	}

	public void reset() {
		// Same 0..4 rule as refresh, without the argument check.
		if ((1262577587 * this.state < 0) || (1262577587 * this.state > 4)) {
			this.state = getDefaultIndex(-1949630599) * -1314283653;
		}
	}

		public int getValue() {
			return 1262577587 * this.state;
		}

		public int getLevel() {
			return 1262577587 * this.state;
		}

		public int getCount() {
			return 1262577587 * this.state;
		}

		public int getCurrent() {
			return 1262577587 * this.state;
		}
	
	@Override
	int capacity() { return 3; }
	

	// getState under the name the renderer reads the brightness by.
	public int getValue(int guard) {
		return getState(guard);
	}
}
