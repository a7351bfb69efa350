/*
 * Reads a compressed, versioned index table into per-id arrays and lookup tables, and holds static
 * helpers for scripts, packets and characters. The constructor checks the raw bytes against an
 * expected CRC-32 and, if one is given, a 64-byte SHA-512 digest. Only then does it call decode,
 * which fills every field. load parses the same layout without those checks. Entry ids are
 * delta-coded, and each per-id table is sized maxId + 1 and indexed by id. Many int fields are
 * stored multiplied by a constant and read back through a paired multiplier, so each field's pair
 * must stay matched.
 */
package unnamed;

public class IndexTable {
	int[] subCounts;
	int checksum;
	byte[] digest;
	int version;
	/**
	 * Per id, maps a member's offset to a value read from the stream, with -1 where no member
	 * sits. Built only when the lookup flag is set.
	 */
	int[][] slotLookup;
	int[] entryIds;
	static final int MAX_FORMAT = 7;
	IntIndex fileIndex;
	/**
	 * Holds (maxId + 1) times 833301579; reads multiply by -1145029277 to get the size of every
	 * per-id array.
	 */
	int groupCount;
	boolean hasLookup;
	byte[][] entryDigests;
	int[] entryCrcs;
	int[] entryVersions;
	/**
	 * Per id, the absolute member offsets, or null when the offsets are exactly 0..count-1.
	 */
	int[][] entryOffsets;
	IntIndex[] subIndexes;
	/**
	 * Holds the read count times 1596602093; loops multiply by -1887004955 to get the number of
	 * entries.
	 */
	int entryCount;
	/**
	 * Per id, the highest member offset plus one, which is the length of that id's slotLookup row.
	 */
	int[] slotCounts;
	/**
	 * Per id, the value read for it when the lookup flag is set, or -1 for ids absent from the
	 * table.
	 */
	int[] idLookup;
	boolean hasDigests;

	// Parses formats 5 to 7: version, flags, delta-coded entry ids and the per-entry tables
	void decode(byte[] data, int guard) {
		// The guard never changes what is parsed for guard values below 1847140309; the
		// constructor passes -1419642972. The sections below must be read in stream order: lookup
		// values, versions, digests, CRCs, member counts, member offsets, then member lookup
		// values.
		try {
			ByteBuffer2 buf = new ByteBuffer2(Mode.decompress(data, 216022971));
			// Only formats 5, 6 and 7 are accepted. Format 6 adds a version int, and format 7
			// switches counts and deltas from readUShortSmart to readBigSmartIndex.
			int format = buf.readUByte2((byte) 116);
			if (format >= 5 && format <= 7) {
				if (format >= 6) {
					if (guard >= 1847140309) {
						throw new IllegalStateException();
					}
					version = buf.readIntBE(2009193866) * 2111426929;
				} else {
					version = 0;
				}
				// Bit 0 turns on the lookup tables and bit 1 turns on the 64-byte digests; higher
				// bits are ignored.
				int flagBits = buf.readUByte2((byte) -48);
				hasLookup = 0 != (flagBits & 1);
				hasDigests = 0 != (flagBits & 2);
				if (format >= 7) {
					if (guard >= 1847140309) {
						throw new IllegalStateException();
					}
					entryCount = buf.readBigSmartIndex(670815995) * 1596602093;
				} else {
					entryCount = buf.readUShortSmart((byte) -10) * 1596602093;
				}
				// Each id is the running sum of deltas: deltas 3, 1, 4 give ids 3, 4, 8 and maxId
				// 8. An empty table leaves maxId at -1, so every per-id array has length 0.
				int sum = 0;
				int maxId = -1;
				entryIds = new int[entryCount * -1887004955];
				if (format >= 7) {
					for (int idx = 0; idx < entryCount * -1887004955; idx++) {
						entryIds[idx] = sum += buf.readBigSmartIndex(670815995);
						if (entryIds[idx] > maxId) {
							if (guard >= 1847140309) {
								throw new IllegalStateException();
							}
							maxId = entryIds[idx];
						}
					}
				} else {
					for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
						entryIds[idx] = sum += buf.readUShortSmart((byte) -83);
						if (entryIds[idx] > maxId) {
							maxId = entryIds[idx];
						}
					}
				}
				// With maxId 8, every per-id array below gets 9 slots. Slots for ids that are not
				// listed stay 0 or null.
				groupCount = 833301579 * (maxId + 1);
				entryVersions = new int[groupCount * -1145029277];
				if (this.hasDigests) {
					entryDigests = new byte[groupCount * -1145029277][];
				}
				entryCrcs = new int[-1145029277 * groupCount];
				subCounts = new int[groupCount * -1145029277];
				entryOffsets = new int[-1145029277 * groupCount][];
				slotCounts = new int[groupCount * -1145029277];
				if (hasLookup) {
					idLookup = new int[groupCount * -1145029277];
					for (int idx = 0; idx < -1145029277 * groupCount; idx++) {
						if (guard >= 1847140309) {
							return;
						}
						// -1 marks ids that have no entry, because only listed ids are overwritten
						// in the next loop.
						idLookup[idx] = -1;
					}
					for (int idx = 0; idx < entryCount * -1887004955; idx++) {
						idLookup[entryIds[idx]] = buf.readIntBE(1933654677);
					}
					fileIndex = new IntIndex(idLookup);
				}
				for (int idx = 0; idx < entryCount * -1887004955; idx++) {
					if (guard >= 1847140309) {
						return;
					}
					entryVersions[entryIds[idx]] = buf.readIntBE(1848016231);
				}
				if (this.hasDigests) {
					for (int idx = 0; idx < entryCount * -1887004955; idx++) {
						// A fresh 64-byte array is allocated per entry, so no two entries share a
						// buffer.
						byte[] digestBlock = new byte[64];
						buf.readBytesRange(digestBlock, 0, 64, -6932117);
						entryDigests[entryIds[idx]] = digestBlock;
					}
				}
				for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
					entryCrcs[entryIds[idx]] = buf.readIntBE(1248388331);
				}
				if (format >= 7) {
					if (guard >= 1847140309) {
						throw new IllegalStateException();
					}
					for (int idx = 0; idx < entryCount * -1887004955; idx++) {
						if (guard >= 1847140309) {
							return;
						}
						subCounts[entryIds[idx]] = buf.readBigSmartIndex(670815995);
					}
					for (int idx = 0; idx < entryCount * -1887004955; idx++) {
						if (guard >= 1847140309) {
							return;
						}
						// Member offsets are delta-coded per entry. Deltas 0, 2, 3 give offsets 0,
						// 2, 5 and a slotCounts value of 6, and the row is kept. Deltas 0, 1, 1
						// give 0, 1, 2, whose slotCounts of 3 equals the count, so the row is
						// dropped as implied.
						int slot = entryIds[idx];
						int count = subCounts[slot];
						int running = 0;
						int maxDelta = -1;
						entryOffsets[slot] = new int[count];
						for (int m = 0; m < count; m++) {
							if (guard >= 1847140309) {
								throw new IllegalStateException();
							}
							int[] row = entryOffsets[slot];
							int next = running + buf.readBigSmartIndex(670815995);
							running = next;
							row[m] = next;
							int cand = next;
							if (cand > maxDelta) {
								if (guard >= 1847140309) {
									return;
								}
								maxDelta = cand;
							}
						}
						// When count is 0, maxDelta stays -1, so slotCounts becomes 0 and the
						// empty row is nulled.
						slotCounts[slot] = maxDelta + 1;
						if (count == 1 + maxDelta) {
							if (guard >= 1847140309) {
								return;
							}
							entryOffsets[slot] = null;
						}
					}
				} else {
					for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
						subCounts[entryIds[idx]] = buf.readUShortSmart((byte) -109);
					}
					for (int idx = 0; idx < entryCount * -1887004955; idx++) {
						if (guard >= 1847140309) {
							throw new IllegalStateException();
						}
						int slot = entryIds[idx];
						int count = subCounts[slot];
						int running = 0;
						int maxDelta = -1;
						entryOffsets[slot] = new int[count];
						for (int m = 0; m < count; m++) {
							if (guard >= 1847140309) {
								throw new IllegalStateException();
							}
							int[] row = entryOffsets[slot];
							int next = running + buf.readUShortSmart((byte) -16);
							running = next;
							row[m] = next;
							int cand = next;
							if (cand > maxDelta) {
								if (guard >= 1847140309) {
									return;
								}
								maxDelta = cand;
							}
						}
						slotCounts[slot] = 1 + maxDelta;
						if (1 + maxDelta == count) {
							entryOffsets[slot] = null;
						}
					}
				}
				if (hasLookup) {
					if (guard >= 1847140309) {
						return;
					}
					// These arrays are sized maxId + 1, like the other per-id arrays, and filled
					// only for listed ids.
					slotLookup = new int[maxId + 1][];
					subIndexes = new IntIndex[maxId + 1];
					for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
						int slot = entryIds[idx];
						int count = subCounts[slot];
						slotLookup[slot] = new int[slotCounts[slot]];
						for (int m = 0; m < slotCounts[slot]; m++) {
							if (guard >= 1847140309) {
								throw new IllegalStateException();
							}
							// Offsets with no member keep -1, so rows with gaps such as 0, 2, 5
							// report positions 1, 3 and 4 as empty.
							slotLookup[slot][m] = -1;
						}
						for (int m = 0; m < count; m++) {
							if (guard >= 1847140309) {
								throw new IllegalStateException();
							}
							int target;
							// A null row means the offsets are dense, so the member's position m
							// is its offset.
							if (null != entryOffsets[slot]) {
								if (guard >= 1847140309) {
									throw new IllegalStateException();
								}
								target = entryOffsets[slot][m];
							} else {
								target = m;
							}
							slotLookup[slot][target] = buf.readIntBE(1274225759);
						}
						subIndexes[slot] = new IntIndex(slotLookup[slot]);
					}
				}
			} else {
				// Formats outside 5..7 end in a RuntimeException, which is wrapped with this
				// method's tag like any other parse failure.
				if (format > 7 && guard >= 1847140309) {
					return;
				}
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.o(").append(')').toString());
		}
	}
	// table constructor
	IndexTable(byte[] data, int expectedChecksum, byte[] expectedDigest) {
		// The CRC-32 over the whole array must match expectedChecksum after scaling back, or
		// construction fails before any parsing. The digest field stays null when no expected
		// digest is given.
		try {
			checksum = ByteBuffer2.crc32(data, 0, data.length) * -1652736429;
			if (expectedChecksum != -1666599461 * checksum) {
				throw new RuntimeException();
			}
			if (expectedDigest != null) {
				// An expected digest must be exactly 64 bytes, the SHA-512 length, so a shorter
				// array is rejected before any comparison.
				if (64 != expectedDigest.length) {
					throw new RuntimeException();
				}
				digest = computeDigest(data, 0, data.length);
				for (int idx = 0; idx < 64; idx++) {
					if (expectedDigest[idx] != digest[idx]) {
						throw new RuntimeException();
					}
				}
			}
			// Decoding runs only after both integrity checks pass, so a failed check leaves every
			// table field unset.
			decode(data, -1419642972);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.<init>(").append(')').toString());
		}
	}

	/**
	 * Parses the same layout as decode without integrity checks, guards or exception wrapping. It
	 * can be called on an existing instance to replace every table, and an unsupported format
	 * throws a plain RuntimeException.
	 */
	void load(byte[] data) {
		ByteBuffer2 buf = new ByteBuffer2(Mode.decompress(data, 2045471227));
		int format = buf.readUByte2((byte) -2);
		if (format >= 5 && format <= 7) {
			if (format >= 6) {
				version = buf.readIntBE(1394059740) * 2111426929;
			} else {
				version = 0;
			}
			int flagBits = buf.readUByte2((byte) -6);
			hasLookup = 0 != (flagBits & 1);
			hasDigests = 0 != (flagBits & 2);
			if (format >= 7) {
				entryCount = buf.readBigSmartIndex(670815995) * 1596602093;
			} else {
				entryCount = buf.readUShortSmart((byte) -36) * 1596602093;
			}
			int sum = 0;
			int maxId = -1;
			entryIds = new int[entryCount * -1887004955];
			if (format >= 7) {
				for (int idx = 0; idx < entryCount * -1887004955; idx++) {
					entryIds[idx] = sum += buf.readBigSmartIndex(670815995);
					if (entryIds[idx] > maxId) {
						maxId = entryIds[idx];
					}
				}
			} else {
				for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
					entryIds[idx] = sum += buf.readUShortSmart((byte) -72);
					if (entryIds[idx] > maxId) {
						maxId = entryIds[idx];
					}
				}
			}
			groupCount = 833301579 * (maxId + 1);
			entryVersions = new int[groupCount * -1145029277];
			if (hasDigests) {
				entryDigests = new byte[groupCount * -1145029277][];
			}
			entryCrcs = new int[-1145029277 * groupCount];
			subCounts = new int[groupCount * -1145029277];
			entryOffsets = new int[-1145029277 * groupCount][];
			slotCounts = new int[groupCount * -1145029277];
			if (hasLookup) {
				idLookup = new int[groupCount * -1145029277];
				for (int idx = 0; idx < -1145029277 * groupCount; idx++) {
					idLookup[idx] = -1;
				}
				for (int idx = 0; idx < entryCount * -1887004955; idx++) {
					idLookup[entryIds[idx]] = buf.readIntBE(1553852201);
				}
				fileIndex = new IntIndex(idLookup);
			}
			for (int idx = 0; idx < entryCount * -1887004955; idx++) {
				entryVersions[entryIds[idx]] = buf.readIntBE(1660213577);
			}
			if (hasDigests) {
				for (int idx = 0; idx < entryCount * -1887004955; idx++) {
					byte[] digestBlock = new byte[64];
					buf.readBytesRange(digestBlock, 0, 64, -6932117);
					entryDigests[entryIds[idx]] = digestBlock;
				}
			}
			for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
				entryCrcs[entryIds[idx]] = buf.readIntBE(1637317939);
			}
			if (format >= 7) {
				for (int idx = 0; idx < entryCount * -1887004955; idx++) {
					subCounts[entryIds[idx]] = buf.readBigSmartIndex(670815995);
				}
				for (int idx = 0; idx < entryCount * -1887004955; idx++) {
					int slot = entryIds[idx];
					int count = subCounts[slot];
					int running = 0;
					int maxDelta = -1;
					entryOffsets[slot] = new int[count];
					for (int m = 0; m < count; m++) {
						int[] row = entryOffsets[slot];
						int next = running + buf.readBigSmartIndex(670815995);
						running = next;
						row[m] = next;
						int cand = next;
						if (cand > maxDelta) {
							maxDelta = cand;
						}
					}
					slotCounts[slot] = maxDelta + 1;
					if (count == 1 + maxDelta) {
						entryOffsets[slot] = null;
					}
				}
			} else {
				for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
					subCounts[entryIds[idx]] = buf.readUShortSmart((byte) -62);
				}
				for (int idx = 0; idx < entryCount * -1887004955; idx++) {
					int slot = entryIds[idx];
					int count = subCounts[slot];
					int running = 0;
					int maxDelta = -1;
					entryOffsets[slot] = new int[count];
					for (int m = 0; m < count; m++) {
						int[] row = entryOffsets[slot];
						int next = running + buf.readUShortSmart((byte) -108);
						running = next;
						row[m] = next;
						int cand = next;
						if (cand > maxDelta) {
							maxDelta = cand;
						}
					}
					slotCounts[slot] = 1 + maxDelta;
					if (1 + maxDelta == count) {
						entryOffsets[slot] = null;
					}
				}
			}
			if (hasLookup) {
				slotLookup = new int[maxId + 1][];
				subIndexes = new IntIndex[maxId + 1];
				for (int idx = 0; idx < -1887004955 * entryCount; idx++) {
					int slot = entryIds[idx];
					int count = subCounts[slot];
					slotLookup[slot] = new int[slotCounts[slot]];
					for (int m = 0; m < slotCounts[slot]; m++) {
						slotLookup[slot][m] = -1;
					}
					for (int m = 0; m < count; m++) {
						int target;
						if (null != entryOffsets[slot]) {
							target = entryOffsets[slot][m];
						} else {
							target = m;
						}
						slotLookup[slot][target] = buf.readIntBE(2063874281);
					}
					subIndexes[slot] = new IntIndex(slotLookup[slot]);
				}
			}
		} else {
			throw new RuntimeException();
		}
	}
	
	static final void refreshComponent(ScriptState state, byte guard) {
		try {
			// The secondary flag selects which frame's widget and widget list are passed on,
			// together with the state.
			ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
			ActionOption.applyFlag(frame.widget, frame.widgetList, state, 591477269);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.ey(").append(')').toString());
		}
	}
	
	static final void sendScriptEvent(ScriptState state, byte guard) {
		try {
			Connection conn = AnimationFrame.pickFallbackClient(1749689597);
			Packet packet = IndexMatcher.createBuffer(PacketType.scriptEvent, conn.cipher, (short) 255);
			// placeholder for the length byte, filled in once the payload is written
			packet.buffer.writeByteRaw(0, 1932615077);
			// The start is taken after the placeholder, so the length excludes the length byte
			// itself. For example, the byte 2 plus the 2-byte id plus n encoded bytes give a
			// length of 3 + n.
			int start = 126215893 * packet.buffer.position;
			packet.buffer.writeByteRaw(2, 1839478186);
			packet.buffer.writeShortBE(state.pendingEvent.id * -2030577023, (short) -18710);
			state.pendingEvent.definition.encode(packet.buffer, state.pendingEvent.values, (byte) -55);
			// The current position minus start is the payload size that writeLengthByte records.
			packet.buffer.writeLengthByte(126215893 * packet.buffer.position - start, (byte) -75);
			conn.send(packet, (byte) 97);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.aea(").append(')').toString());
		}
	}
	
	static ValueAccessor createWrapper(ParamTable table, int guard) {
		try {
			// Each call returns a new ParamProvider over the given table, seen by callers only as
			// a ValueAccessor.
			return new ParamProvider(table);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.aut(").append(')').toString());
		}
	}
	
	// Accepts ASCII, Latin-1 printable characters and the extra characters of the CP1252 table
	public static boolean isValidChar(char c, int guard) {
		try {
			// Characters 1..127 return true here, and 160..255 return true below.
			if (c > '\0') {
				if (guard == 77224499) {
					throw new IllegalStateException();
				}
				if (c < '\u0080') {
					return true;
				}
				if (guard == 77224499) {
					throw new IllegalStateException();
				}
			}
			// NUL always yields false. The range 128..159 and anything above 255 pass only if they
			// appear in Cp1252Table.chars, which is scanned linearly.
			if (c < '\u00a0' || c > '\u00ff') {
				if (c != '\0') {
					char[] cp1252Chars = Cp1252Table.chars;
					for (int idx = 0; idx < cp1252Chars.length; idx++) {
						if (c == cp1252Chars[idx]) {
							return true;
						}
					}
				}
				return false;
			} else {
				if (guard == 77224499) {
					throw new IllegalStateException();
				}
				return true;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.a(").append(')').toString());
		}
	}
	
	static final void runScript(ScriptState state, int guard) {
		try {
			// Pops the top int from the script's int stack; the size field is scaled, so the
			// subtraction and multiplier together step it down by one.
			int packed = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// The high 16 bits of the popped value select the render table. For example,
			// 0x00050003 uses renderTables[5], while the full value goes to
			// DefinitionLookup.lookup.
			ModelCache.setWidgetImage(DefinitionLookup.lookup(packed, (byte) 39), LruCache2.renderTables[packed >> 16], state, -143009707);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.hp(").append(')').toString());
		}
	}
	
	/**
	 * Tries the entry kinds in order and returns the first matching definition's array. It returns
	 * null when no kind matches, the entity is absent or a morph resolves to null. Callers must
	 * pass guard 1069697637, or the object and tracked-event branches throw.
	 */
	static int[] resolveModelIds(RankedEntry entry, int guard) {
		try {
			int[] result = null;
			if (Cache.isObjectEntry(522913343 * entry.rank, (byte) -35)) {
				if (guard != 1069697637) {
					throw new IllegalStateException();
				}
				result = ItemRegistry.loader.get((int) (entry.ticks * 3969863506068427945L), 1597005910).frameSets;
			} else if (-1 != 1398519043 * entry.groupId) {
				result = ItemRegistry.loader.get(1398519043 * entry.groupId, 1043395238).frameSets;
			} else if (ScriptVarCodec.isTypeCode(entry.rank * 522913343, (byte) 50)) {
				// The NPC must still be in the entity table; if it is not, the result stays null.
				CacheNode2 cacheNode = (CacheNode2) client.entityTable.get((int) (3969863506068427945L * entry.ticks));
				if (cacheNode != null) {
					ScriptDefinition definition = ((Npc2) cacheNode.value).definition;
					if (null != definition.morphIds) {
						if (guard != 1069697637) {
							throw new IllegalStateException();
						}
						// A morphed type may come back null, which the next check turns into a
						// null result.
						definition = definition.getMorphedType(PacketType.current, PacketType.current, 1865778210);
					}
					if (null != definition) {
						result = definition.questIds;
					}
				}
			} else if (ScriptOps7.isTrackedEventType(entry.rank * 522913343, (byte) 54)) {
				if (guard != 1069697637) {
					throw new IllegalStateException();
				}
				// Only bits 32..62 of the decoded ticks value are used as the item id. For
				// example, 0x0000000A00000001 selects id 10.
				Batch itemDef = client.world.getItemLoader(-970144673)
						.get((int) (3969863506068427945L * entry.ticks >>> 32 & 0x7fffffffL), -1069770506);
				if (null != itemDef.childIds) {
					itemDef = itemDef.resolveTransform(PacketType.current, PacketType.current, 1661784899);
				}
				if (itemDef != null) {
					if (guard != 1069697637) {
						throw new IllegalStateException();
					}
					result = itemDef.frameSets;
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mh.aa(").append(')').toString());
		}
	}

	/**
	 * The 64-byte digest of bytes offset..offset+length that an index's expected digest is checked
	 * against: SHA-512.
	 */
	static byte[] computeDigest(byte[] data, int offset, int length) {
		try {
			java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-512");
			digest.update(data, offset, length);
			return digest.digest();
		} catch (java.security.NoSuchAlgorithmException e) {
			// SHA-512 is required on every Java platform, so this unchecked wrapper only turns the
			// checked exception into a runtime one.
			throw new RuntimeException(e);
		}
	}
}
