/*
 * Works out, once per instance, a flags word from a primary entry and an optional shadow entry
 * that ClientHandler returns for packed indices. The entries stay cached until reset, clear or
 * clearChecked clears them. loadWithFlags and loadSimple compute the same result, the first adding
 * token checks. Static helpers pick one of four Npc colour values from the current movement
 * sequence, and read a typed GroupTable from a byte buffer.
 */
package unnamed;

public class TileLoader {

	// INSTANCE FIELDS
	boolean loaded;
	/**
	 * Kept multiplied by a constant: each update multiplies back by 294029661, ORs in one bit and
	 * multiplies by -1349643531 again, and zero stays zero either way.
	 */
	int flags;
	CacheBackedLoader shadowEntry;
	CacheBackedLoader primaryEntry;
	/**
	 * After a load, packedIndex and secondIndex hold only the low 16 bits of their packed values.
	 */
	int packedIndex;
	int secondIndex;

	// CONSTRUCTORS
	TileLoader() {
		try {
			this.loaded = false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("wz.<init>(").append(')').toString());
		}
	}

	// METHODS
	final void reset() {
		// Only loaded, flags and the two entries are reset; the two indices stay, but the next
		// load overwrites them.
		loaded = false;
		flags = 0;
		shadowEntry = null;
		primaryEntry = null;
	}

	final boolean loadWithFlags(ClientHandler clientHandler, PropertyDefinition options, int index, int altIndex, int[] indices, int token) {
		try {
			// Once loaded, the arguments are ignored and true is returned, so new indices need a
			// clear first.
			if (!this.loaded) {
				// An out-of-range index leaves loaded false.
				if (index >= indices.length) {
					return false;
				}
				// The upper 16 bits pick the entry, the lower 16 bits are kept as the index within it.
				this.packedIndex = indices[index] * 2015810153;
				// 0x00030007 picks entry 3 and keeps index 7. The shift is arithmetic, so a
				// negative packed value gives a negative entry id.
				this.primaryEntry = clientHandler.getEntry(-746856999 * this.packedIndex >> 16, 47239443);
				this.packedIndex = (-746856999 * this.packedIndex & 0xFFFF) * 2015810153;
				// A missing primary returns false with flags untouched and loaded still false, so
				// the next call tries again.
				if (null == this.primaryEntry) {
					return false;
				}
				// The shadow entry is looked up only for hidden options with a valid altIndex; if
				// getEntry returns null, the shadow checks below are skipped.
				if (options.hidden && altIndex != -1 && altIndex < indices.length) {
					if (token != -995455226) {
						throw new IllegalStateException();
					}
					this.secondIndex = indices[altIndex] * 1339754809;
					this.shadowEntry = clientHandler.getEntry(secondIndex * 1826821385 >> 16, -1780562510);
					this.secondIndex = (1826821385 * this.secondIndex & 0xFFFF) * 1339754809;
				}
				if (options.alwaysOn) {
					if (token != -995455226) {
						throw new IllegalStateException();
					}
					// Bit 512 marks alwaysOn.
					this.flags = -1349643531 * (this.flags * 294029661 | 512);
				}
				// Bits 128, 256 and 1024 follow the granted, unlocked and known checks. The shadow
				// entry ORs in the same bits, so the flags hold the union of both entries.
				if (this.primaryEntry.isEntryGranted(-746856999 * this.packedIndex, (byte) 44)) {
					this.flags = 294029661 * this.flags | 128;
					this.flags *= -1349643531;
				}
				if (this.primaryEntry.isEntryUnlocked(-746856999 * this.packedIndex, (byte) 59)) {
					if (token != -995455226) {
						throw new IllegalStateException();
					}
					this.flags = 294029661 * this.flags | 256;
					this.flags *= -1349643531;
				}
				if (this.primaryEntry.isEntryKnown(-746856999 * this.packedIndex, -1233793017)) {
					this.flags = (294029661 * this.flags | 1024) * -1349643531;
				}
				if (null != this.shadowEntry) {
					if (token != -995455226) {
						throw new IllegalStateException();
					}
					if (this.shadowEntry.isEntryGranted(1826821385 * this.secondIndex, (byte) 89)) {
						this.flags = 294029661 * this.flags | 128;
						this.flags *= -1349643531;
					}
					if (this.shadowEntry.isEntryUnlocked(1826821385 * this.secondIndex, (byte) 101)) {
						if (token != -995455226) {
							throw new IllegalStateException();
						}
						this.flags = (this.flags * 294029661 | 256) * -1349643531;
					}
					if (this.shadowEntry.isEntryKnown(1826821385 * this.secondIndex, 1181174497)) {
						if (token != -995455226) {
							throw new IllegalStateException();
						}
						this.flags = (this.flags * 294029661 | 1024) * -1349643531;
					}
				}
				// Every finished load sets bit 32: alwaysOn plus a primary that is granted and
				// known gives 32 | 128 | 512 | 1024 = 1696.
				this.flags = (this.flags * 294029661 | 32) * -1349643531;
				this.loaded = true;
				return true;
			}
			return true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("wz.o(").append(')').toString());
		}
	}

	final boolean loadSimple(ClientHandler clientHandler, PropertyDefinition options, int index, int altIndex, int[] indices) {
		// Same steps as loadWithFlags, without the token checks.
		if (!this.loaded) {
			if (index >= indices.length) {
				return false;
			}
			this.packedIndex = indices[index] * 2015810153;
			this.primaryEntry = clientHandler.getEntry(-746856999 * this.packedIndex >> 16, 438368165);
			this.packedIndex = (-746856999 * this.packedIndex & 0xFFFF) * 2015810153;
			if (null == this.primaryEntry) {
				return false;
			}
			if (options.hidden && altIndex != -1 && altIndex < indices.length) {
				this.secondIndex = indices[altIndex] * 1339754809;
				this.shadowEntry = clientHandler.getEntry(secondIndex * 1826821385 >> 16, 1066363553);
				this.secondIndex = (1826821385 * this.secondIndex & 0xFFFF) * 1339754809;
			}
			if (options.alwaysOn) {
				this.flags = -1349643531 * (this.flags * 294029661 | 512);
			}
			if (this.primaryEntry.isEntryGranted(-746856999 * this.packedIndex, (byte) 41)) {
				this.flags = 294029661 * this.flags | 128;
				this.flags *= -1349643531;
			}
			if (this.primaryEntry.isEntryUnlocked(-746856999 * this.packedIndex, (byte) 105)) {
				this.flags = (this.flags * 294029661 | 256) * -1349643531;
			}
			if (this.primaryEntry.isEntryKnown(-746856999 * this.packedIndex, -311386083)) {
				this.flags = 294029661 * this.flags | 1024;
				this.flags *= -1349643531;
			}
			if (null != this.shadowEntry) {
				if (this.shadowEntry.isEntryGranted(1826821385 * this.secondIndex, (byte) 95)) {
					this.flags = 294029661 * this.flags | 128;
					this.flags *= -1349643531;
				}
				if (this.shadowEntry.isEntryUnlocked(1826821385 * this.secondIndex, (byte) 108)) {
					this.flags = (this.flags * 294029661 | 256) * -1349643531;
				}
				if (this.shadowEntry.isEntryKnown(1826821385 * this.secondIndex, -843545919)) {
					this.flags = (this.flags * 294029661 | 1024) * -1349643531;
				}
			}
			this.flags = (this.flags * 294029661 | 32) * -1349643531;
			this.loaded = true;
			return true;
		}
		return true;
	}

	final void clearChecked(int index) {
		// Same as clear; index is not used.
		try {
			this.loaded = false;
			this.flags = 0;
			this.shadowEntry = null;
			this.primaryEntry = null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("wz.a(").append(')').toString());
		}
	}

	final void clear() {
		this.loaded = false;
		this.flags = 0;
		this.shadowEntry = null;
		this.primaryEntry = null;
	}

	static int pickMode(Npc npc, int guard) {
		try {
			// The result is colourA when no sequence plays (-1) or the animation is overridden.
			// Otherwise the checks run in order: a sequence equal to scaleX, soundId, scaleY or
			// opacity gives colourD, one equal to rotationX, offsetX, speedScale or lightDir gives
			// colourB, and any other gives colourC. With scaleX and speedScale both 10, a sequence
			// of 10 gives colourD, because scaleX is tested first.
			int mode = 1995070737 * npc.colourC;
			ModelDefinition2 def = npc.getDefinition(-2051889114);
			int value = npc.movementAnimation.getSequenceId((byte)70);
			if (value != -1) {
				if (guard <= -388058757) {
					throw new IllegalStateException();
				}
				if (!npc.movementAnimation.overridden) {
					if (value != 1820973617 * def.scaleX && def.soundId * -560796701 != value) {
						if (guard <= -388058757) {
							throw new IllegalStateException();
						}
						if ((def.scaleY * -1983716391) != value) {
							if (value != def.opacity * -159766453) {
								if (value != def.rotationX * 1190699825 && 1727109841 * def.offsetX != value) {
									if (guard <= -388058757) {
										throw new IllegalStateException();
									}
									if (574500481 * def.speedScale != value) {
										if (guard <= -388058757) {
											throw new IllegalStateException();
										}
										if (def.lightDir * -1550051049 != value) {
											return mode;
										}
										if (guard <= -388058757) {
											throw new IllegalStateException();
										}
									}
								}
								return 1813988691 * npc.colourB;
							}
							if (guard <= -388058757) {
								throw new IllegalStateException();
							}
						}
					}
					return 901510919 * npc.colourD;
				}
				if (guard <= -388058757) {
					throw new IllegalStateException();
				}
			}
			mode = 1298678741 * npc.colourA;
			return mode;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("wz.h(").append(')').toString());
		}
	}

	static GroupTable readDefinitions(ByteBuffer2 buffer, ScriptVarCodec codec, byte guard) {
		try {
			GroupTable table = new GroupTable(codec);
			while (true) {
				// Each group starts with a type code byte, where 255 ends the table, and is
				// followed by items until a 255 byte. The peeked byte belongs to the item, so
				// position is moved back before the codec reads it, and null items are skipped.
				// The bytes code, item, 255, 255 give one group and then the end.
				int code = buffer.readUByte2((byte)48);
				if (255 == code) {
					return table;
				}
				ValueType type = (ValueType)DefinitionStore.lookupEnum(ValueType.class, code, (byte)67);
				while (true) {
					if (buffer.readUByte2((byte)28) == 255) {
						break;
					}
					buffer.position -= -2044845443;
					DecodedItem item = codec.readTyped(buffer, type, (byte)43);
					if (item != null) {
						// With a guard at or below 1, the first non-null item throws.
						if (guard <= 1) {
							throw new IllegalStateException();
						}
						table.put(1459219943 * item.key, item.value, (byte)26);
					}
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("wz.o(").append(')').toString());
		}
	}

}
