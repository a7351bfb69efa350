/*
 * Decodes a small record from an opcode stream: a kind character, an index, an enabled flag that
 * starts true, and a label. Each read loop reads an unsigned-byte opcode, stops at zero and
 * otherwise passes it to readField; readOneField decodes the same way without the exception
 * wrapper. The isSpecial variants report whether kind is 's'. Static helpers share the file: a
 * widget text script op, a numbered developer-command runner that logs its results, and a routine
 * that clears ChatFlag.activeList and marks its area.
 */
package unnamed;

public class SourceFile {

	// Reads opcode-tagged fields until a zero opcode is reached
	void readFields(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) -95);
			if (0 == opcode) {
				return;
			}
			readField(buffer, opcode, (short) 201);
		}
	}

	/**
	 * Unlike the other loops, a zero opcode with check other than -1040166299 throws
	 * IllegalStateException instead of returning.
	 */
	void readFieldsChecked(ByteBuffer2 buffer, int check) {
		try {
			while (true) {
				int opcode = buffer.readUByte2((byte) -78);
				if (0 == opcode) {
					if (check != -1040166299) {
						throw new IllegalStateException();
					}
					return;
				}
				readField(buffer, opcode, (short) 201);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ys.o(" + ')');
		}
	}

	/**
	 * Opcodes other than 1, 2, 4 and 5 consume nothing past the opcode byte, and later reads of
	 * the same opcode overwrite earlier values.
	 */
	void readField(ByteBuffer2 buffer, int opcode, short check) {
		try {
			if (1 == opcode) {
				this.kind = ModelDefinition.toCharCp1252(buffer.readByteAlt(126215893), (short) -23918);
			} else if (opcode == 2) {
				this.index = buffer.readIntBE(1204878127) * -2071652913;
			} else if (4 == opcode) {
				// Opcode 4 carries no payload; its presence alone turns enabled off, and nothing
				// in the decoding turns it back on.
				this.enabled = false;
			} else if (5 == opcode) {
				this.label = buffer.readCStringRaw(1703023179);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ys.a(" + ')');
		}
	}

	/**
	 * Returns whether kind is 's', except that a match with check of 8 or less throws
	 * IllegalStateException.
	 */
	public boolean isSpecialChecked(byte check) {
		try {
			boolean special;
			if (this.kind == 's') {
				if (check <= 8) {
					throw new IllegalStateException();
				}
				special = true;
			} else {
				special = false;
			}
			return special;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ys.t(" + ')');
		}
	}

	public int index;

	public boolean enabled;

	void readFieldsAlt(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) 27);
			if (0 == opcode) {
				return;
			}
			readField(buffer, opcode, (short) 201);
		}
	}

	public boolean isSpecial() {
		return this.kind == 's';
	}

	public String label;

	void readFieldsLoop(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) 9);
			if (0 == opcode) {
				return;
			}
			readField(buffer, opcode, (short) 201);
		}
	}

	/**
	 * Holds '\0' until opcode 1 is read, so a record without that opcode is never special.
	 */
	char kind;

	void readOneField(ByteBuffer2 buffer, int opcode) {
		if (1 == opcode) {
			this.kind = ModelDefinition.toCharCp1252(buffer.readByteAlt(126215893), (short) -10077);
		} else if (opcode == 2) {
			this.index = buffer.readIntBE(1292179289) * -2071652913;
		} else if (4 == opcode) {
			this.enabled = false;
		} else if (5 == opcode) {
			this.label = buffer.readCStringRaw(1703023179);
		}
	}

	public boolean hasSpecialKind() {
		return this.kind == 's';
	}

	public boolean isSpecialKind() {
		return this.kind == 's';
	}

	void readFieldsTail(ByteBuffer2 buffer) {
		while (true) {
			int opcode = buffer.readUByte2((byte) 7);
			if (0 == opcode) {
				return;
			}
			readField(buffer, opcode, (short) 201);
		}
	}

	SourceFile() {
		try {
			// Starts true so that only an opcode 4 in the stream turns it off.
			this.enabled = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ys.<init>(" + ')');
		}
	}

	static final void executeStringOp(Widget widget, WidgetList widgetList, ScriptState state, int check) {
		try {
			// Pops the top string off objectStack.
			String text = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			// When readIntArray finds something for this text, one trailing character is dropped,
			// so "abc" becomes "ab"; if check differs from 230899391 the method returns instead,
			// and the string stays popped while the widget is left unchanged.
			if (ChannelSampler.readIntArray(text, state, (byte) -35) != null) {
				if (check != 230899391) {
					return;
				}
				text = text.substring(0, text.length() - 1);
			}
			// popArgs builds the final text from the string and the script state, and hasListener
			// is set on every path that reaches here.
			widget.textValue = ScriptOps3.popArgs(text, state, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ys.le(" + ')');
		}
	}

	// Runs a numbered developer command and logs its result
	static void runDebugCommand(int command, int check) {
		try {
			// Commands 7 and 15 raise Errors outside the inner try, and neither catch below
			// handles an Error, so both reach the caller.
			if (command == 7) {
				throw new Error();
			} else if (command == 15) {
				// For command 15, a check at or above -913425677 throws IllegalStateException
				// instead, and the outer catch rewraps it.
				if (check >= -913425677) {
					throw new IllegalStateException();
				}
				throw new OutOfMemoryError();
			} else {
				// Any Exception thrown by the commands below is replaced by a log line from
				// Constants4.prefix, so one failing command does not stop the caller.
				try {
					if (command == 14) {
						ParamTable.reset(2092068655);
					} else if (command == 4) {
						// Many branches return or throw when check is at or above -913425677, so
						// they only act when check is below that value.
						if (check >= -913425677) {
							return;
						}
						GameBootstrap.appendTimestampedLog("" + ClientApplet.frameCount * -2111501311, 1783145651);
					} else if (command == 20) {
						if (check >= -913425677) {
							return;
						}
						// Command 20 flips the enabled flag of the current level data's
						// flagHolder.
						FlagHolder flags = client.world.getLevelData(-1654888417).flagHolder;
						boolean toggled;
						if (!flags.enabled) {
							if (check >= -913425677) {
								throw new IllegalStateException();
							}
							toggled = true;
						} else {
							toggled = false;
						}
						flags.enabled = toggled;
					} else if (23 == command) {
						if (check >= -913425677) {
							return;
						}
						client.connectionError = true;
					} else if (16 == command) {
						client.connectionError = false;
					} else if (26 == command) {
						client.eventQueue.reset((byte) -127);
					} else if (21 == command) {
						if (check >= -913425677) {
							return;
						}
						ChooserFileFilter.beforeMemoryCheck(-33163600);
						// Command 21 calls System.gc up to ten times, then logs used heap in KiB;
						// 200 MiB total with 50 MiB free logs 153600, and a check at or above
						// -913425677 breaks before anything is logged.
						int i = 0;
						while (true) {
							if (i >= 10) {
								Runtime runtime = Runtime.getRuntime();
								i = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
								GameBootstrap.appendTimestampedLog("" + i, 1813490344);
								break;
							}
							if (check >= -913425677) {
								break;
							}
							System.gc();
							++i;
						}
					} else if (5 != command) {
						if (command == 10) {
							if (check >= -913425677) {
								throw new IllegalStateException();
							}
							GameBootstrap.appendTimestampedLog(DefinitionLookup.lookup.isSuccess(1345902245) ? "Success" : "Failure", 1908917305);
						} else if (command == 2) {
							if (check >= -913425677) {
								throw new IllegalStateException();
							}
							Console.output.flush(782573871);
						} else if (command == 8) {
							if (check >= -913425677) {
								throw new IllegalStateException();
							}
							Frame2.frame.clearFrame(-1762922397);
						} else if (3 == command) {
							Frame2.frame.present((byte) 1);
						} else if (command == 28) {
							ModelCache2.canvas.setLocation(50, 50);
						} else if (17 == command) {
							ModelCache2.canvas.setLocation(client.canvasOffsetX * 1320420697, -348785727 * client.canvasOffsetY);
						} else if (command == 1) {
							if (check >= -913425677) {
								return;
							}
							PcPredicate.handleLoginState(2109726777);
						} else if (command == 13) {
							// Command 13 stores a scaled Clock.now as the world time base and
							// marks it synced before running the login-state handler.
							client.world.timeBase = Clock.now(-555583321) * 7040567399187858589L;
							client.world.timeSynced = true;
							PcPredicate.handleLoginState(2111623604);
						} else if (command == 9) {
							Point2 target = ViewportState.focus.getTransform().translation;
							// Shifting right by 9 divides by 512 and rounds down, so an x of 2560
							// logs 5.
							GameBootstrap.appendTimestampedLog(((int) target.x >> 9) + " " + ((int) target.y >> 9), 1878444784);
						} else if (command == 27) {
							if (check >= -913425677) {
								return;
							}
							Point2 target = ViewportState.focus.getTransform().translation;
							// Casts the focus to Npc; any other focus type throws
							// ClassCastException, which the inner catch turns into the prefix log
							// line.
							GameBootstrap.appendTimestampedLog("" + client.world.getLevelData(320775835).heightMaps[((Npc) ViewportState.focus).plane].getHeight((int) target.x >> 9, (int) target.y >> 9, -1865155468), 1843984335);
						} else if (22 == command) {
							GameBootstrap.appendTimestampedLog(Widget.timerA.average(-741912489) + " " + Widget.timerA.peak((byte) 0), 1847931086);
							GameBootstrap.appendTimestampedLog(Widget.timerB.average(-741912489) + " " + Widget.timerB.peak((byte) 0), 1996524780);
							GameBootstrap.appendTimestampedLog(ItemRegistry.loader.view.getView() + " " + ItemRegistry.loader.view.getViewName(), 1942661318);
						} else if (command == 6) {
							if (check >= -913425677) {
								return;
							}
							Camera.setActive(false, 426769732);
						} else if (command == 25) {
							boolean toggled;
							// Command 25 toggles canCast, passes the new value to
							// ActionDispatcher.loader and then syncs.
							if (!client.canCast) {
								if (check >= -913425677) {
									return;
								}
								toggled = true;
							} else {
								toggled = false;
							}
							client.canCast = toggled;
							ActionDispatcher.loader.applyCanCast(client.canCast);
							SyncHelper.sync(19724704);
						} else {
							// Commands 11, 19 and 24 each set a different debugState before
							// resetting the scene, and unmatched commands do nothing.
							if (11 == command) {
								client.debugState = 0;
								client.world.resetScene((short) 17966);
								return;
							}
							if (19 == command) {
								if (check >= -913425677) {
									throw new IllegalStateException();
								}
								client.debugState = -2035231883;
								client.world.resetScene((short) -28120);
								return;
							}
							if (24 == command) {
								client.debugState = 224503530;
								client.world.resetScene((short) -10929);
								return;
							}
						}
					} else {
						if (check >= -913425677) {
							return;
						}
						ChooserFileFilter.beforeMemoryCheck(-1219524979);
						int i;
						for (i = 0; i < 10 && check < -913425677; ++i) {
							System.gc();
						}
						Runtime runtime = Runtime.getRuntime();
						i = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						GameBootstrap.appendTimestampedLog("" + i, 2092308841);
						ScriptReader.flushBuffers(1387084374);
						ChooserFileFilter.beforeMemoryCheck(-1088974449);
						for (i = 0; i < 10; ++i) {
							if (check >= -913425677) {
								return;
							}
							System.gc();
						}
						i = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						GameBootstrap.appendTimestampedLog("" + i, 1917373094);
					}
				} catch (Exception e) {
					// Only the formatted prefix is logged; the exception itself is discarded.
					GameBootstrap.appendTimestampedLog(Constants4.prefix.format(client.language, (byte) 9), 1781766774);
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ys.k(" + ')');
		}
	}

	static void clearCacheIfEmpty(int check) {
		try {
			// Only a non-null list is cleared, and its area is marked from tickCounter, menuY,
			// cursorOffset and lineCounter; a null list changes nothing.
			if (ChatFlag.activeList == null) {
				if (check >= -1470118129) {
					return;
				}
			} else {
				ChatFlag.activeList = null;
				RectangleMarker.markOverlapping(SceneTile.tickCounter * -545104263, 2029709857 * ChatFlag.menuY, RandomFile.cursorOffset * 1071203927, GameBootstrap.lineCounter * 869271349, (short) 3107);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ys.y(" + ')');
		}
	}
}
