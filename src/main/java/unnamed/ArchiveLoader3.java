package unnamed;

/**
 * Interface redraw requests and a parallel-array sort. A widget that changes asks for its clip
 * slot to be drawn again: SceneBase stamps each widget it draws with its slot (slot * -582935183)
 * and the frame (renderFrame = waveCounter * 1358219897), and a widget drawn in the current frame
 * marks its slot's dirty flag, which the next draw picks up. The callers use several names for
 * the request; each hands on to markDirty.
 */
public class ArchiveLoader3 {

	/**
	 * The display modes the screen device offers for full screen (the default screen when source
	 * holds none), in the device's order: ConfigLoader.createFrame picks from them. The guard is
	 * ignored.
	 */
	static WidgetDef[] loadDefs(CacheSprite source, int guard) {
		java.awt.GraphicsDevice screen = source != null && source.device != null ? source.device
				: java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		java.awt.DisplayMode[] modes = screen.getDisplayModes();
		WidgetDef[] defs = new WidgetDef[modes.length];
		for (int i = 0; i < modes.length; i++) {
			defs[i] = new WidgetDef(modes[i].getWidth(), modes[i].getHeight(), modes[i].getBitDepth(), modes[i].getRefreshRate());
		}
		return defs;
	}

	/** loadDefs under the name OpcodeConstants.sortedCandidates calls it by. */
	static WidgetDef[] loadPools(CacheSprite source, int guard) {
		return loadDefs(source, guard);
	}

	/** Marks the widget's clip slot for redrawing when the widget was drawn this frame. The guard is ignored. */
	static void markDirty(Widget widget, int guard) {
		if (widget.renderFrame == 1358219897 * client.waveCounter) {
			client.dirtyFlags[widget.slot * 1277559697] = true;
		}
	}

	static void refreshWidget(Widget widget, int guard) {
		markDirty(widget, guard);
	}

	static void reportMissing(Widget widget, int guard) {
		markDirty(widget, guard);
	}

	static void invalidate(Widget widget, int guard) {
		markDirty(widget, guard);
	}

	static void updateWidget(Widget widget, int guard) {
		markDirty(widget, guard);
	}

	static void relayout(Widget widget, int guard) {
		markDirty(widget, guard);
	}

	/** The name SceneTile sorts its visible children by; the same as sortRange. */
	static void sort(int[] keys, Object[] values, int low, int high, int guard) {
		sortRange(keys, values, low, high, guard);
	}

	/**
	 * Quicksorts keys between low and high (inclusive), moving each value along with its key, as
	 * EntityNode.sortParallel does for long keys. The guard is ignored.
	 */
	static void sortRange(int[] keys, Object[] values, int low, int high, int guard) {
		if (low < high) {
			int mid = (low + high) / 2;
			int store = low;
			int pivot = keys[mid];
			keys[mid] = keys[high];
			keys[high] = pivot;
			Object pivotValue = values[mid];
			values[mid] = values[high];
			values[high] = pivotValue;
			// pivot + 1 would wrap, so a maximal pivot uses mask 0 and plain less-than; otherwise
			// keys equal to the pivot at odd indices go left, spreading duplicates over both halves.
			int mask = pivot == Integer.MAX_VALUE ? 0 : 1;

			for (int j = low; j < high; ++j) {
				if (keys[j] < pivot + (mask & j)) {
					int tmp = keys[j];
					keys[j] = keys[store];
					keys[store] = tmp;
					Object tmpValue = values[j];
					values[j] = values[store];
					values[store++] = tmpValue;
				}
			}

			keys[high] = keys[store];
			keys[store] = pivot;
			values[high] = values[store];
			values[store] = pivotValue;
			sortRange(keys, values, low, store - 1, guard);
			sortRange(keys, values, store + 1, high, guard);
		}
	}

   // Script op 636: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp636(ScriptState state, byte guard) {
      throw new AbsentScriptOp(636);
   }

   // Script op 718: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp718(ScriptState state, byte guard) {
      throw new AbsentScriptOp(718);
   }
}
