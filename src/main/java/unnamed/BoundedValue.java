/*
 * Holds one int amount tied to an XpTable and derives a limit from it: the setters clamp the
 * amount, then updateLimits asks the table for a limit by one of two routes picked by the scaled
 * flag. The getters read value, limit and delay back by multiplying the stored fields by fixed
 * constants. The ValueMode-aware getters cap results against the table when it reports both
 * isMembersFlag and hasXpValue. Two static script-stack handlers and a client reset routine share
 * only the exception wrapping used throughout.
 */
package unnamed;

public class BoundedValue {
	/**
	 * Picks the upper bound used by both setters (200000000 when false, 2000000000 when true) and
	 * the XpTable route in updateLimits. It is final, so it is fixed per instance.
	 */
	final boolean scaled;
	static final int LIMIT = 2000000000;
	final XpTable source;
	/**
	 * Stored in multiplied form, and every read multiplies it by 2046672269 first. Compare only
	 * that product, never the raw field.
	 */
	int value = 0;
	int limit = -1423637935;
	int delay = -934973937;
	static int counter;
	public static int offset;

	public int getValue() {
		return 2046672269 * value;
	}

	public int getCurrent(int padding) {
		try {
			return value * 2046672269;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.o(").append(')').toString());
		}
	}

	public int getLimitRaw() {
		return limit * 1631815345;
	}

	/**
	 * A negative product with extra at or below 437333862 returns at once, unlike setValueClamped.
	 * That leaves value holding the negative product and limit unchanged.
	 */
	public void setValue(int raw, int extra) {
		try {
			value = 1134218565 * raw;
			if (value * 2046672269 < 0) {
				if (extra <= 437333862)
					return;
				value = 0;
			} else if (scaled && 2046672269 * value > 2000000000)
				value = 284484608;
			else if (!scaled && value * 2046672269 > 200000000)
				value = -1260041728;

			// Recomputing here keeps limit in step with each accepted amount.
			updateLimits((byte) -69);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.t(").append(')').toString());
		}
	}

	public int getLimitAt(int padding) {
		try {
			return limit * 1631815345;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.x(").append(')').toString());
		}
	}

	/**
	 * For ALTERNATE-mode reads, and only when the source is restricted with its cap active, the
	 * limit is capped at getLimitCap. Otherwise the raw limit is returned.
	 */
	public int getLimitFor(ValueMode varType, byte padding) {
		try {
			if (varType == ValueMode.ALTERNATE && source.isMembersFlag((short) -18384)) {
				// Once the mode and flag checks pass, a padding of zero or less throws
				// IllegalStateException before any cap is applied.
				if (padding <= 0)
					throw new IllegalStateException();
				if (source.hasXpValue(-1391559517)) {
					if (padding <= 0)
						throw new IllegalStateException();
					int cap = source.getBaseXp((short) 328);
					if (1631815345 * limit > cap)
						return cap;
				}
			}
			return limit * 1631815345;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.p(").append(')').toString());
		}
	}

	public int getDelayAt(int padding) {
		try {
			return -1540505361 * delay;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.s(").append(')').toString());
		}
	}

	/**
	 * Caps the amount as getValueLimited and getValueCapped do, but every branch taken throws
	 * IllegalStateException unless padding is -859115018. Modes other than ALTERNATE skip all
	 * checks.
	 */
	public int getValueFor(ValueMode varType, int padding) {
		try {
			if (varType == ValueMode.ALTERNATE) {
				if (padding != -859115018)
					throw new IllegalStateException();
				if (source.isMembersFlag((short) -31407)) {
					if (padding != -859115018)
						throw new IllegalStateException();
					if (source.hasXpValue(-1391559517)) {
						if (padding != -859115018)
							throw new IllegalStateException();
						int cap = source.getXp(130006111);
						if (!scaled) {
							if (padding != -859115018)
								throw new IllegalStateException();
							// Unscaled amounts are capped at a tenth of the table's xp, by integer
							// division, so an xp of 1234 gives a cap of 123.
							cap /= 10;
						}
						if (value * 2046672269 > cap)
							return cap;
					}
				}
			}
			return value * 2046672269;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.a(").append(')').toString());
		}
	}

	/**
	 * Feeds the current amount to levelFromSpan for scaled instances and to levelForXpGuarded
	 * otherwise. It stores the result back in multiplied form.
	 */
	void updateLimits(byte padding) {
		try {
			if (scaled)
				limit = source.levelFromSpan(2046672269 * value, (byte) 30) * -1423637935;
			else
				limit = source.levelForXpGuarded(2046672269 * value, -827207353) * -1423637935;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.w(").append(')').toString());
		}
	}

	public int getLimit() {
		return 1631815345 * limit;
	}

	public int getCurrentValue() {
		return 2046672269 * value;
	}

	public int getLimitClamped(ValueMode varType) {
		if (varType == ValueMode.ALTERNATE && source.isMembersFlag((short) -2001)
				&& source.hasXpValue(-1391559517)) {
			int cap = source.getBaseXp((short) 328);
			if (1631815345 * limit > cap)
				return cap;
		}
		return 1631815345 * limit;
	}

	public int getValueLimited(ValueMode varType) {
		if (varType == ValueMode.ALTERNATE && source.isMembersFlag((short) -1848)
				&& source.hasXpValue(-1391559517)) {
			int srcVal = source.getXp(-341831188);
			if (!scaled)
				srcVal /= 10;
			if (value * 2046672269 > srcVal)
				return srcVal;
		}
		return value * 2046672269;
	}

	public void setValueClamped(int raw) {
		// A negative product becomes 0, too large a product is replaced by the fixed stored value
		// for its branch, and limit is then always recomputed.
		value = 1134218565 * raw;
		if (value * 2046672269 < 0)
			value = 0;
		else if (scaled && 2046672269 * value > 2000000000)
			value = 284484608;
		else if (!scaled && value * 2046672269 > 200000000)
			value = -1260041728;
		updateLimits((byte) -35);
	}

	public int getValueCapped(ValueMode varType) {
		if (varType == ValueMode.ALTERNATE && source.isMembersFlag((short) -4230)
				&& source.hasXpValue(-1391559517)) {
			int cap = source.getXp(966250554);
			if (!this.scaled)
				cap /= 10;
			if (value * 2046672269 > cap)
				return cap;
		}

		return value * 2046672269;
	}

	public void setLimit(int raw, int padding) {
		// updateLimits is not called here, so the next setValue or setValueClamped replaces this
		// limit.
		limit = raw * -1423637935;
	}

	public void setDelay(int delay, int padding) {
		try {
			this.delay = -934973937 * delay;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.b(").append(')').toString());
		}
	}

	public int getLimitCapped(ValueMode varType) {
		if (varType == ValueMode.ALTERNATE && source.isMembersFlag((short) -24046)
				&& source.hasXpValue(-1391559517)) {
			int cap = source.getBaseXp((short) 328);
			if (1631815345 * limit > cap)
				return cap;
		}

		return 1631815345 * limit;
	}

	public BoundedValue(XpTable source, boolean scaled) {
		try {
			this.source = source;
			this.scaled = scaled;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.<init>(").append(')')
							.toString());
		}
	}

	public int getDelayValue() {
		return -1540505361 * delay;
	}

	public int getDelayCopy() {
		return -1540505361 * delay;
	}

	/**
	 * Takes an index from the int stack and stores the script's objectValues entry at that index
	 * into the object stack. An out-of-range index throws, and the exception is wrapped like any
	 * other.
	 */
	static final void pushArrayElement(ScriptState frame, byte flag) {
		try {
			int index = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
			frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = frame.script.objectValues[index];
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tc.ya(").append(')').toString());
		}
	}

	/**
	 * Resets several subsystems in order, then clears loadingMap, which lets the next PlayerSync
	 * update send a record packet again.
	 */
	static final void resetClientFlags(ScriptState frame, short flag) {
		try {
			GameBootstrap.initialize((byte) 126);
			KindConstants.flush(527521762);
			client.world.reset((short) 452);
			ArchiveStore.clear(156108876);
			client.loadingMap = false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(
					e,
					new StringBuilder().append("tc.arn(").append(')')
							.toString());
		}
	}
}
