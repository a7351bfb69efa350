/*
 * Holds static script operations that work on ScriptState's int and object stacks. They load an
 * element of a script int array, checked against the array's recorded length; open a web page from
 * a popped path; push a client flag; and recolour one slot of a widget's model. A further helper
 * builds a height-by-width grid of generated texture values, one row at a time. Each static method
 * wraps a RuntimeException with a location tag through MapRegionLoader.wrapException and rethrows
 * it.
 */
package unnamed;

public class ScriptOperations2 {

	static int counter;
	protected static ScreenRobot sharedBuffer;


	/**
	 * Construction always ends by throwing an Error, which the RuntimeException handler does not
	 * catch, so the class is used only through its static members.
	 */
	ScriptOperations2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cg.<init>(" + ')');
		}
	}

	/**
	 * The operand at pc selects the array, and the popped value is the index. The index must lie
	 * within arrayLengths[arrayId], not merely within the Java array, or a RuntimeException is
	 * thrown.
	 */
	static final void loadArrayElement(ScriptState state, int guard) {
		try {
			int arrayId = state.intOperands[1798300503 * state.pc];
			int index = state.intStack[-117934955 * (state.intStackSize -= -1158629699)];
			if (index >= 0) {
				if (guard != -965105463) {
					return;
				}
				// Checking against arrayLengths rather than the Java array length means a slot
				// beyond the recorded length is rejected even when the backing array is larger.
				if (index < state.arrayLengths[arrayId]) {
					state.intStack[-117934955 * (state.intStackSize -= 1158629699) - 1] = state.intArrays[arrayId][index];
					return;
				}
				if (guard != -965105463) {
					return;
				}
			}
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cg.an(" + ')');
		}
	}

	/**
	 * Takes a path string from the object stack and then a flag from the int stack, and opens the
	 * www prefix plus that path as a page.
	 */
	static final void sendMessageOp(ScriptState state, byte guard) {
		try {
			// When a fullscreen frame exists, the stored window mode is applied before the page is
			// opened.
			if (FeatureFlags.fullscreenAvailable && ClientState.fullscreenFrame != null) {
				if (guard >= 13) {
					throw new IllegalStateException();
				}
				AbstractSetting.applyWindowMode(RecordReader.sharedReader.windowMode.getMode((byte) 1), -1, -1, false, (byte) -119);
			}

			String path = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			boolean newWindow;
			// Only a flag value of exactly 1 asks for a new window. Any other value, 0 included,
			// opens in the same window.
			if (state.intStack[-117934955 * (state.intStackSize -= -1158629699)] == 1) {
				if (guard >= 13) {
					return;
				}
				newWindow = true;
			} else {
				newWindow = false;
			}
			ChatService.openUrl(ClientUtil.getWwwPrefix((byte) 10) + path, newWindow, client.fullscreen, (byte) 5);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cg.ahi(" + ')');
		}
	}

	/**
	 * Pushes 1 when client.scriptFlag is set and 0 otherwise.
	 */
	static final void pushClientFlag(ScriptState state, int guard) {
		try {
			state.intStack[-117934955 * (state.intStackSize -= 1158629699) - 1] = client.scriptFlag ? 1 : 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cg.aot(" + ')');
		}
	}

	/**
	 * Takes a colour and then a one-based slot from the int stack, and writes the colour into the
	 * widget's model recolour table. For example, a popped slot of 3 becomes index 2.
	 */
	static final void storeShortOperand(Widget widget, ScriptState state, int guard) {
		try {
			int colour = state.intStack[-117934955 * (state.intStackSize -= -1158629699)];
			int slot = state.intStack[-117934955 * (state.intStackSize -= -1158629699)] - 1;
			int recolourIndex = slot;
			// Only model types 6 and 2 are accepted; any other type throws.
			if (6 != -1124996795 * widget.modelType) {
				if (guard != 65535) {
					throw new IllegalStateException();
				}

				if (2 != -1124996795 * widget.modelType) {
					throw new RuntimeException("");
				}
			}

			ScriptDefinition def = Renderer.defaultBuffer.getDefinition(-448061679 * widget.objectId, (short) -20304);
			// The override is created lazily, once per widget, and marked as a model widget only
			// for type 6. It and the cacheKey stamp are set before the slot checks, so they remain
			// even when a later check throws.
			if (widget.customModel == null) {
				boolean modelWidget;
				if (6 == widget.modelType * -1124996795) {
					if (guard != 65535) {
						throw new IllegalStateException();
					}

					modelWidget = true;
				} else {
					modelWidget = false;
				}

				widget.customModel = new ModelOverride(def, modelWidget);
			}

			widget.customModel.cacheKey = AppletContext.currentTime(-1253662703) * 286470283534446593L;
			if (null != def.maskIndexA) {
				if (guard != 65535) {
					throw new IllegalStateException();
				}

				if (slot < 0 || slot >= def.maskIndexA.length) {
					throw new RuntimeException("");
				}

				// With a mask table the slot is translated first. For example, slot 2 with
				// maskIndexA {4, 7, 9} gives recolour index 9, which recolourFrom must then be
				// longer than. Without a mask, slot 2 is used directly.
				recolourIndex = def.maskIndexA[slot];
			}

			if (null != def.recolourFrom && recolourIndex >= 0) {
				if (guard != 65535) {
					return;
				}

				if (recolourIndex < def.recolourFrom.length) {
					// The cast keeps only the low 16 bits of the colour. The widget is then
					// invalidated so the new colour is redrawn.
					widget.customModel.recolours[recolourIndex] = (short) colour;
					SpriteRegistry.invalidate(widget, 1481191054);
					return;
				}
			}

			// Reached when recolourFrom is null, the index is negative, or the index is past its
			// end. A popped slot of 0 with no mask lands here.
			throw new RuntimeException("");
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cg.qb(" + ')');
		}
	}

	public static int[][] generateTexture(int width, int height, int var2, int octaves, int frequency, int amplitude, float persistence, boolean tiling, int guard) {
		try {
			// The result has height rows of width values.
			int[][] pixels = new int[height][width];
			// The generator is configured and initialised once, then fills each row array in turn
			// from top to bottom.
			TextureGenerator generator = new TextureGenerator();
			generator.tiling = tiling;
			generator.octaves = -1429638793 * octaves;
			generator.frequency = frequency * -1851994361;
			generator.amplitude = amplitude * 753029543;
			// Persistence is turned into a fixed-point value in which 4096 stands for 1.0, so 0.5
			// becomes 2048 before the multiplication.
			generator.persistence = (int) (4096.0F * persistence) * -2057450977;
			generator.init((byte) 62);
			Rasterizer.setSize(width, height, -1086708951);

			for (int y = 0; y < height; ++y) {
				generator.generate(y, pixels[y], -1814066114);
			}

			return pixels;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cg.s(" + ')');
		}
	}
}
