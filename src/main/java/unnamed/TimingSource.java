/*
 * Defines a timing source whose subclasses supply the clock reads and tick conversions, plus
 * unrelated static helpers for script ops and pixel math. create picks the subclass, preferring
 * PreciseTimingSource and falling back to ClientVerifier if constructing it throws anything. The
 * four wait and sync methods share one shape: read the timer, hand any positive reading to
 * MiscUtil.scheduleTicks, then return convertToTicks of the caller's argument.
 */
package unnamed;

public abstract class TimingSource {

	// The world id ConfigLoader.setWorldId stores, kept encoded (stored as id * -388781813, read as
	// sleepCounter * -421995869).
	static int sleepCounter;

	static int counter;

	abstract void reset();
	abstract void flush();
	abstract void setMode(byte b);
	abstract int computeDelay(long l);

	final int syncTimer(long arg) {
		try {
			long ts = readTimer(1771986925);
			if (ts > 0L) {
				MiscUtil.scheduleTicks(ts);
			}
			return convertToTicks(arg);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pj.a(" + ')');
		}
	}

	abstract long readCounter(int i);
	abstract long readTimer(int i);
	abstract long currentTime();
	abstract long elapsedTime();
	abstract long highResTime();
	abstract long lastTime();
	TimingSource() {
		try {
			return;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pj.<init>(" + ')');
		}
	}
	abstract long getTimestamp();
	abstract long getPeriod();

	/**
	 * Catching Throwable rather than Exception means errors such as a missing class during
	 * construction also select the fallback.
	 */
	public static TimingSource create() {
		try {
			return new PreciseTimingSource();
		} catch (Throwable e) {
			return new ClientVerifier();
		}
	}

	final int waitForTick(long arg) {
		long ts = readTimer(737332732);
		if (ts > 0L) {
			MiscUtil.scheduleTicks(ts);
		}
		return convertToTicks(arg);
	}

	final int waitForFrame(long arg) {
		long ts = readTimer(1230526516);
		if (ts > 0L) {
			MiscUtil.scheduleTicks(ts);
		}
		return convertToTicks(arg);
	}

	final int waitForSleep(long arg) {
		long ts = readTimer(-420735132);
		if (ts > 0L) {
			MiscUtil.scheduleTicks(ts);
		}
		return convertToTicks(arg);
	}

	abstract int scaleToMillis(long ts);
	abstract int scaleToNanos(long ts);
	abstract int convertToTicks(long ts);
	abstract int toTickCount(long ts);
	abstract int toFrameCount(long ts);

	/**
	 * Blends color over bkg using color's top byte as alpha, multiplying red and blue together in
	 * one int because the zero gap between them absorbs each 16-bit product. For example, color
	 * 0x80FF0000 over 0x000000FF yields 0x007F0000 plus 0x0000007E, which is 0x007F007E, with the
	 * result's top byte left at zero.
	 */
	public static int blendColor(int bkg, int color, byte dummy) {
	    try {
	        int alpha = color >>> 24;
	        int complement = 255 - alpha;
	        int fgRedBlue = alpha * (color & 0xFF00FF);
	        int fgGreen = alpha * (color & 0x00FF00);
	        int bkgRedBlue = complement * (bkg & 0xFF00FF);
	        int bkgGreen = complement * (bkg & 0x00FF00);
	        // Keeping only each product's high byte divides by 256 rather than 255, so full alpha
	        // on 255 gives 254.
	        int fgPart = (fgRedBlue & ~0xFF00FF | fgGreen & 0xFF0000) >>> 8;
	        int bkgPart = (bkgRedBlue & ~0xFF00FF | bkgGreen & 0xFF0000) >>> 8;
	        return fgPart + bkgPart;
	    } catch (RuntimeException e) {
	        throw MapRegionLoader.wrapException(e, "pj.b(" + ')');
	    }
	}

	/**
	 * Pops an index and pushes 1 only if friendListState decodes to 2, the index is below
	 * otherPlayerCount and otherPlayers at that index is active. Otherwise it pushes 0. The stack depth is
	 * unchanged.
	 */
	static final void pushWidgetVisibility(ScriptState state, int dummy) {
		try {
			// stack sizes are stored scaled; the paired multipliers decode them
			int fd = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			if (2 == client.friendListState * 995972985) {
				// When the state decodes to 2 and dummy equals -1734178487, this throws, and the
				// catch rewraps the exception through wrapException.
				if (dummy == -1734178487) {
					throw new IllegalStateException();
				}
				if (fd < client.otherPlayerCount * -1864493739) {
					int[] stack = state.intStack;
					int slot = (state.intStackSize -= 1158629699) * -117934955 - 1;
					int visible;
					if (client.otherPlayers[fd].active) {
						if (dummy == -1734178487) {
							throw new IllegalStateException();
						}
						visible = 1;
					} else {
						visible = 0;
					}
					stack[slot] = visible;
					return;
				}
			}
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pj.yq(" + ')');
		}
	}

	/**
	 * Pushes one string without popping anything, either the component's progress bar text or an
	 * empty string when no bar is found.
	 */
	static final void pushStringResult(ScriptState state, short dummy) {
		try {
			ProgressBar bar = state.component.findProgressBar(1095783346);
			if (null == bar) {
				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = "";
			} else {
				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = bar.getText((byte) 28);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pj.atf(" + ')');
		}
	}

	/**
	 * Smears the highest set bit of val minus one into every lower bit, then adds one. For example
	 * 20 becomes 19, then 31, then 32, while 16 stays 16. An input of 0 or any negative value
	 * returns 0, and inputs above 2^30 wrap to Integer.MIN_VALUE.
	 */
	public static int nextPowerOfTwo(int val, short dummy) {
	    try {
	        val--;
	        val |= val >>> 1;
	        val |= val >>> 2;
	        val |= val >>> 4;
	        val |= val >>> 8;
	        val |= val >>> 16;
	        return val + 1;
	    } catch (RuntimeException e) {
	        throw MapRegionLoader.wrapException(e, "pj.t(" + ')');
	    }
	}

   // Script op 651: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp651(ScriptState state, short guard) {
      throw new AbsentScriptOp(651);
   }
}
