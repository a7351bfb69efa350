/*
 * A byte-array cursor that reads low-byte-first 16-bit values and strings prefixed with a 2-byte
 * length, plus static helpers for script ops, widget cache slots and a player-action packet. The
 * four short readers run the same loop; the two string readers call one of them for the length and
 * then advance the cursor past the string bytes. Failures in most methods are rethrown through
 * MapRegionLoader.wrapException with a short tag.
 */
package unnamed;

public class ByteReader {

	int position;
	byte[] buffer;
	static String cachedName;

	ByteReader(byte[] buffer) {
		try {
			this.buffer = buffer;
			this.position = 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.<init>(" + ')');
		}
	}

	/**
	 * The low byte comes first. The value is accumulated in a short, so the result is
	 * sign-extended: bytes 0x34, 0x12 give 4660, and 0xFF, 0xFF give -1. The cursor ends just past
	 * the two bytes.
	 */
	int readUnsignedShort(int dummy) {
		try {
			short value = 0;

			for (int byteIndex = 0; byteIndex < 2; ++byteIndex) {
				value |= (this.buffer[(this.position += 988941901) * -1026172283 - 1] & 255) << byteIndex * 8;
			}

			return value;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.o(" + ')');
		}
	}

	/**
	 * A length of -1 (bytes 0xFF 0xFF) returns null, and a length over 256 is rejected. The bytes
	 * are decoded with the platform default charset. When guard equals the value tested below, an
	 * IllegalStateException is thrown instead of StringTooLongException.
	 */
	String readStringChecked(int guard) {
		try {
			int length = this.readUnsignedShort(771764973);
			if (-1 == length) {
				return null;
			} else if (length > 256) {
				if (guard == -2082695678) {
					throw new IllegalStateException();
				} else {
					throw new StringTooLongException();
				}
			} else {
				String result = new String(this.buffer, -1026172283 * this.position, length);
				this.position += length * 988941901;
				return result;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.a(" + ')');
		}
	}

	/**
	 * Same as readStringChecked, but without the guard: an oversize length always throws
	 * StringTooLongException.
	 */
	String readString() {
		int length = this.readUnsignedShort(-1392270988);
		if (-1 == length) {
			return null;
		} else if (length > 256) {
			throw new StringTooLongException();
		} else {
			String result = new String(this.buffer, -1026172283 * this.position, length);
			this.position += length * 988941901;
			return result;
		}
	}

	int readUnsignedShortA() {
		short value = 0;

		for (int byteIndex = 0; byteIndex < 2; ++byteIndex) {
			value |= (this.buffer[(this.position += 988941901) * -1026172283 - 1] & 255) << byteIndex * 8;
		}

		return value;
	}

	int readUnsignedShortB() {
		short value = 0;

		for (int byteIndex = 0; byteIndex < 2; ++byteIndex) {
			value |= (this.buffer[(this.position += 988941901) * -1026172283 - 1] & 255) << byteIndex * 8;
		}

		return value;
	}

	int readUnsignedShortC() {
		short value = 0;

		for (int byteIndex = 0; byteIndex < 2; ++byteIndex) {
			value |= (this.buffer[(this.position += 988941901) * -1026172283 - 1] & 255) << byteIndex * 8;
		}

		return value;
	}

	/**
	 * Sorts over the full index range 0 to length-1, passing both arrays together; an empty key
	 * array gives the range 0 to -1.
	 */
	public static void sortByKeys(long[] sortKeys, int[] satelliteValues, int dummy) {
		try {
			FloatCurve2.sortLongsWithIndex(sortKeys, satelliteValues, 0, sortKeys.length - 1, (short) 128);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.s(" + ')');
		}
	}

	static final void sendFrameBuffer(ScriptState state, byte dummy) {
		try {
			// The secondary frame is used when the state's secondary flag is set; otherwise the
			// primary one is used. The script then runs with that frame's widget and widget list.
			ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
			EntryLinker.runScript(frame.widget, frame.widgetList, state, 1577241401);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.iv(" + ')');
		}
	}

	public static void sendPlayerAction(int playerId, int actionId, int dummy) {
		try {
			// The packet is created with the stream's cipher, and the player id is written before
			// the action id, so that write order is part of the packet layout.
			Packet packet = IndexMatcher.createBuffer(PacketType.PLAYER_ACTION, client.netStream.cipher, (short) 255);
			packet.buffer.writeValue(playerId, (byte) 0);
			packet.buffer.writeSecondValue(actionId, -2068522131);
			client.netStream.send(packet, (byte) 122);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.jw(" + ')');
		}
	}

	static final void executeOpcode(ScriptState state, int dummy) {
		try {
			// Pops one int. Its high 16 bits select the render table: for example, 0x00050003
			// selects table 5.
			int formId = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			Dispatcher.dispatch(DefinitionLookup.lookup(formId, (byte) 101), LruCache2.renderTables[formId >> 16], state, 1232314860);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.mz(" + ')');
		}
	}

	/**
	 * The 11-slot arrays are created lazily, and only when non-null thumbnail data arrives; a null
	 * thumbnail on a widget without arrays changes nothing. cacheIdx must be between 0 and 10. The
	 * auxiliary icon data is stored in the same slot after the readiness flag has been updated.
	 */
	static final void setCacheEntry(Widget widget, int cacheIdx, byte[] thumbnailData, byte[] iconData, ScriptState state, int dummy) {
		try {
			if (widget.cacheBlocks == null) {
				if (dummy <= -1158629699) {
					return;
				}

				if (null == thumbnailData) {
					return;
				}

				if (dummy <= -1158629699) {
					throw new IllegalStateException();
				}

				widget.cacheBlocks = new byte[11][];
				widget.cacheAuxBlocks = new byte[11][];
				widget.cacheKeys = new int[11];
				widget.cacheFlags = new int[11];
			}

			widget.cacheBlocks[cacheIdx] = thumbnailData;
			if (null == thumbnailData) {
				widget.cacheReady = false;

				// still ready if any other slot holds data or has a positive flag
				for (int index = 0; index < widget.cacheBlocks.length; ++index) {
					if (dummy <= -1158629699) {
						throw new IllegalStateException();
					}

					if (null != widget.cacheBlocks[index]) {
						widget.cacheReady = true;
						break;
					}

					if (widget.cacheFlags[index] > 0) {
						if (dummy <= -1158629699) {
							throw new IllegalStateException();
						}

						widget.cacheReady = true;
						break;
					}
				}
			} else {
				if (dummy <= -1158629699) {
					throw new IllegalStateException();
				}

				widget.cacheReady = true;
			}

			widget.cacheAuxBlocks[cacheIdx] = iconData;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fd.jv(" + ')');
		}
	}
}
