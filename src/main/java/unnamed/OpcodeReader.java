/*
 * Each reading entry point loops over opcodes until a zero byte and hands every other opcode to
 * readRecord. readRecord fills flags for kind 2 and skips over kind 3 data. The static helpers are
 * separate from this: they pop or push values on a ScriptState's int stack, and loadIconIds fills
 * the same group id fields as CacheConfig.readMapIds.
 */
package unnamed;

/**
 * Reads opcode-prefixed records from a ByteBuffer2, where a zero opcode ends a list. It also holds
 * script helpers that move values between client state and a ScriptState's int stack.
 */
public class OpcodeReader {

		/**
		 * Replaced by a new 400-slot array on every kind 2 record, so only the last such record's
		 * indices stay set; an index of 400 or more throws ArrayIndexOutOfBoundsException.
		 */
		public boolean[] flags;

	public static ArchiveStore archive;

	
	void readAll(final ByteBuffer2 buffer) {
		int opcode;
		while ((opcode = buffer.readUByte2((byte) -18)) != 0) {
			// The seeds passed by readAll, readAllChecked and readLoop all lie below -691850785,
			// so readRecord's kind 3 guard lets the kind 3 data be consumed.
			readRecord(buffer, opcode, -1638429130);
		}
	}

	
	void readAllChecked(final ByteBuffer2 buffer, final int dummy) {
		try {
			for (int opcode; (opcode = buffer.readUByte2((byte) -17)) != 0; readRecord(buffer, opcode, -1169749717)) ;
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.o(" + ')');
		}
	}

	OpcodeReader() {
		try {
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.<init>(" + ')');
		}
	}

	
	/**
	 * Parses the same way as readRecord but without the seed guard or exception wrapping;
	 * readBlock and readBlockAlt are identical to it.
	 */
	void readBlockC(final ByteBuffer2 buffer, final int kind) {
		if (2 == kind) {
			flags = new boolean[400];
			final int count = buffer.readSmartRaw(291480842);
			for (int i = 0; i < count; ++i) {
				flags[buffer.readSmartRaw(591682195)] = true;
			}
		} else if (3 == kind) {
			buffer.readUByte2((byte) -14);
			final int count2 = buffer.readSmartRaw(1575212164);
			for (int k = 0; k < count2; ++k) {
				buffer.readSmartRaw(-813763460);
				buffer.readUByte2((byte) -37);
			}
		}
	}

	
	void readLoop(final ByteBuffer2 buffer) {
		int opcode;
		while ((opcode = buffer.readUByte2((byte) -14)) != 0) {
			readRecord(buffer, opcode, -1460223807);
		}
	}

	
	void readBlock(final ByteBuffer2 buffer, final int kind) {
		if (2 == kind) {
			flags = new boolean[400];
			final int count = buffer.readSmartRaw(-620893953);
			for (int i = 0; i < count; ++i) {
				flags[buffer.readSmartRaw(-1002126865)] = true;
			}
		} else if (3 == kind) {
			buffer.readUByte2((byte) 20);
			final int count2 = buffer.readSmartRaw(1768548073);
			for (int k = 0; k < count2; ++k) {
				buffer.readSmartRaw(1258847420);
				buffer.readUByte2((byte) -52);
			}
		}
	}

	
	// kind 2 marks the listed indices in flags; kind 3 reads and discards its entries
	void readRecord(final ByteBuffer2 buffer, final int kind, final int seed) {
		try {
			// An opcode other than 2 or 3 reads nothing more, so the next byte is taken as the
			// next opcode.
			if (2 == kind) {
				flags = new boolean[400];
				final int count = buffer.readSmartRaw(327832571);
				for (int i = 0; i < count; ++i) {
					flags[buffer.readSmartRaw(468774407)] = true;
				}
			} else if (3 == kind) {
				// Kind 3 holds one unsigned byte, a smart count, then that many smart-and-byte
				// pairs, all read only to move past them.
				if (seed >= -691850785) {
					throw new IllegalStateException();
				}
				buffer.readUByte2((byte) 16);
				final int count2 = buffer.readSmartRaw(86549616);
				for (int k = 0; k < count2; ++k) {
					if (seed >= -691850785) {
						return;
					}
					buffer.readSmartRaw(1243448823);
					buffer.readUByte2((byte) -4);
				}
			}
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.a(" + ')');
		}
	}

	
	void readBlockAlt(final ByteBuffer2 buffer, final int kind) {
		if (2 == kind) {
			flags = new boolean[400];
			final int count = buffer.readSmartRaw(1855896285);
			for (int i = 0; i < count; ++i) {
				flags[buffer.readSmartRaw(-891572905)] = true;
			}
		} else if (3 == kind) {
			buffer.readUByte2((byte) -13);
			final int count2 = buffer.readSmartRaw(-657201560);
			for (int k = 0; k < count2; ++k) {
				buffer.readSmartRaw(1585263385);
				buffer.readUByte2((byte) -47);
			}
		}
	}

	static final void pushChatState(final ScriptState frame, final byte dummy) {
		try {
			// Only a chat state from 5 to 9 is pushed as it is; any other state pushes 0. For
			// example, 7 pushes 7 and 3 pushes 0.
			if (client.chatState * 1668846989 >= 5 && 1668846989 * client.chatState <= 9) {
				// With dummy at 2 or below, the in-range branch returns without pushing and leaves
				// the stack unchanged.
				if (dummy <= 2) {
					return;
				}
				frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 1668846989 * client.chatState;
			} else {
				frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
			}
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.vg(" + ')');
		}
	}

	/**
	 * Makes the same lookups as CacheConfig.readMapIds but wraps failures; it must run before any
	 * loadModels method reads these fields.
	 */
	public static void loadIconIds(final ArchiveStore js5, final int dummy) {
		try {
			CacheConfig.headiconsPkId = js5.lookupId("headicons_pk", (byte) 16) * -983599001;
			ArgChecker.headiconsPrayerId = js5.lookupId("headicons_prayer", (byte) 16) * 1696857961;
			CacheConfig.hintHeadiconsId = js5.lookupId("hint_headicons", (byte) 16) * -1681990769;
			CacheConfig.hintMapmarkersId = js5.lookupId("hint_mapmarkers", (byte) 16) * -1992388829;
			CacheConfig.mapFlagId = js5.lookupId("mapflag", (byte) 16) * 638360471;
			SpriteLayer.crossId = js5.lookupId("cross", (byte) 16) * -60278457;
			DefinitionStore.mapdotsId = js5.lookupId("mapdots", (byte) 16) * 580212165;
			CacheConfig.nameIconsId = js5.lookupId("name_icons", (byte) 16) * -1080184665;
			ShadowConfig.floorShadowsId = js5.lookupId("floorshadows", (byte) 16) * -1273888199;
			CacheConfig.compassId = js5.lookupId("compass", (byte) 16) * 647233123;
			FrameSlotRecord.nextId = js5.lookupId("otherlevel", (byte) 16) * 2064743551;
			ResourceKey.hintMapedgeId = js5.lookupId("hint_mapedge", (byte) 16) * -152778225;
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.a(" + ')');
		}
	}

	static final void readRedrawFlag(final ScriptState frame, final byte dummy) {
		try {
			// Only a popped 1 sets the flag, while 0, 2 or any other value clears it.
			// HintIcons.redraw runs only when the flag is set and dummy is below 1.
			client.redrawNeeded = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] == 1;
			if (client.redrawNeeded) {
				if (dummy >= 1) {
					throw new IllegalStateException();
				}
				HintIcons.redraw((short) 5430);
			}
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.aur(" + ')');
		}
	}

	public static Codec[] getCodecValues(final int dummy) {
		try {
			// Builds a fresh array on each call, always with these six constants in this order.
			return new Codec[] { Codec.FIRST, Codec.SECOND, Codec.THIRD, Codec.FOURTH, Codec.FIFTH, Codec.SIXTH };
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.o(" + ')');
		}
	}

	static final void pushAndReset(final ScriptState frame, final int dummy) {
		try {
			// The state is read before either push; i is pushed second, so it ends up above the
			// counter value, which is also kept in GameMode.mode.
			final int i = StateReader.readState(-319931900);
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = (GameMode.mode = RecordReader.sharedReader.primaryCounter.readCount(-1525880748) * -1321636189) * 1801827595;
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = i;
			// The flush, the world reset and the store release run only after both values are on
			// the stack, and loadingMap is cleared last.
			KindConstants.flush(-584824803);
			client.world.reset((short) 424);
			ArchiveStore.releaseAll(156108876);
			client.loadingMap = false;
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "ry.arh(" + ')');
		}
	}
}
