/*
 * Runs one interpreted script instruction: it picks a static handler from the instruction's opcode
 * and runs it on the shared ScriptState. The same class also holds the handler for opcode 682
 * (initTable) and a loader that collects record bytes and builds the component list. In dispatch,
 * control goes from the instruction's opcode field, through a switch on a scaled value, to one
 * handler that gets the state and a fixed constant. Any RuntimeException on the way is passed to
 * MapRegionLoader.wrapException with a tag naming the method. loadRecords keeps bytes in
 * RsaKeys.recordBuffer across calls, so callers must send every chunk before the final call with
 * process set to true.
 */
package unnamed;

public class PacketDispatcher {


   /**
    * Class-level short array. No method in this class reads or writes it, and like any static
    * reference field it is null until something assigns it.
    */
   public static short[] sharedShorts;



   /**
    * Constructing this class always throws java.lang.Error. Error is not a RuntimeException, so
    * the catch below never handles it and its wrapException call is never reached from this body.
    * Every other member is static.
    */
   PacketDispatcher() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ps.<init>(" + ')');
      }
   }

   /**
    * Finds the handler by multiplying instruction.opcode by -674757 and switching on the product.
    * The handler gets the ScriptState and a constant fixed at its call site, and nothing is
    * returned. Any change the handler makes to the state is the result. A RuntimeException thrown
    * by a handler, or by the default branch, is wrapped with the tag ps.e() and rethrown.
    * Exceptions that are not RuntimeExceptions, such as the declared CameraException or
    * CodecException, pass through unwrapped.
    */
   static final void dispatch(OpcodeTable2 instruction, ScriptState state, byte guard) throws CameraException, CodecException {
      try {
         // The switch key is the opcode field times -674757 in 32-bit int arithmetic, so an
         // overflow wraps around. The case labels are compared with this product, not with the raw
         // field, so the number in a label is the product that selects that handler.
         switch(instruction.opcode * -674757) {
         // Each case runs one static handler and then breaks. Every handler gets the same
         // ScriptState object, so whatever a handler changes there is what the next dispatched
         // instruction sees. The second argument is a literal chosen per call site and typed to
         // match the handler's parameter (int, byte or short). It is passed unchanged and never
         // computed from the state.
         case 0:
            OpGroup0.runOp0(state, 1216934626);
            break;
         case 1:
            CharFilter.runOp1(state, 1105903225);
            break;
         // Constants4 also handles opcodes 181, 612, 835 and 857 through separate methods, so a
         // change to that class's shared code affects five opcode numbers spread across the whole
         // range.
         case 2:
            Constants4.runOp2(state, -1035837083);
            break;
         // ScriptCommand holds the handlers for 3, 260, 472, 478, 616 and 1068. The numbering
         // gives no hint that these share a class, so search by class name, not by nearby case
         // numbers, when tracing one of them.
         case 3:
            ScriptCommand.copyArrayElement(state, -1471386664);
            break;
         // OpcodeDispatcher is reached here and again at 14, 633 and 737. Byte literals cast from
         // ints, such as (byte)2 here or (byte)-128 at opcode 1016, lie within -128..127, so the
         // cast sets the parameter type without changing the value.
         case 4:
            OpcodeDispatcher.runInterfaceCommand(state, (byte)2);
            break;
         case 5:
            RegionRotation.executeOpA(state, 498770144);
            break;
         case 6:
            RenderContext.runOp6(state, (byte)-18);
            break;
         // OpGroup0 serves opcode 0, this opcode and 565. The order of the case blocks has no
         // effect, because each label is matched by value: a block can move anywhere in the switch
         // as long as its break moves with it.
         case 7:
            OpGroup0.runOp7(state, -2144927512);
            break;
         // Actor2 handles 8, 26, 485, 735 and 749. Each case ends in break. Removing one would let
         // control fall into the next label and run a second handler on the same state within one
         // dispatch.
         case 8:
            Actor2.runOp8(state, (byte)70);
            break;
         // If a handler's parameter type changes between byte, short and int, the cast on its
         // literal here has to change with it, or the call no longer compiles. The values
         // themselves are passed exactly as written.
         case 9:
            ImageSpriteLoader.sendStringPacket(state, (byte)2);
            break;
         case 10:
            SceneRenderer.pushLookupResult(state, 212086328);
            break;
         case 11:
            DualCache.runCommand(state, 1717637417);
            break;
         case 12:
            ArchiveHelper.runOp12(state, -1495674989);
            break;
         // OpGroup13 also serves 296, 994 and 1097. This handler takes a short, (short)716, while
         // its siblings take a byte (296) or an int (994, 1097), so the argument type differs from
         // method to method inside one class.
         case 13:
            OpGroup13.runOp13(state, (short)716);
            break;
         case 14:
            OpcodeDispatcher.loadArrayValue(state, (byte)0);
            break;
         case 15:
            OpGroup15.runOp15(state, 277294262);
            break;
         // OpGroup16 appears again at 130, 868 and 989, so edits to it reach four opcodes.
         case 16:
            OpGroup16.runOp16(state, 999034467);
            break;
         case 17:
            DefinitionLoader2.pushCurrentLabel(state, -2006127723);
            break;
         // IntIndex handles 18, 56, 585, 798 and 1039. A handler is called with only the state and
         // a constant. The instruction object that chose the case is not passed on, so a handler
         // cannot read the instruction's fields through its arguments.
         case 18:
            IntIndex.pushIsInside(state, (byte)-70);
            break;
         case 19:
            ChooserFileFilter.runOp19(state, (byte)0);
            break;
         // ConfigSource covers 20, 325, 717, 746 and 1118, each through its own method with its
         // own constant.
         case 20:
            ConfigSource.runOp20(state, (byte)71);
            break;
         case 21:
            ScriptRunner2.runOp21(state, (byte)-39);
            break;
         case 22:
            IdConditionMatcher.pushWorldId(state, (byte)93);
            break;
         case 23:
            SceneRenderer.loadStackValue(state, 1991131879);
            break;
         // Batch serves 24, 486, 705 and 838.
         case 24:
            Batch.runOp24(state, (byte)69);
            break;
         case 25:
            OpGroup25.runOp25(state, -342894397);
            break;
         case 26:
            Actor2.runOp26(state, -2063522068);
            break;
         // ActionSender handles 27, 142, 212, 688 and 763. Its method names follow no shared
         // pattern, so find the opcode you need by its case label, not by the method name.
         case 27:
            ActionSender.pushStringPacket(state, (short)607);
            break;
         case 28:
            OpcodeConstants.compareStackValues(state, -1987307351);
            break;
         case 29:
            VoiceComparator.runOp29(state, 1601425983);
            break;
         case 30:
            OpGroup30.runOp30(state, 1633809522);
            break;
         case 31:
            ScreenStateTask.pushBoolean(state, (short)26642);
            break;
         // EffectManager serves 32, 253, 273, 555 and 582. The int arguments such as 65534 here
         // are plain literals, passed exactly as written, with no cast.
         case 32:
            EffectManager.runRandomPow(state, 65534);
            break;
         case 33:
            RegionLoader.opMultiplyDivide(state, (byte)-37);
            break;
         case 34:
            SessionSyncTask.sendStringOp(state, 1623180222);
            break;
         // LruCache handles 35, 191, 236 and 395. LruCache2 is a separate class reached at 128 and
         // 940, so keep the two apart when looking up a handler.
         case 35:
            LruCache.runOp35(state, -2070314867);
            break;
         case 36:
            ParamTable.runOp36(state, (byte)-82);
            break;
         case 37:
            OpGroup37.runOp37(state, 2001167754);
            break;
         case 38:
            OpGroup38.runOp38(state, (byte)57);
            break;
         // OpGroup39 serves 39 and also 57, 864, 1101 and 1104, so a class whose name carries one
         // number can hold handlers far from that number.
         case 39:
            OpGroup39.runOp39(state, (byte)-55);
            break;
         case 40:
            LocationKey.opExecuteLayout(state, 783086566);
            break;
         case 41:
            EntryRemover.pushFlagValue(state, 2136680757);
            break;
         // OpGroup42 is the target for 42, 300, 720, 733, 924 and 1120.
         case 42:
            OpGroup42.runOp42(state, -868228781);
            break;
         case 43:
            TileMap.pushPlayerAttribute(state, (byte)116);
            break;
         case 44:
            Hud.runOp44(state, 455073391);
            break;
         case 45:
            OpGroup45.runOp45(state, (byte)-15);
            break;
         case 46:
            OpGroup46.runOp46(state, 135371951);
            break;
         case 47:
            AbstractInputHandler.runOp47(state, -1590138439);
            break;
         case 48:
            AudioConfig.runOp48(state, 1862326022);
            break;
         case 49:
            WorldEffect.pushFieldValue(state, 469884351);
            break;
         case 50:
            FeatureFlags.pushEntryName(state, -2016448529);
            break;
         case 51:
            OpGroup51.runOp51(state, 2058949385);
            break;
         case 52:
            TileRef.opRefreshInterface(state, (byte)1);
            break;
         case 53:
            OpGroup53.runOp53(state, -257777382);
            break;
         case 54:
            SceneHelper.opCompareStrings(state, (byte)-16);
            break;
         case 55:
            OpGroup55.runOp55(state, (byte)8);
            break;
         case 56:
            IntIndex.pushHasSelection(state, -694899627);
            break;
         // Opcode 57 goes to OpGroup39 even though the cases around it go elsewhere. The mapping
         // is this table and nothing else. No arithmetic links an opcode number to its class.
         case 57:
            OpGroup39.runOp57(state, -1263092416);
            break;
         case 58:
            Timing.runOp58(state, -1645713890);
            break;
         case 59:
            OpGroup59.runOp59(state, 1773967193);
            break;
         case 60:
            SceneEntry.runScriptAction(state, -1079295519);
            break;
         // TilePosition handles 61, 537, 921 and 993.
         case 61:
            TilePosition.dispatchOp(state, (byte)0);
            break;
         case 62:
            Page.runOp62(state, 1522198163);
            break;
         case 63:
            OpGroup63.runOp63(state, 787305373);
            break;
         case 64:
            ActiveHandlerHolder.runOp64(state, 1898192467);
            break;
         case 65:
            ClientMode.pushVisibleFlag(state, (byte)-118);
            break;
         case 66:
            DefinitionDecoder.pushStoredValue(state, 968779179);
            break;
         case 67:
            RegionLoader.popAndLogString(state, -719760531);
            break;
         case 68:
            Camera.runSafely(state, -1355663664);
            break;
         // SessionHolder is the target for 69, 152, 158, 510, 669 and 1127, each with its own
         // constant and argument type.
         case 69:
            SessionHolder.runOp69(state, (byte)10);
            break;
         case 70:
            ByteReader.executeOpcode(state, -1855169847);
            break;
         case 71:
            KvConstants.runOp71(state, (byte)93);
            break;
         case 72:
            OpGroup72.runOp72(state, -290089269);
            break;
         case 73:
            EntryRecord.runOp73(state, (byte)57);
            break;
         // OpGroup74 also handles 81 and 137, so three nearby opcode numbers share one class.
         case 74:
            OpGroup74.runOp74(state, 2139591044);
            break;
         case 75:
            CharClass.popStack(state, 1540926900);
            break;
         case 76:
            EntryType.runOp76(state, -1951390084);
            break;
         // OpGroup77 covers 77, 204, 225, 541, 1000 and 1003. Across those methods the second
         // argument is a short (77, 1000), an int (204) or a byte (225, 541, 1003).
         case 77:
            OpGroup77.runOp77(state, (short)256);
            break;
         case 78:
            PacketType.runOp78(state, 2036428400);
            break;
         case 79:
            OpGroup79.runOp79(state, -1653555278);
            break;
         case 80:
            VersionedName.checkTheoraAvailable(state, (byte)67);
            break;
         case 81:
            OpGroup74.runOp81(state, -2113046056);
            break;
         // ConfigLoader handles 82, 350, 474 and 656. (short)-28605 lies within the short range
         // -32768..32767, so the cast keeps the value.
         case 82:
            ConfigLoader.opSendIfIdle(state, (short)-28605);
            break;
         case 83:
            FloatGrid.pushCurrentValue(state, (byte)-102);
            break;
         case 84:
            OpGroup84.runOp84(state, (byte)46);
            break;
         case 85:
            OpGroup85.runOp85(state, 1290409234);
            break;
         case 86:
            Slot.runOp86(state, 925809912);
            break;
         case 87:
            KvConstants.runOp87(state, 636905378);
            break;
         case 88:
            OpGroup88.runOp88(state, -95985029);
            break;
         // Engine serves 89, 172, 638 and 880.
         case 89:
            Engine.runOp89(state, -1790469013);
            break;
         case 90:
            OpGroup90.runOp90(state, 1132598757);
            break;
         // WidgetSwitch is reached from 91, 548, 946, 988 and 1062.
         case 91:
            WidgetSwitch.runOp91(state, (byte)33);
            break;
         case 92:
            EffectDefinition.pushWidgetOption(state, 371251948);
            break;
         case 93:
            CalendarSync.runOp93(state, 639299081);
            break;
         case 94:
            TileMap.pushVectorResult(state, (short)-16669);
            break;
         // OpcodeTable covers 95, 113, 151 and 312. OpcodeTable2, the type of the instruction
         // parameter, is a separate class, reached at 772 and 1031.
         case 95:
            OpcodeTable.pushArrayLength(state, 1991893844);
            break;
         case 96:
            OpGroup96.runOp96(state, 1736351060);
            break;
         case 97:
            RandomFile.pushField(state, -1208564619);
            break;
         case 98:
            UiRefresher.runOp98(state, (short)5551);
            break;
         case 99:
            FloatCurve2.moveStackValue(state, 573274602);
            break;
         case 100:
            OpGroup100.runOp100(state, 2061440805);
            break;
         case 101:
            IdConditionMatcher.applyViewportPosition(state, (short)277);
            break;
         case 102:
            AnimationFrame.resetClientState(state, (byte)0);
            break;
         case 103:
            OpGroup103.runOp103(state, -27026569);
            break;
         case 104:
            PlayerState.runOp104(state, (byte)12);
            break;
         case 105:
            AbstractInputHandler.runOp105(state, -1254460591);
            break;
         // ScriptOps8 handles 106, 457, 503, 736, 784 and 1049.
         case 106:
            ScriptOps8.runSend(state, -272423364);
            break;
         case 107:
            ScalarRecord.pushStackValue(state, -2117523061);
            break;
         case 108:
            GameLoop.renderBuffer(state, 2046566682);
            break;
         case 109:
            TileRef.opCheckAccess(state, (byte)-106);
            break;
         case 110:
            OpGroup110.runOp110(state, 283292733);
            break;
         case 111:
            BaseEffect.runOp111(state, (byte)25);
            break;
         case 112:
            RandomFile.pushEnabledFlag(state, (byte)56);
            break;
         case 113:
            OpcodeTable.pushNamedString(state, 1447446076);
            break;
         case 114:
            OpGroup114.runOp114(state, 580344590);
            break;
         case 115:
            OpGroup115.runOp115(state, -1158629699);
            break;
         case 116:
            OpGroup116.runOp116(state, (short)5412);
            break;
         // ScriptOps2 handles 117, 206, 217 and 785.
         case 117:
            ScriptOps2.ensureConnected(state, -1865006231);
            break;
         case 118:
            ArchiveLoader2.pushCompareResult(state, -259491677);
            break;
         case 119:
            ScriptOps7.pushArrayValue(state, -1811237731);
            break;
         case 120:
            ConnectTask.runOp120(state, 2135984300);
            break;
         case 121:
            OpGroup121.runOp121(state, 1947060412);
            break;
         // OpGroup122 serves 122, 477, 493 and 592.
         case 122:
            OpGroup122.runOp122(state, 878283015);
            break;
         case 123:
            EntityDefinition.invokeSideEffect(state, (byte)27);
            break;
         // RsaKeys also owns recordBuffer, the field that loadRecords below creates, appends to
         // and clears, so this handler's class and that loader share static state.
         case 124:
            RsaKeys.runOp124(state, (byte)39);
            break;
         case 125:
            OpGroup125.runOp125(state, (byte)100);
            break;
         // MapRegionLoader also provides wrapException, which every catch block in this class
         // calls, and pushSystemValue at opcode 511 and callTriple at 231.
         case 126:
            MapRegionLoader.runOp126(state, -475686033);
            break;
         case 127:
            OpGroup121.runOp127(state, (byte)-57);
            break;
         case 128:
            LruCache2.runOp128(state, (byte)-6);
            break;
         // View handles 129, 143, 796, 901 and 1066.
         case 129:
            View.runOp129(state, (byte)-52);
            break;
         case 130:
            OpGroup16.runOp130(state, (byte)113);
            break;
         case 131:
            Platform.runOp131(state, (byte)0);
            break;
         case 132:
            ScriptOps5.runCharTestScript(state, 1958556839);
            break;
         case 133:
            ImageSpriteLoader.copyLocalToStack(state, 65280);
            break;
         case 134:
            AnimatedValue.handleOpenWidget(state, 1997616472);
            break;
         case 135:
            OpGroup135.runOp135(state, 214601967);
            break;
         case 136:
            GameBootstrap.markWorldReady(state, 1921163529);
            break;
         case 137:
            OpGroup74.runOp137(state, -1629090949);
            break;
         case 138:
            FileOpener.runOp138(state, (byte)108);
            break;
         case 139:
            ModelDecoder2.runOp139(state, 1716578943);
            break;
         // Utf8Encoder handles 140, 987 and 1109 with their own methods, and 282 and 917 through
         // one shared method that takes a boolean first.
         case 140:
            Utf8Encoder.runOp140(state, -1995308249);
            break;
         case 141:
            NetworkHandler.runOp141(state, (byte)1);
            break;
         case 142:
            ActionSender.pushModelIndex(state, (byte)0);
            break;
         case 143:
            View.runOp143(state, (byte)42);
            break;
         case 144:
            ProfileDefaults.runOp144(state, -1280205531);
            break;
         case 145:
            ScriptNode.pushEqualsResult(state, -1857872546);
            break;
         case 146:
            OpGroup146.runOp146(state, (byte)-33);
            break;
         case 147:
            OpGroup147.runOp147(state, 1247325530);
            break;
         case 148:
            Slot2.pushMembershipFlag(state, 1397899406);
            break;
         case 149:
            ReachRequest.runOp149(state, -1148876376);
            break;
         case 150:
            EntryRecord.runOp150(state, -405410269);
            break;
         case 151:
            OpcodeTable.runScriptCommand(state, -1983665305);
            break;
         case 152:
            SessionHolder.runOp152(state, 645146315);
            break;
         case 153:
            ArchiveLoader2.pushStringValue(state, 874891268);
            break;
         case 154:
            OpGroup154.runOp154(state, 1314192795);
            break;
         case 155:
            UrlEncoder.pushArrayElement(state, 2000439858);
            break;
         case 156:
            WidgetDef.runOp156(state, (byte)-6);
            break;
         case 157:
            NamedAction.pushFocusFlag(state, 1731580622);
            break;
         case 158:
            SessionHolder.runOp158(state, (byte)1);
            break;
         case 159:
            ClientVerifier.runOp159(state, (byte)121);
            break;
         case 160:
            FontRenderer.runOp160(state, -1034923903);
            break;
         case 161:
            PathNode.runOp161(state, (byte)90);
            break;
         case 162:
            ItemHandler.runScriptCallB(state, -321122001);
            break;
         case 163:
            MiscUtil.pushSkillBoost(state, (byte)-19);
            break;
         case 164:
            Bootstrap.runOp164(state, 1510364042);
            break;
         // OpGroup165 serves 165, 425, 581 and 644.
         case 165:
            OpGroup165.runOp165(state, 1257611501);
            break;
         case 166:
            OpGroup166.runOp166(state, (byte)6);
            break;
         case 167:
            SpriteTask.runOp167(state, (byte)1);
            break;
         case 168:
            ChannelSampler.pushDaysSinceEpoch(state, (byte)-73);
            break;
         case 169:
            ItemRenderer.runOp169(state, (byte)67);
            break;
         // ScriptVarHandler handles 170, 326, 418, 435, 470, 625, 671 and 791.
         case 170:
            ScriptVarHandler.pushMapLookup(state, 1139079736);
            break;
         case 171:
            OpGroup171.runOp171(state, (byte)1);
            break;
         case 172:
            Engine.runOp172(state, -1537717439);
            break;
         case 173:
            BitFieldDecoder.runHeightScript(state, 1859367393);
            break;
         case 174:
            BufferAccess2.pushBooleanFlag(state, -741276389);
            break;
         case 175:
            Widget.runOp175(state, -567258518);
            break;
         case 176:
            ItemRenderer.runOp176(state, (byte)0);
            break;
         case 177:
            LoginRecord.runOp177(state, (byte)26);
            break;
         case 178:
            ComponentMouseInput.pushConstantObject(state, (byte)-24);
            break;
         case 179:
            ScrollState2.loadStackValue(state, (byte)39);
            break;
         case 180:
            EventChain.executeLookup(state, -2000895450);
            break;
         case 181:
            Constants4.runOp181(state, 1849409939);
            break;
         case 182:
            NpcFilter.runOp182(state, 1839211367);
            break;
         case 183:
            SlotTable.runFrameOp(state, (byte)83);
            break;
         case 184:
            NameLookup.runOp184(state, (byte)-51);
            break;
         case 185:
            WidgetHandler.runOp185(state, 1024921387);
            break;
         case 186:
            OpGroup186.runOp186(state, 1952405870);
            break;
         case 187:
            NewsLoader.executeInvoke(state, -2118705016);
            break;
         case 188:
            LightData.runOp188(state, (byte)-90);
            break;
         case 189:
            IdEnum.pushPlayerId(state, 64181975);
            break;
         case 190:
            CameraProfile.runOp190(state, 1432321069);
            break;
         case 191:
            LruCache.runOp191(state, -999522660);
            break;
         case 192:
            Region.applyConfig(state, 462325053);
            break;
         case 193:
            SceneEntry.pushBitCount(state, -518162041);
            break;
         case 194:
            OpGroup194.runOp194(state, -543600398);
            break;
         case 195:
            OpGroup195.runOp195(state, 1072489709);
            break;
         // SoundHandler serves 196, 412, 421 and 759.
         case 196:
            SoundHandler.runOp196(state, (byte)-14);
            break;
         case 197:
            ScriptHandlers.pushIsEqualFlag(state, -421516344);
            break;
         case 198:
            OpGroup121.runOp198(state, 904880796);
            break;
         case 199:
            NamedAction.toggleAndRefresh(state, -944353760);
            break;
         case 200:
            IdConditionMatcher.pushItemId(state, 1294216925);
            break;
         case 201:
            ConnectTask.createAndStartTask(state, -1165502287);
            break;
         case 202:
            Slot2.pushItemDef(state, (byte)-16);
            break;
         case 203:
            IndexMatcher.computeBinary(state, 1241563615);
            break;
         case 204:
            OpGroup77.runOp204(state, 844843157);
            break;
         case 205:
            PcPredicate.invokeGfxAquire(state, (byte)5);
            break;
         case 206:
            ScriptOps2.pushLookupResult(state, (byte)67);
            break;
         case 207:
            PlayerSync.pushVarbitValue(state, (byte)26);
            break;
         case 208:
            OpGroup208.runOp208(state, -601581538);
            break;
         case 209:
            Cp1252Table.runOp209(state, (short)12547);
            break;
         case 210:
            OpGroup186.runOp210(state, 1629575398);
            break;
         case 211:
            ModelActor.pushFlag(state, -372559880);
            break;
         case 212:
            ActionSender.getSlotPriority(state, (short)-14306);
            break;
         case 213:
            PlayerPosition.runOp213(state, 919763901);
            break;
         // No case label exists for 214. An instruction whose multiplied opcode is 214 skips every
         // handler, reaches default and throws.
         case 215:
            ScriptOps4.pushFlagState(state, -84769964);
            break;
         // NodeCache handles 216, 347, 443, 577, 641 and 684.
         case 216:
            NodeCache.dispatchNp(state, -1267560729);
            break;
         case 217:
            ScriptOps2.pushSceneIcon(state, -1049632545);
            break;
         case 218:
            TileData.runOp218(state, (byte)-22);
            break;
         case 219:
            GzipInflater.initScriptSlot(state, -1859477241);
            break;
         case 220:
            OpGroup220.runOp220(state, (byte)-27);
            break;
         case 221:
            WidgetList.runWidgetOp(state, -2048586678);
            break;
         case 222:
            OpGroup222.runOp222(state, 1316599632);
            break;
         case 223:
            MusicPlayer2.runOp223(state, (byte)0);
            break;
         case 224:
            OpGroup224.runOp224(state, -1982727079);
            break;
         case 225:
            OpGroup77.runOp225(state, (byte)0);
            break;
         case 226:
            StepKind.playEffect(state, 1732215530);
            break;
         case 227:
            OpGroup227.runOp227(state, -2141139412);
            break;
         // ScriptOps6 handles 228, 430, 572 and 923.
         case 228:
            ScriptOps6.pushVarcBool(state, (byte)-54);
            break;
         case 229:
            ClientSettingsPresets.invokeHandler(state, (byte)116);
            break;
         case 230:
            Constants2.runOp230(state, -2116009926);
            break;
         case 231:
            MapRegionLoader.callTriple(state, 1957618237);
            break;
         case 232:
            StateFlag.runOp232(state, (byte)32);
            break;
         case 233:
            OpGroup233.runOp233(state, (byte)36);
            break;
         // There is no label for 234 either, so that product also ends in the default throw.
         // OpGroup235 then serves 235 and 259.
         case 235:
            OpGroup235.runOp235(state, (short)468);
            break;
         case 236:
            LruCache.runOp236(state, -1807922812);
            break;
         case 237:
            OpGroup237.runOp237(state, -2020481000);
            break;
         case 238:
            WidgetSlot.runOp238(state, -1599654841);
            break;
         case 239:
            LoadProgressTracker.pushObjectProperty(state, -296464456);
            break;
         case 240:
            ArchiveConfig.runOp240(state, (byte)-26);
            break;
         case 241:
            AudioConfig.runOp241(state, 606568087);
            break;
         case 242:
            OpGroup242.runOp242(state, 1527298077);
            break;
         case 243:
            OpGroup154.runOp243(state, (byte)1);
            break;
         case 244:
            GameStateManager.pushBitmask(state, (byte)108);
            break;
         case 245:
            NewsLoader.runOp245(state, 1676239596);
            break;
         case 246:
            ResourceSpec.processLayoutOp(state, (byte)1);
            break;
         case 247:
            StateCode.pushMappedValue(state, 463986276);
            break;
         case 248:
            LoadingProgress.runOp248(state, (byte)-66);
            break;
         case 249:
            OpGroup103.runOp249(state, (byte)87);
            break;
         case 250:
            ActionHelper.pushConfigValue(state, 941213340);
            break;
         case 251:
            OpGroup59.runOp251(state, (byte)-7);
            break;
         case 252:
            CacheTaskRunner.pushArrayLength(state, -1648310227);
            break;
         case 253:
            EffectManager.pushVersion(state, 412328196);
            break;
         case 254:
            SpriteAnchorB.runOp254(state, -535420479);
            break;
         case 255:
            SpriteTask.runOp255(state, -1271537483);
            break;
         case 256:
            FontRenderer.runOp256(state, (byte)-8);
            break;
         case 257:
            Priority.pushCurrentLevel(state, -258905001);
            break;
         case 258:
            Alignment2.flushPending(state, -1723919213);
            break;
         case 259:
            OpGroup235.runOp259(state, (byte)2);
            break;
         case 260:
            ScriptCommand.mapArrayElement(state, -1922899869);
            break;
         // ChatFlag covers 261, 268, 559, 794, 890 and 1009.
         case 261:
            ChatFlag.runOp261(state, 1822371569);
            break;
         case 262:
            HslColorState.runOp262(state, 913629277);
            break;
         // ScriptOps3 serves 263, 407, 522, 773, 841 and 986.
         case 263:
            ScriptOps3.pushIsEnabled(state, -659187019);
            break;
         case 264:
            Rasterizer.runOp264(state, -1585950882);
            break;
         case 265:
            ClientSettingsPresets.pushStringLength(state, 2091298654);
            break;
         case 266:
            ScriptOpcode.pushItemCount(state, 719313005);
            break;
         case 267:
            FloatGrid.runOp267(state, -845959966);
            break;
         case 268:
            ChatFlag.runOp268(state, -1784953687);
            break;
         case 269:
            Region2.runOp269(state, 1891532607);
            break;
         case 270:
            cursorId.runOp270(state, -2050753641);
            break;
         case 271:
            ModelCache.pushConfigValue(state, -771527074);
            break;
         case 272:
            OpGroup272.runOp272(state, -184582807);
            break;
         case 273:
            EffectManager.runNoOp(state, (byte)3);
            break;
         case 274:
            OpGroup274.runOp274(state, -1890420441);
            break;
         case 275:
            OpGroup275.runOp275(state, (byte)57);
            break;
         case 276:
            MovingEntity.writeTerminator(state, -1909725979);
            break;
         case 277:
            ClientSettingsPresets.pushStatLevel(state, (byte)22);
            break;
         case 278:
            EntityPlacement.executeFrameOp(state, -856259980);
            break;
         case 279:
            OpGroup279.runOp279(state, 1639606807);
            break;
         case 280:
            OpGroup280.runOp280(state, -1581874773);
            break;
         case 281:
            ScriptRunner2.runOp281(state, 62647419);
            break;
         // Opcodes 282 and 917 call the same Utf8Encoder.runFlagOp, passing false here and true
         // there, along with different constants. Inside that method the boolean is what tells the
         // two opcodes apart, so swapping the literals would swap what the two opcodes do.
         case 282:
            Utf8Encoder.runFlagOp(false, state, -1776831280);
            break;
         case 283:
            OpGroup283.runOp283(state, 109222764);
            break;
         case 284:
            OpGroup284.invokeHandler(state, 16711680);
            break;
         case 285:
            CircularListIterator.pushCurrentWorld(state, (byte)-68);
            break;
         case 286:
            EventDispatcher.runOp286(state, 64181975);
            break;
         case 287:
            Priority.dispatchActiveWidget(state, (byte)64);
            break;
         case 288:
            OpGroup274.runOp288(state, -2020438425);
            break;
         // ModeFlag handles 289, 398, 945 and 976.
         case 289:
            ModeFlag.dispatchCommand(state, 16711935);
            break;
         case 290:
            OpGroup290.runOp290(state, -1858488957);
            break;
         case 291:
            OpGroup272.runOp291(state, (byte)6);
            break;
         case 292:
            TileData.runOp292(state, -1000093604);
            break;
         case 293:
            HistoryBuffer.runOp293(state, -1878121418);
            break;
         case 294:
            OpGroup294.runOp294(state, -2084795069);
            break;
         case 295:
            LoaderWorker.runOp295(state, -1280434863);
            break;
         case 296:
            OpGroup13.runOp296(state, (byte)44);
            break;
         case 297:
            ClientUpdater.pushWidgetCount(state, -720517472);
            break;
         case 298:
            ValueStoreAdapter.pushFlagChecked(state, -1521902743);
            break;
         case 299:
            ClientEvents.applyBitClearOp(state, 270467697);
            break;
         // Opcode 300 belongs to OpGroup42, like 42, 720, 733, 924 and 1120.
         case 300:
            OpGroup42.runOp300(state, (byte)92);
            break;
         case 301:
            NodeDef.runOp301(state, (byte)66);
            break;
         case 302:
            ChatService.runOp302(state, -835979296);
            break;
         case 303:
            ImageSpriteLoader.setCameraMode(state, -1364519951);
            break;
         case 304:
            PacketProcessor.runOp304(state, (short)769);
            break;
         case 305:
            TileMap.pushHeight(state, -37532622);
            break;
         case 306:
            OpGroup306.runOp306(state, (short)-11034);
            break;
         case 307:
            EventQueue3.runOp307(state, 1957655515);
            break;
         case 308:
            Mode.clearStackSlot(state, (byte)1);
            break;
         case 309:
            Priority2.runOpcode(state, -279839915);
            break;
         case 310:
            NameLookup.runOp310(state, 1977986932);
            break;
         case 311:
            OpGroup311.runOp311(state, -2110067002);
            break;
         case 312:
            OpcodeTable.dispatchOpcode(state, (byte)82);
            break;
         case 313:
            DialogAction.executeStackCall(state, 997868187);
            break;
         case 314:
            NewsLoader.setRegionData(state, 221926818);
            break;
         case 315:
            OpGroup315.runOp315(state, -632713197);
            break;
         // MovementController serves 316, 335, 479, 601, 771 and 953.
         case 316:
            MovementController.sendInterfaceUpdate(state, (byte)1);
            break;
         case 317:
            SpriteCache.runOp317(state, -1600700210);
            break;
         case 318:
            OpGroup318.runOp318(state, (byte)-79);
            break;
         case 319:
            DefinitionLoader.runInterfaceScript(state, (byte)-91);
            break;
         case 320:
            AnimatedValue.drawLayer(state, 2103461678);
            break;
         case 321:
            OpGroup279.runOp321(state, 2010389938);
            break;
         case 322:
            UiRefresher.runOp322(state, 1108591378);
            break;
         case 323:
            IntOps.runOp323(state, 376997048);
            break;
         case 324:
            VarpStore.pushConstants(state, -780984459);
            break;
         case 325:
            ConfigSource.runOp325(state, (byte)62);
            break;
         case 326:
            ScriptVarHandler.pushIsMemberCheck(state, (byte)-18);
            break;
         case 327:
            IndexTable.sendScriptEvent(state, (byte)101);
            break;
         case 328:
            Cursor.runOp328(state, 1906427142);
            break;
         case 329:
            UiScriptOps.pushWidgetState(state, -1521960994);
            break;
         // RenderMode serves 330, 416, 500 and 661.
         case 330:
            RenderMode.runOp330(state, -1227946944);
            break;
         case 331:
            OpGroup331.runOp331(state, (short)-26483);
            break;
         case 332:
            ScriptCaches.runOp332(state, 205276410);
            break;
         case 333:
            Phase.runOp333(state, (byte)27);
            break;
         case 334:
            OpGroup334.runOp334(state, (byte)103);
            break;
         case 335:
            MovementController.runScriptOp(state, 1743726437);
            break;
         case 336:
            XpTable.pushBooleanSetting(state, 1952039464);
            break;
         case 337:
            NodeTable.runOp337(state, 946856151);
            break;
         case 338:
            OpGroup79.runOp338(state, 2043793340);
            break;
         case 339:
            OpGroup227.runOp339(state, (byte)-28);
            break;
         case 340:
            ModelDefinition2.lookupStackValue(state, -1378405754);
            break;
         case 341:
            ScrollState2.runOp341(state, 1601302603);
            break;
         case 342:
            Cursor.runOp342(state, -1339048765);
            break;
         case 343:
            PacketQueue.executeScript(state, -1191840346);
            break;
         case 344:
            OpGroup114.runOp344(state, -2001749647);
            break;
         case 345:
            KeyboardInput.runOp345(state, 461494104);
            break;
         case 346:
            ImageSpriteLoader.pushItemWeight(state, 2035659928);
            break;
         case 347:
            NodeCache.dispatchOpcode(state, (byte)36);
            break;
         case 348:
            OpGroup348.runOp348(state, 196790978);
            break;
         case 349:
            OpGroup348.runOp349(state, 812048603);
            break;
         case 350:
            ConfigLoader.pushOperand(state, -1252982560);
            break;
         case 351:
            TileUpdateBuilder.runOp351(state, (byte)0);
            break;
         case 352:
            UiScriptOps.pushCatalogValue(state, 1568005673);
            break;
         case 353:
            ResourceCache3.applyUnaryOp(state, -1906024602);
            break;
         case 354:
            ClientUtil2.pushClientFlag(state, (byte)-72);
            break;
         case 355:
            AnimationFrame.printDebug(state, 746752036);
            break;
         case 356:
            ScriptCaches.runOp356(state, (byte)-19);
            break;
         case 357:
            OggStreamDemuxer.execIntOp(state, 87704535);
            break;
         case 358:
            Checksum.runOp358(state, (short)3168);
            break;
         case 359:
            OpGroup359.runOp359(state, (byte)-71);
            break;
         case 360:
            Cache.runOp360(state, 1113327636);
            break;
         case 361:
            FileChooser.pushScriptFrame(state, (byte)-54);
            break;
         case 362:
            OpGroup227.runOp362(state, -882651115);
            break;
         case 363:
            Region2.runOp363(state, (byte)21);
            break;
         case 364:
            ColorChannelSource.applyBooleanFlag(state, (short)836);
            break;
         case 365:
            UpdateDecoder.flushPrimaryQueue(state, -334418202);
            break;
         case 366:
            ToggleState2.pushCameraPosition(state, (byte)-36);
            break;
         case 367:
            OpGroup367.runOp367(state, 1461886820);
            break;
         case 368:
            BoundedValue.resetClientFlags(state, (short)609);
            break;
         case 369:
            PanCalculator.pushBooleanSetting(state, (byte)18);
            break;
         case 370:
            OpGroup370.runOp370(state, (byte)-88);
            break;
         case 371:
            ConnectionManager.runOp371(state, 1892805777);
            break;
         case 372:
            OpGroup272.runOp372(state, 824782823);
            break;
         case 373:
            CalendarData.runOp373(state, -1748630997);
            break;
         case 374:
            SoundHandle.runOp374(state, 1151530679);
            break;
         case 375:
            ScriptValue.pushZero(state, -1657684840);
            break;
         case 376:
            MiniMapRenderer.runOp376(state, 687069884);
            break;
         case 377:
            BitmapHelper.runOp377(state, -1223054984);
            break;
         case 378:
            OpGroup378.runOp378(state, -285069455);
            break;
         case 379:
            OpGroup379.runOp379(state, (byte)-34);
            break;
         case 380:
            OpGroup306.runOp380(state, 1612835458);
            break;
         // TextLabelResolver handles 381, 413, 546 and 801.
         case 381:
            TextLabelResolver.processFrameInput(state, 1012134148);
            break;
         case 382:
            DisplayMode.toLowerCaseStack(state, -1257052326);
            break;
         case 383:
            DefinitionLookup.runOp383(state, 595588118);
            break;
         case 384:
            PlayerPosition.runOp384(state, (byte)12);
            break;
         case 385:
            ColorEffect.pushBase36String(state, (byte)-115);
            break;
         case 386:
            OpGroup386.runOp386(state, (byte)-117);
            break;
         case 387:
            OpGroup348.runOp387(state, 1309389604);
            break;
         case 388:
            OpGroup388.runOp388(state, -2053581476);
            break;
         case 389:
            NetworkHandler.runOp389(state, (byte)26);
            break;
         case 390:
            TexturePool.runOp390(state, (byte)66);
            break;
         case 391:
            VarpResolver.pushClientFlagsAndNames(state, 1439026519);
            break;
         case 392:
            HistoryBuffer.runOp392(state, -1445976606);
            break;
         // CameraState serves 393, 808 and 889. It also provides decode, which loadRecords below
         // runs on the record buffer's data.
         case 393:
            CameraState.runOp393(state, -519373822);
            break;
         case 394:
            TileUpdateBuilder.popIntCompare(state, (byte)10);
            break;
         case 395:
            LruCache.runOp395(state, -928492849);
            break;
         case 396:
            Constants2.runOp396(state, -777462784);
            break;
         // OpGroup397 handles 397, 558, 564, 603 and 922.
         case 397:
            OpGroup397.runOp397(state, -1602484359);
            break;
         case 398:
            ModeFlag.invokeAction(state, -1693831027);
            break;
         case 399:
            TriModeSetting.pushNvString(state, (byte)-42);
            break;
         case 400:
            AudioChannel.runOp400(state, -919432234);
            break;
         case 401:
            LabelType.runOp401(state, -1043165416);
            break;
         case 402:
            ValueStoreAdapter.pushFlag(state, -117934955);
            break;
         case 403:
            CalendarSync.runOp403(state, -1766337511);
            break;
         case 404:
            RenderLoop.runOp404(state, 1486254297);
            break;
         case 405:
            OpGroup135.runOp405(state, 1467236738);
            break;
         case 406:
            KeyExchange.runOp406(state, (byte)-114);
            break;
         case 407:
            ScriptOps3.dispatchOp(state, (byte)-64);
            break;
         case 408:
            OpGroup114.runOp408(state, -2101234254);
            break;
         case 409:
            OpGroup220.runOp409(state, -44770532);
            break;
         case 410:
            RenderLoop.runOp410(state, (byte)-74);
            break;
         case 411:
            OpGroup411.runOp411(state, 1285745001);
            break;
         case 412:
            SoundHandler.runOp412(state, (short)-4404);
            break;
         case 413:
            TextLabelResolver.runQueuedAction(state, (short)12715);
            break;
         // EnumCode serves 414, 434, 640, 895, 949 and 1045.
         case 414:
            EnumCode.runCopyArray(state, 1615690054);
            break;
         case 415:
            OpGroup233.runOp415(state, 265329963);
            break;
         case 416:
            RenderMode.runOp416(state, -999587811);
            break;
         case 417:
            ArchiveDecoder.execOpcode(state, 1442086112);
            break;
         case 418:
            ScriptVarHandler.pushFieldValue(state, 1234336673);
            break;
         case 419:
            CameraProfile.runOp419(state, (byte)14);
            break;
         case 420:
            OpGroup420.runOp420(state, -250901240);
            break;
         case 421:
            SoundHandler.runOp421(state, (byte)89);
            break;
         case 422:
            AudioChannel.runOp422(state, -1415011173);
            break;
         // ItemInfo handles 423, 628, 738, 741 and 961.
         case 423:
            ItemInfo.runOp423(state, -1204426698);
            break;
         case 424:
            CacheBuffer.clearSlot(state, (byte)120);
            break;
         case 425:
            OpGroup165.runOp425(state, 16711935);
            break;
         case 426:
            ScriptOps4.invokeAnimation(state, -2141853007);
            break;
         case 427:
            MouseInput.runOp427(state, (byte)-61);
            break;
         case 428:
            OpGroup428.runOp428(state, -1913618572);
            break;
         case 429:
            ModelCache.pushSpecialFlag(state, 634660953);
            break;
         case 430:
            ScriptOps6.dispatchWidget(state, (byte)14);
            break;
         case 431:
            OpGroup311.runOp431(state, -2069252259);
            break;
         case 432:
            AssetCache.pushItemCount(state, 1808918825);
            break;
         case 433:
            SlotType.pushConstant(state, (byte)0);
            break;
         case 434:
            EnumCode.runResetScript(state, 1589532209);
            break;
         case 435:
            ScriptVarHandler.pushCameraAngle(state, -1488215999);
            break;
         case 436:
            OpGroup63.runOp436(state, -1910516495);
            break;
         case 437:
            RankedEntry.dispatchAction(state, 1128964017);
            break;
         case 438:
            TexturePool.runOp438(state, 820482140);
            break;
         case 439:
            Bootstrap.runOp439(state, 1872477241);
            break;
         case 440:
            ProgressOverlay.runCommand(state, -1687722717);
            break;
         case 441:
            OpGroup103.runOp441(state, 711843635);
            break;
         case 442:
            WidgetOpener.runOp442(state, 2106719488);
            break;
         case 443:
            NodeCache.pushBitwiseOr(state, 429666992);
            break;
         case 444:
            ScriptOpcode.resetSelection(state, 1858599376);
            break;
         case 445:
            OpGroup445.runOp445(state, 1728208236);
            break;
         case 446:
            Registry.runOp446(state, -1931821185);
            break;
         case 447:
            ConfigWriter.runOp447(state, -1529438289);
            break;
         case 448:
            ClientUpdater.pushItemStackCount(state, -1662667232);
            break;
         case 449:
            ConnectTask.runOp449(state, -206129733);
            break;
         case 450:
            WidgetSlot.runOp450(state, 1701121046);
            break;
         case 451:
            OpGroup318.runOp451(state, -543611161);
            break;
         case 452:
            OpGroup452.runOp452(state, 1385002503);
            break;
         case 453:
            OpGroup428.runOp453(state, 1338888435);
            break;
         case 454:
            VersionedName.fileExists(state, -919910853);
            break;
         case 455:
            OpGroup455.runOp455(state, -920667812);
            break;
         case 456:
            CacheIndex.runOp456(state, 1801427394);
            break;
         case 457:
            ScriptOps8.runSetLayout(state, (byte)96);
            break;
         case 458:
            TileRef.updateZoneWidgets(state, 1506631005);
            break;
         case 459:
            ModelDefinition2.dispatchCall(state, 507455329);
            break;
         case 460:
            TimingSource.pushWidgetVisibility(state, -1949003408);
            break;
         case 461:
            OpGroup63.runOp461(state, -1325076081);
            break;
         case 462:
            SpriteFrame.pushStringFrame(state, 491950168);
            break;
         case 463:
            OpGroup463.runOp463(state, -2138219758);
            break;
         case 464:
            BitFieldDecoder.runMinScript(state, 1437099054);
            break;
         // No label exists for 465, so that product falls through to default and throws.
         case 466:
            ArchiveStore.runOp466(state, 2138117712);
            break;
         case 467:
            OpGroup467.runOp467(state, -2028035165);
            break;
         case 468:
            OpGroup242.runOp468(state, 1544061738);
            break;
         case 469:
            OpGroup469.runOp469(state, (byte)14);
            break;
         case 470:
            ScriptVarHandler.pushStateCheck(state, (byte)46);
            break;
         case 471:
            OpGroup294.runOp471(state, -198230605);
            break;
         case 472:
            ScriptCommand.invokeScript(state, (byte)53);
            break;
         case 473:
            VersionedName.dispatchEvent(state, 1855915117);
            break;
         case 474:
            ConfigLoader.opGetVarBit(state, -672661580);
            break;
         case 475:
            FrameHandlerC.runOp475(state, -1851796282);
            break;
         case 476:
            GameStateManager.pushClientFlag(state, -425000762);
            break;
         case 477:
            OpGroup122.runOp477(state, (byte)-70);
            break;
         case 478:
            ScriptCommand.storeBranchResult(state, (byte)-92);
            break;
         case 479:
            MovementController.pushZero(state, -1201719036);
            break;
         // Codec serves 480, 712, 1091 and 1126.
         case 480:
            Codec.runOp480(state, 65280);
            break;
         case 481:
            Transform.opCharIndexOf(state, -572187624);
            break;
         case 482:
            KeyBinding.runOp482(state, 179675976);
            break;
         // ObjectTable also supplies count and maxIndex. loadRecords uses them to size the
         // components array and to bound its scan.
         case 483:
            ObjectTable.runOp483(state, 2120665963);
            break;
         case 484:
            XpTable.syncSelectedItem(state, (byte)-11);
            break;
         case 485:
            Actor2.runOp485(state, 1246576850);
            break;
         case 486:
            Batch.runOp486(state, (byte)2);
            break;
         case 487:
            NodePool.runOp487(state, (byte)6);
            break;
         case 488:
            ScriptOps.branchIfLessEqual(state, -70026706);
            break;
         // EntryComparator handles 489, 637, 657, 672, 1010 and 1035.
         case 489:
            EntryComparator.setHardwareFlags(state, 494203187);
            break;
         case 490:
            OpGroup490.runOp490(state, 1540578681);
            break;
         case 491:
            ScriptOpcode.triggerEffect(state, -2117375867);
            break;
         case 492:
            NewsLoader.executeCompare(state, (byte)37);
            break;
         case 493:
            OpGroup122.runOp493(state, -363133873);
            break;
         case 494:
            AbstractRenderer.applyCameraFov(state, (byte)62);
            break;
         case 495:
            VersionedName.setSceneOption(state, 980341834);
            break;
         case 496:
            SceneHandle.runOp496(state, 1515623972);
            break;
         case 497:
            FileOpener.runOp497(state, 336986591);
            break;
         case 498:
            OpGroup498.runOp498(state, -2003081080);
            break;
         case 499:
            Scene.checkStringPrefix(state, -2142530166);
            break;
         case 500:
            RenderMode.runOp500(state, (byte)-37);
            break;
         case 501:
            ParamProvider.decrementStackPointer(state, (byte)-75);
            break;
         case 502:
            OpGroup502.runOp502(state, -2050441942);
            break;
         case 503:
            ScriptOps8.runSetFlag(state, -298235646);
            break;
         case 504:
            OpcodeReader.pushAndReset(state, -2143753918);
            break;
         case 505:
            FrameHandlerD.runOp505(state, (byte)1);
            break;
         case 506:
            ArchiveConfig.runOp506(state, -600970885);
            break;
         case 507:
            CameraOpcodes.resetCamera(state, -2057095780);
            break;
         case 508:
            OpGroup508.runOp508(state, (byte)17);
            break;
         case 509:
            CacheEntry.runOp509(state, 1088207685);
            break;
         case 510:
            SessionHolder.runOp510(state, -218431915);
            break;
         case 511:
            MapRegionLoader.pushSystemValue(state, 2017189540);
            break;
         case 512:
            Base.runOp512(state, (byte)1);
            break;
         // Utf8Codec, a different class from Utf8Encoder, covers 513, 587, 647, 870 and 1098.
         case 513:
            Utf8Codec.addIfTrue(state, -135856326);
            break;
         case 514:
            DecodedItem.runOp514(state, (byte)1);
            break;
         case 515:
            ReachRequest.runOp515(state, (byte)-60);
            break;
         case 516:
            OpGroup516.runOp516(state, 1137862021);
            break;
         case 517:
            SpriteFrame.applyFloatTransform(state, (byte)1);
            break;
         case 518:
            RenderBenchmark.pushSkillLevel(state, -960958447);
            break;
         case 519:
            DefinitionDecoder.pushSelectedSlot(state, (byte)-49);
            break;
         case 520:
            ArchiveLoader2.dispatchValue(state, (byte)-55);
            break;
         case 521:
            ModeFlag2.pushCameraShake(state, -1671127166);
            break;
         case 522:
            ScriptOps3.pushPackedBoolean(state, 524819885);
            break;
         case 523:
            OpGroup523.runOp523(state, (byte)-35);
            break;
         case 524:
            LoginRecord.runOp524(state, 111160437);
            break;
         // OpGroup525 covers 525, 665, 850, 933, 1006 and 1115.
         case 525:
            OpGroup525.runOp525(state, -122739764);
            break;
         case 526:
            MiniMapRenderer.runOp526(state, -2129334413);
            break;
         case 527:
            ConstraintSolver.applyStackFunction(state, (byte)116);
            break;
         case 528:
            OpGroup290.runOp528(state, 428468208);
            break;
         case 529:
            SettingValue.runOp529(state, -299764447);
            break;
         case 530:
            OpGroup530.runOp530(state, -1973601909);
            break;
         case 531:
            ProgressBar.runOp531(state, 1396692078);
            break;
         case 532:
            BitmapHelper.runOp532(state, -394870899);
            break;
         case 533:
            OpGroup386.runOp533(state, 101791535);
            break;
         case 534:
            Alignment.pushDefaultValue(state, 210290242);
            break;
         case 535:
            PathResult.runOp535(state, (byte)-105);
            break;
         case 536:
            Toolkit2.opGetVersion(state, 1563962959);
            break;
         case 537:
            TilePosition.runOp537(state, 2003139441);
            break;
         case 538:
            ScriptOp.pushLastDiff(state, -379308515);
            break;
         // InputState2 handles 539, 659 and 898. InputState, a separate class, takes 571, 809,
         // 887, 971 and 1067.
         case 539:
            InputState2.runOp539(state, -1078939343);
            break;
         case 540:
            OpGroup540.runOp540(state, (byte)4);
            break;
         case 541:
            OpGroup77.runOp541(state, (byte)28);
            break;
         case 542:
            OpGroup530.runOp542(state, 1709106169);
            break;
         case 543:
            Gfx.runOp543(state, (byte)89);
            break;
         case 544:
            ArchiveLoader4.runOp544(state, (byte)2);
            break;
         case 545:
            RenderLoop.runOp545(state, (byte)40);
            break;
         case 546:
            TextLabelResolver.handleFrameUpdate(state, 100705875);
            break;
         case 547:
            PoolNode.pushSlotState(state, (byte)-53);
            break;
         case 548:
            WidgetSwitch.runOp548(state, (byte)24);
            break;
         case 549:
            RangeTable.pushEntityId(state, 2003781673);
            break;
         // NetListener serves 550, 774, 778, 907 and 1065.
         case 550:
            NetListener.runOp550(state, 383529602);
            break;
         case 551:
            UpdateDecoder.flushSecondaryQueue(state, (byte)59);
            break;
         case 552:
            OpGroup552.runOp552(state, (byte)-109);
            break;
         case 553:
            Pathing.runOp553(state, (byte)10);
            break;
         case 554:
            DefinitionRegistry.runOp554(state, 1592042549);
            break;
         case 555:
            EffectManager.runLookupAction(state, -1481581546);
            break;
         case 556:
            ScriptOps.dispatchEvent(state, 673579593);
            break;
         case 557:
            ProgressOverlay.readScreenSize(state, (byte)1);
            break;
         case 558:
            OpGroup397.runOp558(state, -594609882);
            break;
         case 559:
            ChatFlag.runOp559(state, (byte)-108);
            break;
         case 560:
            ChatMessage.pushMembershipFlag(state, 1236524738);
            break;
         case 561:
            ToggleState2.renderModel(state, -932434526);
            break;
         case 562:
            Flags.runOp562(state, -1959167751);
            break;
         case 563:
            DecodedItem.runOp563(state, 1149945260);
            break;
         case 564:
            OpGroup397.runOp564(state, -294540091);
            break;
         // This is OpGroup0's third opcode, after 0 and 7.
         case 565:
            OpGroup0.runOp565(state, 800671383);
            break;
         case 566:
            FeatureFlags.runOp566(state, (short)11853);
            break;
         case 567:
            Session.runOp567(state, (byte)-115);
            break;
         case 568:
            BitmapHelper.runOp568(state, 767261473);
            break;
         case 569:
            OpGroup569.runOp569(state, 654828935);
            break;
         case 570:
            ModelReader.runOp570(state, 298695630);
            break;
         case 571:
            InputState.runOp571(state, (byte)-106);
            break;
         case 572:
            ScriptOps6.pushThreeFlags(state, -1316892433);
            break;
         case 573:
            ScriptOperations2.pushClientFlag(state, 2083596042);
            break;
         case 574:
            OpGroup574.runOp574(state, (byte)10);
            break;
         case 575:
            FileOpener.runOp575(state, (byte)16);
            break;
         case 576:
            ChannelSampler.playSample(state, (byte)-15);
            break;
         case 577:
            NodeCache.pushZero(state, 1090477389);
            break;
         case 578:
            LabelType.runOp578(state, -2058434443);
            break;
         case 579:
            ClientHelper.handleOpcode(state, -935756331);
            break;
         case 580:
            TileData.runOp580(state, 525658519);
            break;
         case 581:
            OpGroup165.runOp581(state, -1962321685);
            break;
         case 582:
            EffectManager.runSendPacket(state, 1262831197);
            break;
         case 583:
            ActionOption.pushModeFlag(state, -1158629699);
            break;
         case 584:
            OpGroup584.runOp584(state, 1410056534);
            break;
         case 585:
            IntIndex.pushStackTransform(state, -2113086940);
            break;
         case 586:
            FieldReader.invokeWidgetCall(state, -166285730);
            break;
         case 587:
            Utf8Codec.loadFieldValue(state, 1408857278);
            break;
         case 588:
            OpGroup53.runOp588(state, (byte)0);
            break;
         case 589:
            PathResult.runOp589(state, -1646247255);
            break;
         case 590:
            LoaderWorker.runOp590(state, (byte)-61);
            break;
         case 591:
            SessionHandler.runScript(state, (byte)76);
            break;
         case 592:
            OpGroup122.runOp592(state, -1158629699);
            break;
         case 593:
            ColorEffect.resetClientState(state, (byte)89);
            break;
         case 594:
            ScriptOpcode.pushSelection(state, (byte)12);
            break;
         case 595:
            NamedAction.pushHasEntry(state, (short)24296);
            break;
         case 596:
            UiScriptOps.pushSelectedFilePath(state, (byte)-6);
            break;
         case 597:
            TexturePool.runOp597(state, (byte)9);
            break;
         case 598:
            ScriptDefinition.executeModulo(state, 1714395340);
            break;
         case 599:
            OpGroup599.runOp599(state, -792937273);
            break;
         case 600:
            PropertyDefinition.resetClientFlag(state, (byte)1);
            break;
         case 601:
            MovementController.handleDisconnect(state, (byte)22);
            break;
         case 602:
            GameConfig2.runOp602(state, 753992324);
            break;
         case 603:
            OpGroup397.runOp603(state, 1663805382);
            break;
         case 604:
            EntityDefinition2.runCallbackFromStack(state, -1553683533);
            break;
         case 605:
            AssetCache.pushLoggedInState(state, (byte)-114);
            break;
         case 606:
            PingDispatcher.runPingOp(state, -2098651874);
            break;
         case 607:
            Hardware.runOp607(state, (short)729);
            break;
         case 608:
            ConfigWriter.runOp608(state, (byte)59);
            break;
         case 609:
            OpGroup609.runOp609(state, (byte)50);
            break;
         case 610:
            OpGroup552.runOp610(state, (byte)61);
            break;
         case 611:
            FileOpener.runOp611(state, (byte)7);
            break;
         case 612:
            Constants4.runOp612(state, (byte)1);
            break;
         case 613:
            MiscUtil.sendPositionUpdate(state, 282776850);
            break;
         case 614:
            LongNode.runOp614(state, 1582272295);
            break;
         case 615:
            ScriptCounter.opPushShort(state, (byte)-25);
            break;
         case 616:
            ScriptCommand.openLink(state, (byte)-67);
            break;
         case 617:
            OpGroup166.runOp617(state, (byte)37);
            break;
         case 618:
            ModelDefinition.applyToggle(state, (byte)16);
            break;
         case 619:
            OpGroup420.runOp619(state, -2036682793);
            break;
         case 620:
            OpGroup620.runOp620(state, -1789244165);
            break;
         case 621:
            PlayerSync.pushCheckedValue(state, -1606507476);
            break;
         case 622:
            FrameHandlerD.runOp622(state, (short)255);
            break;
         case 623:
            VarpResolver.applyBooleanOpOnStack(state, (byte)-22);
            break;
         case 624:
            CameraShift.runOp624(state, 2102848793);
            break;
         case 625:
            ScriptVarHandler.drawSprite(state, -2108083384);
            break;
         case 626:
            FieldReader.pushDefinitionField(state, -1897032560);
            break;
         case 627:
            PeriodicTaskRunner.checkPlayerInRange(state, -484242976);
            break;
         case 628:
            ItemInfo.runOp628(state, -1720489220);
            break;
         // DecodedItem handles 514, 563, 629, 634 and 650.
         case 629:
            DecodedItem.runOp629(state, -1037792386);
            break;
         case 630:
            Context.runOp630(state, 579808620);
            break;
         case 631:
            SoundSystem.selectStringBranch(state, 825336903);
            break;
         case 632:
            CharCaseTable.copyCharFromTable(state, (byte)12);
            break;
         case 633:
            OpcodeDispatcher.runLocalCommand(state, -493037079);
            break;
         case 634:
            DecodedItem.runOp634(state, 546488452);
            break;
         case 635:
            TriModeSetting.pushClientInt(state, (short)-7255);
            break;
         case 636:
            ArchiveLoader3.runOp636(state, (byte)35);
            break;
         case 637:
            EntryComparator.pushWidgetSize(state, (byte)50);
            break;
         case 638:
            Engine.runOp638(state, 1259821459);
            break;
         case 639:
            OpGroup639.runOp639(state, (byte)-57);
            break;
         case 640:
            EnumCode.runCropScript(state, 1460800887);
            break;
         case 641:
            NodeCache.runOp641(state, 1899523911);
            break;
         case 642:
            IndexTable.runScript(state, -1354620767);
            break;
         case 643:
            OpGroup643.runOp643(state, 1976188212);
            break;
         case 644:
            OpGroup165.runOp644(state, (byte)33);
            break;
         case 645:
            SlotTable.pushClientName(state, (byte)0);
            break;
         case 646:
            XpTable.forwardScriptCall(state, 1388793044);
            break;
         case 647:
            Utf8Codec.compareAndAdd(state, -468208258);
            break;
         case 648:
            ClientConfig2.runOp648(state, (byte)40);
            break;
         case 649:
            VarpBitCondition.sendStringScript(state, 731578218);
            break;
         case 650:
            DecodedItem.runOp650(state, 1204765895);
            break;
         case 651:
            TimingSource.runOp651(state, (short)2317);
            break;
         case 652:
            OpGroup652.runOp652(state, (byte)-60);
            break;
         // Clock also supplies now(), which loadRecords reads to stamp FlushTimer.lastFlushed.
         case 653:
            Clock.runOp653(state, -226438544);
            break;
         case 654:
            OggAudioDecoder.scriptCheckStatZero(state, (byte)115);
            break;
         case 655:
            TexturePool.runOp655(state, -118940631);
            break;
         case 656:
            ConfigLoader.opSetup(state, (byte)0);
            break;
         case 657:
            EntryComparator.submitText(state, -1894034118);
            break;
         case 658:
            SettingsHolder.runOp658(state, -986882926);
            break;
         case 659:
            InputState2.runOp659(state, (byte)19);
            break;
         case 660:
            OpGroup272.runOp660(state, (byte)-27);
            break;
         case 661:
            RenderMode.runOp661(state, 1927104243);
            break;
         case 662:
            CharClass.pushLookupResult(state, (byte)66);
            break;
         case 663:
            StepKind.dispatchEvent(state, -578376738);
            break;
         case 664:
            PacketType.runOp664(state, (byte)1);
            break;
         case 665:
            OpGroup525.runOp665(state, 2097823685);
            break;
         case 666:
            SoundChannel.pushTableEntry(state, 1949070803);
            break;
         case 667:
            OpGroup667.runOp667(state, (short)-30010);
            break;
         case 668:
            OpGroup668.runOp668(state, (byte)16);
            break;
         case 669:
            SessionHolder.runOp669(state, -762496145);
            break;
         case 670:
            MenuSlot.runOp670(state, 628033099);
            break;
         case 671:
            ScriptVarHandler.pushFrameRender(state, 1636752433);
            break;
         case 672:
            EntryComparator.concatStrings(state, 1294000035);
            break;
         case 673:
            OpGroup63.runOp673(state, 1209561123);
            break;
         case 674:
            OpGroup334.runOp674(state, 302182329);
            break;
         case 675:
            RegionLoader.opIsState(state, (byte)1);
            break;
         case 676:
            OpGroup676.runOp676(state, 310077858);
            break;
         case 677:
            SpriteAnchorD.runOp677(state, 1355918641);
            break;
         case 678:
            OpGroup639.runOp678(state, -971365450);
            break;
         case 679:
            SoundSystem.pushSoundRate(state, 1331423652);
            break;
         case 680:
            Hardware.runOp680(state, 1950824295);
            break;
         case 681:
            OpGroup388.runOp681(state, 661492277);
            break;
         // This opcode is handled in this class by initTable, with guard -1862561711. That value
         // is less than -1278110620, so neither guard test in initTable throws or returns early,
         // and the table fill runs to the end.
         case 682:
            initTable(state, -1862561711);
            break;
         case 683:
            ScriptOpcode.copyStackField(state, (byte)37);
            break;
         case 684:
            NodeCache.runOp684(state, (byte)78);
            break;
         case 685:
            PacketQueue.drawPanel(state, (byte)32);
            break;
         case 686:
            MessageQueue.opReset(state, 873496545);
            break;
         case 687:
            ScriptOps4.branchIfLessThan(state, 1591363358);
            break;
         case 688:
            ActionSender.runOp688(state, 1771811284);
            break;
         case 689:
            PlayerSync.pushMenuState(state, (byte)-35);
            break;
         case 690:
            AbstractInputHandler.runOp690(state, 1582302086);
            break;
         case 691:
            CircularList.setSelectionFromStack(state, 1952000463);
            break;
         case 692:
            SpriteAnchorD.runOp692(state, 456557766);
            break;
         case 693:
            EntryRecord.runOp693(state, -735936241);
            break;
         case 694:
            OpGroup694.runOp694(state, (byte)116);
            break;
         case 695:
            DefinitionCache.pushStatusReadyFlag(state, -1912028835);
            break;
         case 696:
            SpriteFrame.pushSlotValue(state, 2119679066);
            break;
         case 697:
            DefinitionLookup.runOp697(state, 1783429182);
            break;
         case 698:
            OpGroup698.runOp698(state, -1293404584);
            break;
         case 699:
            FieldReader.setAlphaLevel(state, 819398872);
            break;
         case 700:
            ModelCache2.runOpcode(state, -1809603322);
            break;
         case 701:
            LongNode.runOp701(state, -2025328057);
            break;
         case 702:
            OpGroup702.runOp702(state, (byte)8);
            break;
         case 703:
            OpGroup378.runOp703(state, (byte)60);
            break;
         case 704:
            AnimatedValue.handleInteract(state, -636878230);
            break;
         case 705:
            Batch.runOp705(state, (byte)27);
            break;
         case 706:
            StepKind.pushItemInfo(state, -1298561965);
            break;
         case 707:
            OpGroup469.runOp707(state, (byte)7);
            break;
         case 708:
            OpGroup318.runOp708(state, (byte)47);
            break;
         case 709:
            OpGroup115.runOp709(state, -294331754);
            break;
         // RegionScene serves 710, 715 and 881.
         case 710:
            RegionScene.runOp710(state, (byte)1);
            break;
         case 711:
            ScriptRunner2.runOp711(state, (short)-25638);
            break;
         case 712:
            Codec.runOp712(state, 809992362);
            break;
         case 713:
            Checksum.runOp713(state, (byte)9);
            break;
         case 714:
            OpGroup154.runOp714(state, -814115084);
            break;
         case 715:
            RegionScene.executeStoreOp(state, 454019913);
            break;
         case 716:
            OpGroup280.runOp716(state, 767261473);
            break;
         case 717:
            ConfigSource.runOp717(state, -1919199890);
            break;
         case 718:
            ArchiveLoader3.runOp718(state, (byte)2);
            break;
         case 719:
            ScriptHandlers.pushClanName(state, -241599296);
            break;
         case 720:
            OpGroup42.runOp720(state, 870447279);
            break;
         case 721:
            IdEnum.runWidgetScript(state, 1944056279);
            break;
         case 722:
            ViewportController.scriptCheckPrefixedString(state, -1309704544);
            break;
         case 723:
            ScriptOperations2.sendMessageOp(state, (byte)-120);
            break;
         case 724:
            OpGroup516.runOp724(state, (byte)82);
            break;
         case 725:
            CameraProfile.runOp725(state, (byte)-119);
            break;
         case 726:
            OpGroup79.runOp726(state, (byte)-1);
            break;
         case 727:
            ByteReader.sendFrameBuffer(state, (byte)-51);
            break;
         case 728:
            IntKey.pushVisibilityFlag(state, 1639442793);
            break;
         case 729:
            OpGroup242.runOp729(state, -1936418843);
            break;
         case 730:
            ModelLoader.runSceneOp(state, 2003426910);
            break;
         case 731:
            Region.multiplyStack(state, 676198454);
            break;
         case 732:
            TileUpdateBuilder.pushPlayerX(state, -998203720);
            break;
         case 733:
            OpGroup42.runOp733(state, (byte)-48);
            break;
         case 734:
            OpGroup311.runOp734(state, (byte)-4);
            break;
         case 735:
            Actor2.runOp735(state, -214787346);
            break;
         case 736:
            ScriptOps8.runOpenInterface(state, (byte)2);
            break;
         case 737:
            OpcodeDispatcher.runSceneCommand(state, -987116667);
            break;
         case 738:
            ItemInfo.runOp738(state, (byte)-1);
            break;
         case 739:
            AssetCache.pushWorldId(state, 875289208);
            break;
         case 740:
            NamedAction.executeScript(state, 1432604117);
            break;
         case 741:
            ItemInfo.runOp741(state, -375896520);
            break;
         case 742:
            ScriptTable.runOp742(state, (byte)87);
            break;
         case 743:
            AssetCache.processGameEvent(state, 167279038);
            break;
         case 744:
            OpGroup63.runOp744(state, (byte)100);
            break;
         case 745:
            OpGroup315.runOp745(state, -1629386564);
            break;
         case 746:
            ConfigSource.runOp746(state, -949131908);
            break;
         case 747:
            Priority.openInterfaceByLevel(state, -886655692);
            break;
         case 748:
            OpGroup748.runOp748(state, -1417782479);
            break;
         case 749:
            Actor2.runOp749(state, -1273795377);
            break;
         case 750:
            InterpolatedGrid.runFxCommand(state, (byte)-72);
            break;
         case 751:
            SlotCodec.runOp751(state, 2099304932);
            break;
         case 752:
            ToggleState2.execStringOp(state, (byte)-93);
            break;
         case 753:
            OpGroup753.runOp753(state, 968249151);
            break;
         case 754:
            ModeEnum.handleGameOp(state, 74495532);
            break;
         case 755:
            CacheIndex.runOp755(state, (byte)-43);
            break;
         case 756:
            ToggleState2.pushFlagBool(state, -2137177986);
            break;
         case 757:
            OpGroup331.runOp757(state, -1883026426);
            break;
         case 758:
            MusicPlayer2.runOp758(state, -1956513737);
            break;
         case 759:
            SoundHandler.runOp759(state, 1348926236);
            break;
         case 760:
            CharCaseTable.upperCaseTop(state, -281478864);
            break;
         case 761:
            Gfx.runOp761(state, (short)13933);
            break;
         case 762:
            IntKey.clearStackSlot(state, -889481913);
            break;
         case 763:
            ActionSender.getSlotValue(state, 627179794);
            break;
         case 764:
            InterpolatedGrid.runTimedCommand(state, 384144539);
            break;
         case 765:
            OpGroup46.runOp765(state, (byte)121);
            break;
         case 766:
            ScriptValue.pushPackedInt(state, -1345637799);
            break;
         case 767:
            BaseEffect.runOp767(state, -1830027719);
            break;
         case 768:
            LabelType.runOp768(state, (byte)1);
            break;
         case 769:
            ClientUpdater.runScriptOp(state, -1709735053);
            break;
         case 770:
            ParamKey.runOp770(state, (byte)102);
            break;
         case 771:
            MovementController.pushVarName(state, 1697450961);
            break;
         // This handler lives on OpcodeTable2, the instruction's own type. Like every other
         // handler it gets the state, not the instruction. OpcodeTable2 also handles 1031.
         case 772:
            OpcodeTable2.runOp772(state, 7066536);
            break;
         case 773:
            ScriptOps3.pushFloatValue(state, 104123441);
            break;
         case 774:
            NetListener.setCameraPosition(state, (byte)9);
            break;
         case 775:
            OpGroup775.runOp775(state, (byte)2);
            break;
         case 776:
            OpGroup115.runOp776(state, (byte)16);
            break;
         case 777:
            ItemHandler.runScriptCallA(state, 1710307646);
            break;
         case 778:
            NetListener.openWidgetDialog(state, (byte)-94);
            break;
         case 779:
            VarpBitCondition.pushCameraPosition(state, -311855397);
            break;
         case 780:
            LoadingProgress.runOp780(state, -1924525596);
            break;
         case 781:
            Timing.runOp781(state, 1567980139);
            break;
         case 782:
            OpGroup782.runOp782(state, -1158629699);
            break;
         case 783:
            NpcFilter.runOp783(state, (byte)-105);
            break;
         case 784:
            ScriptOps8.runHideInterface(state, -1606745711);
            break;
         case 785:
            ScriptOps2.pushTileCoords(state, -279483468);
            break;
         case 786:
            ColorChannelSource.pushFlaggedValue(state, -2045020216);
            break;
         case 787:
            Flag.runOp787(state, 195376213);
            break;
         case 788:
            SceneRenderer.renderPendingFrame(state, -1842944243);
            break;
         case 789:
            NodeList.runOp789(state, 1516408573);
            break;
         case 790:
            OpGroup331.runOp790(state, -923958248);
            break;
         case 791:
            ScriptVarHandler.pushBitwiseAnd(state, (byte)95);
            break;
         case 792:
            OpGroup652.runOp792(state, 633316271);
            break;
         case 793:
            DefinitionRegistry.runOp793(state, 1988405266);
            break;
         case 794:
            ChatFlag.runOp794(state, 706374953);
            break;
         case 795:
            OpGroup795.runOp795(state, (short)790);
            break;
         case 796:
            View.runOp796(state, -831326275);
            break;
         case 797:
            OpGroup96.runOp797(state, -1069492117);
            break;
         case 798:
            IntIndex.dispatchEvent(state, -557494842);
            break;
         case 799:
            EntryLinker.runOp799(state, -304421370);
            break;
         // buttonStates, a class with a lowercase name, handles 800 and 825. cursorId handles 270,
         // 1019 and 1029 in the same way.
         case 800:
            buttonStates.runOp800(state, 186564252);
            break;
         case 801:
            TextLabelResolver.tickFrame(state, (byte)24);
            break;
         case 802:
            VarpStore.pushFlag(state, 1299467741);
            break;
         case 803:
            UiScriptOps.pushCurrentFrameValue(state, (byte)0);
            break;
         case 804:
            Toolkit2.opPow(state, -629979469);
            break;
         case 805:
            PacketType.runOp805(state, (byte)48);
            break;
         case 806:
            Gfx.runOp806(state, -229440090);
            break;
         case 807:
            SlotTable.pushPendingCount(state, -1955016198);
            break;
         case 808:
            CameraState.runOp808(state, 1337324761);
            break;
         case 809:
            InputState.runOp809(state, -702905150);
            break;
         case 810:
            OpGroup51.runOp810(state, -931011633);
            break;
         case 811:
            OpcodeReader.pushChatState(state, (byte)103);
            break;
         case 812:
            ScriptOpcode.popInputCode(state, -756629819);
            break;
         case 813:
            OpGroup208.runOp813(state, -1799025631);
            break;
         case 814:
            OpGroup643.runOp814(state, -1701384277);
            break;
         case 815:
            WidgetHandler.runOp815(state, (byte)0);
            break;
         case 816:
            EffectDefinition.pushDaysForDate(state, (byte)-59);
            break;
         case 817:
            IndexMatcher.sendAndReset(state, (byte)-94);
            break;
         case 818:
            OpGroup620.runOp818(state, (short)2048);
            break;
         case 819:
            PacketAllocator.runOp819(state, 2055884998);
            break;
         case 820:
            OpGroup280.runOp820(state, (byte)71);
            break;
         case 821:
            OpGroup782.runOp821(state, 1605267196);
            break;
         case 822:
            FieldReader.pushHasObject(state, -1992159575);
            break;
         case 823:
            PathResult.runOp823(state, (byte)96);
            break;
         case 824:
            OpGroup824.runOp824(state, -674757);
            break;
         case 825:
            buttonStates.runOp825(state, -1040167486);
            break;
         case 826:
            EntryCache.pushItemValue(state, (byte)0);
            break;
         case 827:
            OpcodeReader.readRedrawFlag(state, (byte)-118);
            break;
         case 828:
            DefinitionLoader.runLookupScript(state, (short)-21632);
            break;
         case 829:
            StateFlag.runOp829(state, (byte)-17);
            break;
         case 830:
            OpGroup498.runOp830(state, -1335330753);
            break;
         case 831:
            ModelLoader2.decodeOpcodeValue(state, (byte)107);
            break;
         case 832:
            StepKind.runHandler(state, -2115827802);
            break;
         case 833:
            CacheEntry2.runOp833(state, 1735121219);
            break;
         case 834:
            ModelReader.runOp834(state, 136497856);
            break;
         case 835:
            Constants4.runOp835(state, (short)2894);
            break;
         case 836:
            OpGroup836.runOp836(state, (short)31701);
            break;
         case 837:
            OpGroup837.runOp837(state, 1509644193);
            break;
         case 838:
            Batch.runOp838(state, -1572929137);
            break;
         case 839:
            ArchiveLoader4.runOp839(state, 1254616624);
            break;
         case 840:
            PoolNode.runActionOn(state, -1889573774);
            break;
         case 841:
            ScriptOps3.pushInputValue(state, 1098468136);
            break;
         case 842:
            BatchedSpriteRenderer.executeOpcode(state, (byte)-85);
            break;
         case 843:
            WidgetBounds.runOp843(state, (byte)16);
            break;
         case 844:
            OpGroup186.runOp844(state, (byte)-106);
            break;
         case 845:
            MiniMapRenderer.runOp845(state, 394605675);
            break;
         case 846:
            OpGroup609.runOp846(state, 286073475);
            break;
         case 847:
            ParameterSet.addStackValues(state, -1914587017);
            break;
         case 848:
            TextDecoder.runOp848(state, 1920197710);
            break;
         case 849:
            OpGroup242.runOp849(state, -55922269);
            break;
         case 850:
            OpGroup525.runOp850(state, -980085859);
            break;
         case 851:
            CameraController2.opPushInt(state, -2057581948);
            break;
         case 852:
            EntityDefinition2.processStackEntry(state, -759757438);
            break;
         // Console is also the class whose components array and componentsPending flag loadRecords
         // replaces and clears.
         case 853:
            Console.runOp853(state, (byte)59);
            break;
         case 854:
            ModelDecoder2.runOp854(state, 1534794014);
            break;
         case 855:
            OpGroup15.runOp855(state, -2134866119);
            break;
         case 856:
            LightData.runOp856(state, (byte)0);
            break;
         case 857:
            Constants4.runOp857(state, 501141462);
            break;
         case 858:
            SceneTile.applyCursor(state, 946679226);
            break;
         case 859:
            OpGroup748.runOp859(state, (byte)33);
            break;
         case 860:
            PcPredicate.pushStringResult(state, -1991775748);
            break;
         case 861:
            OpGroup861.runOp861(state, 1198908609);
            break;
         case 862:
            OpGroup171.runOp862(state, (byte)12);
            break;
         case 863:
            TargetHolder.runOp863(state, 990176870);
            break;
         case 864:
            OpGroup39.runOp864(state, (byte)-87);
            break;
         case 865:
            OpcodeConstants.ub(state, -497726182);
            break;
         case 866:
            OpGroup748.runOp866(state, (byte)0);
            break;
         case 867:
            Base.runOp867(state, -1200992275);
            break;
         case 868:
            OpGroup16.runOp868(state, 1464890522);
            break;
         case 869:
            EntryLinker.runOp869(state, (byte)127);
            break;
         case 870:
            Utf8Codec.runOp870(state, 1894867772);
            break;
         case 871:
            OpGroup599.runOp871(state, (byte)1);
            break;
         case 872:
            LoadProgressTracker.pushGlobalValue(state, 960686252);
            break;
         case 873:
            IntBuffer.runOp873(state, 601375244);
            break;
         case 874:
            OpGroup874.runOp874(state, -210837037);
            break;
         case 875:
            PackedPoint.fail(state, (byte)-95);
            break;
         case 876:
            FloatCurve2.add(state, 1576571932);
            break;
         case 877:
            OpGroup467.runOp877(state, (short)25285);
            break;
         case 878:
            PriorityEntry.decodeWidgetPosition(state, 416220201);
            break;
         case 879:
            PriorityLevel2.appendStrings(state, (byte)-103);
            break;
         case 880:
            Engine.runOp880(state, -154297925);
            break;
         case 881:
            RegionScene.executeTileScript(state, -17854747);
            break;
         case 882:
            OpGroup882.runOp882(state, -772304579);
            break;
         case 883:
            ClientState.processPacketQueue(state, -1612631578);
            break;
         case 884:
            ScriptOps.clearSceneState(state, -2130914726);
            break;
         case 885:
            SequenceTask.invokeScriptHandler(state, -1616093041);
            break;
         case 886:
            NetworkSender.dispatchCommand(state, 2082795510);
            break;
         case 887:
            InputState.runOp887(state, 1406442950);
            break;
         case 888:
            IntGrid.opGetMemberFlag(state, -1672374469);
            break;
         case 889:
            CameraState.runOp889(state, -91111593);
            break;
         case 890:
            ChatFlag.runOp890(state, 338477511);
            break;
         case 891:
            FrameHandlerD.runOp891(state, (byte)1);
            break;
         // No label exists for 892. That product reaches default and throws.
         case 893:
            AudioConfig.runOp893(state, -2080310863);
            break;
         case 894:
            ScriptRunner.pushGameValue(state, 20461077);
            break;
         case 895:
            EnumCode.runAimScript(state, 939808754);
            break;
         case 896:
            ScriptOps5.runTriggerScript(state, 427667679);
            break;
         case 897:
            ValueType.openComponent(state, (short)-25670);
            break;
         case 898:
            InputState2.runOp898(state, 1164064794);
            break;
         case 899:
            FrameKind.pushLookupResult(state, (byte)1);
            break;
         // ScriptState supplies this handler itself, and it gets the same state object as its
         // argument.
         case 900:
            ScriptState.runOp900(state, 851741592);
            break;
         case 901:
            View.runOp901(state, (byte)9);
            break;
         case 902:
            GameConfig2.runOp902(state, (byte)26);
            break;
         case 903:
            WidgetSlot.runOp903(state, 455508395);
            break;
         case 904:
            PacketFields.runOp904(state, (byte)0);
            break;
         case 905:
            AssetCache.sendTrigger(state, 1556138224);
            break;
         case 906:
            ScriptOperations2.loadArrayElement(state, -965105463);
            break;
         case 907:
            NetListener.runOp907(state, (byte)97);
            break;
         case 908:
            ResourceCache.applyClientSize(state, 1277438216);
            break;
         case 909:
            ItemHandler.runScriptCallD(state, 1006772196);
            break;
         case 910:
            OpGroup96.runOp910(state, -2129964817);
            break;
         case 911:
            Scene.executeSceneAction(state, (byte)0);
            break;
         case 912:
            LoadProgressTracker.invokeStackScript(state, 300183191);
            break;
         case 913:
            ArchiveConfig.runOp913(state, -824959665);
            break;
         case 914:
            ScriptOps4.notifyHandler(state, -278467548);
            break;
         case 915:
            ClientSettingsPresets.pushScriptBooleanResult(state, -1923782067);
            break;
         case 916:
            OpGroup38.runOp916(state, (short)17232);
            break;
         // This is the true variant of Utf8Encoder.runFlagOp. Opcode 282 calls the same method
         // with false.
         case 917:
            Utf8Encoder.runFlagOp(true, state, -1126853284);
            break;
         case 918:
            LoginState.runOp918(state, 1201769513);
            break;
         case 919:
            OpGroup498.runOp919(state, (byte)-4);
            break;
         case 920:
            UpdateDecoder.pushBoolState(state, 2001970363);
            break;
         case 921:
            TilePosition.pushConstant(state, (byte)-92);
            break;
         case 922:
            OpGroup397.runOp922(state, (byte)92);
            break;
         case 923:
            ScriptOps6.applyBooleanOp(state, -1716230678);
            break;
         case 924:
            OpGroup42.runOp924(state, -906927650);
            break;
         case 925:
            OpGroup100.runOp925(state, 1161053523);
            break;
         case 926:
            OpGroup926.runOp926(state, 698464980);
            break;
         case 927:
            LabelType.runOp927(state, -1623127633);
            break;
         case 928:
            SpriteAnchorD.runOp928(state, (byte)1);
            break;
         case 929:
            OpGroup929.runOp929(state, -1613169452);
            break;
         case 930:
            ModelCache.runScriptWidget(state, -1440579385);
            break;
         case 931:
            BoundedValue.pushArrayElement(state, (byte)-107);
            break;
         case 932:
            ScriptOps4.pushConfigValue(state, -357020219);
            break;
         case 933:
            OpGroup525.runOp933(state, 65280);
            break;
         // RenderContext.runFlagOp gets false here and true at 1002. Both calls pass 1879630194,
         // so the boolean alone separates the two opcodes. Opcode 6 uses a different RenderContext
         // method.
         case 934:
            RenderContext.runFlagOp(false, state, 1879630194);
            break;
         case 935:
            CalendarData.runOp935(state, -509952186);
            break;
         case 936:
            MusicTrack.runOp936(state, (byte)63);
            break;
         case 937:
            Toolkit2.opGetWorldId(state, -1674054472);
            break;
         case 938:
            ScriptDefinition.executeBranchIfZero(state, -72053545);
            break;
         case 939:
            ScriptOpcode.dispatchHandler(state, (byte)10);
            break;
         case 940:
            LruCache2.runClientScript(state, 793238718);
            break;
         case 941:
            OpGroup306.runOp941(state, -293242420);
            break;
         case 942:
            ClientUtil.pushActorParam(state, 270294284);
            break;
         case 943:
            OpGroup224.runOp943(state, 724958887);
            break;
         case 944:
            DefinitionLoader2.pushSelectedIndex(state, 1482811020);
            break;
         case 945:
            ModeFlag.sendTextPair(state, -1688146982);
            break;
         case 946:
            WidgetSwitch.runOp946(state, (byte)51);
            break;
         case 947:
            ModelLoader.popAndSendFlag(state, (byte)51);
            break;
         case 948:
            CameraOpcodes.setCameraPosition(state, 2027179494);
            break;
         case 949:
            EnumCode.runGetScript(state, (byte)-10);
            break;
         case 950:
            NameLookup.runOp950(state, -282612973);
            break;
         case 951:
            RangeTable.pushArrayLength(state, -294504130);
            break;
         case 952:
            LocationKey.opPushPlayerIndex(state, -41528948);
            break;
         case 953:
            MovementController.pushFrameValue(state, (short)-778);
            break;
         case 954:
            GameBootstrap.pushChatAvailable(state, (byte)0);
            break;
         case 955:
            BitFieldDecoder.runAssertScript(state, 2121763438);
            break;
         case 956:
            ItemType.pushBooleanFlag(state, (byte)8);
            break;
         case 957:
            ScrollState2.sendPacket(state, 1680498627);
            break;
         case 958:
            Registry.runOp958(state, -1623619606);
            break;
         case 959:
            EntityDefinition.stringIndexOf(state, 823965231);
            break;
         case 960:
            LocationKey.opPopFrame(state, 1331307688);
            break;
         case 961:
            ItemInfo.runOp961(state, (short)449);
            break;
         case 962:
            MusicTrack.runOp962(state, 1186961895);
            break;
         case 963:
            SpriteAnchorB.pushSize(state, (byte)1);
            break;
         case 964:
            OpGroup242.runOp964(state, (byte)-107);
            break;
         case 965:
            Mode.pushRef(state, (short)-596);
            break;
         case 966:
            DistanceCalc.runOp966(state, (byte)-20);
            break;
         case 967:
            OpGroup967.runOp967(state, 1490439258);
            break;
         case 968:
            OpGroup968.runOp968(state, 970901892);
            break;
         case 969:
            XpTable.sendChatPrefixed(state, -874546551);
            break;
         case 970:
            OpGroup569.runOp970(state, 1672550500);
            break;
         case 971:
            InputState.runOp971(state, -1640319151);
            break;
         case 972:
            Region.flushPending(state, 1824571942);
            break;
         case 973:
            Rasterizer.runOp973(state, 1598464802);
            break;
         case 974:
            IndexTable.refreshComponent(state, (byte)7);
            break;
         case 975:
            CameraController2.opSubstring(state, -1660751715);
            break;
         case 976:
            ModeFlag.resetClientState(state, 2044255770);
            break;
         case 977:
            CacheEntry.runOp977(state, 2111171126);
            break;
         case 978:
            Region2.runOp978(state, -221538010);
            break;
         case 979:
            OpGroup552.runOp979(state, 70225542);
            break;
         case 980:
            OpGroup980.runOp980(state, -1076654192);
            break;
         case 981:
            Transform.opGetTargetName(state, -1017028700);
            break;
         case 982:
            EntryTable.drawPanel(state, -713786024);
            break;
         case 983:
            RegionRotation.executeOpB(state, 106992005);
            break;
         case 984:
            DefinitionLookup.runOp984(state, (byte)0);
            break;
         case 985:
            EffectDefinition.applySetting(state, (byte)54);
            break;
         case 986:
            ScriptOps3.pushSentinel(state, -2110869071);
            break;
         case 987:
            Utf8Encoder.runOp987(state, -1613010151);
            break;
         case 988:
            WidgetSwitch.runOp988(state, (byte)85);
            break;
         case 989:
            OpGroup16.runOp989(state, 2031101834);
            break;
         case 990:
            GameStateManager.pushTimer(state, -89457413);
            break;
         case 991:
            SpriteAnimation.pushModelInfo(state, 375412155);
            break;
         case 992:
            SoundQueue.decrementCounter(state, 1413871887);
            break;
         case 993:
            TilePosition.runOp993(state, (byte)-23);
            break;
         case 994:
            OpGroup13.runOp994(state, 689589942);
            break;
         case 995:
            NameLookup.runOp995(state, (byte)-127);
            break;
         case 996:
            AnimationFrame.dispatchValue(state, (byte)0);
            break;
         case 997:
            BaseEffectAnimation.pushIndexedValue(state, (short)16383);
            break;
         case 998:
            LoginRecord.runOp998(state, (byte)0);
            break;
         case 999:
            ItemType.pushFieldValue(state, (byte)3);
            break;
         case 1000:
            OpGroup77.runOp1000(state, (short)22126);
            break;
         case 1001:
            EffectDefinition.updateHandler(state, 472760099);
            break;
         // This is the true variant of RenderContext.runFlagOp. It passes the same constant as
         // opcode 934.
         case 1002:
            RenderContext.runFlagOp(true, state, 1879630194);
            break;
         case 1003:
            OpGroup77.runOp1003(state, (byte)79);
            break;
         case 1004:
            KeyBinding.runOp1004(state, 2077085087);
            break;
         case 1005:
            KeyboardInput.runOp1005(state, -545104263);
            break;
         case 1006:
            OpGroup525.runOp1006(state, 2100737935);
            break;
         case 1007:
            OpGroup652.runOp1007(state, -1772416840);
            break;
         case 1008:
            InterpolatedGrid.runElementCommand(state, 2109955643);
            break;
         case 1009:
            ChatFlag.runOp1009(state, 93477635);
            break;
         case 1010:
            EntryComparator.applyUniformPoint(state, 2061118035);
            break;
         case 1011:
            OpGroup290.runOp1011(state, (short)17143);
            break;
         case 1012:
            OpGroup38.runOp1012(state, -2080707419);
            break;
         case 1013:
            OpGroup115.runOp1013(state, -1714662893);
            break;
         case 1014:
            PlayerMode.pushDefinitionValue(state, (byte)60);
            break;
         case 1015:
            OpGroup220.runOp1015(state, -2003623473);
            break;
         case 1016:
            PriorityEntry.applyWidgetBounds(state, (byte)-128);
            break;
         case 1017:
            EntityPlacement.executeDrawOp(state, -1311046446);
            break;
         case 1018:
            RangeTable.branchIfEqual(state, -178582386);
            break;
         case 1019:
            cursorId.runOp1019(state, (byte)23);
            break;
         case 1020:
            MapObject.runOp1020(state, (byte)10);
            break;
         case 1021:
            MenuSlot.runOp1021(state, -1076364633);
            break;
         case 1022:
            ScriptCaches.runOp1022(state, (byte)97);
            break;
         case 1023:
            OpGroup386.runOp1023(state, -2047556551);
            break;
         case 1024:
            XpTable.pushStatValue(state, (short)-17476);
            break;
         case 1025:
            WidgetHandler.runOp1025(state, 503318364);
            break;
         case 1026:
            OpGroup378.runOp1026(state, (byte)35);
            break;
         case 1027:
            ViewportController.scriptExecuteHandler(state, (byte)-34);
            break;
         case 1028:
            GroundRenderer.runOp1028(state, (byte)1);
            break;
         case 1029:
            cursorId.runOp1029(state, -2121794785);
            break;
         case 1030:
            OpGroup88.runOp1030(state, 390863661);
            break;
         case 1031:
            OpcodeTable2.renderLayer(state, 2108402176);
            break;
         case 1032:
            ConnectTask.dispatchPanel(state, (byte)1);
            break;
         case 1033:
            OpGroup620.runOp1033(state, (byte)-1);
            break;
         case 1034:
            RegionRotation.pushSceneValue(state, (byte)111);
            break;
         case 1035:
            EntryComparator.pushFrameIds(state, 128272153);
            break;
         case 1036:
            ScriptOperations.opDivide(state, (byte)86);
            break;
         case 1037:
            OpGroup1037.runOp1037(state, -1377474766);
            break;
         case 1038:
            SoundChannel.pushField(state, 1427510311);
            break;
         case 1039:
            IntIndex.pushPlayerValue(state, 1276355649);
            break;
         case 1040:
            IdEnum.printString(state, (byte)12);
            break;
         case 1041:
            FontRenderer.runOp1041(state, -658626126);
            break;
         case 1042:
            PacketProcessor.runOp1042(state, -1472213811);
            break;
         case 1043:
            ItemTypeCode.pushSequenceDuration(state, (byte)-18);
            break;
         case 1044:
            OpGroup115.runOp1044(state, 1455150895);
            break;
         case 1045:
            EnumCode.runMoveScript(state, (byte)5);
            break;
         case 1046:
            OpGroup45.runOp1046(state, -103890702);
            break;
         case 1047:
            LoaderWorker.runOp1047(state, -531879094);
            break;
         case 1048:
            ScriptOpcodes.pushStatLevel(state, (byte)-75);
            break;
         case 1049:
            ScriptOps8.runSetBounds(state, (byte)0);
            break;
         case 1050:
            ScriptNode.pushNegativeOne(state, 233937182);
            break;
         case 1051:
            ModelDecoder2.runOp1051(state, (short)29002);
            break;
         case 1052:
            DisplayMode.flushPending(state, 1473922103);
            break;
         case 1053:
            EntityPlacement.clearVarLimit(state, 635342006);
            break;
         case 1054:
            AbstractCacheBase.runOp1054(state, 2136839392);
            break;
         case 1055:
            MessageQueue.opSend(state, -1985581969);
            break;
         case 1056:
            ImageSpriteLoader.pushHash(state, (byte)-14);
            break;
         case 1057:
            KeyboardInput.runOp1057(state, (byte)-32);
            break;
         case 1058:
            RangeTable.pushWorldTime(state, -121485736);
            break;
         case 1059:
            ModelCache2.runCommand(state, 1893914257);
            break;
         case 1060:
            CacheWriter.invokeWithStrings(state, 591354622);
            break;
         case 1061:
            VarpResolver.pushIndexedString(state, (byte)-16);
            break;
         case 1062:
            WidgetSwitch.runOp1062(state, 988772975);
            break;
         case 1063:
            UpdateDecoder.runOp1063(state, 1800200014);
            break;
         case 1064:
            OpGroup1064.runOp1064(state, (byte)30);
            break;
         case 1065:
            NetListener.pushStringConstant(state, 855546594);
            break;
         case 1066:
            View.runOp1066(state, -1410247302);
            break;
         case 1067:
            InputState.runOp1067(state, -618312983);
            break;
         case 1068:
            ScriptCommand.storeReadyFlag(state, (byte)-30);
            break;
         case 1069:
            UiRefresher.runOp1069(state, -1865056498);
            break;
         case 1070:
            OpGroup279.runOp1070(state, 763354595);
            break;
         case 1071:
            OpGroup348.runOp1071(state, -1239247255);
            break;
         case 1072:
            OpGroup926.runOp1072(state, -570502295);
            break;
         case 1073:
            ModeDelta.pushBooleanOp(state, 187935211);
            break;
         case 1074:
            EntryCache.runStringCommand(state, (byte)-45);
            break;
         case 1075:
            Flags.runOp1075(state, (byte)127);
            break;
         case 1076:
            ScriptCaches.runOp1076(state, 1716704696);
            break;
         case 1077:
            EventDispatcher.runOp1077(state, 197076306);
            break;
         case 1078:
            DefinitionRegistry.runOp1078(state, 1694431190);
            break;
         case 1079:
            ItemRenderer.runOp1079(state, (byte)-110);
            break;
         case 1080:
            OpGroup643.runOp1080(state, 7564076);
            break;
         case 1081:
            SpriteAnchorB.runOp1081(state, -2077511257);
            break;
         case 1082:
            PlayerState.runOp1082(state, 1993110315);
            break;
         case 1083:
            SpriteCache.runOp1083(state, (byte)38);
            break;
         case 1084:
            BaseEffect.runOp1084(state, 2084729137);
            break;
         case 1085:
            OpGroup694.runOp1085(state, (byte)0);
            break;
         case 1086:
            OpGroup569.runOp1086(state, (byte)-3);
            break;
         case 1087:
            OpGroup1087.runOp1087(state, (byte)-88);
            break;
         case 1088:
            ViewportHelper.runOp1088(state, (byte)0);
            break;
         case 1089:
            Scene.pushSceneValue(state, 1140921785);
            break;
         case 1090:
            InputHandler.pushSessionFlag(state, 640433211);
            break;
         case 1091:
            Codec.runOp1091(state, 787661808);
            break;
         case 1092:
            ItemHandler.runScriptCallC(state, 1977806321);
            break;
         case 1093:
            CacheTaskRunner.advancedLobbyChat(state, 1741474569);
            break;
         case 1094:
            AppletContext.runOp1094(state, -1291803485);
            break;
         // No label exists for 1095, so that product reaches default and throws.
         case 1096:
            Slot.runOp1096(state, -1070935387);
            break;
         case 1097:
            OpGroup13.runOp1097(state, 496342332);
            break;
         case 1098:
            Utf8Codec.executeBranch(state, -1580949618);
            break;
         case 1099:
            ProfileDefaults.runOp1099(state, -1628034594);
            break;
         case 1100:
            ViewportHelper.runOp1100(state, 372323284);
            break;
         case 1101:
            OpGroup39.runOp1101(state, 1488196785);
            break;
         case 1102:
            EntityListener.pushLookupResult(state, 1601819243);
            break;
         case 1103:
            ArchiveLoader2.pushClientFlagState(state, -1534199243);
            break;
         case 1104:
            OpGroup39.runOp1104(state, -670083468);
            break;
         case 1105:
            ArchiveHelper.runOp1105(state, 1208904601);
            break;
         case 1106:
            OpGroup1106.runOp1106(state, 1733302236);
            break;
         case 1107:
            ActiveHandlerHolder.runOp1107(state, (byte)-39);
            break;
         case 1108:
            SceneHelper.opPlaySound(state, (byte)0);
            break;
         case 1109:
            Utf8Encoder.runOp1109(state, 580993381);
            break;
         case 1110:
            OpGroup1110.runOp1110(state, 1946993341);
            break;
         case 1111:
            WorldType.runOp1111(state, -1916764570);
            break;
         case 1112:
            PlayerPosition.runOp1112(state, -1367914671);
            break;
         case 1113:
            TileMap.runLevelUnpack(state, 508600368);
            break;
         case 1114:
            WidgetList.pushOwnerValue(state, -1812112782);
            break;
         // This is OpGroup525's last opcode, after 525, 665, 850, 933 and 1006.
         case 1115:
            OpGroup525.runOp1115(state, -388902205);
            break;
         case 1116:
            MusicPlayer2.runOp1116(state, (byte)14);
            break;
         case 1117:
            ModeFlag2.doNothingFrame(state, (byte)29);
            break;
         case 1118:
            ConfigSource.runOp1118(state, 1922052930);
            break;
         case 1119:
            EventQueue2.runOp1119(state, (byte)2);
            break;
         case 1120:
            OpGroup42.runOp1120(state, (byte)58);
            break;
         case 1121:
            EntityUpdateState.pushLocalPlayerIndex(state, -2020024680);
            break;
         case 1122:
            FloatGrid.executeBoolOp(state, 16711935);
            break;
         case 1123:
            ScriptOp.hashWrite(state, -1471098447);
            break;
         case 1124:
            OpGroup490.runOp1124(state, 903440651);
            break;
         case 1125:
            Packet.runOp1125(state, -101267857);
            break;
         case 1126:
            Codec.runOp1126(state, -1554214186);
            break;
         // This is the sixth SessionHolder opcode, after 69, 152, 158, 510 and 669.
         case 1127:
            SessionHolder.runOp1127(state, 410297493);
            break;
         case 1128:
            OpGroup79.runOp1128(state, -1902485502);
            break;
         // This is the highest label. Any product above 1129, any negative product and the gaps at
         // 214, 234, 465, 892 and 1095 all fall to default.
         case 1129:
            ObjectDefinition2.runScript(state, -2090625532);
            break;
         // The RuntimeException thrown here has no message. The catch below wraps it with the tag
         // ps.e(), so an unknown opcode is reported the same way as a failure inside a handler.
         default:
            throw new RuntimeException();
         }
      } catch (RuntimeException e) {
         // This catch also receives RuntimeExceptions from inside handlers. It passes each one
         // with the tag ps.e() to MapRegionLoader.wrapException and throws whatever that returns.
         throw MapRegionLoader.wrapException(e, "ps.e(" + ')');
      }
   }

   /**
    * Handler for opcode 682. It sets the length of one int array slot from a value read off the
    * int stack, then fills that many leading elements with -1, or with 0 when the operand's type
    * is 105. The slot and type come packed in the current instruction's int operand. A length
    * outside 0..5000 throws a RuntimeException, which is wrapped with the tag ps.ag().
    */
   static final void initTable(ScriptState state, int guard) {
      try {
         // The operand is read at pc times a fixed multiplier, and its high 16 bits give the slot.
         // For example, an operand of 0x00050069 gives slot 5. Because >> is an arithmetic shift,
         // an operand with its top bit set gives a negative slot, and the array writes below then
         // throw ArrayIndexOutOfBoundsException.
         int slot = state.intOperands[state.pc * 1798300503] >> 16;
         // The same operand entry is read again, and its low 16 bits give the type. For 0x00050069
         // that is 0x69, which is 105, so the fill value becomes 0.
         int type = state.intOperands[1798300503 * state.pc] & 0xffff;
         // Updates intStackSize by a fixed constant and reads the int stack at the position scaled
         // from the new size. Nothing is pushed back afterwards, so the stack size stays changed
         // even if the length is then rejected.
         int length = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         // A negative length skips straight to the throw at the end. So does a length over 5000,
         // which fails the inner check: 5000 is accepted and 5001 is rejected.
         if (length >= 0) {
            // The dispatcher passes -1862561711, which is below -1278110620, so this throw is not
            // taken on that path. A guard of -1278110620 or higher throws IllegalStateException,
            // which is a RuntimeException and so is wrapped like any other failure.
            if (guard >= -1278110620) {
               throw new IllegalStateException();
            }

            if (length <= 5000) {
               // The new length is recorded before any element is written. If intArrays[slot] is
               // null or shorter than length, the write below throws after this line has run,
               // leaving the recorded length changed and the fill only partly done.
               state.arrayLengths[slot] = length;
               // Every type except 105 fills with -1. For example, type 104 gives -1 and type 105
               // gives 0.
               int fill = -1;
               if (105 == type) {
                  fill = 0;
               }

               // Only indexes 0 to length-1 are written. Elements past length keep their old
               // values, and a length of 0 writes nothing, leaving only the recorded length at 0.
               for (int i = 0; i < length; ++i) {
                  // This repeats the guard test inside the loop and returns early, leaving a
                  // partial fill. With the dispatcher's value it never triggers.
                  if (guard >= -1278110620) {
                     return;
                  }

                  state.intArrays[slot][i] = fill;
               }

               // A successful fill returns here, so the throw below is reached only when a length
               // check has failed.
               return;
            }
         }

         // This throw is reached for a length below 0 or above 5000.
         throw new RuntimeException();
      } catch (RuntimeException e) {
         // The tag ps.ag() marks failures from this handler, including a bad length, a bad slot or
         // a missing array.
         throw MapRegionLoader.wrapException(e, "ps.ag(" + ')');
      }
   }

   /**
    * Collects record bytes across calls in RsaKeys.recordBuffer. When process is true, it decodes
    * them, rebuilds Console.components from the entries found by id, marks the list as no longer
    * pending, stamps a flush time and drops the buffer. Calls with process false only append.
    * Callers therefore send chunks in order and finish with one call where process is true. That
    * last call's data is appended before decoding.
    */
   public static void loadRecords(boolean process, byte[] data, int guard) {
      try {
         // The buffer is created on the first call after a reset, with 20000 as its constructor
         // argument. The processing call sets the field to null, so the next batch starts a fresh
         // buffer.
         if (RsaKeys.recordBuffer == null) {
            RsaKeys.recordBuffer = new ByteBuffer2(20000);
         }

         // The whole of data is appended, from offset 0 through data.length. A null data array
         // fails on data.length before anything is written, and the NullPointerException is
         // wrapped like any other RuntimeException.
         RsaKeys.recordBuffer.writeBytesRange(data, 0, data.length, 1923867121);
         // With process false the method returns after appending. The guard is not checked and no
         // shared state other than the buffer changes.
         if (process) {
            // When processing, the guard must equal -225375105 exactly. Any other value throws
            // before decoding, and because the buffer is not cleared on that path, its bytes stay
            // for a later call.
            if (guard != -225375105) {
               throw new IllegalStateException();
            }

            // The buffer's data array is decoded before the scan, so whatever the decode sets up
            // is in place when entries are looked up by id below.
            CameraState.decode(RsaKeys.recordBuffer.data, 834426591);
            // The new array replaces any earlier component list and is sized from
            // ObjectTable.count times a fixed multiplier, computed in int arithmetic. It starts
            // with every slot null.
            Console.components = new ComponentDef[476716373 * ObjectTable.count];
            // count is the next free index in the array. It ends as the number of non-null entries
            // stored.
            int count = 0;

            // The bounds are inclusive, running from a scaled ResourceCache3.sharedCount up to a
            // scaled ObjectTable.maxIndex. If the start exceeds the end, the loop does not run and
            // every slot of the array stays null.
            for (int id = 988101895 * ResourceCache3.sharedCount; id <= ObjectTable.maxIndex * 1767680543; ++id) {
               // This repeats the guard test made before decoding. Since the guard was already
               // found equal, it does not throw here.
               if (guard != -225375105) {
                  throw new IllegalStateException();
               }

               // Looks up the component for each id in ascending order. A null result means no
               // entry for that id.
               ComponentDef component = ColorChannelSource.getEntryByIndex(id, (byte)-44);
               // Null entries are skipped, so the non-null components are packed at the front in
               // id order. For example, if ids 10, 11 and 12 give A, null and B, then
               // components[0] is A, components[1] is B and the remaining slots stay null. If
               // there are more non-null entries than slots, the write throws, and the flag,
               // timestamp and buffer below keep their old values.
               if (component != null) {
                  Console.components[count++] = component;
               }
            }

            // The pending flag is cleared only after the list is fully built. A failure during the
            // scan therefore leaves it at its earlier value.
            Console.componentsPending = false;
            // The timestamp is Clock.now() multiplied by a fixed long constant, computed in 64-bit
            // arithmetic.
            FlushTimer.lastFlushed = Clock.now(-1867321816) * -8420719823799307691L;
            // The buffer is dropped last. If anything above throws, the buffer keeps its bytes,
            // and a retry would append new data after them.
            RsaKeys.recordBuffer = null;
         }

      } catch (RuntimeException e) {
         // The tag ps.s() marks failures from this loader, including a null data array, a guard
         // mismatch and a components array that is too small.
         throw MapRegionLoader.wrapException(e, "ps.s(" + ')');
      }
   }

}
