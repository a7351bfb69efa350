/*
 * Decodes flag-driven update records from a ByteBuffer2 into fields inherited from
 * CameraController2. readFullUpdate, readDelta and readSnapshot share one layout: a flags byte,
 * optional profile and render-definition indices, an optional mask-selected block of fields, then
 * optional controlState and sceneHandle payloads. Each reader ends by checking that exactly length
 * bytes were consumed. Fields are positional, so every branch must read its bytes in the same
 * order as the writer. advance is a standalone counter, and displayName is a static helper that
 * picks a non-empty text from a RankedEntry.
 */
package unnamed;

public class EntityUpdater extends CameraController2 {

	/**
	 * Running value stepped by advance; the constructor starts it at 0.
	 */
	int counter;

	public EntityUpdater(ResourceProvider provider) {
		super(WorldType.DEFAULT, provider);
		this.counter = 0;
	}

	/**
	 * Adds a fixed constant to counter on every call, letting int overflow wrap it, and resets
	 * counter to 0 when its scaled value equals 126. The result is counter after that step, scaled
	 * by the same multiplier the reset test uses; the step argument is not read.
	 */
	public int advance(int step) {
		try {
			counter += 170128301;
			if (-352458715 * counter == 126) {
				counter = 0;
			}
			return counter * -352458715;
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown through ErrorReporter.wrapException, tagged with
			// this method's label.
			throw ErrorReporter.wrapException(e, "acr.ei(" + ')');
		}
	}

	/**
	 * Decodes one record of length bytes; mode must be 0 for a full decode. With any other value,
	 * several branches return early, which also skips the final length check, and others throw
	 * IllegalStateException, which the catch block wraps.
	 */
	public void readFullUpdate(ByteBuffer2 buffer, int length, byte mode) {
		try {
			// Remembers the scaled read position so the number of bytes consumed can be checked
			// against length at the end.
			int startPos = buffer.position * 126215893;

			// Flag bits: 0 selects the state passed to setState, 3 (0x08) a profile index, 4
			// (0x10) a render definition index, 7 (0x80) a field mask, 5 a controlState payload
			// and 6 a sceneHandle payload. For example 0x99 sets bits 0, 3, 4 and 7, so the
			// profile byte, the render byte and the mask are read in that order.
			int flags = buffer.readUByte2((byte) 37);

			// Bit 0 is applied on every record, whether it is 0 or 1, through Constants2.find.
			setState(Constants2.find(flags & 1, 16777215), (byte) 1);

			if (0 != (flags & 8)) {
				if (mode != 0) {
					return;
				}
				int profileIndex = buffer.readUByte2((byte) 25);
				
				CameraProfile profile = ProfileRegistry.find(profileIndex, 101626995);
				// The index byte is consumed even when the profile is unchanged, so the stream
				// stays aligned whether or not applyProfileChecked runs.
				if (profile != currentProfile) {
					try {
						// A failure to apply the profile is printed rather than thrown, so the
						// remaining fields are still decoded.
						applyProfileChecked(profile, true, (byte) -78);
					} catch (CameraException ex) {
						ex.printStackTrace();
					}
				}
			}

			if ((flags & 0x10) != 0) {
				// The index is read before the comparison, so the stream advances even when the
				// definition already equals renderType.
				int renderIndex = buffer.readUByte2((byte) 37);
				
				DefinitionLookup definition = DefinitionLookup.find(renderIndex, 852887770);
				
				if (renderType != definition) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					try {
						// As with the profile, a CameraException is printed and decoding goes on.
						setRenderType(definition, true, (byte) -77);
					} catch (CameraException ex) {
						ex.printStackTrace();
					}
				}
			}

			if (1 == (flags >> 7 & 1)) {
				// Each field group below is present only when the mask bit at the position
				// UpdateFlags supplies is set. Groups are read in this fixed order, which must
				// match the writer.
				int mask = buffer.readUShortSmart((byte) -99);
				if ((mask >> UpdateFlags.ROOT.bit * 2099367511 & 1) == 1) {
					positionOffset.readFrom(buffer);
				}
				if ((mask >> UpdateFlags.ALT.bit * 2099367511 & 1) == 1) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					altPositionOffset.readFrom(buffer);
				}
				if (1 == (mask >> UpdateFlags.TIMER.bit * 2099367511 & 1)) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					minBounds.readFrom(buffer);
				}
				if (1 == (mask >> UpdateFlags.EXTRA.bit * 2099367511 & 1)) {
					maxBounds.readFrom(buffer);
				}
				if (1 == (mask >> UpdateFlags.POS.bit * 2099367511 & 1)) {
					if (mode != 0) {
						return;
					}
					minSize = buffer.readFloat(-1560991099);
					maxSize = buffer.readFloat(-2054164529);
				}
				if (1 == (mask >> UpdateFlags.SCALE.bit * 2099367511 & 1)) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					pitch = buffer.readFloat(-1438858242);
					yaw = buffer.readFloat(-1784698971);
				}
				if ((mask >> UpdateFlags.BOUNDS.bit * 2099367511 & 1) == 1) {
					int stateIndex = buffer.readUByte2((byte) 53);
					
					activeState = IdEnum.findById(stateIndex);
				}
				if (1 == (mask >> UpdateFlags.STATE.bit * 2099367511 & 1)) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					// Stores a three-byte little-endian value, scaled, in pendingFlags; the byte
					// after it is read and discarded to keep the stream aligned.
					pendingFlags = buffer.readMediumLE((byte) 52) * -1804760827;
					buffer.readUByte2((byte) 17);
				}
				if ((mask >> UpdateFlags.MODE.bit * 2099367511 & 1) == 1) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					// Bit 0 sets enabled and bit 1 sets inputEnabled: 2 gives enabled false and
					// inputEnabled true, and 3 makes both true.
					int modeFlags = buffer.readUByte2((byte) 26);
					enabled = 1 == (modeFlags & 1);
					this.inputEnabled = 2 == (modeFlags & 2);
				}
				if (1 == (mask >> UpdateFlags.LIST.bit * 2099367511 & 1)) {
					if (mode != 0) {
						return;
					}
					// Each of count entries starts with a hasData byte and an id byte. A nonzero
					// hasData adds a toggle byte and an effect payload; zero means only
					// notifyEffect(id) is called and no payload follows.
					int count = buffer.readUByte2((byte) -34);
					for (int index = 0; index < count; index++) {
						int hasData = buffer.readUByte2((byte) -29);
						int id = buffer.readUByte2((byte) -71);
						
						if (hasData != 0) {
							
							ToggleState2 toggle = FrameHandlerC.find(buffer.readUByte2((byte) 17), -1795625);
							
							int notFound = 1;
							
							// Finds the first effect whose scaled priority equals id and decodes
							// the payload into it in place; with duplicate priorities only the
							// first match is updated.
							for (EffectFactory effect : (Iterable<EffectFactory>) effects) {
								if (id != effect.priority * -604438063) {
									continue;
								}

								effect.decode(buffer, -806389795);
								
								notFound = 0;
								break;
							}

							
							// No existing effect matched, so ArchiveGroup.find builds one from id,
							// toggle and the payload in the buffer, and addEffectB registers it.
							if (notFound != 0) {
								EffectFactory group = ArchiveGroup.find(id, toggle, buffer, (short) 16073);
								
								addEffectB(group, (byte) 5);
							}
						} else {
							notifyEffect(id, 1964425321);
						}
					}
				}
				if (1 == (mask >> UpdateFlags.OFFSET.bit * 2099367511 & 1)) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					frameCounter = buffer.readUShortSmart((byte) -27) * -1298536347;
					zoomScale = buffer.readFloat(-1850985097);
				}
				if ((mask >> UpdateFlags.RENDER.bit * 2099367511 & 1) == 1) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					int viewIndex = buffer.readUByte2((byte) 12);
					
					viewType = PlayerMode.findByCode(viewIndex);
				}
				if (1 == (mask >> UpdateFlags.CHANNEL.bit * 2099367511 & 1)) {
					if (mode != 0) {
						return;
					}
					lookVector.readFrom(buffer);
					focusOffset.readFrom(buffer);
					zoomLimit = buffer.readFloat(-1649179914);
					zoomLimitAlt = buffer.readFloat(-1875297243);
				}
				if ((mask >> UpdateFlags.TAIL.bit * 2099367511 & 1) == 1) {
					// The float is read and discarded only to advance past it.
					buffer.readFloat(-1604085672);
				}
				if ((mask >> UpdateFlags.LIMIT.bit * 2099367511 & 1) == 1) {
					if (mode != 0) {
						throw new IllegalStateException();
					}
					smoothing = buffer.readFloat(-1725604955);
				}
			}
			// When controlState is null, bit 5 is not consulted and no bytes are read for it; the
			// same holds for sceneHandle and bit 6 below.
			if (null != controlState) {
				if (mode != 0) {
					return;
				}
				if ((flags >> 5 & 1) == 1) {
					controlState.readFrom(buffer, 2001992278);
				}
			}
			if (null != sceneHandle) {
				if (mode != 0) {
					return;
				}
				if (1 == (flags >> 6 & 1)) {
					sceneHandle.readExtra(buffer, 1286160228);
				}
			}
			// The consumed byte count must equal length. On a mismatch the message is
			// "consumed,length", for example "12,14" when two bytes were left unread.
			if (buffer.position * 126215893 - startPos != length) {
				throw new RuntimeException(buffer.position * 126215893 - startPos + "," + length);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acr.ey(" + ')');
		}
	}

	/**
	 * Returns "" while AnimationBuilder.active is set. Otherwise it prefers a non-empty category,
	 * then a non-empty label, then falls back to category, which may be null or empty: category ""
	 * with label "x" gives "x", and both null gives null. With mode 0 it throws
	 * IllegalStateException whenever category or label is non-null or entry is null. A null entry
	 * with a nonzero mode gives "".
	 */
	public static String displayName(RankedEntry entry, byte mode) {
		try {
			if (!AnimationBuilder.active) {
				if (null != entry) {
					if (null != entry.category) {
						if (mode == 0) {
							throw new IllegalStateException();
						}
						if (entry.category.length() != 0) {
							return entry.category;
						}
					}
					if (entry.label != null) {
						if (mode == 0) {
							throw new IllegalStateException();
						}
						if (entry.label.length() > 0) {
							return entry.label;
						}
					}
					return entry.category;
				}
				if (mode == 0) {
					throw new IllegalStateException();
				}
			}
			return "";
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acr.az(" + ')');
		}
	}

	/**
	 * Same layout as readFullUpdate but with no mode guards and no wrapping: every branch runs,
	 * and runtime failures, including a length mismatch, propagate unchanged.
	 */
	public void readDelta(ByteBuffer2 buffer, int length) {
		int startPos = buffer.position * 126215893;

		int flags = buffer.readUByte2((byte) 23);

		setState(Constants2.find(flags & 1, 16777215), (byte) 1);

		if (0 != (flags & 8)) {
			int index = buffer.readUByte2((byte) 8);
			
			CameraProfile profile = ProfileRegistry.find(index, 101626995);
			
			if (profile != currentProfile) {
				try {
					applyProfileChecked(profile, true, (byte) -68);
				} catch (CameraException ex) {
					ex.printStackTrace();
				}
			}
		}

		if ((flags & 0x10) != 0) {
			int renderIndex = buffer.readUByte2((byte) 54);
			
			DefinitionLookup definition = DefinitionLookup.find(renderIndex, 1434919326);

			if (renderType != definition) {
				try {
					setRenderType(definition, true, (byte) -6);
				} catch (CameraException ex) {
					ex.printStackTrace();
				}
			}
		}

		if (1 == (flags >> 7 & 1)) {
			int mask = buffer.readUShortSmart((byte) -51);
			if ((mask >> UpdateFlags.ROOT.bit * 2099367511 & 1) == 1) {
				positionOffset.readFrom(buffer);
			}
			if ((mask >> UpdateFlags.ALT.bit * 2099367511 & 1) == 1) {
				altPositionOffset.readFrom(buffer);
			}
			if (1 == (mask >> UpdateFlags.TIMER.bit * 2099367511 & 1)) {
				minBounds.readFrom(buffer);
			}
			if (1 == (mask >> UpdateFlags.EXTRA.bit * 2099367511 & 1)) {
				maxBounds.readFrom(buffer);
			}
			if (1 == (mask >> UpdateFlags.POS.bit * 2099367511 & 1)) {
				minSize = buffer.readFloat(-2146898399);
				maxSize = buffer.readFloat(-1460939028);
			}
			if (1 == (mask >> UpdateFlags.SCALE.bit * 2099367511 & 1)) {
				pitch = buffer.readFloat(-1439581733);
				yaw = buffer.readFloat(-1652787196);
			}
			if ((mask >> UpdateFlags.BOUNDS.bit * 2099367511 & 1) == 1) {
				int stateIndex = buffer.readUByte2((byte) 102);
				
				activeState = IdEnum.findById(stateIndex);
			}
			if (1 == (mask >> UpdateFlags.STATE.bit * 2099367511 & 1)) {
				pendingFlags = buffer.readMediumLE((byte) 106) * -1804760827;
				buffer.readUByte2((byte) -21);
			}
			if ((mask >> UpdateFlags.MODE.bit * 2099367511 & 1) == 1) {
				int modeFlags = buffer.readUByte2((byte) -31);
				enabled = 1 == (modeFlags & 1);
				inputEnabled = 2 == (modeFlags & 2);
			}
			if (1 == (mask >> UpdateFlags.LIST.bit * 2099367511 & 1)) {
				int count = buffer.readUByte2((byte) -71);
				for (int index = 0; index < count; index++) {
					int hasData = buffer.readUByte2((byte) 45);
					int listId = buffer.readUByte2((byte) -62);
					
					if (hasData != 0) {
						ToggleState2 toggle = FrameHandlerC.find(buffer.readUByte2((byte) -15), -1795625);
						int notFound = 1;
						for (EffectFactory factory : (Iterable<EffectFactory>) effects) {
							if (listId != factory.priority * -604438063) {
								continue;
							}
							
							factory.decode(buffer, -806389795);
							notFound = 0;
							break;
						}

						if (notFound != 0) {
							EffectFactory group = ArchiveGroup.find(listId, toggle, buffer, (short) 20676);
							
							addEffectB(group, (byte) 33);
						}
					} else {
						notifyEffect(listId, 54235589);
					}
				}
			}
			if (1 == (mask >> UpdateFlags.OFFSET.bit * 2099367511 & 1)) {
				frameCounter = buffer.readUShortSmart((byte) -76) * -1298536347;
				zoomScale = buffer.readFloat(-1466976222);
			}
			if ((mask >> UpdateFlags.RENDER.bit * 2099367511 & 1) == 1) {
				int viewIndex = buffer.readUByte2((byte) -44);
				viewType = PlayerMode.findByCode(viewIndex);
			}
			if (1 == (mask >> UpdateFlags.CHANNEL.bit * 2099367511 & 1)) {
				lookVector.readFrom(buffer);
				focusOffset.readFrom(buffer);
				zoomLimit = buffer.readFloat(-1458561128);
				zoomLimitAlt = buffer.readFloat(-1603977017);
			}
			if ((mask >> UpdateFlags.TAIL.bit * 2099367511 & 1) == 1) {
				buffer.readFloat(-1640106767);
			}
			if ((mask >> UpdateFlags.LIMIT.bit * 2099367511 & 1) == 1) {
				smoothing = buffer.readFloat(-1653722311);
			}
		}
		// When controlState is null, a set bit 5 reads nothing, so any payload the sender wrote
		// for it is left unread and fails the length check below.
		if (null != controlState && (flags >> 5 & 1) == 1) {
			controlState.readFrom(buffer, 1359967662);
		}
		if (null != sceneHandle && 1 == (flags >> 6 & 1)) {
			sceneHandle.readExtra(buffer, 568731435);
		}
		if (buffer.position * 126215893 - startPos != length) {
			throw new RuntimeException(buffer.position * 126215893 - startPos + "," + length);
		}
	}

	/**
	 * Decodes step for step exactly as readDelta does, so a layout change has to be made in all
	 * three readers.
	 */
	public void readSnapshot(ByteBuffer2 buffer, int length) {
		int startPos = buffer.position * 126215893;

		int flags = buffer.readUByte2((byte) -53);

		setState(Constants2.find(flags & 1, 16777215), (byte) 1);

		if (0 != (flags & 8)) {
			int index = buffer.readUByte2((byte) -6);
			
			CameraProfile profile = ProfileRegistry.find(index, 101626995);
			
			if (profile != currentProfile) {
				try {
					applyProfileChecked(profile, true, (byte) -37);
				} catch (CameraException ex) {
					ex.printStackTrace();
				}
			}
		}

		if ((flags & 0x10) != 0) {
			int renderIndex = buffer.readUByte2((byte) 78);
			
			DefinitionLookup definition = DefinitionLookup.find(renderIndex, 867459165);
			
			if (renderType != definition) {
				try {
					setRenderType(definition, true, (byte) -26);
				} catch (CameraException ex) {
					ex.printStackTrace();
				}
			}
		}

		if (1 == (flags >> 7 & 1)) {
			int mask = buffer.readUShortSmart((byte) -16);
			if ((mask >> UpdateFlags.ROOT.bit * 2099367511 & 1) == 1) {
				positionOffset.readFrom(buffer);
			}
			if ((mask >> UpdateFlags.ALT.bit * 2099367511 & 1) == 1) {
				altPositionOffset.readFrom(buffer);
			}
			if (1 == (mask >> UpdateFlags.TIMER.bit * 2099367511 & 1)) {
				minBounds.readFrom(buffer);
			}
			if (1 == (mask >> UpdateFlags.EXTRA.bit * 2099367511 & 1)) {
				maxBounds.readFrom(buffer);
			}
			if (1 == (mask >> UpdateFlags.POS.bit * 2099367511 & 1)) {
				minSize = buffer.readFloat(-1525749288);
				maxSize = buffer.readFloat(-1411691731);
			}
			if (1 == (mask >> UpdateFlags.SCALE.bit * 2099367511 & 1)) {
				pitch = buffer.readFloat(-2044284864);
				yaw = buffer.readFloat(-1634276869);
			}
			if ((mask >> UpdateFlags.BOUNDS.bit * 2099367511 & 1) == 1) {
				int stateIndex = buffer.readUByte2((byte) 17);
				
				activeState = IdEnum.findById(stateIndex);
			}
			if (1 == (mask >> UpdateFlags.STATE.bit * 2099367511 & 1)) {
				pendingFlags = buffer.readMediumLE((byte) -8) * -1804760827;
				buffer.readUByte2((byte) -33);
			}
			if ((mask >> UpdateFlags.MODE.bit * 2099367511 & 1) == 1) {
				int modeFlags = buffer.readUByte2((byte) 82);
				enabled = 1 == (modeFlags & 1);
				inputEnabled = 2 == (modeFlags & 2);
			}
			if (1 == (mask >> UpdateFlags.LIST.bit * 2099367511 & 1)) {
				int count = buffer.readUByte2((byte) -41);
				for (int index = 0; index < count; index++) {
					int hasData = buffer.readUByte2((byte) -19);
					int listId = buffer.readUByte2((byte) -49);

					if (hasData != 0) {
						ToggleState2 toggle = FrameHandlerC.find(buffer.readUByte2((byte) -46), -1795625);
						int notFound = 1;
						for (EffectFactory factory : (Iterable<EffectFactory>) effects) {
							if (listId != factory.priority * -604438063) {
								continue;
							}

							factory.decode(buffer, -806389795);
							notFound = 0;
							break;
						}

						if (notFound != 0) {
							EffectFactory group = ArchiveGroup.find(listId, toggle, buffer, (short) 2262);
							
							addEffectB(group, (byte) 41);
						}				
					} else {
						notifyEffect(listId, -1648086983);
					}
				}
			}
			if (1 == (mask >> UpdateFlags.OFFSET.bit * 2099367511 & 1)) {
				frameCounter = buffer.readUShortSmart((byte) -6) * -1298536347;
				zoomScale = buffer.readFloat(-1840264445);
			}
			if ((mask >> UpdateFlags.RENDER.bit * 2099367511 & 1) == 1) {
				int viewIndex = buffer.readUByte2((byte) 31);
				
				viewType = PlayerMode.findByCode(viewIndex);
			}
			if (1 == (mask >> UpdateFlags.CHANNEL.bit * 2099367511 & 1)) {
				lookVector.readFrom(buffer);
				focusOffset.readFrom(buffer);
				zoomLimit = buffer.readFloat(-1748652438);
				zoomLimitAlt = buffer.readFloat(-1445207940);
			}
			if ((mask >> UpdateFlags.TAIL.bit * 2099367511 & 1) == 1) {
				buffer.readFloat(-1833491719);
			}
			if ((mask >> UpdateFlags.LIMIT.bit * 2099367511 & 1) == 1) {
				smoothing = buffer.readFloat(-2073329313);
			}
		}
		if (null != controlState && (flags >> 5 & 1) == 1) {
			controlState.readFrom(buffer, 889474365);
		}
		if (null != sceneHandle && 1 == (flags >> 6 & 1)) {
			sceneHandle.readExtra(buffer, 1438778066);
		}
		if (buffer.position * 126215893 - startPos != length) {
			throw new RuntimeException(buffer.position * 126215893 - startPos + "," + length);
		}
	}
}
