/*
 * Decodes a count-prefixed list of Definition objects from a ByteBuffer2 into the definitions
 * array. Each readEntries method reads a count byte, then for every entry a type byte that indexes
 * ScriptOpcodeList.all(), followed by that entry's payload. decodeChecked hands the payload to the
 * decoder for that ScriptOpcode. decodeByType, decodeByKind and decodeTyped hold the same ten-way
 * type-to-decoder mapping. Two static script operations also write to a ScriptState stack: the
 * active Npc2's name and the current connection id.
 */
package unnamed;

/**
 * Reads a typed list of definitions from a buffer.
 */
public class DefinitionLoader2 {

	void readEntriesPlain(ByteBuffer2 buffer) {
		// Each call replaces definitions with a new array sized by the count byte; a count of 0
		// gives an empty array and reads nothing more.
		definitions = new Definition[buffer.readUByte2((byte) 99)];
		ScriptOpcode[] types = ScriptOpcodeList.all(-2018444703);

		for (int index = 0; index < definitions.length; ++index) {
			// The type byte and payload are read from the same buffer in turn, so each decoder
			// must consume exactly its entry's bytes for the next type byte to line up. A type
			// byte at or past types.length throws ArrayIndexOutOfBoundsException, and a type with
			// no decoder leaves a null entry.
			definitions[index] = decodeChecked(buffer, types[buffer.readUByte2((byte) 78)], (byte) -65);
		}
	}

	void readEntriesIndexed(ByteBuffer2 buffer, int guard) {
		// The only readEntries method whose runtime exceptions are wrapped by
		// MapRegionLoader.wrapException.
		try {
			definitions = new Definition[buffer.readUByte2((byte) -12)];
			ScriptOpcode[] types = ScriptOpcodeList.all(-2103743671);

			for (int index = 0; index < definitions.length; ++index) {
				definitions[index] = decodeChecked(buffer, types[buffer.readUByte2((byte) -49)], (byte) -20);
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zl.o(" + ')');
		}
	}

	void readEntriesSimple(ByteBuffer2 buffer) {
		definitions = new Definition[buffer.readUByte2((byte) 97)];
		ScriptOpcode[] types = ScriptOpcodeList.all(-1942517266);

		for (int index = 0; index < definitions.length; ++index) {
			definitions[index] = decodeChecked(buffer, types[buffer.readUByte2((byte) 63)], (byte) -96);
		}
	}

	/**
	 * Null until a readEntries method runs; entries can be null where the type had no decoder.
	 */
	public Definition[] definitions;

	DefinitionLoader2() {
		try {
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zl.<init>(" + ')');
		}
	}

	/**
	 * Types are compared by identity against ten ScriptOpcode constants. Any other type, null
	 * included, returns null without reading from the buffer, which leaves that entry's payload,
	 * if any, unread.
	 */
	Definition decodeByType(ByteBuffer2 buffer, ScriptOpcode type) {
		if (ScriptOpcode.HIDDEN == type) {
			return FloorDecoder.decode(buffer, (byte) -53);
		} else if (type == ScriptOpcode.RELATIVE) {
			return ImageSpriteLoader.readSpriteDefinition(buffer, (byte) 78);
		} else if (ScriptOpcode.NAMED == type) {
			return NamedAction.decodeDefinition(buffer, -753783726);
		} else if (type == ScriptOpcode.LOCKED) {
			return NpcDecoder.decode(buffer, 949969788);
		} else if (type == ScriptOpcode.VISIBLE) {
			return NodeCache.readEntry(buffer, (byte) 32);
		} else if (type == ScriptOpcode.ABSOLUTE) {
			return LoaderWorker.decode(buffer, (byte) -115);
		} else if (ScriptOpcode.FIXED == type) {
			return EntityListener.decodeBoundsEntry(buffer, (byte) 87);
		} else if (ScriptOpcode.OPEN == type) {
			return client.decode(buffer, 69168648);
		} else if (type == ScriptOpcode.CLOSED) {
			return ModelDecoder2.decode(buffer, (byte) 94);
		} else if (type == ScriptOpcode.FLOATING) {
			return AnimationFrame.readSnapshot(buffer, -248644592);
		} else {
			return null;
		}
	}

	void readEntriesCompact(ByteBuffer2 buffer) {
		definitions = new Definition[buffer.readUByte2((byte) 8)];
		ScriptOpcode[] types = ScriptOpcodeList.all(-2002949285);

		for (int index = 0; index < definitions.length; ++index) {
			definitions[index] = decodeChecked(buffer, types[buffer.readUByte2((byte) 27)], (byte) -128);
		}
	}

	void readEntriesBulk(ByteBuffer2 buffer) {
		definitions = new Definition[buffer.readUByte2((byte) -53)];
		ScriptOpcode[] types = ScriptOpcodeList.all(-2138756093);

		for (int index = 0; index < definitions.length; ++index) {
			definitions[index] = decodeChecked(buffer, types[buffer.readUByte2((byte) 100)], (byte) -15);
		}
	}

	/**
	 * Same mapping as decodeByType; only the constants passed to the decoders differ.
	 */
	Definition decodeByKind(ByteBuffer2 buffer, ScriptOpcode type) {
		if (ScriptOpcode.HIDDEN == type) {
			return FloorDecoder.decode(buffer, (byte) 1);
		} else if (type == ScriptOpcode.RELATIVE) {
			return ImageSpriteLoader.readSpriteDefinition(buffer, (byte) 52);
		} else if (ScriptOpcode.NAMED == type) {
			return NamedAction.decodeDefinition(buffer, 1821553264);
		} else if (type == ScriptOpcode.LOCKED) {
			return NpcDecoder.decode(buffer, -602828744);
		} else if (type == ScriptOpcode.VISIBLE) {
			return NodeCache.readEntry(buffer, (byte) 32);
		} else if (type == ScriptOpcode.ABSOLUTE) {
			return LoaderWorker.decode(buffer, (byte) -69);
		} else if (ScriptOpcode.FIXED == type) {
			return EntityListener.decodeBoundsEntry(buffer, (byte) 41);
		} else if (ScriptOpcode.OPEN == type) {
			return client.decode(buffer, 69168648);
		} else if (type == ScriptOpcode.CLOSED) {
			return ModelDecoder2.decode(buffer, (byte) -55);
		} else if (type == ScriptOpcode.FLOATING) {
			return AnimationFrame.readSnapshot(buffer, 1665369055);
		} else {
			return null;
		}
	}

	/**
	 * Same mapping again, but for HIDDEN, RELATIVE, VISIBLE, ABSOLUTE and OPEN the guard must be
	 * below 1, or IllegalStateException is thrown. Every readEntries method passes a negative
	 * guard.
	 */
	Definition decodeChecked(ByteBuffer2 buffer, ScriptOpcode type, byte guard) {
		try {
			if (ScriptOpcode.HIDDEN == type) {
				if (guard >= 1) {
					throw new IllegalStateException();
				} else {
					return FloorDecoder.decode(buffer, (byte) -79);
				}
			} else if (type == ScriptOpcode.RELATIVE) {
				if (guard >= 1) {
					throw new IllegalStateException();
				} else {
					return ImageSpriteLoader.readSpriteDefinition(buffer, (byte) 61);
				}
			} else if (ScriptOpcode.NAMED == type) {
				return NamedAction.decodeDefinition(buffer, -1652957770);
			} else if (type == ScriptOpcode.LOCKED) {
				return NpcDecoder.decode(buffer, -110543417);
			} else if (type == ScriptOpcode.VISIBLE) {
				if (guard >= 1) {
					throw new IllegalStateException();
				} else {
					return NodeCache.readEntry(buffer, (byte) 32);
				}
			} else if (type == ScriptOpcode.ABSOLUTE) {
				if (guard >= 1) {
					throw new IllegalStateException();
				} else {
					return LoaderWorker.decode(buffer, (byte) -40);
				}
			} else if (ScriptOpcode.FIXED == type) {
				return EntityListener.decodeBoundsEntry(buffer, (byte) 106);
			} else if (ScriptOpcode.OPEN == type) {
				if (guard >= 1) {
					throw new IllegalStateException();
				} else {
					return client.decode(buffer, 69168648);
				}
			} else if (type == ScriptOpcode.CLOSED) {
				return ModelDecoder2.decode(buffer, (byte) 63);
			} else if (type == ScriptOpcode.FLOATING) {
				return AnimationFrame.readSnapshot(buffer, -1288006386);
			} else {
				return null;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zl.a(" + ')');
		}
	}

	Definition decodeTyped(ByteBuffer2 buffer, ScriptOpcode type) {
		if (ScriptOpcode.HIDDEN == type) {
			return FloorDecoder.decode(buffer, (byte) -19);
		} else if (type == ScriptOpcode.RELATIVE) {
			return ImageSpriteLoader.readSpriteDefinition(buffer, (byte) 96);
		} else if (ScriptOpcode.NAMED == type) {
			return NamedAction.decodeDefinition(buffer, -959052349);
		} else if (type == ScriptOpcode.LOCKED) {
			return NpcDecoder.decode(buffer, 745794001);
		} else if (type == ScriptOpcode.VISIBLE) {
			return NodeCache.readEntry(buffer, (byte) 32);
		} else if (type == ScriptOpcode.ABSOLUTE) {
			return LoaderWorker.decode(buffer, (byte) -8);
		} else if (ScriptOpcode.FIXED == type) {
			return EntityListener.decodeBoundsEntry(buffer, (byte) 66);
		} else if (ScriptOpcode.OPEN == type) {
			return client.decode(buffer, 69168648);
		} else if (type == ScriptOpcode.CLOSED) {
			return ModelDecoder2.decode(buffer, (byte) 14);
		} else if (type == ScriptOpcode.FLOATING) {
			return AnimationFrame.readSnapshot(buffer, -1951124872);
		} else {
			return null;
		}
	}

	static final void pushCurrentLabel(ScriptState state, int guard) {
		try {
			// The cast requires the script's active object to be an Npc2; any other type fails
			// with ClassCastException, which the handler below wraps.
			Npc2 npc = (Npc2) state.activeObject;
			String label = npc.displayName;
			ScriptDefinition definition = npc.definition;
			// When the definition has morphIds, the name comes from the definition that
			// resolveMultiLoc picks for PacketType.current. An empty string is used if it picks
			// none.
			if (null != definition.morphIds) {
				definition = definition.resolveMultiLoc(PacketType.current, PacketType.current, 2094120596);
				if (definition == null) {
					label = "";
				} else {
					label = definition.name;
				}
			}

			// A null name becomes an empty string, so the object stack never receives null from
			// here.
			if (null == label) {
				label = "";
			}

			state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = label;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zl.ato(" + ')');
		}
	}

	public static int counter;

	static final void pushSelectedIndex(ScriptState state, int guard) {
		try {
			int[] stack = state.intStack;
			int slot = (state.intStackSize -= 1158629699) * -117934955 - 1;
			int value;
			// The value written is the connection's id, or -1 when Camera.connection is null.
			if (null != Camera.connection) {
				if (guard <= -131583351) {
					return;
				}

				value = Camera.connection.id * 1162607677;
			} else {
				value = -1;
			}

			stack[slot] = value;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zl.agd(" + ')');
		}
	}
}
