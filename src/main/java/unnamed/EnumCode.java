/*
 * Defines 41 constants, each created once during class initialization with the same string given
 * as both name and code. Each of the four array methods builds a new array holding all the
 * constants in one fixed, non-numeric order, so a caller can change its copy without touching the
 * constants. The static handlers pop ids or coordinates from a ScriptState's int stack. They use
 * these to drive component operations and camera target fields, and they also reset caches and the
 * scene and send packets.
 */
package unnamed;

public class EnumCode {

	static final EnumCode CODE_37     = new EnumCode("37", "37");
	static final EnumCode CODE_33     = new EnumCode("33", "33");
	static final EnumCode CODE_22     = new EnumCode("22", "22");
	static final EnumCode CODE_29     = new EnumCode("29", "29");
	static final EnumCode CODE_30     = new EnumCode("30", "30");
	static final EnumCode CODE_10     = new EnumCode("10", "10");
	static final EnumCode CODE_2      = new EnumCode("2", "2");
	static final EnumCode CODE_41     = new EnumCode("41", "41");
	static final EnumCode CODE_1      = new EnumCode("1", "1");
	static final EnumCode CODE_6      = new EnumCode("6", "6");
	static final EnumCode CODE_32     = new EnumCode("32", "32");
	static final EnumCode CODE_5      = new EnumCode("5", "5");
	static final EnumCode CODE_15     = new EnumCode("15", "15");
	static final EnumCode CODE_34     = new EnumCode("34", "34");
	static final EnumCode CODE_21     = new EnumCode("21", "21");
	static final EnumCode CODE_24     = new EnumCode("24", "24");
	static final EnumCode CODE_13     = new EnumCode("13", "13");
	static final EnumCode CODE_31     = new EnumCode("31", "31");
	static final EnumCode CODE_38     = new EnumCode("38", "38");
	static final EnumCode CODE_16     = new EnumCode("16", "16");
	public static final EnumCode CODE_28     = new EnumCode("28", "28");
	static final EnumCode CODE_12     = new EnumCode("12", "12");
	static final EnumCode CODE_18     = new EnumCode("18", "18");
	public static final EnumCode CODE_17     = new EnumCode("17", "17");
	static final EnumCode CODE_39     = new EnumCode("39", "39");
	static final EnumCode CODE_8      = new EnumCode("8", "8");
	static final EnumCode CODE_26     = new EnumCode("26", "26");
	static final EnumCode CODE_4      = new EnumCode("4", "4");
	static final EnumCode CODE_7      = new EnumCode("7", "7");
	static final EnumCode CODE_40     = new EnumCode("40", "40");
	static final EnumCode CODE_11     = new EnumCode("11", "11");
	static final EnumCode CODE_25     = new EnumCode("25", "25");
	static final EnumCode NINE        = new EnumCode("9", "9");
	static final EnumCode CODE_3      = new EnumCode("3", "3");
	static final EnumCode CODE_36     = new EnumCode("36", "36");
	static final EnumCode CODE_20     = new EnumCode("20", "20");
	static final EnumCode CODE_14     = new EnumCode("14", "14");
	static final EnumCode CODE_23     = new EnumCode("23", "23");
	static final EnumCode CODE_35     = new EnumCode("35", "35");
	static final EnumCode CODE_27     = new EnumCode("27", "27");
	/** The parameter naming the domain of the date-of-birth cookie (ClientEvents): the one code of 1 to 41 the others leave. */
	static final EnumCode DOB         = new EnumCode("19", "19");

	public static short[] shortTable;

	/**
	 * The only state kept per constant. The constructor drops the name argument, but no
	 * information is lost because name and code are equal for every constant.
	 */
	public final String   code;

	/**
	 * Returns a new array on every call, in declaration-independent order. For example, index 0
	 * holds code 37 and index 4 holds code 1.
	 */
	public static EnumCode[] values() {
		return new EnumCode[] { CODE_37, CODE_22, CODE_8, CODE_17, CODE_1,
				CODE_16, CODE_32, CODE_31, CODE_40, CODE_6, CODE_26, CODE_12,
				CODE_29, CODE_7, CODE_14, CODE_4, CODE_28, CODE_25, CODE_35,
				CODE_34, CODE_41, CODE_27, CODE_39, CODE_23, CODE_24, CODE_21,
				CODE_10, CODE_13, CODE_30, CODE_15, CODE_18, CODE_36, CODE_11,
				CODE_3, CODE_33, CODE_2, CODE_20, NINE, CODE_5, CODE_38, DOB };
	}

	/**
	 * Same order and contents as values, again as a new array.
	 */
	public static EnumCode[] valuesCopy() {
		return new EnumCode[] { CODE_37, CODE_22, CODE_8, CODE_17, CODE_1,
				CODE_16, CODE_32, CODE_31, CODE_40, CODE_6, CODE_26, CODE_12,
				CODE_29, CODE_7, CODE_14, CODE_4, CODE_28, CODE_25, CODE_35,
				CODE_34, CODE_41, CODE_27, CODE_39, CODE_23, CODE_24, CODE_21,
				CODE_10, CODE_13, CODE_30, CODE_15, CODE_18, CODE_36, CODE_11,
				CODE_3, CODE_33, CODE_2, CODE_20, NINE, CODE_5, CODE_38, DOB };
	}

	EnumCode(String name, String typeCode) {
	    try {
	        this.code = typeCode;
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "ko.<init>(" + ')');
	    }
	}


	/**
	 * Same order and contents as values.
	 */
	public static EnumCode[] valuesT() {
		return new EnumCode[] { CODE_37, CODE_22, CODE_8, CODE_17, CODE_1,
				CODE_16, CODE_32, CODE_31, CODE_40, CODE_6, CODE_26, CODE_12,
				CODE_29, CODE_7, CODE_14, CODE_4, CODE_28, CODE_25, CODE_35,
				CODE_34, CODE_41, CODE_27, CODE_39, CODE_23, CODE_24, CODE_21,
				CODE_10, CODE_13, CODE_30, CODE_15, CODE_18, CODE_36, CODE_11,
				CODE_3, CODE_33, CODE_2, CODE_20, NINE, CODE_5, CODE_38, DOB };
	}

	/**
	 * Same order and contents as values.
	 */
	public static EnumCode[] valuesP() {
		return new EnumCode[] { CODE_37, CODE_22, CODE_8, CODE_17, CODE_1,
				CODE_16, CODE_32, CODE_31, CODE_40, CODE_6, CODE_26, CODE_12,
				CODE_29, CODE_7, CODE_14, CODE_4, CODE_28, CODE_25, CODE_35,
				CODE_34, CODE_41, CODE_27, CODE_39, CODE_23, CODE_24, CODE_21,
				CODE_10, CODE_13, CODE_30, CODE_15, CODE_18, CODE_36, CODE_11,
				CODE_3, CODE_33, CODE_2, CODE_20, NINE, CODE_5, CODE_38, DOB };
	}

	/**
	 * Pops one packed component id. The full id resolves the component, and the high half picks
	 * the render table, so 0x00050003 uses renderTables[5]. A negative id gives a negative index,
	 * which throws. Nothing is pushed back.
	 */
	static final void runGetScript(ScriptState state, byte guard) {
	    try {
	        state.intStackSize -= -1158629699;
	        int packedId = state.intStack[-117934955 * state.intStackSize];
	        // the high 16 bits select the group
	        ComponentGetOps.execute(DefinitionLookup.lookup(packedId, (byte) 87),
	                LruCache2.renderTables[packedId >> 16], state, 1871450612);
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "ko.ga(" + ')');
	    }
	}

	/**
	 * Same pop and lookup as runGetScript, but dispatched to ComponentMoveOps.
	 */
	static final void runMoveScript(ScriptState state, byte guard) {
	    try {
	        state.intStackSize -= -1158629699;
	        int packedId = state.intStack[-117934955 * state.intStackSize];
	        ComponentMoveOps.execute(DefinitionLookup.lookup(packedId, (byte) 70),
	                LruCache2.renderTables[packedId >> 16], state, 208288687);
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "ko.mw(" + ')');
	    }
	}

	/**
	 * Pops a packed tile coordinate and sets the camera target fields. An input of -1 takes the
	 * else branch instead.
	 */
	static final void runAimScript(ScriptState state, int guard) {
	    try {
	        state.intStackSize -= -1158629699;
	        int packedCoord = state.intStack[-117934955 * state.intStackSize];
	        if (packedCoord != -1) {
	            // Bits 14 to 27 hold x and bits 0 to 13 hold y, so (3200 << 14) | 3200 gives 3200
	            // for both.
	            int tileX = packedCoord >> 14 & 16383;
	            int tileY = packedCoord & 16383;
	            PlayerPosition region = client.world.getRegion(1395267691);
	            // Subtracts the region base to get a local tile. Values below 0 clamp to 0, and
	            // values at or beyond the world width clamp to the width itself.
	            int localX = tileX - -1311746247 * region.baseX;
	            if (localX < 0) {
	                localX = 0;
	            } else if (localX >= client.world.getWidth(-1920759431)) {
	                // With any other guard, an out-of-range coordinate returns and leaves both
	                // targets unchanged.
	                if (guard != 939808754) {
	                    return;
	                }

	                localX = client.world.getWidth(-1920759431);
	            }

	            int localY = tileY - -1935870687 * region.baseY;
	            if (localY < 0) {
	                localY = 0;
	            } else if (localY >= client.world.getHeight(-503212723)) {
	                if (guard != 939808754) {
	                    return;
	                }

	                localY = client.world.getHeight(-707515677);
	            }

	            // Each local tile becomes 512 units plus 256 before being stored scaled, so tile
	            // 10 gives 5376.
	            EntryType.targetX = 1501000313 * ((localX << 9) + 256);
	            ClientSettings.targetY = ((localY << 9) + 256) * -778727007;
	        } else {
	            // These are the stored scalings applied to -1, so a reader recovers -1 for both
	            // coordinates.
	            EntryType.targetX = -1501000313;
	            ClientSettings.targetY = 778727007;
	        }
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "ko.air(" + ')');
	    }
	}

	/**
	 * Pops a style id and copies three ints from index 0 of the resolved style array into the int
	 * stack, starting at the slot the id was popped from. The size is adjusted again afterwards.
	 */
	static final void runCopyArray(ScriptState state, int guard) {
	    try {
	        state.intStackSize -= -1158629699;
	        int styleId = state.intStack[-117934955 * state.intStackSize];
	        ArrayUtil.copy(StyleLookup.resolve(styleId, 2093248743), 0, state.intStack, state.intStackSize
	                * -117934955, 3);
	        state.intStackSize += 819078199;
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "ko.apf(" + ')');
	    }
	}

	/**
	 * Clears the caches first, then the scene, then the archive, and finally sets
	 * client.loadingMap to false.
	 */
	static final void runResetScript(ScriptState state, int guard) {
		try {
			FileChooser.resetAllCaches(1228609583);
			KindConstants.flush(-15088651);
			client.world.clearScene((short) -6568);
			ArchiveStore.flushArchive(156108876);
			client.loadingMap = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ko.ara(" + ')');
		}
	}

	/**
	 * Tries to enter the world with the client cache. It refreshes scene state only when the
	 * scaled plane differs from the scaled scene cycle.
	 */
	static final void runLogoutScript(short guard) {
	    try {
	        ClientState.tryEnterWorld(CacheRegistry2.clientCache, (byte) 2);
	        if (Bounds3.plane * 1111773365 != -232722589 * client.sceneCycle) {
	            PackedPoint.refreshSceneState(-1801840182);
	        }
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "ko.gk(" + ')');
	    }
	}

	/**
	 * Builds a packet of kind 9 carrying signalCode and sends it immediately.
	 */
	public static void sendSignal(int signalCode, int args) {
		try {
			Packet2 signal = PacketFactory.create(9, signalCode);
			signal.send(-1997733618);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ko.ad(" + ')');
		}
	}

	/**
	 * Chooses the frame as runHeightScript does and passes its widget and list to
	 * ScriptCallHelper.invokeFrame. In the secondary case, a guard of at most -1516839048 returns
	 * first.
	 */
	static final void runCropScript(ScriptState state, int guard) {
	    try {
	        ScriptFrame selected;
	        if (state.secondary) {
	            if (guard <= -1516839048) {
	                return;
	            }

	            selected = state.secondaryFrame;
	        } else {
	            selected = state.primaryFrame;
	        }

	        ScriptFrame frame;
	        frame = selected;
	        ScriptCallHelper.invokeFrame(frame.widget, frame.widgetList, state, (byte) 0);
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "ko.cr(" + ')');
	    }
	}

}
