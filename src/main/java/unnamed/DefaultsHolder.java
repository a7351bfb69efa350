/*
 * Holds a map of default settings that starts with one entry, ModeFlag.MODE_ONE mapped to 50, and
 * is rebuilt from scratch whenever initDefaults, resetDefaults or reloadDefaults runs. Two static
 * helpers sit alongside it. buildEventArgs turns a callback's argument array into the locals of a
 * new script frame and then runs that script. computeViewport maps a window position into the
 * loaded map's coordinates after fitting the view to the map's aspect ratio. Exceptions in the
 * try-wrapped methods are rethrown through MapRegionLoader.wrapException, tagged with a short
 * method label.
 */
package unnamed;

import java.util.HashMap;

public class DefaultsHolder {
	ScriptOps2 owner;
	/**
	 * Each init, reset or reload assigns a new map object, so a reference taken earlier still
	 * points at the old map.
	 */
	public HashMap defaults;
	public static Gfx cacheRef;
	// The main defaults (start region and position, title model, background and logo), read from the
	// defaults archive in the loading stages.
	static ClientDefaults current;

	/**
	 * Builds a fresh map with the single default entry; the byte argument is not read.
	 */
	void initDefaults(byte dummy) {
		try {
			this.defaults = new HashMap();
			this.defaults.put(ModeFlag.MODE_ONE, Integer.valueOf(50));
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "um.o(" + ')');
		}
	}

	/**
	 * The defaults map is seeded before owner is stored, so it is ready even if storing owner were
	 * reordered.
	 */
	public DefaultsHolder(ScriptOps2 ignore) {
		try {
			this.initDefaults((byte) 122);
			this.owner = ignore;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "um.<init>(" + ')');
		}
	}

	void resetDefaults() {
		this.defaults = new HashMap();
		this.defaults.put(ModeFlag.MODE_ONE, Integer.valueOf(50));
	}

	/**
	 * Does the same as resetDefaults and initDefaults, but without exception wrapping.
	 */
	void reloadDefaults() {
		this.defaults = new HashMap();
		this.defaults.put(ModeFlag.MODE_ONE, Integer.valueOf(50));
	}

	/**
	 * Looks up the script whose id is handler[0]; if there is none, nothing runs. Otherwise it
	 * pushes a frame and sizes its int, string and long local arrays from the script's own counts.
	 * It then copies handler[1..] into them in order, each type filling its own array from index
	 * 0.
	 */
	static void buildEventArgs(CallbackEvent callback, int runParam, int guard) {
		try {
			Object[] o = callback.handler;
			ScriptDataReader info = RegionLoader.loadDefinition(((Integer) o[0]).intValue(), (byte) 0);
			if (null == info)
				return;
			ScriptState scriptEvent = ItemRecord.pushFrame(115543883);
			// Too many handler values of one type overflow these arrays with
			// ArrayIndexOutOfBoundsException, which is wrapped below.
			scriptEvent.intLocals = (new int[419808827 * info.localIntCount]);
			int intIndex = 0;
			scriptEvent.objectLocals = (new String[info.localObjCount * 106175173]);
			int strIndex = 0;
			scriptEvent.longLocals = (new long[-232957583 * info.longLocalCount]);
			int longIndex = 0;
			// Starts at 1 because entry 0 is the script id; an entry that is not an Integer,
			// String or Long is skipped and uses no slot.
			for (int i = 1; i < o.length; i++) {
				if (o[i] instanceof Integer) {
					if (guard == -434922637)
						return;
					int value = ((Integer) o[i]).intValue();
					// Integers equal to one of the marker values -2147483647 through -2147483639
					// are replaced by a field of the callback. Any other integer is stored as
					// given.
					if (-2147483647 == value)
						value = callback.sourceId * 1361616399;
					if (value == -2147483646) {
						if (guard == -434922637)
							return;
						value = callback.sourceSlot * 816761247;
					}
					if (-2147483645 == value) {
						int sourceValue;
						// With no source widget, -1 is stored instead of its id.
						if (null != callback.source) {
							if (guard == -434922637)
								throw new IllegalStateException();
							sourceValue = callback.source.id * -1982078391;
						} else
							sourceValue = -1;
						value = sourceValue;
					}
					if (value == -2147483644)
						value = callback.childSlot * 1137012507;
					if (-2147483643 == value) {
						if (guard == -434922637)
							return;
						int sourceValue;
						if (null != callback.source) {
							if (guard == -434922637)
								throw new IllegalStateException();
							sourceValue = callback.source.childIndex * -870117321;
						} else
							sourceValue = -1;
						value = sourceValue;
					}
					if (value == -2147483642) {
						if (guard == -434922637)
							return;
						// The target markers follow the same rule: -1 when there is no target.
						value = ((null != callback.target ? callback.target.id * -1982078391
								: -1));
					}
					if (value == -2147483641)
						value = ((null != callback.target ? callback.target.childIndex * -870117321 : -1));
					if (-2147483640 == value)
						value = callback.value * 652493997;
					if (-2147483639 == value)
						value = callback.param * 1419966959;
					scriptEvent.intLocals[intIndex++] = value;
				} else if (o[i] instanceof String) {
					String string = (String) o[i];
					// Only the exact literal "event_opbase" is replaced by the callback's opBase
					// text; other strings are copied unchanged.
					if (string.equals("event_opbase")) {
						if (guard == -434922637)
							throw new IllegalStateException();
						string = callback.opBase;
					}
					scriptEvent.objectLocals[strIndex++] = string;
				} else if (o[i] instanceof Long) {
					long longValue = ((Long) o[i]).longValue();
					scriptEvent.longLocals[longIndex++] = longValue;
				}
			}
			// The argument count is set on the frame before the script is executed with runParam.
			scriptEvent.argCount = callback.argCount * -996012571;
			ScriptRunner.execute(info, runParam, scriptEvent, -1295968077);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "um.s(" + ')');
		}
	}

	static void computeViewport(int windowX, int windowY, int viewWidth, int viewHeight, int dummy) {
		try {
			// The view is trimmed to the loaded map's aspect ratio, viewHeight / viewWidth. For
			// example, a 600x800 map gives a ratio of about 1.333. A 400x400 view then gets
			// currentWidth 300 and baseX = windowX - 50.
			float ratio = (Camera.viewHeight / (float) Camera.viewWidth);
			int currentWidth = viewWidth;
			int currentHeight = viewHeight;
			// When the map is wider than it is tall (ratio below 1), the height is trimmed;
			// otherwise the width is trimmed.
			if (ratio < 1.0F) {
				if (dummy <= 1769604525)
					return;
				currentHeight = (int) ((float) viewWidth * ratio);
			} else
				currentWidth = (int) ((float) viewHeight / ratio);
			// Shifting by half the trimmed amount centres the fitted area in the window. With the
			// 300-wide fitted view and windowX 200, baseX is 150.
			int baseX = windowX - (viewWidth - currentWidth) / 2;
			int baseY = windowY - (viewHeight - currentHeight) / 2;
			// Scales from fitted-view pixels to map units. Continuing the example, 150 * 600 / 300
			// gives 300.
			ViewOrigin.posX = baseX * Camera.viewWidth / currentWidth * 899244503;
			// Y is flipped by subtracting from the map height. With baseY 100 and currentHeight
			// 400, this gives 800 - 100 * 800 / 400 = 600.
			ConnectTask.pollCount = ((Camera.viewHeight
					- baseY * Camera.viewHeight / currentHeight) * 345140581);
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
			ScriptOps3.clampCounters((byte) -104);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "um.cf(" + ')');
		}
	}
}
