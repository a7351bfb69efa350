/*
 * Describes one model reference decoded from an opcode stream, and loads the model data that
 * reference points to. Each read loop reads unsigned-byte opcodes and passes them to readEntry
 * until a zero opcode ends the stream. Opcode 1 sets cacheId and opcode 2 sets sizeY and sizeX.
 * loadModel and getModel look up cacheId in the owner's cacheAux first, fall back to the owner's
 * fallbackLoader, and store any loaded result so later calls hit the cache. Static helpers for
 * script stack values, queued chat messages and a console overlay share the file.
 */
package unnamed;

public class ModelLoader2 {

	/**
	 * Never assigned in this class, yet loadModel and getModel dereference it, so it must be set
	 * before either is called.
	 */
	ModelCache2 owner;

	int cacheId;

	public int sizeY;

	public int sizeX;

	public static int nextId;

	// Reads opcode-tagged entries until a zero opcode is reached
	void readLoop(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) 34);
			if (0 == opcode) {
				return;
			}
			readEntry(buffer, opcode, 1079980470);
		}
	}

	void readLoopChecked(ByteBuffer2 buffer, int check) {
		try {
			while (true) {
				int opcode = buffer.readUByte2((byte) 36);
				if (0 == opcode) {
					return;
				}
				readEntry(buffer, opcode, 1079980470);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yx.o(" + ')');
		}
	}

	/**
	 * Opcodes other than 1 and 2 consume nothing past the opcode byte itself.
	 */
	void readEntry(ByteBuffer2 buffer, int opcode, int check) {
		try {
			if (1 == opcode) {
				// Every read of cacheId multiplies it by -1413899191, matching the factor applied
				// here on write.
				this.cacheId = buffer.readBigSmartNullable(1262577587) * -142797319;
			} else if (opcode == 2) {
				this.sizeY = buffer.readUByte2((byte) 33) * 1416266217;
				this.sizeX = buffer.readUByte2((byte) -52) * -896923757;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yx.a(" + ')');
		}
	}

	/**
	 * Synchronized, so on one loader the cache miss, the load and the put happen as one step and
	 * two calls cannot both load the same model.
	 */
	public synchronized ModelData2 loadModel(int check) {
		try {
			ModelData2 model = (ModelData2) this.owner.cacheAux.get(this.cacheId * -1413899191);
			if (null != model) {
				// A cache hit with check at or above -2121743432 throws IllegalStateException
				// rather than returning the model.
				if (check >= -2121743432) {
					throw new IllegalStateException();
				}
				return model;
			} else {
				// A null result is returned but not cached, so the next call tries the fallback
				// loader again.
				model = ModelDataLoader.load(this.owner.fallbackLoader, -1413899191 * this.cacheId, 0);
				if (null != model) {
					if (check >= -2121743432) {
						throw new IllegalStateException();
					}
					this.owner.cacheAux.put(model, this.cacheId * -1413899191);
				}
				return model;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yx.t(" + ')');
		}
	}

	void readEntries(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) -45);
			if (0 == opcode) {
				return;
			}
			readEntry(buffer, opcode, 1079980470);
		}
	}

	void readTailEntries(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) 68);
			if (0 == opcode) {
				return;
			}
			readEntry(buffer, opcode, 1079980470);
		}
	}

	void readHeaderEntries(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) 66);
			if (0 == opcode) {
				return;
			}
			readEntry(buffer, opcode, 1079980470);
		}
	}

	ModelLoader2() {
		try {
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yx.<init>(" + ')');
		}
	}

	/**
	 * Same lookup and caching as loadModel, without the check argument.
	 */
	public synchronized ModelData2 getModel() {
		ModelData2 model = (ModelData2) this.owner.cacheAux.get(this.cacheId * -1413899191);
		if (null != model) {
			return model;
		} else {
			model = ModelDataLoader.load(this.owner.fallbackLoader, -1413899191 * this.cacheId, 0);
			if (null != model) {
				this.owner.cacheAux.put(model, this.cacheId * -1413899191);
			}
			return model;
		}
	}

	static final void decodeOpcodeValue(ScriptState state, byte check) {
		try {
			// Pops one int from intStack.
			int value = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// Raises objectStackSize by one step and writes the colourTag of the popped int into
			// the new top slot.
			state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = ModelDecoder2.colourTag(value, (byte) 70);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yx.abt(" + ')');
		}
	}

	public static void sendMessage(int type, int sender, int channel, int mode, int delay, int prefixId, String text, short check) {
		try {
			QueuedChatMessage message = new QueuedChatMessage();
			message.type = 780788829 * type;
			message.sender = 1109180651 * sender;
			message.channel = -1182136825 * channel;
			// time is the current waveCounter plus delay, so a delay of 0 stamps the message with
			// the current tick.
			message.time = 1546149171 * (-1041861617 * client.waveCounter + delay);
			message.mode = mode * 1779457573;
			message.text = text;
			message.prefixId = prefixId * -1686259119;
			client.eventQueue.add(message, (byte) -27);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yx.mo(" + ')');
		}
	}

	// Draws the console overlay: scrolled message lines, scrollbar, prompt and blinking caret
	static void drawOverlay(Actor2 target, byte check) {
		try {
			target.fillRect(0, 0, -1641316675 * GameBootstrap.viewportWidth, 350);
			target.drawRect(0, 0, GameBootstrap.viewportWidth * -1641316675, 350, Engine.bgAlpha * 732746175 << 24 | 0x332277, 1);
			// The number of log lines that fit in the 350-pixel panel; a lineHeight of 14 gives
			// 25.
			int visibleLines = 350 / (277136671 * Engine.lineHeight);
			if (Engine.pageCount * 2092989741 > 0) {
				// With lineHeight 14 the track is 346 - 14 - 4 = 328 pixels tall.
				int trackHeight = 346 - 277136671 * Engine.lineHeight - 4;
				// The thumb shrinks as the log grows; 25 visible lines and 50 logged lines give
				// 328*25/74 = 110.
				int thumbHeight = trackHeight * visibleLines / (2092989741 * Engine.pageCount + visibleLines - 1);
				int thumbY = 4;
				if (Engine.pageCount * 2092989741 > 1) {
					// A larger scrollOffset moves the thumb up; with 50 lines, scrollOffset 0
					// gives 4 + 49*218/49 = 222 (bottom) and scrollOffset 49 leaves it at 4 (top).
					thumbY += (Engine.pageCount * 2092989741 - 1 - -2109264703 * Engine.scrollOffset) * (trackHeight - thumbHeight) / (Engine.pageCount * 2092989741 - 1);
				}
				target.drawRect(-1641316675 * GameBootstrap.viewportWidth - 16, thumbY, 12, thumbHeight, Engine.bgAlpha * 732746175 << 24 | 0x332277, 2);
				// Draws at most visibleLines lines starting at scrollOffset, and stops early at
				// the end of the log.
				for (int line = -2109264703 * Engine.scrollOffset; line < visibleLines + -2109264703 * Engine.scrollOffset && line < 2092989741 * Engine.pageCount; ++line) {
					// Each log line splits on '\b' into columns, and the columns share the usable
					// width equally.
					String[] columns = ConnectionManager.wrapText(Engine.logLines[line], '\b', 1106742867);
					int columnWidth = (-1641316675 * GameBootstrap.viewportWidth - 8 - 16) / columns.length;
					for (int column = 0; column < columns.length; ++column) {
						int columnX = column * columnWidth + 8;
						target.fillRect(columnX, 0, columnX + columnWidth - 8, 350);
						// The line at scrollOffset sits lowest, and each later line is drawn one
						// lineHeight higher.
						ViewportHelper.p12Entry.drawText(BaseEffectAnimation.escapeAngleBrackets(columns[column], (byte) -50), columnX, 350 - Engine.bottomMargin * -1743450891 - 2 - FontRegistry.boldLayout.leftMargin * 499370149 - Engine.lineHeight * 277136671 * (line - -2109264703 * Engine.scrollOffset), -1, -16777216, -691461162);
					}
				}
			}
			CacheConfig.p11Entry.drawLabel("783 1", GameBootstrap.viewportWidth * -1641316675 - 25, 330, -1, -16777216, (byte) -19);
			target.fillRect(0, 0, -1641316675 * GameBootstrap.viewportWidth, 350);
			target.drawHorizontalLine(0, 350 - Engine.bottomMargin * -1743450891, GameBootstrap.viewportWidth * -1641316675, -1, (byte) 4);
			CacheConfig.b12Entry.drawText("--> " + BaseEffectAnimation.escapeAngleBrackets(Engine.prompt, (byte) -83), 10, 350 - 499370149 * ModelLoader.b12Info.leftMargin - 1, -1, -16777216, -531301879);
			if (DisplayMode.enabled) {
				// With DisplayMode.enabled set, any check other than 118 throws before the caret
				// is drawn.
				if (check != 118) {
					throw new IllegalStateException();
				}
				int caretColor = -1;
				// waveCounter mod 30 from 16 to 29 gives white and from 0 to 15 gives -1, so the
				// caret blinks about every 15 ticks.
				if (-1041861617 * client.waveCounter % 30 > 15) {
					caretColor = 16777215;
				}
				// The caret's x is 10 plus the width of the "--> " prefix and the first
				// promptLength characters of the escaped prompt.
				target.drawVerticalLine(10 + ModelLoader.b12Info.measureWidth("--> " + BaseEffectAnimation.escapeAngleBrackets(Engine.prompt, (byte) -43).substring(0, 1057998935 * Engine.promptLength), (byte) 110), 350 - 499370149 * ModelLoader.b12Info.leftMargin - 11, 12, caretColor, (byte) -84);
			}
			// The target is flushed before the screen flush, so the finished overlay is shown.
			target.flush();
			ScreenFlusher.flushScreen(-1534281065);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yx.q(" + ')');
		}
	}
}
