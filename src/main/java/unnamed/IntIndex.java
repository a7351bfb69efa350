/*
 * Builds an open-addressing hash index that maps each int in an array to that int's position in
 * the array, and also holds static script and animation helpers. The constructor picks a
 * power-of-two slot count and fills it by linear probing. get, getOrThrow and lookup follow the
 * same probe sequence and return the stored position, or -1 when the key is absent. Most of the
 * static methods read or write the ScriptState int stack, and every static method rethrows a
 * RuntimeException through MapRegionLoader.wrapException.
 */
package unnamed;

public class IntIndex {

	// Open-addressing table of (key, index) pairs; -1 marks an empty slot
	int[] table;

	/**
	 * Probing starts at keyHash & (size - 1) and moves one slot at a time, wrapping around. It
	 * stops at the first slot whose value is -1, meaning absent, or whose key equals keyHash.
	 * Emptiness is tested on the value slot because a key may itself be -1, while stored positions
	 * are never negative. The loop always ends because the constructor leaves more slots than
	 * keys.
	 */
	public int get(int keyHash) {
		// Each slot takes two ints, so half the table length is the slot count. For example, 16
		// ints give 8 slots and mask 7.
		int mask = (table.length >> 1) - 1;
		int pos = keyHash & mask;

		for (;;) {
			int valueHash = table[(pos + pos) + 1];
			if (valueHash == -1) {
				return -1;
			}

			if (keyHash == table[pos + pos]) {
				return valueHash;
			}

			pos = (pos + 1) & mask;
		}
	}

	/**
	 * Probes exactly as get does. When the key is found, its position is returned only if guard is
	 * positive; otherwise an IllegalStateException is wrapped and rethrown. A missing key returns
	 * -1 whatever guard is.
	 */
	public int getOrThrow(int keyHash, byte guard) {
		try {
			int mask = (table.length >> 1) - 1;
			int pos = keyHash & mask;

			for (;;) {
				int valueHash = table[(pos + pos) + 1];
				if (valueHash == -1) {
					return -1;
				}

				if (keyHash == table[pos + pos]) {
					if (guard > 0) {
						return valueHash;
					}

					throw new IllegalStateException();
				}

				pos = (pos + 1) & mask;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.o(" + ')');
		}
	}

	public int lookup(int keyHash) {
		int mask = (table.length >> 1) - 1;
		int pos = keyHash & mask;

		for (;;) {
			int valueHash = table[(pos + pos) + 1];
			if (valueHash == -1) {
				return -1;
			}
			if (keyHash == table[pos + pos]) {
				return valueHash;
			}

			pos = (pos + 1) & mask;
		}
	}

	/**
	 * The second argument is ignored.
	 */
	public int lookup(int keyHash, int guard) {
		return this.lookup(keyHash);
	}

	/**
	 * Each keyHashes[i] is stored with its position i. Duplicate keys each get their own slot. A
	 * lookup finds the copy inserted first, because that copy sits earlier in the probe chain.
	 */
	public IntIndex(int[] keyHashes) {
		try {
			int size;
			// size doubles until it exceeds one and a half times the key count, which keeps the
			// load below two thirds. For example, 4 keys give a bound of 4 + 2 = 6, so size
			// becomes 8. An empty array leaves size at 1, so every probe finds an empty slot at
			// once.
			for (size = 1; size <= keyHashes.length + (keyHashes.length >> 1); size <<= 1) {
				;
			}

			table = new int[size + size];

			// All slots start at -1 because probing treats a -1 value as empty.
			for (int i = 0; i < size + size; ++i) {
				table[i] = -1;
			}

			for (int i = 0; i < keyHashes.length; ++i) {
				int pos;

				for (pos = keyHashes[i] & size - 1; table[(pos + pos) + 1] != -1; pos = (pos + 1) & size - 1) {
					;
				}

				table[pos + pos] = keyHashes[i];
				table[(pos + pos) + 1] = i;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.<init>(" + ')');
		}
	}

	static void reset(byte guard) {
		try {
			RandomFile request = FileOpener.open("2", client.activeMode.basePath, false, (byte) -18);
			KvConstants.syncTracker.readSnapshotWithFallback(request, -1049632545);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.r(" + ')');
		}
	}

	// Blends two RGB colours, weighting argb2 by alpha and argb1 by 255 - alpha
	public static int blendColor(int argb1, int argb2, int alpha, byte guard) {
		try {
			int remAlpha = 255 - alpha;
			int redBlue1 = (argb1 & 16711935) * remAlpha;
			int alphaGreen1 = (argb1 & '\uff00') * remAlpha;
			int redBlue2 = (argb2 & 16711935) * alpha;
			int alphaGreen2 = (argb2 & '\uff00') * alpha;
			// Keeping only the bits outside 0xff00ff takes the high byte of each red and blue
			// product. Green's product has its high byte in bits 16-23. The shift right by 8 then
			// puts each channel back in place, so each channel is (c2 * alpha >> 8) + (c1 * (255 -
			// alpha) >> 8). Example: argb1 blue 255, argb2 blue 0 and alpha 0 give 255 * 255 >> 8
			// = 254. The top byte of both inputs is dropped.
			return ((redBlue2 & ~0xff00ff | alphaGreen2 & 0xff0000) >>> 8)
					+ ((redBlue1 & ~0xff00ff | alphaGreen1 & 0xff0000) >>> 8);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.w(" + ')');
		}
	}

	static final void pushStackTransform(ScriptState state, int guard) {
		try {
			ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
			WidgetHandler.applyFrame(frame.widget, frame.widgetList, state, (byte) -8);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.oe(" + ')');
		}
	}

	static final void pushPlayerValue(final ScriptState state, int guard) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = client.mouseWheelDelta * 234018129;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.vb(" + ')');
		}
	}

	/**
	 * x and y are read from two adjacent slots after the first intStackSize adjustment. The result
	 * slot is then computed after a second adjustment. Under the secondary frame, a non-negative
	 * guard returns after the first adjustment with nothing written. Otherwise the slot gets 1
	 * when the frame contains the point for the context handle, and 0 when it does not.
	 */
	static final void pushIsInside(ScriptState state, byte guard) {
		try {
			state.intStackSize -= 1977707898;
			int x = state.intStack[state.intStackSize * -117934955];
			int y = state.intStack[-117934955 * state.intStackSize + 1];
			ScriptFrame frame;
			if (state.secondary) {
				if (guard >= 0) {
					return;
				}

				frame = state.secondaryFrame;
			} else {
				frame = state.primaryFrame;
			}

			int[] stack = state.intStack;
			int index = (state.intStackSize -= 1158629699) * -117934955 - 1;
			boolean inside;
			if (frame.contains(state.context.handle, x, y, 1604939149)) {
				if (guard >= 0) {
					throw new IllegalStateException();
				}

				inside = true;
			} else {
				inside = false;
			}
			stack[index] = inside ? 1 : 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.aty(" + ')');
		}
	}

	/**
	 * Steps one tick of an entity's animations: the movement controls, each spot animation, the
	 * main sequence, then the hints. Start-timer modes 3 and 1 react when blockedTicks is
	 * positive, the scaled moveStartCycle is at or before client.waveCounter, and moveEndCycle is
	 * before it. In that case mode 3 stops the sequence and mode 1 holds it without stepping. Many
	 * branches return or throw unless guard is below -1825168918.
	 */
	static final void updateSprites(Entity entity, int guard) {
		try {
			MovementAnimationPlayer actor = entity.controls;
			if (actor.hasSequence((byte) 122)) {
				// The controls sequence steps one frame. Only when it reports finished is it
				// reconfigured from the definition's id (if needsRefresh is set) and then reset.
				// needsRefresh is recomputed after configure.
				if (actor.advanceFrames(1, -30725499) && actor.isFinished(-919178342)) {
					if (actor.needsRefresh) {
						if (guard >= -1825168918) {
							return;
						}

						actor.configure(entity.getDefinition(-1796025394).getId(-484317447), false, true, -944533320);
						actor.needsRefresh = actor.hasSequence((byte) 87);
					}

					actor.reset(1576506991);
				}
			}

			int index;
			for (index = 0; index < entity.spotAnims.length; ++index) {
				if (guard >= -1825168918) {
					return;
				}

				if (-1 != entity.spotAnims[index].id * 178069191) {
					if (guard >= -1825168918) {
						throw new IllegalStateException();
					}

					SequencePlayer sequence = entity.spotAnims[index].player;
					if (sequence.hasDelayLeft((byte) 48)) {
						Slot slot = CameraController2.sharedBuffers.get(178069191 * entity.spotAnims[index].id, (byte) -67);
						PropertyDefinition seqType = sequence.getSequence(2037572644);
						if (slot.interruptible) {
							if (guard >= -1825168918) {
								throw new IllegalStateException();
							}

							if (3 == seqType.startTimer * 431416731) {
								if (323284727 * entity.blockedTicks > 0) {
									if (guard >= -1825168918) {
										return;
									}

									if (entity.moveStartCycle * 1808417143 <= -1041861617 * client.waveCounter && entity.moveEndCycle * 1172653587 < -1041861617 * client.waveCounter) {
										if (guard >= -1825168918) {
											return;
										}

										sequence.playSequenceNoDelay(-1, -1044911716);
										entity.spotAnims[index].id = -600326903;
										continue;
									}
								}
							} else if (431416731 * seqType.startTimer == 1 && entity.blockedTicks * 323284727 > 0) {
								if (guard >= -1825168918) {
									throw new IllegalStateException();
								}

								if (entity.moveStartCycle * 1808417143 <= -1041861617 * client.waveCounter) {
									if (guard >= -1825168918) {
										throw new IllegalStateException();
									}

									if (entity.moveEndCycle * 1172653587 < client.waveCounter * -1041861617) {
										if (guard >= -1825168918) {
											throw new IllegalStateException();
										}

										continue;
									}
								}
							}
						}
					}

					if (sequence.advanceFrames(1, -759922825)) {
						if (guard >= -1825168918) {
							throw new IllegalStateException();
						}

						if (sequence.isFinished(-1992658451)) {
							if (guard >= -1825168918) {
								return;
							}

							sequence.playSequenceNoDelay(-1, 1628390820);
							entity.spotAnims[index].id = -600326903;
						}
					}
				}
			}

			SequencePlayer sequence = entity.animation;
			// continuous records that the main sequence was stopped or held this tick, so its
			// frame step below is skipped.
			boolean continuous = false;
			if (sequence.hasSequence((byte) 54)) {
				PropertyDefinition seqType = sequence.getSequence(1758316511);
				if (3 == seqType.startTimer * 431416731) {
					if (guard >= -1825168918) {
						return;
					}

					if (323284727 * entity.blockedTicks > 0 && 1808417143 * entity.moveStartCycle <= -1041861617 * client.waveCounter && entity.moveEndCycle * 1172653587 < -1041861617 * client.waveCounter) {
						entity.pendingAnimationFrame = null;
						sequence.playSequenceNoDelay(-1, 689857569);
						continuous = true;
					}
				} else if (1 == 431416731 * seqType.startTimer) {
					if (323284727 * entity.blockedTicks > 0 && 1808417143 * entity.moveStartCycle <= -1041861617 * client.waveCounter) {
						if (guard >= -1825168918) {
							return;
						}

						if (1172653587 * entity.moveEndCycle < -1041861617 * client.waveCounter) {
							if (guard >= -1825168918) {
								throw new IllegalStateException();
							}

							sequence.setDelay(1, -1214553487);
							continuous = true;
						}
					}

					if (!continuous) {
						sequence.setDelay(0, -824885849);
					}
				}

				if (!continuous && sequence.advanceFrames(1, -538875644)) {
					if (guard >= -1825168918) {
						return;
					}

					if (sequence.isFinished(-236207061)) {
						if (guard >= -1825168918) {
							throw new IllegalStateException();
						}

						entity.pendingAnimationFrame = null;
						sequence.playSequenceNoDelay(-1, 1083241844);
					}
				}
			}

			for (index = 0; index < entity.hints.length; ++index) {
				Hint hint = entity.hints[index];
				if (null != hint) {
					// A hint with a positive scaled delay only counts down. After the delay it
					// steps one frame per call, and its slot is nulled once it finishes.
					if (219984689 * hint.delay > 0) {
						if (guard >= -1825168918) {
							return;
						}

						hint.delay -= -214055471;
					} else if (hint.advanceFrames(1, -415043195) && hint.isFinished(-476548908)) {
						entity.hints[index] = null;
					}
				}
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.hu(" + ')');
		}
	}

	static final void dispatchEvent(ScriptState state, int guard) {
		try {
			ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
			HistoryBuffer.setScriptState(frame.widget, state, 1974043725);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.qj(" + ')');
		}
	}

	/**
	 * Both branches adjust intStackSize the same way. The selected object is copied into state
	 * only when 1 is pushed.
	 */
	static final void pushHasSelection(ScriptState state, int guard) {
		try {
			if (null != SelectionState.selected) {
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1;
				state.selectedObject = SelectionState.selected;
			} else {
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gg.zn(" + ')');
		}
	}
}
