/*
 * Holds one entity's settings, decoded from an opcode stream. The constructor sets defaults, reads
 * one file from the given archive at the ENTITY_ARCHIVE id and runs decode over it, which
 * overwrites whichever fields the stream names. Two static helpers work on a ScriptState's stacks:
 * one pushes a string search result, and one passes a popped value to ChannelSampler.setZoomLevel.
 * MapRegionLoader.wrapException rewraps runtime errors in each method with a method tag.
 */
package unnamed;

public class EntityDefinition {
	public short[][][] variantIndices;
	static final int TYPE_COUNT = 7;
	public short defaultVariant;
	public int[] slotOffsets;
	public int[] slotValues;
	public int slotIndex;
	static final int SLOT_LIMIT = 4;
	public int baseWidth;
	static final int BLOCK_SIZE = 4;
	public byte flagByte;
	public int spanLength;
	public int extentX;
	public int weight;
	public boolean visibleFlag;
	public int heightValue;
	static final int TABLE_SIZE = 4;
	public short[][] subTypes;
	public boolean enabledFlag;
	public boolean interactiveFlag;
	public int seedValue;
	public boolean solidFlag;
	public int cullDistance;
	public int scaleNumerator;
	public int scaleDenominator;
	public int animationFrames;
	public int rotationOffset;
	public int fadeStart;
	public int fadeEnd;

	/**
	 * Reads one unsigned byte as an opcode, then that opcode's payload, until opcode 0. Fields not
	 * named by the stream keep the constructor defaults, and a repeated opcode overwrites the
	 * earlier value.
	 */
	void decode(ByteBuffer2 buffer, int flag) {
		try {
			// Becomes 1 once opcode 1 has filled the slot arrays; if it stays 0, defaults are
			// filled in after the loop.
			int slotsRead = 0;
			while (true) {
				int op = buffer.readUByte2((byte) -39);
				if (0 == op) {
					break;
				}
				if (1 == op) {
					// The arrays are created at SLOT_LIMIT length only when none exist, so a
					// length set earlier by opcode 3 is kept and opcode 1 reads that many pairs.
					if (null == slotValues) {
						seedValue = 636926764;
						slotValues = new int[SLOT_LIMIT];
						slotOffsets = new int[SLOT_LIMIT];
					}
					// Each slot takes two signed shorts in order, value first and offset second.
					for (int slot = 0; slot < slotValues.length; slot++) {
						slotValues[slot] = buffer.readSignedShort(2116356380);
						slotOffsets[slot] = buffer.readSignedShort(2011826131);
					}
					slotsRead = 1;
				} else if (op == 2) {
					// These flag checks act only when flag equals 1481475773; the constructor
					// passes a different value.
					if (flag == 1481475773) {
						throw new IllegalStateException();
					}
					spanLength = buffer.readBigSmartNullable(1262577587) * -414992297;
				} else if (3 == op) {
					if (flag == 1481475773) {
						return;
					}
					seedValue = buffer.readUByte2((byte) 33) * 159231691;
					// Opcode 3 sizes both arrays from a single byte read, replacing any earlier
					// arrays and their contents.
					slotValues = new int[seedValue * 1618462435];
					slotOffsets = new int[seedValue * 1618462435];
				} else if (op == 4) {
					visibleFlag = false;
				} else if (op == 5) {
					extentX = buffer.readMediumLE((byte) -22) * 791060835;
				} else if (op == 6) {
					if (flag == 1481475773) {
						throw new IllegalStateException();
					}
					baseWidth = buffer.readMediumLE((byte) 79) * 156746613;
				} else if (op == 7) {
					if (flag == 1481475773) {
						throw new IllegalStateException();
					}
					// Opcode 7 reads a 10 by TABLE_SIZE grid; each cell holds a subtype and a
					// counted list of variants, all read as unsigned smart shorts.
					subTypes = new short[10][TABLE_SIZE];
					variantIndices = new short[10][TABLE_SIZE][];
					for (int type = 0; type < 10; type++) {
						if (flag == 1481475773) {
							return;
						}
						for (int slot = 0; slot < TABLE_SIZE; slot++) {
							if (flag == 1481475773) {
								throw new IllegalStateException();
							}
							// 65535 marks an empty entry
							int subType = buffer.readUShortSmart((byte) -90);
							if (65535 == subType) {
								subType = -1;
							}
							subTypes[type][slot] = (short) subType;
							int variantCount = buffer.readUShortSmart((byte) -95);
							// The count sets the exact array length, so a count of 0 leaves an
							// empty array rather than null.
							variantIndices[type][slot] = new short[variantCount];
							for (int entry = 0; entry < variantCount; entry++) {
								int variant = buffer.readUShortSmart((byte) -82);
								// Variants follow the same rule as subtypes: 65535 becomes -1.
								if (65535 == variant) {
									variant = -1;
								}
								variantIndices[type][slot][entry] = (short) variant;
							}
						}
					}
				} else if (8 == op) {
					enabledFlag = false;
				} else if (op == 9) {
					animationFrames = buffer.readUByte2((byte) 37) * -1734105179;
				} else if (op == 10) {
					solidFlag = false;
				} else if (op == 11) {
					cullDistance = buffer.readUByte2((byte) -78) * 1106874221;
				} else if (op == 12) {
					// The two values come in a fixed order, numerator first.
					scaleNumerator = buffer.readUShortSmart((byte) -109) * 1999498203;
					scaleDenominator = buffer.readUShortSmart((byte) -82) * 324065455;
				} else if (op == 13) {
					weight = buffer.readUByte2((byte) -20) * 363770047;
				} else if (14 == op) {
					if (flag == 1481475773) {
						return;
					}
					slotIndex = buffer.readUByte2((byte) 64) * 592369697;
				} else if (op == 15) {
					heightValue = buffer.readUByte2((byte) 10) * -1490385881;
				} else if (op == 16) {
					interactiveFlag = true;
				} else if (op == 17) {
					this.rotationOffset = buffer.readIntBE(1499408499) * -188626705;
				} else if (18 == op) {
					if (flag == 1481475773) {
						throw new IllegalStateException();
					}
					fadeStart = buffer.readIntBE(1458220438) * -1062510133;
				} else if (19 == op) {
					fadeEnd = buffer.readIntBE(1336096457) * -1847000627;
				} else if (op == 20) {
					// A smart short followed by one byte; the cast keeps only the byte's low eight
					// bits.
					defaultVariant = (short) buffer.readUShortSmart((byte) -59);
					flagByte = (byte) buffer.readUByte2((byte) 21);
				}
			}
			// Without opcode 1, every slot gets value 0 and offsets 20 apart, so four slots get
			// offsets 0, 20, 40 and 60.
			if (slotsRead == 0) {
				if (null == slotValues) {
					seedValue = 636926764;
					slotValues = new int[SLOT_LIMIT];
					slotOffsets = new int[SLOT_LIMIT];
				}
				for (int slot = 0; slot < slotValues.length; slot++) {
					slotValues[slot] = 0;
					slotOffsets[slot] = slot * 20;
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "td.o(" + ')');
		}
	}
	/**
	 * Defaults must be set before decode runs, because decode writes only the fields its opcodes
	 * name.
	 */
	public EntityDefinition(ArchiveStore archive) {
		try {
			seedValue = 636926764;
			slotValues = null;
			slotOffsets = null;
			slotIndex = -1925488508;
			weight = 1455080188;
			heightValue = -1842766575;
			spanLength = 414992297;
			extentX = -791060835;
			baseWidth = -156746613;
			visibleFlag = true;
			defaultVariant = -1;
			flagByte = 0;
			this.enabledFlag = true;
			animationFrames = 826756938;
			solidFlag = true;
			cullDistance = -974344633;
			scaleNumerator = -1999498203;
			scaleDenominator = -324065455;
			rotationOffset = 758583552;
			fadeStart = 173317685;
			fadeEnd = 223091072;
			byte[] data = archive.readFile(FontRenderer.ENTITY_ARCHIVE.id * -1253961745, 2142567214);
			decode(new ByteBuffer2(data), -1687531097);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "td.<init>(" + ')');
		}
	}

	/**
	 * Pops a string from the object stack and two ints, then writes text.indexOf(needle, start) to
	 * the int stack. It searches for needle as a character code from index start and yields -1
	 * when the character is absent or start is past the end.
	 */
	static final void stringIndexOf(ScriptState state, int i) {
		try {
			String text = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			state.intStackSize -= 1977707898;
			int needle = state.intStack[state.intStackSize * -117934955];
			// needle comes from the lowered top slot and start from the slot above it, so start is
			// the value pushed last.
			int start = state.intStack[1 + -117934955 * state.intStackSize];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = text.indexOf(needle, start);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "td.abn(" + ')');
		}
	}

	/**
	 * Pops one int and passes it to ChannelSampler.setZoomLevel; nothing is pushed back.
	 */
	static final void invokeSideEffect(ScriptState state, byte b) {
		try {
			ChannelSampler.setZoomLevel(
					state.intStack[(state.intStackSize -= -1158629699) * -117934955],
					1464522657);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "td.afo(" + ')');
		}
	}

}
