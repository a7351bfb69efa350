/*
 * Reads a stream of opcodes that sets up a bit field packed inside an int, then reads or replaces
 * that field. Each read loop takes unsigned-byte opcodes until a zero byte. Each opcode is matched
 * to a FrameKind, and that kind's ordinal decides what follows: either the bit offset and width,
 * or an ActionOption whose codec in zone.sourceMap yields pendingEntry. After offset and width are
 * set, getBitValue, extractBits and setBits all share the bitMasks table. The static handlers at
 * the end work only on a ScriptState's stacks and frames.
 */
package unnamed;

public class BitFieldDecoder implements ConfigType {

	/**
	 * Its sourceMap maps an ActionOption to the ScriptVarCodec used by opcode case 10. It must be
	 * set before such an opcode is decoded.
	 */
	SceneBase                zone;

	public ParamKey                pendingEntry;

	String                    label;

	int                       bitWidth;

	/**
	 * Entry i has the low i+1 bits set. The field methods index it by the scaled width minus the
	 * scaled offset, so an index outside 0 to 31 throws.
	 */
	static int[]              bitMasks;

	public int                scaleIndex;

	static {
		bitMasks = new int[32];
		// Doubling overflows near the end. At index 30 the value is 2^31, which wraps to
		// Integer.MIN_VALUE, and minus 1 gives Integer.MAX_VALUE. The next doubling wraps to 0, so
		// entry 31 is -1, which is all 32 bits.
		int value = 2;
		for (int index = 0; index < 32; index++) {
			bitMasks[index] = value - 1;
			value += value;
		}
	}

	/**
	 * Replaces the field inside value with newBits and keeps every other bit. Example: with mask
	 * index 2 (mask 7) and shift 4, bitMask is 0x70. Then value 0xFF with newBits 5 clears to
	 * 0x8F, adds 0x50, and returns 0xDF.
	 */
	public int setBits(int value, int newBits, byte guard) throws CodecException {
	    try {
	        int maxBitValue = bitMasks[-889569517 * this.bitWidth - -246991451
	                * this.bitOffset];
	        // A negative value, or one wider than the field, raises CodecException carrying the
	        // label and the limit.
	        if (newBits < 0 || newBits > maxBitValue) {
	            throw new CodecException(this.label, newBits, maxBitValue);
	        }

	        // Create mask for the range of bits that will be replaced
	        int bitMask = maxBitValue << -246991451 * this.bitOffset;

	        // Clear the relevant bits in the original value
	        int clearedBits = value & ~bitMask;

	        // Shift the new bits into position and keep them within the mask
	        int newBitsInPosition = (newBits << -246991451 * this.bitOffset)
	                & bitMask;

	        // Combine the cleared value with the new bits
	        return clearedBits | newBitsInPosition;
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrapException(ex, "km.x(" + ')');
	    }
	}


	int                       bitOffset;

	/**
	 * Decodes opcodes until a zero byte. It passes readOp the guard 29454929, which makes a
	 * missing option throw. At the terminator the guard only picks between return and break; both
	 * end the method with the zero byte consumed.
	 */
	void readAllOps(ByteBuffer2 buffer, boolean someFlag, short guard) {
	    try {
	        while (true) {
	            int opcode = buffer.readUByte2((byte) 35);
	            if (0 == opcode) {
	                if (guard < 256) {
	                    return;
	                }
	                break;
	            }
	            this.readOp(buffer, opcode, someFlag, 29454929);
	        }
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "km.o(" + ')');
	    }
	}

	/**
	 * Finds the FrameKind by a linear search of PlayerMode.allKinds and switches on its scaled
	 * ordinal. Kinds other than 9 and 10 read no payload, so the next byte is taken as the next
	 * opcode. An unmatched opcode makes findById return null, and reading ordinal then throws.
	 */
	void readOp(ByteBuffer2 buffer, int opcode, boolean managed, int guard) {
	    try {
	        switch (713748485 * (((FrameKind) DefinitionLoader
	                .findById(PlayerMode.allKinds((short) 2048), opcode, (short) -14815))
	                .ordinal)) {
	        case 9:
	            // The offset byte comes before the width byte, and the two are read in that order.
	            this.bitOffset = buffer.readUByte2((byte) 62) * -1699960275;
	            this.bitWidth = buffer.readUByte2((byte) 71) * 1439523611;
	            break;
	        case 10:
	            int entryId = buffer.readUByte2((byte) -1);
	            ActionOption option = (ActionOption) DefinitionLoader
	                    .findById(ActionOption.copyOptions(-1392466722), entryId,
	                            (short) 17145);
	            // Every reader in this file passes 29454929, so a missing option throws, and the
	            // nullable id that follows it is left unread.
	            if (option == null) {
	                if (29454929 != guard) {
	                    return;
	                }
	                throw new IllegalStateException("");
	            }
	            int varbitId = buffer.readBigSmartNullable(1262577587);
	            ScriptVarCodec varCodec = (ScriptVarCodec) this.zone.sourceMap
	                    .get(option);
	            // If no codec is mapped, managed decoding leaves pendingEntry unchanged, while
	            // unmanaged decoding throws.
	            if (null != varCodec) {
	                this.pendingEntry = varCodec.findEntry(varbitId, 423096624);
	            } else if (!managed) {
	                throw new IllegalStateException("");
	            }
	        }
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "km.a(" + ')');
	    }
	}

	/**
	 * Same layout as readOp, but a missing option always throws and exceptions are not rewrapped.
	 * readOpD and readOpV below behave the same way.
	 */
	void readOpSingle(ByteBuffer2 buffer, int opcode, boolean managed) {
		switch (713748485 * (((FrameKind) DefinitionLoader
				.findById(PlayerMode.allKinds((short) 2048), opcode, (short) 14200))
						.ordinal)) {
		case 9:
			this.bitOffset = buffer.readUByte2((byte) 29) * -1699960275;
			this.bitWidth = buffer.readUByte2((byte) -60) * 1439523611;
			break;
		case 10:
			int entryId = buffer.readUByte2((byte) 68);
			ActionOption option = (ActionOption) DefinitionLoader
					.findById(ActionOption.copyOptions(-1392466722), entryId,
							(short) -2171);
			if (option == null) {
				throw new IllegalStateException("");
			}
			int varbitId = buffer.readBigSmartNullable(1262577587);
			ScriptVarCodec varCodec = (ScriptVarCodec) this.zone.sourceMap
					.get(option);
			if (null != varCodec) {
				this.pendingEntry = varCodec.findEntry(varbitId, 423096624);
			} else if (!managed) {
				throw new IllegalStateException("");
			}
		}
	}

	BitFieldDecoder() {
	    try {
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "km.<init>(" + ')');
	    }
	}

	/**
	 * Shifts right by the scaled offset, then masks; the shift binds tighter than &. Example:
	 * index 2 and shift 4 on 0xDF give (0xDF >> 4) & 7 = 5. At index 31 the mask is -1, so the
	 * sign bits copied in by >> stay in the result.
	 */
	public int getBitValue(int packedValue, byte guard) {
	    try {
	        int bitMask = bitMasks[-889569517 * bitWidth - this.bitOffset
	                * -246991451];
	        return packedValue >> -246991451 * this.bitOffset & bitMask;
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrapException(ex, "km.t(" + ')');
	    }
	}

	/**
	 * Unwrapped terminator loop. readOpsB, readOpsP and readOpsW repeat it, and each passes
	 * readOp's failures through as readOp wrapped them.
	 */
	void readOpsS(ByteBuffer2 buffer, boolean managed) {
		while (true) {
			int opcode = buffer.readUByte2((byte) -70);
			if (0 == opcode) {
				break;
			}
			this.readOp(buffer, opcode, managed, 29454929);
		}
	}

	void readOpsB(ByteBuffer2 buffer, boolean managed) {
		while (true) {
			int opcode = buffer.readUByte2((byte) 50);
			if (0 == opcode) {
				break;
			}
			this.readOp(buffer, opcode, managed, 29454929);
		}
	}

	void readOpsP(ByteBuffer2 buffer, boolean managed) {
		while (true) {
			int opcode = buffer.readUByte2((byte) -69);
			if (0 == opcode) {
				break;
			}
			this.readOp(buffer, opcode, managed, 29454929);
		}
	}

	void readOpD(ByteBuffer2 buffer, int opcode, boolean managed) {
		switch (713748485 * (((FrameKind) DefinitionLoader
				.findById(PlayerMode.allKinds((short) 2048), opcode, (short) -5908))
						.ordinal)) {
		case 9:
			this.bitOffset = buffer.readUByte2((byte) 81) * -1699960275;
			this.bitWidth = buffer.readUByte2((byte) -50) * 1439523611;
			break;
		case 10:
			int entryId = buffer.readUByte2((byte) 54);
			ActionOption option = (ActionOption) DefinitionLoader
					.findById(ActionOption.copyOptions(-1392466722), entryId,
							(short) 2479);
			if (option == null) {
				throw new IllegalStateException("");
			}
			int secondaryId = buffer.readBigSmartNullable(1262577587);
			ScriptVarCodec varCodec = (ScriptVarCodec) this.zone.sourceMap
					.get(option);
			if (null != varCodec) {
				this.pendingEntry = varCodec.findEntry(secondaryId, 423096624);
			} else if (!managed) {
				throw new IllegalStateException("");
			}
		}
	}

	void readOpsW(ByteBuffer2 buffer, boolean managed) {
		while (true) {
			int opcode = buffer.readUByte2((byte) -4);
			if (0 == opcode) {
				break;
			}
			this.readOp(buffer, opcode, managed, 29454929);
		}
	}

	void readOpV(ByteBuffer2 buffer, int opcode, boolean managed) {
		switch (713748485 * (((FrameKind) DefinitionLoader
				.findById(PlayerMode.allKinds((short) 2048), opcode, (short) -18932))
						.ordinal)) {
		case 9:
			this.bitOffset = buffer.readUByte2((byte) -2) * -1699960275;
			this.bitWidth = buffer.readUByte2((byte) -59) * 1439523611;
			break;
		case 10:
			int entryId = buffer.readUByte2((byte) 57);
			ActionOption option = (ActionOption) DefinitionLoader
					.findById(ActionOption.copyOptions(-1392466722), entryId,
							(short) 5834);
			if (option == null) {
				throw new IllegalStateException("");
			}
			int tertiaryId = buffer.readBigSmartNullable(1262577587);
			ScriptVarCodec varCodec = (ScriptVarCodec) this.zone.sourceMap
					.get(option);
			if (null != varCodec) {
				this.pendingEntry = varCodec.findEntry(tertiaryId, 423096624);
			} else if (!managed) {
				throw new IllegalStateException("");
			}
		}
	}

	/**
	 * Same mask and shift as getBitValue, so both give the same result for the same state.
	 */
	public int extractBits(int sourceValue) {
		int bitMask = bitMasks[-889569517 * this.bitWidth
				- this.bitOffset * -246991451];
		return bitMask & sourceValue >> -246991451 * this.bitOffset;
	}

	/**
	 * Uses secondaryFrame when state.secondary is set, otherwise primaryFrame, and passes that
	 * frame's widget and list to NameLookup.dispatchLookup.
	 */
	static final void runHeightScript(ScriptState state, int guard) {
	    try {
	        ScriptFrame selected;
	        if (state.secondary) {
	            if (guard <= 1472670686) {
	                return;
	            }

	            selected = state.secondaryFrame;
	        } else {
	            selected = state.primaryFrame;
	        }

	        ScriptFrame frame;
	        frame = selected;
	        NameLookup.dispatchLookup(frame.widget, frame.widgetList, state, -1670628075);
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "km.hs(" + ')');
	    }
	}

	/**
	 * The first adjustment leaves the two operands at the new top and in the slot above it. The
	 * second adjustment is the opposite of the one-value pop (-= -1158629699) used elsewhere, and
	 * the minimum goes just below the resulting size. When the operands are equal, the right one
	 * is taken.
	 */
	static final void runMinScript(ScriptState state, int guard) {
	    try {
	        state.intStackSize -= 1977707898;
	        int leftOperand = state.intStack[-117934955 * state.intStackSize];
	        int rightOperand = state.intStack[-117934955 * state.intStackSize + 1];
	        int resultIndex = (state.intStackSize -= 1158629699) * -117934955 - 1;
	        int minValue;
	        if (leftOperand < rightOperand) {
	            if (guard <= -1294157673) {
	                throw new IllegalStateException();
	            }

	            minValue = leftOperand;
	        } else {
	            minValue = rightOperand;
	        }

	        state.intStack[resultIndex] = minValue;
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "km.or(" + ')');
	    }
	}

	/**
	 * Pops a String and pushes 1 or 0. Outside debug mode, passed stays true. In debug mode, only
	 * a non-null Boolean from the hook changes it, so a null answer still counts as passed.
	 */
	static final void runAssertScript(ScriptState state, int guard) {
	    try {
	        boolean passed = true;
	        state.objectStackSize -= -1049632545;
	        String expression = (String) state.objectStack[-611591393 * state.objectStackSize];
	        if (client.debugMode) {
	            if (guard <= 2060153961) {
	                throw new IllegalStateException();
	            }

	            // any failure in the hook keeps the default result
	            try {
	                Object result = DebugHooks.opSeven.invokeWithArgs(new Object[] { expression }, (byte) 50);
	                if (result != null) {
	                    passed = (Boolean) result;
	                }
	            } catch (Throwable ex) {
	            }
	        }
	        int resultIndex = (state.intStackSize -= 1158629699) * -117934955 - 1;
	        int assertionResult;
	        if (passed) {
	            if (guard <= 2060153961) {
	                throw new IllegalStateException();
	            }

	            assertionResult = 1;
	        } else {
	            assertionResult = 0;
	        }
	        state.intStack[resultIndex] = assertionResult;
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "km.ass(" + ')');
	    }

}

}
