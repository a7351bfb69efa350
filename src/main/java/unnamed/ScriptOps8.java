/*
 * Static handlers for script opcodes. Each takes the running ScriptState, pops its arguments from
 * the int or object stack and applies them to client state, while readInfo decodes a definition
 * reference from a buffer. runSend and runOpenInterface pick the frame in the state's secondary or
 * primary slot and pass on its widget and widget list. The instance fields carry no logic in this
 * class.
 */
package unnamed;

public class ScriptOps8 {
	public boolean isHidden;
	public String label;
	public int width;
	public String tooltip;
	public int posX;
	public int posY;
	public String iconName;
	public boolean isChecked;
	public String description;
	public int height;
	// An entry of client.otherPlayers (label is its name): active whether it is online, slotValue,
	// slotPriority and scriptValue the ints scripts read from it (read as slotValue * -1985320133,
	// slotPriority * -909353431, scriptValue * -727265941).
	boolean active;
	int slotValue;
	int slotPriority;
	int scriptValue;
	// Set by ItemRecord from the sprite archive it is given.
	static AudioSource spriteGroup;


	ScriptOps8() {
	}

	/**
	 * Uses secondaryFrame when state.secondary is set and primaryFrame otherwise. It then passes
	 * that frame's widget, its widget list and the state to Flags.dispatchSend.
	 */
	final static void runSend(ScriptState state, int guard) {
		try {
			ScriptFrame selected;
			if (state.secondary) {
				if (guard == -1392951168) {
					throw new IllegalStateException();
				}

				selected = state.secondaryFrame;
			} else {
				selected = state.primaryFrame;
			}

			ScriptFrame frame = selected;
			Flags.dispatchSend(frame.widget, frame.widgetList, state, 1402989361);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "z.ea(" + ')');
		}
	}

	/**
	 * Pops a string and then an int, treating only an int of 1 as true. Both go to
	 * AuthValidator.setEnabled, and OpcodeTable.valueCounter is then pushed as the result.
	 */
	final static void runSetFlag(ScriptState state, int unused) {
		try {
			AuthValidator.setEnabled((String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393], state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1, (byte) 1);
			// The stack size moves by the opposite step to the pop above. The write lands at one
			// below the new size, which is the new top.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = OpcodeTable.valueCounter * -2084983035;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "z.aeq(" + ')');
		}
	}

	/**
	 * Pops one int: 1 selects mode 2 and anything else selects mode 1, so 0 gives 1. The same mode
	 * is written to both layouts of the shared reader before refreshSceneState and flushPending
	 * run, so both calls see the new layouts. loadingMap is cleared last.
	 */
	final static void runSetLayout(ScriptState state, byte guard) {
		try {
			boolean enabled;
			if (state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				enabled = true;
			} else {
				enabled = false;
			}

			ClientConfig reader = RecordReader.sharedReader;
			TernaryState layout = RecordReader.sharedReader.primaryLayout;
			int mode;
			if (enabled) {
				if (guard <= 1) {
					return;
				}

				mode = 2;
			} else {
				mode = 1;
			}

			reader.writeTo(layout, mode, 126215893);

			ClientConfig secondaryReader = RecordReader.sharedReader;
			TernaryState secondaryLayout = RecordReader.sharedReader.secondaryLayout;
			int secondaryMode;
			if (enabled) {
				if (guard <= 1) {
					return;
				}

				secondaryMode = 2;
			} else {
				secondaryMode = 1;
			}

			secondaryReader.writeTo(secondaryLayout, secondaryMode, 126215893);

			PackedPoint.refreshSceneState(-1608909425);
			ArchiveStore.flushPending(156108876);
			client.loadingMap = false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "z.amh(" + ')');
		}
	}

	/**
	 * Pops four ints in one step and reads them from the base index upward: minViewHeight,
	 * maxViewWidth, minZoomHeight, maxZoomHeight. Each is cast to short, so values outside the
	 * short range wrap before the checks. A min of 0 or less becomes 1, a max of 0 or less becomes
	 * 32767, and a positive max below its min is raised to that min. For example, 0, 5, 300, -1
	 * gives 1, 5, 300, 32767, and a view pair of 10, 4 gives 10, 10.
	 */
	final static void runSetBounds(ScriptState state, byte guard) {
		try {
			state.intStackSize -= -339551500;
			client.minViewHeight = (short) ((int) state.intStack[-117934955 * state.intStackSize]);
			if (client.minViewHeight <= 0) {
				client.minViewHeight = 1;
			}

			client.maxViewWidth = (short) ((int) state.intStack[1 + state.intStackSize * -117934955]);
			if (client.maxViewWidth <= 0) {
				if (guard != 0) {
					return;
				}

				client.maxViewWidth = 32767;
			} else if (client.maxViewWidth < client.minViewHeight) {
				client.maxViewWidth = client.minViewHeight;
			}

			client.minZoomHeight = (short) ((int) state.intStack[-117934955 * state.intStackSize + 2]);
			if (client.minZoomHeight <= 0) {
				client.minZoomHeight = 1;
			}

			client.maxZoomHeight = (short) ((int) state.intStack[-117934955 * state.intStackSize + 3]);
			if (client.maxZoomHeight <= 0) {
				if (guard != 0) {
					return;
				}

				client.maxZoomHeight = 32767;
			} else if (client.maxZoomHeight < client.minZoomHeight) {
				client.maxZoomHeight = client.minZoomHeight;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "z.apq(" + ')');
		}
	}

	/**
	 * Pops nothing. It runs opFive's default action only when client.debugMode is set, and
	 * otherwise has no effect.
	 */
	final static void runHideInterface(ScriptState state, int unused) {
		try {
			if (client.debugMode) {
				ScriptOp.opFive.runDefault((byte) -52);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "z.asm(" + ')');
		}
	}

	/**
	 * Reads the id as an unsigned short smart and keeps it in the loader's scaled form. It
	 * resolves the definition through NameLookup.definitionTable right away, so the loader carries
	 * both.
	 */
	public static DefinitionLoader readInfo(ByteBuffer2 buffer, byte unused) {
		try {
			DefinitionLoader loader = new DefinitionLoader();
			loader.id = buffer.readUShortSmart((byte) -111) * -454662783;
			loader.definition = NameLookup.definitionTable.lookupEntry(loader.id * -2030577023, (byte) 53);
			return loader;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "z.o(" + ')');
		}
	}

	/**
	 * Chooses the frame the same way as runSend, but hands the widget, widget list and state to
	 * UiScriptOps.applyScriptArgs.
	 */
	final static void runOpenInterface(ScriptState state, byte unused) {
		try {
			ScriptFrame selected;
			if (state.secondary) {
				selected = state.secondaryFrame;
			} else {
				selected = state.primaryFrame;
			}

			ScriptFrame frame = selected;
			UiScriptOps.applyScriptArgs(frame.widget, frame.widgetList, state, (byte) 6);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "z.ot(" + ')');
		}
	}

	public static AbstractInputHandler defaultRegistry;
}
