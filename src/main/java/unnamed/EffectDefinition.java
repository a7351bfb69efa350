/*
 * Decodes definition records from an archive, derives step values from them, and also holds
 * several static script handlers. load(id) returns an instance from the shared cache when there is
 * one. On a miss it fetches bytes from the static loader archive and runs readRecordChecked, which
 * passes each opcode to decodeOpcodeChecked until a zero byte. It then runs computeDerivedChecked
 * and caches the result. One of the setSource methods must set loader before the first load. The
 * script handlers take arguments from a ScriptState's int or object stack and either change a
 * widget or client handler or write a result back.
 */
package unnamed;

public class EffectDefinition {

	/**
	 * Filled only by opcode 25, which reads a count byte and then that many values; stays null
	 * when a record has no such opcode.
	 */
	public int[] entryIds;
	public int startAlpha;
	/**
	 * One cache shared by every load call and every instance; the static initializer creates it
	 * with the argument 64, and clearCache, clearCacheAlt and resetCache each call its clear.
	 */
	static LruCache cache;
	/**
	 * Archive that load reads records from; setSourceA to setSourceD each replace it, and it stays
	 * null until one of them runs.
	 */
	static ArchiveStore loader;
	public int levelMax;
	/**
	 * Written only by opcode 1, together with clipX2, clipW and clipH, each multiplied by 8
	 * through a left shift of three.
	 */
	public short clipX;
	public int pivotX;
	public short clipW;
	public short clipX2;
	public int delayTotal;
	public int pivotY;
	public int modeId;
	public int spanBase2;
	public int phaseStart;
	int phaseLength;
	public boolean hiddenFlag;
	public int rangeStart;
	int spanEnd;
	int spreadFactor;
	/**
	 * Holds the end colour from opcode 6; the derive step splits it into channels alongside
	 * packedStartColor.
	 */
	int packedEndColor;
	public int burstCount;
	public boolean interpolateFlag;
	/**
	 * Opcode 18 sets this; colour steps are computed only when it reads as nonzero.
	 */
	public int packedTargetColor;
	public int greenDelta;
	int stepScale;
	public int soundRadius;
	public int gameBonus;
	public int levelMin;
	public int[] extraValues;
	public int rangeEnd;
	public static final int NONE_INDEX = -1;
	public int redDelta;
	int stepFactor;
	public int[] auxValues;
	public int scaleBase;
	public int partBase;
	/**
	 * Derived count that the red, green and blue steps are divided by; set only while
	 * packedTargetColor reads as nonzero.
	 */
	public int stepCount;
	public int spawnDelay;
	public boolean visibleFlag;
	public int spreadRange;
	public int fadeIn;
	public int fadeOut;
	public int phaseSteps;
	public boolean loopFlag;
	public int tailLength;
	public int spanStart;
	int endRed;
	public int spanExtra;
	/**
	 * decodeOpcodeA, decodeOpcodeB and decodeOpcodeChecked compare the opcode with this constant,
	 * while C, D and E compare with a literal 2. Changing it would move the skipped-byte opcode
	 * only in the first three.
	 */
	public static final int STATE_TWO = 2;
	int delayBase;
	public boolean snapFlag;
	public boolean clipFlag;
	public boolean highQualityFlag;
	public boolean tintFlag;
	public int blueStep;
	/**
	 * Set only by the derive step when partBase or delayBase2, as read, is above -2; nothing here
	 * clears it again.
	 */
	public boolean readyFlag;
	public int startRed;
	public boolean repeatFlag;
	/**
	 * Per-step change toward phaseStart from the pivot midpoint, set only when phaseStart does not
	 * read as -1.
	 */
	public int phaseStep;
	public int startGreen;
	int endGreen;
	public short clipH;
	public int startBlue;
	int endBlue;
	public int blueDelta;
	public int delayBase2;
	int endAlpha;
	public int alphaDelta;
	public static final int STATE_ONE = 1;
	public int stepDivisor;
	public int redStep;
	public int greenStep;
	public int[] sampleValues;
	public int alphaStep;
	int packedStartColor;
	static final int STATE_ZERO = 0;
	public int spreadSteps;
	public int spreadStep;
	public int spanDelta;
	public int delayDelta;

	static {
		cache = new LruCache(64);
	}

	/**
	 * Package-private; load is the only creator in this class. Every record starts from these
	 * defaults, so a field whose opcode is absent keeps its value from here.
	 */
	EffectDefinition() {
		try {
			this.modeId = 0;
			// The derive step compares phaseStart and spreadRange, after multiplying each by its
			// read constant, against -1. When opcodes 22 and 27 are absent, these defaults decide
			// whether phase and spread steps are computed. The other nonzero constants are also
			// stored values that later reads multiply by their own constant.
			this.phaseStart = 386463915;
			this.phaseLength = -1972120516;
			this.spreadRange = -1376763809;
			this.spreadFactor = -129514964;
			this.interpolateFlag = true;
			this.stepFactor = 278153620;
			this.stepScale = 1824396740;
			this.soundRadius = 316324175;
			this.partBase = 322330970;
			this.delayBase2 = -1257613350;
			this.spawnDelay = 0;
			this.visibleFlag = true;
			this.repeatFlag = true;
			this.fadeIn = 44347921;
			this.fadeOut = -1776814915;
			this.burstCount = 0;
			this.loopFlag = true;
			this.tailLength = 1159228815;
			// Zero stays zero under any multiplier, so spanDelta and delayDelta come out as 0
			// unless opcodes 35 and 29 set these fields.
			this.spanStart = 0;
			this.spanEnd = 0;
			this.spanExtra = 0;
			this.delayTotal = 0;
			this.delayBase = 0;
			this.snapFlag = false;
			this.clipFlag = true;
			this.highQualityFlag = false;
			this.tintFlag = true;
			this.hiddenFlag = false;
			this.readyFlag = false;
		} catch (RuntimeException ex) {
			// Any runtime failure is rethrown wrapped with a location label; every try block in
			// this class uses the same wrapping.
			throw MapRegionLoader.wrapException(ex, "kz.<init>(" + ')');
		}
	}

	// Decodes opcodes until the zero terminator.
	void readRecord(ByteBuffer2 buf) {
		// No count or length bound is checked, so the loop ends only at that terminator. Each
		// other byte goes to decodeOpcodeChecked as an opcode, with a check value below its
		// 1582720517 threshold.
		while (true) {
			int op = buf.readUByte2((byte) 67);
			if (op == 0) {
				return;
			}
			this.decodeOpcodeChecked(buf, op, 1542516515);
		}
	}

	/**
	 * Writes ArchiveRegistry.archive, not this class's loader, so load keeps using whatever
	 * setSourceA to setSourceD stored.
	 */
	public static void setSharedSource(ArchiveStore archive, int unused) {
		try {
			ArchiveRegistry.archive = archive;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.o(" + ')');
		}
	}

	/**
	 * load uses this reader. Both branches on check return, so check does not change the result.
	 * The 956575360 passed on is below decodeOpcodeChecked's 1582720517 threshold, so none of its
	 * guards fire on this path.
	 */
	void readRecordChecked(ByteBuffer2 buf, int check) {
		try {
			while (true) {
				int op = buf.readUByte2((byte) -81);
				if (op == 0) {
					if (check <= -2099462893) {
						return;
					}
					return;
				}
				this.decodeOpcodeChecked(buf, op, 956575360);
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.t(" + ')');
		}
	}

	/**
	 * Applies one opcode's payload to the fields; its byte layout must match decodeOpcodeChecked
	 * exactly, or the next opcode is read from the wrong position. Opcode 11 and anything above 36
	 * match no branch and consume nothing, so the bytes after them are taken as opcodes.
	 */
	void decodeOpcodeA(ByteBuffer2 buf, int op) {
		int count;
		if (op == 1) {
			this.clipX = (short) buf.readUShortSmart((byte) -30);
			this.clipX2 = (short) buf.readUShortSmart((byte) -89);
			this.clipW = (short) buf.readUShortSmart((byte) -97);
			this.clipH = (short) buf.readUShortSmart((byte) -59);
			// The shift multiplies by 8 inside a short: an input of 100 stores 800, but inputs of
			// 4096 or more no longer fit and wrap, so 4096 stores -32768.
			int shift = 3;
			this.clipX <<= shift;
			this.clipX2 <<= shift;
			this.clipW <<= shift;
			this.clipH <<= shift;
		} else if (STATE_TWO == op) {
			// The byte is read and dropped, which only keeps the stream aligned.
			buf.readUByte2((byte) 70);
		} else if (op == 3) {
			// Fields are stored as the read value times a fixed constant. Every write of a given
			// field in this class uses the same constant, and any new write must too, since every
			// read of that field applies its own fixed constant.
			this.pivotX = buf.readIntBE(1634541521) * -1591299011;
			this.pivotY = buf.readIntBE(1730825844) * 830948791;
		} else if (4 == op) {
			this.modeId = buf.readUByte2((byte) -56) * 284487555;
			this.spanBase2 = buf.readByteAlt(126215893) * 642786631;
		} else if (5 == op) {
			// One value, shifted left 14 bits (12 then 2), fills both levelMax and levelMin
			// through a chained assignment; an input of 3 gives 49152 before the multiplier.
			// Opcode 31 reads the two separately.
			this.levelMin = (this.levelMax = (buf.readUShortSmart((byte) -15) << 12 << 2) * -865719239) * -1995993857;
		} else if (op == 6) {
			this.packedStartColor = buf.readIntBE(1918407568) * -1387607541;
			this.packedEndColor = buf.readIntBE(1928547714) * -309095617;
		} else if (op == 7) {
			this.gameBonus = buf.readUShortSmart((byte) -24) * 415017169;
			this.scaleBase = buf.readUShortSmart((byte) -60) * 1367941529;
		} else if (op == 8) {
			this.rangeStart = buf.readUShortSmart((byte) -94) * 842405485;
			this.rangeEnd = buf.readUShortSmart((byte) -30) * 1886439103;
		} else if (9 == op) {
			// A count byte, then that many values. A count of 0 leaves an empty array rather than
			// null, and a repeated opcode replaces the earlier array.
			count = buf.readUByte2((byte) 56);
			this.sampleValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.sampleValues[index] = buf.readUShortSmart((byte) -23);
			}
		} else if (op == 10) {
			count = buf.readUByte2((byte) 70);
			this.extraValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.extraValues[index] = buf.readUShortSmart((byte) -8);
			}
		} else if (op == 12) {
			this.partBase = buf.readByteAlt(126215893) * -161165485;
		} else if (op == 13) {
			this.delayBase2 = buf.readByteAlt(126215893) * 628806675;
		} else if (14 == op) {
			this.spawnDelay = buf.readUShortSmart((byte) -46) * 865762239;
		} else if (15 == op) {
			this.soundRadius = buf.readUShortSmart((byte) -3) * -316324175;
		} else if (16 == op) {
			// Both flags here are true only for a byte of exactly 1; any other byte, such as 2,
			// gives false.
			this.visibleFlag = buf.readUByte2((byte) -15) == 1;
			this.fadeIn = buf.readUShortSmart((byte) -9) * -44347921;
			this.fadeOut = buf.readUShortSmart((byte) -24) * 1776814915;
			this.repeatFlag = buf.readUByte2((byte) 52) == 1;
		} else if (17 == op) {
			this.tailLength = buf.readUShortSmart((byte) -42) * -1159228815;
		} else if (18 == op) {
			this.packedTargetColor = buf.readIntBE(1215135455) * 1942320003;
		} else if (19 == op) {
			this.burstCount = buf.readUByte2((byte) -15) * 1539018933;
		} else if (op == 20) {
			this.stepFactor = buf.readUByte2((byte) -3) * -856211923;
		} else if (op == 21) {
			this.stepScale = buf.readUByte2((byte) -7) * -1699742951;
		} else if (op == 22) {
			this.phaseStart = buf.readIntBE(1362634586) * -386463915;
		} else if (op == 23) {
			this.phaseLength = buf.readUByte2((byte) 40) * 882221927;
		} else if (24 == op) {
			// This opcode, like 26, 30, 32, 33, 34 and 36, only sets a flag and reads no payload.
			this.interpolateFlag = false;
		} else if (op == 25) {
			count = buf.readUByte2((byte) -49);
			this.entryIds = new int[count];
			for (int index = 0; index < count; index++) {
				this.entryIds[index] = buf.readUShortSmart((byte) -41);
			}
		} else if (op == 26) {
			this.loopFlag = false;
		} else if (27 == op) {
			// Shifted left 14 bits, the same scaling opcodes 5 and 31 give levelMin and levelMax,
			// which the derive step subtracts from this value.
			this.spreadRange = (buf.readUShortSmart((byte) -121) << 12 << 2) * 1376763809;
		} else if (op == 28) {
			this.spreadFactor = buf.readUByte2((byte) -16) * -688489917;
		} else if (29 == op) {
			// A mode byte of 0 means one signed short fills both delayBase and delayTotal; any
			// other mode reads a separate short for each.
			if (buf.readUByte2((byte) 61) == 0) {
				this.delayTotal = (this.delayBase = buf.readSignedShort(1903008802) * 433107752) * 1813165325;
			} else {
				this.delayTotal = buf.readSignedShort(1967559266) * 1460953352;
				this.delayBase = buf.readSignedShort(1992448221) * 433107752;
			}
		} else if (30 == op) {
			this.snapFlag = true;
		} else if (31 == op) {
			this.levelMin = (buf.readUShortSmart((byte) -15) << 12 << 2) * 813971655;
			this.levelMax = (buf.readUShortSmart((byte) -29) << 12 << 2) * -865719239;
		} else if (32 == op) {
			this.clipFlag = false;
		} else if (op == 33) {
			this.highQualityFlag = true;
		} else if (op == 34) {
			this.tintFlag = false;
		} else if (op == 35) {
			// Same mode scheme as opcode 29, except that the two-value form also reads a byte into
			// spanExtra; the one-value form leaves spanExtra as it was.
			if (buf.readUByte2((byte) -24) == 0) {
				this.spanStart = (this.spanEnd = buf.readSignedShort(2036099803) * 852393640) * -1567424843;
			} else {
				this.spanStart = buf.readSignedShort(2080758455) * 1501183176;
				this.spanEnd = buf.readSignedShort(1954585738) * 852393640;
				this.spanExtra = buf.readUByte2((byte) 37) * -327058251;
			}
		} else if (36 == op) {
			this.hiddenFlag = true;
		}
	}

	/**
	 * The readers in this class call this decoder. Each comparison of check with 1582720517 either
	 * returns before reading or throws IllegalStateException. Every caller here passes a smaller
	 * value (1542516515, 956575360, -1044279993), so payloads decode as in decodeOpcodeA. A return
	 * there would skip the payload and leave its bytes to be read as opcodes.
	 */
	void decodeOpcodeChecked(ByteBuffer2 buf, int op, int check) {
		int count;
		try {
			if (op == 1) {
				this.clipX = (short) buf.readUShortSmart((byte) -83);
				this.clipX2 = (short) buf.readUShortSmart((byte) -87);
				this.clipW = (short) buf.readUShortSmart((byte) -70);
				this.clipH = (short) buf.readUShortSmart((byte) -109);
				int shift = 3;
				this.clipX <<= shift;
				this.clipX2 <<= shift;
				this.clipW <<= shift;
				this.clipH <<= shift;
			} else if (STATE_TWO == op) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				buf.readUByte2((byte) 51);
			} else if (op == 3) {
				if (check >= 1582720517) {
					return;
				}
				this.pivotX = buf.readIntBE(1883946465) * -1591299011;
				this.pivotY = buf.readIntBE(1992896757) * 830948791;
			} else if (4 == op) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.modeId = buf.readUByte2((byte) 55) * 284487555;
				this.spanBase2 = buf.readByteAlt(126215893) * 642786631;
			} else if (5 == op) {
				this.levelMin = (this.levelMax = (buf.readUShortSmart((byte) -117) << 12 << 2) * -865719239) * -1995993857;
			} else if (op == 6) {
				if (check >= 1582720517) {
					return;
				}
				this.packedStartColor = buf.readIntBE(1920758839) * -1387607541;
				this.packedEndColor = buf.readIntBE(2069023678) * -309095617;
			} else if (op == 7) {
				this.gameBonus = buf.readUShortSmart((byte) -99) * 415017169;
				this.scaleBase = buf.readUShortSmart((byte) -105) * 1367941529;
			} else if (op == 8) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.rangeStart = buf.readUShortSmart((byte) -102) * 842405485;
				this.rangeEnd = buf.readUShortSmart((byte) -24) * 1886439103;
			} else if (9 == op) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				count = buf.readUByte2((byte) -30);
				this.sampleValues = new int[count];
				for (int index = 0; index < count; index++) {
					this.sampleValues[index] = buf.readUShortSmart((byte) -69);
				}
			} else if (op == 10) {
				if (check >= 1582720517) {
					return;
				}
				count = buf.readUByte2((byte) -21);
				this.extraValues = new int[count];
				for (int index = 0; index < count; index++) {
					// A return inside the loop would leave the rest of extraValues at 0 and their
					// values unread.
					if (check >= 1582720517) {
						return;
					}
					this.extraValues[index] = buf.readUShortSmart((byte) -111);
				}
			} else if (op == 12) {
				this.partBase = buf.readByteAlt(126215893) * -161165485;
			} else if (op == 13) {
				this.delayBase2 = buf.readByteAlt(126215893) * 628806675;
			} else if (14 == op) {
				this.spawnDelay = buf.readUShortSmart((byte) -87) * 865762239;
			} else if (15 == op) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.soundRadius = buf.readUShortSmart((byte) -9) * -316324175;
			} else if (16 == op) {
				this.visibleFlag = buf.readUByte2((byte) 93) == 1;
				this.fadeIn = buf.readUShortSmart((byte) -49) * -44347921;
				this.fadeOut = buf.readUShortSmart((byte) -83) * 1776814915;
				boolean repeat;
				// Gives the same result as the single comparison in the other decoders, with a
				// guard on the true branch only.
				if (buf.readUByte2((byte) 10) == 1) {
					if (check >= 1582720517) {
						throw new IllegalStateException();
					}
					repeat = true;
				} else {
					repeat = false;
				}
				this.repeatFlag = repeat;
			} else if (17 == op) {
				this.tailLength = buf.readUShortSmart((byte) -91) * -1159228815;
			} else if (18 == op) {
				if (check >= 1582720517) {
					return;
				}
				this.packedTargetColor = buf.readIntBE(1840937495) * 1942320003;
			} else if (19 == op) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.burstCount = buf.readUByte2((byte) -30) * 1539018933;
			} else if (op == 20) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.stepFactor = buf.readUByte2((byte) 5) * -856211923;
			} else if (op == 21) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.stepScale = buf.readUByte2((byte) -24) * -1699742951;
			} else if (op == 22) {
				this.phaseStart = buf.readIntBE(2098380443) * -386463915;
			} else if (op == 23) {
				if (check >= 1582720517) {
					return;
				}
				this.phaseLength = buf.readUByte2((byte) 99) * 882221927;
			} else if (24 == op) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.interpolateFlag = false;
			} else if (op == 25) {
				count = buf.readUByte2((byte) 48);
				this.entryIds = new int[count];
				for (int index = 0; index < count; index++) {
					if (check >= 1582720517) {
						throw new IllegalStateException();
					}
					this.entryIds[index] = buf.readUShortSmart((byte) -45);
				}
			} else if (op == 26) {
				this.loopFlag = false;
			} else if (27 == op) {
				this.spreadRange = (buf.readUShortSmart((byte) -49) << 12 << 2) * 1376763809;
			} else if (op == 28) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.spreadFactor = buf.readUByte2((byte) -4) * -688489917;
			} else if (29 == op) {
				if (buf.readUByte2((byte) 9) == 0) {
					this.delayTotal = (this.delayBase = buf.readSignedShort(2009827334) * 433107752) * 1813165325;
				} else {
					this.delayTotal = buf.readSignedShort(2135637834) * 1460953352;
					this.delayBase = buf.readSignedShort(2019264568) * 433107752;
				}
			} else if (30 == op) {
				if (check >= 1582720517) {
					return;
				}
				this.snapFlag = true;
			} else if (31 == op) {
				if (check >= 1582720517) {
					return;
				}
				this.levelMin = (buf.readUShortSmart((byte) -34) << 12 << 2) * 813971655;
				this.levelMax = (buf.readUShortSmart((byte) -59) << 12 << 2) * -865719239;
			} else if (32 == op) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				this.clipFlag = false;
			} else if (op == 33) {
				this.highQualityFlag = true;
			} else if (op == 34) {
				this.tintFlag = false;
			} else if (op == 35) {
				if (check >= 1582720517) {
					throw new IllegalStateException();
				}
				if (buf.readUByte2((byte) -56) == 0) {
					if (check >= 1582720517) {
						return;
					}
					this.spanStart = (this.spanEnd = buf.readSignedShort(1921074592) * 852393640) * -1567424843;
				} else {
					this.spanStart = buf.readSignedShort(2109095240) * 1501183176;
					this.spanEnd = buf.readSignedShort(1983293517) * 852393640;
					this.spanExtra = buf.readUByte2((byte) 33) * -327058251;
				}
			} else if (36 == op) {
				this.hiddenFlag = true;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.x(" + ')');
		}
	}

	/**
	 * setSourceA to setSourceD all make the same store, so the last one called decides which
	 * archive later loads use. Definitions already cached are not reloaded.
	 */
	public static void setSourceA(ArchiveStore archive) {
		EffectDefinition.loader = archive;
	}

	public static void setSourceB(ArchiveStore archive) {
		EffectDefinition.loader = archive;
	}

	public static void setSourceC(ArchiveStore archive) {
		EffectDefinition.loader = archive;
	}

	public static void setSourceD(ArchiveStore archive) {
		EffectDefinition.loader = archive;
	}

	/**
	 * Same payload layout as decodeOpcodeA and decodeOpcodeChecked. The readers here call
	 * decodeOpcodeChecked instead, so a format change made only in this method does not reach
	 * load.
	 */
	void decodeOpcodeB(ByteBuffer2 buf, int op) {
		int count;
		if (op == 1) {
			this.clipX = (short) buf.readUShortSmart((byte) -79);
			this.clipX2 = (short) buf.readUShortSmart((byte) -111);
			this.clipW = (short) buf.readUShortSmart((byte) -11);
			this.clipH = (short) buf.readUShortSmart((byte) -80);
			int shift = 3;
			this.clipX <<= shift;
			this.clipX2 <<= shift;
			this.clipW <<= shift;
			this.clipH <<= shift;
		} else if (STATE_TWO == op) {
			buf.readUByte2((byte) 37);
		} else if (op == 3) {
			this.pivotX = buf.readIntBE(1667315205) * -1591299011;
			this.pivotY = buf.readIntBE(1423386370) * 830948791;
		} else if (4 == op) {
			this.modeId = buf.readUByte2((byte) 77) * 284487555;
			this.spanBase2 = buf.readByteAlt(126215893) * 642786631;
		} else if (5 == op) {
			this.levelMin = (this.levelMax = (buf.readUShortSmart((byte) -39) << 12 << 2) * -865719239) * -1995993857;
		} else if (op == 6) {
			this.packedStartColor = buf.readIntBE(1779707515) * -1387607541;
			this.packedEndColor = buf.readIntBE(1632634495) * -309095617;
		} else if (op == 7) {
			this.gameBonus = buf.readUShortSmart((byte) -13) * 415017169;
			this.scaleBase = buf.readUShortSmart((byte) -91) * 1367941529;
		} else if (op == 8) {
			this.rangeStart = buf.readUShortSmart((byte) -112) * 842405485;
			this.rangeEnd = buf.readUShortSmart((byte) -58) * 1886439103;
		} else if (9 == op) {
			count = buf.readUByte2((byte) 90);
			this.sampleValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.sampleValues[index] = buf.readUShortSmart((byte) -102);
			}
		} else if (op == 10) {
			count = buf.readUByte2((byte) -4);
			this.extraValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.extraValues[index] = buf.readUShortSmart((byte) -32);
			}
		} else if (op == 12) {
			this.partBase = buf.readByteAlt(126215893) * -161165485;
		} else if (op == 13) {
			this.delayBase2 = buf.readByteAlt(126215893) * 628806675;
		} else if (14 == op) {
			this.spawnDelay = buf.readUShortSmart((byte) -112) * 865762239;
		} else if (15 == op) {
			this.soundRadius = buf.readUShortSmart((byte) -5) * -316324175;
		} else if (16 == op) {
			this.visibleFlag = buf.readUByte2((byte) -15) == 1;
			this.fadeIn = buf.readUShortSmart((byte) -17) * -44347921;
			this.fadeOut = buf.readUShortSmart((byte) -11) * 1776814915;
			this.repeatFlag = buf.readUByte2((byte) 96) == 1;
		} else if (17 == op) {
			this.tailLength = buf.readUShortSmart((byte) -119) * -1159228815;
		} else if (18 == op) {
			this.packedTargetColor = buf.readIntBE(1357049600) * 1942320003;
		} else if (19 == op) {
			this.burstCount = buf.readUByte2((byte) -29) * 1539018933;
		} else if (op == 20) {
			this.stepFactor = buf.readUByte2((byte) 50) * -856211923;
		} else if (op == 21) {
			this.stepScale = buf.readUByte2((byte) -47) * -1699742951;
		} else if (op == 22) {
			this.phaseStart = buf.readIntBE(2069659088) * -386463915;
		} else if (op == 23) {
			this.phaseLength = buf.readUByte2((byte) -43) * 882221927;
		} else if (24 == op) {
			this.interpolateFlag = false;
		} else if (op == 25) {
			count = buf.readUByte2((byte) 89);
			this.entryIds = new int[count];
			for (int index = 0; index < count; index++) {
				this.entryIds[index] = buf.readUShortSmart((byte) -36);
			}
		} else if (op == 26) {
			this.loopFlag = false;
		} else if (27 == op) {
			this.spreadRange = (buf.readUShortSmart((byte) -53) << 12 << 2) * 1376763809;
		} else if (op == 28) {
			this.spreadFactor = buf.readUByte2((byte) 73) * -688489917;
		} else if (29 == op) {
			if (buf.readUByte2((byte) 70) == 0) {
				this.delayTotal = (this.delayBase = buf.readSignedShort(2005423178) * 433107752) * 1813165325;
			} else {
				this.delayTotal = buf.readSignedShort(1886944670) * 1460953352;
				this.delayBase = buf.readSignedShort(1973402818) * 433107752;
			}
		} else if (30 == op) {
			this.snapFlag = true;
		} else if (31 == op) {
			this.levelMin = (buf.readUShortSmart((byte) -73) << 12 << 2) * 813971655;
			this.levelMax = (buf.readUShortSmart((byte) -113) << 12 << 2) * -865719239;
		} else if (32 == op) {
			this.clipFlag = false;
		} else if (op == 33) {
			this.highQualityFlag = true;
		} else if (op == 34) {
			this.tintFlag = false;
		} else if (op == 35) {
			if (buf.readUByte2((byte) -3) == 0) {
				this.spanStart = (this.spanEnd = buf.readSignedShort(1960629090) * 852393640) * -1567424843;
			} else {
				this.spanStart = buf.readSignedShort(1906081670) * 1501183176;
				this.spanEnd = buf.readSignedShort(2031454048) * 852393640;
				this.spanExtra = buf.readUByte2((byte) -11) * -327058251;
			}
		} else if (36 == op) {
			this.hiddenFlag = true;
		}
	}

	/**
	 * Differs from readRecord only in its check value, which is negative and so below every guard
	 * threshold in decodeOpcodeChecked.
	 */
	void readRecordB(ByteBuffer2 buf) {
		while (true) {
			int op = buf.readUByte2((byte) -97);
			if (op == 0) {
				return;
			}
			this.decodeOpcodeChecked(buf, op, -1044279993);
		}
	}

	/**
	 * Another copy of the opcode layout that compares opcode 2 with a literal rather than
	 * STATE_TWO; keep it in step with decodeOpcodeChecked when the format changes.
	 */
	void decodeOpcodeC(ByteBuffer2 buf, int op) {
		int count;
		if (1 == op) {
			this.clipX = (short) buf.readUShortSmart((byte) -49);
			this.clipX2 = (short) buf.readUShortSmart((byte) -30);
			this.clipW = (short) buf.readUShortSmart((byte) -70);
			this.clipH = (short) buf.readUShortSmart((byte) -77);
			int shift = 3;
			this.clipX <<= shift;
			this.clipX2 <<= shift;
			this.clipW <<= shift;
			this.clipH <<= shift;
		} else if (2 == op) {
			buf.readUByte2((byte) -33);
		} else if (3 == op) {
			this.pivotX = buf.readIntBE(1999999964) * -1591299011;
			this.pivotY = buf.readIntBE(1628441095) * 830948791;
		} else if (4 == op) {
			this.modeId = buf.readUByte2((byte) -30) * 284487555;
			this.spanBase2 = buf.readByteAlt(126215893) * 642786631;
		} else if (5 == op) {
			this.levelMin = (this.levelMax = (buf.readUShortSmart((byte) -100) << 12 << 2) * -865719239) * -1995993857;
		} else if (6 == op) {
			this.packedStartColor = buf.readIntBE(1517798096) * -1387607541;
			this.packedEndColor = buf.readIntBE(1509568073) * -309095617;
		} else if (op == 7) {
			this.gameBonus = buf.readUShortSmart((byte) -125) * 415017169;
			this.scaleBase = buf.readUShortSmart((byte) -25) * 1367941529;
		} else if (op == 8) {
			this.rangeStart = buf.readUShortSmart((byte) -19) * 842405485;
			this.rangeEnd = buf.readUShortSmart((byte) -37) * 1886439103;
		} else if (9 == op) {
			count = buf.readUByte2((byte) -80);
			this.sampleValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.sampleValues[index] = buf.readUShortSmart((byte) -60);
			}
		} else if (10 == op) {
			count = buf.readUByte2((byte) 79);
			this.extraValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.extraValues[index] = buf.readUShortSmart((byte) -86);
			}
		} else if (op == 12) {
			this.partBase = buf.readByteAlt(126215893) * -161165485;
		} else if (op == 13) {
			this.delayBase2 = buf.readByteAlt(126215893) * 628806675;
		} else if (14 == op) {
			this.spawnDelay = buf.readUShortSmart((byte) -29) * 865762239;
		} else if (15 == op) {
			this.soundRadius = buf.readUShortSmart((byte) -47) * -316324175;
		} else if (16 == op) {
			this.visibleFlag = buf.readUByte2((byte) 82) == 1;
			this.fadeIn = buf.readUShortSmart((byte) -112) * -44347921;
			this.fadeOut = buf.readUShortSmart((byte) -33) * 1776814915;
			this.repeatFlag = buf.readUByte2((byte) 90) == 1;
		} else if (17 == op) {
			this.tailLength = buf.readUShortSmart((byte) -3) * -1159228815;
		} else if (18 == op) {
			this.packedTargetColor = buf.readIntBE(1903419224) * 1942320003;
		} else if (19 == op) {
			this.burstCount = buf.readUByte2((byte) 32) * 1539018933;
		} else if (20 == op) {
			this.stepFactor = buf.readUByte2((byte) -40) * -856211923;
		} else if (op == 21) {
			this.stepScale = buf.readUByte2((byte) 43) * -1699742951;
		} else if (22 == op) {
			this.phaseStart = buf.readIntBE(1249738083) * -386463915;
		} else if (23 == op) {
			this.phaseLength = buf.readUByte2((byte) 94) * 882221927;
		} else if (24 == op) {
			this.interpolateFlag = false;
		} else if (op == 25) {
			count = buf.readUByte2((byte) 71);
			this.entryIds = new int[count];
			for (int index = 0; index < count; index++) {
				this.entryIds[index] = buf.readUShortSmart((byte) -64);
			}
		} else if (op == 26) {
			this.loopFlag = false;
		} else if (27 == op) {
			this.spreadRange = (buf.readUShortSmart((byte) -79) << 12 << 2) * 1376763809;
		} else if (28 == op) {
			this.spreadFactor = buf.readUByte2((byte) 46) * -688489917;
		} else if (29 == op) {
			if (buf.readUByte2((byte) -35) == 0) {
				this.delayTotal = (this.delayBase = buf.readSignedShort(2101523993) * 433107752) * 1813165325;
			} else {
				this.delayTotal = buf.readSignedShort(1974501248) * 1460953352;
				this.delayBase = buf.readSignedShort(2089130224) * 433107752;
			}
		} else if (30 == op) {
			this.snapFlag = true;
		} else if (31 == op) {
			this.levelMin = (buf.readUShortSmart((byte) -91) << 12 << 2) * 813971655;
			this.levelMax = (buf.readUShortSmart((byte) -55) << 12 << 2) * -865719239;
		} else if (32 == op) {
			this.clipFlag = false;
		} else if (op == 33) {
			this.highQualityFlag = true;
		} else if (34 == op) {
			this.tintFlag = false;
		} else if (35 == op) {
			if (buf.readUByte2((byte) -13) == 0) {
				this.spanStart = (this.spanEnd = buf.readSignedShort(2003211316) * 852393640) * -1567424843;
			} else {
				this.spanStart = buf.readSignedShort(1981344788) * 1501183176;
				this.spanEnd = buf.readSignedShort(1935172530) * 852393640;
				this.spanExtra = buf.readUByte2((byte) 8) * -327058251;
			}
		} else if (36 == op) {
			this.hiddenFlag = true;
		}
	}

	/**
	 * After the cache's clear call, later load calls decode their records again; instances already
	 * handed out keep their fields.
	 */
	public static void clearCache() {
		cache.clear(2084154539);
	}

	/**
	 * Same effect as clearCache, with a different check argument to the cache.
	 */
	public static void clearCacheAlt() {
		cache.clear(1991104752);
	}

	/**
	 * Same payload layout as the other decoders; a format change must be mirrored here to keep the
	 * copies consistent.
	 */
	void decodeOpcodeD(ByteBuffer2 buf, int op) {
		int count;
		if (op == 1) {
			this.clipX = (short) buf.readUShortSmart((byte) -24);
			this.clipX2 = (short) buf.readUShortSmart((byte) -104);
			this.clipW = (short) buf.readUShortSmart((byte) -121);
			this.clipH = (short) buf.readUShortSmart((byte) -26);
			int shift = 3;
			this.clipX <<= shift;
			this.clipX2 <<= shift;
			this.clipW <<= shift;
			this.clipH <<= shift;
		} else if (2 == op) {
			buf.readUByte2((byte) 20);
		} else if (3 == op) {
			this.pivotX = buf.readIntBE(1730919777) * -1591299011;
			this.pivotY = buf.readIntBE(1610680310) * 830948791;
		} else if (4 == op) {
			this.modeId = buf.readUByte2((byte) -29) * 284487555;
			this.spanBase2 = buf.readByteAlt(126215893) * 642786631;
		} else if (5 == op) {
			this.levelMin = (this.levelMax = (buf.readUShortSmart((byte) -90) << 12 << 2) * -865719239) * -1995993857;
		} else if (op == 6) {
			this.packedStartColor = buf.readIntBE(1552948901) * -1387607541;
			this.packedEndColor = buf.readIntBE(1356545741) * -309095617;
		} else if (op == 7) {
			this.gameBonus = buf.readUShortSmart((byte) -98) * 415017169;
			this.scaleBase = buf.readUShortSmart((byte) -79) * 1367941529;
		} else if (op == 8) {
			this.rangeStart = buf.readUShortSmart((byte) -49) * 842405485;
			this.rangeEnd = buf.readUShortSmart((byte) -56) * 1886439103;
		} else if (9 == op) {
			count = buf.readUByte2((byte) 28);
			this.sampleValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.sampleValues[index] = buf.readUShortSmart((byte) -33);
			}
		} else if (op == 10) {
			count = buf.readUByte2((byte) 43);
			this.extraValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.extraValues[index] = buf.readUShortSmart((byte) -63);
			}
		} else if (12 == op) {
			this.partBase = buf.readByteAlt(126215893) * -161165485;
		} else if (13 == op) {
			this.delayBase2 = buf.readByteAlt(126215893) * 628806675;
		} else if (14 == op) {
			this.spawnDelay = buf.readUShortSmart((byte) -93) * 865762239;
		} else if (op == 15) {
			this.soundRadius = buf.readUShortSmart((byte) -92) * -316324175;
		} else if (16 == op) {
			this.visibleFlag = buf.readUByte2((byte) 94) == 1;
			this.fadeIn = buf.readUShortSmart((byte) -122) * -44347921;
			this.fadeOut = buf.readUShortSmart((byte) -33) * 1776814915;
			this.repeatFlag = buf.readUByte2((byte) -34) == 1;
		} else if (17 == op) {
			this.tailLength = buf.readUShortSmart((byte) -19) * -1159228815;
		} else if (op == 18) {
			this.packedTargetColor = buf.readIntBE(1397148241) * 1942320003;
		} else if (19 == op) {
			this.burstCount = buf.readUByte2((byte) -42) * 1539018933;
		} else if (20 == op) {
			this.stepFactor = buf.readUByte2((byte) 6) * -856211923;
		} else if (op == 21) {
			this.stepScale = buf.readUByte2((byte) -2) * -1699742951;
		} else if (22 == op) {
			this.phaseStart = buf.readIntBE(1938789874) * -386463915;
		} else if (23 == op) {
			this.phaseLength = buf.readUByte2((byte) 41) * 882221927;
		} else if (24 == op) {
			this.interpolateFlag = false;
		} else if (op == 25) {
			count = buf.readUByte2((byte) -10);
			this.entryIds = new int[count];
			for (int index = 0; index < count; index++) {
				this.entryIds[index] = buf.readUShortSmart((byte) -121);
			}
		} else if (26 == op) {
			this.loopFlag = false;
		} else if (op == 27) {
			this.spreadRange = (buf.readUShortSmart((byte) -88) << 12 << 2) * 1376763809;
		} else if (28 == op) {
			this.spreadFactor = buf.readUByte2((byte) -4) * -688489917;
		} else if (29 == op) {
			if (buf.readUByte2((byte) -66) == 0) {
				this.delayTotal = (this.delayBase = buf.readSignedShort(1951701679) * 433107752) * 1813165325;
			} else {
				this.delayTotal = buf.readSignedShort(1911219193) * 1460953352;
				this.delayBase = buf.readSignedShort(1934646483) * 433107752;
			}
		} else if (30 == op) {
			this.snapFlag = true;
		} else if (31 == op) {
			this.levelMin = (buf.readUShortSmart((byte) -68) << 12 << 2) * 813971655;
			this.levelMax = (buf.readUShortSmart((byte) -20) << 12 << 2) * -865719239;
		} else if (32 == op) {
			this.clipFlag = false;
		} else if (op == 33) {
			this.highQualityFlag = true;
		} else if (op == 34) {
			this.tintFlag = false;
		} else if (op == 35) {
			if (buf.readUByte2((byte) 116) == 0) {
				this.spanStart = (this.spanEnd = buf.readSignedShort(1947268096) * 852393640) * -1567424843;
			} else {
				this.spanStart = buf.readSignedShort(1971969595) * 1501183176;
				this.spanEnd = buf.readSignedShort(1961508020) * 852393640;
				this.spanExtra = buf.readUByte2((byte) 21) * -327058251;
			}
		} else if (36 == op) {
			this.hiddenFlag = true;
		}
	}

	/**
	 * Same payload layout again; like decodeOpcodeD, it has to change with decodeOpcodeChecked if
	 * opcodes change.
	 */
	void decodeOpcodeE(ByteBuffer2 buf, int op) {
		int count;
		if (1 == op) {
			this.clipX = (short) buf.readUShortSmart((byte) -46);
			this.clipX2 = (short) buf.readUShortSmart((byte) -86);
			this.clipW = (short) buf.readUShortSmart((byte) -51);
			this.clipH = (short) buf.readUShortSmart((byte) -25);
			int shift = 3;
			this.clipX <<= shift;
			this.clipX2 <<= shift;
			this.clipW <<= shift;
			this.clipH <<= shift;
		} else if (2 == op) {
			buf.readUByte2((byte) -5);
		} else if (3 == op) {
			this.pivotX = buf.readIntBE(1750557108) * -1591299011;
			this.pivotY = buf.readIntBE(1873082475) * 830948791;
		} else if (op == 4) {
			this.modeId = buf.readUByte2((byte) 109) * 284487555;
			this.spanBase2 = buf.readByteAlt(126215893) * 642786631;
		} else if (5 == op) {
			this.levelMin = (this.levelMax = (buf.readUShortSmart((byte) -58) << 12 << 2) * -865719239) * -1995993857;
		} else if (op == 6) {
			this.packedStartColor = buf.readIntBE(2010012502) * -1387607541;
			this.packedEndColor = buf.readIntBE(1878304161) * -309095617;
		} else if (7 == op) {
			this.gameBonus = buf.readUShortSmart((byte) -20) * 415017169;
			this.scaleBase = buf.readUShortSmart((byte) -2) * 1367941529;
		} else if (8 == op) {
			this.rangeStart = buf.readUShortSmart((byte) -78) * 842405485;
			this.rangeEnd = buf.readUShortSmart((byte) -110) * 1886439103;
		} else if (op == 9) {
			count = buf.readUByte2((byte) 36);
			this.sampleValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.sampleValues[index] = buf.readUShortSmart((byte) -92);
			}
		} else if (op == 10) {
			count = buf.readUByte2((byte) 42);
			this.extraValues = new int[count];
			for (int index = 0; index < count; index++) {
				this.extraValues[index] = buf.readUShortSmart((byte) -61);
			}
		} else if (op == 12) {
			this.partBase = buf.readByteAlt(126215893) * -161165485;
		} else if (13 == op) {
			this.delayBase2 = buf.readByteAlt(126215893) * 628806675;
		} else if (op == 14) {
			this.spawnDelay = buf.readUShortSmart((byte) -33) * 865762239;
		} else if (15 == op) {
			this.soundRadius = buf.readUShortSmart((byte) -44) * -316324175;
		} else if (16 == op) {
			this.visibleFlag = buf.readUByte2((byte) -85) == 1;
			this.fadeIn = buf.readUShortSmart((byte) -60) * -44347921;
			this.fadeOut = buf.readUShortSmart((byte) -31) * 1776814915;
			this.repeatFlag = buf.readUByte2((byte) 42) == 1;
		} else if (17 == op) {
			this.tailLength = buf.readUShortSmart((byte) -78) * -1159228815;
		} else if (op == 18) {
			this.packedTargetColor = buf.readIntBE(1477975600) * 1942320003;
		} else if (19 == op) {
			this.burstCount = buf.readUByte2((byte) 27) * 1539018933;
		} else if (op == 20) {
			this.stepFactor = buf.readUByte2((byte) -4) * -856211923;
		} else if (op == 21) {
			this.stepScale = buf.readUByte2((byte) 29) * -1699742951;
		} else if (22 == op) {
			this.phaseStart = buf.readIntBE(1628516890) * -386463915;
		} else if (23 == op) {
			this.phaseLength = buf.readUByte2((byte) 52) * 882221927;
		} else if (24 == op) {
			this.interpolateFlag = false;
		} else if (25 == op) {
			count = buf.readUByte2((byte) -3);
			this.entryIds = new int[count];
			for (int index = 0; index < count; index++) {
				this.entryIds[index] = buf.readUShortSmart((byte) -101);
			}
		} else if (26 == op) {
			this.loopFlag = false;
		} else if (op == 27) {
			this.spreadRange = (buf.readUShortSmart((byte) -95) << 12 << 2) * 1376763809;
		} else if (28 == op) {
			this.spreadFactor = buf.readUByte2((byte) -25) * -688489917;
		} else if (op == 29) {
			if (buf.readUByte2((byte) -1) == 0) {
				this.delayTotal = (this.delayBase = buf.readSignedShort(1892282163) * 433107752) * 1813165325;
			} else {
				this.delayTotal = buf.readSignedShort(2031251148) * 1460953352;
				this.delayBase = buf.readSignedShort(2023375914) * 433107752;
			}
		} else if (30 == op) {
			this.snapFlag = true;
		} else if (31 == op) {
			this.levelMin = (buf.readUShortSmart((byte) -57) << 12 << 2) * 813971655;
			this.levelMax = (buf.readUShortSmart((byte) -68) << 12 << 2) * -865719239;
		} else if (32 == op) {
			this.clipFlag = false;
		} else if (33 == op) {
			this.highQualityFlag = true;
		} else if (34 == op) {
			this.tintFlag = false;
		} else if (op == 35) {
			if (buf.readUByte2((byte) 45) == 0) {
				this.spanStart = (this.spanEnd = buf.readSignedShort(1943219790) * 852393640) * -1567424843;
			} else {
				this.spanStart = buf.readSignedShort(1985470369) * 1501183176;
				this.spanEnd = buf.readSignedShort(2085506254) * 852393640;
				this.spanExtra = buf.readUByte2((byte) 18) * -327058251;
			}
		} else if (op == 36) {
			this.hiddenFlag = true;
		}
	}

	// Splits the packed colours into channels and derives the per-step deltas.
	void computeDerived() {
		// Each stored field is multiplied by its own constant as it is read, and the comments
		// below use those read values. readyFlag becomes true when partBase or delayBase2 is above
		// -2 and is otherwise left unchanged.
		if (this.partBase * -2077078309 > -2 || 1361450523 * this.delayBase2 > -2) {
			this.readyFlag = true;
		}

		// Channels are alpha in bits 24-31, red 16-23, green 8-15 and blue 0-7, so a start colour
		// of 0x80FF4020 gives alpha 128, red 255, green 64 and blue 32. Masking with 0xFF after
		// the signed shift keeps alpha in 0-255 even when the int is negative. Each delta is end
		// minus start and can be negative.
		this.startRed = -1355920981 * (this.packedStartColor * -592973405 >> 16 & 0xFF);
		this.endRed = -1435675179 * (this.packedEndColor * -1947870017 >> 16 & 0xFF);
		this.redDelta = this.endRed * 1896669487 - this.startRed * 1433729105;
		this.startGreen = -1544803625 * (this.packedStartColor * -592973405 >> 8 & 0xFF);
		this.endGreen = -1857775265 * (this.packedEndColor * -1947870017 >> 8 & 0xFF);
		this.greenDelta = 1131481007 * this.endGreen - -2124623497 * this.startGreen;
		this.startBlue = (-592973405 * this.packedStartColor & 0xFF) * 390209763;
		this.endBlue = (this.packedEndColor * -1947870017 & 0xFF) * -1770690113;
		this.blueDelta = this.endBlue * 1763580865 - this.startBlue * 1491526965;
		this.startAlpha = (-592973405 * this.packedStartColor >> 24 & 0xFF) * 1025640565;
		this.endAlpha = -306165585 * (this.packedEndColor * -1947870017 >> 24 & 0xFF);
		this.alphaDelta = -1806319413 * this.endAlpha - this.startAlpha * -2115131631;
		// Colour steps are computed only for a nonzero target; with a target of 0 the four step
		// fields keep their value of 0 from construction.
		if (266056491 * this.packedTargetColor != 0) {
			// stepCount is scaleBase times stepFactor over 100, and stepDivisor is stepScale times
			// scaleBase over 100, both truncated. For example, scaleBase 150 and stepFactor 7 give
			// 1050 / 100 = 10.
			this.stepCount = -2086989945 * (this.scaleBase * -56188247 * (972669349 * this.stepFactor) / 100);
			this.stepDivisor = this.stepScale * 703148329 * (this.scaleBase * -56188247) / 100 * -853222683;
			// A zero stepCount is replaced before it divides the red, green and blue steps;
			// stepDivisor gets the same check before the alpha step.
			if (this.stepCount * -1313241545 == 0) {
				this.stepCount = -2086989945;
			}

			// Each step is the distance from the start-to-end midpoint (start plus half the delta)
			// to the target channel, shifted left 8 for fixed point and divided by the count. With
			// start 0, end 100, target 200 and count 10, the midpoint is 50 and (150 << 8) / 10 =
			// 3840.
			this.redStep = 748528105 * (((this.packedTargetColor * 266056491 >> 16 & 0xFF) - (this.redDelta * 1018727187 / 2 + this.startRed * 1354393859) << 8) / (this.stepCount * -1313241545));
			this.greenStep = 631953127 * (((266056491 * this.packedTargetColor >> 8 & 0xFF) - (-1143242735 * this.greenDelta / 2 + this.startGreen * 498231527) << 8) / (-1313241545 * this.stepCount));
			this.blueStep = ((this.packedTargetColor * 266056491 & 0xFF) - (156247243 * this.startBlue + -1351736833 * this.blueDelta / 2) << 8) / (this.stepCount * -1313241545) * -1550079631;
			if (0 == this.stepDivisor * 1265914605) {
				this.stepDivisor = -853222683;
			}

			// Alpha divides by stepDivisor rather than stepCount, so stepScale sets the alpha pace
			// and stepFactor the pace of the colour channels.
			this.alphaStep = -2146035373 * (((this.packedTargetColor * 266056491 >> 24 & 0xFF) - (224757725 * this.startAlpha + this.alphaDelta * 688606221 / 2) << 8) / (1265914605 * this.stepDivisor));
			// A positive step drops by 4 and a zero or negative one rises by 4: 3840 becomes 3836,
			// -3840 becomes -3836, and 0 becomes 4.
			this.redStep += (this.redStep * 845497945 > 0 ? -4 : 4) * 748528105;
			this.greenStep += 631953127 * (210885847 * this.greenStep > 0 ? -4 : 4);
			this.blueStep += -1550079631 * (1969878929 * this.blueStep > 0 ? -4 : 4);
			this.alphaStep += (1927123675 * this.alphaStep > 0 ? -4 : 4) * -2146035373;
		}

		// Skipped when phaseStart reads as -1. phaseSteps is scaleBase times phaseLength over 100,
		// with zero replaced as for stepCount.
		if (-1 != this.phaseStart * -307970563) {
			this.phaseSteps = 666707633 * (-56188247 * this.scaleBase * (830195799 * this.phaseLength) / 100);
			if (this.phaseSteps * -1383636399 == 0) {
				this.phaseSteps = 666707633;
			}

			// The midpoint is pivotX plus half of pivotY minus pivotX, with no fixed-point shift
			// here. For pivotX 100, pivotY 300, phaseStart 400 and 50 steps, the midpoint is 200
			// and the step is 4; a distance of 199 over 50 truncates to 3.
			this.phaseStep = (-307970563 * this.phaseStart - (this.pivotX * 1098416917 + (-1529108473 * this.pivotY - this.pivotX * 1098416917) / 2)) / (-1383636399 * this.phaseSteps) * 2097680115;
		}

		// Same pattern from the levelMin to levelMax midpoint toward spreadRange, skipped when
		// spreadRange reads as -1. All three carry the 14-bit shift from decoding, so spreadStep
		// is in that scale.
		if (-1 != 943580257 * this.spreadRange) {
			this.spreadSteps = -761846493 * (this.spreadFactor * -647355797 * (this.scaleBase * -56188247) / 100);
			if (this.spreadSteps * -797298037 == 0) {
				this.spreadSteps = -761846493;
			}

			this.spreadStep = (943580257 * this.spreadRange - (this.levelMin * 1528891639 + (1150288393 * this.levelMax - 1528891639 * this.levelMin) / 2)) / (this.spreadSteps * -797298037) * 1174447595;
		}

		// Always computed: spanDelta is spanEnd minus spanStart, and delayDelta is delayBase minus
		// delayTotal.
		this.spanDelta = this.spanEnd * -1885787793 - this.spanStart * 785807891;
		this.delayDelta = -1510601079 * this.delayBase - -416491411 * this.delayTotal;
	}

	/**
	 * A hit returns the shared instance, so callers must not change its fields. On a miss, a null
	 * result from getFile still gives a definition built from constructor defaults, which is
	 * derived and cached like any other, so that id is not fetched again until the cache is
	 * cleared. A miss with no loader set throws NullPointerException.
	 */
	public static EffectDefinition load(int id) {
		EffectDefinition cached = (EffectDefinition) cache.get(id);
		if (null != cached) {
			return cached;
		}
		byte[] data = loader.getFile(0, id, 1889616218);
		EffectDefinition definition = new EffectDefinition();
		if (data != null) {
			definition.readRecordChecked(new ByteBuffer2(data), -777596792);
		}
		// Derivation must follow decoding because it reads the decoded colours, scale and ranges.
		// The -43 passed is below 4, so none of computeDerivedChecked's early returns fire.
		definition.computeDerivedChecked((byte) -43);
		// The definition is the first argument and the id the second.
		cache.put(definition, id);
		return definition;
	}

	public static void resetCache() {
		cache.clear(2102748306);
	}

	/**
	 * Same derivation as computeDerived, with failures wrapped. With check 4 or more it can return
	 * partway and leave later derived fields unset, but load passes -43.
	 */
	void computeDerivedChecked(byte check) {
		try {
			// Equivalent to computeDerived's single condition: partBase above -2 sets readyFlag at
			// once, and otherwise delayBase2 is tested.
			if (this.partBase * -2077078309 <= -2) {
				if (check >= 4) {
					return;
				}
				if (1361450523 * this.delayBase2 > -2) {
					this.readyFlag = true;
				}
			} else {
				this.readyFlag = true;
			}

			this.startRed = -1355920981 * (this.packedStartColor * -592973405 >> 16 & 0xFF);
			this.endRed = -1435675179 * (this.packedEndColor * -1947870017 >> 16 & 0xFF);
			this.redDelta = this.endRed * 1896669487 - this.startRed * 1433729105;
			this.startGreen = -1544803625 * (this.packedStartColor * -592973405 >> 8 & 0xFF);
			this.endGreen = -1857775265 * (this.packedEndColor * -1947870017 >> 8 & 0xFF);
			this.greenDelta = 1131481007 * this.endGreen - -2124623497 * this.startGreen;
			this.startBlue = (-592973405 * this.packedStartColor & 0xFF) * 390209763;
			this.endBlue = (this.packedEndColor * -1947870017 & 0xFF) * -1770690113;
			this.blueDelta = this.endBlue * 1763580865 - this.startBlue * 1491526965;
			this.startAlpha = (-592973405 * this.packedStartColor >> 24 & 0xFF) * 1025640565;
			this.endAlpha = -306165585 * (this.packedEndColor * -1947870017 >> 24 & 0xFF);
			this.alphaDelta = -1806319413 * this.endAlpha - this.startAlpha * -2115131631;
			if (266056491 * this.packedTargetColor != 0) {
				this.stepCount = -2086989945 * (this.scaleBase * -56188247 * (972669349 * this.stepFactor) / 100);
				this.stepDivisor = this.stepScale * 703148329 * (this.scaleBase * -56188247) / 100 * -853222683;
				if (this.stepCount * -1313241545 == 0) {
					this.stepCount = -2086989945;
				}

				this.redStep = 748528105 * (((this.packedTargetColor * 266056491 >> 16 & 0xFF) - (this.redDelta * 1018727187 / 2 + this.startRed * 1354393859) << 8) / (this.stepCount * -1313241545));
				this.greenStep = 631953127 * (((266056491 * this.packedTargetColor >> 8 & 0xFF) - (-1143242735 * this.greenDelta / 2 + this.startGreen * 498231527) << 8) / (-1313241545 * this.stepCount));
				this.blueStep = ((this.packedTargetColor * 266056491 & 0xFF) - (156247243 * this.startBlue + -1351736833 * this.blueDelta / 2) << 8) / (this.stepCount * -1313241545) * -1550079631;
				if (0 == this.stepDivisor * 1265914605) {
					if (check >= 4) {
						return;
					}
					this.stepDivisor = -853222683;
				}

				this.alphaStep = -2146035373 * (((this.packedTargetColor * 266056491 >> 24 & 0xFF) - (224757725 * this.startAlpha + this.alphaDelta * 688606221 / 2) << 8) / (1265914605 * this.stepDivisor));
				this.redStep += (this.redStep * 845497945 > 0 ? -4 : 4) * 748528105;
				this.greenStep += 631953127 * (210885847 * this.greenStep > 0 ? -4 : 4);
				this.blueStep += -1550079631 * (1969878929 * this.blueStep > 0 ? -4 : 4);
				// Split form of the alpha adjustment in computeDerived, with a guard on the
				// positive branch only.
				int previous = this.alphaStep;
				int adjust;
				if (1927123675 * this.alphaStep > 0) {
					if (check >= 4) {
						return;
					}
					adjust = -4;
				} else {
					adjust = 4;
				}
				this.alphaStep = previous + adjust * -2146035373;
			}

			if (-1 != this.phaseStart * -307970563) {
				this.phaseSteps = 666707633 * (-56188247 * this.scaleBase * (830195799 * this.phaseLength) / 100);
				if (this.phaseSteps * -1383636399 == 0) {
					this.phaseSteps = 666707633;
				}

				this.phaseStep = (-307970563 * this.phaseStart - (this.pivotX * 1098416917 + (-1529108473 * this.pivotY - this.pivotX * 1098416917) / 2)) / (-1383636399 * this.phaseSteps) * 2097680115;
			}

			if (-1 != 943580257 * this.spreadRange) {
				this.spreadSteps = -761846493 * (this.spreadFactor * -647355797 * (this.scaleBase * -56188247) / 100);
				if (this.spreadSteps * -797298037 == 0) {
					this.spreadSteps = -761846493;
				}

				this.spreadStep = (943580257 * this.spreadRange - (this.levelMin * 1528891639 + (1150288393 * this.levelMax - 1528891639 * this.levelMin) / 2)) / (this.spreadSteps * -797298037) * 1174447595;
			}

			this.spanDelta = this.spanEnd * -1885787793 - this.spanStart * 785807891;
			this.delayDelta = -1510601079 * this.delayBase - -416491411 * this.delayTotal;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.p(" + ')');
		}
	}

	/** Sets the component's primary script handler from the string stack. */
	static final void execStringToEb(Widget widget, WidgetList node, ScriptState state, int check) {
		// The incoming check is ignored and 0 is passed on, which never equals the value that
		// makes setPrimaryHandler throw.
		setPrimaryHandler(widget, node, state, 0);
	}

	/**
	 * When ChannelSampler.readIntArray returns non-null for the spec, its last character is
	 * removed before the spec and state go to ScriptOps3.popArgs. popArgs's result becomes
	 * scriptHandler, and hasListener is set whatever that result is.
	 */
	static final void setPrimaryHandler(Widget widget, WidgetList node, ScriptState state, int check) {
		try {
			String spec = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			if (ChannelSampler.readIntArray(spec, state, (byte) -3) != null) {
				if (check == -1049613949) {
					throw new IllegalStateException();
				}
				spec = spec.substring(0, spec.length() - 1);
			}
			widget.scriptHandler = ScriptOps3.popArgs(spec, state, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.lq(" + ')');
		}
	}

	/**
	 * Reads a 1-based option index from the int stack, so 1 selects options[0]. Writes that
	 * option's text onto the object stack, or an empty string when the widget has no options, the
	 * index is past the end or the entry is null.
	 */
	static final void pushWidgetOption(ScriptState state, int check) {
		try {
			ScriptFrame context;
			// The active frame decides which widget is read: secondaryFrame while state.secondary
			// is set, primaryFrame otherwise.
			if (state.secondary) {
				if (check >= 908189925) {
					return;
				}
				context = state.secondaryFrame;
			} else {
				context = state.primaryFrame;
			}
			Widget widget = context.widget;
			int index = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			index--;
			if (widget.options != null && index < widget.options.length) {
				if (widget.options[index] != null) {
					state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = widget.options[index];
					return;
				}
				// With a check of 908189925 or more, a null entry returns before anything is
				// written to the object stack.
				if (check >= 908189925) {
					return;
				}
			}
			state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = "";
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.qk(" + ')');
		}
	}

	/**
	 * Takes day, month and year from three consecutive int-stack slots at the lowered size and
	 * writes one day count back as the result.
	 */
	static final void pushDaysForDate(ScriptState state, byte unused) {
		try {
			state.intStackSize -= 819078199;
			int day = state.intStack[state.intStackSize * -117934955];
			int month = state.intStack[-117934955 * state.intStackSize + 1];
			int year = state.intStack[2 + -117934955 * state.intStackSize];
			// The fixed arguments 0, 0 and 12 come before day, month and year; TimeUtil.toDays
			// reduces the resulting milliseconds to a day count.
			int days = TimeUtil.toDays(DateUtil.toMillis(0, 0, 12, day, month, year, 1229980847));
			// Dates before the epoch are rounded down to the previous whole day.
			if (year < 1970) {
				days--;
			}
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = days;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.apb(" + ')');
		}
	}

	/**
	 * Both ints are taken before the null check, so the stack shrinks whether or not a handler
	 * exists; first and second reach update in that order.
	 */
	static final void updateHandler(ScriptState state, int unused) {
		try {
			state.intStackSize -= 1977707898;
			int first = state.intStack[state.intStackSize * -117934955];
			int second = state.intStack[1 + state.intStackSize * -117934955];
			if (null == ClientState.current.handler) {
				return;
			}
			ClientState.current.handler.update(first, second, 290910846);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.bn(" + ')');
		}
	}

	/**
	 * Takes one int and passes it on with a flag that is true only when state.mode is
	 * ScriptMode.ALTERNATE.
	 */
	static final void applySetting(ScriptState state, byte unused) {
		try {
			int value = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			ScriptSettings.apply(state.mode == ScriptMode.ALTERNATE, value, -2104371425);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.zr(" + ')');
		}
	}

	/**
	 * Same flow as setPrimaryHandler, but the result goes to secondaryHandler, and the check value
	 * that throws is -1274581034.
	 */
	static final void setSecondaryHandler(Widget widget, WidgetList node, ScriptState state, int check) {
		try {
			String spec = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			if (ChannelSampler.readIntArray(spec, state, (byte) -91) != null) {
				if (check == -1274581034) {
					throw new IllegalStateException();
				}
				spec = spec.substring(0, spec.length() - 1);
			}
			widget.secondaryHandler = ScriptOps3.popArgs(spec, state, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.nr(" + ')');
		}
	}

	/**
	 * Builds a new eight-element array in the fixed order FIRST to EIGHTH on every call, so a
	 * caller may reorder or overwrite it without affecting others. A Variant constant not listed
	 * here is never returned.
	 */
	public static Variant[] variants(byte unused) {
		try {
			return new Variant[]{Variant.FIRST, Variant.SECOND, Variant.THIRD, Variant.FOURTH, Variant.FIFTH, Variant.SIXTH, Variant.SEVENTH, Variant.EIGHTH};
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "kz.o(" + ')');
		}
	}

}
