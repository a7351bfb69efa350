package unnamed;

/**
 * The maximum, minimum and value all read the same level option, so the three are always equal.
 * The stored level is divided by 255, so 255 reads as 1.0 and 128 as about 0.502.
 */
class ChannelSampler implements FloatSource {

	/** The address of the last login, as the login reply gives it. Read it as lastLoginAddress * -1612270845. */
	static int lastLoginAddress;

	/** The last short of the login reply's account block. Read it as lastLoginDays * 1045651435. */
	static int lastLoginDays;

	final EffectManager owner;

	@Override
	public float getMaximum() {
		return ((float) Js5Stream.options.levelOption.getValue(1778994240)) / 255.0F;
	}

	@Override
	public float getValue(int i) {
		try {
			return ((float) Js5Stream.options.levelOption.getValue(-1000418573)) / 255.0F;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "et.o(" + ')');
		}
	}

	@Override
	public float getMinimum() {
		return ((float) Js5Stream.options.levelOption.getValue(29613103)) / 255.0F;
	}

	ChannelSampler(EffectManager outerscope) {
		owner = outerscope;
	}

	static final void playSample(ScriptState scriptframe, byte byte0) {
		try {
			// Pops three ints and passes the lower two (id, then volume) to setValues; the top one is
			// unused.
			scriptframe.intStackSize -= 819078199;
			PlayerMode.sceneRenderer.setValues(scriptframe.intStack[scriptframe.intStackSize * -117934955], scriptframe.intStack[1 + scriptframe.intStackSize * -117934955], (byte) 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "et.td(" + ')');
		}
	}

	static final void pushDaysSinceEpoch(ScriptState scriptframe, byte byte0) {
		try {
			long l = Clock.now(-548540529);
			// whole days since the epoch, shifted by a fixed day offset
			int j = (int) (l / 86400000L) - 11745;
			scriptframe.intStack[(scriptframe.intStackSize -= 1158629699) * -117934955 - 1] = j;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "et.apx(" + ')');
		}
	}

	/**
	 * Returns null unless s ends in 'Y' and the popped count is above zero. An empty s also gives
	 * null.
	 */
	static final int[] readIntArray(String s, ScriptState scriptframe, byte byte0) {
		try {
			int[] i = ((int[]) (null));
			// a trailing 'Y' means a count followed by that many ints is on the stack
			if(s.length() > 0 && s.charAt(s.length() - 1) == 'Y') {
				int j = scriptframe.intStack[(scriptframe.intStackSize -= -1158629699) * -117934955];
				if(j > 0) {
					if(byte0 >= 1) {
						throw new IllegalStateException();
					}
					i = new int[j];
					// The top of the stack holds the last value pushed, so filling from the last
					// index down keeps the ints in push order.
					while(j-- > 0) {
						i[j] = scriptframe.intStack[(scriptframe.intStackSize -= -1158629699) * -117934955];
					}
				}
			}
			return i;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "et.kc(" + ')');
		}
	}

	/**
	 * Only 37, 50, 75, 100 and 200 change the scale, to 3, 4, 6, 8 and 16 (roughly zoom * 8 /
	 * 100). Any other zoom leaves the scale as it was.
	 */
	public static void setZoomLevel(int zoom, int kba2_counter) {
		try {
			if(zoom == 37) {
				if(kba2_counter <= 408234393) {
					throw new IllegalStateException();
				}
				Camera.zoomTarget = 3F;
			} else if(50 == zoom) {
				if(kba2_counter <= 408234393) {
					return;
				}
				Camera.zoomTarget = 4F;
			} else if(75 == zoom) {
				if(kba2_counter <= 408234393) {
					return;
				}
				Camera.zoomTarget = 6F;
			} else if(zoom == 100) {
				if(kba2_counter <= 408234393) {
					throw new IllegalStateException();
				}
				Camera.zoomTarget = 8F;
			} else if(zoom == 200) {
				if(kba2_counter <= 408234393) {
					return;
				}
				Camera.zoomTarget = 16F;
			}
			Camera.targetY = -572839065;
			Camera.targetY = -572839065;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "et.cc(" + ')');
		}
	}

	static void stopAll(int i) {
		try {
			SceneHelper.modelCache.trim(1537249763);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "et.p(" + ')');
		}
	}

	public static int lastIndex;
	public static Cell palette;
}
