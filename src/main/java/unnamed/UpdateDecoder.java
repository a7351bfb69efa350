/*
 * Decodes per-NPC update blocks from a network Buffer and also holds several small helpers used by
 * the script interpreter and the client. applyUpdateFlags tests each bit of a flags mask in a
 * fixed order and reads that bit's block, so the bytes must arrive in exactly that order. The
 * script helpers read and write the int stack of a ScriptState, or pick the primary or secondary
 * frame before handing off to another runner. The rest map an orientation to a coordinate, derive
 * a frame rate, list every ValueCode and send an error report to the applet's code base.
 */
package unnamed;

import java.io.DataInputStream;
import java.net.URL;

public class UpdateDecoder {

	/** The kinds of packet the server sends, indexed by opcode. */
	public static PacketTypes[] packetTypes(byte guard) {
		// Returns the shared static array itself, so a caller that writes into it changes what
		// every later caller sees.
		return PacketTypes.KINDS;
	}
	int retryCount;
	int readerIndex;
	int opcode;
	boolean dirtyFlag;
	boolean visibleFlag;
	public static int viewportHeight;
	public static Buffer sharedBuffer;

	UpdateDecoder() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.<init>(" + ')');
		}
	}

	/**
	 * Blocks sit back to back in the buffer and carry no length, except bit 0's block, so each
	 * branch must consume exactly its own bytes. Reordering branches or skipping a read misaligns
	 * every later block. npcIndex is used only to store the raw bit-0 block in SceneIndex.buffers.
	 */
	static final void applyUpdateFlags(Buffer buffer, int npcIndex, Npc npc, int flags, int guard) {
		try {
			// The char constant is 0x8000, bit 15. One byte follows, and isActive is true only
			// when that byte equals 1.
			if (0 != (flags & '耀')) {
				if (guard == -265120486) {
					return;
				}

				npc.isActive = buffer.readUByteV((byte) 67) == 1;
			}

			// Bit 21 carries a count byte and then count pairs of id and value. The arrays are
			// sized from the count, so a count of 0 passes two empty arrays.
			if ((flags & 2097152) != 0) {
				if (guard == -265120486) {
					throw new IllegalStateException();
				}

				int count = buffer.readUByteV((byte) -18);
				int[] ids = new int[count];
				int[] values = new int[count];

				for (int i = 0; i < count; ++i) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					int id = buffer.readUShortV((byte) -99);
					// When both top bits of the short are set, a second short follows and is
					// joined below it. For example, 0xC001 followed by 0x0005 gives 0xC0010005.
					if ((id & 49152) == 49152) {
						ids[i] = id << 16 | buffer.readShortV((byte) 8);
					} else {
						ids[i] = id;
					}

					values[i] = buffer.readShortV((byte) 8);
				}

				npc.setOverlayArrays(ids, values, 68099687);
			}

			if (0 != (flags & 1048576)) {
				boolean dead;
				if (buffer.readUByteB(580837526) == 1) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					dead = true;
				} else {
					dead = false;
				}

				npc.isDead = dead;
			}

			// Bit 16 is one of four animation blocks: this one, bit 8, bit 13 and bit 2. They
			// differ only in their read methods and in the slot argument passed to applyAnim (3,
			// 2, 1 and 0).
			if ((flags & 65536) != 0) {
				int animId = buffer.readUShortV((byte) -77);
				int animArg = buffer.readIntV(1569841013);
				// An id of 65535 means no animation and is passed on as -1.
				if (65535 == animId) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					animId = -1;
				}

				// packed byte: bits 0-2, bits 3-6 (15 means none) and bit 7
				int packed = buffer.readUByteV((byte) -14);
				// For packed 154 (binary 10011010): low = 2, mid = 19 & 15 = 3, and bit 7 is 1, so
				// topBitSet is true.
				int low = packed & 7;
				int mid = packed >> 3 & 15;
				if (15 == mid) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					mid = -1;
				}

				boolean topBit;
				if ((packed >> 7 & 1) == 1) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					topBit = true;
				} else {
					topBit = false;
				}

				boolean topBitSet = topBit;
				npc.applyAnim(animId, animArg, low, mid, topBitSet, 3, 1044470883);
			}

			// Bit 17 carries a string and then a smart-encoded flag value. The message goes to
			// chat only when bit 0 of those flags is set, but it is always shown overhead.
			if ((flags & 131072) != 0) {
				if (guard == -265120486) {
					throw new IllegalStateException();
				}

				String message = buffer.readStringV(1703023179);
				int messageFlags = buffer.readSmartV((byte) 29);
				if ((messageFlags & 1) != 0) {
					if (guard == -265120486) {
						return;
					}

					Context.postMessage(2, messageFlags, npc.getDisplayNameWithFlags(true, (byte) -72), npc.getName(false, -711274229), npc.fullName, message, 1568760322);
				}

				npc.showOverhead(message, 0, 0, -1684040756);
			}

			// Bit 0 is length-prefixed. Its bytes are copied into a new ByteBuffer2, which is kept
			// in SceneIndex.buffers for this npcIndex and then decoded into the npc.
			if ((flags & 1) != 0) {
				if (guard == -265120486) {
					throw new IllegalStateException();
				}

				int length = buffer.readUByteAltV((byte) 53);
				byte[] bytes = new byte[length];
				ByteBuffer2 update = new ByteBuffer2(bytes);
				buffer.readBytesInto(bytes, 0, length, -6932117);
				SceneIndex.buffers[npcIndex] = update;
				npc.decodeUpdate(update, -573224834);
			}

			if (0 != (flags & 256)) {
				if (guard == -265120486) {
					throw new IllegalStateException();
				}

				int animId = buffer.readUShortAltV((byte) -77);
				int animArg = buffer.readUShortC2(412768080);
				if (65535 == animId) {
					if (guard == -265120486) {
						return;
					}

					animId = -1;
				}

				int packed = buffer.readUByteAltV((byte) 47);
				int low = packed & 7;
				int mid = packed >> 3 & 15;
				if (15 == mid) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					mid = -1;
				}

				boolean topBit;
				if (1 == (packed >> 7 & 1)) {
					if (guard == -265120486) {
						return;
					}

					topBit = true;
				} else {
					topBit = false;
				}

				boolean topBitSet = topBit;
				npc.applyAnim(animId, animArg, low, mid, topBitSet, 2, 1044470883);
			}

			// Bit 14: the four tint components are each cut to a byte. The start and end values
			// read here are offsets added to client.waveCounter, so they count from the current
			// cycle.
			if ((flags & 16384) != 0) {
				if (guard == -265120486) {
					throw new IllegalStateException();
				}

				npc.tintHue = (byte) buffer.readIntC(126215893);
				npc.tintSaturation = (byte) buffer.readIntB(-1030602458);
				npc.tintLightness = (byte) buffer.readByteB((byte) -54);
				npc.tintAmount = (byte) buffer.readUByteAltV((byte) 121);
				npc.tintStartCycle = (client.waveCounter * -1041861617 + buffer.readShortV((byte) 8)) * -1176327575;
				npc.tintEndCycle = (client.waveCounter * -1041861617 + buffer.readUShortAltV((byte) -15)) * -966799099;
			}

			// Bit 7: an id of 65535 clears the spot animation by storing -1 in scaled form.
			if ((flags & 128) != 0) {
				int colorId = buffer.readUShortAltV((byte) -18);
				if (65535 == colorId) {
					colorId = -1;
				}

				npc.spotAnimId = colorId * 149731659;
			}

			// Bit 19 empties paramStore before reading, so the entries that follow replace every
			// earlier one. Bit 18 below reads the same layout but merges into paramStore without
			// clearing it.
			if (0 != (flags & 524288)) {
				if (guard == -265120486) {
					throw new IllegalStateException();
				}

				npc.paramStore.clear((short) -601);
				buffer.position += 205276410;
				// The count is one unsigned byte read straight from buffer.data after position is
				// advanced.
				int paramCount = buffer.data[(buffer.position -= 2044845443) * 126215893 - 1] & 255;

				for (int i = 0; i < paramCount; ++i) {
					int typeId = buffer.readUByteB(1917359681);
					// Each entry starts with a type id. readTyped then uses that id's ValueType to
					// read a key and a value of the matching kind.
					ValueType type = (ValueType) DefinitionStore.lookupEnum(ValueType.class, typeId, (byte) 90);
					DecodedItem item = DefinitionRegistry.paramCodec.readTyped(buffer, type, (byte) 85);
					npc.paramStore.put(1459219943 * item.key, item.value, (byte) -114);
				}
			}

			if (0 != (flags & 8192)) {
				int animId = buffer.readUShortAltV((byte) -93);
				int animArg = buffer.readIntV(1877298574);
				if (65535 == animId) {
					animId = -1;
				}

				int packed = buffer.readUByteV((byte) 57);
				int low = packed & 7;
				int mid = packed >> 3 & 15;
				if (mid == 15) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					mid = -1;
				}

				boolean topBit;
				if ((packed >> 7 & 1) == 1) {
					if (guard == -265120486) {
						return;
					}

					topBit = true;
				} else {
					topBit = false;
				}

				boolean topBitSet = topBit;
				npc.applyAnim(animId, animArg, low, mid, topBitSet, 1, 1044470883);
			}

			// Bit 5 holds a hit list and then a splat list, each preceded by a count byte. A count
			// of 0 skips its loop.
			if (0 != (flags & 32)) {
				int hitCount = buffer.readUByteV((byte) 2);
				if (hitCount > 0) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					for (int i = 0; i < hitCount; ++i) {
						if (guard == -265120486) {
							throw new IllegalStateException();
						}

						int extraType = -1;
						int spare = -1;
						int extraAmount = -1;
						int hitType = buffer.readUShortBB(1084796271);
						int hitAmount;
						// A type of 32767 marks the extended form: type, amount, extra type and
						// extra amount. A type of 32766 means no type, with a one-byte amount. Any
						// other value is itself the type and is followed by a short amount.
						if (32767 == hitType) {
							hitType = buffer.readUShortBB(1469354159);
							hitAmount = buffer.readUShortBB(-624726316);
							extraType = buffer.readUShortBB(1739249798);
							extraAmount = buffer.readUShortBB(1628332169);
						} else if (hitType == 32766) {
							hitType = -1;
							hitAmount = buffer.readUByteB(1070103453);
						} else {
							hitAmount = buffer.readUShortBB(1570849786);
						}

						int hitDelay = buffer.readUShortBB(-22876771);
						npc.addHit(hitType, hitAmount, extraType, extraAmount, client.waveCounter * -1041861617, hitDelay, 1590691466);
					}
				}

				int splatCount = buffer.readUByteAltV((byte) 121);
				if (splatCount > 0) {
					if (guard == -265120486) {
						return;
					}

					for (int i = 0; i < splatCount; ++i) {
						int splatId = buffer.readUShortBB(1493711037);
						int duration = buffer.readUShortBB(-782731835);
						// A duration of 32767 removes splatId. Otherwise the next value is read
						// only when duration is above 0; for a duration of 0, next equals current.
						if (duration != 32767) {
							int splatArg = buffer.readUShortBB(52222051);
							int current = buffer.readUByteAltV((byte) 125);
							int next;
							if (duration > 0) {
								next = buffer.readSmartV((byte) 101);
							} else {
								next = current;
							}

							npc.addHitSplat(splatId, -1041861617 * client.waveCounter, duration, splatArg, current, next, 1011836973);
						} else {
							npc.clearHit(splatId, -1056666157);
						}
					}
				}
			}

			// Bit 10 carries a count byte and then count triples, handed as three parallel arrays
			// to SceneEntry.applyBatch.
			if ((flags & 1024) != 0) {
				int count = buffer.readUByteV((byte) -37);
				int[] ids = new int[count];
				int[] values = new int[count];
				int[] extras = new int[count];

				for (int i = 0; i < count; ++i) {
					ids[i] = buffer.readIntBB(1262577587);
					values[i] = buffer.readSmartV((byte) 34);
					extras[i] = buffer.readShortV((byte) 8);
				}

				SceneEntry.applyBatch(npc, ids, values, extras, -681146100);
			}

			// Bit 12 is shown overhead for any npc but goes to chat only when this npc is
			// ViewportState.localPlayer.
			if (0 != (flags & 4096)) {
				if (guard == -265120486) {
					throw new IllegalStateException();
				}

				String message = buffer.readStringV(1703023179);
				if (ViewportState.localPlayer == npc) {
					Context.postMessage(2, 0, npc.getDisplayNameWithFlags(true, (byte) -122), npc.getName(false, 28202289), npc.fullName, message, 776968408);
				}

				npc.showOverhead(message, 0, 0, -565974725);
			}

			// Bit 4 reads movement offsets, relative cycles and a speed. The offsets are then
			// shifted by the path origin pathX[0] and pathZ[0], and stepProgress restarts at 0.
			if (0 != (flags & 16)) {
				npc.startX = buffer.readIntC(126215893) * 1518672889;
				npc.startY = buffer.readByteB((byte) -109) * 1268198917;
				npc.startZ = buffer.readIntB(-2075033086) * 1537008027;
				npc.endX = buffer.readIntC(126215893) * 2013575177;
				npc.moveStartCycle = (buffer.readUShortAltV((byte) -89) + client.waveCounter * -1041861617) * -1307776953;
				npc.moveEndCycle = (buffer.readShortV((byte) 8) + client.waveCounter * -1041861617) * -1530170341;
				npc.speed = buffer.readUShortV((byte) -84) * 833530137;
				npc.startX += npc.pathX[0] * 1518672889;
				npc.startY += npc.pathZ[0] * 1268198917;
				npc.startZ += npc.pathX[0] * 1537008027;
				npc.endX += npc.pathZ[0] * 2013575177;
				npc.pathCount = 711644943;
				npc.stepProgress = 0;
			}

			if ((flags & 4) != 0) {
				int animId = buffer.readShortV((byte) 8);
				int animArg = buffer.readIntV(1722446491);
				if (65535 == animId) {
					animId = -1;
				}

				int packed = buffer.readUByteAltV((byte) 35);
				int low = packed & 7;
				int mid = packed >> 3 & 15;
				if (15 == mid) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					mid = -1;
				}

				boolean topBit;
				if (1 == (packed >> 7 & 1)) {
					if (guard == -265120486) {
						return;
					}

					topBit = true;
				} else {
					topBit = false;
				}

				boolean topBitSet = topBit;
				npc.applyAnim(animId, animArg, low, mid, topBitSet, 0, 1044470883);
			}

			// Same layout as bit 19, except each type id is smart-encoded and existing entries are
			// kept.
			if ((flags & 262144) != 0) {
				buffer.position += 205276410;
				int paramCount = buffer.data[(buffer.position -= 2044845443) * 126215893 - 1] & 255;

				for (int i = 0; i < paramCount; ++i) {
					int typeId = buffer.readSmartV((byte) 52);
					ValueType type = (ValueType) DefinitionStore.lookupEnum(ValueType.class, typeId, (byte) -100);
					DecodedItem item = DefinitionRegistry.paramCodec.readTyped(buffer, type, (byte) 48);
					npc.paramStore.put(1459219943 * item.key, item.value, (byte) -48);
				}
			}

			// Bit 6 stores a new pathState. When pathCount is zero, the target is resolved at once
			// and pathState is reset.
			if ((flags & 64) != 0) {
				if (guard == -265120486) {
					return;
				}

				npc.pathState = buffer.readUShortV((byte) -97) * 322906109;
				if (0 == 1159935983 * npc.pathCount) {
					if (guard == -265120486) {
						throw new IllegalStateException();
					}

					npc.findActiveTarget(-2057999019 * npc.pathState, -1525109037);
					npc.pathState = -322906109;
				}
			}

			// Bit 1 carries exactly four ints and then one trailing byte, passed together to
			// Renderer.applyTargetSlots.
			if (0 != (flags & 2)) {
				int[] ids = new int[4];

				for (int i = 0; i < 4; ++i) {
					ids[i] = buffer.readIntBB(1262577587);
				}

				Renderer.applyTargetSlots(npc, ids, buffer.readUByteAltV((byte) 87), false, -1996554240);
			}

		} catch (RuntimeException e) {
			// Any RuntimeException from the reads above is rethrown wrapped, tagged with this
			// method's short name.
			throw ErrorWrapper.wrapException(e, "h.w(" + ')');
		}
	}

	/**
	 * Builds a new array on each call with all 172 constants from KIND_0 to KIND_171, so index i
	 * holds KIND_i.
	 */
	public static ValueCode[] getAllKinds(byte guard) {
		try {
			return new ValueCode[]{ValueCode.KIND_0, ValueCode.KIND_1, ValueCode.KIND_2, ValueCode.KIND_3, ValueCode.KIND_4, ValueCode.KIND_5, ValueCode.KIND_6, ValueCode.KIND_7, ValueCode.KIND_8, ValueCode.KIND_9,
					ValueCode.KIND_10, ValueCode.KIND_11, ValueCode.KIND_12, ValueCode.KIND_13, ValueCode.KIND_14, ValueCode.KIND_15, ValueCode.KIND_16, ValueCode.KIND_17, ValueCode.KIND_18, ValueCode.KIND_19,
					ValueCode.KIND_20, ValueCode.KIND_21, ValueCode.KIND_22, ValueCode.KIND_23, ValueCode.KIND_24, ValueCode.KIND_25, ValueCode.KIND_26, ValueCode.KIND_27, ValueCode.KIND_28, ValueCode.KIND_29,
					ValueCode.KIND_30, ValueCode.KIND_31, ValueCode.KIND_32, ValueCode.KIND_33, ValueCode.KIND_34, ValueCode.KIND_35, ValueCode.KIND_36, ValueCode.KIND_37, ValueCode.KIND_38, ValueCode.KIND_39,
					ValueCode.KIND_40, ValueCode.KIND_41, ValueCode.KIND_42, ValueCode.KIND_43, ValueCode.KIND_44, ValueCode.KIND_45, ValueCode.KIND_46, ValueCode.KIND_47, ValueCode.KIND_48, ValueCode.KIND_49,
					ValueCode.KIND_50, ValueCode.KIND_51, ValueCode.KIND_52, ValueCode.KIND_53, ValueCode.KIND_54, ValueCode.KIND_55, ValueCode.KIND_56, ValueCode.KIND_57, ValueCode.KIND_58, ValueCode.KIND_59,
					ValueCode.KIND_60, ValueCode.KIND_61, ValueCode.KIND_62, ValueCode.KIND_63, ValueCode.KIND_64, ValueCode.KIND_65, ValueCode.KIND_66, ValueCode.KIND_67, ValueCode.KIND_68, ValueCode.KIND_69,
					ValueCode.KIND_70, ValueCode.KIND_71, ValueCode.KIND_72, ValueCode.KIND_73, ValueCode.KIND_74, ValueCode.KIND_75, ValueCode.KIND_76, ValueCode.KIND_77, ValueCode.KIND_78, ValueCode.KIND_79,
					ValueCode.KIND_80, ValueCode.KIND_81, ValueCode.KIND_82, ValueCode.KIND_83, ValueCode.KIND_84, ValueCode.KIND_85, ValueCode.KIND_86, ValueCode.KIND_87, ValueCode.KIND_88, ValueCode.KIND_89,
					ValueCode.KIND_90, ValueCode.KIND_91, ValueCode.KIND_92, ValueCode.KIND_93, ValueCode.KIND_94, ValueCode.KIND_95, ValueCode.KIND_96, ValueCode.KIND_97, ValueCode.KIND_98, ValueCode.KIND_99,
					ValueCode.KIND_100, ValueCode.KIND_101, ValueCode.KIND_102, ValueCode.KIND_103, ValueCode.KIND_104, ValueCode.KIND_105, ValueCode.KIND_106, ValueCode.KIND_107, ValueCode.KIND_108, ValueCode.KIND_109,
					ValueCode.KIND_110, ValueCode.KIND_111, ValueCode.KIND_112, ValueCode.KIND_113, ValueCode.KIND_114, ValueCode.KIND_115, ValueCode.KIND_116, ValueCode.KIND_117, ValueCode.KIND_118, ValueCode.KIND_119,
					ValueCode.KIND_120, ValueCode.KIND_121, ValueCode.KIND_122, ValueCode.KIND_123, ValueCode.KIND_124, ValueCode.KIND_125, ValueCode.KIND_126, ValueCode.KIND_127, ValueCode.KIND_128, ValueCode.KIND_129,
					ValueCode.KIND_130, ValueCode.KIND_131, ValueCode.KIND_132, ValueCode.KIND_133, ValueCode.KIND_134, ValueCode.KIND_135, ValueCode.KIND_136, ValueCode.KIND_137, ValueCode.KIND_138, ValueCode.KIND_139,
					ValueCode.KIND_140, ValueCode.KIND_141, ValueCode.KIND_142, ValueCode.KIND_143, ValueCode.KIND_144, ValueCode.KIND_145, ValueCode.KIND_146, ValueCode.KIND_147, ValueCode.KIND_148, ValueCode.KIND_149,
					ValueCode.KIND_150, ValueCode.KIND_151, ValueCode.KIND_152, ValueCode.KIND_153, ValueCode.KIND_154, ValueCode.KIND_155, ValueCode.KIND_156, ValueCode.KIND_157, ValueCode.KIND_158, ValueCode.KIND_159,
					ValueCode.KIND_160, ValueCode.KIND_161, ValueCode.KIND_162, ValueCode.KIND_163, ValueCode.KIND_164, ValueCode.KIND_165, ValueCode.KIND_166, ValueCode.KIND_167, ValueCode.KIND_168, ValueCode.KIND_169,
					ValueCode.KIND_170, ValueCode.KIND_171};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.o(" + ')');
		}
	}

	public static final int getFrameRate(byte guard) {
		try {
			// Divides 1,000,000,000 by the scaled tick length. A product of zero raises
			// ArithmeticException, which comes out wrapped.
			return (int) (1000000000L / (-6019249319442745853L * ClientApplet.nanoTickMs));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.ab(" + ')');
		}
	}

	/**
	 * Uses secondaryFrame when frame.secondary is set and primaryFrame otherwise, then passes that
	 * frame's widget and widget list to SourceFile.executeStringOp.
	 */
	static final void flushPrimaryQueue(ScriptState frame, int guard) {
		try {
			ScriptFrame target;
			if (frame.secondary) {
				if (guard != -334418202) {
					return;
				}

				target = frame.secondaryFrame;
			} else {
				target = frame.primaryFrame;
			}

			ScriptFrame selected = target;
			SourceFile.executeStringOp(selected.widget, selected.widgetList, frame, 230899391);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.lf(" + ')');
		}
	}

	/**
	 * Selects the frame the same way as flushPrimaryQueue but hands off to ScriptRunner2.runBranch
	 * instead.
	 */
	static final void flushSecondaryQueue(ScriptState frame, byte guard) {
		try {
			ScriptFrame target;
			if (frame.secondary) {
				if (guard == 0) {
					throw new IllegalStateException();
				}

				target = frame.secondaryFrame;
			} else {
				target = frame.primaryFrame;
			}

			ScriptFrame selected = target;
			ScriptRunner2.runBranch(selected.widget, selected.widgetList, frame, (short) -25153);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.lm(" + ')');
		}
	}

	/**
	 * Writes 1 into the computed int-stack slot when the shared reader's state check passes, and 0
	 * when it does not.
	 */
	static final void pushBoolState(ScriptState frame, int guard) {
		try {
			int[] stack = frame.intStack;
			int slot = (frame.intStackSize -= 1158629699) * -117934955 - 1;
			int result;
			if (ReaderHolder.sharedReader.state.check(790698750)) {
				if (guard == '\uffff') {
					throw new IllegalStateException();
				}

				result = 1;
			} else {
				result = 0;
			}

			stack[slot] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.asx(" + ')');
		}
	}

	/**
	 * Only the low two bits of rotation count, so 6 and -2 both act as 2. With x = 100, y = 200:
	 * orientation 0 gives 100, 1 gives 200, 2 gives 4095 - 100 = 3995, and 3 gives 3895.
	 */
	public static int pickOrientedValue(int x, int y, int rotation, int guard) {
		try {
			int orientation = rotation & 3;
			if (orientation == 0) {
				if (guard != -1532484794) {
					throw new IllegalStateException();
				} else {
					return x;
				}
			} else if (orientation == 1) {
				if (guard != -1532484794) {
					throw new IllegalStateException();
				} else {
					return y;
				}
			} else if (2 == orientation) {
				return -x + 4095;
			} else {
				return -y + 4095;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.t(" + ')');
		}
	}

	/** pushFieldValue under the name the script interpreter's op 1063 calls it by. */
	static final void runOp1063(ScriptState frame, int guard) {
		pushFieldValue(frame, guard);
	}

	/**
	 * The first stack access yields a widget id, which is looked up through Bits.getWidget. The
	 * second stack write stores that widget's parentId in scaled form.
	 */
	static final void pushFieldValue(ScriptState frame, int guard) {
		try {
			Widget widget = Bits.getWidget(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], (byte) 80);
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = widget.parentId * 782001749;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.rt(" + ')');
		}
	}

	/**
	 * Drops the minimap renderer reference and resets InputState.pendingIndex.
	 */
	public static void clearCachedState(byte guard) {
		try {
			MiniMapRenderer.renderer = null;
			InputState.pendingIndex = -217738689;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.t(" + ')');
		}
	}

	/**
	 * Text is the formatted stack trace, then " | " only when both parts exist, then the message;
	 * for example, "trace | boom". The text is always printed locally, but the remote report is
	 * sent only when an applet is set.
	 */
	public static void reportError(String message, Throwable error, int guard) {
		try {
			try {
				String text = "";
				if (error != null) {
					text = SceneEntryRenderer.formatStackTrace(error, (byte) -26);
				}

				if (null != message) {
					if (null != error) {
						text = text + " | ";
					}

					text = text + message;
				}

				ScriptVarHandler.printError(text, -1431937631);
				String escaped = UrlEncoder.encodeFormName(text);
				if (null == WrappedException.applet) {
					return;
				}

				// Used as fallbacks when reading the system properties throws; the empty catch
				// keeps those defaults.
				String vendor = "Unknown";
				String version = "1.1";

				try {
					vendor = System.getProperty("java.vendor");
					version = System.getProperty("java.version");
				} catch (Exception ignored) {
				}

				URL codeBase = WrappedException.applet.getCodeBase();
				String prefix = "clienterror.ws?c=" + WrappedException.clientId * 1939036497 + "&cs=" + WrappedException.worldId * -1561269205 + "&u=";
				String user;
				// The user field is the encoded display name when one is known, and otherwise the
				// scaled error code.
				if (null != WrappedException.displayName) {
					if (guard <= 899700677) {
						return;
					}

					user = UrlEncoder.encodeFormName(WrappedException.displayName);
				} else {
					user = "" + 3386097089595420535L * WrappedException.errorCode;
				}

				URL url = new URL(codeBase, prefix + user + "&v1=" + UrlEncoder.encodeFormName(vendor) + "&v2=" + UrlEncoder.encodeFormName(version) + "&e=" + escaped);
				// Opening the stream and reading one byte sends the request. The finally block
				// closes the stream even if the read fails.
				DataInputStream stream = new DataInputStream(url.openStream());
				try {
					stream.read();
				} finally {
					stream.close();
				}
			} catch (Exception e) {
				// Every Exception from building or sending the report is printed and swallowed
				// here, so reporting does not throw to the caller.
				e.printStackTrace();
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "h.o(" + ')');
		}
	}
}
