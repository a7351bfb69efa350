/*
 * Holds a group of optional numeric, float, Point2 and three-slot values for one entity, and fills
 * them from a ByteBuffer2. Each update starts with a flags value, then carries one field per set
 * bit in a fixed order, and always ends with a version value. Integer fields are stored multiplied
 * by per-field constants and multiplied back in the getters, so a field's write constant and read
 * constant must be changed together. The constructor allocates the slot arrays before calling
 * reset, because reset touches both arrays. The static helpers at the end forward to other code
 * and share no state with instances.
 */
package unnamed;

import java.util.Arrays;

public class EntityUpdateState {

	// Integer fields are stored scaled by multipliers and decoded on read.
	int groupIndex;
	int ticks;
	/**
	 * Holds three entries after construction and pairs index by index with slotWeights. Unlike the
	 * other int fields it is stored unscaled, and reset sets every entry to -1.
	 */
	int[] slotIds;
	float rotation;
	int animationId;
	int sequenceId;
	float weight;
	float speed;
	int priority;
	float offsetY;
	/**
	 * Null after reset. It is replaced only when the bit16 flag is present, through Point2.read,
	 * which consumes its own bytes from the buffer.
	 */
	Point2 model;
	int duration;
	int startFrame;
	int loopCount;
	int delay;
	float scale;
	float alpha;
	float[] slotWeights;
	/**
	 * Rewritten at the end of every completed read, including the flags == 0 case, so it follows
	 * the last parsed update even when no other field changed.
	 */
	int version;

	public int getSequenceIdValue() {
		return 1344949877 * sequenceId;
	}

	/**
	 * Writes each field's starting encoded value, then clears the slot arrays. The guard is tested
	 * inside the loop: a value at or below -1321255120 returns before any slot is cleared and
	 * before version is written. The constructor's 1137953615 is above that threshold, so all
	 * three slots are cleared. Both arrays must already exist, or the loop throws and the catch
	 * wraps the exception.
	 */
	void reset(int guard) {
		try {
			// These int constants are the stored forms; the matching getter's multiplier turns
			// each one into the starting value callers see.
			ticks = 2067216077;
			alpha = -1.0F;
			scale = -1.0F;
			rotation = -1.0F;
			model = null;
			sequenceId = 1818062371;
			animationId = -429996181;
			speed = -1.0F;
			weight = -1.0F;
			offsetY = -1.0F;
			priority = 1139931171;
			duration = -1182231705;
			startFrame = -936249039;
			loopCount = -809791955;
			delay = -1360389013;
			groupIndex = 1975354345;

			for (int index = 0; index < slotIds.length; ++index) {
				if (guard <= -1321255120) {
					return;
				}

				slotIds[index] = -1;
				slotWeights[index] = 0.0F;
			}

			// Reached only when the loop ran to the end without taking the guard exit.
			this.version = 155380536;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.o(" + ')');
		}
	}

	/**
	 * Reads flags, then one field per set bit in ascending bit order, then the trailing version.
	 * Fields whose bits are clear keep their earlier values, so an update can be partial. Returns
	 * false only when flags is 0. With guard at or below 1, flags 0 or any of bits 2, 8, 32, 128,
	 * 256, 4096 or 16384 raises IllegalStateException. When that happens, fields for lower bits
	 * are already written and their bytes are already consumed.
	 */
	public boolean readUpdate(ByteBuffer2 buffer, byte guard) {
		try {
			int flags = buffer.readUShortSmart((byte) -85);
			if (flags == 0) {
				if (guard <= 1) {
					throw new IllegalStateException();
				} else {
					this.version = buffer.readUShortSmart((byte) -32) * -808281769;
					return false;
				}
			} else {
				// Each mask is a ModeFlag2 value times the same factor. The order of these tests
				// is the order of fields in the stream, so reordering them misreads every later
				// field.
				if (0 != (flags & 79048953 * ModeFlag2.bit1.value)) {
					this.ticks = buffer.readIntBE(2029157281) * -2067216077;
				}

				if (0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					// The float is read only after the guard check passes, so on the throw path
					// neither this field nor the buffer position changes for this bit.
					this.alpha = buffer.readFloat(-1483410168);
				}

				if (0 != (flags & 79048953 * ModeFlag2.bit4.value)) {
					this.scale = buffer.readFloat(-1523635028);
				}

				if (0 != (flags & ModeFlag2.bit8.value * 79048953)) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					this.rotation = buffer.readFloat(-1872473235);
				}

				if ((flags & 79048953 * ModeFlag2.bit16.value) != 0) {
					this.model = Point2.read(buffer);
				}

				if ((flags & ModeFlag2.bit32.value * 79048953) != 0) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					this.sequenceId = buffer.readIntBE(2121916452) * -1818062371;
				}

				if ((flags & ModeFlag2.bit64.value * 79048953) != 0) {
					this.animationId = buffer.readUShortSmart((byte) -10) * 429996181;
				}

				if (0 != (flags & ModeFlag2.bit128.value * 79048953)) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					this.priority = buffer.readUShortSmart((byte) -123) * -1139931171;
				}

				if ((flags & ModeFlag2.bit256.value * 79048953) != 0) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					this.speed = buffer.readFloat(-1983474389);
				}

				if ((flags & ModeFlag2.bit512.value * 79048953) != 0) {
					this.weight = buffer.readFloat(-1844499128);
				}

				if ((flags & 79048953 * ModeFlag2.bit1024.value) != 0) {
					this.offsetY = buffer.readFloat(-2107827576);
				}

				// This one bit carries five values in sequence: duration and groupIndex as smart
				// shorts, and startFrame, loopCount and delay as signed shorts. Each value is then
				// scaled by its own constant.
				if ((flags & 79048953 * ModeFlag2.bit2048.value) != 0) {
					this.duration = buffer.readUShortSmart((byte) -6) * 1182231705;
					this.startFrame = buffer.readSignedShort(1903632690) * 936249039;
					this.loopCount = buffer.readSignedShort(1929556945) * 809791955;
					this.delay = buffer.readSignedShort(1946524197) * 1360389013;
					this.groupIndex = buffer.readUShortSmart((byte) -65) * -1975354345;
				}

				if ((flags & ModeFlag2.bit4096.value * 79048953) != 0) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					// A slot bit brings an unscaled id followed by a float weight; bits 4096, 8192
					// and 16384 map to slots 0, 1 and 2.
					this.slotIds[0] = buffer.readUShortSmart((byte) -96);
					this.slotWeights[0] = buffer.readFloat(-1346546495);
				}

				if (0 != (flags & ModeFlag2.bit8192.value * 79048953)) {
					this.slotIds[1] = buffer.readUShortSmart((byte) -108);
					this.slotWeights[1] = buffer.readFloat(-1864946554);
				}

				if ((flags & ModeFlag2.bit16384.value * 79048953) != 0) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					this.slotIds[2] = buffer.readUShortSmart((byte) -72);
					this.slotWeights[2] = buffer.readFloat(-1432728731);
				}

				// Read whatever bits were set, so every update in the stream must end with this
				// value.
				this.version = buffer.readUShortSmart((byte) -117) * -808281769;
				return true;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.a(" + ')');
		}
	}

	/**
	 * The byte parameter is not read. The stored value is multiplied back by a fixed factor, and
	 * int wraparound is part of that decoding.
	 */
	public int getTicks(byte unused) {
		try {
			return -636462597 * ticks;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.t(" + ')');
		}
	}

	public float getAlpha(short unused) {
		try {
			return alpha;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.x(" + ')');
		}
	}

	public float getRotation() {
		return rotation;
	}

	public float getRotationValue(byte unused) {
		try {
			return rotation;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.s(" + ')');
		}
	}

	/**
	 * Returns the stored reference itself, which is null if no bit16 update has arrived since the
	 * last reset.
	 */
	public Point2 getModel(int unused) {
		try {
			return model;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.b(" + ')');
		}
	}

	public int getSequence(int unused) {
		try {
			return 1344949877 * sequenceId;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.w(" + ')');
		}
	}

	public int getAnimationId(int unused) {
		try {
			return 2123616957 * animationId;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.d(" + ')');
		}
	}

	public float getSpeed(int unused) {
		try {
			return speed;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.h(" + ')');
		}
	}

	public float getWeight(byte unused) {
		try {
			return weight;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.v(" + ')');
		}
	}

	public float getOffsetY(int unused) {
		try {
			return offsetY;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.r(" + ')');
		}
	}

	public int getPriority(byte unused) {
		try {
			return priority * -453146507;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.q(" + ')');
		}
	}

	/**
	 * The argument passed to reset is above reset's exit threshold, so the constructor always
	 * leaves all three slots cleared and version set.
	 */
	public EntityUpdateState() {
		try {
			this.slotIds = new int[3];
			this.slotWeights = new float[3];
			this.reset(1137953615);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.<init>(" + ')');
		}
	}

	/**
	 * Parses the same layout as readUpdate, field for field and in the same order, but with no
	 * guard checks and no catch, so any exception from the buffer reaches the caller unwrapped.
	 * Example: flags with only bit4 and bit8192 set reads one float into scale, then a smart short
	 * and a float into slot 1, then version, and returns true.
	 */
	public boolean readSlotUpdate(ByteBuffer2 buffer) {
		int flags = buffer.readUShortSmart((byte) -93);
		if (flags == 0) {
			this.version = buffer.readUShortSmart((byte) -111) * -808281769;
			return false;
		} else {
			if (0 != (flags & 79048953 * ModeFlag2.bit1.value)) {
				this.ticks = buffer.readIntBE(1851388907) * -2067216077;
			}

			if (0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
				this.alpha = buffer.readFloat(-1577626888);
			}

			if (0 != (flags & 79048953 * ModeFlag2.bit4.value)) {
				this.scale = buffer.readFloat(-1927981635);
			}

			if (0 != (flags & ModeFlag2.bit8.value * 79048953)) {
				this.rotation = buffer.readFloat(-1849114328);
			}

			if ((flags & 79048953 * ModeFlag2.bit16.value) != 0) {
				this.model = Point2.read(buffer);
			}

			if ((flags & ModeFlag2.bit32.value * 79048953) != 0) {
				this.sequenceId = buffer.readIntBE(1646742188) * -1818062371;
			}

			if ((flags & ModeFlag2.bit64.value * 79048953) != 0) {
				this.animationId = buffer.readUShortSmart((byte) -5) * 429996181;
			}

			if (0 != (flags & ModeFlag2.bit128.value * 79048953)) {
				this.priority = buffer.readUShortSmart((byte) -106) * -1139931171;
			}

			if ((flags & ModeFlag2.bit256.value * 79048953) != 0) {
				this.speed = buffer.readFloat(-1392689410);
			}

			if ((flags & ModeFlag2.bit512.value * 79048953) != 0) {
				this.weight = buffer.readFloat(-2017588557);
			}

			if ((flags & 79048953 * ModeFlag2.bit1024.value) != 0) {
				this.offsetY = buffer.readFloat(-2042244817);
			}

			if ((flags & 79048953 * ModeFlag2.bit2048.value) != 0) {
				this.duration = buffer.readUShortSmart((byte) -65) * 1182231705;
				this.startFrame = buffer.readSignedShort(2134092981) * 936249039;
				this.loopCount = buffer.readSignedShort(1961059954) * 809791955;
				this.delay = buffer.readSignedShort(1967320579) * 1360389013;
				this.groupIndex = buffer.readUShortSmart((byte) -104) * -1975354345;
			}

			if ((flags & ModeFlag2.bit4096.value * 79048953) != 0) {
				this.slotIds[0] = buffer.readUShortSmart((byte) -119);
				this.slotWeights[0] = buffer.readFloat(-2041707897);
			}

			if (0 != (flags & ModeFlag2.bit8192.value * 79048953)) {
				this.slotIds[1] = buffer.readUShortSmart((byte) -18);
				this.slotWeights[1] = buffer.readFloat(-1849064415);
			}

			if ((flags & ModeFlag2.bit16384.value * 79048953) != 0) {
				this.slotIds[2] = buffer.readUShortSmart((byte) -10);
				this.slotWeights[2] = buffer.readFloat(-1373808886);
			}

			this.version = buffer.readUShortSmart((byte) -90) * -808281769;
			return true;
		}
	}

	public int getLoopCount(short unused) {
		try {
			return 1199967835 * loopCount;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.g(" + ')');
		}
	}

	public int getDelay(int unused) {
		try {
			return 875319229 * delay;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.k(" + ')');
		}
	}

	public int getGroupIndex(int unused) {
		try {
			return 575568807 * groupIndex;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.z(" + ')');
		}
	}

	/**
	 * slot must be 0, 1 or 2; any other index raises ArrayIndexOutOfBoundsException, which the
	 * catch wraps.
	 */
	public int getSlotId(int slot, int unused) {
		try {
			return slotIds[slot];
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.e(" + ')');
		}
	}

	public float getSlotWeight(int slot, byte unused) {
		try {
			return slotWeights[slot];
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.n(" + ')');
		}
	}

	public int getPriorityValue() {
		return priority * -453146507;
	}

	/**
	 * Makes the same assignments as reset but has no guard. Every slot is cleared and version is
	 * rewritten each time, provided both arrays are allocated.
	 */
	void resetDefaults() {
		this.ticks = 2067216077;
		this.alpha = -1.0F;
		this.scale = -1.0F;
		this.rotation = -1.0F;
		this.model = null;
		this.sequenceId = 1818062371;
		this.animationId = -429996181;
		this.speed = -1.0F;
		this.weight = -1.0F;
		this.offsetY = -1.0F;
		this.priority = 1139931171;
		this.duration = -1182231705;
		this.startFrame = -936249039;
		this.loopCount = -809791955;
		this.delay = -1360389013;
		this.groupIndex = 1975354345;
		for (int index = 0; index < slotIds.length; ++index) {
			this.slotIds[index] = -1;
			this.slotWeights[index] = 0.0F;
		}
		this.version = 155380536;
	}

	public int getDurationValue() {
		return -1420941399 * duration;
	}

	public float getWeightValue() {
		return weight;
	}

	public float getScaleValue() {
		return scale;
	}

	public float getScaleCopy() {
		return scale;
	}

	public float getScaleAlt() {
		return scale;
	}

	public int getVersionValue() {
		return 827810407 * version;
	}

	public int getStartFrameValue() {
		return -415809489 * startFrame;
	}

	public Point2 getModelValue() {
		return model;
	}

	/**
	 * getSequenceIdCopy, getSequenceIdAlt, getSequenceIdAlt2 and getSequenceIdAlt3 decode
	 * sequenceId with the same factor as getSequence, so their results always match.
	 */
	public int getSequenceIdCopy() {
		return 1344949877 * sequenceId;
	}

	public float getSpeedValue() {
		return speed;
	}

	public int getSequenceIdAlt() {
		return 1344949877 * sequenceId;
	}

	public int getSequenceIdAlt2() {
		return 1344949877 * sequenceId;
	}

	public int getSequenceIdAlt3() {
		return 1344949877 * sequenceId;
	}

	public int getAnimationIdValue() {
		return 2123616957 * animationId;
	}

	public int getAnimationIdAlt() {
		return 2123616957 * animationId;
	}

	public int getGroupIndexValue() {
		return 575568807 * groupIndex;
	}

	public float getSpeedAlt() {
		return speed;
	}

	public int getPriorityAlt() {
		return priority * -453146507;
	}

	public float getOffsetYValue() {
		return offsetY;
	}

	/**
	 * Matches readSlotUpdate line for line, with the same layout as readUpdate. A change to the
	 * stream format has to be made in all three readers to keep them in step.
	 */
	public boolean readFullUpdate(ByteBuffer2 buffer) {
		int flags = buffer.readUShortSmart((byte) -46);
		if (flags == 0) {
			this.version = buffer.readUShortSmart((byte) -59) * -808281769;
			return false;
		} else {
			if (0 != (flags & 79048953 * ModeFlag2.bit1.value)) {
				this.ticks = buffer.readIntBE(2068434055) * -2067216077;
			}

			if (0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
				this.alpha = buffer.readFloat(-2083736900);
			}

			if (0 != (flags & 79048953 * ModeFlag2.bit4.value)) {
				this.scale = buffer.readFloat(-2058943398);
			}

			if (0 != (flags & ModeFlag2.bit8.value * 79048953)) {
				this.rotation = buffer.readFloat(-1372276257);
			}

			if ((flags & 79048953 * ModeFlag2.bit16.value) != 0) {
				this.model = Point2.read(buffer);
			}

			if ((flags & ModeFlag2.bit32.value * 79048953) != 0) {
				this.sequenceId = buffer.readIntBE(2104471176) * -1818062371;
			}

			if ((flags & ModeFlag2.bit64.value * 79048953) != 0) {
				this.animationId = buffer.readUShortSmart((byte) -92) * 429996181;
			}

			if (0 != (flags & ModeFlag2.bit128.value * 79048953)) {
				this.priority = buffer.readUShortSmart((byte) -17) * -1139931171;
			}

			if ((flags & ModeFlag2.bit256.value * 79048953) != 0) {
				this.speed = buffer.readFloat(-1752115895);
			}

			if ((flags & ModeFlag2.bit512.value * 79048953) != 0) {
				this.weight = buffer.readFloat(-1728513472);
			}

			if ((flags & 79048953 * ModeFlag2.bit1024.value) != 0) {
				this.offsetY = buffer.readFloat(-1400031677);
			}

			if ((flags & 79048953 * ModeFlag2.bit2048.value) != 0) {
				this.duration = buffer.readUShortSmart((byte) -97) * 1182231705;
				this.startFrame = buffer.readSignedShort(2136971923) * 936249039;
				this.loopCount = buffer.readSignedShort(1900083177) * 809791955;
				this.delay = buffer.readSignedShort(2072399636) * 1360389013;
				this.groupIndex = buffer.readUShortSmart((byte) -11) * -1975354345;
			}

			if ((flags & ModeFlag2.bit4096.value * 79048953) != 0) {
				this.slotIds[0] = buffer.readUShortSmart((byte) -106);
				this.slotWeights[0] = buffer.readFloat(-1459762820);
			}

			if (0 != (flags & ModeFlag2.bit8192.value * 79048953)) {
				this.slotIds[1] = buffer.readUShortSmart((byte) -72);
				this.slotWeights[1] = buffer.readFloat(-1610877052);
			}

			if ((flags & ModeFlag2.bit16384.value * 79048953) != 0) {
				this.slotIds[2] = buffer.readUShortSmart((byte) -33);
				this.slotWeights[2] = buffer.readFloat(-1892259782);
			}

			this.version = buffer.readUShortSmart((byte) -97) * -808281769;
			return true;
		}
	}

	public int getTicksValue() {
		return -636462597 * ticks;
	}

	public float getOffsetYAlt() {
		return offsetY;
	}

	public float getOffsetYAlt2() {
		return offsetY;
	}

	public int getStartFrame(int unused) {
		try {
			return -415809489 * startFrame;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.u(" + ')');
		}
	}

	public float getWeightAlt() {
		return weight;
	}

	public float getOffsetYAlt3() {
		return offsetY;
	}

	public float getSpeedAlt2() {
		return speed;
	}

	public int getDurationAlt() {
		return -1420941399 * duration;
	}

	public float getOffsetYAlt4() {
		return offsetY;
	}

	public int getDurationAlt2() {
		return -1420941399 * duration;
	}

	public int getDurationRaw(int unused) {
		try {
			return -1420941399 * duration;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.y(" + ')');
		}
	}

	public int getStartFrameAlt() {
		return -415809489 * startFrame;
	}

	public int getDelayValue() {
		return 875319229 * delay;
	}

	/**
	 * Counterpart of getSlotWeight without the catch; an index outside 0 to 2 throws directly to
	 * the caller.
	 */
	public float getSlotWeightAlt(int slot) {
		return slotWeights[slot];
	}

	public int getSlotIdAlt(int slot) {
		return slotIds[slot];
	}

	public float getSlotWeightAlt2(int slot) {
		return slotWeights[slot];
	}

	public int getVersion(int unused) {
		try {
			return 827810407 * version;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.l(" + ')');
		}
	}

	public int getVersionAlt() {
		return 827810407 * version;
	}

	/**
	 * Returns scale, the bit4 field; the bit2 field is returned by getAlpha.
	 */
	public float getAlphaOrScale(int unused) {
		try {
			return scale;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.p(" + ')');
		}
	}

	public int getVersionAlt2() {
		return 827810407 * version;
	}

	/**
	 * amount is cast to int before the call, which truncates toward zero: 2.9F passes 2 and -0.5F
	 * passes 0. The result is whatever IntIndex.blendColor returns for first, second and that
	 * integer.
	 */
	public static int computeHash(int first, int second, float amount, byte unused) {
		try {
			return IntIndex.blendColor(first, second, (int) amount, (byte) 72);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.d(" + ')');
		}
	}

	static final void pushLocalPlayerIndex(ScriptState frame, int unused) {
		try {
			// The compound assignment in the index runs first. It lowers the stored stack size by
			// a fixed encoded step, and the decoded local player index is then stored one below
			// the decoded new size. If the store fails, the size change has already happened.
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 342021711 * client.localPlayerIndex;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.we(" + ')');
		}
	}

	/**
	 * Builds four copies of value, so 7 gives {7, 7, 7, 7}, and passes them with mode and false to
	 * Renderer.applyValues; the byte parameter is not read.
	 */
	public static void fillAndSend(Npc npc, int value, int mode, byte unused) {
		try {
			int[] values = new int[4];
			Arrays.fill(values, 0, values.length, value);
			Renderer.applyValues(npc, values, mode, false, -1996554240);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "uy.hf(" + ')');
		}
	}
}
