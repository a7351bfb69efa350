package unnamed;

/**
 * The look-at handle of render type FLOAT_CURVE_ALT: a FloatCurve, a curve of points with a
 * value blended from a start to a target on each segment. The tree does not show how the
 * alternative type differs from FLOAT_CURVE.
 */
public class FloatCurve2 extends FloatCurve {

	public FloatCurve2(CameraController2 controller) {
		super(controller);
	}

	/**
	 * Sorts keys[low..high] ascending, in place, moving values[i] along with keys[i].
	 */
	static void sortLongsWithIndex(long[] keys, int[] values, int low, int high, short guard) {
		if (low >= high) return;
		long pivot = keys[(low + high) >>> 1];
		int i = low;
		int j = high;
		while (i <= j) {
			while (keys[i] < pivot) i++;
			while (keys[j] > pivot) j--;
			if (i <= j) {
				long key = keys[i];
				keys[i] = keys[j];
				keys[j] = key;
				int value = values[i];
				values[i] = values[j];
				values[j] = value;
				i++;
				j--;
			}
		}
		sortLongsWithIndex(keys, values, low, j, guard);
		sortLongsWithIndex(keys, values, i, high, guard);
	}

   // Script op 99: its handler's code is not in this part of the program (AbsentScriptOp).
   static void moveStackValue(ScriptState state, int guard) {
      throw new AbsentScriptOp(99);
   }

   // Script op 876: its handler's code is not in this part of the program (AbsentScriptOp).
   static void add(ScriptState state, int guard) {
      throw new AbsentScriptOp(876);
   }
}
