/*
 * Defines single-bit flag constants from 1 up to 16384; each instance keeps its bit in value after
 * the constructor multiplies it by a constant. It also holds unrelated static helpers. isAvailable
 * picks a login path from the session state, and pushCameraShake and doNothingFrame are script
 * operations on a ScriptState. setCameraFlag routes a boolean to one of three camera flags by
 * widget id, and createPlatformInstance picks a timing source.
 */
package unnamed;

public class ModeFlag2 {
	public static final ModeFlag2 bit16;
	public static final ModeFlag2 bit2;
	public static final ModeFlag2 bit4;
	public static final ModeFlag2 bit8;
	static final ModeFlag2 bit256;
	public static final ModeFlag2 bit64;
	static final ModeFlag2 bit2048;
	static final ModeFlag2 bit1024;
	static final ModeFlag2 bit512;
	static final ModeFlag2 bit4096;
	static final ModeFlag2 bit8192;
	static final ModeFlag2 bit16384;
	public final int value;
	/**
	 * Three flags are built here in their declarations and the rest in the static block below; all
	 * of them exist once class initialization finishes.
	 */
	public static final ModeFlag2 bit1 = new ModeFlag2(1);
	public static final ModeFlag2 bit32 = new ModeFlag2(32);
	public static final ModeFlag2 bit128 = new ModeFlag2(128);

	ModeFlag2(int value) {
		try {
			this.value = value * 2072482121;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "ul.<init>(" + ')');
		}
	}

	static {
		bit2 = new ModeFlag2(2);
		bit4 = new ModeFlag2(4);
		bit8 = new ModeFlag2(8);
		bit16 = new ModeFlag2(16);
		bit64 = new ModeFlag2(64);
		bit256 = new ModeFlag2(256);
		bit512 = new ModeFlag2(512);
		bit1024 = new ModeFlag2(1024);
		bit2048 = new ModeFlag2(2048);
		bit4096 = new ModeFlag2(4096);
		bit8192 = new ModeFlag2(8192);
		bit16384 = new ModeFlag2(16384);
	}

	static boolean isAvailable(int dummy) {
		try {
			// A stored session key takes precedence. Otherwise, a grand-exchange world comparator
			// other than -1 selects loginNewSessionD, and only when it is -1 are the stored
			// username and password used.
			if (client.sessionKey != null) {
				if (dummy != -1796895602)
					throw new IllegalStateException();
				return PlayerSync.checkRegionLoad((byte) 0);
			}
			if (803013737 * ItemHandler.grandExchangeOfferWorldComparator != -1)
				return ItemHandler.loginNewSessionD();
			return ItemHandler.loginWithCredentialsAlt(ItemHandler.username, ItemHandler.password);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "ul.a(" + ')');
		}
	}

	static final void doNothingFrame(ScriptState state, byte dummy) {
		try {
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "ul.aed(" + ')');
		}
	}

	static final void pushCameraShake(ScriptState state, int dummy) {
		try {
			// Pushes the intro timer: the stack grows by one slot and the value lands at the new
			// top.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (client.introTimer
					* -949583751);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "ul.vh(" + ')');
		}
	}

	/**
	 * Keys are checked A, then B, then C2, so the first match wins. It returns true on a match; on
	 * false, no flag is changed.
	 */
	public static boolean setCameraFlag(int widgetId, boolean flag, int dummy) {
		try {
			if (Camera.keyA * -1675015413 == widgetId)
				Camera.flagAlpha = flag;
			else if (Camera.keyB * -719190519 == widgetId)
				Camera.sceneMode = flag;
			else {
				if (213380895 * Camera.keyC2 != widgetId)
					return false;
				Camera.flagC = flag;
			}
			return true;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "ul.cm(" + ')');
		}
	}

	public static TimingSource createPlatformInstance(int dummy) {
		try {
			try {
				// Any Throwable from creating PreciseTimingSource, errors included, falls back to
				// ClientVerifier.
				return new PreciseTimingSource();
			} catch (Throwable throwable) {
				return new ClientVerifier();
			}
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "ul.o(" + ')');
		}
	}
}
