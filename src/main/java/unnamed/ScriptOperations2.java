package unnamed;

public class ScriptOperations2 {

	static int counter;
	protected static ScreenRobot sharedBuffer;


	/**
	 * Always throws, so no instance can exist. Error is not a RuntimeException, so it passes the
	 * catch unwrapped.
	 */
	ScriptOperations2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException var2) {
			throw MapRegionLoader.wrapException(var2, "cg.<init>(" + ')');
		}
	}

	/**
	 * The operand at pc selects the array, and the popped value is the index. The index must lie
	 * within arrayLengths[var2], not merely within the Java array, or a RuntimeException is
	 * thrown.
	 */
	static final void loadArrayElement(ScriptState var0, int var1) {
		try {
			int var2 = var0.intOperands[1798300503 * var0.pc];
			int var3 = var0.intStack[-117934955 * (var0.intStackSize -= -1158629699)];
			if (var3 >= 0) {
				if (var1 != -965105463) {
					return;
				}
				if (var3 < var0.arrayLengths[var2]) {
					var0.intStack[-117934955 * (var0.intStackSize -= 1158629699) - 1] = var0.intArrays[var2][var3];
					return;
				}
				if (var1 != -965105463) {
					return;
				}
			}
			throw new RuntimeException();
		} catch (RuntimeException var4) {
			throw MapRegionLoader.wrapException(var4, "cg.an(" + ')');
		}
	}

	static final void sendMessageOp(ScriptState var0, byte var1) {
		try {
			if (FeatureFlags.fullscreenAvailable && ClientState.fullscreenFrame != null) {
				if (var1 >= 13) {
					throw new IllegalStateException();
				}
				AbstractSetting.applyWindowMode(RecordReader.sharedReader.windowMode.getMode((byte) 1), -1, -1, false, (byte) -119);
			}

			// The string is popped before the int flag. The flag opens the link with true only
			// when it equals 1.
			String var2 = (String) var0.objectStack[(var0.objectStackSize -= -1049632545) * -611591393];
			boolean var3;
			if (var0.intStack[-117934955 * (var0.intStackSize -= -1158629699)] == 1) {
				if (var1 >= 13) {
					return;
				}
				var3 = true;
			} else {
				var3 = false;
			}
			ChatService.openUrl(ClientUtil.getWwwPrefix((byte) 10) + var2, var3, client.fullscreen, (byte) 5);
		} catch (RuntimeException var4) {
			throw MapRegionLoader.wrapException(var4, "cg.ahi(" + ')');
		}
	}

	static final void pushClientFlag(ScriptState var0, int var1) {
		try {
			var0.intStack[-117934955 * (var0.intStackSize -= 1158629699) - 1] = client.scriptFlag ? 1 : 0;
		} catch (RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "cg.aot(" + ')');
		}
	}

	static final void storeShortOperand(Widget var0, ScriptState var1, int var2) {
		try {
			int var3 = var1.intStack[-117934955 * (var1.intStackSize -= -1158629699)];
			// Pops the recolour value first, then a 1-based slot number that is turned 0-based,
			// e.g. 3 becomes 2.
			int var4 = var1.intStack[-117934955 * (var1.intStackSize -= -1158629699)] - 1;
			int var5 = var4;
			// Only widgets of type 6 or 2 are accepted.
			if (6 != -1124996795 * var0.modelType) {
				if (var2 != 65535) {
					throw new IllegalStateException();
				}

				if (2 != -1124996795 * var0.modelType) {
					throw new RuntimeException("");
				}
			}

			ScriptDefinition var6 = Renderer.defaultBuffer.getDefinition(-448061679 * var0.objectId, (short) -20304);
			if (var0.customModel == null) {
				boolean var7;
				if (6 == var0.modelType * -1124996795) {
					if (var2 != 65535) {
						throw new IllegalStateException();
					}

					var7 = true;
				} else {
					var7 = false;
				}

				var0.customModel = new ModelOverride(var6, var7);
			}

			// The timestamp is refreshed before the slot is validated, so an invalid slot still
			// updates it.
			var0.customModel.cacheKey = AppletContext.currentTime(-1253662703) * 286470283534446593L;
			if (null != var6.maskIndexA) {
				if (var2 != 65535) {
					throw new IllegalStateException();
				}

				// When the definition has colorSlots, the slot is first mapped through that table.
				if (var4 < 0 || var4 >= var6.maskIndexA.length) {
					throw new RuntimeException("");
				}

				var5 = var6.maskIndexA[var4];
			}

			if (null != var6.recolourFrom && var5 >= 0) {
				if (var2 != 65535) {
					return;
				}

				if (var5 < var6.recolourFrom.length) {
					var0.customModel.recolours[var5] = (short) var3;
					SpriteRegistry.invalidate(var0, 1481191054);
					return;
				}
			}

			throw new RuntimeException("");
		} catch (RuntimeException var8) {
			throw MapRegionLoader.wrapException(var8, "cg.qb(" + ')');
		}
	}

	public static int[][] generateTexture(int var0, int var1, int var2, int var3, int var4, int var5, float var6, boolean var7, int var8) {
		try {
			// The result has var1 rows of var0 values.
			int[][] var9 = new int[var1][var0];
			TextureGenerator var10 = new TextureGenerator();
			var10.tiling = var7;
			var10.octaves = -1429638793 * var3;
			var10.frequency = var4 * -1851994361;
			var10.amplitude = var5 * 753029543;
			// Persistence is converted to fixed point with 4096 as 1.0 before scaling, e.g. 0.5
			// becomes 2048.
			var10.persistence = (int) (4096.0F * var6) * -2057450977;
			var10.init((byte) 62);
			Rasterizer.setSize(var0, var1, -1086708951);

			for (int var11 = 0; var11 < var1; ++var11) {
				var10.generate(var11, var9[var11], -1814066114);
			}

			return var9;
		} catch (RuntimeException var12) {
			throw MapRegionLoader.wrapException(var12, "cg.s(" + ')');
		}
	}
}
