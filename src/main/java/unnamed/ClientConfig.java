/*
 * Holds a client's settings as 43 setting objects, each built with this object as owner, and moves
 * them to and from a versioned byte block. A block is read once, at construction. readVersioned
 * takes the leading version byte and picks the old layout (readLegacy, below 23), the current
 * layout (23 to 34) or plain defaults. initAll then fills whatever is still null, syncNames points
 * the many alias fields at the live objects, and refreshAll calls refresh on each one. The encode
 * methods write the version-34 layout back out. Setters change one setting and then refresh them
 * all, so every setting field must be non-null before any setter or refresh runs.
 */
package unnamed;

/**
 * Extends Node; every setting object below receives this instance in its constructor, while the
 * static members belong to the class and not to any one set of settings.
 */
public class ClientConfig extends Node {
   static CacheEntry2 sharedLogger;
   // The selected friend, cleared at logout.
   static int selectedFriend;

   // DualCache.stringLength under the name the text packets size their string by.
   static int encodedLength(String text, int guard) {
      return DualCache.stringLength(text, guard);
   }
   /**
    * Returns npcFilter, the MachineProfile both constructors build from the machine's memory, core
    * count and operating system; getRenderer, getRenderer(int) and getRendererAlt return the same
    * final object.
    */
   public MachineProfile getRenderer2() {
	   
	   return npcFilter;
   }
	/**
	 * Builds the settings from a saved block. clientContext and npcFilter are final and set first,
	 * toggleState is seeded with version, and readVersioned then fills or replaces every setting.
	 * The seeded toggleState survives only on the old-layout path when readLegacy finishes without
	 * throwing, because readLegacy never sets toggleState and initAll(false, ...) keeps non-null
	 * fields; every other path rebuilds toggleState from toggleStateAlt.
	 */
	public ClientConfig(ByteBuffer2 buffer, ClientConfig3 clientContext, int version) {
		
		try {
			this.clientContext = clientContext;
			// The profile takes Base.maxMemory and Base.cpuCount, each multiplied by a fixed
			// constant, and two flags. The first is whether AbstractQueue2.label contains "arm"
			// exactly as written; this constructor does not lowercase the label, while the other
			// one does. The second is whether Base.osName starts with lowercase "win".
			npcFilter = new MachineProfile(-2074455517 * Base.maxMemory, Base.cpuCount * 1233614653, -1 != AbstractQueue2.label.indexOf("arm"), Base.osName.startsWith("win"));
			toggleState = new ToggleState(version, this);
			// The guard 658272306 is above 41397899, so none of the guard checks inside
			// readVersioned throw or return early on this call.
			readVersioned(buffer, 658272306);
		} catch (RuntimeException e) {
			// Any RuntimeException is handed to MapRegionLoader.wrapException with a label for
			// this method, and whatever that returns is thrown; the other wrapped methods below
			// follow the same pattern with their own labels.
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.<init>(").append(')').toString());
		}
	}
	/**
	 * Chooses a reader by the block's first byte and always ends with refreshAll. Worked cases: a
	 * null buffer, or one whose data is null, gives full defaults; version 10 goes through
	 * readLegacy; version 30 reads the current layout but has no chatService, no modeDelta and no
	 * extra byte; version 40 ignores the block and uses defaults. Every path calls initAll with
	 * ver 65535, so no setting field is null when refreshAll runs.
	 */
	void readVersioned(ByteBuffer2 buffer, int guard) {
		try {
			// A missing buffer is not an error here; it gives the same full defaults as an unknown
			// version.
			if(null != buffer) {
				if(guard <= 41397899) {
					throw new IllegalStateException();
				}
				if(buffer.data != null) {
					// The first byte is the layout version, and every later read below depends on
					// it.
					int ver = buffer.readUByte2((byte) -20);
					// Versions below 23, the value of LEGACY_VERSION_MAX, use the old layout; 23
					// is the first version the current-layout branch reads.
					if(ver < 23) {
						try {
							// readLegacy gets 1484563139, above the -552165047 its guards compare
							// against, so its guards do not cut it short; it sets only the
							// settings the old layout holds.
							readLegacy(buffer, ver, 1484563139);
						} catch (Exception ex) {
							// Any Exception escaping readLegacy rebuilds every setting with
							// defaults, dropping what was read before the failure.
							initAll(true, true, 65535);
						}
						// Runs on both outcomes. It fills every setting still null: the ones
						// readLegacy never reads (errorState, chatService, zoneState, modeDelta,
						// binaryState, assets, extraState, interfaceUtil, mapState), the ones its
						// version gates skipped, and frameA, ternaryStateAlt and triModeBase from
						// the values just read. Because partial is true, it also rebuilds the five
						// PointSettings and hudState with defaults, even though readLegacy set
						// them.
						initAll(false, true, 65535);							
					}
					else if(ver > 34) {
						// No branch reads versions above 34, so the block's remaining bytes are
						// left unread and all settings take defaults.
						initAll(true, true, 65535);
					}
					else {
						if (ver >= 29) {
							// errorState has a byte only from version 29; in older blocks it stays
							// null until initAll fills it.
							errorState = new ErrorSetting(buffer.readUByte2((byte) -46), this);
						}
						// frameB is stored by every current-layout version; for versions 23 to 28
						// it is the first byte after the version.
						frameB = (new FrameSetting(buffer.readUByte2((byte) -11), this));
						if (ver >= 31) {
							if(guard <= 41397899) {
								return;
							}
							// chatService has a byte only from version 31.
							chatService = (new ChatService(buffer.readUByte2((byte) 42), this));
						}
						// frameA has no byte of its own. It starts from frameB's current index, so
						// it must come after frameB, and the encoders never write it.
						frameA = (new FrameSetting(frameB.getIndex((byte) -55), this));
						flagsState = (new ToggleSetting(buffer.readUByte2((byte) 71), this));
						scriptCounter = (new ScriptCounter(buffer.readUByte2((byte) 71), this));
						gridState = (new GridSetting(buffer.readUByte2((byte) 84), this));
						// Each version gate in this branch adds one byte; a block of a lower
						// version simply lacks that byte, and the setting is left for initAll.
						if (ver >= 27) {
							zoneState = (new ZoneSetting(buffer.readUByte2((byte) -3), this));
						}
						modeBeta = (new ModeBeta(buffer.readUByte2((byte) -2), this));
						modeState = (new ModeState(buffer.readUByte2((byte) 46), this));
						slotRegistry  = (new SlotRegistry(buffer.readUByte2((byte) -14), this));
						scriptOps = (new ScriptOperations(buffer.readUByte2((byte) 96), this));
						tableState = (new TableSetting(buffer.readUByte2((byte) 1), this));
						modeGamma = (new ModeGamma(buffer.readUByte2((byte) -34), this));
						bufferState = (new BufferSetting(buffer.readUByte2((byte) 79), this));
						// modeDelta is stored from version 33.
						if (ver >= 33) {
							modeDelta = (new ModeDelta(buffer.readUByte2((byte) -83), this));
						}
						if (ver >= 34) {
							// Versions 34 and up carry one byte here that is read and discarded;
							// encodeState writes 0 into this slot.
							buffer.readUByte2((byte) -77);
						}
						if(ver >= 24) {
							// binaryState is stored from version 24, so only a version-23 block
							// lacks it in this branch.
							binaryState = (new BinaryState(buffer.readUByte2((byte) -30), this));
						}
						scrollState = (new ScrollSetting(buffer.readUByte2((byte) 16), this));
						ternaryState = (new TernaryState(buffer.readUByte2((byte) -33), this));
						// ternaryStateAlt is not stored; it starts from ternaryState's current
						// value.
						ternaryStateAlt = (new TernaryState(ternaryState.getIndexFlag(854223413), this));	
						cursorState = (new CursorSetting(buffer.readUByte2((byte) 62), this));
						if (ver >= 25) {
							// assets is stored from version 25, so version-23 and version-24
							// blocks lack it.
							assets = (new Assets(buffer.readUByte2((byte) -43), this));
						}
						modeAlpha = (new ModeAlpha(buffer.readUByte2((byte) 104), this));
						// For versions 23 to 25, the read position is changed by a fixed constant
						// before lookupState is read; readLegacy makes the same adjustment twice.
						if (ver <= 25) {
							buffer.position -= 2044845443;
						}
						lookupState = (new LookupSetting(buffer.readUByte2((byte) -17), this));
						toggleStateAlt = (new ToggleState(buffer.readUByte2((byte) -71), this));
						// toggleState is derived from the toggleStateAlt just read, which replaces
						// the value the constructor seeded.
						toggleState = (new ToggleState(toggleStateAlt.getPosition(-1695863891), this));
						// A byte that is read and discarded in every current-layout version; the
						// encoders write 0 here, between toggleStateAlt and listState.
						buffer.readUByte2((byte) -41);
						listState = (new ListSetting(buffer.readUByte2((byte) -62), this));
						triMode = (new TriModeSetting(buffer.readUByte2((byte) 27), this));
						// triModeBase is not stored; it starts from triMode's setting value.
						triModeBase = (new TriModeSetting(triMode.getSettingValue((byte) 1), this));
						timers = (new Timers(buffer.readUByte2((byte) 42), this));
						auxiliaryState = (new AuxiliarySetting(buffer.readUByte2((byte) -68), this));
						optionState = (new LevelSetting(buffer.readUByte2((byte) -17), this));
						sizeState = (new SizeSetting(buffer.readUByte2((byte) -68), this));
						rectState = (new RectSetting(buffer.readUByte2((byte) -21), this));
						// extraState is stored from version 26, interfaceUtil from 28 and mapState
						// from 30.
						if (ver >= 26) {
							extraState = (new ExtraSetting(buffer.readUByte2((byte) 27), this));
						}
						if (ver >= 28) {
							interfaceUtil = (new InterfaceUtil(buffer.readUByte2((byte) -84), this));
						}
						if (ver >= 30) {
							mapState = (new MapSetting(buffer.readUByte2((byte) -72), this));
						}
						// The five PointSettings and hudState close the block in every
						// current-layout version, in the order A, C, D, E, B and then hud; the
						// encoders end with the same order.
						pointA = (new PointSetting(buffer.readUByte2((byte) -18), this));
						pointC = (new PointSetting(buffer.readUByte2((byte) 65), this));
						pointD = (new PointSetting(buffer.readUByte2((byte) -19), this));
						pointE = (new PointSetting(buffer.readUByte2((byte) -21), this));
						pointB = (new PointSetting(buffer.readUByte2((byte) 18), this));
						hudState = (new HudSetting(buffer.readUByte2((byte) -5), this));
						boolean full;
						// The local named full is passed as initAll's partial argument. Example: a
						// version-31 block sets it, so initAll replaces the five PointSettings and
						// hudState just read with defaults. A version-32 or later block clears it,
						// so those values are kept and only settings still null are filled.
						if (ver < 32) {
							if(guard <= 41397899) {
								throw new IllegalStateException();
							}
							full = true;
						}
						else {
							full = false;
						}
						initAll(false, full, 65535);		
					}
				}
				else {
					if(guard <= 41397899) {
						throw new IllegalStateException();
					}
					// A buffer object with no backing data is treated like a missing buffer and
					// gets full defaults.
					initAll(true, true, 65535);
				}
			}
			else {
				initAll(true, true, 65535);	
			}	
			// Runs after every path above and calls refresh on all 43 settings; it relies on
			// initAll having left none of them null.
			refreshAll((byte) 82);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.o(").append(')').toString());
		}	
	}
	/**
	 * Written as the first byte of every encoded block, where readVersioned takes it as the
	 * version. 34 is the highest version the current-layout branch accepts, so an encoded block
	 * reads back through that branch with partial false and keeps all its values.
	 */
	static final int FIELD_COUNT = 34;
	/**
	 * Capacity given to each encoded buffer; each encoder makes 42 writeByteRaw calls, the version
	 * byte plus 41 field bytes.
	 */
	static final int STATE_BUFFER_SIZE = 44;
	public static final int SMALL_LIMIT = 245;
	public static final int LARGE_LIMIT = 500;
	
	/**
	 * Writes the version-34 layout in exactly the order readVersioned reads it for that version:
	 * 39 settings, plus two zero bytes for the slots the reader discards. frameA, ternaryStateAlt,
	 * toggleState and triModeBase are not written; the reader rebuilds them from frameB,
	 * ternaryState, toggleStateAlt and triMode. A new setting needs this order, the reader and
	 * FIELD_COUNT changed together. A null setting makes the call throw a NullPointerException.
	 */
	public ByteBuffer2 encodeState() {

		// A new buffer is made on each call, so each caller gets its own block.
		ByteBuffer2 data = new ByteBuffer2(STATE_BUFFER_SIZE);
		// The version byte comes first; readVersioned compares it with 23 and 34 before it reads
		// anything else.
		data.writeByteRaw(FIELD_COUNT, 1292371631);

		// --- Field 0: errorState
		data.writeByteRaw(errorState.getState(-1349452066), 940760845);

		// --- Field 1: frameB
		data.writeByteRaw(frameB.getIndex((byte) -68), -568620084);

		// --- Field 2: chatService
		data.writeByteRaw(chatService.getState(-472811441), 1945582066);

		// --- Field 3: flagsState
		data.writeByteRaw(flagsState.getIndex(-469171410), -440803627);

		// --- Field 4: scriptCounter
		data.writeByteRaw(scriptCounter.getState(1192746146), -411823617);

		// --- Field 5: gridState
		data.writeByteRaw(gridState.getIndex((byte) -59), 1559139250);

		// --- Field 6: zoneState
		data.writeByteRaw(zoneState.getState(1335508378), 861757181);

		// --- Field 7: modeBeta
		data.writeByteRaw(modeBeta.getState((byte) 39), 635940183);

		// --- Field 8: modeState
		data.writeByteRaw(modeState.getIndex(-861823759), -169094817);

		// --- Field 9: slotRegistry
		data.writeByteRaw(slotRegistry.getIndex(-809521961), 301084763);

		// --- Field 10: scriptOps
		data.writeByteRaw(scriptOps.getIndex(96769355), 1888315519);

		// --- Field 11: tableState
		data.writeByteRaw(tableState.getState(849739190), -370628442);

		// --- Field 12: modeGamma
		data.writeByteRaw(modeGamma.getState((byte) 17), 833206047);

		// --- Field 13: bufferState
		data.writeByteRaw(bufferState.getIndex(-1864460940), 93577049);

		// --- Field 14: modeDelta
		data.writeByteRaw(modeDelta.getLevel((byte) 0), -378432802);

		// --- Field 15: constant 0
		data.writeByteRaw(0, 220585710);

		// --- Field 16: binaryState
		data.writeByteRaw(binaryState.getIndexShort((short) 22320), 1134564177);

		// --- Field 17: scrollState
		data.writeByteRaw(scrollState.getIndex(2064920657), 763524903);

		// --- Field 18: ternaryState
		data.writeByteRaw(ternaryState.getIndexFlag(-362530489), 368187873);

		// --- Field 19: cursorState
		data.writeByteRaw(cursorState.getIndex((byte) -16), 450865877);

		// --- Field 20: assets
		data.writeByteRaw(assets.getIndex((byte) 101), 321007079);

		// --- Field 21: modeAlpha
		data.writeByteRaw(modeAlpha.getPosition(-1662206563), 1365870856);

		// --- Field 22: lookupState
		data.writeByteRaw(lookupState.getIndex(788642156), 100158738);

		// --- Field 23: toggleStateAlt
		data.writeByteRaw(toggleStateAlt.getPosition(-449539223), 739370562);

		// --- Field 24: constant 0
		data.writeByteRaw(0, 294785846);

		// --- Field 25: listState
		data.writeByteRaw(listState.getIndex(-1565301837), 370899247);

		// --- Field 26: triMode
		data.writeByteRaw(triMode.getSettingValue((byte) 1), 2035159899);

		// --- Field 27: timers
		data.writeByteRaw(timers.getIndex(1948760209), -430739856);

		// --- Field 28: auxiliaryState
		data.writeByteRaw(auxiliaryState.getIndex((byte) -2), -460490093);

		// --- Field 29: optionState
		data.writeByteRaw(optionState.getModeValue(-390048447), 1211556317);

		// --- Field 30: sizeState
		data.writeByteRaw(sizeState.getState((byte) 8), 1610392115);

		// --- Field 31: rectState
		data.writeByteRaw(rectState.getIndex(-954509647), 271589228);

		// --- Field 32: extraState
		data.writeByteRaw(extraState.getState((short) -6366), 1870593075);

		// --- Field 33: interfaceUtil
		data.writeByteRaw(interfaceUtil.getState((byte) 119), 1638732269);

		// --- Field 34: mapState
		data.writeByteRaw(mapState.getState(1072507353), -865935784);

		// --- Field 35: pointA
		data.writeByteRaw(pointA.getState(-1250675119), -1176754663);

		// --- Field 36: pointC
		data.writeByteRaw(pointC.getState(1866718981), -952073515);

		// --- Field 37: pointD
		data.writeByteRaw(pointD.getState(-1082681428), -775093400);

		// --- Field 38: pointE
		data.writeByteRaw(pointE.getState(-1577128221), 1277004352);

		// --- Field 39: pointB
		data.writeByteRaw(pointB.getState(1015237125), -475029596);

		// --- Field 40: hudState
		data.writeByteRaw(hudState.getState(-214293716), 133660621);

		return data;
	}

	/**
	 * Writes the same byte sequence as encodeState, ignores its argument and passes any
	 * RuntimeException through wrapException with this method's label. encode, encodeSettings,
	 * snapshot and readBuffer all return this method's result.
	 */
	public ByteBuffer2 encodeStateIndexed(int unused) {
		try {
		ByteBuffer2 data = new ByteBuffer2(STATE_BUFFER_SIZE);
		// FIELD_COUNT as the version byte, so readVersioned takes the version-34 path on this
		// block.
		data.writeByteRaw(FIELD_COUNT, -1155298229);


		// errorState leads, since the reader takes it first once the version is 29 or above.
		data.writeByteRaw(errorState.getState(-1349452066), 282013688);

				data.writeByteRaw(frameB.getIndex((byte) -128), 1373223830);

				data.writeByteRaw(chatService.getState(-472811441), 1375890675);

				data.writeByteRaw(flagsState.getIndex(-123399367), -107811748);

				data.writeByteRaw(scriptCounter.getState(1192746146), 110253460);

				data.writeByteRaw(gridState.getIndex((byte) -15), -1006465679);

				data.writeByteRaw(zoneState.getState(1777044478), 55194899);

				data.writeByteRaw(modeBeta.getState((byte) -55), 19220698);

				data.writeByteRaw(modeState.getIndex(-1291330944), 668378132);

				data.writeByteRaw(slotRegistry.getIndex(-455783651), 1243026352);

				data.writeByteRaw(scriptOps.getIndex(96769355), -735973167);

				data.writeByteRaw(tableState.getState(-1971771), 1230615921);

				data.writeByteRaw(modeGamma.getState((byte) 39), 1288134039);

				data.writeByteRaw(bufferState.getIndex(605593488), -679763388);

				data.writeByteRaw(modeDelta.getLevel((byte) 0), -142051092);

				// Zero for the version-34 byte that readVersioned reads and throws away after
				// modeDelta.
				data.writeByteRaw(0, 1453690492);

				data.writeByteRaw(binaryState.getIndexShort((short) 31827), -699704867);

				data.writeByteRaw(scrollState.getIndex(2064920657), -823162050);

				data.writeByteRaw(ternaryState.getIndexFlag(1251984067), 35370970);

				data.writeByteRaw(cursorState.getIndex((byte) -85), 495663680);

				data.writeByteRaw(assets.getIndex((byte) 79), 1170150192);

				data.writeByteRaw(modeAlpha.getPosition(-1755779560), 848382503);

				data.writeByteRaw(lookupState.getIndex(-959993352), 1150860534);

				data.writeByteRaw(toggleStateAlt.getPosition(-1641622404), 350673495);

				// Zero for the byte readVersioned discards between toggleStateAlt and listState.
				data.writeByteRaw(0, 1260947709);

				data.writeByteRaw(listState.getIndex(-565557585), 462112376);

				data.writeByteRaw(triMode.getSettingValue((byte) 1), 77313762);

				data.writeByteRaw(timers.getIndex(565438450), 240078297);

				data.writeByteRaw(auxiliaryState.getIndex((byte) 1), -124890985);

				data.writeByteRaw(optionState.getModeValue(-994751107), 756576857);

				data.writeByteRaw(sizeState.getState((byte) 8), -1127633677);

				data.writeByteRaw(rectState.getIndex(1191278433), 511574643);

				data.writeByteRaw(extraState.getState((short) 18416), -1085338263);

				data.writeByteRaw(interfaceUtil.getState((byte) 124), -77162988);

				data.writeByteRaw(mapState.getState(865514913), 391480378);

				data.writeByteRaw(pointA.getState(1694870188), 1622926667);

				data.writeByteRaw(pointC.getState(1034918933), 1821005148);

				data.writeByteRaw(pointD.getState(1701874444), 2118784974);

				data.writeByteRaw(pointE.getState(1752456744), 427946635);

				data.writeByteRaw(pointB.getState(-1046850315), 94965756);

				// hudState last, matching the last read in readVersioned.
				data.writeByteRaw(hudState.getState(-152269334), -33031377);

		return data;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.x(").append(')').toString());
		}
	}
	
	/**
	 * Same byte sequence as encodeState, also not wrapped, so a null setting throws an unwrapped
	 * NullPointerException.
	 */
	public ByteBuffer2 encodeStateAlt() {
		
		ByteBuffer2 data = new ByteBuffer2(STATE_BUFFER_SIZE);
		data.writeByteRaw(FIELD_COUNT, -328719265);
					data.writeByteRaw(errorState.getState(-1349452066), -352129472);
				data.writeByteRaw(frameB.getIndex((byte) -24), -698665412);
				data.writeByteRaw(chatService.getState(-472811441), -702237662);
				data.writeByteRaw(flagsState.getIndex(854759663), -1185187928);
				data.writeByteRaw(scriptCounter.getState(1192746146), -180913010);
				data.writeByteRaw(gridState.getIndex((byte) -24), 1127386236);
				data.writeByteRaw(zoneState.getState(-798666816), -42760549);
				data.writeByteRaw(modeBeta.getState((byte) -35), 1783610226);
				data.writeByteRaw(modeState.getIndex(-1070728417), 392180207);
				data.writeByteRaw(slotRegistry.getIndex(77623752), -752491031);
				data.writeByteRaw(scriptOps.getIndex(96769355), 1495638390);
				data.writeByteRaw(tableState.getState(1341909796), -596853806);
				data.writeByteRaw(modeGamma.getState((byte) 47), -955942489);
				data.writeByteRaw(bufferState.getIndex(-834094504), 531874603);
				data.writeByteRaw(modeDelta.getLevel((byte) 0), -586541744);
				data.writeByteRaw(0, 1624976051);
				data.writeByteRaw(binaryState.getIndexShort((short) 31850), 498482819);
				data.writeByteRaw(scrollState.getIndex(2064920657), -278379479);
				data.writeByteRaw(ternaryState.getIndexFlag(1363023866), 1918219071);
				data.writeByteRaw(cursorState.getIndex((byte) -60), 1120478084);
				data.writeByteRaw(assets.getIndex((byte) 34), 1716461297);
				data.writeByteRaw(modeAlpha.getPosition(-2005589291), 1030863343);
				data.writeByteRaw(lookupState.getIndex(876483479), -516534371);
				data.writeByteRaw(toggleStateAlt.getPosition(609140847), 152537003);
				data.writeByteRaw(0, 1623364072);
				data.writeByteRaw(listState.getIndex(1027183787), -183677367);
				data.writeByteRaw(triMode.getSettingValue((byte) 1), 1205610707);
				data.writeByteRaw(timers.getIndex(1611553906), -1098109647);
				data.writeByteRaw(auxiliaryState.getIndex((byte) 21), 1460888014);
				data.writeByteRaw(optionState.getModeValue(-1039130161), 1027287666);
				data.writeByteRaw(sizeState.getState((byte) 8), 1488635114);
				data.writeByteRaw(rectState.getIndex(-1253757311), -335957309);
				data.writeByteRaw(extraState.getState((short) 6481), 8988280);
				data.writeByteRaw(interfaceUtil.getState((byte) 28), 1572387419);
				data.writeByteRaw(mapState.getState(2088906430), -108525720);
				data.writeByteRaw(pointA.getState(-459241010), 1673797657);
				data.writeByteRaw(pointC.getState(-494999041), -1077600351);
				data.writeByteRaw(pointD.getState(891043242), 1394525239);
				data.writeByteRaw(pointE.getState(-291466556), 1415165821);
				data.writeByteRaw(pointB.getState(-387393394), 190374797);
				data.writeByteRaw(hudState.getState(-772656078), 228238043);

		return data;
	}
	
	/**
	 * Same byte sequence as encodeState; its version byte and both zero slots sit at the same
	 * places.
	 */
	public ByteBuffer2 encodeStateBasic() {
		ByteBuffer2 data = new ByteBuffer2(STATE_BUFFER_SIZE);
		data.writeByteRaw(FIELD_COUNT, 515971726);
		data.writeByteRaw(errorState.getState(-1349452066), 36272586);
		data.writeByteRaw(frameB.getIndex((byte) -2), 1639890417);
		data.writeByteRaw(chatService.getState(-472811441), -834256686);
		data.writeByteRaw(flagsState.getIndex(1200159269), 93183081);
		data.writeByteRaw(scriptCounter.getState(1192746146), 1605991869);
		data.writeByteRaw(gridState.getIndex((byte) -84), 638559190);
		data.writeByteRaw(zoneState.getState(-763740429), 262895615);
		data.writeByteRaw(modeBeta.getState((byte) 17), -1120262269);
		data.writeByteRaw(modeState.getIndex(-1504775071), -377756960);
		data.writeByteRaw(slotRegistry.getIndex(-1880172379), 1027090603);
		data.writeByteRaw(scriptOps.getIndex(96769355), 1274481258);
		data.writeByteRaw(tableState.getState(653671018), 2111421190);
		data.writeByteRaw(modeGamma.getState((byte) 121), -1034780058);
		data.writeByteRaw(bufferState.getIndex(-1178178704), -662447255);
		data.writeByteRaw(modeDelta.getLevel((byte) 0), 169026340);
		data.writeByteRaw(0, 575714822);
		data.writeByteRaw(binaryState.getIndexShort((short) 12956), 1454584579);
		data.writeByteRaw(scrollState.getIndex(2064920657), -1110801341);
		data.writeByteRaw(ternaryState.getIndexFlag(-2030636587), 1596651334);
		data.writeByteRaw(cursorState.getIndex((byte) -35), 2099923663);
		data.writeByteRaw(assets.getIndex((byte) 75), 1857871066);
		data.writeByteRaw(modeAlpha.getPosition(-1983711707), -1007759917);
		data.writeByteRaw(lookupState.getIndex(466759505), 652495697);
		data.writeByteRaw(toggleStateAlt.getPosition(-2029137954), -885594162);
		data.writeByteRaw(0, 585032170);
		data.writeByteRaw(listState.getIndex(1161255097), 2074711653);
		data.writeByteRaw(triMode.getSettingValue((byte) 1), -883752224);
		data.writeByteRaw(timers.getIndex(398097558), 17254039);
		data.writeByteRaw(auxiliaryState.getIndex((byte) -61), 1288892980);
		data.writeByteRaw(optionState.getModeValue(-1014945164), -678386990);
		data.writeByteRaw(sizeState.getState((byte) 8), 1222282959);
		data.writeByteRaw(rectState.getIndex(1998118067), 250271252);
		data.writeByteRaw(extraState.getState((short) 24216), -624432620);
		data.writeByteRaw(interfaceUtil.getState((byte) 41), -210911347);
		data.writeByteRaw(mapState.getState(1506868658), 1542520946);
		data.writeByteRaw(pointA.getState(-2018281737), 2075204973);
		data.writeByteRaw(pointC.getState(1659341519), 207672231);
		data.writeByteRaw(pointD.getState(1882126197), -1056161927);
		data.writeByteRaw(pointE.getState(1206378357), -1105886102);
		data.writeByteRaw(pointB.getState(387041568), 75832497);
		data.writeByteRaw(hudState.getState(-119885803), 644132033);
		return data;
	}
	
	/**
	 * Same byte sequence as encodeState, written through a fresh buffer of STATE_BUFFER_SIZE.
	 */
	public ByteBuffer2 encodeStateLegacy() {
		ByteBuffer2 data = new ByteBuffer2(STATE_BUFFER_SIZE);
		data.writeByteRaw(FIELD_COUNT, 1332789512);
		data.writeByteRaw(errorState.getState(-1349452066), -395632464);
		data.writeByteRaw(frameB.getIndex((byte) -113), -792579310);
		data.writeByteRaw(chatService.getState(-472811441), -615621708);
		data.writeByteRaw(flagsState.getIndex(1946777553), 688401700);
		data.writeByteRaw(scriptCounter.getState(1192746146), 1824315659);
		data.writeByteRaw(gridState.getIndex((byte) -103), 104850667);
		data.writeByteRaw(zoneState.getState(1206707496), 66712503);
		data.writeByteRaw(modeBeta.getState((byte) -48), 550710174);
		data.writeByteRaw(modeState.getIndex(-1643381227), 1495935363);
		data.writeByteRaw(slotRegistry.getIndex(-1137404533), 585543315);
		data.writeByteRaw(scriptOps.getIndex(96769355), 867376683);
		data.writeByteRaw(tableState.getState(1385159729), 124689535);
		data.writeByteRaw(modeGamma.getState((byte) 99), 541804584);
		data.writeByteRaw(bufferState.getIndex(776945023), 250256200);
		data.writeByteRaw(modeDelta.getLevel((byte) 0), -637842995);
		data.writeByteRaw(0, 664137991);
		data.writeByteRaw(binaryState.getIndexShort((short) 19279), -739541825);
		data.writeByteRaw(scrollState.getIndex(2064920657), -1237592742);
		data.writeByteRaw(ternaryState.getIndexFlag(-658073058), -146044155);
		data.writeByteRaw(cursorState.getIndex((byte) -110), -612088336);
		data.writeByteRaw(assets.getIndex((byte) 114), 735761382);
		data.writeByteRaw(modeAlpha.getPosition(-1918025766), 62710873);
		data.writeByteRaw(lookupState.getIndex(566062403), 1293946924);
		data.writeByteRaw(toggleStateAlt.getPosition(-695675441), -1144193312);
		data.writeByteRaw(0, -1240061986);
		data.writeByteRaw(listState.getIndex(1491705118), -525594183);
		data.writeByteRaw(triMode.getSettingValue((byte) 1), 1410765480);
		data.writeByteRaw(timers.getIndex(254522340), 627078123);
		data.writeByteRaw(auxiliaryState.getIndex((byte) -12), 888034057);
		data.writeByteRaw(optionState.getModeValue(-1814388363), 1959602291);
		data.writeByteRaw(sizeState.getState((byte) 8), -504733020);
		data.writeByteRaw(rectState.getIndex(665805967), 1231025815);
		data.writeByteRaw(extraState.getState((short) -26939), 353725931);
		data.writeByteRaw(interfaceUtil.getState((byte) 92), 1202572713);
		data.writeByteRaw(mapState.getState(1706189795), 500134937);
		data.writeByteRaw(pointA.getState(473541219), -996114850);
		data.writeByteRaw(pointC.getState(816926302), -36219996);
		data.writeByteRaw(pointD.getState(-944753545), 802245482);
		data.writeByteRaw(pointE.getState(1047863629), 831771945);
		data.writeByteRaw(pointB.getState(-31138958), -98459728);
		data.writeByteRaw(hudState.getState(-1197208293), -1114527288);
		return data;
	}

	/**
	 * Returns the final npcFilter that both constructors assign.
	 */
	public MachineProfile getRenderer() {
		
		return npcFilter;
	}
	/**
	 * Equals the literal 23 below which readVersioned hands the block to readLegacy.
	 */
	static final int LEGACY_VERSION_MAX = 23;
	/**
	 * Package-private, unlike the public settings around it; stored only from version 31 and never
	 * read by readLegacy.
	 */
	ChatService chatService;
	public FrameSetting frameB;
	public ErrorSetting errorState;
	/**
	 * frameA is derived: built from frameB's index whenever frameB is read or made, and never read
	 * from or written to a block itself.
	 */
	public FrameSetting frameA;
	public ToggleSetting flagsState;
	public GridSetting gridState;
	public ZoneSetting zoneState;
	public TernaryState ternaryState;
	/**
	 * ternaryStateAlt is derived from ternaryState in readVersioned and initAll; syncNames also
	 * exposes it as secondaryLayout.
	 */
	public TernaryState ternaryStateAlt;
	public ModeGamma modeGamma;
	public BinaryState binaryState;
	public ModeDelta modeDelta;
	public SlotRegistry slotRegistry;
	public ModeState modeState;
	public ModeBeta modeBeta;
	public ScriptCounter scriptCounter;
	public ScriptOperations scriptOps;
	public TriModeSetting triMode;
	/**
	 * triModeBase is derived from triMode's setting value and is not part of the encoded block.
	 */
	public TriModeSetting triModeBase;
	public ModeAlpha modeAlpha;
	public ToggleState toggleStateAlt;
	/**
	 * toggleState is derived from toggleStateAlt by readVersioned and initAll, but keeps the
	 * buffer constructor's version seed on the old-layout path, as described at that constructor.
	 */
	public ToggleState toggleState;
	// toggleState, the toolkit in use, and toggleStateAlt, the one saved as preferred, under the
	// names the presets and commands give them; syncNames keeps them in step.
	public ToggleState activeRenderer;
	public ToggleState toolkitSetting;
	public ToggleState preferredRenderer;
	public ToggleState preferredToolkitSetting;

	// scriptCounter, the brightness level, and scriptOps under the names the renderer and the
	// script ops read them by.
	public ScriptCounter brightnessOption;
	public ScriptOperations cursor;
	public ScriptOperations flags;

	// Called once initAll has made every setting, so the other names point at the same objects.
	void syncNames() {
		// Each assignment copies the reference held at this moment. If a setting field is later
		// replaced, as readLegacy and initAll with full do, these names keep the old object until
		// syncNames runs again; initAll calls it near its end.
		activeRenderer = toolkitSetting = toggleState;
		preferredRenderer = preferredToolkitSetting = toggleStateAlt;
		brightnessOption = scriptCounter;
		cursor = flags = scriptOps;
		toolkit = toggleState;
		brightness = brightnessSetting = scriptCounter;
		requestedRenderer = retryCount = requestedMode = toggleStateAlt;
		loginState = currentMode = selectionState = settings = toggleState;
		registry = slotRegistry;
		// pointA is also levelOption and pointA itself; setting a value through any of these names
		// changes the same object.
		soundVolume = pointA;
		areaSoundVolume = pointC;
		windowMode = windowModeOption = triMode;
		loadingTheme = sizeState;
		// errorState is shared by buffer, hdrEnabled, textureFiltering, customCursors and
		// nineteenthOption.
		buffer = errorState;
		fogOption = modeAlpha;
		sessionState = binaryState;
		primaryLayout = ternaryState;
		secondaryLayout = ternaryStateAlt;
		levelOption = pointA;
		channel = pointB;
		ambientVolume = pointC;
		musicVolume = pointE;
		textureQuality = presetFlag = firstOption = ternaryState;
		modelQuality = presetMarker = lightingDetail = secondOption = tableState;
		fogEnabled = textureDetail = thirdOption = modeAlpha;
		skyEnabled = waterDetail = fourthOption = modeBeta;
		waterEnabled = shadowDetail = antiAliasing = fifthOption = modeState;
		particlesEnabled = shadows = sixthOption = modeGamma;
		shadowsEnabled = fogDetail = groundBlending = seventhOption = rectState;
		reflectionsEnabled = particleDetail = flickeringLights = eighthOption = gridState;
		lightingQuality = bloomDetail = bloom = ninthOption = timers;
		antialiasing = particles = tenthOption = flagsState;
		smoothing = ambientOcclusion = eleventhOption = auxiliaryState;
		anisotropic = sceneryShadows = depthOfField = twelfthOption = cursorState;
		groundDecor = idleAnimations = thirteenthOption = scrollState;
		objectDetail = fourteenthOption = zoneState;
		viewDistance = flickerEffects = skyboxes = fifteenthOption = bufferState;
		drawDistance = rendererMode = cpuUsage = sixteenthOption = modeDelta;
		pathing = skyboxDetail = fog = seventeenthOption = extraState;
		blendQuality = customCursor = groundDecoration = eighteenthOption = interfaceUtil;
		hdrEnabled = textureFiltering = customCursors = nineteenthOption = errorState;
		renderMode = buildArea = removeRoofs = twentiethOption = binaryState;
		resolutionScale = screenMode = twentyFirstOption = optionState;
		// binaryState sits behind the most names here: sessionState, renderMode, buildArea,
		// removeRoofs, twentiethOption, visibilitySetting, state, levelSetting and sceneIndex.
		visibilitySetting = state = levelSetting = binaryState;
		options = flag = flagsState;
		activeKey = stateSource = listState;
		flagKey = flagSetting = lookupState;
		current = zoneState;
		mode = source = mapState;
		slot = stream = slotRegistry;
		// hudState's two names. initAll calls this method and then may replace hudState, so it
		// points these two names again after that replacement.
		syncedSetting = config = hudState;
		table = chatService;
		safeMode = frameB;
		reader = frameA;
		valueSource = pointD;
		primaryCounter = secondaryCounter = scriptCounter;
		layout = fileChooser = triMode;
		toggleOption = modeGamma;
		session = extraState;
		graphicsSetting = auxiliaryState;
		status = values = toggleState;
		sceneHelper = sizeState;
		sceneIndex = binaryState;
		lookup = ternaryState;
		valueReader = modeState;
		// All names point at the objects current at the call; none of them is read back into the
		// setting fields.
		catalog = modeAlpha;
	}

	// The client options no preset writes, under the names the script ops that set and read them
	// give them (each op sets its option, saves the settings and lets the map reload): listState,
	// lookupState (on or off), zoneState (the world is refreshed after it), mapState, slotRegistry,
	// hudState and chatService (any byte).
	public ListSetting activeKey, stateSource;
	public LookupSetting flagKey, flagSetting;
	public ZoneSetting current;
	public MapSetting mode, source;
	public SlotRegistry slot, stream;
	public HudSetting syncedSetting, config;
	public ChatService table;
	// frameB, the first byte saved, under the name the loading stages keep safe mode by: switched on
	// by an s key while loading, or when the renderer fails; frameA, made from it, under the name
	// the region request sends it by.
	public FrameSetting safeMode;
	public FrameSetting reader;
	// pointD, the focus volume, under the name its script op reads it by.
	public PointSetting valueSource;
	// scriptCounter, the brightness, under the names the script ops read it by.
	public ScriptCounter primaryCounter, secondaryCounter;
	// triMode, the window mode (2 resizable), under the names the viewport code and the
	// environment decoder read it by.
	public TriModeSetting layout, fileChooser;
	// modeGamma (on or off), extraState (the seventeenth graphics option) and auxiliaryState (the
	// eleventh, 2 high) under the names their script ops and the login page read them by.
	public ModeGamma toggleOption;
	public ExtraSetting session;
	public AuxiliarySetting graphicsSetting;
	// toggleState, the toolkit in use, under the names the script ops ask whether it may change and
	// how available a toolkit is by.
	public ToggleState status, values;
	// sizeState, the loading theme (0 to 255), under the name the pool sort reads it by.
	public SizeSetting sceneHelper;
	// The options whose values the script ops rate (1 available, 3 not), under the names each op
	// gives them: binaryState, ternaryState, modeState and modeAlpha.
	public BinaryState sceneIndex;
	public TernaryState lookup;
	public ModeState valueReader;
	public ModeAlpha catalog;

	// binaryState, the roof mode (0 to 2), under the names the scene render reads it by (0 shows
	// every roof, 2 traces from the player's tile and stamps the traced tiles with the cycle byte)
	// and the script op sets it by before the world refresh.
	public BinaryState visibilitySetting, state, levelSetting;
	// flagsState, the tenth graphics option (on or off), under the names the script ops read it by
	// through isEnabled, the getter only they call.
	public ToggleSetting options, flag;

	// The toolkit in use under the name the login block writes it by.
	public ToggleState toolkit;
	// scriptCounter, the brightness, under the names the language switch resets it by.
	public ScriptCounter brightness, brightnessSetting;
	// toggleStateAlt, the toolkit saved as preferred, under the names the renderer probes and the
	// render benchmark set it by.
	public ToggleState requestedRenderer, retryCount, requestedMode;
	// toggleState, the toolkit in use, under the names the render benchmark, the renderer probe,
	// the map load and the camera script ops read it by.
	public ToggleState loginState, currentMode, selectionState, settings;
	// slotRegistry under the name the option script op writes it by.
	public SlotRegistry registry;
	// pointA and pointC, the effects and ambient volumes, under the names the sound code reads.
	public PointSetting soundVolume, areaSoundVolume;
	// triMode, the window mode (1 to 3), under the names the window code reads it by.
	public TriModeSetting windowMode, windowModeOption;
	// sizeState, the loading theme, under the name the loading stages read it by.
	public SizeSetting loadingTheme;
	// errorState under the name the script op that sets it reads it by.
	public ErrorSetting buffer;
	// modeAlpha, the fog (1 on), under the name the scene reads it by.
	public ModeAlpha fogOption;
	// binaryState, the render mode (0 to 2), under the name the scene refresh reads it by.
	public BinaryState sessionState;
	// ternaryState and the copy made of it at start, which the script op sets together.
	public TernaryState primaryLayout, secondaryLayout;
	// The volumes (0 to 255) under the names the mixer and the loading stages read them by:
	// effects, speech, ambient, music.
	public PointSetting levelOption, channel, ambientVolume, musicVolume;
	// The 21 graphics settings the presets write, in the presets' order, under the names each
	// preset function gives them (ClientSettingsPresets, ClientBootstrap, FileChooser and
	// GameBootstrap); syncNames points them at the settings above.
	public TernaryState textureQuality, presetFlag, firstOption;
	public TableSetting modelQuality, presetMarker, lightingDetail, secondOption;
	public ModeAlpha fogEnabled, textureDetail, thirdOption;
	public ModeBeta skyEnabled, waterDetail, fourthOption;
	public ModeState waterEnabled, shadowDetail, antiAliasing, fifthOption;
	public ModeGamma particlesEnabled, shadows, sixthOption;
	public RectSetting shadowsEnabled, fogDetail, groundBlending, seventhOption;
	public GridSetting reflectionsEnabled, particleDetail, flickeringLights, eighthOption;
	public Timers lightingQuality, bloomDetail, bloom, ninthOption;
	public ToggleSetting antialiasing, particles, tenthOption;
	public AuxiliarySetting smoothing, ambientOcclusion, eleventhOption;
	public CursorSetting anisotropic, sceneryShadows, depthOfField, twelfthOption;
	public ScrollSetting groundDecor, idleAnimations, thirteenthOption;
	public ZoneSetting objectDetail, fourteenthOption;
	public BufferSetting viewDistance, flickerEffects, skyboxes, fifteenthOption;
	public ModeDelta drawDistance, rendererMode, cpuUsage, sixteenthOption;
	public ExtraSetting pathing, skyboxDetail, fog, seventeenthOption;
	public InterfaceUtil blendQuality, customCursor, groundDecoration, eighteenthOption;
	public ErrorSetting hdrEnabled, textureFiltering, customCursors, nineteenthOption;
	public BinaryState renderMode, buildArea, removeRoofs, twentiethOption;
	public LevelSetting resolutionScale, screenMode, twentyFirstOption;
	public ListSetting listState;
	public Timers timers;
	public LookupSetting lookupState;
	public TableSetting tableState;
	public ScrollSetting scrollState;
	public LevelSetting optionState;
	public SizeSetting sizeState;
	public RectSetting rectState;
	public AuxiliarySetting auxiliaryState;
	public CursorSetting cursorState;
	public Assets assets;
	public PointSetting pointA;
	public PointSetting pointC;
	public PointSetting pointD;
	public PointSetting pointE;
	public HudSetting hudState;
	public PointSetting pointB;
	public BufferSetting bufferState;
	public ExtraSetting extraState;
	public MapSetting mapState;
	InterfaceUtil interfaceUtil;

		
	/**
	 * Set once by either constructor and returned as is by getWorld, getWorld(int), getWorldAlt
	 * and getContext.
	 */
	final ClientConfig3 clientContext;

	/**
	 * Builds defaults without a block. toggleState is seeded with worldBase, but initAll with full
	 * rebuilds it from toggleStateAlt, so the seed is replaced before the constructor returns.
	 * Unlike the buffer constructor, this one does not call refreshAll.
	 */
	public ClientConfig(ClientConfig3 clientContext, int worldBase) {
		try {
			this.clientContext = clientContext;
			// Here the label is lowercased before the search for "arm", so "ARM" also matches; the
			// buffer constructor searches the label as it is.
			npcFilter = new MachineProfile(-2074455517 * Base.maxMemory, 1233614653 * Base.cpuCount, -1 != AbstractQueue2.label.toLowerCase().indexOf("arm"), Base.osName.startsWith("win"));
			toggleState = new ToggleState(worldBase, this);
			// full and partial are both true, so all 43 settings are new defaults and syncNames
			// runs.
			initAll(true, true, 65535);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.<init>(").append(')').toString());
		}
	}

	/**
	 * Makes the same settings as initAll in the same order, without the ver check, syncNames or
	 * the hud aliases. With full, every field is replaced; without it, only null fields are made,
	 * except that partial also replaces the five PointSettings and hudState.
	 */
	void initDefaults(boolean full, boolean partial) {	
		if (full || null == errorState)
			errorState = new ErrorSetting(this);
		if (full || null == frameB)
			frameB = new FrameSetting(this);
		if (full || null == chatService)
			chatService = new ChatService(this);
		if (full || frameA == null)
			frameA = new FrameSetting(frameB.getIndex((byte) -53), this);
		if (full || null == flagsState)
			flagsState = new ToggleSetting(this);
		if (full || scriptCounter == null)
			scriptCounter = new ScriptCounter(this);
		if (full || gridState == null)
			gridState = new GridSetting(this);
		if (full || null == zoneState)
			zoneState = new ZoneSetting(this);
		if (full || modeBeta == null)
			modeBeta = new ModeBeta(this);
		if (full || null == modeState)
			modeState = new ModeState(this);
		if (full || null == slotRegistry)
			slotRegistry = new SlotRegistry(this);
		if (full || scriptOps == null)
			scriptOps = new ScriptOperations(this);
		if (full || tableState == null)
			tableState = new TableSetting(this);
		if (full || null == modeGamma)
			modeGamma = new ModeGamma(this);
		if (full || null == bufferState)
			bufferState = new BufferSetting(this);
		if (full || null == modeDelta)
			modeDelta = new ModeDelta(this);
		if (full || null == binaryState)
			binaryState = new BinaryState(this);
		if (full || scrollState == null)
			scrollState = new ScrollSetting(this);
		if (full || null == ternaryState)
			ternaryState = new TernaryState(this);
		// ternaryStateAlt reads ternaryState, which must be made first.
		if (full || ternaryStateAlt == null)
			ternaryStateAlt = new TernaryState(ternaryState.getIndexFlag(169811211), this);
		if(full || null == cursorState)
			cursorState = new CursorSetting(this);
		if (full || assets == null)
			assets = new Assets(this);
		if (full || null == modeAlpha)
			modeAlpha = new ModeAlpha(this);
		if (full || null == lookupState)
			lookupState = new LookupSetting(this);
		if (full || null == toggleStateAlt)
			toggleStateAlt = new ToggleState(this);
		// toggleState is taken from toggleStateAlt, so toggleStateAlt must come first.
		if (full || toggleState == null)
			toggleState = new ToggleState(toggleStateAlt.getPosition(-1188491427), this);
		if (full || listState == null)
			listState = new ListSetting(this);
		if (full || null == triMode)
			triMode = new TriModeSetting(this);
		// triModeBase is built from triMode's setting value made just above.
		if (full || null == triModeBase)
			triModeBase = new TriModeSetting(triMode.getSettingValue((byte) 1), this);
		if (full || timers == null)
			timers = new Timers(this);
		if (full || auxiliaryState == null)
			auxiliaryState = new AuxiliarySetting(this);
		if (full || null == optionState)
			optionState = new LevelSetting(this);
		if (full || sizeState == null)
			sizeState = new SizeSetting(this);
		if (full || null == rectState)
			rectState = new RectSetting(this);
		if (full || extraState == null)
			extraState = new ExtraSetting(this);
		if (full || null == interfaceUtil)
			interfaceUtil = new InterfaceUtil(this);
		if (full || null == mapState)
			mapState = new MapSetting(this);
		// partial forces a new PointSetting even when one exists; the same holds for the next four
		// and hudState.
		if (full || partial || pointA == null)
			pointA = new PointSetting(this);
		if (full || partial || pointC == null)
			pointC = new PointSetting(this);
		if (full || partial || null == pointD)
			pointD = new PointSetting(this);
		if (full || partial || pointE == null)
			pointE = new PointSetting(this);
		if (full || partial || null == pointB)
			pointB = new PointSetting(this);
		if (full || partial || null == hudState)
			hudState = new HudSetting(this);
				
	}

	/**
	 * Same logic and order as initDefaults; it likewise leaves the aliases alone until syncNames
	 * runs.
	 */
	void resetDefaults(boolean full, boolean partial) {	
		if (full || null == errorState)
			errorState = new ErrorSetting(this);
		if (full || null == frameB)
			frameB = new FrameSetting(this);
		if (full || null == chatService)
			chatService = new ChatService(this);
		// frameA again follows frameB, whose index it copies.
		if (full || frameA == null)
			frameA = new FrameSetting(frameB.getIndex((byte) -128), this);
		if (full || null == flagsState)
			flagsState = new ToggleSetting(this);
		if (full || scriptCounter == null)
			scriptCounter = new ScriptCounter(this);
		if (full || gridState == null)
			gridState = new GridSetting(this);
		if (full || null == zoneState)
			zoneState = new ZoneSetting(this);
		if (full || modeBeta == null)
			modeBeta = new ModeBeta(this);
		if (full || null == modeState)
			modeState = new ModeState(this);
		if (full || null == slotRegistry)
			slotRegistry = new SlotRegistry(this);
		if (full || scriptOps == null)
			scriptOps = new ScriptOperations(this);
		if (full || tableState == null)
			tableState = new TableSetting(this);
		if (full || null == modeGamma)
			modeGamma = new ModeGamma(this);
		if (full || null == bufferState)
			bufferState = new BufferSetting(this);
		if (full || null == modeDelta)
			modeDelta = new ModeDelta(this);
		if (full || null == binaryState)
			binaryState = new BinaryState(this);
		if (full || scrollState == null)
			scrollState = new ScrollSetting(this);
		if (full || null == ternaryState)
			ternaryState = new TernaryState(this);
		if (full || ternaryStateAlt == null)
			ternaryStateAlt = new TernaryState(ternaryState.getIndexFlag(656772483), this);
		if(full || null == cursorState)
			cursorState = new CursorSetting(this);
		if (full || assets == null)
			assets = new Assets(this);
		if (full || null == modeAlpha)
			modeAlpha = new ModeAlpha(this);
		if (full || null == lookupState)
			lookupState = new LookupSetting(this);
		if (full || null == toggleStateAlt)
			toggleStateAlt = new ToggleState(this);
		if (full || toggleState == null)
			toggleState = new ToggleState(toggleStateAlt.getPosition(-83934935), this);
		if (full || listState == null)
			listState = new ListSetting(this);
		if (full || null == triMode)
			triMode = new TriModeSetting(this);
		if (full || null == triModeBase)
			triModeBase = new TriModeSetting(triMode.getSettingValue((byte) 1), this);
		if (full || timers == null)
			timers = new Timers(this);
		if (full || auxiliaryState == null)
			auxiliaryState = new AuxiliarySetting(this);
		if (full || null == optionState)
			optionState = new LevelSetting(this);
		if (full || sizeState == null)
			sizeState = new SizeSetting(this);
		if (full || null == rectState)
			rectState = new RectSetting(this);
		if (full || extraState == null)
			extraState = new ExtraSetting(this);
		if (full || null == interfaceUtil)
			interfaceUtil = new InterfaceUtil(this);
		if (full || null == mapState)
			mapState = new MapSetting(this);
		if (full || partial || pointA == null)
			pointA = new PointSetting(this);
		if (full || partial || pointC == null)
			pointC = new PointSetting(this);
		if (full || partial || null == pointD)
			pointD = new PointSetting(this);
		if (full || partial || pointE == null)
			pointE = new PointSetting(this);
		if (full || partial || null == pointB)
			pointB = new PointSetting(this);
		if (full || partial || null == hudState)
			hudState = new HudSetting(this);
				
	}

	/**
	 * Reads the old layout, versions below 23, into the settings it knows; the others stay as they
	 * were for initAll to fill. Worked example, version 10: it reads up to flagsState and stops
	 * there, so timers, slotRegistry, toggleStateAlt and the later settings are left unset. x is
	 * compared with -552165047 before some reads; readVersioned passes a value above it, so the
	 * reads go on.
	 */
	void readLegacy(ByteBuffer2 buffer, int version, int x) {
		try {		
			// scriptCounter is the first byte after the version.
			scriptCounter = new ScriptCounter(buffer.readUByte2((byte) -89), this);
			// The read position is changed by a fixed constant between scriptCounter and
			// ternaryState, and again after scriptOps.
			buffer.position -= 2044845443;
			// ternaryState is stored one below its value: a byte of 2 makes it 3.
			ternaryState = new TernaryState(1 + buffer.readUByte2((byte) 6), this);
			scriptOps = new ScriptOperations(buffer.readUByte2((byte) -6), this);
			buffer.position -= 2044845443;
			tableState = new TableSetting(buffer.readUByte2((byte) 37), this);
			modeBeta = new ModeBeta(buffer.readUByte2((byte) 86), this);
			// A byte read and discarded between modeBeta and modeAlpha.
			buffer.readUByte2((byte) -68);
			modeAlpha = new ModeAlpha(buffer.readUByte2((byte) 54), this);
			// bufferState takes the larger of two bytes; the second exists only from version 17.
			// Example: version 17 with bytes 3 and 5 gives 5, and version 16 with byte 3 gives 3,
			// since the second value stays 0.
			int firstValue = buffer.readUByte2((byte) -16);
			int secondValue = 0;
			if (version >= 17) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				secondValue = buffer.readUByte2((byte) -105);
			}
	
			bufferState = new BufferSetting(firstValue > secondValue ? firstValue : secondValue, this);
			int firstFlag = 0;
			int secondFlag = 0;
			// combinedFlag starts at 1 and drops to 0 only when the version is 17 or above and
			// neither flag byte equals 1.
			int combinedFlag = 1;
			if (version >= 2) {
				if (1 == buffer.readUByte2((byte) 57)) {
					if(x <= -552165047) {
						return;
					}
					firstFlag = 1;
				}
	
				if (version >= 17) {
					if(x <= -552165047) {
						return;
					}
					if (1 == buffer.readUByte2((byte) -74)) {
						secondFlag = 1;
					}
	
					// Example: flag bytes 0 and 1 give 1, while 0 and 0 give 0. At versions 2 to
					// 16, a 0 byte still leaves combinedFlag at 1.
					combinedFlag = firstFlag | secondFlag;
				}
			} else {
				// Below version 2, either value of this byte gives 1, and the next byte is
				// skipped.
				if (1 == buffer.readUByte2((byte) 4)) {
					combinedFlag = 1;
				}
	
				buffer.readUByte2((byte) -31);
			}
	
			modeGamma = new ModeGamma(combinedFlag, this);
			listState = new ListSetting(buffer.readUByte2((byte) 74), this);
			modeState = new ModeState(buffer.readUByte2((byte) 24), this);
			frameB = new FrameSetting(buffer.readUByte2((byte) 78), this);
			// hudState and the five PointSettings read here are replaced by defaults in the
			// initAll(false, true) call that follows readLegacy.
			hudState = new HudSetting(buffer.readUByte2((byte) -7), this);
			pointA = new PointSetting(buffer.readUByte2((byte) 16), this);
			// Before version 20 there is no pointD byte, so pointD copies pointA's state.
			if (version >= 20) {
				pointD = new PointSetting(buffer.readUByte2((byte) -17), this);
			} else {
				pointD = new PointSetting(pointA.getState(-53341247), this);
			}
	
			pointE = new PointSetting(buffer.readUByte2((byte) 8), this);
			pointC = new PointSetting(buffer.readUByte2((byte) -35), this);
			// Before version 21 there is no pointB byte, so pointB copies pointE's state.
			if (version >= 21) {
				pointB = new PointSetting(buffer.readUByte2((byte) -60), this);
			} else {
				pointB = new PointSetting(pointE.getState(-1938104980), this);
			}
	
			if (version >= 1) {

				if(x <= -552165047) {
					return;
				}
				// From version 1, two smart-encoded values are read and discarded.
				buffer.readUShortSmart((byte) -12);
				buffer.readUShortSmart((byte) -46);
			
			}
	
			if (version >= 3) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				
				// Versions 3 to 5 carry one extra byte that is skipped.
				if (version < 6) {
					if(x <= -552165047) {
						throw new IllegalStateException();
					}
					buffer.readUByte2((byte) 30);
				}
			}
	
			if (version >= 4) {
				if(x <= -552165047) {
					return;
				}
				scrollState = new ScrollSetting(buffer.readUByte2((byte) 2), this);
			}
	
			// A four-byte value present in every old-layout version, read and discarded.
			buffer.readIntBE(2022403561);
			if (version >= 6) {
				if(x <= -552165047) {
					return;
				}
				triMode = new TriModeSetting(buffer.readUByte2((byte) 80), this);
			}
	
			if (version >= 7) {
				rectState = new RectSetting(buffer.readUByte2((byte) -52), this);
			}
	
			if (version >= 8) {
				if(x <= -552165047) {
					return;
				}
				buffer.readUByte2((byte) -98);
			}
	
			if (version >= 9) {
				gridState = new GridSetting(buffer.readUByte2((byte) -8), this);
			}
	
			if (version >= 10) {
				flagsState = new ToggleSetting(buffer.readUByte2((byte) -86), this);
			}
	
			if (version >= 11) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				timers = new Timers(buffer.readUByte2((byte) -46), this);
			}
	
			if (version >= 12) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				// From version 12, tableState is read a second time, and this object replaces the
				// one made near the top.
				tableState = new TableSetting(buffer.readUByte2((byte) 77), this);
			}
	
			if (version >= 13) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				slotRegistry = new SlotRegistry(buffer.readUByte2((byte) 62), this);
			}
	
			if (version >= 14) {
				// toggleStateAlt is read from version 14, but toggleState is not touched here and
				// keeps the constructor's seed.
				toggleStateAlt = new ToggleState(buffer.readUByte2((byte) 13), this);
			}
	
			if (version >= 15) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				optionState = new LevelSetting(buffer.readUByte2((byte) -102), this);
			}
	
			if (version >= 16) {
				lookupState = new LookupSetting(buffer.readUByte2((byte) 96), this);
			}
	
			if (version >= 18) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				auxiliaryState = new AuxiliarySetting(buffer.readUByte2((byte) -57), this);
			}
	
			if (version >= 19) {
				if(x <= -552165047) {
					return;
				}
				cursorState = new CursorSetting(buffer.readUByte2((byte) -19), this);
			}
	
			if (version >= 22) {
				if(x <= -552165047) {
					throw new IllegalStateException();
				}
				// sizeState, from version 22, is the last old-layout read; any later bytes in the
				// block are not read.
				sizeState = new SizeSetting(buffer.readUByte2((byte) 7), this);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.t(").append(')').toString());
		}
	}

	/**
	 * Reads the same old layout as readLegacy, in the same order and with the same version gates,
	 * without the x checks or the exception wrapping.
	 */
	void readFieldsV4(ByteBuffer2 buffer, int version) {
		scriptCounter = new ScriptCounter(buffer.readUByte2((byte)  8), this);
		buffer.position -= 2044845443;
		ternaryState = new TernaryState(1 + buffer.readUByte2((byte) -45), this);
		scriptOps = new ScriptOperations(buffer.readUByte2((byte) 61), this);
		buffer.position -= 2044845443;
		tableState = new TableSetting(buffer.readUByte2((byte) 17), this);
		modeBeta = new ModeBeta(buffer.readUByte2((byte) -46), this);
		buffer.readUByte2((byte) -28);
		modeAlpha = new ModeAlpha(buffer.readUByte2((byte) -16), this);
		int firstValue = buffer.readUByte2((byte) -2);
		int secondValue = 0;
		if (version >= 17) {
			secondValue = buffer.readUByte2((byte) 6);
		}
		
		bufferState = new BufferSetting(firstValue > secondValue ? firstValue : secondValue, this);
		int firstFlag = 0;
		int secondFlag = 0;
		int combinedFlag = 1;
		if (version >= 2) {
			if (1 == buffer.readUByte2((byte) -60)) {
				firstFlag = 1;
			}
			if (version >= 17) {
				if (1 == buffer.readUByte2((byte) 90)) {
					secondFlag = 1;
				}
				combinedFlag = firstFlag | secondFlag;
			}
		} else {
			if (1 == buffer.readUByte2((byte) 20)) {
				combinedFlag = 1;
			}
			buffer.readUByte2((byte) -97);
		}
		
		modeGamma = new ModeGamma(combinedFlag, this);
		listState = new ListSetting(buffer.readUByte2((byte) 25), this);
		modeState = new ModeState(buffer.readUByte2((byte) 1), this);
		frameB = new FrameSetting(buffer.readUByte2((byte) 68), this);
		hudState = new HudSetting(buffer.readUByte2((byte) -93), this);
		pointA = new PointSetting(buffer.readUByte2((byte) 4), this);
		if (version >= 20) {
			pointD = new PointSetting(buffer.readUByte2((byte) -95), this);
		} else {
			pointD = new PointSetting(pointA.getState(-437451925), this);
		}		
		pointE = new PointSetting(buffer.readUByte2((byte) -38), this);
		pointC = new PointSetting(buffer.readUByte2((byte) 112), this);
		if (version >= 21) {
			pointB = new PointSetting(buffer.readUByte2((byte) -107), this);
		} else {
			pointB = new PointSetting(pointE.getState(-421897115), this);
		}		
		if (version >= 1) {
			buffer.readUShortSmart((byte) -17);
			buffer.readUShortSmart((byte) -30);
		}		
		if (version >= 3 && version < 6) {
			buffer.readUByte2((byte) 35);
		}		
		if (version >= 4) {
			scrollState = new ScrollSetting(buffer.readUByte2((byte) 24), this);
		}		
		buffer.readIntBE(1247692248);
		if (version >= 6) {
			triMode = new TriModeSetting(buffer.readUByte2((byte) -17), this);
		}		
		if (version >= 7) {
			rectState = new RectSetting(buffer.readUByte2((byte) 59), this);
		}		
		if (version >= 8) {
			buffer.readUByte2((byte) -37);
		}		
		if (version >= 9) {
			gridState = new GridSetting(buffer.readUByte2((byte) 19), this);
		}		
		if (version >= 10) {
			flagsState = new ToggleSetting(buffer.readUByte2((byte) -48), this);
		}
		
		if (version >= 11) {
			timers = new Timers(buffer.readUByte2((byte) 28), this);
		}
		
		if (version >= 12) {
			tableState = new TableSetting(buffer.readUByte2((byte) 30), this);
		}
		
		if (version >= 13) {
			slotRegistry = new SlotRegistry(buffer.readUByte2((byte) 6), this);
		}
		
		if (version >= 14) {
			toggleStateAlt = new ToggleState(buffer.readUByte2((byte) -83), this);
		}
		
		if (version >= 15) {
			optionState = new LevelSetting(buffer.readUByte2((byte) 86), this);
		}
		
		if (version >= 16) {
			lookupState = new LookupSetting(buffer.readUByte2((byte) -66), this);
		}
		
		if (version >= 18) {
			auxiliaryState = new AuxiliarySetting(buffer.readUByte2((byte) 29), this);
		}
		
		if (version >= 19) {
			cursorState = new CursorSetting(buffer.readUByte2((byte) -1), this);
		}
		
		if (version >= 22) {
			sizeState = new SizeSetting(buffer.readUByte2((byte) -50), this);
		}			
	}

	/**
	 * Same old-layout reader as readFieldsV4 and readLegacy, with no guard argument.
	 */
	void readFieldsV3(ByteBuffer2 buffer, int version) {
		scriptCounter = new ScriptCounter(buffer.readUByte2((byte) -7), this);
		buffer.position -= 2044845443;
		ternaryState = new TernaryState(1 + buffer.readUByte2((byte) 50), this);
		scriptOps = new ScriptOperations(buffer.readUByte2((byte) 52), this);
		buffer.position -= 2044845443;
		tableState = new TableSetting(buffer.readUByte2((byte) 17), this);
		modeBeta = new ModeBeta(buffer.readUByte2((byte) 60), this);
		buffer.readUByte2((byte) -51);
		modeAlpha = new ModeAlpha(buffer.readUByte2((byte) 106), this);
		int firstValue = buffer.readUByte2((byte) -112);
		int secondValue = 0;
		if (version >= 17) {
			secondValue = buffer.readUByte2((byte) 59);
		}
		
		bufferState = new BufferSetting(firstValue > secondValue ? firstValue : secondValue, this);
		int firstFlag = 0;
		int secondFlag = 0;
		int combinedFlag = 1;
		if (version >= 2) {
			if (1 == buffer.readUByte2((byte) -23)) {
				firstFlag = 1;
			}
			if (version >= 17) {
				if (1 == buffer.readUByte2((byte) -24)) {
					secondFlag = 1;
				}
				combinedFlag = firstFlag | secondFlag;
			}
		} else {
			if (1 == buffer.readUByte2((byte) -49)) {
				combinedFlag = 1;
			}
			buffer.readUByte2((byte) -40);
		}
		
		modeGamma = new ModeGamma(combinedFlag, this);
		listState = new ListSetting(buffer.readUByte2((byte) -83), this);
		modeState = new ModeState(buffer.readUByte2((byte) -102), this);
		frameB = new FrameSetting(buffer.readUByte2((byte) 59), this);
		hudState = new HudSetting(buffer.readUByte2((byte) 35), this);
		pointA = new PointSetting(buffer.readUByte2((byte) 44), this);
		if (version >= 20) {
			pointD = new PointSetting(buffer.readUByte2((byte) -84), this);
		} else {
			pointD = new PointSetting(pointA.getState(-1767057873), this);
		}		
		pointE = new PointSetting(buffer.readUByte2((byte) -13), this);
		pointC = new PointSetting(buffer.readUByte2((byte) 46), this);
		if (version >= 21) {
			pointB = new PointSetting(buffer.readUByte2((byte) 30), this);
		} else {
			pointB = new PointSetting(pointE.getState(244875750), this);
		}		
		if (version >= 1) {
			buffer.readUShortSmart((byte) -29);
			buffer.readUShortSmart((byte) -41);
		}		
		if (version >= 3 && version < 6) {
			buffer.readUByte2((byte) -30);
		}		
		if (version >= 4) {
			scrollState = new ScrollSetting(buffer.readUByte2((byte) 72), this);
		}		
		buffer.readIntBE(2089146650);
		if (version >= 6) {
			triMode = new TriModeSetting(buffer.readUByte2((byte) -53), this);
		}		
		if (version >= 7) {
			rectState = new RectSetting(buffer.readUByte2((byte) 23), this);
		}		
		if (version >= 8) {
			buffer.readUByte2((byte) -67);
		}		
		if (version >= 9) {
			gridState = new GridSetting(buffer.readUByte2((byte) -72), this);
		}		
		if (version >= 10) {
			flagsState = new ToggleSetting(buffer.readUByte2((byte) 34), this);
		}
		
		if (version >= 11) {
			timers = new Timers(buffer.readUByte2((byte) -73), this);
		}
		
		if (version >= 12) {
			tableState = new TableSetting(buffer.readUByte2((byte) -12), this);
		}
		
		if (version >= 13) {
			slotRegistry = new SlotRegistry(buffer.readUByte2((byte) 39), this);
		}
		
		if (version >= 14) {
			toggleStateAlt = new ToggleState(buffer.readUByte2((byte) -97), this);
		}
		
		if (version >= 15) {
			optionState = new LevelSetting(buffer.readUByte2((byte) 65), this);
		}
		
		if (version >= 16) {
			lookupState = new LookupSetting(buffer.readUByte2((byte) -77), this);
		}
		
		if (version >= 18) {
			auxiliaryState = new AuxiliarySetting(buffer.readUByte2((byte) -45), this);
		}
		
		if (version >= 19) {
			cursorState = new CursorSetting(buffer.readUByte2((byte) 68), this);
		}
		
		if (version >= 22) {
			sizeState = new SizeSetting(buffer.readUByte2((byte) -29), this);
		}			
	}

	/**
	 * Same old-layout reader again; a change to the old layout has to be made in readLegacy and in
	 * each readFields copy.
	 */
	void readFieldsV2(ByteBuffer2 buffer, int version) {
		scriptCounter = new ScriptCounter(buffer.readUByte2((byte) 54), this);
		buffer.position -= 2044845443;
		ternaryState = new TernaryState(1 + buffer.readUByte2((byte) -74), this);
		scriptOps = new ScriptOperations(buffer.readUByte2((byte) 6), this);
		buffer.position -= 2044845443;
		tableState = new TableSetting(buffer.readUByte2((byte) 10), this);
		modeBeta = new ModeBeta(buffer.readUByte2((byte) -79), this);
		buffer.readUByte2((byte) 29);
		modeAlpha = new ModeAlpha(buffer.readUByte2((byte) 1), this);
		int firstValue = buffer.readUByte2((byte) -35);
		int secondValue = 0;
		if (version >= 17) {
			secondValue = buffer.readUByte2((byte) -27);
		}
		
		bufferState = new BufferSetting(firstValue > secondValue ? firstValue : secondValue, this);
		int firstFlag = 0;
		int secondFlag = 0;
		int combinedFlag = 1;
		if (version >= 2) {
			if (1 == buffer.readUByte2((byte) 47)) {
				firstFlag = 1;
			}
			if (version >= 17) {
				if (1 == buffer.readUByte2((byte) 0)) {
					secondFlag = 1;
				}
				combinedFlag = firstFlag | secondFlag;
			}
		} else {
			if (1 == buffer.readUByte2((byte) 60)) {
				combinedFlag = 1;
			}
			buffer.readUByte2((byte) -21);
		}
		
		modeGamma = new ModeGamma(combinedFlag, this);
		listState = new ListSetting(buffer.readUByte2((byte) 116), this);
		modeState = new ModeState(buffer.readUByte2((byte) -62), this);
		frameB = new FrameSetting(buffer.readUByte2((byte) -56), this);
		hudState = new HudSetting(buffer.readUByte2((byte) 27), this);
		pointA = new PointSetting(buffer.readUByte2((byte) -36), this);
		if (version >= 20) {
			pointD = new PointSetting(buffer.readUByte2((byte) 64), this);
		} else {
			pointD = new PointSetting(pointA.getState(-879709254), this);
		}		
		pointE = new PointSetting(buffer.readUByte2((byte) 82), this);
		pointC = new PointSetting(buffer.readUByte2((byte) -89), this);
		if (version >= 21) {
			pointB = new PointSetting(buffer.readUByte2((byte) -26), this);
		} else {
			pointB = new PointSetting(pointE.getState(-1236010783), this);
		}		
		if (version >= 1) {
			buffer.readUShortSmart((byte) -28);
			buffer.readUShortSmart((byte) -97);
		}		
		if (version >= 3 && version < 6) {
			buffer.readUByte2((byte) 70);
		}		
		if (version >= 4) {
			scrollState = new ScrollSetting(buffer.readUByte2((byte) -23), this);
		}		
		buffer.readIntBE(2114688448);
		if (version >= 6) {
			triMode = new TriModeSetting(buffer.readUByte2((byte) 119), this);
		}		
		if (version >= 7) {
			rectState = new RectSetting(buffer.readUByte2((byte) -57), this);
		}		
		if (version >= 8) {
			buffer.readUByte2((byte) 17);
		}		
		if (version >= 9) {
			gridState = new GridSetting(buffer.readUByte2((byte) -48), this);
		}		
		if (version >= 10) {
			flagsState = new ToggleSetting(buffer.readUByte2((byte) 42), this);
		}
		
		if (version >= 11) {
			timers = new Timers(buffer.readUByte2((byte) -58), this);
		}
		
		if (version >= 12) {
			tableState = new TableSetting(buffer.readUByte2((byte) -91), this);
		}
		
		if (version >= 13) {
			slotRegistry = new SlotRegistry(buffer.readUByte2((byte) 10), this);
		}
		
		if (version >= 14) {
			toggleStateAlt = new ToggleState(buffer.readUByte2((byte) -100), this);
		}
		
		if (version >= 15) {
			optionState = new LevelSetting(buffer.readUByte2((byte) 81), this);
		}
		
		if (version >= 16) {
			lookupState = new LookupSetting(buffer.readUByte2((byte) -47), this);
		}
		
		if (version >= 18) {
			auxiliaryState = new AuxiliarySetting(buffer.readUByte2((byte) -99), this);
		}
		
		if (version >= 19) {
			cursorState = new CursorSetting(buffer.readUByte2((byte) -106), this);
		}
		
		if (version >= 22) {
			sizeState = new SizeSetting(buffer.readUByte2((byte) 104), this);
		}			
	}

	/**
	 * Same old-layout reader as the three above, from scriptCounter through sizeState.
	 */
	void readFieldsV1(ByteBuffer2 buffer, int version) {
		scriptCounter = new ScriptCounter(buffer.readUByte2((byte) -9), this);
		buffer.position -= 2044845443;
		ternaryState = new TernaryState(1 + buffer.readUByte2((byte) -30), this);
		scriptOps = new ScriptOperations(buffer.readUByte2((byte) -46), this);
		buffer.position -= 2044845443;
		tableState = new TableSetting(buffer.readUByte2((byte) -46), this);
		modeBeta = new ModeBeta(buffer.readUByte2((byte) -40), this);
		buffer.readUByte2((byte) 59);
		modeAlpha = new ModeAlpha(buffer.readUByte2((byte) 30), this);
		int firstValue = buffer.readUByte2((byte) 76);
		int secondValue = 0;
		if (version >= 17) {
			secondValue = buffer.readUByte2((byte) 24);
		}
		
		bufferState = new BufferSetting(firstValue > secondValue ? firstValue : secondValue, this);
		int firstFlag = 0;
		int secondFlag = 0;
		int combinedFlag = 1;
		if (version >= 2) {
			if (1 == buffer.readUByte2((byte) -16)) {
				firstFlag = 1;
			}
			if (version >= 17) {
				if (1 == buffer.readUByte2((byte) 33)) {
					secondFlag = 1;
				}
				combinedFlag = firstFlag | secondFlag;
			}
		} else {
			if (1 == buffer.readUByte2((byte) 0)) {
				combinedFlag = 1;
			}
			buffer.readUByte2((byte) -112);
		}
		
		modeGamma = new ModeGamma(combinedFlag, this);
		listState = new ListSetting(buffer.readUByte2((byte) 24), this);
		modeState = new ModeState(buffer.readUByte2((byte) -84), this);
		frameB = new FrameSetting(buffer.readUByte2((byte) 63), this);
		hudState = new HudSetting(buffer.readUByte2((byte) 66), this);
		pointA = new PointSetting(buffer.readUByte2((byte) -20), this);
		if (version >= 20) {
			pointD = new PointSetting(buffer.readUByte2((byte) -26), this);
		} else {
			pointD = new PointSetting(pointA.getState(442625705), this);
		}		
		pointE = new PointSetting(buffer.readUByte2((byte) -12), this);
		pointC = new PointSetting(buffer.readUByte2((byte) 21), this);
		if (version >= 21) {
			pointB = new PointSetting(buffer.readUByte2((byte) -77), this);
		} else {
			pointB = new PointSetting(pointE.getState(-1429422920), this);
		}		
		if (version >= 1) {
			buffer.readUShortSmart((byte) -40);
			buffer.readUShortSmart((byte) -55);
		}		
		if (version >= 3 && version < 6) {
			buffer.readUByte2((byte) -20);
		}		
		if (version >= 4) {
			scrollState = new ScrollSetting(buffer.readUByte2((byte) 63), this);
		}		
		buffer.readIntBE(1690921092);
		if (version >= 6) {
			triMode = new TriModeSetting(buffer.readUByte2((byte) -60), this);
		}		
		if (version >= 7) {
			rectState = new RectSetting(buffer.readUByte2((byte) 23), this);
		}		
		if (version >= 8) {
			buffer.readUByte2((byte) -52);
		}		
		if (version >= 9) {
			gridState = new GridSetting(buffer.readUByte2((byte) -36), this);
		}		
		if (version >= 10) {
			flagsState = new ToggleSetting(buffer.readUByte2((byte) -12), this);
		}
		
		if (version >= 11) {
			timers = new Timers(buffer.readUByte2((byte) -18), this);
		}
		
		if (version >= 12) {
			tableState = new TableSetting(buffer.readUByte2((byte) -16), this);
		}
		
		if (version >= 13) {
			slotRegistry = new SlotRegistry(buffer.readUByte2((byte) -8), this);
		}
		
		if (version >= 14) {
			toggleStateAlt = new ToggleState(buffer.readUByte2((byte) 25), this);
		}
		
		if (version >= 15) {
			optionState = new LevelSetting(buffer.readUByte2((byte) -11), this);
		}
		
		if (version >= 16) {
			lookupState = new LookupSetting(buffer.readUByte2((byte) -21), this);
		}
		
		if (version >= 18) {
			auxiliaryState = new AuxiliarySetting(buffer.readUByte2((byte) -53), this);
		}
		
		if (version >= 19) {
			cursorState = new CursorSetting(buffer.readUByte2((byte) 82), this);
		}
		
		if (version >= 22) {
			sizeState = new SizeSetting(buffer.readUByte2((byte) -80), this);
		}			
	}

	/**
	 * Makes a type-11 packet for id, sends it, and then stores the two values, each multiplied by
	 * a fixed constant; the last argument is ignored.
	 */
	static void createAndConfigure(int id, int firstValue, int secondValue, int unused) {	
		try {
			Packet2 change = PacketFactory.create(11, id);
			// send runs before value and second are assigned, so the send call sees the packet
			// without these two values.
			change.send((byte) -111);
			change.value = firstValue * -1872934943;
			change.second = secondValue * -11702593;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.au(").append(')').toString());
		}
	}

	/**
	 * Sets the value on the given setting and then refreshes all 43 settings, the changed one
	 * included.
	 */
	public void writeTo(AbstractSetting setting, int value) {
			setting.setValue(value, (short) -30237);
			refreshAll((byte) 127);
	}

	/**
	 * Same steps as writeTo: setValue, then refreshAll.
	 */
	public void storeSetting(AbstractSetting setting, int value) {
			setting.setValue(value, (short) -32378);
			refreshAll((byte) 39);
	}

	/**
	 * Same steps as writeTo, under another name.
	 */
	public void assignSetting(AbstractSetting setting, int value) {
			setting.setValue(value, (short) -32483);
			refreshAll((byte) 64);
	}

	/**
	 * The wrapped setter behind the long list of alias methods below. The last argument is
	 * ignored, and a failure in setValue or in any refresh is passed through wrapException with
	 * this method's label.
	 */
	public void writeSetting(AbstractSetting setting, int value, int unused) {
		try {
			setting.setValue(value, (short) -20751);
			refreshAll((byte) 109);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.p(").append(')').toString());
		}
	}

	// writeSetting under the names the preset functions, the loading stages and the script ops call
	// it by.
	public void set(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void setSelected(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void writeTo(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void update(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void store(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void setState(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void setFlag(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void put(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void setEntry(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	public void lookup(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	// writeSetting under the name the on/off script op sets the slot setting by.
	public void setEnabled(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}
	/**
	 * The toolkit in use (toggleState), which the options that only some toolkits offer test; and
	 * whether the settings are made, so that they test it only then.
	 */
	public int getMode(int guard) {
		// Passes the guard straight to toggleState.getPosition.
		return toggleState.getPosition(guard);
	}
	public boolean isLoaded(byte guard) {
		// The guard is ignored; only whether toggleState has been made counts.
		return toggleState != null;
	}
	// applyHandler under the name the render benchmark calls it by.
	public void setLoginPhase(ToggleState toggleState, boolean enabled, int unused) {
		applyHandler(toggleState, enabled, unused);
	}
	// encodeStateIndexed under the names the login block, the settings save and the settings
	// packet call it by.
	public ByteBuffer2 encode(int unused) {
		return encodeStateIndexed(unused);
	}
	public ByteBuffer2 encodeSettings(int unused) {
		return encodeStateIndexed(unused);
	}
	public ByteBuffer2 snapshot(int unused) {
		return encodeStateIndexed(unused);
	}
	public ByteBuffer2 readBuffer(int unused) {
		return encodeStateIndexed(unused);
	}
	/**
	 * setSetting, setValue and setOption forward to writeSetting with their arguments unchanged.
	 */
	public void setSetting(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}

	public void setValue(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}

	public void setOption(AbstractSetting setting, int value, int unused) {
		writeSetting(setting, value, unused);
	}

	// applyHandler under the name the graphics presets call it by.
	public void applySetting(ToggleState toggleState, boolean enabled, int unused) {
		applyHandler(toggleState, enabled, unused);
	}

	/**
	 * The parameter named toggleState shadows the field, so setEnabledChecked acts on the object
	 * passed in, not necessarily on this.toggleState; refreshAll then refreshes every setting.
	 */
	public void applyHandler(ToggleState toggleState, boolean enabled, int unused) {
		try {	
			toggleState.setEnabledChecked(enabled, (byte) -32);
			refreshAll((byte) 121);	
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.s(").append(')').toString());
		}
	}

	/**
	 * Same steps as applyHandler on the given toggle, without exception wrapping.
	 */
	public void setToggleEnabled(ToggleState toggle, boolean enabled) {
		toggle.setEnabledChecked(enabled, (byte) -51);
		refreshAll((byte) 77);
	}

	/**
	 * Same as setToggleEnabled under another name.
	 */
	public void changeToggleEnabled(ToggleState toggle, boolean enabled) {
		toggle.setEnabledChecked(enabled, (byte) -120);
		refreshAll((byte) 35);
	}

	/**
	 * Returns the final clientContext given to the constructor.
	 */
	public ClientConfig3 getWorld() {
		return clientContext;
	}

	/**
	 * Calls refresh on all 43 settings in the encoded order, with each derived setting straight
	 * after its source (frameA after chatService, ternaryStateAlt, toggleState, triModeBase). A
	 * null field stops the loop with a wrapped exception, leaving the later settings unrefreshed.
	 */
	void refreshAll(byte unused) {	
		try {
			errorState.refresh(-1431085728);
			frameB.refresh(-1537753482);
			chatService.refresh(-929270605);
			frameA.refresh(1944552376);
			flagsState.refresh((byte) 36);
			scriptCounter.refresh((short) 255);
			gridState.refresh(-1318113468);
			zoneState.refresh((byte) 32);
			modeBeta.refresh(1999440265);
			modeState.refresh((byte) 81);
			slotRegistry.refresh((short) 31400);
			scriptOps.refresh(-329505009);
			tableState.refresh(-2105107624);
			modeGamma.refresh((byte) -60);
			bufferState.refresh((byte) 1);
			modeDelta.refresh(1896867722);
			binaryState.refresh(-1430609292);
			scrollState.refresh(321151304);
			ternaryState.refresh((byte) 39);
			ternaryStateAlt.refresh((byte) -68);
			cursorState.refresh(-799064029);
			assets.refresh(1299747068);
			modeAlpha.refresh(-754247760);
			lookupState.refresh(-1241325345);
			toggleStateAlt.refresh((byte) 8);
			toggleState.refresh((byte) 8);
			listState.refresh((byte) 83);
			triMode.refresh(1576313054);
			triModeBase.refresh(2064536289);
			timers.refresh(2074963648);
			auxiliaryState.refresh(-1508823429);
			optionState.refresh(-974025341);
			sizeState.refresh(-702700676);
			rectState.refresh((short) 13938);
			extraState.refresh((byte) 24);
			interfaceUtil.refresh((byte) -116);
			mapState.refresh((short) 17465);
			pointA.refresh(-1620782276);
			pointC.refresh(-1870727693);
			pointD.refresh(-1671894395);
			pointE.refresh(-2001168597);
			pointB.refresh(-2102657024);
			hudState.refresh(819078199);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.b(").append(')').toString());
		}	
	}

	/**
	 * Same result as getWorld; the argument is ignored.
	 */
	public ClientConfig3 getWorld(int unused) {
		
		try {
			return clientContext;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.w(").append(')').toString());
		}
	}

	/**
	 * Same result as getRenderer; the argument is ignored.
	 */
	public MachineProfile getRenderer(int unused) {
		try {
			return npcFilter;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.d(").append(')').toString());
		}
	}
	 /**
	  * Makes missing settings in a fixed order, each derived one after its source, then calls
	  * syncNames and handles hudState. With full, every setting is replaced by a default; without
	  * it, only null fields are made, except that partial also replaces the five PointSettings and
	  * hudState. After a call with ver 65535, no setting field is null.
	  */
	 void initAll(boolean full, boolean partial, int ver) {	
		
		try {
			// With full false, any ver other than 65535 returns here before anything is built.
			// Every caller in this class passes 65535, so in practice a setting is made when full
			// is set or when its field is null.
			if (!full && ver != 65535) {
				return;
			}
			if (full || null == errorState) {
				errorState = new ErrorSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == frameB) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				frameB = new FrameSetting(this);
			}

			if (full || null == chatService) {
				chatService = new ChatService(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || frameA == null) {
				// frameA copies frameB's index, which is why frameB is handled first.
				frameA = new FrameSetting(frameB.getIndex((byte) -87), this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == flagsState) {
				if (!full && ver != 65535) {
					return;
				}
				flagsState = new ToggleSetting(this);
			}

			if (full || scriptCounter == null) {
				scriptCounter = new ScriptCounter(this);	
			}

			if (full || gridState == null) {
				gridState = new GridSetting(this);		
			}

			if (full || null == zoneState) {
				zoneState = new ZoneSetting(this);		
			}

			if (full || modeBeta == null) {
				modeBeta = new ModeBeta(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == modeState) {
				modeState = new ModeState(this);
			}

			if (full || null == slotRegistry) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				slotRegistry = new SlotRegistry(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || scriptOps == null) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				scriptOps = new ScriptOperations(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || tableState == null) {
				tableState = new TableSetting(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || null == modeGamma) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				modeGamma = new ModeGamma(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == bufferState) {
				bufferState = new BufferSetting(this);
			}

			if (full || null == modeDelta) {
				modeDelta = new ModeDelta(this);
			}

			if (full || null == binaryState) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				binaryState = new BinaryState(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || scrollState == null) {
				scrollState = new ScrollSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == ternaryState) {
				ternaryState = new TernaryState(this);
			}

			if (full || ternaryStateAlt == null) {
				// ternaryStateAlt depends on ternaryState, made just above.
				ternaryStateAlt = new TernaryState(ternaryState.getIndexFlag(1199765131), this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == cursorState) {
				cursorState = new CursorSetting(this);
			}

			if (full || assets == null) {
				if (!full && ver != 65535) {
					return;
				}
				assets = new Assets(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == modeAlpha) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				modeAlpha = new ModeAlpha(this);
			}

			if (full || null == lookupState) {
				if (!full && ver != 65535) {
					return;
				}
				lookupState = new LookupSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == toggleStateAlt) {
				toggleStateAlt = new ToggleState(this);
			}

			if (full || toggleState == null) {
				// toggleState is taken from toggleStateAlt. Under full this replaces any seed a
				// constructor set; otherwise an existing toggleState is kept.
				toggleState = new ToggleState(toggleStateAlt.getPosition(-1976620674), this);		
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || listState == null) {
				listState = new ListSetting(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || null == triMode) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				triMode = new TriModeSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == triModeBase) {
				if (!full && ver != 65535) {
					throw new IllegalStateException();
				}
				// triModeBase depends on triMode, made just above.
				triModeBase = new TriModeSetting(triMode.getSettingValue((byte) 1), this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || timers == null) {
				timers = new Timers(this);
			}

			if (full || auxiliaryState == null) {
				if (!full && ver != 65535) {
					return;
				}
				auxiliaryState = new AuxiliarySetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == optionState) {
				optionState = new LevelSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || sizeState == null) {
				sizeState = new SizeSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == rectState) {
				if (!full && ver != 65535) {
					return;
				}
				rectState = new RectSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || extraState == null) {
				if (!full && ver != 65535) {
					return;
				}
				extraState = new ExtraSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			if (full || null == interfaceUtil) {
				interfaceUtil = new InterfaceUtil(this);
			}

			if (full || mapState == null) {
				mapState = new MapSetting(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (!full && !partial && ver != 65535) {
				throw new IllegalStateException();
			}
			// partial replaces pointA even when it already holds a value read from a block;
			// pointC, pointD, pointE and pointB follow the same rule.
			if (full || partial || pointA == null) {
				if (!full && !partial && ver != 65535) {
					throw new IllegalStateException();
				}
				pointA = new PointSetting(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (!full && !partial && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || partial || pointC == null) {
				pointC = new PointSetting(this);
			}

			if (!full && !partial && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || partial || null == pointD) {
				if (!full && !partial && ver != 65535) {
					throw new IllegalStateException();
				}
				pointD = new PointSetting(this);
			}

			if (!full && ver != 65535) {
				throw new IllegalStateException();
			}
			if (!full && !partial && ver != 65535) {
				throw new IllegalStateException();
			}
			if (full || partial || pointE == null) {
				pointE = new PointSetting(this);
			}

			if (!full && !partial && ver != 65535) {
				return;
			}
			if (full || partial || null == pointB) {
				pointB = new PointSetting(this);
			}

			if (!full && ver != 65535) {
				return;
			}
			// syncNames runs before hudState is settled, so it points syncedSetting and config at
			// the old hudState, or at null on a fresh object.
			syncNames();
			// With neither flag set, an existing hudState is kept and its aliases from syncNames
			// are already right. Otherwise a new hudState is made, which includes the case of a
			// null one with neither flag.
			if (!full && !partial && null != hudState) {
				return;
			}

			hudState = new HudSetting(this);
			// syncNames ran before this replacement, so the two hud aliases are pointed at the new
			// object here.
			syncedSetting = config = hudState;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("agk.a(").append(')').toString());
		}	
	}
	 /**
	  * Same clientContext as getWorld.
	  */
	 public ClientConfig3 getWorldAlt() {
			return clientContext;
		}
	 /**
	  * Same clientContext as getWorld.
	  */
	 public ClientConfig3 getContext() {
			return clientContext;
		}
	 /**
	  * Same npcFilter as getRenderer.
	  */
	 public MachineProfile getRendererAlt() {
			return npcFilter;
		}
	 /**
	  * Refreshes the same 43 settings in the same order as refreshAll, without wrapping, so a null
	  * field throws an unwrapped NullPointerException.
	  */
	 void refreshFirst() {	
		 errorState.refresh(-1502299205);
		 frameB.refresh(-91361728);
		 chatService.refresh(-1609463998);
		 frameA.refresh(-1266767970);
		 flagsState.refresh((byte) -18);
		 scriptCounter.refresh((short) 255);
		 gridState.refresh(-1795414079);
		 zoneState.refresh((byte) -95);
		 modeBeta.refresh(1871995803);
		 modeState.refresh((byte) -44);
		 slotRegistry.refresh((short) 17360);
		 scriptOps.refresh(-329505009);
		 tableState.refresh(-1255816198);
		 modeGamma.refresh((byte) -33);
		 bufferState.refresh((byte) 1);
		 modeDelta.refresh(991815766);
		 binaryState.refresh(-79430852);
		 scrollState.refresh(-617258232);
		 ternaryState.refresh((byte) 61);
		 ternaryStateAlt.refresh((byte) 78);
		 cursorState.refresh(990041440);
		 assets.refresh(1299747068);
		 modeAlpha.refresh(-754247760);
		 lookupState.refresh(-1923624610);
		 toggleStateAlt.refresh((byte) 8);
		 toggleState.refresh((byte) 8);
		 listState.refresh((byte) 107);
		 triMode.refresh(-791277041);
		 triModeBase.refresh(-654916487);
		 timers.refresh(2051652080);
		 auxiliaryState.refresh(-1526038920);
		 optionState.refresh(67018710);
		 sizeState.refresh(-107638378);
		 rectState.refresh((short) -11667);
		 extraState.refresh((byte) 124);
		 interfaceUtil.refresh((byte) -29);
		 mapState.refresh((short) 23980);
		 pointA.refresh(-2088397683);
		 pointC.refresh(-1566189853);
		 pointD.refresh(-1965231644);
		 pointE.refresh(-1771422011);
		 pointB.refresh(-1862667604);
		 hudState.refresh(819078199);	
	 }

	 /**
	  * Same sequence as refreshFirst.
	  */
	 void refreshSecond() {	
		 errorState.refresh(-2103841760);
		 frameB.refresh(113881038);
		 chatService.refresh(-1962959719);
		 frameA.refresh(597993306);
		 flagsState.refresh((byte) 110);
		 scriptCounter.refresh((short) 255);
		 gridState.refresh(-1191190287);
		 zoneState.refresh((byte) 17);
		 modeBeta.refresh(2076641631);
		 modeState.refresh((byte) -58);
		 slotRegistry.refresh((short) 14552);
		 scriptOps.refresh(-329505009);
		 tableState.refresh(-274262878);
		 modeGamma.refresh((byte) -81);
		 bufferState.refresh((byte) 1);
		 modeDelta.refresh(1045929328);
		 binaryState.refresh(-1850292924);
		 scrollState.refresh(-513883604);
		 ternaryState.refresh((byte) -73);
		 ternaryStateAlt.refresh((byte) 63);
		 cursorState.refresh(118724324);
		 assets.refresh(1299747068);
		 modeAlpha.refresh(-754247760);
		 lookupState.refresh(-769128125);
		 toggleStateAlt.refresh((byte) 8);
		 toggleState.refresh((byte) 8);
		 listState.refresh((byte) 116);
		 triMode.refresh(943008509);
		 triModeBase.refresh(-396174324);
		 timers.refresh(2098653398);
		 auxiliaryState.refresh(-2128825386);
		 optionState.refresh(-2097825300);
		 sizeState.refresh(529748895);
		 rectState.refresh((short) 7916);
		 extraState.refresh((byte) 104);
		 interfaceUtil.refresh((byte) -115);
		 mapState.refresh((short) 13994);
		 pointA.refresh(-1802306018);
		 pointC.refresh(-1586570599);
		 pointD.refresh(-1716899388);
		 pointE.refresh(-1903303901);
		 pointB.refresh(-1729853123);
		 hudState.refresh(819078199);			 
	 }

	 /**
	  * Same sequence as refreshFirst; every setting must be non-null before it is called.
	  */
	 void refreshThird() {	
		 errorState.refresh(-858257194);
		 frameB.refresh(-959486254);
		 chatService.refresh(-1983096897);
		 frameA.refresh(-72270757);
		 flagsState.refresh((byte) -68);
		 scriptCounter.refresh((short) 255);
		 gridState.refresh(-1933782359);
		 zoneState.refresh((byte) -102);
		 modeBeta.refresh(1871049738);
		 modeState.refresh((byte) -49);
		 slotRegistry.refresh((short) 27744);
		 scriptOps.refresh(-329505009);
		 tableState.refresh(-196570890);
		 modeGamma.refresh((byte) -118);
		 bufferState.refresh((byte) 1);
		 modeDelta.refresh(1557104117);
		 binaryState.refresh(-291748789);
		 scrollState.refresh(-188182165);
		 ternaryState.refresh((byte) 39);
		 ternaryStateAlt.refresh((byte) -85);
		 cursorState.refresh(-1663295585);
		 assets.refresh(1299747068);
		 modeAlpha.refresh(-754247760);
		 lookupState.refresh(-1559565784);
		 toggleStateAlt.refresh((byte) 8);
		 toggleState.refresh((byte) 8);
		 listState.refresh((byte) 110);
		 triMode.refresh(-465400640);
		 triModeBase.refresh(1106602253);
		 timers.refresh(2056436097);
		 auxiliaryState.refresh(-1031412783);
		 optionState.refresh(1679989710);
		 sizeState.refresh(1839967829);
		 rectState.refresh((short) -6315);
		 extraState.refresh((byte) 122);
		 interfaceUtil.refresh((byte) -70);
		 mapState.refresh((short) 20795);
		 pointA.refresh(-1768350301);
		 pointC.refresh(-1663893135);
		 pointD.refresh(-1933083881);
		 pointE.refresh(-2066681388);
		 pointB.refresh(-1416728418);
		 hudState.refresh(819078199);					 
	 }

	/**
	 * Assigned once in each constructor from the machine's memory, cores, label and operating
	 * system name; read by the getRenderer methods.
	 */
	final MachineProfile npcFilter;

}
