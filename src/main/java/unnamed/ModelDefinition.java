/*
 * Holds one definition record. The constructor sets defaults, and decode writes some fields on
 * every record and others only when a flag bit or the trailing marker announces them, so an
 * unannounced field keeps its default. TextureLoader reads the decoded key, size, texture, kind,
 * mode, alpha, size and light values to pick and build a texture. The class also carries unrelated
 * static helpers: two script handlers that read the interpreter's int stack, a byte-to-char
 * conversion, a check-then-send routine for adding a name to the friend list, a handler for a
 * pending selection action, and a coordinate rotation inside an 8-wide area.
 */
package unnamed;

public class ModelDefinition {

	static final int MAX_ITEMS = 64;
	public int[] ids;
	static final int TYPE_A = 2;
	static final int TYPE_B = 3;
	public byte flagByte;
	public static final int KIND_NONE = 0;
	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;
	public static final int KIND_FIVE = 5;
	/**
	 * Any nonzero value makes TextureLoader build the texture with its alpha flag set; decode sets
	 * it only from the trailing block.
	 */
	public byte alphaFlag;
	public static final int KIND_THREE = 3;
	static final int MASK_FOUR = 4;
	static final int MASK_TWO = 2;
	static final int MASK_FOUR_B = 4;
	public static final int KIND_THREE_B = 3;
	static final int FLAG_16 = 16;
	static final int FLAG_32 = 32;
	static final int FLAG_64 = 64;
	static final int FLAG_128 = 128;
	static final int FLAG_256 = 256;
	static final int FLAG_512 = 512;
	static final int FLAG_1024 = 1024;
	public static final int KIND_ONE_B = 1;
	static final int FLAG_4096 = 4096;
	static final int ATTR_16 = 16;
	static final int ATTR_32 = 32;
	/** Whether the definition is hidden, so bounds that name it take their default level. */
	public boolean hidden;
	/** The level bounds that name this definition take (ClientHelper.resolveLevel). */
	public int level;
	public boolean hasBorder;
	static final int ATTR_128 = 128;
	static final int ATTR_256 = 256;
	static final int ATTR_512 = 512;
	public static final byte FACE_NORTH = 0;
	public static final byte FACE_EAST = 1;
	static final int BIT_1 = 1;
	static final int BIT_2 = 2;
	static final int BIT_4 = 4;
	static final int BIT_8 = 8;
	static final int MASK_ONE = 1;
	static final int MASK_ONE_B = 1;
	byte[] rawData;
	/**
	 * Texture edge length that TextureLoader falls back to when asked for size -1; decode picks it
	 * from a five-entry table by the leading size code.
	 */
	public int sizeIndex;
	static final int MASK_EIGHT = 8;
	public byte shadeByte;
	/**
	 * Set when decode reads exactly 1; together with engine float-texture support it selects
	 * TextureLoader's float pixel path.
	 */
	public boolean hasTexture;
	/**
	 * Kind looked up by id in decode; StepKind.TWO keeps TextureLoader off the palette path, and
	 * StepKind.ONE makes decode read one extra byte.
	 */
	public StepKind sceneType;
	public byte ambientByte;
	public byte lightFlag;
	/**
	 * Low nibble of the size/light byte; TextureLoader passes whether it equals 1 to setFlags, and
	 * does the same for lightFlag, the high nibble.
	 */
	public byte sizeFlag;
	public static final int KIND_FOUR = 4;
	static final int MASK_NONE = 0;
	public static final int KIND_ZERO = 0;
	public static final int KIND_FOUR_B = 4;
	public static final int KIND_FIVE_B = 5;
	public static final int KIND_SIX = 6;
	public int counter;
	public static final int KIND_EIGHT = 8;
	public static final int KIND_NINE = 9;
	public static final int KIND_ELEVEN = 11;
	public static final int KIND_THIRTEEN = 13;
	public static final int KIND_SIXTEEN = 16;
	public byte modeByte;
	public byte subModeByte;
	/**
	 * Stays -1 from the constructor unless the trailing block is present.
	 */
	public byte slotByte;
	static final int FLAG_2048 = 2048;
	public boolean isDirty;
	/**
	 * Key that TextureLoader caches and reads pixels under; decode replaces it only when bit 1 of
	 * the first flag word is set.
	 */
	public int idKey;
	public byte groupByte;
	public static final int KIND_TWO_B = 2;
	public static final int KIND_SEVEN = 7;
	public short shortFlags;

	/**
	 * True for every kind except 1 and 7, e.g. 2 gives true; isRegularKind below applies the same
	 * test.
	 */
	public static boolean isStandardKind(int kind) {
		return kind != 1 && kind != 7;
	}

	public static boolean isRegularKind(int kind) {
		return kind != 1 && kind != 7;
	}

	/**
	 * Gives each decoded field its default before decode runs; all are zero, false, null or
	 * StepKind.NONE except idKey and slotByte, which is -1.
	 */
	ModelDefinition() {
		try {
			this.idKey = 1345973985;
			this.ids = null;
			this.rawData = null;
			this.ambientByte = 0;
			this.shadeByte = 0;
			this.hasTexture = false;
			this.sceneType = StepKind.NONE;
			this.sizeFlag = 0;
			this.lightFlag = 0;
			this.modeByte = 0;
			this.subModeByte = 0;
			this.counter = 0;
			this.alphaFlag = 0;
			this.isDirty = false;
			this.hasBorder = false;
			this.groupByte = 0;
			this.slotByte = -1;
			this.flagByte = 0;
			this.shortFlags = 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "db.<init>(" + ')');
		}
	}

	/**
	 * Reads one record in the layout ConfigLoader parses its files in (DefinitionCache reads the
	 * same definitions from the config archive): the size code, the first flag word and the fields
	 * it announces, the size and light nibbles, the second flag word, the texture flag, three kind
	 * bytes, the third flag byte and the optional trailing block. Fields the definition does not
	 * keep are read and dropped, as ConfigLoader does. The guard is ignored.
	 */
	void decode(ByteBuffer2 buffer, int guard) {
		int code = buffer.readUByte2((byte) -70);
		// Codes 0 to 4 pick a table entry; any other code leaves sizeIndex at its previous value,
		// which is 0 on a fresh definition.
		if (code >= 0 && code <= 4) {
			this.sizeIndex = new int[] {-1177582528, 1939802240, -415362816, -830725632, -1661451264}[code];
		}
		int flags = buffer.readIntBE(1535892924);
		// Bit 1: a smart short replaces idKey and the byte after it is dropped; without the bit
		// idKey keeps its constructor value.
		if ((flags & 1) != 0) {
			this.idKey = buffer.readUShortSmart((byte) -89) * -1345973985;
			buffer.readUByte2((byte) -35);
		}
		// Bit 4096 announces six pairs of id and byte, stored at the same index in ids and
		// rawData; without it both arrays stay null.
		if ((flags & 4096) != 0) {
			this.ids = new int[6];
			this.rawData = new byte[6];
			for (int i = 0; i < 6; ++i) {
				this.ids[i] = buffer.readUShortSmart((byte) -50);
				this.rawData[i] = (byte) buffer.readUByte2((byte) 67);
			}
		}
		// Bits 2 to 2048 each carry a smart short, followed by a byte except for bit 8.
		for (int bit = 2; bit <= 2048; bit <<= 1) {
			if ((flags & bit) != 0) {
				buffer.readUShortSmart((byte) -66);
				if (bit != 8) {
					buffer.readUByte2((byte) -83);
				}
			}
		}
		int value = buffer.readUByte2((byte) 0);
		// One byte holds two 4-bit fields, e.g. 0x21 gives sizeFlag 1 and lightFlag 2.
		this.sizeFlag = (byte) (value & 15);
		this.lightFlag = (byte) (value >> 4 & 15);
		value = buffer.readIntBE(2117920526);
		// Second flag word: bit 16 adds two floats, and each of bits 32, 64, 128, 256 and 512 adds
		// one int; all are read only to keep the position and are then dropped.
		if ((value & 16) != 0) {
			buffer.readFloat(-1816066956);
			buffer.readFloat(-1441597980);
		}
		for (int bit = 32; bit <= 512; bit <<= 1) {
			if ((value & bit) != 0) {
				buffer.readIntBE(1332081645);
			}
		}
		// Only the value 1 counts as true, so 0 and 2 both give false; the two bytes after it are
		// dropped.
		this.hasTexture = buffer.readUByte2((byte) 42) == 1;
		buffer.readUByte2((byte) 32);
		buffer.readUByte2((byte) 1);
		// The kind byte is resolved against the anchor table; only StepKind.ONE is followed by one
		// extra byte, which is skipped.
		this.sceneType = (StepKind) DefinitionLoader.findById(SpriteAnchorB.getAnchors(1826288463), buffer.readUByte2((byte) 8), (short) -11383);
		if (StepKind.ONE == this.sceneType) {
			buffer.readUByte2((byte) -4);
		}
		// Third flag byte: bits 1 and 2 keep the ambient and shade bytes, and bits 4 and 8 each
		// carry a byte that is dropped; the reads follow the bits from low to high.
		code = buffer.readUByte2((byte) -52);
		if ((code & 1) != 0) {
			this.ambientByte = (byte) buffer.readUByte2((byte) -108);
		}
		if ((code & 2) != 0) {
			this.shadeByte = (byte) buffer.readUByte2((byte) 52);
		}
		if ((code & 4) != 0) {
			buffer.readUByte2((byte) 28);
		}
		if ((code & 8) != 0) {
			buffer.readUByte2((byte) 26);
		}
		// The trailing block exists only when this marker byte is 1. It is read as eleven fields
		// in fixed order, one of which (after flagByte) is dropped; without it the mode, counter,
		// flag, alpha, group and slot fields keep their defaults.
		if (buffer.readUByte2((byte) -11) == 1) {
			this.modeByte = (byte) buffer.readUByte2((byte) -58);
			this.subModeByte = (byte) buffer.readUByte2((byte) 5);
			this.counter = buffer.readIntBE(1656934120) * 1710232403;
			this.flagByte = (byte) buffer.readUByte2((byte) 49);
			buffer.readUByte2((byte) 34);
			this.alphaFlag = (byte) buffer.readUByte2((byte) -64);
			this.isDirty = buffer.readUByte2((byte) -64) == 1;
			this.hasBorder = buffer.readUByte2((byte) -18) == 1;
			this.groupByte = (byte) buffer.readUByte2((byte) 34);
			this.slotByte = (byte) buffer.readUByte2((byte) -7);
			this.shortFlags = (short) buffer.readUShortSmart((byte) -27);
		}
	}

	/**
	 * Script handler: takes the int on top of the script stack and passes 1 to the shared reader's
	 * flag when it equals 1, and 0 for any other value (2 also gives 0); it then flushes the
	 * archive store and clears the client's map-loading flag.
	 */
	static final void applyToggle(ScriptState state, byte dummy) {
		try {
			RecordReader.sharedReader.setFlag(RecordReader.sharedReader.flagKey, state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1 ? 1 : 0, 126215893);
			ArchiveStore.flushStore(156108876);
			client.loadingMap = false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "db.amb(" + ')');
		}
	}

	// Bytes 0x80-0x9F are mapped through the lookup table; unmapped entries become '?'.
	public static char toCharCp1252(byte value, short dummy) {
		try {
			// Masking with 255 turns negative bytes into 128 to 255, so byte -128 becomes 128 and
			// reads table entry 0; a zero byte is rejected with an exception whose message is the
			// code in hex, and codes outside 128 to 159 come back as the same char.
			int code = value & 255;
			if (code == 0) {
				if (dummy == 1152) {
					throw new IllegalStateException();
				}

				throw new IllegalArgumentException("" + Integer.toString(code, 16));
			} else {
				if (code >= 128 && code < 160) {
					if (dummy == 1152) {
						throw new IllegalStateException();
					}

					char cp;
					if ((cp = Cp1252Table.chars[code - 128]) == 0) {
						if (dummy == 1152) {
							throw new IllegalStateException();
						}

						cp = '?';
					}

					code = cp;
				}

				return (char) code;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "db.x(" + ')');
		}
	}

	/**
	 * Checks a name before sending it in a packet to add it to the friend list; each check that
	 * fails shows a type-4 message and sends nothing. A null name, or one that sanitizeName
	 * rejects, returns with no message.
	 */
	public static final void sendChatMessage(String playerName, boolean flagged, int dummy) {
		try {
			// The friend list may hold 400 names in large mode and 100 otherwise; e.g. with 100
			// names in normal mode the list-full message is shown.
			int limit = client.largeChatMode ? 400 : 100;
			if (null == playerName) {
				if (dummy <= 502438071) {
					return;
				}

			} else if (client.friendListSize * 2064333607 >= limit) {
				String message;
				if (client.largeChatMode) {
					if (dummy <= 502438071) {
						throw new IllegalStateException();
					}

					message = GameText.LIST_FULL_LARGE.format(client.language, (byte) 9);
				} else {
					message = GameText.LIST_FULL.format(client.language, (byte) 9);
				}

				SessionSyncTask.sendMessage(4, message, -773185803);
			} else {
				String filteredName;
				if (null == (filteredName = ResourceCache2.sanitizeName(playerName, RuntimeState.NAME_FILTER, -2118914317))) {
					return;
				}

				// Names are compared after sanitizeName with the same filter, against both an
				// entry's description and its value, so a match on either counts as already added.
				for (int index = 0; index < client.friendListSize * 2064333607; ++index) {
					GameBootstrap entry = client.friendList[index];
					String entryName = ResourceCache2.sanitizeName(entry.description, RuntimeState.NAME_FILTER, -2128024725);
					if (entryName != null) {
						if (dummy <= 502438071) {
							return;
						}

						if (entryName.equals(filteredName)) {
							if (dummy <= 502438071) {
								return;
							}

							SessionSyncTask.sendMessage(4, playerName + GameText.ALREADY_ADDED.format(client.language, (byte) 9), 273573650);
							return;
						}
					}

					if (entry.value != null) {
						String alternateName = ResourceCache2.sanitizeName(entry.value, RuntimeState.NAME_FILTER, -2127820894);
						if (alternateName != null && alternateName.equals(filteredName)) {
							SessionSyncTask.sendMessage(4, playerName + GameText.ALREADY_ADDED.format(client.language, (byte) 9), -227912394);
							return;
						}
					}
				}

				// The other list is checked next, by label and icon name; a match there gives the
				// in-other-list message, built from a prefix, the name and a suffix.
				for (int index = 0; index < client.otherPlayerCount * -1864493739; ++index) {
					ScriptOps8 other = client.otherPlayers[index];
					String entryName = ResourceCache2.sanitizeName(other.label, RuntimeState.NAME_FILTER, -2144028067);
					if (null != entryName) {
						if (dummy <= 502438071) {
							throw new IllegalStateException();
						}

						if (entryName.equals(filteredName)) {
							SessionSyncTask.sendMessage(4, GameText.IN_OTHER_LIST_PREFIX.format(client.language, (byte) 9) + playerName + GameText.IN_OTHER_LIST_SUFFIX.format(client.language, (byte) 9), -194798242);
							return;
						}
					}

					if (other.iconName != null) {
						String alternateName = ResourceCache2.sanitizeName(other.iconName, RuntimeState.NAME_FILTER, -2129299819);
						if (null != alternateName) {
							if (dummy <= 502438071) {
								throw new IllegalStateException();
							}

							if (alternateName.equals(filteredName)) {
								SessionSyncTask.sendMessage(4, GameText.IN_OTHER_LIST_PREFIX.format(client.language, (byte) 9) + playerName + GameText.IN_OTHER_LIST_SUFFIX.format(client.language, (byte) 9), 1410705579);
								return;
							}
						}
					}
				}

				// The local player's own name is refused; the packet is built only after every
				// check has passed.
				if (ResourceCache2.sanitizeName(ViewportState.localPlayer.name, RuntimeState.NAME_FILTER, -2124223632).equals(filteredName)) {
					if (dummy <= 502438071) {
						return;
					}

					SessionSyncTask.sendMessage(4, GameText.CANNOT_ADD_SELF.format(client.language, (byte) 9), -920339527);
				} else {
					Connection connection = AnimationFrame.pickFallbackClient(1749689597);
					Packet packet = IndexMatcher.createBuffer(PacketType.CHAT, connection.cipher, (short) 255);
					// Packet layout: one byte holding the name's stringLength plus one, then the
					// name, then 1 or 0 for flagged.
					packet.buffer.writeByte(DualCache.stringLength(playerName, 1916269746) + 1, -398784731);
					packet.buffer.writeString(playerName, (byte) -56);
					Buffer buffer = packet.buffer;
					int flagValue;
					if (flagged) {
						if (dummy <= 502438071) {
							return;
						}

						flagValue = 1;
					} else {
						flagValue = 0;
					}

					buffer.writeByte(flagValue, -999267892);
					connection.send(packet, (byte) 84);
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "db.mj(" + ')');
		}
	}

	/**
	 * Resets the game state, then handles the pending action only when it is positive; zero and
	 * negative values skip the rest.
	 */
	static void clearSelection(byte dummy) {
		try {
			SceneEffect.resetGameState(false, 343770346);
			if (1932509241 * Camera.pendingAction >= 0 && 0 != 1932509241 * Camera.pendingAction) {
				if (dummy == 1) {
					throw new IllegalStateException();
				}

				ConfigWriter.applySelection(Camera.pendingAction * 1932509241, false, 1959272408);
				// A request goes out only when the selection state still differs after
				// applySelection, and only for actions 1 and 3; other actions send nothing.
				if (RecordReader.sharedReader.selectionState.getValue(-1674488897) != Camera.pendingAction * 1932509241) {
					switch (1932509241 * Camera.pendingAction) {
					case 1:
						PacketQueue.sendRequest(ModeEnum.SIX);
						break;
					case 3:
						PacketQueue.sendRequest(ModeEnum.SEVEN);
					}
				}

				// The pending action is overwritten after it has been handled, whatever the
				// outcome.
				Camera.pendingAction = -1158163977;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "db.cd(" + ')');
		}
	}

	// Rotates a coordinate inside an 8-wide area; odd flags swap the footprint dimensions first.
	public static int rotateIndex(int x, int y, int rotation, int sizeX, int sizeY, int flag, byte dummy) {
		try {
			if (1 == (flag & 1)) {
				if (dummy >= 0) {
					throw new IllegalStateException();
				}

				int swap = sizeX;
				sizeX = sizeY;
				sizeY = swap;
			}

			// Only the low two bits count, so rotation 5 acts as 1 and 4 as 0. Turns 0 and 1
			// return x or y unchanged; turns 2 and 3 mirror inside the 8-wide area so the
			// footprint stays inside it, e.g. x 2 with sizeX 2 at turn 2 gives 7 - 2 - 1 = 4.
			int turns = rotation & 3;
			if (turns == 0) {
				return x;
			} else if (turns == 1) {
				if (dummy >= 0) {
					throw new IllegalStateException();
				} else {
					return y;
				}
			} else {
				return turns == 2 ? 7 - x - (sizeX - 1) : 7 - y - (sizeY - 1);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "db.p(" + ')');
		}
	}
}
