/*
 * Backs the ValueAccessor contract with one GroupTable. Each int, long and Object accessor scales
 * the ParamKey id and reads or writes the matching table entry. The bit-field methods read the
 * whole int under decoder.pendingEntry, let the decoder extract or merge its field, and on writes
 * store the merged int back. Variants of a read or write reach the same entry, and some also wrap
 * runtime exceptions with a location tag. The file also holds script operations that push
 * key-state flags, helpers that empty widget and script caches, and a rendering benchmark that
 * reports models drawn per second.
 */
package unnamed;

import java.awt.Dimension;

public class ValueStoreAdapter implements ValueAccessor {

	/**
	 * The only state the accessors touch; every read and write below goes to this table.
	 */
	public final GroupTable store;


	ValueStoreAdapter(ScriptVarCodec codec, GroupTable store) {
		this.store = store;
	}

	/**
	 * Builds a fresh GroupTable from the codec, so each adapter made this way owns its own table.
	 */
	public ValueStoreAdapter(ScriptVarCodec codec) {
		this(codec, new GroupTable(codec));
	}

	/**
	 * Every int reader reaches the same table entry for a key. The variants differ only in whether
	 * a runtime exception is wrapped with a location tag.
	 */
	@Override
	public int readIntAt(ParamKey key, int guard) {
		try {
			return store.getInt(key.id * -2070231395, -1691046913);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.w(" + ')');
		}
	}

	@Override
	public int readInt(ParamKey key) {
		return store.getInt(key.id * -2070231395, -1691046913);
	}

	@Override
	public int readIntTop(ParamKey key) {
		return store.getInt(key.id * -2070231395, -1691046913);
	}

	/**
	 * The int writers all store into the same entry that the int readers read, so a write through
	 * any variant is seen by every reader.
	 */
	@Override
	public void writeIntTop(ParamKey key, int value) {
		store.setInt(key.id * -2070231395, value, -1438069678);
	}

	@Override
	public void writeIntIndexed(ParamKey key, int value) {
		store.setInt(key.id * -2070231395, value, 23090418);
	}

	@Override
	public void writeInt(ParamKey key, int value) {
		store.setInt(key.id * -2070231395, value, 370260266);
	}

	// The plain store write behind the int writers; SlotSyncTracker's overrides reach it through
	// super once they have tracked the change, so it is never tracked twice.
	public void writePairOrInt(ParamKey key, int value, int guard) {
		store.setInt(key.id * -2070231395, value, guard);
	}

	@Override
	public int readKeyIntAt(BitFieldDecoder decoder, int guard) {
		try {
			// The whole int under the decoder's pendingEntry is read, and the decoder then extracts
			// its own bit field from it.
			return decoder.getBitValue(this.readIntAt(decoder.pendingEntry, -2120554923), (byte) 81);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.d(" + ')');
		}
	}

	/**
	 * Same extraction as readKeyIntAt, without the exception wrapping.
	 */
	@Override
	public int readKeyInt(BitFieldDecoder decoder) {
		return decoder.getBitValue(this.readIntAt(decoder.pendingEntry, 1007949568), (byte) 91);
	}

	@Override
	public int readKeyIntTop(BitFieldDecoder decoder) {
		return decoder.getBitValue(this.readIntAt(decoder.pendingEntry, -300755124), (byte) 81);
	}

	@Override
	public void writeIntPair(ParamKey key, int value, int guard) {
		try {
			store.setInt(key.id * -2070231395, value, 1583176722);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.o(" + ')');
		}
	}

	/**
	 * The long readers read one entry per key, and the wrapped variant adds only the location tag.
	 */
	@Override
	public long readLongAt(ParamKey key, int guard) {
		try {
			return store.getLong(key.id * -2070231395, (short) 20887);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.a(" + ')');
		}
	}

	@Override
	public long readLong(ParamKey key) {
		return store.getLong(key.id * -2070231395, (short) 2854);
	}

	@Override
	public long readLongTop(ParamKey key) {
		return store.getLong(key.id * -2070231395, (short) 28369);
	}

	@Override
	public void writeLong(ParamKey key, long value) {
		store.setLong(-2070231395 * key.id, value);
	}

	/**
	 * Same store as writeLong, with runtime exceptions wrapped.
	 */
	@Override
	public void writeLongAt(ParamKey key, long value) {
		try {
			store.setLong(-2070231395 * key.id, value);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.t(" + ')');
		}
	}

	/**
	 * The Object accessors share one entry per key, like the int and long ones.
	 */
	@Override
	public Object readObjectAt(ParamKey key, byte guard) {
		try {
			return store.getObject(-2070231395 * key.id, (byte) 41);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.x(" + ')');
		}
	}

	@Override
	public Object readObject(ParamKey key) {
		return store.getObject(key.id * -2070231395, (byte) 87);
	}

	@Override
	public Object readObjectTop(ParamKey key) {
		return store.getObject(key.id * -2070231395, (byte) -17);
	}

	@Override
	public void writeObjectTop(ParamKey key, Object value) {
		store.setObject(key.id * -2070231395, value, (byte) -5);
	}

	@Override
	public void writeObject(ParamKey key, Object value) {
		store.setObject(key.id * -2070231395, value, (byte) 103);
	}

	@Override
	public void writeObjectAt(ParamKey key, Object value, byte guard) {
		try {
			store.setObject(-2070231395 * key.id, value, (byte) 90);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.p(" + ')');
		}
	}

	@Override
	public void copyKey(BitFieldDecoder decoder, int bits) throws CodecException {
		// Read-modify-write. setBits merges bits into the current int so that other fields packed
		// in the same int keep their bits. Reading before writing is what preserves them.
		bits = decoder.setBits(this.readIntAt(decoder.pendingEntry, -1847148266), bits, (byte) -87);
		this.writeIntPair(decoder.pendingEntry, bits, -394509601);
	}

	/**
	 * Same read-merge-write sequence as copyKey.
	 */
	@Override
	public void copyKeyAt(BitFieldDecoder decoder, int bits) throws CodecException {
		bits = decoder.setBits(this.readIntAt(decoder.pendingEntry, 682446333), bits, (byte) -49);
		this.writeIntPair(decoder.pendingEntry, bits, 387808581);
	}

	/**
	 * Same read-merge-write sequence as copyKey, with runtime exceptions wrapped.
	 */
	@Override
	public void copyPair(BitFieldDecoder decoder, int bits, int guard) throws CodecException {
		try {
			bits = decoder.setBits(this.readIntAt(decoder.pendingEntry, 233519050), bits, (byte) -93);
			this.writeIntPair(decoder.pendingEntry, bits, 1802017249);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.s(" + ')');
		}
	}

	/**
	 * Pushes 1 when KeyBinding.keyMap reports the key given by its first argument as pressed, and
	 * 0 otherwise.
	 */
	static final void pushFlag(ScriptState state, int guard) {
		try {
			if (KeyBinding.keyMap.isPressed(81, -117934955)) {
				if (guard != -117934955) {
					throw new IllegalStateException();
				}
				state.intStack[-117934955 * (state.intStackSize -= 1158629699) - 1] = 1;
			} else {
				state.intStack[-117934955 * (state.intStackSize -= 1158629699) - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.aem(" + ')');
		}
	}

	static final void pushFlagChecked(ScriptState state, int guard) {
		try {
			int[] stack = state.intStack;
			// The slot is reserved before the test, so exactly one value is pushed on either
			// branch.
			int slot = -117934955 * (state.intStackSize -= 1158629699) - 1;
			int value;
			if (HslColorState.isNotZeroState(-414731045)) {
				if (guard == 2122111366) {
					throw new IllegalStateException();
				}
				value = 1;
			} else {
				value = 0;
			}
			stack[slot] = value;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.alz(" + ')');
		}
	}

	/**
	 * Empties the four widget caches: image, model, font and sprite.
	 */
	public static void resetFlags(byte guard) {
		try {
			Widget.imageCache.clear(1537249763);
			Widget.modelCache.clear(1537249763);
			Widget.fontCache.clear(1537249763);
			Widget.spriteCache.clear(1537249763);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.l(" + ')');
		}
	}

	/**
	 * Empties the script cache collections and zeroes count alongside them.
	 */
	public static void resetCaches(int guard) {
		try {
			ScriptCaches.entries.clear();
			ScriptCaches.pending.reset((byte) 72);
			ScriptCaches.queue.clear(1987719197);
			ScriptCaches.count = 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.d(" + ')');
		}
	}

	// Renders a test model repeatedly for at most durationMs and returns the models drawn per second.
	public static int measureFrameRate(int toolkit, int durationMs, int guard) {
		try {
			// Returns 1 without drawing anything when the title-model check yields -1.
			if (-1148931225 * DefaultsHolder.current.titleModel == -1) {
				return 1;
			}
			// When the current render mode differs from toolkit, a switch is attempted. -1 is
			// returned if the mode still differs afterwards.
			if (toolkit != RecordReader.sharedReader.activeRenderer.getValue(-1169092782)) {
				if (guard == -1779119924) {
					throw new IllegalStateException();
				}
				SessionHandler.handleLoginState(toolkit, Constants4.loadingText.get(client.language, (byte) 9), true, -1349277905);
				if (RecordReader.sharedReader.activeRenderer.getValue(-485541861) != toolkit) {
					return -1;
				}
			}
			// Any Throwable during the benchmark is printed and turned into -1, the same result as
			// a failed renderer switch.
			try {
				Dimension canvasSize = ModelCache2.canvas.getSize();
				TextRenderer.drawCentered(Constants4.loadingText.get(client.language, (byte) 9), true, ActionDispatcher.renderer, ViewportHelper.p12Entry, FontStore.metrics, 1599305220);
				ModelData modelData = ModelData.loadModelB(ModelStore.modelArchive, -1148931225 * DefaultsHolder.current.titleModel, 0);
				// The start time is taken after the model data loads, so load time is excluded,
				// while camera, projection and model setup are counted.
				long start = Clock.now(1591399650);
				ActionDispatcher.renderer.resetState();
				client.cameraMatrix.setTranslation(0.0F, 256.0F, 0.0F);
				ActionDispatcher.renderer.setCamera(client.cameraMatrix);
				CameraRenderer projection = ActionDispatcher.renderer.createProjection();
				// The projection is centred on the canvas with focal lengths of 512, and its near
				// and far planes are taken from the world.
				projection.setPerspective(canvasSize.width / 2, canvasSize.height / 2, 512.0F, 512.0F, client.world.getNearPlane(630489934), client.world.getFarPlane(-1947302352), canvasSize.width, canvasSize.height);
				ActionDispatcher.renderer.setProjection(projection);
				ActionDispatcher.renderer.setAmbientIntensity(1.0F);
				ActionDispatcher.renderer.setSun(16777215, 0.5F, 0.5F, 20.0F, -50.0F, 30.0F);
				// One renderer model is built once and drawn at every position.
				ModelData3 model = ActionDispatcher.renderer.createModel(modelData, 2048, 64, 64, 768);
				int drawn = 0;
				// Each pass draws rows of 16, 15 and so on down to 1 model, the nearer rows
				// holding fewer. That is 136 models per pass, for at most 500 passes. Drawing
				// stops as soon as durationMs have elapsed.
				outer:
				for (int pass = 0; pass < 500; ++pass) {
					if (guard == -1779119924) {
						throw new IllegalStateException();
					}
					// Each pass starts on a cleared target.
					ActionDispatcher.renderer.clear(3, 0);
					int row = 15;
					while (true) {
						if (row < 0) {
							// A finished pass moves on to the next one, which clears again, so at
							// most 500 × 136 = 68000 models are drawn.
							continue outer;
						}
						if (guard == -1779119924) {
							throw new IllegalStateException();
						}
						for (int column = 0; column <= row; ++column) {
							if (guard == -1779119924) {
								throw new IllegalStateException();
							}
							// Centres each row on x = 0. With row = 15 the x offsets run from
							// -3840 to 3840 in steps of 512, at depth 8192.
							client.transform.setTranslation((int) ((column - row / 2.0F) * 512.0F), 0.0F, 512 * (row + 1));
							model.render(client.transform, null, 0);
							++drawn;
							// Time is checked after every model, so at most one model is drawn
							// past durationMs.
							if (Clock.now(1802902864) - start >= durationMs) {
								break outer;
							}
						}
						--row;
					}
				}
				ActionDispatcher.renderer.flush();
				// For example, 2720 models in 2000 ms give 1000 × 2720 / 2000 = 1360. An elapsed
				// time of 0 makes the long division throw ArithmeticException, which the Throwable
				// handler turns into -1.
				long perSecond = 1000 * drawn / (Clock.now(-203181316) - start);
				// Clears the target again so the benchmark frames are not left on screen.
				ActionDispatcher.renderer.clear(3, 0);
				return (int) perSecond;
			} catch (Throwable t) {
				t.printStackTrace();
				return -1;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cb.fj(" + ')');
		}
	}
}
