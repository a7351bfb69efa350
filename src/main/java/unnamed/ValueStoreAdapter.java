package unnamed;

import java.awt.Dimension;

/**
 * Forwards every ValueAccessor call to a single StackStorage. The slot is the ParamKey id times a
 * fixed multiplier. The int or byte argument of the "At" variants is never passed on.
 */
public class ValueStoreAdapter implements ValueAccessor {

	public final GroupTable store;


	/**
	 * Only the GroupTable becomes the store. The codec argument is not kept.
	 */
	ValueStoreAdapter(ScriptVarCodec var1, GroupTable var2) {
		this.store = var2;
	}

	/**
	 * Builds the backing GroupTable from the same codec.
	 */
	public ValueStoreAdapter(ScriptVarCodec var1) {
		this(var1, new GroupTable(var1));
	}

	@Override
	public int readIntAt(ParamKey var1, int var2) {
		try {
			// readIntAt, readInt and readIntTop all reach the same store slot. They differ only in
			// whether a failure is wrapped with a location tag.
			return store.getInt(var1.id * -2070231395, -1691046913);
		} catch (RuntimeException var4) {
			throw MapRegionLoader.wrapException(var4, "cb.w(" + ')');
		}
	}

	@Override
	public int readInt(ParamKey var1) {
		return store.getInt(var1.id * -2070231395, -1691046913);
	}

	@Override
	public int readIntTop(ParamKey var1) {
		return store.getInt(var1.id * -2070231395, -1691046913);
	}

	@Override
	public void writeIntTop(ParamKey var1, int var2) {
		store.setInt(var1.id * -2070231395, var2, -1438069678);
	}

	@Override
	public void writeIntIndexed(ParamKey var1, int var2) {
		store.setInt(var1.id * -2070231395, var2, 23090418);
	}

	@Override
	public void writeInt(ParamKey var1, int var2) {
		store.setInt(var1.id * -2070231395, var2, 370260266);
	}

	// The plain store write behind the int writers; SlotSyncTracker's overrides reach it through
	// super once they have tracked the change, so it is never tracked twice.
	public void writePairOrInt(ParamKey var1, int var2, int var3) {
		store.setInt(var1.id * -2070231395, var2, var3);
	}

	@Override
	public int readKeyIntAt(BitFieldDecoder var1, int var2) {
		try {
			// The caller's var2 is overwritten. The whole int under the decoder's pendingEntry is
			// read, and the decoder then extracts its own bit field from it.
			var2 = this.readIntAt(var1.pendingEntry, -2120554923);
			return var1.getBitValue(var2, (byte) 81);
		} catch (RuntimeException var4) {
			throw MapRegionLoader.wrapException(var4, "cb.d(" + ')');
		}
	}

	@Override
	public int readKeyInt(BitFieldDecoder var1) {
		return var1.getBitValue(this.readIntAt(var1.pendingEntry, 1007949568), (byte) 91);
	}

	@Override
	public int readKeyIntTop(BitFieldDecoder var1) {
		return var1.getBitValue(this.readIntAt(var1.pendingEntry, -300755124), (byte) 81);
	}

	@Override
	public void writeIntPair(ParamKey var1, int var2, int var3) {
		try {
			store.setInt(var1.id * -2070231395, var2, 1583176722);
		} catch (RuntimeException var5) {
			throw MapRegionLoader.wrapException(var5, "cb.o(" + ')');
		}
	}

	@Override
	public long readLongAt(ParamKey var1, int var2) {
		try {
			return store.getLong(var1.id * -2070231395, (short) 20887);
		} catch (RuntimeException var4) {
			throw MapRegionLoader.wrapException(var4, "cb.a(" + ')');
		}
	}

	@Override
	public long readLong(ParamKey var1) {
		return store.getLong(var1.id * -2070231395, (short) 2854);
	}

	@Override
	public long readLongTop(ParamKey var1) {
		return store.getLong(var1.id * -2070231395, (short) 28369);
	}

	@Override
	public void writeLong(ParamKey var1, long var2) {
		store.setLong(-2070231395 * var1.id, var2);
	}

	@Override
	public void writeLongAt(ParamKey var1, long var2) {
		try {
			store.setLong(-2070231395 * var1.id, var2);
		} catch (RuntimeException var5) {
			throw MapRegionLoader.wrapException(var5, "cb.t(" + ')');
		}
	}

	@Override
	public Object readObjectAt(ParamKey var1, byte var2) {
		try {
			return store.getObject(-2070231395 * var1.id, (byte) 41);
		} catch (RuntimeException var4) {
			throw MapRegionLoader.wrapException(var4, "cb.x(" + ')');
		}
	}

	@Override
	public Object readObject(ParamKey var1) {
		return store.getObject(var1.id * -2070231395, (byte) 87);
	}

	@Override
	public Object readObjectTop(ParamKey var1) {
		return store.getObject(var1.id * -2070231395, (byte) -17);
	}

	@Override
	public void writeObjectTop(ParamKey var1, Object var2) {
		store.setObject(var1.id * -2070231395, var2, (byte) -5);
	}

	@Override
	public void writeObject(ParamKey var1, Object var2) {
		store.setObject(var1.id * -2070231395, var2, (byte) 103);
	}

	@Override
	public void writeObjectAt(ParamKey var1, Object var2, byte var3) {
		try {
			store.setObject(-2070231395 * var1.id, var2, (byte) 90);
		} catch (RuntimeException var5) {
			throw MapRegionLoader.wrapException(var5, "cb.p(" + ')');
		}
	}

	@Override
	public void copyKey(BitFieldDecoder var1, int var2) throws CodecException {
		// Read-modify-write. setBits merges var2 into the current int so that other fields packed
		// in the same int keep their bits. Reading before writing is what preserves them.
		var2 = var1.setBits(this.readIntAt(var1.pendingEntry, -1847148266), var2, (byte) -87);
		this.writeIntPair(var1.pendingEntry, var2, -394509601);
	}

	@Override
	public void copyKeyAt(BitFieldDecoder var1, int var2) throws CodecException {
		var2 = var1.setBits(this.readIntAt(var1.pendingEntry, 682446333), var2, (byte) -49);
		this.writeIntPair(var1.pendingEntry, var2, 387808581);
	}

	@Override
	public void copyPair(BitFieldDecoder var1, int var2, int var3) throws CodecException {
		try {
			var2 = var1.setBits(this.readIntAt(var1.pendingEntry, 233519050), var2, (byte) -93);
			this.writeIntPair(var1.pendingEntry, var2, 1802017249);
		} catch (RuntimeException var5) {
			throw MapRegionLoader.wrapException(var5, "cb.s(" + ')');
		}
	}

	/**
	 * Pushes 1 when the keyboard reports key 81 down, otherwise 0. The slot written is computed
	 * from intStackSize after its update.
	 */
	static final void pushFlag(ScriptState var0, int var1) {
		try {
			if (KeyBinding.keyMap.isPressed(81, -117934955)) {
				if (var1 != -117934955) {
					throw new IllegalStateException();
				}
				var0.intStack[-117934955 * (var0.intStackSize -= 1158629699) - 1] = 1;
			} else {
				var0.intStack[-117934955 * (var0.intStackSize -= 1158629699) - 1] = 0;
			}
		} catch (RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "cb.aem(" + ')');
		}
	}

	static final void pushFlagChecked(ScriptState var0, int var1) {
		try {
			int[] var2 = var0.intStack;
			// The stack size is updated before the state test, so the push position is already
			// taken if the check below throws.
			int var3 = -117934955 * (var0.intStackSize -= 1158629699) - 1;
			int var4;
			if (HslColorState.isNotZeroState(-414731045)) {
				if (var1 == 2122111366) {
					throw new IllegalStateException();
				}
				var4 = 1;
			} else {
				var4 = 0;
			}
			var2[var3] = var4;
		} catch (RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "cb.alz(" + ')');
		}
	}

	/**
	 * Clears the widget image, model, font and sprite caches. No flags are touched, and the byte
	 * argument is not read.
	 */
	public static void resetFlags(byte var0) {
		try {
			Widget.imageCache.clear(1537249763);
			Widget.modelCache.clear(1537249763);
			Widget.fontCache.clear(1537249763);
			Widget.spriteCache.clear(1537249763);
		} catch (RuntimeException var2) {
			throw MapRegionLoader.wrapException(var2, "cb.l(" + ')');
		}
	}

	public static void resetCaches(int var0) {
		try {
			// count is zeroed together with the emptied structures so that it never reports
			// entries that are gone.
			ScriptCaches.entries.clear();
			ScriptCaches.pending.reset((byte) 72);
			ScriptCaches.queue.clear(1987719197);
			ScriptCaches.count = 0;
		} catch (RuntimeException var2) {
			throw MapRegionLoader.wrapException(var2, "cb.d(" + ')');
		}
	}

	// Renders a test model repeatedly for up to var1 ms and returns the models drawn per second.
	public static int measureFrameRate(int var0, int var1, int var2) {
		try {
			// No benchmark model configured (-1 after scaling): returns 1 without rendering
			// anything.
			if (-1148931225 * DefaultsHolder.current.titleModel == -1) {
				return 1;
			}
			// When the current render mode differs from var0, a switch is attempted. -1 is
			// returned if the mode still differs afterwards.
			if (var0 != RecordReader.sharedReader.activeRenderer.getValue(-1169092782)) {
				if (var2 == -1779119924) {
					throw new IllegalStateException();
				}
				SessionHandler.handleLoginState(var0, Constants4.loadingText.get(client.language, (byte) 9), true, -1349277905);
				if (RecordReader.sharedReader.activeRenderer.getValue(-485541861) != var0) {
					return -1;
				}
			}
			try {
				Dimension var3 = ModelCache2.canvas.getSize();
				TextRenderer.drawCentered(Constants4.loadingText.get(client.language, (byte) 9), true, ActionDispatcher.renderer, ViewportHelper.p12Entry, FontStore.metrics, 1599305220);
				ModelData var4 = ModelData.loadModelB(ModelStore.modelArchive, -1148931225 * DefaultsHolder.current.titleModel, 0);
				long var5 = Clock.now(1591399650);
				ActionDispatcher.renderer.resetState();
				client.cameraMatrix.setTranslation(0.0F, 256.0F, 0.0F);
				ActionDispatcher.renderer.setCamera(client.cameraMatrix);
				CameraRenderer var7 = ActionDispatcher.renderer.createProjection();
				// The projection centre is half the canvas size, e.g. an 800x600 canvas gives
				// (400, 300).
				var7.setPerspective(var3.width / 2, var3.height / 2, 512.0F, 512.0F, client.world.getNearPlane(630489934), client.world.getFarPlane(-1947302352), var3.width, var3.height);
				ActionDispatcher.renderer.setProjection(var7);
				ActionDispatcher.renderer.setAmbientIntensity(1.0F);
				ActionDispatcher.renderer.setSun(16777215, 0.5F, 0.5F, 20.0F, -50.0F, 30.0F);
				ModelData3 var8 = ActionDispatcher.renderer.createModel(var4, 2048, 64, 64, 768);
				int var9 = 0;
				// Each pass draws rows of 16, 15 and so on down to 1 model, the nearer rows
				// holding fewer. That is 136 models per pass, for at most 500 passes. Drawing
				// stops as soon as var1 ms have elapsed.
				outer:
				for (int var10 = 0; var10 < 500; ++var10) {
					if (var2 == -1779119924) {
						throw new IllegalStateException();
					}
					ActionDispatcher.renderer.clear(3, 0);
					int var11 = 15;
					while (true) {
						if (var11 < 0) {
							continue outer;
						}
						if (var2 == -1779119924) {
							throw new IllegalStateException();
						}
						for (int var12 = 0; var12 <= var11; ++var12) {
							if (var2 == -1779119924) {
								throw new IllegalStateException();
							}
							// Centres each row on x = 0. With var11 = 15 the x offsets run from
							// -3840 to 3840 in steps of 512, at depth 8192.
							client.transform.setTranslation((int) ((var12 - var11 / 2.0F) * 512.0F), 0.0F, 512 * (var11 + 1));
							var8.render(client.transform, null, 0);
							++var9;
							if (Clock.now(1802902864) - var5 >= var1) {
								break outer;
							}
						}
						--var11;
					}
				}
				ActionDispatcher.renderer.flush();
				// Models per second = models * 1000 / elapsed ms, e.g. 2720 models in 2000 ms
				// gives 1360. If no time has elapsed, the division throws and the catch below
				// returns -1.
				long var13 = 1000 * var9 / (Clock.now(-203181316) - var5);
				ActionDispatcher.renderer.clear(3, 0);
				return (int) var13;
			} catch (Throwable var14) {
				var14.printStackTrace();
				return -1;
			}
		} catch (RuntimeException var16) {
			throw MapRegionLoader.wrapException(var16, "cb.fj(" + ')');
		}
	}
}
