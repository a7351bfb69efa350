/*
 * Defines ScriptOpcode as an OpcodeTable2 with a scaled id, an extended flag and a scaled value.
 * Ten layout constants built from a size and the numbered constants OP_0 to OP_1129 built from an
 * id are all created once while the class initialises. The static block then points six
 * OpcodeTable2 instruction names at chosen numbered constants. Three methods return the numbered
 * constants in numeric order and two return the ten layout constants. The other static methods are
 * script-stack helpers that pop operands from ScriptState.intStack, call into widgets, loaders and
 * world state, and push results.
 */
package unnamed;

/**
 * Each instance is one script opcode with a number and an extended flag. The constants OP_0
 * through OP_1129 are built once during class initialisation and never replaced, so identity
 * comparison between opcodes works. Each OP_n name matches the number passed to its constructor.
 * <p>
 * Each constant stores only a scaled size in value. Several constants share a size, so value alone
 * does not tell constants apart.
 */
public class ScriptOpcode extends OpcodeTable2 implements EnumEntry {
   /**
    * Only the short constructor gives this a non-zero value; every numbered constant sets it to 0,
    * so it separates the layout constants by size and never tells OP_n constants apart.
    */
   public final int value;
   static int counter;

   /**
    * FIXED, RELATIVE, ABSOLUTE, OPEN and FLOATING get size 2 and the other five size 1. Every call
    * makes a distinct object, so == still tells two same-size constants apart.
    */
   public static final ScriptOpcode FIXED = new ScriptOpcode((short) 2);
   public static final ScriptOpcode RELATIVE = new ScriptOpcode((short) 2);
   public static final ScriptOpcode ABSOLUTE = new ScriptOpcode((short) 2);
   public static final ScriptOpcode HIDDEN = new ScriptOpcode((short) 1);
   public static final ScriptOpcode CLOSED = new ScriptOpcode((short) 1);
   public static final ScriptOpcode VISIBLE = new ScriptOpcode((short) 1);
   public static final ScriptOpcode LOCKED = new ScriptOpcode((short) 1);
   public static final ScriptOpcode OPEN = new ScriptOpcode((short) 2);
   public static final ScriptOpcode FLOATING = new ScriptOpcode((short) 2);
   public static final ScriptOpcode DOCKED = new ScriptOpcode((short) 1);
   // The type of the records NamedAction.decodeDefinition reads (ItemRecord): DefinitionLoader2
   // decodes it as NAMED and the record reports itself as RECORD; it is the one type of the ten
   // that the decoders map under no other name.
   public static final ScriptOpcode NAMED = DOCKED;
   /**
    * NAMED, RECORD and DOCKED are one object, so an identity test against any of them matches the
    * other two. The ten-element builders list it once, as DOCKED.
    */
   public static final ScriptOpcode RECORD = DOCKED;

   /**
    * Pushes state.scriptOps.height without popping anything, and check is ignored. The size is
    * moved first and the value written one slot below it, the push pattern used throughout this
    * class.
    */
   static final void copyStackField(ScriptState state, byte check) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = state.scriptOps.height;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.yi(" + ')');
      }
   }

   /**
    * This order differs from declaration order, so a position here is not the declaration
    * position. valuesCopy() and valuesList() keep the same order.
    */
   ScriptOpcode(short size) {
      try {
         this.value = size * 349303499;
         // A stored id of 0 equals OP_0's stored id, since 0 times any factor stays 0, so id alone
         // cannot tell a layout constant from OP_0.
         this.id = 0;
         this.extended = false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.<init>(" + ')');
      }
   }

   /**
    * Pops a selection index and stops there if it already equals the size of the shared reader's
    * buffer. Otherwise, unless check is 16711935, it sets that selection, flushes ArchiveStore,
    * clears client.loadingMap and resets the world, in that order. With check 16711935 only the
    * pop happens.
    */
   static final void resetSelection(ScriptState state, int check) {
      try {
         int selected = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         if (selected == RecordReader.sharedReader.buffer.size(-1349452066)) {
            return;
         }

         if (check != 16711935) {
            RecordReader.sharedReader.setSelected(RecordReader.sharedReader.buffer, selected, 126215893);
            ArchiveStore.flush(156108876);
            client.loadingMap = false;
            client.world.reset((short)-28495);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.anf(" + ')');
      }
   }

   /**
    * valuesCopy and valuesList build the same new array with HIDDEN first and FLOATING last. That
    * is neither declaration order nor grouped by size, so code indexing it must use these
    * positions.
    */
   public static ScriptOpcode[] valuesCopy() {
      return new ScriptOpcode[]{HIDDEN, RELATIVE, ABSOLUTE, FIXED, DOCKED, VISIBLE, LOCKED, OPEN, CLOSED, FLOATING};
   }

   /**
    * Pushes the current frame's widget childIndex multiplied by 1100301961 and pops nothing. The
    * secondary frame is used when state.secondary is set, and on that path a check of -213075856
    * throws.
    */
   static final void pushItemCount(ScriptState state, int check) {
      try {
         ScriptFrame target;
         if (state.secondary) {
            if (check == -213075856) {
               throw new IllegalStateException();
            }

            target = state.secondaryFrame;
         } else {
            target = state.primaryFrame;
         }

         ScriptFrame current = target;
         Widget widget = current.widget;
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = widget.childIndex * 1100301961;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.pe(" + ')');
      }
   }

   /**
    * Same contents and order as valuesCopy, in a new array on each call.
    */
   public static ScriptOpcode[] valuesList() {
      return new ScriptOpcode[]{HIDDEN, RELATIVE, ABSOLUTE, FIXED, DOCKED, VISIBLE, LOCKED, OPEN, CLOSED, FLOATING};
   }

   /**
    * Ignores both arguments and only calls ColorChannelSource.verifyClientState; the stack is
    * untouched.
    */
   static final void triggerEffect(ScriptState state, int unused) {
      try {
         ColorChannelSource.verifyClientState((byte)41);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.akn(" + ')');
      }
   }

   /**
    * Pops one id and passes its looked-up definition, render table id >> 16 and the state to
    * LightData.applyRecord. The shift picks the table from the upper 16 bits, so id 196613 (3 <<
    * 16 plus 5) uses renderTables[3]. A negative id gives a negative index, and the exception is
    * wrapped by the catch.
    */
   static final void dispatchHandler(ScriptState state, byte unused) {
      try {
         int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         LightData.applyRecord(DefinitionLookup.lookup(id, (byte)67), LruCache2.renderTables[id >> 16], state, 1734217759);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.if(" + ')');
      }
   }

    /**
     * The numbered constants are declared without initialisers, in an order unrelated to their
     * numbers. Each receives its object in the static block below, in yet another order. OP_854
     * and OP_636 are the exceptions: they are created at their declarations, before anything the
     * static block builds.
     */
    static final ScriptOpcode OP_1082;
    static final ScriptOpcode OP_992;
    static final ScriptOpcode OP_41;
    static final ScriptOpcode OP_1053;
    /**
     * Public, built with extended set, and later aliased as INDEXED_STORE.
     */
    public static final ScriptOpcode OP_187;
    static final ScriptOpcode OP_920;
    static final ScriptOpcode OP_185;
    static final ScriptOpcode OP_937;
    static final ScriptOpcode OP_1020;
    static final ScriptOpcode OP_687;
    static final ScriptOpcode OP_1115;
    static final ScriptOpcode OP_961;
    static final ScriptOpcode OP_296;
    static final ScriptOpcode OP_238;
    static final ScriptOpcode OP_1125;
    static final ScriptOpcode OP_966;
    static final ScriptOpcode OP_267;
    static final ScriptOpcode OP_1085;
    static final ScriptOpcode OP_469;
    static final ScriptOpcode OP_86;
    static final ScriptOpcode OP_907;
    static final ScriptOpcode OP_682;
    static final ScriptOpcode OP_906;
    static final ScriptOpcode OP_522;
    static final ScriptOpcode OP_1076;
    static final ScriptOpcode OP_748;
    static final ScriptOpcode OP_960;
    static final ScriptOpcode OP_133;
    static final ScriptOpcode OP_689;
    static final ScriptOpcode OP_984;
    static final ScriptOpcode OP_912;
    static final ScriptOpcode OP_647;
    static final ScriptOpcode OP_1011;
    static final ScriptOpcode OP_488;
    static final ScriptOpcode OP_184;
    static final ScriptOpcode OP_513;
    static final ScriptOpcode OP_938;
    static final ScriptOpcode OP_358;
    static final ScriptOpcode OP_493;
    static final ScriptOpcode OP_516;
    /**
     * Built with the one-argument constructor, so extended is false, and later aliased as
     * INDEXED_LOAD.
     */
    static final ScriptOpcode OP_1095;
    static final ScriptOpcode OP_917;
    static final ScriptOpcode OP_416;
    static final ScriptOpcode OP_1002;
    static final ScriptOpcode OP_934;
    static final ScriptOpcode OP_1060;
    static final ScriptOpcode OP_815;
    static final ScriptOpcode OP_600;
    static final ScriptOpcode OP_211;
    static final ScriptOpcode OP_1084;
    static final ScriptOpcode OP_732;
    static final ScriptOpcode OP_60;
    static final ScriptOpcode OP_1083;
    static final ScriptOpcode OP_386;
    static final ScriptOpcode OP_933;
    static final ScriptOpcode OP_640;
    static final ScriptOpcode OP_84;
    static final ScriptOpcode OP_344;
    static final ScriptOpcode OP_430;
    static final ScriptOpcode OP_1035;
    static final ScriptOpcode OP_514;
    static final ScriptOpcode OP_1004;
    static final ScriptOpcode OP_486;
    static final ScriptOpcode OP_970;
    static final ScriptOpcode OP_119;
    static final ScriptOpcode OP_670;
    static final ScriptOpcode OP_631;
    static final ScriptOpcode OP_1100;
    static final ScriptOpcode OP_287;
    static final ScriptOpcode OP_1042;
    static final ScriptOpcode OP_810;
    static final ScriptOpcode OP_126;
    static final ScriptOpcode OP_408;
    static final ScriptOpcode OP_106;
    static final ScriptOpcode OP_176;
    static final ScriptOpcode OP_131;
    static final ScriptOpcode OP_974;
    static final ScriptOpcode OP_664;
    static final ScriptOpcode OP_1116;
    static final ScriptOpcode OP_1081;
    static final ScriptOpcode OP_850;
    static final ScriptOpcode OP_874;
    static final ScriptOpcode OP_893;
    static final ScriptOpcode OP_743;
    static final ScriptOpcode OP_370;
    static final ScriptOpcode OP_848;
    static final ScriptOpcode OP_671;
    static final ScriptOpcode OP_194;
    static final ScriptOpcode OP_667;
    static final ScriptOpcode OP_978;
    static final ScriptOpcode OP_584;
    static final ScriptOpcode OP_21;
    static final ScriptOpcode OP_381;
    static final ScriptOpcode OP_48;
    static final ScriptOpcode OP_546;
    static final ScriptOpcode OP_329;
    static final ScriptOpcode OP_12;
    static final ScriptOpcode OP_565;
    static final ScriptOpcode OP_270;
    static final ScriptOpcode OP_250;
    static final ScriptOpcode OP_535;
    static final ScriptOpcode OP_40;
    static final ScriptOpcode OP_642;
    static final ScriptOpcode OP_1127;
    static final ScriptOpcode OP_223;
    static final ScriptOpcode OP_46;
    static final ScriptOpcode OP_626;
    static final ScriptOpcode OP_380;
    static final ScriptOpcode OP_319;
    static final ScriptOpcode OP_300;
    static final ScriptOpcode OP_727;
    static final ScriptOpcode OP_348;
    static final ScriptOpcode OP_1018;
    static final ScriptOpcode OP_156;
    static final ScriptOpcode OP_1003;
    static final ScriptOpcode OP_349;
    static final ScriptOpcode OP_275;
    static final ScriptOpcode OP_1031;
    static final ScriptOpcode OP_526;
    static final ScriptOpcode OP_55;
    static final ScriptOpcode OP_1094;
    static final ScriptOpcode OP_222;
    static final ScriptOpcode OP_425;
    static final ScriptOpcode OP_832;
    static final ScriptOpcode OP_68;
    static final ScriptOpcode OP_172;
    static final ScriptOpcode OP_536;
    static final ScriptOpcode OP_45;
    static final ScriptOpcode OP_782;
    static final ScriptOpcode OP_208;
    static final ScriptOpcode OP_246;
    static final ScriptOpcode OP_824;
    static final ScriptOpcode OP_320;
    static final ScriptOpcode OP_47;
    static final ScriptOpcode OP_541;
    static final ScriptOpcode OP_233;
    static final ScriptOpcode OP_1017;
    static final ScriptOpcode OP_551;
    static final ScriptOpcode OP_844;
    static final ScriptOpcode OP_1027;
    static final ScriptOpcode OP_389;
    static final ScriptOpcode OP_108;
    static final ScriptOpcode OP_880;
    static final ScriptOpcode OP_1032;
    static final ScriptOpcode OP_409;
    static final ScriptOpcode OP_840;
    static final ScriptOpcode OP_1129;
    static final ScriptOpcode OP_940;
    static final ScriptOpcode OP_663;
    static final ScriptOpcode OP_509;
    static final ScriptOpcode OP_566;
    static final ScriptOpcode OP_178;
    static final ScriptOpcode OP_527;
    static final ScriptOpcode OP_767;
    static final ScriptOpcode OP_255;
    static final ScriptOpcode OP_928;
    static final ScriptOpcode OP_1092;
    static final ScriptOpcode OP_730;
    static final ScriptOpcode OP_1021;
    static final ScriptOpcode OP_585;
    static final ScriptOpcode OP_699;
    static final ScriptOpcode OP_694;
    static final ScriptOpcode OP_130;
    static final ScriptOpcode OP_1098;
    static final ScriptOpcode OP_467;
    /**
     * Later aliased as RETURN; its extended flag is false.
     */
    static final ScriptOpcode OP_214;
    static final ScriptOpcode OP_729;
    static final ScriptOpcode OP_1037;
    static final ScriptOpcode OP_36;
    static final ScriptOpcode OP_64;
    static final ScriptOpcode OP_778;
    static final ScriptOpcode OP_875;
    static final ScriptOpcode OP_620;
    static final ScriptOpcode OP_294;
    static final ScriptOpcode OP_62;
    static final ScriptOpcode OP_166;
    static final ScriptOpcode OP_769;
    static final ScriptOpcode OP_676;
    static final ScriptOpcode OP_523;
    static final ScriptOpcode OP_1024;
    static final ScriptOpcode OP_520;
    static final ScriptOpcode OP_878;
    static final ScriptOpcode OP_1064;
    static final ScriptOpcode OP_498;
    static final ScriptOpcode OP_843;
    static final ScriptOpcode OP_337;
    static final ScriptOpcode OP_392;
    static final ScriptOpcode OP_648;
    static final ScriptOpcode OP_181;
    static final ScriptOpcode OP_318;
    static final ScriptOpcode OP_1051;
    static final ScriptOpcode OP_1113;
    static final ScriptOpcode OP_764;
    static final ScriptOpcode OP_661;
    static final ScriptOpcode OP_492;
    static final ScriptOpcode OP_891;
    static final ScriptOpcode OP_1029;
    static final ScriptOpcode OP_150;
    static final ScriptOpcode OP_61;
    static final ScriptOpcode OP_183;
    static final ScriptOpcode OP_180;
    static final ScriptOpcode OP_750;
    static final ScriptOpcode OP_118;
    static final ScriptOpcode OP_552;
    static final ScriptOpcode OP_930;
    static final ScriptOpcode OP_441;
    static final ScriptOpcode OP_949;
    static final ScriptOpcode OP_312;
    static final ScriptOpcode OP_359;
    static final ScriptOpcode OP_1059;
    static final ScriptOpcode OP_120;
    static final ScriptOpcode OP_570;
    static final ScriptOpcode OP_1123;
    static final ScriptOpcode OP_368;
    static final ScriptOpcode OP_739;
    static final ScriptOpcode OP_325;
    static final ScriptOpcode OP_754;
    static final ScriptOpcode OP_939;
    static final ScriptOpcode OP_633;
    static final ScriptOpcode OP_109;
    static final ScriptOpcode OP_264;
    static final ScriptOpcode OP_1108;
    static final ScriptOpcode OP_586;
    static final ScriptOpcode OP_452;
    static final ScriptOpcode OP_1065;
    static final ScriptOpcode OP_298;
    static final ScriptOpcode OP_102;
    static final ScriptOpcode OP_757;
    static final ScriptOpcode OP_309;
    static final ScriptOpcode OP_474;
    static final ScriptOpcode OP_490;
    static final ScriptOpcode OP_437;
    static final ScriptOpcode OP_741;
    static final ScriptOpcode OP_154;
    static final ScriptOpcode OP_793;
    static final ScriptOpcode OP_407;
    static final ScriptOpcode OP_347;
    static final ScriptOpcode OP_289;
    static final ScriptOpcode OP_606;
    static final ScriptOpcode OP_799;
    static final ScriptOpcode OP_188;
    static final ScriptOpcode OP_104;
    static final ScriptOpcode OP_396;
    static final ScriptOpcode OP_473;
    static final ScriptOpcode OP_721;
    static final ScriptOpcode OP_1109;
    static final ScriptOpcode OP_617;
    static final ScriptOpcode OP_787;
    static final ScriptOpcode OP_781;
    static final ScriptOpcode OP_217;
    static final ScriptOpcode OP_259;
    static final ScriptOpcode OP_572;
    static final ScriptOpcode OP_881;
    static final ScriptOpcode OP_88;
    static final ScriptOpcode OP_170;
    static final ScriptOpcode OP_70;
    static final ScriptOpcode OP_1045;
    static final ScriptOpcode OP_884;
    static final ScriptOpcode OP_853;
    static final ScriptOpcode OP_85;
    static final ScriptOpcode OP_562;
    static final ScriptOpcode OP_612;
    static final ScriptOpcode OP_191;
    static final ScriptOpcode OP_273;
    static final ScriptOpcode OP_442;
    static final ScriptOpcode OP_438;
    static final ScriptOpcode OP_284;
    static final ScriptOpcode OP_121;
    static final ScriptOpcode OP_559;
    static final ScriptOpcode OP_897;
    static final ScriptOpcode OP_951;
    static final ScriptOpcode OP_830;
    static final ScriptOpcode OP_803;
    static final ScriptOpcode OP_216;
    static final ScriptOpcode OP_428;
    static final ScriptOpcode OP_450;
    static final ScriptOpcode OP_74;
    static final ScriptOpcode OP_1112;
    static final ScriptOpcode OP_151;
    static final ScriptOpcode OP_798;
    static final ScriptOpcode OP_977;
    static final ScriptOpcode OP_1062;
    static final ScriptOpcode OP_950;
    static final ScriptOpcode OP_630;
    static final ScriptOpcode OP_282;
    static final ScriptOpcode OP_323;
    /**
     * Public, but unlike the other public numbered constants it is built with extended false.
     */
    public static final ScriptOpcode OP_639;
    static final ScriptOpcode OP_927;
    static final ScriptOpcode OP_659;
    static final ScriptOpcode OP_173;
    static final ScriptOpcode OP_833;
    static final ScriptOpcode OP_720;
    static final ScriptOpcode OP_379;
    static final ScriptOpcode OP_550;
    static final ScriptOpcode OP_2;
    static final ScriptOpcode OP_777;
    static final ScriptOpcode OP_193;
    static final ScriptOpcode OP_819;
    static final ScriptOpcode OP_614;
    static final ScriptOpcode OP_528;
    static final ScriptOpcode OP_235;
    static final ScriptOpcode OP_627;
    static final ScriptOpcode OP_34;
    static final ScriptOpcode OP_339;
    static final ScriptOpcode OP_899;
    static final ScriptOpcode OP_915;
    static final ScriptOpcode OP_625;
    static final ScriptOpcode OP_576;
    static final ScriptOpcode OP_205;
    static final ScriptOpcode OP_999;
    static final ScriptOpcode OP_302;
    static final ScriptOpcode OP_561;
    static final ScriptOpcode OP_160;
    static final ScriptOpcode OP_789;
    static final ScriptOpcode OP_333;
    static final ScriptOpcode OP_582;
    static final ScriptOpcode OP_543;
    static final ScriptOpcode OP_801;
    static final ScriptOpcode OP_870;
    static final ScriptOpcode OP_935;
    static final ScriptOpcode OP_1074;
    static final ScriptOpcode OP_657;
    static final ScriptOpcode OP_449;
    static final ScriptOpcode OP_889;
    static final ScriptOpcode OP_11;
    static final ScriptOpcode OP_690;
    static final ScriptOpcode OP_752;
    static final ScriptOpcode OP_431;
    static final ScriptOpcode OP_995;
    static final ScriptOpcode OP_76;
    static final ScriptOpcode OP_72;
    static final ScriptOpcode OP_662;
    static final ScriptOpcode OP_1093;
    static final ScriptOpcode OP_357;
    static final ScriptOpcode OP_969;
    static final ScriptOpcode OP_945;
    static final ScriptOpcode OP_77;
    static final ScriptOpcode OP_1106;
    static final ScriptOpcode OP_115;
    static final ScriptOpcode OP_285;
    static final ScriptOpcode OP_761;
    static final ScriptOpcode OP_715;
    static final ScriptOpcode OP_652;
    static final ScriptOpcode OP_327;
    static final ScriptOpcode OP_613;
    static final ScriptOpcode OP_1033;
    static final ScriptOpcode OP_1050;
    static final ScriptOpcode OP_967;
    static final ScriptOpcode OP_63;
    static final ScriptOpcode OP_391;
    static final ScriptOpcode OP_641;
    static final ScriptOpcode OP_218;
    static final ScriptOpcode OP_963;
    static final ScriptOpcode OP_123;
    static final ScriptOpcode OP_1054;
    static final ScriptOpcode OP_147;
    static final ScriptOpcode OP_177;
    static final ScriptOpcode OP_468;
    static final ScriptOpcode OP_924;
    static final ScriptOpcode OP_508;
    static final ScriptOpcode OP_311;
    static final ScriptOpcode OP_338;
    static final ScriptOpcode OP_653;
    static final ScriptOpcode OP_986;
    static final ScriptOpcode OP_872;
    static final ScriptOpcode OP_1043;
    static final ScriptOpcode OP_885;
    static final ScriptOpcode OP_378;
    static final ScriptOpcode OP_73;
    static final ScriptOpcode OP_35;
    static final ScriptOpcode OP_510;
    static final ScriptOpcode OP_795;
    static final ScriptOpcode OP_314;
    static final ScriptOpcode OP_609;
    static final ScriptOpcode OP_723;
    static final ScriptOpcode OP_796;
    static final ScriptOpcode OP_910;
    static final ScriptOpcode OP_256;
    static final ScriptOpcode OP_411;
    static final ScriptOpcode OP_947;
    static final ScriptOpcode OP_616;
    static final ScriptOpcode OP_735;
    static final ScriptOpcode OP_258;
    static final ScriptOpcode OP_475;
    static final ScriptOpcode OP_1016;
    static final ScriptOpcode OP_462;
    static final ScriptOpcode OP_1025;
    static final ScriptOpcode OP_19;
    static final ScriptOpcode OP_901;
    static final ScriptOpcode OP_221;
    static final ScriptOpcode OP_101;
    static final ScriptOpcode OP_219;
    static final ScriptOpcode OP_440;
    static final ScriptOpcode OP_365;
    static final ScriptOpcode OP_555;
    static final ScriptOpcode OP_496;
    static final ScriptOpcode OP_1080;
    static final ScriptOpcode OP_52;
    static final ScriptOpcode OP_16;
    static final ScriptOpcode OP_749;
    static final ScriptOpcode OP_225;
    static final ScriptOpcode OP_774;
    static final ScriptOpcode OP_698;
    static final ScriptOpcode OP_1010;
    static final ScriptOpcode OP_383;
    static final ScriptOpcode OP_770;
    static final ScriptOpcode OP_902;
    static final ScriptOpcode OP_575;
    static final ScriptOpcode OP_398;
    static final ScriptOpcode OP_537;
    static final ScriptOpcode OP_646;
    static final ScriptOpcode OP_556;
    static final ScriptOpcode OP_13;
    static final ScriptOpcode OP_494;
    static final ScriptOpcode OP_226;
    static final ScriptOpcode OP_542;
    static final ScriptOpcode OP_996;
    static final ScriptOpcode OP_1022;
    static final ScriptOpcode OP_948;
    static final ScriptOpcode OP_753;
    static final ScriptOpcode OP_643;
    static final ScriptOpcode OP_201;
    static final ScriptOpcode OP_702;
    static final ScriptOpcode OP_922;
    static final ScriptOpcode OP_809;
    static final ScriptOpcode OP_747;
    static final ScriptOpcode OP_517;
    static final ScriptOpcode OP_673;
    static final ScriptOpcode OP_623;
    static final ScriptOpcode OP_209;
    static final ScriptOpcode OP_531;
    static final ScriptOpcode OP_504;
    static final ScriptOpcode OP_245;
    static final ScriptOpcode OP_1099;
    static final ScriptOpcode OP_157;
    static final ScriptOpcode OP_1056;
    static final ScriptOpcode OP_117;
    static final ScriptOpcode OP_316;
    static final ScriptOpcode OP_649;
    static final ScriptOpcode OP_1040;
    static final ScriptOpcode OP_1012;
    static final ScriptOpcode OP_192;
    static final ScriptOpcode OP_491;
    static final ScriptOpcode OP_1030;
    static final ScriptOpcode OP_507;
    static final ScriptOpcode OP_828;
    static final ScriptOpcode OP_916;
    static final ScriptOpcode OP_94;
    static final ScriptOpcode OP_445;
    static final ScriptOpcode OP_973;
    static final ScriptOpcode OP_883;
    static final ScriptOpcode OP_587;
    static final ScriptOpcode OP_33;
    static final ScriptOpcode OP_768;
    static final ScriptOpcode OP_849;
    static final ScriptOpcode OP_713;
    static final ScriptOpcode OP_618;
    static final ScriptOpcode OP_601;
    static final ScriptOpcode OP_90;
    static final ScriptOpcode OP_836;
    static final ScriptOpcode OP_925;
    static final ScriptOpcode OP_415;
    static final ScriptOpcode OP_525;
    static final ScriptOpcode OP_479;
    static final ScriptOpcode OP_859;
    static final ScriptOpcode OP_714;
    static final ScriptOpcode OP_863;
    static final ScriptOpcode OP_771;
    static final ScriptOpcode OP_328;
    static final ScriptOpcode OP_322;
    static final ScriptOpcode OP_240;
    static final ScriptOpcode OP_638;
    static final ScriptOpcode OP_125;
    static final ScriptOpcode OP_553;
    static final ScriptOpcode OP_58;
    static final ScriptOpcode OP_199;
    static final ScriptOpcode OP_303;
    static final ScriptOpcode OP_78;
    static final ScriptOpcode OP_711;
    static final ScriptOpcode OP_610;
    static final ScriptOpcode OP_364;
    static final ScriptOpcode OP_817;
    static final ScriptOpcode OP_484;
    static final ScriptOpcode OP_482;
    static final ScriptOpcode OP_1036;
    static final ScriptOpcode OP_703;
    static final ScriptOpcode OP_444;
    static final ScriptOpcode OP_644;
    static final ScriptOpcode OP_557;
    static final ScriptOpcode OP_908;
    static final ScriptOpcode OP_1049;
    static final ScriptOpcode OP_167;
    static final ScriptOpcode OP_972;
    static final ScriptOpcode OP_236;
    static final ScriptOpcode OP_129;
    static final ScriptOpcode OP_765;
    static final ScriptOpcode OP_532;
    static final ScriptOpcode OP_786;
    static final ScriptOpcode OP_15;
    static final ScriptOpcode OP_116;
    static final ScriptOpcode OP_650;
    static final ScriptOpcode OP_877;
    static final ScriptOpcode OP_446;
    static final ScriptOpcode OP_1006;
    static final ScriptOpcode OP_162;
    static final ScriptOpcode OP_983;
    static final ScriptOpcode OP_161;
    static final ScriptOpcode OP_701;
    static final ScriptOpcode OP_458;
    static final ScriptOpcode OP_794;
    static final ScriptOpcode OP_186;
    static final ScriptOpcode OP_976;
    static final ScriptOpcode OP_914;
    static final ScriptOpcode OP_1063;
    static final ScriptOpcode OP_1088;
    static final ScriptOpcode OP_1124;
    static final ScriptOpcode OP_30;
    static final ScriptOpcode OP_122;
    static final ScriptOpcode OP_29;
    static final ScriptOpcode OP_1067;
    static final ScriptOpcode OP_784;
    static final ScriptOpcode OP_67;
    /**
     * Public; created in the opening run of the static block with extended true.
     */
    public static final ScriptOpcode OP_861;
    static final ScriptOpcode OP_376;
    static final ScriptOpcode OP_134;
    static final ScriptOpcode OP_898;
    static final ScriptOpcode OP_281;
    static final ScriptOpcode OP_818;
    static final ScriptOpcode OP_628;
    static final ScriptOpcode OP_405;
    static final ScriptOpcode OP_597;
    static final ScriptOpcode OP_788;
    static final ScriptOpcode OP_387;
    static final ScriptOpcode OP_964;
    static final ScriptOpcode OP_1105;
    static final ScriptOpcode OP_200;
    static final ScriptOpcode OP_98;
    static final ScriptOpcode OP_342;
    static final ScriptOpcode OP_759;
    static final ScriptOpcode OP_24;
    static final ScriptOpcode OP_814;
    static final ScriptOpcode OP_114;
    static final ScriptOpcode OP_755;
    static final ScriptOpcode OP_684;
    static final ScriptOpcode OP_1041;
    static final ScriptOpcode OP_1089;
    static final ScriptOpcode OP_18;
    static final ScriptOpcode OP_472;
    static final ScriptOpcode OP_0;
    static final ScriptOpcode OP_1038;
    static final ScriptOpcode OP_141;
    static final ScriptOpcode OP_280;
    static final ScriptOpcode OP_478;
    static final ScriptOpcode OP_709;
    static final ScriptOpcode OP_867;
    static final ScriptOpcode OP_266;
    static final ScriptOpcode OP_304;
    static final ScriptOpcode OP_696;
    static final ScriptOpcode OP_179;
    static final ScriptOpcode OP_1090;
    static final ScriptOpcode OP_92;
    static final ScriptOpcode OP_981;
    static final ScriptOpcode OP_693;
    static final ScriptOpcode OP_1001;
    static final ScriptOpcode OP_1028;
    static final ScriptOpcode OP_941;
    static final ScriptOpcode OP_558;
    static final ScriptOpcode OP_426;
    static final ScriptOpcode OP_103;
    static final ScriptOpcode OP_310;
    static final ScriptOpcode OP_412;
    static final ScriptOpcode OP_1101;
    static final ScriptOpcode OP_911;
    static final ScriptOpcode OP_455;
    static final ScriptOpcode OP_909;
    static final ScriptOpcode OP_495;
    static final ScriptOpcode OP_805;
    static final ScriptOpcode OP_448;
    static final ScriptOpcode OP_842;
    static final ScriptOpcode OP_466;
    static final ScriptOpcode OP_624;
    static final ScriptOpcode OP_23;
    static final ScriptOpcode OP_804;
    static final ScriptOpcode OP_501;
    static final ScriptOpcode OP_1122;
    static final ScriptOpcode OP_549;
    static final ScriptOpcode OP_1057;
    static final ScriptOpcode OP_1128;
    static final ScriptOpcode OP_989;
    static final ScriptOpcode OP_846;
    static final ScriptOpcode OP_8;
    static final ScriptOpcode OP_544;
    static final ScriptOpcode OP_107;
    static final ScriptOpcode OP_261;
    static final ScriptOpcode OP_447;
    static final ScriptOpcode OP_306;
    static final ScriptOpcode OP_919;
    static final ScriptOpcode OP_182;
    static final ScriptOpcode OP_110;
    static final ScriptOpcode OP_700;
    static final ScriptOpcode OP_569;
    static final ScriptOpcode OP_286;
    static final ScriptOpcode OP_1104;
    static final ScriptOpcode OP_203;
    static final ScriptOpcode OP_75;
    static final ScriptOpcode OP_665;
    static final ScriptOpcode OP_301;
    /**
     * Created during field initialisation, before the static block runs, with extended true.
     */
    public static final ScriptOpcode OP_854 = new ScriptOpcode(854, true);
    static final ScriptOpcode OP_388;
    static final ScriptOpcode OP_57;
    static final ScriptOpcode OP_857;
    static final ScriptOpcode OP_463;
    static final ScriptOpcode OP_247;
    static final ScriptOpcode OP_744;
    static final ScriptOpcode OP_580;
    static final ScriptOpcode OP_865;
    static final ScriptOpcode OP_710;
    static final ScriptOpcode OP_143;
    static final ScriptOpcode OP_399;
    static final ScriptOpcode OP_26;
    static final ScriptOpcode OP_418;
    static final ScriptOpcode OP_278;
    static final ScriptOpcode OP_404;
    static final ScriptOpcode OP_998;
    static final ScriptOpcode OP_621;
    static final ScriptOpcode OP_89;
    static final ScriptOpcode OP_1009;
    static final ScriptOpcode OP_785;
    static final ScriptOpcode OP_354;
    static final ScriptOpcode OP_985;
    static final ScriptOpcode OP_534;
    static final ScriptOpcode OP_5;
    static final ScriptOpcode OP_169;
    static final ScriptOpcode OP_195;
    static final ScriptOpcode OP_571;
    static final ScriptOpcode OP_204;
    static final ScriptOpcode OP_22;
    static final ScriptOpcode OP_1039;
    static final ScriptOpcode OP_979;
    static final ScriptOpcode OP_360;
    static final ScriptOpcode OP_811;
    static final ScriptOpcode OP_476;
    static final ScriptOpcode OP_1046;
    static final ScriptOpcode OP_521;
    static final ScriptOpcode OP_956;
    static final ScriptOpcode OP_775;
    static final ScriptOpcode OP_669;
    static final ScriptOpcode OP_384;
    static final ScriptOpcode OP_124;
    static final ScriptOpcode OP_856;
    static final ScriptOpcode OP_838;
    static final ScriptOpcode OP_137;
    static final ScriptOpcode OP_307;
    /**
     * Public; the first constant the static block creates, with extended true.
     */
    public static final ScriptOpcode OP_198;
    static final ScriptOpcode OP_59;
    static final ScriptOpcode OP_758;
    static final ScriptOpcode OP_678;
    static final ScriptOpcode OP_345;
    static final ScriptOpcode OP_705;
    static final ScriptOpcode OP_1096;
    static final ScriptOpcode OP_453;
    static final ScriptOpcode OP_38;
    static final ScriptOpcode OP_253;
    static final ScriptOpcode OP_207;
    static final ScriptOpcode OP_790;
    static final ScriptOpcode OP_499;
    static final ScriptOpcode OP_1121;
    static final ScriptOpcode OP_959;
    static final ScriptOpcode OP_994;
    static final ScriptOpcode OP_456;
    static final ScriptOpcode OP_385;
    static final ScriptOpcode OP_766;
    static final ScriptOpcode OP_419;
    static final ScriptOpcode OP_252;
    static final ScriptOpcode OP_95;
    static final ScriptOpcode OP_668;
    static final ScriptOpcode OP_988;
    static final ScriptOpcode OP_487;
    static final ScriptOpcode OP_477;
    static final ScriptOpcode OP_401;
    static final ScriptOpcode OP_272;
    static final ScriptOpcode OP_1107;
    static final ScriptOpcode OP_615;
    static final ScriptOpcode OP_343;
    static final ScriptOpcode OP_637;
    static final ScriptOpcode OP_780;
    static final ScriptOpcode OP_128;
    static final ScriptOpcode OP_262;
    static final ScriptOpcode OP_962;
    static final ScriptOpcode OP_604;
    static final ScriptOpcode OP_932;
    static final ScriptOpcode OP_564;
    static final ScriptOpcode OP_432;
    static final ScriptOpcode OP_79;
    static final ScriptOpcode OP_869;
    static final ScriptOpcode OP_722;
    static final ScriptOpcode OP_210;
    static final ScriptOpcode OP_274;
    static final ScriptOpcode OP_599;
    static final ScriptOpcode OP_763;
    /**
     * Like OP_854, created at its declaration with extended true before the static block starts.
     */
    public static final ScriptOpcode OP_636 = new ScriptOpcode(636, true);
    static final ScriptOpcode OP_1120;
    static final ScriptOpcode OP_436;
    static final ScriptOpcode OP_65;
    static final ScriptOpcode OP_489;
    static final ScriptOpcode OP_719;
    static final ScriptOpcode OP_460;
    static final ScriptOpcode OP_20;
    static final ScriptOpcode OP_361;
    static final ScriptOpcode OP_594;
    static final ScriptOpcode OP_800;
    static final ScriptOpcode OP_390;
    static final ScriptOpcode OP_1114;
    static final ScriptOpcode OP_683;
    static final ScriptOpcode OP_554;
    static final ScriptOpcode OP_953;
    static final ScriptOpcode OP_864;
    static final ScriptOpcode OP_931;
    static final ScriptOpcode OP_3;
    static final ScriptOpcode OP_563;
    static final ScriptOpcode OP_820;
    static final ScriptOpcode OP_480;
    static final ScriptOpcode OP_1091;
    static final ScriptOpcode OP_189;
    static final ScriptOpcode OP_841;
    static final ScriptOpcode OP_688;
    static final ScriptOpcode OP_136;
    static final ScriptOpcode OP_632;
    static final ScriptOpcode OP_56;
    static final ScriptOpcode OP_905;
    static final ScriptOpcode OP_251;
    static final ScriptOpcode OP_350;
    static final ScriptOpcode OP_852;
    static final ScriptOpcode OP_49;
    static final ScriptOpcode OP_228;
    static final ScriptOpcode OP_91;
    static final ScriptOpcode OP_679;
    static final ScriptOpcode OP_153;
    static final ScriptOpcode OP_260;
    static final ScriptOpcode OP_886;
    static final ScriptOpcode OP_163;
    static final ScriptOpcode OP_797;
    static final ScriptOpcode OP_1072;
    static final ScriptOpcode OP_414;
    static final ScriptOpcode OP_942;
    static final ScriptOpcode OP_1048;
    static final ScriptOpcode OP_654;
    static final ScriptOpcode OP_152;
    static final ScriptOpcode OP_675;
    static final ScriptOpcode OP_1;
    static final ScriptOpcode OP_847;
    static final ScriptOpcode OP_397;
    static final ScriptOpcode OP_936;
    static final ScriptOpcode OP_734;
    static final ScriptOpcode OP_579;
    /**
     * Later aliased as SCOPED_LOAD.
     */
    static final ScriptOpcode OP_465;
    static final ScriptOpcode OP_427;
    static final ScriptOpcode OP_196;
    static final ScriptOpcode OP_1061;
    static final ScriptOpcode OP_417;
    static final ScriptOpcode OP_279;
    static final ScriptOpcode OP_598;
    static final ScriptOpcode OP_592;
    static final ScriptOpcode OP_424;
    static final ScriptOpcode OP_791;
    static final ScriptOpcode OP_439;
    static final ScriptOpcode OP_464;
    static final ScriptOpcode OP_691;
    static final ScriptOpcode OP_746;
    static final ScriptOpcode OP_32;
    static final ScriptOpcode OP_4;
    /**
     * Public; created in the static block with extended true.
     */
    public static final ScriptOpcode OP_7;
    static final ScriptOpcode OP_1086;
    static final ScriptOpcode OP_672;
    static final ScriptOpcode OP_845;
    static final ScriptOpcode OP_831;
    static final ScriptOpcode OP_421;
    static final ScriptOpcode OP_248;
    static final ScriptOpcode OP_31;
    static final ScriptOpcode OP_581;
    static final ScriptOpcode OP_71;
    static final ScriptOpcode OP_660;
    static final ScriptOpcode OP_50;
    static final ScriptOpcode OP_686;
    static final ScriptOpcode OP_860;
    static final ScriptOpcode OP_921;
    static final ScriptOpcode OP_241;
    static final ScriptOpcode OP_717;
    static final ScriptOpcode OP_132;
    static final ScriptOpcode OP_590;
    static final ScriptOpcode OP_265;
    static final ScriptOpcode OP_975;
    static final ScriptOpcode OP_69;
    static final ScriptOpcode OP_560;
    static final ScriptOpcode OP_716;
    static final ScriptOpcode OP_382;
    static final ScriptOpcode OP_760;
    static final ScriptOpcode OP_835;
    static final ScriptOpcode OP_813;
    static final ScriptOpcode OP_879;
    static final ScriptOpcode OP_317;
    static final ScriptOpcode OP_374;
    static final ScriptOpcode OP_731;
    static final ScriptOpcode OP_14;
    static final ScriptOpcode OP_9;
    static final ScriptOpcode OP_127;
    static final ScriptOpcode OP_470;
    static final ScriptOpcode OP_459;
    static final ScriptOpcode OP_900;
    static final ScriptOpcode OP_227;
    static final ScriptOpcode OP_839;
    static final ScriptOpcode OP_826;
    static final ScriptOpcode OP_1014;
    static final ScriptOpcode OP_1015;
    static final ScriptOpcode OP_335;
    static final ScriptOpcode OP_413;
    static final ScriptOpcode OP_547;
    static final ScriptOpcode OP_808;
    static final ScriptOpcode OP_244;
    static final ScriptOpcode OP_288;
    static final ScriptOpcode OP_299;
    static final ScriptOpcode OP_292;
    static final ScriptOpcode OP_37;
    static final ScriptOpcode OP_165;
    static final ScriptOpcode OP_367;
    static final ScriptOpcode OP_524;
    static final ScriptOpcode OP_213;
    static final ScriptOpcode OP_512;
    static final ScriptOpcode OP_202;
    static final ScriptOpcode OP_395;
    static final ScriptOpcode OP_100;
    static final ScriptOpcode OP_511;
    static final ScriptOpcode OP_873;
    static final ScriptOpcode OP_980;
    static final ScriptOpcode OP_271;
    static final ScriptOpcode OP_946;
    static final ScriptOpcode OP_394;
    static final ScriptOpcode OP_1047;
    static final ScriptOpcode OP_406;
    static final ScriptOpcode OP_876;
    static final ScriptOpcode OP_666;
    static final ScriptOpcode OP_369;
    static final ScriptOpcode OP_164;
    static final ScriptOpcode OP_862;
    static final ScriptOpcode OP_997;
    static final ScriptOpcode OP_340;
    static final ScriptOpcode OP_481;
    static final ScriptOpcode OP_707;
    static final ScriptOpcode OP_677;
    static final ScriptOpcode OP_634;
    static final ScriptOpcode OP_313;
    static final ScriptOpcode OP_503;
    static final ScriptOpcode OP_812;
    static final ScriptOpcode OP_263;
    static final ScriptOpcode OP_332;
    static final ScriptOpcode OP_402;
    static final ScriptOpcode OP_568;
    static final ScriptOpcode OP_595;
    static final ScriptOpcode OP_99;
    static final ScriptOpcode OP_375;
    static final ScriptOpcode OP_1087;
    static final ScriptOpcode OP_393;
    static final ScriptOpcode OP_829;
    static final ScriptOpcode OP_1066;
    static final ScriptOpcode OP_868;
    static final ScriptOpcode OP_351;
    static final ScriptOpcode OP_249;
    static final ScriptOpcode OP_866;
    static final ScriptOpcode OP_589;
    static final ScriptOpcode OP_603;
    static final ScriptOpcode OP_745;
    static final ScriptOpcode OP_28;
    static final ScriptOpcode OP_958;
    static final ScriptOpcode OP_706;
    static final ScriptOpcode OP_139;
    static final ScriptOpcode OP_457;
    static final ScriptOpcode OP_1071;
    static final ScriptOpcode OP_1119;
    static final ScriptOpcode OP_987;
    static final ScriptOpcode OP_171;
    static final ScriptOpcode OP_237;
    static final ScriptOpcode OP_81;
    static final ScriptOpcode OP_822;
    static final ScriptOpcode OP_944;
    static final ScriptOpcode OP_1126;
    static final ScriptOpcode OP_54;
    static final ScriptOpcode OP_297;
    static final ScriptOpcode OP_593;
    static final ScriptOpcode OP_567;
    static final ScriptOpcode OP_500;
    static final ScriptOpcode OP_825;
    static final ScriptOpcode OP_315;
    static final ScriptOpcode OP_242;
    static final ScriptOpcode OP_895;
    static final ScriptOpcode OP_968;
    static final ScriptOpcode OP_756;
    static final ScriptOpcode OP_834;
    static final ScriptOpcode OP_658;
    static final ScriptOpcode OP_174;
    static final ScriptOpcode OP_529;
    static final ScriptOpcode OP_596;
    static final ScriptOpcode OP_454;
    static final ScriptOpcode OP_539;
    static final ScriptOpcode OP_423;
    static final ScriptOpcode OP_538;
    static final ScriptOpcode OP_1019;
    /**
     * Public; created in the static block with extended true.
     */
    public static final ScriptOpcode OP_334;
    static final ScriptOpcode OP_518;
    static final ScriptOpcode OP_146;
    static final ScriptOpcode OP_742;
    static final ScriptOpcode OP_855;
    static final ScriptOpcode OP_435;
    static final ScriptOpcode OP_308;
    static final ScriptOpcode OP_773;
    static final ScriptOpcode OP_6;
    static final ScriptOpcode OP_372;
    static final ScriptOpcode OP_429;
    static final ScriptOpcode OP_871;
    static final ScriptOpcode OP_305;
    static final ScriptOpcode OP_918;
    static final ScriptOpcode OP_149;
    static final ScriptOpcode OP_51;
    static final ScriptOpcode OP_331;
    static final ScriptOpcode OP_1075;
    static final ScriptOpcode OP_10;
    static final ScriptOpcode OP_887;
    static final ScriptOpcode OP_882;
    static final ScriptOpcode OP_708;
    static final ScriptOpcode OP_471;
    static final ScriptOpcode OP_692;
    static final ScriptOpcode OP_144;
    static final ScriptOpcode OP_697;
    static final ScriptOpcode OP_1055;
    static final ScriptOpcode OP_519;
    static final ScriptOpcode OP_1023;
    static final ScriptOpcode OP_645;
    static final ScriptOpcode OP_1102;
    static final ScriptOpcode OP_44;
    static final ScriptOpcode OP_148;
    static final ScriptOpcode OP_371;
    static final ScriptOpcode OP_485;
    static final ScriptOpcode OP_821;
    static final ScriptOpcode OP_403;
    static final ScriptOpcode OP_158;
    static final ScriptOpcode OP_159;
    static final ScriptOpcode OP_135;
    static final ScriptOpcode OP_293;
    static final ScriptOpcode OP_926;
    static final ScriptOpcode OP_894;
    /**
     * Later aliased as SCOPED_STORE.
     */
    static final ScriptOpcode OP_892;
    static final ScriptOpcode OP_220;
    static final ScriptOpcode OP_268;
    static final ScriptOpcode OP_802;
    static final ScriptOpcode OP_321;
    static final ScriptOpcode OP_276;
    static final ScriptOpcode OP_277;
    static final ScriptOpcode OP_25;
    static final ScriptOpcode OP_605;
    static final ScriptOpcode OP_588;
    static final ScriptOpcode OP_1078;
    static final ScriptOpcode OP_1005;
    static final ScriptOpcode OP_515;
    static final ScriptOpcode OP_736;
    static final ScriptOpcode OP_232;
    static final ScriptOpcode OP_336;
    static final ScriptOpcode OP_87;
    static final ScriptOpcode OP_737;
    static final ScriptOpcode OP_254;
    static final ScriptOpcode OP_957;
    static final ScriptOpcode OP_681;
    static final ScriptOpcode OP_66;
    static final ScriptOpcode OP_1077;
    static final ScriptOpcode OP_1103;
    static final ScriptOpcode OP_573;
    static final ScriptOpcode OP_377;
    static final ScriptOpcode OP_257;
    static final ScriptOpcode OP_577;
    static final ScriptOpcode OP_1079;
    static final ScriptOpcode OP_591;
    static final ScriptOpcode OP_762;
    static final ScriptOpcode OP_783;
    static final ScriptOpcode OP_712;
    static final ScriptOpcode OP_680;
    static final ScriptOpcode OP_982;
    static final ScriptOpcode OP_341;
    static final ScriptOpcode OP_168;
    static final ScriptOpcode OP_602;
    static final ScriptOpcode OP_858;
    static final ScriptOpcode OP_451;
    static final ScriptOpcode OP_111;
    static final ScriptOpcode OP_965;
    static final ScriptOpcode OP_82;
    static final ScriptOpcode OP_42;
    static final ScriptOpcode OP_1110;
    static final ScriptOpcode OP_738;
    static final ScriptOpcode OP_823;
    static final ScriptOpcode OP_1026;
    static final ScriptOpcode OP_952;
    static final ScriptOpcode OP_807;
    static final ScriptOpcode OP_607;
    static final ScriptOpcode OP_1118;
    static final ScriptOpcode OP_355;
    static final ScriptOpcode OP_362;
    static final ScriptOpcode OP_608;
    static final ScriptOpcode OP_913;
    static final ScriptOpcode OP_175;
    static final ScriptOpcode OP_356;
    static final ScriptOpcode OP_1052;
    static final ScriptOpcode OP_751;
    static final ScriptOpcode OP_622;
    static final ScriptOpcode OP_954;
    static final ScriptOpcode OP_291;
    static final ScriptOpcode OP_1058;
    static final ScriptOpcode OP_190;
    static final ScriptOpcode OP_890;
    static final ScriptOpcode OP_574;
    static final ScriptOpcode OP_105;
    static final ScriptOpcode OP_1000;
    static final ScriptOpcode OP_733;
    static final ScriptOpcode OP_112;
    static final ScriptOpcode OP_433;
    static final ScriptOpcode OP_212;
    static final ScriptOpcode OP_1070;
    static final ScriptOpcode OP_420;
    static final ScriptOpcode OP_1034;
    static final ScriptOpcode OP_229;
    static final ScriptOpcode OP_422;
    static final ScriptOpcode OP_80;
    static final ScriptOpcode OP_792;
    static final ScriptOpcode OP_888;
    static final ScriptOpcode OP_955;
    static final ScriptOpcode OP_83;
    static final ScriptOpcode OP_990;
    static final ScriptOpcode OP_434;
    static final ScriptOpcode OP_971;
    static final ScriptOpcode OP_695;
    static final ScriptOpcode OP_578;
    static final ScriptOpcode OP_1068;
    static final ScriptOpcode OP_443;
    static final ScriptOpcode OP_776;
    static final ScriptOpcode OP_611;
    static final ScriptOpcode OP_215;
    static final ScriptOpcode OP_502;
    static final ScriptOpcode OP_283;
    static final ScriptOpcode OP_295;
    static final ScriptOpcode OP_1073;
    static final ScriptOpcode OP_1111;
    static final ScriptOpcode OP_1097;
    static final ScriptOpcode OP_656;
    static final ScriptOpcode OP_410;
    static final ScriptOpcode OP_506;
    static final ScriptOpcode OP_1117;
    static final ScriptOpcode OP_363;
    static final ScriptOpcode OP_353;
    static final ScriptOpcode OP_352;
    static final ScriptOpcode OP_224;
    /**
     * Later aliased as TYPED_CONSTANT.
     */
    static final ScriptOpcode OP_234;
    static final ScriptOpcode OP_43;
    static final ScriptOpcode OP_138;
    static final ScriptOpcode OP_837;
    static final ScriptOpcode OP_1044;
    static final ScriptOpcode OP_530;
    static final ScriptOpcode OP_685;
    static final ScriptOpcode OP_140;
    static final ScriptOpcode OP_483;
    static final ScriptOpcode OP_206;
    static final ScriptOpcode OP_619;
    static final ScriptOpcode OP_27;
    static final ScriptOpcode OP_806;
    static final ScriptOpcode OP_651;
    static final ScriptOpcode OP_724;
    static final ScriptOpcode OP_704;
    static final ScriptOpcode OP_17;
    static final ScriptOpcode OP_142;
    static final ScriptOpcode OP_290;
    static final ScriptOpcode OP_779;
    static final ScriptOpcode OP_93;
    static final ScriptOpcode OP_827;
    static final ScriptOpcode OP_545;
    static final ScriptOpcode OP_726;
    static final ScriptOpcode OP_635;
    static final ScriptOpcode OP_929;
    static final ScriptOpcode OP_145;
    static final ScriptOpcode OP_816;
    static final ScriptOpcode OP_366;
    static final ScriptOpcode OP_230;
    static final ScriptOpcode OP_540;
    static final ScriptOpcode OP_497;
    static final ScriptOpcode OP_155;
    static final ScriptOpcode OP_583;
    static final ScriptOpcode OP_740;
    static final ScriptOpcode OP_113;
    static final ScriptOpcode OP_97;
    static final ScriptOpcode OP_1013;
    static final ScriptOpcode OP_943;
    static final ScriptOpcode OP_725;
    static final ScriptOpcode OP_993;
    static final ScriptOpcode OP_1008;
    static final ScriptOpcode OP_655;
    static final ScriptOpcode OP_346;
    static final ScriptOpcode OP_239;
    static final ScriptOpcode OP_330;
    static final ScriptOpcode OP_461;
    static final ScriptOpcode OP_851;
    static final ScriptOpcode OP_1007;
    static final ScriptOpcode OP_772;
    static final ScriptOpcode OP_629;
    static final ScriptOpcode OP_904;
    static final ScriptOpcode OP_923;
    static final ScriptOpcode OP_1069;
    static final ScriptOpcode OP_903;
    static final ScriptOpcode OP_197;
    static final ScriptOpcode OP_269;
    static final ScriptOpcode OP_326;
    static final ScriptOpcode OP_53;
    static final ScriptOpcode OP_674;
    static final ScriptOpcode OP_39;
    static final ScriptOpcode OP_991;
    static final ScriptOpcode OP_243;
    static final ScriptOpcode OP_533;
    static final ScriptOpcode OP_896;
    static final ScriptOpcode OP_231;
    static final ScriptOpcode OP_728;
    static final ScriptOpcode OP_548;
    static final ScriptOpcode OP_718;
    static final ScriptOpcode OP_505;
    static final ScriptOpcode OP_96;
    static final ScriptOpcode OP_400;
    static final ScriptOpcode OP_373;
    static final ScriptOpcode OP_324;
    /**
     * The two-argument constructor stores this multiplied by 848233715, so it differs from the
     * OP_n number for every constant except OP_0. Compare constants by identity, not against a raw
     * number.
     */
    public final int id;
    /**
     * True only for OP_854, OP_636 and the constants created with true at the start of the static
     * block; every other constant holds false.
     */
    public final boolean extended;

    static {
        // Every construction from here through OP_938 passes true for extended, except OP_75 and
        // OP_1127. Together with OP_854 and OP_636, these are the only constants with the flag
        // set.
        OP_198 = new ScriptOpcode(198, true);
        OP_7 = new ScriptOpcode(7, true);
        // This object is the one INDEXED_STORE is set to at the end of the block.
        OP_187 = new ScriptOpcode(187, true);
        OP_861 = new ScriptOpcode(861, true);
        OP_185 = new ScriptOpcode(185, true);
        OP_81 = new ScriptOpcode(81, true);
        OP_223 = new ScriptOpcode(223, true);
        OP_687 = new ScriptOpcode(687, true);
        OP_371 = new ScriptOpcode(371, true);
        OP_961 = new ScriptOpcode(961, true);
        OP_296 = new ScriptOpcode(296, true);
        OP_238 = new ScriptOpcode(238, true);
        OP_1125 = new ScriptOpcode(1125, true);
        OP_64 = new ScriptOpcode(64, true);
        OP_267 = new ScriptOpcode(267, true);
        OP_1085 = new ScriptOpcode(1085, true);
        // These two pass false explicitly, the same result the one-argument constructor gives.
        OP_75 = new ScriptOpcode(75, false);
        OP_1127 = new ScriptOpcode(1127, false);
        OP_361 = new ScriptOpcode(361, true);
        OP_682 = new ScriptOpcode(682, true);
        OP_906 = new ScriptOpcode(906, true);
        OP_748 = new ScriptOpcode(748, true);
        OP_1076 = new ScriptOpcode(1076, true);
        OP_334 = new ScriptOpcode(334, true);
        OP_960 = new ScriptOpcode(960, true);
        OP_133 = new ScriptOpcode(133, true);
        OP_99 = new ScriptOpcode(99, true);
        OP_509 = new ScriptOpcode(509, true);
        OP_1018 = new ScriptOpcode(1018, true);
        OP_647 = new ScriptOpcode(647, true);
        OP_1011 = new ScriptOpcode(1011, true);
        OP_488 = new ScriptOpcode(488, true);
        OP_184 = new ScriptOpcode(184, true);
        OP_513 = new ScriptOpcode(513, true);
        OP_938 = new ScriptOpcode(938, true);
        // From here on every constant uses the one-argument constructor, so extended is false for
        // all of them.
        OP_190 = new ScriptOpcode(190);
        OP_493 = new ScriptOpcode(493);
        OP_516 = new ScriptOpcode(516);
        // This object is the one INDEXED_LOAD is set to at the end of the block.
        OP_1095 = new ScriptOpcode(1095);
        OP_917 = new ScriptOpcode(917);
        OP_282 = new ScriptOpcode(282);
        OP_1002 = new ScriptOpcode(1002);
        OP_934 = new ScriptOpcode(934);
        OP_76 = new ScriptOpcode(76);
        OP_885 = new ScriptOpcode(885);
        OP_1086 = new ScriptOpcode(1086);
        OP_1001 = new ScriptOpcode(1001);
        OP_1084 = new ScriptOpcode(1084);
        OP_240 = new ScriptOpcode(240);
        OP_60 = new ScriptOpcode(60);
        OP_1083 = new ScriptOpcode(1083);
        OP_386 = new ScriptOpcode(386);
        OP_933 = new ScriptOpcode(933);
        OP_640 = new ScriptOpcode(640);
        OP_858 = new ScriptOpcode(858);
        OP_344 = new ScriptOpcode(344);
        OP_430 = new ScriptOpcode(430);
        OP_1035 = new ScriptOpcode(1035);
        OP_514 = new ScriptOpcode(514);
        OP_1004 = new ScriptOpcode(1004);
        OP_486 = new ScriptOpcode(486);
        OP_801 = new ScriptOpcode(801);
        OP_387 = new ScriptOpcode(387);
        OP_670 = new ScriptOpcode(670);
        OP_1033 = new ScriptOpcode(1033);
        OP_1100 = new ScriptOpcode(1100);
        OP_287 = new ScriptOpcode(287);
        OP_1042 = new ScriptOpcode(1042);
        OP_810 = new ScriptOpcode(810);
        OP_126 = new ScriptOpcode(126);
        OP_408 = new ScriptOpcode(408);
        OP_106 = new ScriptOpcode(106);
        OP_473 = new ScriptOpcode(473);
        OP_1008 = new ScriptOpcode(1008);
        OP_974 = new ScriptOpcode(974);
        OP_664 = new ScriptOpcode(664);
        OP_1052 = new ScriptOpcode(1052);
        OP_1081 = new ScriptOpcode(1081);
        OP_850 = new ScriptOpcode(850);
        OP_874 = new ScriptOpcode(874);
        OP_808 = new ScriptOpcode(808);
        OP_1079 = new ScriptOpcode(1079);
        OP_930 = new ScriptOpcode(930);
        OP_914 = new ScriptOpcode(914);
        OP_671 = new ScriptOpcode(671);
        OP_194 = new ScriptOpcode(194);
        OP_667 = new ScriptOpcode(667);
        OP_978 = new ScriptOpcode(978);
        OP_584 = new ScriptOpcode(584);
        OP_708 = new ScriptOpcode(708);
        OP_381 = new ScriptOpcode(381);
        OP_48 = new ScriptOpcode(48);
        OP_546 = new ScriptOpcode(546);
        OP_428 = new ScriptOpcode(428);
        OP_12 = new ScriptOpcode(12);
        OP_565 = new ScriptOpcode(565);
        OP_270 = new ScriptOpcode(270);
        OP_278 = new ScriptOpcode(278);
        OP_173 = new ScriptOpcode(173);
        OP_40 = new ScriptOpcode(40);
        OP_905 = new ScriptOpcode(905);
        OP_608 = new ScriptOpcode(608);
        OP_426 = new ScriptOpcode(426);
        OP_301 = new ScriptOpcode(301);
        OP_84 = new ScriptOpcode(84);
        OP_380 = new ScriptOpcode(380);
        OP_319 = new ScriptOpcode(319);
        OP_351 = new ScriptOpcode(351);
        OP_727 = new ScriptOpcode(727);
        OP_348 = new ScriptOpcode(348);
        OP_733 = new ScriptOpcode(733);
        OP_701 = new ScriptOpcode(701);
        OP_1003 = new ScriptOpcode(1003);
        OP_349 = new ScriptOpcode(349);
        OP_275 = new ScriptOpcode(275);
        OP_1031 = new ScriptOpcode(1031);
        OP_526 = new ScriptOpcode(526);
        OP_55 = new ScriptOpcode(55);
        OP_413 = new ScriptOpcode(413);
        OP_188 = new ScriptOpcode(188);
        OP_913 = new ScriptOpcode(913);
        OP_832 = new ScriptOpcode(832);
        OP_68 = new ScriptOpcode(68);
        OP_172 = new ScriptOpcode(172);
        OP_901 = new ScriptOpcode(901);
        OP_45 = new ScriptOpcode(45);
        OP_911 = new ScriptOpcode(911);
        OP_208 = new ScriptOpcode(208);
        OP_246 = new ScriptOpcode(246);
        OP_213 = new ScriptOpcode(213);
        OP_320 = new ScriptOpcode(320);
        OP_365 = new ScriptOpcode(365);
        OP_541 = new ScriptOpcode(541);
        OP_910 = new ScriptOpcode(910);
        OP_1017 = new ScriptOpcode(1017);
        OP_551 = new ScriptOpcode(551);
        OP_844 = new ScriptOpcode(844);
        OP_1027 = new ScriptOpcode(1027);
        OP_982 = new ScriptOpcode(982);
        OP_108 = new ScriptOpcode(108);
        OP_1054 = new ScriptOpcode(1054);
        OP_1032 = new ScriptOpcode(1032);
        OP_409 = new ScriptOpcode(409);
        OP_840 = new ScriptOpcode(840);
        OP_1129 = new ScriptOpcode(1129);
        OP_940 = new ScriptOpcode(940);
        OP_663 = new ScriptOpcode(663);
        OP_740 = new ScriptOpcode(740);
        OP_591 = new ScriptOpcode(591);
        OP_743 = new ScriptOpcode(743);
        OP_839 = new ScriptOpcode(839);
        OP_767 = new ScriptOpcode(767);
        OP_255 = new ScriptOpcode(255);
        OP_928 = new ScriptOpcode(928);
        OP_1092 = new ScriptOpcode(1092);
        OP_730 = new ScriptOpcode(730);
        OP_736 = new ScriptOpcode(736);
        OP_585 = new ScriptOpcode(585);
        OP_633 = new ScriptOpcode(633);
        OP_694 = new ScriptOpcode(694);
        OP_788 = new ScriptOpcode(788);
        OP_1098 = new ScriptOpcode(1098);
        OP_221 = new ScriptOpcode(221);
        OP_182 = new ScriptOpcode(182);
        OP_729 = new ScriptOpcode(729);
        OP_1037 = new ScriptOpcode(1037);
        OP_313 = new ScriptOpcode(313);
        OP_459 = new ScriptOpcode(459);
        OP_477 = new ScriptOpcode(477);
        OP_578 = new ScriptOpcode(578);
        OP_620 = new ScriptOpcode(620);
        OP_294 = new ScriptOpcode(294);
        OP_1021 = new ScriptOpcode(1021);
        OP_166 = new ScriptOpcode(166);
        OP_769 = new ScriptOpcode(769);
        OP_676 = new ScriptOpcode(676);
        OP_967 = new ScriptOpcode(967);
        OP_423 = new ScriptOpcode(423);
        OP_520 = new ScriptOpcode(520);
        OP_878 = new ScriptOpcode(878);
        OP_1064 = new ScriptOpcode(1064);
        OP_498 = new ScriptOpcode(498);
        OP_843 = new ScriptOpcode(843);
        OP_1044 = new ScriptOpcode(1044);
        OP_111 = new ScriptOpcode(111);
        OP_648 = new ScriptOpcode(648);
        OP_1055 = new ScriptOpcode(1055);
        OP_318 = new ScriptOpcode(318);
        OP_446 = new ScriptOpcode(446);
        OP_1113 = new ScriptOpcode(1113);
        OP_249 = new ScriptOpcode(249);
        OP_661 = new ScriptOpcode(661);
        OP_300 = new ScriptOpcode(300);
        OP_830 = new ScriptOpcode(830);
        OP_502 = new ScriptOpcode(502);
        OP_150 = new ScriptOpcode(150);
        OP_61 = new ScriptOpcode(61);
        OP_183 = new ScriptOpcode(183);
        OP_180 = new ScriptOpcode(180);
        OP_750 = new ScriptOpcode(750);
        OP_700 = new ScriptOpcode(700);
        OP_737 = new ScriptOpcode(737);
        OP_698 = new ScriptOpcode(698);
        OP_441 = new ScriptOpcode(441);
        OP_949 = new ScriptOpcode(949);
        OP_312 = new ScriptOpcode(312);
        OP_359 = new ScriptOpcode(359);
        OP_1059 = new ScriptOpcode(1059);
        OP_120 = new ScriptOpcode(120);
        OP_570 = new ScriptOpcode(570);
        OP_1123 = new ScriptOpcode(1123);
        OP_642 = new ScriptOpcode(642);
        OP_1000 = new ScriptOpcode(1000);
        OP_325 = new ScriptOpcode(325);
        OP_754 = new ScriptOpcode(754);
        OP_939 = new ScriptOpcode(939);
        OP_209 = new ScriptOpcode(209);
        OP_436 = new ScriptOpcode(436);
        OP_5 = new ScriptOpcode(5);
        OP_1108 = new ScriptOpcode(1108);
        OP_586 = new ScriptOpcode(586);
        OP_452 = new ScriptOpcode(452);
        OP_396 = new ScriptOpcode(396);
        OP_716 = new ScriptOpcode(716);
        OP_824 = new ScriptOpcode(824);
        OP_991 = new ScriptOpcode(991);
        OP_309 = new ScriptOpcode(309);
        OP_474 = new ScriptOpcode(474);
        OP_490 = new ScriptOpcode(490);
        OP_437 = new ScriptOpcode(437);
        OP_741 = new ScriptOpcode(741);
        OP_154 = new ScriptOpcode(154);
        OP_793 = new ScriptOpcode(793);
        OP_407 = new ScriptOpcode(407);
        OP_347 = new ScriptOpcode(347);
        OP_289 = new ScriptOpcode(289);
        OP_606 = new ScriptOpcode(606);
        OP_799 = new ScriptOpcode(799);
        OP_335 = new ScriptOpcode(335);
        OP_104 = new ScriptOpcode(104);
        OP_746 = new ScriptOpcode(746);
        OP_229 = new ScriptOpcode(229);
        OP_721 = new ScriptOpcode(721);
        OP_1109 = new ScriptOpcode(1109);
        OP_617 = new ScriptOpcode(617);
        OP_787 = new ScriptOpcode(787);
        OP_781 = new ScriptOpcode(781);
        OP_217 = new ScriptOpcode(217);
        OP_259 = new ScriptOpcode(259);
        OP_469 = new ScriptOpcode(469);
        OP_881 = new ScriptOpcode(881);
        OP_88 = new ScriptOpcode(88);
        OP_170 = new ScriptOpcode(170);
        OP_70 = new ScriptOpcode(70);
        OP_1045 = new ScriptOpcode(1045);
        OP_924 = new ScriptOpcode(924);
        OP_853 = new ScriptOpcode(853);
        OP_85 = new ScriptOpcode(85);
        OP_4 = new ScriptOpcode(4);
        OP_1051 = new ScriptOpcode(1051);
        OP_116 = new ScriptOpcode(116);
        OP_273 = new ScriptOpcode(273);
        OP_442 = new ScriptOpcode(442);
        OP_438 = new ScriptOpcode(438);
        OP_284 = new ScriptOpcode(284);
        OP_121 = new ScriptOpcode(121);
        OP_734 = new ScriptOpcode(734);
        OP_897 = new ScriptOpcode(897);
        OP_983 = new ScriptOpcode(983);
        OP_86 = new ScriptOpcode(86);
        OP_778 = new ScriptOpcode(778);
        OP_216 = new ScriptOpcode(216);
        OP_842 = new ScriptOpcode(842);
        OP_912 = new ScriptOpcode(912);
        OP_74 = new ScriptOpcode(74);
        OP_950 = new ScriptOpcode(950);
        OP_151 = new ScriptOpcode(151);
        OP_798 = new ScriptOpcode(798);
        OP_805 = new ScriptOpcode(805);
        OP_472 = new ScriptOpcode(472);
        OP_26 = new ScriptOpcode(26);
        OP_685 = new ScriptOpcode(685);
        OP_90 = new ScriptOpcode(90);
        OP_323 = new ScriptOpcode(323);
        // Public, yet created without the extended flag.
        OP_639 = new ScriptOpcode(639);
        OP_475 = new ScriptOpcode(475);
        OP_337 = new ScriptOpcode(337);
        OP_27 = new ScriptOpcode(27);
        OP_8 = new ScriptOpcode(8);
        OP_890 = new ScriptOpcode(890);
        OP_379 = new ScriptOpcode(379);
        OP_550 = new ScriptOpcode(550);
        OP_2 = new ScriptOpcode(2);
        OP_777 = new ScriptOpcode(777);
        OP_995 = new ScriptOpcode(995);
        OP_852 = new ScriptOpcode(852);
        OP_614 = new ScriptOpcode(614);
        OP_528 = new ScriptOpcode(528);
        OP_764 = new ScriptOpcode(764);
        OP_392 = new ScriptOpcode(392);
        OP_34 = new ScriptOpcode(34);
        OP_339 = new ScriptOpcode(339);
        OP_495 = new ScriptOpcode(495);
        OP_523 = new ScriptOpcode(523);
        OP_625 = new ScriptOpcode(625);
        OP_576 = new ScriptOpcode(576);
        OP_205 = new ScriptOpcode(205);
        OP_505 = new ScriptOpcode(505);
        OP_302 = new ScriptOpcode(302);
        OP_561 = new ScriptOpcode(561);
        OP_160 = new ScriptOpcode(160);
        OP_789 = new ScriptOpcode(789);
        OP_204 = new ScriptOpcode(204);
        OP_582 = new ScriptOpcode(582);
        OP_543 = new ScriptOpcode(543);
        OP_233 = new ScriptOpcode(233);
        OP_870 = new ScriptOpcode(870);
        OP_936 = new ScriptOpcode(936);
        OP_1074 = new ScriptOpcode(1074);
        OP_657 = new ScriptOpcode(657);
        OP_449 = new ScriptOpcode(449);
        OP_864 = new ScriptOpcode(864);
        OP_11 = new ScriptOpcode(11);
        OP_690 = new ScriptOpcode(690);
        OP_752 = new ScriptOpcode(752);
        OP_947 = new ScriptOpcode(947);
        OP_364 = new ScriptOpcode(364);
        OP_985 = new ScriptOpcode(985);
        OP_1053 = new ScriptOpcode(1053);
        OP_691 = new ScriptOpcode(691);
        OP_1093 = new ScriptOpcode(1093);
        OP_836 = new ScriptOpcode(836);
        OP_969 = new ScriptOpcode(969);
        OP_945 = new ScriptOpcode(945);
        OP_658 = new ScriptOpcode(658);
        OP_1106 = new ScriptOpcode(1106);
        OP_9 = new ScriptOpcode(9);
        OP_873 = new ScriptOpcode(873);
        OP_761 = new ScriptOpcode(761);
        OP_715 = new ScriptOpcode(715);
        OP_797 = new ScriptOpcode(797);
        OP_327 = new ScriptOpcode(327);
        OP_613 = new ScriptOpcode(613);
        OP_261 = new ScriptOpcode(261);
        OP_875 = new ScriptOpcode(875);
        OP_579 = new ScriptOpcode(579);
        OP_1117 = new ScriptOpcode(1117);
        OP_1020 = new ScriptOpcode(1020);
        OP_641 = new ScriptOpcode(641);
        OP_1122 = new ScriptOpcode(1122);
        OP_599 = new ScriptOpcode(599);
        OP_123 = new ScriptOpcode(123);
        OP_158 = new ScriptOpcode(158);
        OP_147 = new ScriptOpcode(147);
        OP_177 = new ScriptOpcode(177);
        OP_19 = new ScriptOpcode(19);
        OP_1057 = new ScriptOpcode(1057);
        OP_508 = new ScriptOpcode(508);
        OP_311 = new ScriptOpcode(311);
        OP_338 = new ScriptOpcode(338);
        OP_653 = new ScriptOpcode(653);
        OP_702 = new ScriptOpcode(702);
        OP_884 = new ScriptOpcode(884);
        OP_532 = new ScriptOpcode(532);
        OP_389 = new ScriptOpcode(389);
        OP_378 = new ScriptOpcode(378);
        OP_707 = new ScriptOpcode(707);
        OP_35 = new ScriptOpcode(35);
        OP_510 = new ScriptOpcode(510);
        OP_795 = new ScriptOpcode(795);
        OP_314 = new ScriptOpcode(314);
        OP_609 = new ScriptOpcode(609);
        OP_723 = new ScriptOpcode(723);
        OP_355 = new ScriptOpcode(355);
        OP_581 = new ScriptOpcode(581);
        OP_256 = new ScriptOpcode(256);
        OP_411 = new ScriptOpcode(411);
        OP_992 = new ScriptOpcode(992);
        OP_616 = new ScriptOpcode(616);
        OP_735 = new ScriptOpcode(735);
        OP_258 = new ScriptOpcode(258);
        OP_272 = new ScriptOpcode(272);
        OP_535 = new ScriptOpcode(535);
        OP_462 = new ScriptOpcode(462);
        OP_1025 = new ScriptOpcode(1025);
        OP_506 = new ScriptOpcode(506);
        OP_907 = new ScriptOpcode(907);
        OP_856 = new ScriptOpcode(856);
        OP_101 = new ScriptOpcode(101);
        OP_219 = new ScriptOpcode(219);
        OP_880 = new ScriptOpcode(880);
        OP_564 = new ScriptOpcode(564);
        OP_757 = new ScriptOpcode(757);
        OP_496 = new ScriptOpcode(496);
        OP_227 = new ScriptOpcode(227);
        OP_52 = new ScriptOpcode(52);
        OP_895 = new ScriptOpcode(895);
        OP_749 = new ScriptOpcode(749);
        OP_225 = new ScriptOpcode(225);
        OP_774 = new ScriptOpcode(774);
        OP_406 = new ScriptOpcode(406);
        OP_1010 = new ScriptOpcode(1010);
        OP_383 = new ScriptOpcode(383);
        OP_770 = new ScriptOpcode(770);
        OP_902 = new ScriptOpcode(902);
        OP_575 = new ScriptOpcode(575);
        OP_398 = new ScriptOpcode(398);
        OP_796 = new ScriptOpcode(796);
        OP_646 = new ScriptOpcode(646);
        OP_556 = new ScriptOpcode(556);
        OP_13 = new ScriptOpcode(13);
        OP_494 = new ScriptOpcode(494);
        OP_226 = new ScriptOpcode(226);
        OP_542 = new ScriptOpcode(542);
        OP_996 = new ScriptOpcode(996);
        OP_1022 = new ScriptOpcode(1022);
        OP_948 = new ScriptOpcode(948);
        OP_753 = new ScriptOpcode(753);
        OP_643 = new ScriptOpcode(643);
        OP_201 = new ScriptOpcode(201);
        OP_489 = new ScriptOpcode(489);
        OP_374 = new ScriptOpcode(374);
        OP_39 = new ScriptOpcode(39);
        OP_747 = new ScriptOpcode(747);
        OP_517 = new ScriptOpcode(517);
        OP_77 = new ScriptOpcode(77);
        OP_235 = new ScriptOpcode(235);
        OP_566 = new ScriptOpcode(566);
        OP_531 = new ScriptOpcode(531);
        OP_689 = new ScriptOpcode(689);
        OP_343 = new ScriptOpcode(343);
        OP_1099 = new ScriptOpcode(1099);
        OP_1060 = new ScriptOpcode(1060);
        OP_73 = new ScriptOpcode(73);
        OP_117 = new ScriptOpcode(117);
        OP_316 = new ScriptOpcode(316);
        OP_649 = new ScriptOpcode(649);
        OP_1040 = new ScriptOpcode(1040);
        OP_1012 = new ScriptOpcode(1012);
        OP_192 = new ScriptOpcode(192);
        OP_491 = new ScriptOpcode(491);
        OP_1030 = new ScriptOpcode(1030);
        OP_507 = new ScriptOpcode(507);
        OP_828 = new ScriptOpcode(828);
        OP_461 = new ScriptOpcode(461);
        OP_136 = new ScriptOpcode(136);
        OP_445 = new ScriptOpcode(445);
        OP_834 = new ScriptOpcode(834);
        OP_883 = new ScriptOpcode(883);
        OP_686 = new ScriptOpcode(686);
        OP_457 = new ScriptOpcode(457);
        OP_768 = new ScriptOpcode(768);
        OP_849 = new ScriptOpcode(849);
        OP_176 = new ScriptOpcode(176);
        OP_618 = new ScriptOpcode(618);
        OP_601 = new ScriptOpcode(601);
        OP_102 = new ScriptOpcode(102);
        OP_181 = new ScriptOpcode(181);
        OP_925 = new ScriptOpcode(925);
        OP_718 = new ScriptOpcode(718);
        OP_525 = new ScriptOpcode(525);
        // This object is the one RETURN is set to at the end of the block.
        OP_214 = new ScriptOpcode(214);
        OP_859 = new ScriptOpcode(859);
        OP_600 = new ScriptOpcode(600);
        OP_863 = new ScriptOpcode(863);
        OP_927 = new ScriptOpcode(927);
        OP_328 = new ScriptOpcode(328);
        OP_322 = new ScriptOpcode(322);
        OP_137 = new ScriptOpcode(137);
        OP_638 = new ScriptOpcode(638);
        OP_1080 = new ScriptOpcode(1080);
        OP_553 = new ScriptOpcode(553);
        OP_58 = new ScriptOpcode(58);
        OP_199 = new ScriptOpcode(199);
        OP_303 = new ScriptOpcode(303);
        OP_78 = new ScriptOpcode(78);
        OP_711 = new ScriptOpcode(711);
        OP_610 = new ScriptOpcode(610);
        OP_341 = new ScriptOpcode(341);
        OP_817 = new ScriptOpcode(817);
        OP_484 = new ScriptOpcode(484);
        OP_482 = new ScriptOpcode(482);
        OP_149 = new ScriptOpcode(149);
        OP_110 = new ScriptOpcode(110);
        OP_444 = new ScriptOpcode(444);
        OP_644 = new ScriptOpcode(644);
        OP_557 = new ScriptOpcode(557);
        OP_908 = new ScriptOpcode(908);
        OP_1049 = new ScriptOpcode(1049);
        OP_167 = new ScriptOpcode(167);
        OP_972 = new ScriptOpcode(972);
        OP_236 = new ScriptOpcode(236);
        OP_129 = new ScriptOpcode(129);
        OP_765 = new ScriptOpcode(765);
        OP_416 = new ScriptOpcode(416);
        OP_612 = new ScriptOpcode(612);
        OP_1062 = new ScriptOpcode(1062);
        OP_440 = new ScriptOpcode(440);
        OP_650 = new ScriptOpcode(650);
        OP_1112 = new ScriptOpcode(1112);
        OP_333 = new ScriptOpcode(333);
        OP_957 = new ScriptOpcode(957);
        OP_162 = new ScriptOpcode(162);
        OP_1016 = new ScriptOpcode(1016);
        OP_224 = new ScriptOpcode(224);
        OP_980 = new ScriptOpcode(980);
        OP_157 = new ScriptOpcode(157);
        OP_794 = new ScriptOpcode(794);
        OP_368 = new ScriptOpcode(368);
        OP_976 = new ScriptOpcode(976);
        OP_434 = new ScriptOpcode(434);
        OP_593 = new ScriptOpcode(593);
        OP_1088 = new ScriptOpcode(1088);
        OP_1124 = new ScriptOpcode(1124);
        OP_699 = new ScriptOpcode(699);
        OP_122 = new ScriptOpcode(122);
        OP_1023 = new ScriptOpcode(1023);
        OP_1067 = new ScriptOpcode(1067);
        OP_784 = new ScriptOpcode(784);
        OP_67 = new ScriptOpcode(67);
        OP_604 = new ScriptOpcode(604);
        OP_704 = new ScriptOpcode(704);
        OP_134 = new ScriptOpcode(134);
        OP_898 = new ScriptOpcode(898);
        OP_281 = new ScriptOpcode(281);
        OP_559 = new ScriptOpcode(559);
        OP_628 = new ScriptOpcode(628);
        OP_405 = new ScriptOpcode(405);
        OP_597 = new ScriptOpcode(597);
        OP_467 = new ScriptOpcode(467);
        OP_83 = new ScriptOpcode(83);
        OP_964 = new ScriptOpcode(964);
        OP_1105 = new ScriptOpcode(1105);
        OP_200 = new ScriptOpcode(200);
        OP_98 = new ScriptOpcode(98);
        OP_342 = new ScriptOpcode(342);
        OP_759 = new ScriptOpcode(759);
        OP_818 = new ScriptOpcode(818);
        OP_963 = new ScriptOpcode(963);
        OP_114 = new ScriptOpcode(114);
        OP_755 = new ScriptOpcode(755);
        OP_684 = new ScriptOpcode(684);
        OP_1041 = new ScriptOpcode(1041);
        OP_1089 = new ScriptOpcode(1089);
        OP_977 = new ScriptOpcode(977);
        OP_803 = new ScriptOpcode(803);
        OP_0 = new ScriptOpcode(0);
        OP_1038 = new ScriptOpcode(1038);
        OP_141 = new ScriptOpcode(141);
        OP_280 = new ScriptOpcode(280);
        OP_478 = new ScriptOpcode(478);
        OP_709 = new ScriptOpcode(709);
        OP_867 = new ScriptOpcode(867);
        OP_266 = new ScriptOpcode(266);
        OP_419 = new ScriptOpcode(419);
        OP_696 = new ScriptOpcode(696);
        OP_179 = new ScriptOpcode(179);
        OP_218 = new ScriptOpcode(218);
        OP_92 = new ScriptOpcode(92);
        OP_981 = new ScriptOpcode(981);
        OP_693 = new ScriptOpcode(693);
        OP_580 = new ScriptOpcode(580);
        OP_1028 = new ScriptOpcode(1028);
        OP_941 = new ScriptOpcode(941);
        OP_415 = new ScriptOpcode(415);
        OP_587 = new ScriptOpcode(587);
        OP_103 = new ScriptOpcode(103);
        OP_1063 = new ScriptOpcode(1063);
        OP_412 = new ScriptOpcode(412);
        OP_1101 = new ScriptOpcode(1101);
        OP_1082 = new ScriptOpcode(1082);
        OP_47 = new ScriptOpcode(47);
        OP_909 = new ScriptOpcode(909);
        OP_71 = new ScriptOpcode(71);
        OP_161 = new ScriptOpcode(161);
        OP_448 = new ScriptOpcode(448);
        OP_835 = new ScriptOpcode(835);
        OP_466 = new ScriptOpcode(466);
        OP_624 = new ScriptOpcode(624);
        OP_23 = new ScriptOpcode(23);
        OP_665 = new ScriptOpcode(665);
        OP_107 = new ScriptOpcode(107);
        OP_384 = new ScriptOpcode(384);
        OP_549 = new ScriptOpcode(549);
        OP_935 = new ScriptOpcode(935);
        OP_1128 = new ScriptOpcode(1128);
        OP_989 = new ScriptOpcode(989);
        OP_846 = new ScriptOpcode(846);
        OP_144 = new ScriptOpcode(144);
        OP_544 = new ScriptOpcode(544);
        OP_595 = new ScriptOpcode(595);
        OP_439 = new ScriptOpcode(439);
        OP_447 = new ScriptOpcode(447);
        OP_656 = new ScriptOpcode(656);
        OP_919 = new ScriptOpcode(919);
        OP_1091 = new ScriptOpcode(1091);
        OP_659 = new ScriptOpcode(659);
        OP_886 = new ScriptOpcode(886);
        OP_569 = new ScriptOpcode(569);
        OP_286 = new ScriptOpcode(286);
        OP_1104 = new ScriptOpcode(1104);
        OP_203 = new ScriptOpcode(203);
        OP_552 = new ScriptOpcode(552);
        OP_376 = new ScriptOpcode(376);
        OP_15 = new ScriptOpcode(15);
        OP_410 = new ScriptOpcode(410);
        OP_388 = new ScriptOpcode(388);
        OP_57 = new ScriptOpcode(57);
        OP_660 = new ScriptOpcode(660);
        OP_463 = new ScriptOpcode(463);
        OP_247 = new ScriptOpcode(247);
        OP_744 = new ScriptOpcode(744);
        OP_932 = new ScriptOpcode(932);
        OP_865 = new ScriptOpcode(865);
        OP_710 = new ScriptOpcode(710);
        OP_143 = new ScriptOpcode(143);
        OP_399 = new ScriptOpcode(399);
        OP_346 = new ScriptOpcode(346);
        OP_418 = new ScriptOpcode(418);
        OP_857 = new ScriptOpcode(857);
        OP_404 = new ScriptOpcode(404);
        OP_998 = new ScriptOpcode(998);
        OP_621 = new ScriptOpcode(621);
        OP_89 = new ScriptOpcode(89);
        OP_1009 = new ScriptOpcode(1009);
        OP_785 = new ScriptOpcode(785);
        OP_354 = new ScriptOpcode(354);
        OP_501 = new ScriptOpcode(501);
        OP_534 = new ScriptOpcode(534);
        OP_623 = new ScriptOpcode(623);
        OP_169 = new ScriptOpcode(169);
        OP_455 = new ScriptOpcode(455);
        OP_288 = new ScriptOpcode(288);
        OP_521 = new ScriptOpcode(521);
        OP_22 = new ScriptOpcode(22);
        OP_1039 = new ScriptOpcode(1039);
        OP_979 = new ScriptOpcode(979);
        OP_360 = new ScriptOpcode(360);
        OP_811 = new ScriptOpcode(811);
        OP_476 = new ScriptOpcode(476);
        OP_1126 = new ScriptOpcode(1126);
        OP_370 = new ScriptOpcode(370);
        OP_956 = new ScriptOpcode(956);
        OP_131 = new ScriptOpcode(131);
        OP_669 = new ScriptOpcode(669);
        OP_72 = new ScriptOpcode(72);
        OP_36 = new ScriptOpcode(36);
        OP_766 = new ScriptOpcode(766);
        OP_635 = new ScriptOpcode(635);
        OP_363 = new ScriptOpcode(363);
        OP_308 = new ScriptOpcode(308);
        OP_821 = new ScriptOpcode(821);
        OP_560 = new ScriptOpcode(560);
        OP_758 = new ScriptOpcode(758);
        OP_678 = new ScriptOpcode(678);
        OP_345 = new ScriptOpcode(345);
        OP_705 = new ScriptOpcode(705);
        OP_1096 = new ScriptOpcode(1096);
        OP_893 = new ScriptOpcode(893);
        OP_627 = new ScriptOpcode(627);
        OP_253 = new ScriptOpcode(253);
        OP_207 = new ScriptOpcode(207);
        OP_790 = new ScriptOpcode(790);
        OP_572 = new ScriptOpcode(572);
        OP_1121 = new ScriptOpcode(1121);
        OP_391 = new ScriptOpcode(391);
        OP_574 = new ScriptOpcode(574);
        OP_456 = new ScriptOpcode(456);
        OP_109 = new ScriptOpcode(109);
        OP_54 = new ScriptOpcode(54);
        OP_1046 = new ScriptOpcode(1046);
        OP_252 = new ScriptOpcode(252);
        OP_95 = new ScriptOpcode(95);
        OP_668 = new ScriptOpcode(668);
        OP_119 = new ScriptOpcode(119);
        OP_487 = new ScriptOpcode(487);
        OP_1006 = new ScriptOpcode(1006);
        OP_401 = new ScriptOpcode(401);
        OP_212 = new ScriptOpcode(212);
        OP_1107 = new ScriptOpcode(1107);
        OP_615 = new ScriptOpcode(615);
        OP_499 = new ScriptOpcode(499);
        OP_29 = new ScriptOpcode(29);
        OP_139 = new ScriptOpcode(139);
        OP_128 = new ScriptOpcode(128);
        OP_262 = new ScriptOpcode(262);
        OP_962 = new ScriptOpcode(962);
        OP_547 = new ScriptOpcode(547);
        OP_245 = new ScriptOpcode(245);
        OP_986 = new ScriptOpcode(986);
        OP_432 = new ScriptOpcode(432);
        OP_806 = new ScriptOpcode(806);
        OP_869 = new ScriptOpcode(869);
        OP_722 = new ScriptOpcode(722);
        OP_210 = new ScriptOpcode(210);
        OP_274 = new ScriptOpcode(274);
        OP_113 = new ScriptOpcode(113);
        OP_763 = new ScriptOpcode(763);
        OP_306 = new ScriptOpcode(306);
        OP_1120 = new ScriptOpcode(1120);
        OP_819 = new ScriptOpcode(819);
        OP_65 = new ScriptOpcode(65);
        OP_771 = new ScriptOpcode(771);
        OP_719 = new ScriptOpcode(719);
        OP_460 = new ScriptOpcode(460);
        OP_20 = new ScriptOpcode(20);
        OP_310 = new ScriptOpcode(310);
        OP_594 = new ScriptOpcode(594);
        OP_800 = new ScriptOpcode(800);
        OP_390 = new ScriptOpcode(390);
        OP_1114 = new ScriptOpcode(1114);
        OP_683 = new ScriptOpcode(683);
        OP_554 = new ScriptOpcode(554);
        OP_953 = new ScriptOpcode(953);
        OP_999 = new ScriptOpcode(999);
        OP_931 = new ScriptOpcode(931);
        OP_3 = new ScriptOpcode(3);
        OP_563 = new ScriptOpcode(563);
        OP_51 = new ScriptOpcode(51);
        OP_178 = new ScriptOpcode(178);
        OP_1066 = new ScriptOpcode(1066);
        OP_189 = new ScriptOpcode(189);
        OP_841 = new ScriptOpcode(841);
        OP_1065 = new ScriptOpcode(1065);
        OP_1116 = new ScriptOpcode(1116);
        OP_632 = new ScriptOpcode(632);
        OP_56 = new ScriptOpcode(56);
        OP_1090 = new ScriptOpcode(1090);
        OP_251 = new ScriptOpcode(251);
        OP_350 = new ScriptOpcode(350);
        OP_537 = new ScriptOpcode(537);
        OP_49 = new ScriptOpcode(49);
        OP_1024 = new ScriptOpcode(1024);
        OP_91 = new ScriptOpcode(91);
        OP_679 = new ScriptOpcode(679);
        OP_153 = new ScriptOpcode(153);
        OP_260 = new ScriptOpcode(260);
        OP_630 = new ScriptOpcode(630);
        OP_163 = new ScriptOpcode(163);
        OP_458 = new ScriptOpcode(458);
        OP_1072 = new ScriptOpcode(1072);
        OP_1029 = new ScriptOpcode(1029);
        OP_942 = new ScriptOpcode(942);
        OP_1048 = new ScriptOpcode(1048);
        OP_654 = new ScriptOpcode(654);
        OP_24 = new ScriptOpcode(24);
        OP_675 = new ScriptOpcode(675);
        OP_1 = new ScriptOpcode(1);
        OP_847 = new ScriptOpcode(847);
        OP_397 = new ScriptOpcode(397);
        OP_731 = new ScriptOpcode(731);
        OP_1036 = new ScriptOpcode(1036);
        OP_588 = new ScriptOpcode(588);
        OP_966 = new ScriptOpcode(966);
        OP_427 = new ScriptOpcode(427);
        OP_196 = new ScriptOpcode(196);
        OP_1071 = new ScriptOpcode(1071);
        OP_299 = new ScriptOpcode(299);
        OP_279 = new ScriptOpcode(279);
        OP_598 = new ScriptOpcode(598);
        OP_592 = new ScriptOpcode(592);
        OP_804 = new ScriptOpcode(804);
        OP_791 = new ScriptOpcode(791);
        OP_443 = new ScriptOpcode(443);
        OP_464 = new ScriptOpcode(464);
        OP_814 = new ScriptOpcode(814);
        OP_33 = new ScriptOpcode(33);
        OP_32 = new ScriptOpcode(32);
        OP_848 = new ScriptOpcode(848);
        OP_500 = new ScriptOpcode(500);
        OP_115 = new ScriptOpcode(115);
        OP_672 = new ScriptOpcode(672);
        OP_845 = new ScriptOpcode(845);
        OP_831 = new ScriptOpcode(831);
        OP_425 = new ScriptOpcode(425);
        OP_248 = new ScriptOpcode(248);
        OP_891 = new ScriptOpcode(891);
        OP_922 = new ScriptOpcode(922);
        OP_562 = new ScriptOpcode(562);
        OP_720 = new ScriptOpcode(720);
        OP_50 = new ScriptOpcode(50);
        OP_631 = new ScriptOpcode(631);
        OP_860 = new ScriptOpcode(860);
        OP_152 = new ScriptOpcode(152);
        OP_241 = new ScriptOpcode(241);
        OP_717 = new ScriptOpcode(717);
        OP_132 = new ScriptOpcode(132);
        OP_590 = new ScriptOpcode(590);
        OP_265 = new ScriptOpcode(265);
        OP_975 = new ScriptOpcode(975);
        OP_69 = new ScriptOpcode(69);
        OP_959 = new ScriptOpcode(959);
        OP_156 = new ScriptOpcode(156);
        OP_382 = new ScriptOpcode(382);
        OP_760 = new ScriptOpcode(760);
        OP_522 = new ScriptOpcode(522);
        OP_813 = new ScriptOpcode(813);
        OP_879 = new ScriptOpcode(879);
        OP_317 = new ScriptOpcode(317);
        OP_385 = new ScriptOpcode(385);
        OP_130 = new ScriptOpcode(130);
        OP_421 = new ScriptOpcode(421);
        OP_1061 = new ScriptOpcode(1061);
        OP_127 = new ScriptOpcode(127);
        OP_470 = new ScriptOpcode(470);
        OP_1043 = new ScriptOpcode(1043);
        OP_900 = new ScriptOpcode(900);
        OP_16 = new ScriptOpcode(16);
        OP_815 = new ScriptOpcode(815);
        OP_826 = new ScriptOpcode(826);
        OP_1014 = new ScriptOpcode(1014);
        OP_1015 = new ScriptOpcode(1015);
        OP_450 = new ScriptOpcode(450);
        OP_191 = new ScriptOpcode(191);
        OP_357 = new ScriptOpcode(357);
        OP_237 = new ScriptOpcode(237);
        OP_244 = new ScriptOpcode(244);
        OP_728 = new ScriptOpcode(728);
        OP_329 = new ScriptOpcode(329);
        OP_292 = new ScriptOpcode(292);
        OP_28 = new ScriptOpcode(28);
        OP_165 = new ScriptOpcode(165);
        OP_367 = new ScriptOpcode(367);
        OP_837 = new ScriptOpcode(837);
        OP_688 = new ScriptOpcode(688);
        OP_568 = new ScriptOpcode(568);
        OP_202 = new ScriptOpcode(202);
        OP_395 = new ScriptOpcode(395);
        OP_100 = new ScriptOpcode(100);
        OP_511 = new ScriptOpcode(511);
        OP_394 = new ScriptOpcode(394);
        OP_838 = new ScriptOpcode(838);
        OP_1056 = new ScriptOpcode(1056);
        OP_946 = new ScriptOpcode(946);
        OP_626 = new ScriptOpcode(626);
        OP_1047 = new ScriptOpcode(1047);
        OP_14 = new ScriptOpcode(14);
        OP_876 = new ScriptOpcode(876);
        OP_666 = new ScriptOpcode(666);
        OP_417 = new ScriptOpcode(417);
        OP_164 = new ScriptOpcode(164);
        OP_862 = new ScriptOpcode(862);
        OP_997 = new ScriptOpcode(997);
        OP_340 = new ScriptOpcode(340);
        OP_481 = new ScriptOpcode(481);
        OP_558 = new ScriptOpcode(558);
        OP_677 = new ScriptOpcode(677);
        OP_1094 = new ScriptOpcode(1094);
        OP_6 = new ScriptOpcode(6);
        OP_503 = new ScriptOpcode(503);
        OP_812 = new ScriptOpcode(812);
        OP_263 = new ScriptOpcode(263);
        OP_332 = new ScriptOpcode(332);
        OP_402 = new ScriptOpcode(402);
        OP_994 = new ScriptOpcode(994);
        OP_315 = new ScriptOpcode(315);
        OP_1050 = new ScriptOpcode(1050);
        OP_375 = new ScriptOpcode(375);
        OP_1087 = new ScriptOpcode(1087);
        OP_393 = new ScriptOpcode(393);
        OP_829 = new ScriptOpcode(829);
        OP_193 = new ScriptOpcode(193);
        OP_868 = new ScriptOpcode(868);
        OP_524 = new ScriptOpcode(524);
        OP_512 = new ScriptOpcode(512);
        OP_866 = new ScriptOpcode(866);
        OP_589 = new ScriptOpcode(589);
        OP_603 = new ScriptOpcode(603);
        OP_745 = new ScriptOpcode(745);
        OP_37 = new ScriptOpcode(37);
        OP_958 = new ScriptOpcode(958);
        OP_706 = new ScriptOpcode(706);
        OP_567 = new ScriptOpcode(567);
        OP_602 = new ScriptOpcode(602);
        OP_634 = new ScriptOpcode(634);
        OP_1119 = new ScriptOpcode(1119);
        OP_987 = new ScriptOpcode(987);
        OP_171 = new ScriptOpcode(171);
        OP_211 = new ScriptOpcode(211);
        OP_714 = new ScriptOpcode(714);
        OP_822 = new ScriptOpcode(822);
        OP_944 = new ScriptOpcode(944);
        OP_662 = new ScriptOpcode(662);
        OP_984 = new ScriptOpcode(984);
        OP_297 = new ScriptOpcode(297);
        OP_637 = new ScriptOpcode(637);
        OP_468 = new ScriptOpcode(468);
        OP_921 = new ScriptOpcode(921);
        OP_825 = new ScriptOpcode(825);
        OP_951 = new ScriptOpcode(951);
        OP_242 = new ScriptOpcode(242);
        OP_118 = new ScriptOpcode(118);
        OP_968 = new ScriptOpcode(968);
        OP_756 = new ScriptOpcode(756);
        OP_877 = new ScriptOpcode(877);
        OP_889 = new ScriptOpcode(889);
        OP_174 = new ScriptOpcode(174);
        OP_529 = new ScriptOpcode(529);
        OP_596 = new ScriptOpcode(596);
        OP_454 = new ScriptOpcode(454);
        OP_539 = new ScriptOpcode(539);
        OP_222 = new ScriptOpcode(222);
        OP_538 = new ScriptOpcode(538);
        OP_1019 = new ScriptOpcode(1019);
        OP_775 = new ScriptOpcode(775);
        OP_518 = new ScriptOpcode(518);
        OP_146 = new ScriptOpcode(146);
        OP_742 = new ScriptOpcode(742);
        OP_855 = new ScriptOpcode(855);
        OP_435 = new ScriptOpcode(435);
        OP_94 = new ScriptOpcode(94);
        OP_773 = new ScriptOpcode(773);
        OP_583 = new ScriptOpcode(583);
        OP_372 = new ScriptOpcode(372);
        OP_429 = new ScriptOpcode(429);
        OP_871 = new ScriptOpcode(871);
        OP_305 = new ScriptOpcode(305);
        OP_918 = new ScriptOpcode(918);
        OP_703 = new ScriptOpcode(703);
        OP_285 = new ScriptOpcode(285);
        OP_331 = new ScriptOpcode(331);
        OP_1075 = new ScriptOpcode(1075);
        OP_10 = new ScriptOpcode(10);
        OP_887 = new ScriptOpcode(887);
        OP_882 = new ScriptOpcode(882);
        OP_138 = new ScriptOpcode(138);
        OP_471 = new ScriptOpcode(471);
        OP_692 = new ScriptOpcode(692);
        OP_820 = new ScriptOpcode(820);
        OP_697 = new ScriptOpcode(697);
        OP_298 = new ScriptOpcode(298);
        OP_519 = new ScriptOpcode(519);
        OP_990 = new ScriptOpcode(990);
        OP_645 = new ScriptOpcode(645);
        OP_1102 = new ScriptOpcode(1102);
        OP_44 = new ScriptOpcode(44);
        OP_148 = new ScriptOpcode(148);
        OP_619 = new ScriptOpcode(619);
        OP_485 = new ScriptOpcode(485);
        OP_369 = new ScriptOpcode(369);
        OP_403 = new ScriptOpcode(403);
        OP_937 = new ScriptOpcode(937);
        OP_159 = new ScriptOpcode(159);
        OP_135 = new ScriptOpcode(135);
        OP_293 = new ScriptOpcode(293);
        OP_926 = new ScriptOpcode(926);
        OP_894 = new ScriptOpcode(894);
        // This object is the one SCOPED_STORE is set to at the end of the block.
        OP_892 = new ScriptOpcode(892);
        OP_220 = new ScriptOpcode(220);
        OP_1077 = new ScriptOpcode(1077);
        OP_802 = new ScriptOpcode(802);
        OP_321 = new ScriptOpcode(321);
        OP_276 = new ScriptOpcode(276);
        OP_46 = new ScriptOpcode(46);
        OP_25 = new ScriptOpcode(25);
        OP_605 = new ScriptOpcode(605);
        OP_1115 = new ScriptOpcode(1115);
        OP_1078 = new ScriptOpcode(1078);
        OP_1005 = new ScriptOpcode(1005);
        OP_515 = new ScriptOpcode(515);
        OP_943 = new ScriptOpcode(943);
        OP_453 = new ScriptOpcode(453);
        OP_336 = new ScriptOpcode(336);
        OP_87 = new ScriptOpcode(87);
        OP_59 = new ScriptOpcode(59);
        OP_254 = new ScriptOpcode(254);
        OP_713 = new ScriptOpcode(713);
        OP_681 = new ScriptOpcode(681);
        OP_250 = new ScriptOpcode(250);
        OP_186 = new ScriptOpcode(186);
        OP_1103 = new ScriptOpcode(1103);
        OP_573 = new ScriptOpcode(573);
        OP_377 = new ScriptOpcode(377);
        OP_257 = new ScriptOpcode(257);
        OP_577 = new ScriptOpcode(577);
        OP_424 = new ScriptOpcode(424);
        OP_479 = new ScriptOpcode(479);
        OP_762 = new ScriptOpcode(762);
        OP_783 = new ScriptOpcode(783);
        OP_712 = new ScriptOpcode(712);
        OP_680 = new ScriptOpcode(680);
        OP_833 = new ScriptOpcode(833);
        OP_988 = new ScriptOpcode(988);
        OP_168 = new ScriptOpcode(168);
        OP_816 = new ScriptOpcode(816);
        OP_782 = new ScriptOpcode(782);
        OP_451 = new ScriptOpcode(451);
        OP_414 = new ScriptOpcode(414);
        OP_970 = new ScriptOpcode(970);
        OP_82 = new ScriptOpcode(82);
        OP_42 = new ScriptOpcode(42);
        OP_1110 = new ScriptOpcode(1110);
        OP_738 = new ScriptOpcode(738);
        OP_823 = new ScriptOpcode(823);
        OP_1026 = new ScriptOpcode(1026);
        OP_952 = new ScriptOpcode(952);
        OP_807 = new ScriptOpcode(807);
        OP_607 = new ScriptOpcode(607);
        OP_1118 = new ScriptOpcode(1118);
        OP_79 = new ScriptOpcode(79);
        OP_362 = new ScriptOpcode(362);
        OP_195 = new ScriptOpcode(195);
        OP_739 = new ScriptOpcode(739);
        OP_175 = new ScriptOpcode(175);
        OP_356 = new ScriptOpcode(356);
        OP_899 = new ScriptOpcode(899);
        OP_751 = new ScriptOpcode(751);
        OP_622 = new ScriptOpcode(622);
        OP_954 = new ScriptOpcode(954);
        OP_291 = new ScriptOpcode(291);
        OP_1058 = new ScriptOpcode(1058);
        OP_66 = new ScriptOpcode(66);
        OP_809 = new ScriptOpcode(809);
        OP_307 = new ScriptOpcode(307);
        OP_105 = new ScriptOpcode(105);
        OP_304 = new ScriptOpcode(304);
        OP_536 = new ScriptOpcode(536);
        OP_112 = new ScriptOpcode(112);
        OP_433 = new ScriptOpcode(433);
        OP_872 = new ScriptOpcode(872);
        OP_1070 = new ScriptOpcode(1070);
        OP_420 = new ScriptOpcode(420);
        OP_1034 = new ScriptOpcode(1034);
        OP_504 = new ScriptOpcode(504);
        OP_422 = new ScriptOpcode(422);
        OP_80 = new ScriptOpcode(80);
        OP_792 = new ScriptOpcode(792);
        OP_888 = new ScriptOpcode(888);
        OP_955 = new ScriptOpcode(955);
        OP_915 = new ScriptOpcode(915);
        OP_533 = new ScriptOpcode(533);
        OP_652 = new ScriptOpcode(652);
        OP_971 = new ScriptOpcode(971);
        OP_30 = new ScriptOpcode(30);
        OP_920 = new ScriptOpcode(920);
        OP_1068 = new ScriptOpcode(1068);
        // This object is the one SCOPED_LOAD is set to at the end of the block.
        OP_465 = new ScriptOpcode(465);
        OP_228 = new ScriptOpcode(228);
        OP_611 = new ScriptOpcode(611);
        OP_215 = new ScriptOpcode(215);
        OP_480 = new ScriptOpcode(480);
        OP_283 = new ScriptOpcode(283);
        OP_295 = new ScriptOpcode(295);
        OP_1073 = new ScriptOpcode(1073);
        OP_1111 = new ScriptOpcode(1111);
        OP_1097 = new ScriptOpcode(1097);
        OP_695 = new ScriptOpcode(695);
        OP_31 = new ScriptOpcode(31);
        OP_271 = new ScriptOpcode(271);
        OP_555 = new ScriptOpcode(555);
        OP_527 = new ScriptOpcode(527);
        OP_353 = new ScriptOpcode(353);
        OP_352 = new ScriptOpcode(352);
        OP_973 = new ScriptOpcode(973);
        // This object is the one TYPED_CONSTANT is set to at the end of the block.
        OP_234 = new ScriptOpcode(234);
        OP_43 = new ScriptOpcode(43);
        OP_277 = new ScriptOpcode(277);
        OP_786 = new ScriptOpcode(786);
        OP_62 = new ScriptOpcode(62);
        OP_530 = new ScriptOpcode(530);
        OP_268 = new ScriptOpcode(268);
        OP_140 = new ScriptOpcode(140);
        OP_483 = new ScriptOpcode(483);
        OP_206 = new ScriptOpcode(206);
        OP_673 = new ScriptOpcode(673);
        OP_124 = new ScriptOpcode(124);
        OP_851 = new ScriptOpcode(851);
        OP_651 = new ScriptOpcode(651);
        OP_724 = new ScriptOpcode(724);
        OP_18 = new ScriptOpcode(18);
        OP_17 = new ScriptOpcode(17);
        OP_142 = new ScriptOpcode(142);
        OP_290 = new ScriptOpcode(290);
        OP_779 = new ScriptOpcode(779);
        OP_93 = new ScriptOpcode(93);
        OP_827 = new ScriptOpcode(827);
        OP_545 = new ScriptOpcode(545);
        OP_726 = new ScriptOpcode(726);
        OP_41 = new ScriptOpcode(41);
        OP_929 = new ScriptOpcode(929);
        OP_145 = new ScriptOpcode(145);
        OP_732 = new ScriptOpcode(732);
        OP_366 = new ScriptOpcode(366);
        OP_230 = new ScriptOpcode(230);
        OP_540 = new ScriptOpcode(540);
        OP_497 = new ScriptOpcode(497);
        OP_358 = new ScriptOpcode(358);
        OP_125 = new ScriptOpcode(125);
        OP_63 = new ScriptOpcode(63);
        OP_965 = new ScriptOpcode(965);
        OP_97 = new ScriptOpcode(97);
        OP_1013 = new ScriptOpcode(1013);
        OP_264 = new ScriptOpcode(264);
        OP_725 = new ScriptOpcode(725);
        OP_993 = new ScriptOpcode(993);
        OP_21 = new ScriptOpcode(21);
        OP_655 = new ScriptOpcode(655);
        OP_492 = new ScriptOpcode(492);
        OP_239 = new ScriptOpcode(239);
        OP_330 = new ScriptOpcode(330);
        OP_571 = new ScriptOpcode(571);
        OP_155 = new ScriptOpcode(155);
        OP_1007 = new ScriptOpcode(1007);
        OP_772 = new ScriptOpcode(772);
        OP_629 = new ScriptOpcode(629);
        OP_904 = new ScriptOpcode(904);
        OP_923 = new ScriptOpcode(923);
        OP_1069 = new ScriptOpcode(1069);
        OP_903 = new ScriptOpcode(903);
        OP_197 = new ScriptOpcode(197);
        OP_269 = new ScriptOpcode(269);
        OP_326 = new ScriptOpcode(326);
        OP_53 = new ScriptOpcode(53);
        OP_674 = new ScriptOpcode(674);
        OP_232 = new ScriptOpcode(232);
        OP_916 = new ScriptOpcode(916);
        OP_243 = new ScriptOpcode(243);
        OP_780 = new ScriptOpcode(780);
        OP_896 = new ScriptOpcode(896);
        OP_231 = new ScriptOpcode(231);
        OP_431 = new ScriptOpcode(431);
        OP_548 = new ScriptOpcode(548);
        OP_38 = new ScriptOpcode(38);
        OP_776 = new ScriptOpcode(776);
        OP_96 = new ScriptOpcode(96);
        OP_400 = new ScriptOpcode(400);
        OP_373 = new ScriptOpcode(373);
        OP_324 = new ScriptOpcode(324);
        // The instruction types the loader and the interpreter name (OpcodeTable2).
        RETURN = OP_214;
        // Each alias copies a reference, so it is == to its OP_n constant. These assignments must
        // stay after the constructions, because before them those fields are still null.
        TYPED_CONSTANT = OP_234;
        SCOPED_LOAD = OP_465;
        SCOPED_STORE = OP_892;
        INDEXED_LOAD = OP_1095;
        INDEXED_STORE = OP_187;
    }

    /**
     * Delegates with extended false, the form used for most numbered constants.
     */
    ScriptOpcode(int id) {
        this(id, false);
    }

    /**
     * values, all and entries each build a new array of the numbered constants in numeric order,
     * so index n holds OP_n. The ten layout constants are not included.
     */
    public static ScriptOpcode[] values() {
        return new ScriptOpcode[]{OP_0, OP_1, OP_2, OP_3, OP_4, OP_5, OP_6, OP_7, OP_8, OP_9, OP_10, OP_11, OP_12, OP_13,
                OP_14, OP_15, OP_16, OP_17, OP_18, OP_19, OP_20, OP_21, OP_22, OP_23, OP_24, OP_25, OP_26, OP_27, OP_28,
                OP_29, OP_30, OP_31, OP_32, OP_33, OP_34, OP_35, OP_36, OP_37, OP_38, OP_39, OP_40, OP_41, OP_42, OP_43,
                OP_44, OP_45, OP_46, OP_47, OP_48, OP_49, OP_50, OP_51, OP_52, OP_53, OP_54, OP_55, OP_56, OP_57, OP_58,
                OP_59, OP_60, OP_61, OP_62, OP_63, OP_64, OP_65, OP_66, OP_67, OP_68, OP_69, OP_70, OP_71, OP_72, OP_73,
                OP_74, OP_75, OP_76, OP_77, OP_78, OP_79, OP_80, OP_81, OP_82, OP_83, OP_84, OP_85, OP_86, OP_87, OP_88,
                OP_89, OP_90, OP_91, OP_92, OP_93, OP_94, OP_95, OP_96, OP_97, OP_98, OP_99, OP_100, OP_101, OP_102,
                OP_103, OP_104, OP_105, OP_106, OP_107, OP_108, OP_109, OP_110, OP_111, OP_112, OP_113, OP_114, OP_115,
                OP_116, OP_117, OP_118, OP_119, OP_120, OP_121, OP_122, OP_123, OP_124, OP_125, OP_126, OP_127, OP_128,
                OP_129, OP_130, OP_131, OP_132, OP_133, OP_134, OP_135, OP_136, OP_137, OP_138, OP_139, OP_140, OP_141,
                OP_142, OP_143, OP_144, OP_145, OP_146, OP_147, OP_148, OP_149, OP_150, OP_151, OP_152, OP_153, OP_154,
                OP_155, OP_156, OP_157, OP_158, OP_159, OP_160, OP_161, OP_162, OP_163, OP_164, OP_165, OP_166, OP_167,
                OP_168, OP_169, OP_170, OP_171, OP_172, OP_173, OP_174, OP_175, OP_176, OP_177, OP_178, OP_179, OP_180,
                OP_181, OP_182, OP_183, OP_184, OP_185, OP_186, OP_187, OP_188, OP_189, OP_190, OP_191, OP_192, OP_193,
                OP_194, OP_195, OP_196, OP_197, OP_198, OP_199, OP_200, OP_201, OP_202, OP_203, OP_204, OP_205, OP_206,
                OP_207, OP_208, OP_209, OP_210, OP_211, OP_212, OP_213, OP_214, OP_215, OP_216, OP_217, OP_218, OP_219,
                OP_220, OP_221, OP_222, OP_223, OP_224, OP_225, OP_226, OP_227, OP_228, OP_229, OP_230, OP_231, OP_232,
                OP_233, OP_234, OP_235, OP_236, OP_237, OP_238, OP_239, OP_240, OP_241, OP_242, OP_243, OP_244, OP_245,
                OP_246, OP_247, OP_248, OP_249, OP_250, OP_251, OP_252, OP_253, OP_254, OP_255, OP_256, OP_257, OP_258,
                OP_259, OP_260, OP_261, OP_262, OP_263, OP_264, OP_265, OP_266, OP_267, OP_268, OP_269, OP_270, OP_271,
                OP_272, OP_273, OP_274, OP_275, OP_276, OP_277, OP_278, OP_279, OP_280, OP_281, OP_282, OP_283, OP_284,
                OP_285, OP_286, OP_287, OP_288, OP_289, OP_290, OP_291, OP_292, OP_293, OP_294, OP_295, OP_296, OP_297,
                OP_298, OP_299, OP_300, OP_301, OP_302, OP_303, OP_304, OP_305, OP_306, OP_307, OP_308, OP_309, OP_310,
                OP_311, OP_312, OP_313, OP_314, OP_315, OP_316, OP_317, OP_318, OP_319, OP_320, OP_321, OP_322, OP_323,
                OP_324, OP_325, OP_326, OP_327, OP_328, OP_329, OP_330, OP_331, OP_332, OP_333, OP_334, OP_335, OP_336,
                OP_337, OP_338, OP_339, OP_340, OP_341, OP_342, OP_343, OP_344, OP_345, OP_346, OP_347, OP_348, OP_349,
                OP_350, OP_351, OP_352, OP_353, OP_354, OP_355, OP_356, OP_357, OP_358, OP_359, OP_360, OP_361, OP_362,
                OP_363, OP_364, OP_365, OP_366, OP_367, OP_368, OP_369, OP_370, OP_371, OP_372, OP_373, OP_374, OP_375,
                OP_376, OP_377, OP_378, OP_379, OP_380, OP_381, OP_382, OP_383, OP_384, OP_385, OP_386, OP_387, OP_388,
                OP_389, OP_390, OP_391, OP_392, OP_393, OP_394, OP_395, OP_396, OP_397, OP_398, OP_399, OP_400, OP_401,
                OP_402, OP_403, OP_404, OP_405, OP_406, OP_407, OP_408, OP_409, OP_410, OP_411, OP_412, OP_413, OP_414,
                OP_415, OP_416, OP_417, OP_418, OP_419, OP_420, OP_421, OP_422, OP_423, OP_424, OP_425, OP_426, OP_427,
                OP_428, OP_429, OP_430, OP_431, OP_432, OP_433, OP_434, OP_435, OP_436, OP_437, OP_438, OP_439, OP_440,
                OP_441, OP_442, OP_443, OP_444, OP_445, OP_446, OP_447, OP_448, OP_449, OP_450, OP_451, OP_452, OP_453,
                OP_454, OP_455, OP_456, OP_457, OP_458, OP_459, OP_460, OP_461, OP_462, OP_463, OP_464, OP_465, OP_466,
                OP_467, OP_468, OP_469, OP_470, OP_471, OP_472, OP_473, OP_474, OP_475, OP_476, OP_477, OP_478, OP_479,
                OP_480, OP_481, OP_482, OP_483, OP_484, OP_485, OP_486, OP_487, OP_488, OP_489, OP_490, OP_491, OP_492,
                OP_493, OP_494, OP_495, OP_496, OP_497, OP_498, OP_499, OP_500, OP_501, OP_502, OP_503, OP_504, OP_505,
                OP_506, OP_507, OP_508, OP_509, OP_510, OP_511, OP_512, OP_513, OP_514, OP_515, OP_516, OP_517, OP_518,
                OP_519, OP_520, OP_521, OP_522, OP_523, OP_524, OP_525, OP_526, OP_527, OP_528, OP_529, OP_530, OP_531,
                OP_532, OP_533, OP_534, OP_535, OP_536, OP_537, OP_538, OP_539, OP_540, OP_541, OP_542, OP_543, OP_544,
                OP_545, OP_546, OP_547, OP_548, OP_549, OP_550, OP_551, OP_552, OP_553, OP_554, OP_555, OP_556, OP_557,
                OP_558, OP_559, OP_560, OP_561, OP_562, OP_563, OP_564, OP_565, OP_566, OP_567, OP_568, OP_569, OP_570,
                OP_571, OP_572, OP_573, OP_574, OP_575, OP_576, OP_577, OP_578, OP_579, OP_580, OP_581, OP_582, OP_583,
                OP_584, OP_585, OP_586, OP_587, OP_588, OP_589, OP_590, OP_591, OP_592, OP_593, OP_594, OP_595, OP_596,
                OP_597, OP_598, OP_599, OP_600, OP_601, OP_602, OP_603, OP_604, OP_605, OP_606, OP_607, OP_608, OP_609,
                OP_610, OP_611, OP_612, OP_613, OP_614, OP_615, OP_616, OP_617, OP_618, OP_619, OP_620, OP_621, OP_622,
                OP_623, OP_624, OP_625, OP_626, OP_627, OP_628, OP_629, OP_630, OP_631, OP_632, OP_633, OP_634, OP_635,
                OP_636, OP_637, OP_638, OP_639, OP_640, OP_641, OP_642, OP_643, OP_644, OP_645, OP_646, OP_647, OP_648,
                OP_649, OP_650, OP_651, OP_652, OP_653, OP_654, OP_655, OP_656, OP_657, OP_658, OP_659, OP_660, OP_661,
                OP_662, OP_663, OP_664, OP_665, OP_666, OP_667, OP_668, OP_669, OP_670, OP_671, OP_672, OP_673, OP_674,
                OP_675, OP_676, OP_677, OP_678, OP_679, OP_680, OP_681, OP_682, OP_683, OP_684, OP_685, OP_686, OP_687,
                OP_688, OP_689, OP_690, OP_691, OP_692, OP_693, OP_694, OP_695, OP_696, OP_697, OP_698, OP_699, OP_700,
                OP_701, OP_702, OP_703, OP_704, OP_705, OP_706, OP_707, OP_708, OP_709, OP_710, OP_711, OP_712, OP_713,
                OP_714, OP_715, OP_716, OP_717, OP_718, OP_719, OP_720, OP_721, OP_722, OP_723, OP_724, OP_725, OP_726,
                OP_727, OP_728, OP_729, OP_730, OP_731, OP_732, OP_733, OP_734, OP_735, OP_736, OP_737, OP_738, OP_739,
                OP_740, OP_741, OP_742, OP_743, OP_744, OP_745, OP_746, OP_747, OP_748, OP_749, OP_750, OP_751, OP_752,
                OP_753, OP_754, OP_755, OP_756, OP_757, OP_758, OP_759, OP_760, OP_761, OP_762, OP_763, OP_764, OP_765,
                OP_766, OP_767, OP_768, OP_769, OP_770, OP_771, OP_772, OP_773, OP_774, OP_775, OP_776, OP_777, OP_778,
                OP_779, OP_780, OP_781, OP_782, OP_783, OP_784, OP_785, OP_786, OP_787, OP_788, OP_789, OP_790, OP_791,
                OP_792, OP_793, OP_794, OP_795, OP_796, OP_797, OP_798, OP_799, OP_800, OP_801, OP_802, OP_803, OP_804,
                OP_805, OP_806, OP_807, OP_808, OP_809, OP_810, OP_811, OP_812, OP_813, OP_814, OP_815, OP_816, OP_817,
                OP_818, OP_819, OP_820, OP_821, OP_822, OP_823, OP_824, OP_825, OP_826, OP_827, OP_828, OP_829, OP_830,
                OP_831, OP_832, OP_833, OP_834, OP_835, OP_836, OP_837, OP_838, OP_839, OP_840, OP_841, OP_842, OP_843,
                OP_844, OP_845, OP_846, OP_847, OP_848, OP_849, OP_850, OP_851, OP_852, OP_853, OP_854, OP_855, OP_856,
                OP_857, OP_858, OP_859, OP_860, OP_861, OP_862, OP_863, OP_864, OP_865, OP_866, OP_867, OP_868, OP_869,
                OP_870, OP_871, OP_872, OP_873, OP_874, OP_875, OP_876, OP_877, OP_878, OP_879, OP_880, OP_881, OP_882,
                OP_883, OP_884, OP_885, OP_886, OP_887, OP_888, OP_889, OP_890, OP_891, OP_892, OP_893, OP_894, OP_895,
                OP_896, OP_897, OP_898, OP_899, OP_900, OP_901, OP_902, OP_903, OP_904, OP_905, OP_906, OP_907, OP_908,
                OP_909, OP_910, OP_911, OP_912, OP_913, OP_914, OP_915, OP_916, OP_917, OP_918, OP_919, OP_920, OP_921,
                OP_922, OP_923, OP_924, OP_925, OP_926, OP_927, OP_928, OP_929, OP_930, OP_931, OP_932, OP_933, OP_934,
                OP_935, OP_936, OP_937, OP_938, OP_939, OP_940, OP_941, OP_942, OP_943, OP_944, OP_945, OP_946, OP_947,
                OP_948, OP_949, OP_950, OP_951, OP_952, OP_953, OP_954, OP_955, OP_956, OP_957, OP_958, OP_959, OP_960,
                OP_961, OP_962, OP_963, OP_964, OP_965, OP_966, OP_967, OP_968, OP_969, OP_970, OP_971, OP_972, OP_973,
                OP_974, OP_975, OP_976, OP_977, OP_978, OP_979, OP_980, OP_981, OP_982, OP_983, OP_984, OP_985, OP_986,
                OP_987, OP_988, OP_989, OP_990, OP_991, OP_992, OP_993, OP_994, OP_995, OP_996, OP_997, OP_998, OP_999,
                OP_1000, OP_1001, OP_1002, OP_1003, OP_1004, OP_1005, OP_1006, OP_1007, OP_1008, OP_1009, OP_1010,
                OP_1011, OP_1012, OP_1013, OP_1014, OP_1015, OP_1016, OP_1017, OP_1018, OP_1019, OP_1020, OP_1021,
                OP_1022, OP_1023, OP_1024, OP_1025, OP_1026, OP_1027, OP_1028, OP_1029, OP_1030, OP_1031, OP_1032,
                OP_1033, OP_1034, OP_1035, OP_1036, OP_1037, OP_1038, OP_1039, OP_1040, OP_1041, OP_1042, OP_1043,
                OP_1044, OP_1045, OP_1046, OP_1047, OP_1048, OP_1049, OP_1050, OP_1051, OP_1052, OP_1053, OP_1054,
                OP_1055, OP_1056, OP_1057, OP_1058, OP_1059, OP_1060, OP_1061, OP_1062, OP_1063, OP_1064, OP_1065,
                OP_1066, OP_1067, OP_1068, OP_1069, OP_1070, OP_1071, OP_1072, OP_1073, OP_1074, OP_1075, OP_1076,
                OP_1077, OP_1078, OP_1079, OP_1080, OP_1081, OP_1082, OP_1083, OP_1084, OP_1085, OP_1086, OP_1087,
                OP_1088, OP_1089, OP_1090, OP_1091, OP_1092, OP_1093, OP_1094, OP_1095, OP_1096, OP_1097, OP_1098,
                OP_1099, OP_1100, OP_1101, OP_1102, OP_1103, OP_1104, OP_1105, OP_1106, OP_1107, OP_1108, OP_1109,
                OP_1110, OP_1111, OP_1112, OP_1113, OP_1114, OP_1115, OP_1116, OP_1117, OP_1118, OP_1119, OP_1120,
                OP_1121, OP_1122, OP_1123, OP_1124, OP_1125, OP_1126, OP_1127, OP_1128, OP_1129};
    }

    /**
     * Same contents and order as values, in a separate new array.
     */
    public static ScriptOpcode[] all() {
        return new ScriptOpcode[]{OP_0, OP_1, OP_2, OP_3, OP_4, OP_5, OP_6, OP_7, OP_8, OP_9, OP_10, OP_11, OP_12, OP_13,
                OP_14, OP_15, OP_16, OP_17, OP_18, OP_19, OP_20, OP_21, OP_22, OP_23, OP_24, OP_25, OP_26, OP_27, OP_28,
                OP_29, OP_30, OP_31, OP_32, OP_33, OP_34, OP_35, OP_36, OP_37, OP_38, OP_39, OP_40, OP_41, OP_42, OP_43,
                OP_44, OP_45, OP_46, OP_47, OP_48, OP_49, OP_50, OP_51, OP_52, OP_53, OP_54, OP_55, OP_56, OP_57, OP_58,
                OP_59, OP_60, OP_61, OP_62, OP_63, OP_64, OP_65, OP_66, OP_67, OP_68, OP_69, OP_70, OP_71, OP_72, OP_73,
                OP_74, OP_75, OP_76, OP_77, OP_78, OP_79, OP_80, OP_81, OP_82, OP_83, OP_84, OP_85, OP_86, OP_87, OP_88,
                OP_89, OP_90, OP_91, OP_92, OP_93, OP_94, OP_95, OP_96, OP_97, OP_98, OP_99, OP_100, OP_101, OP_102,
                OP_103, OP_104, OP_105, OP_106, OP_107, OP_108, OP_109, OP_110, OP_111, OP_112, OP_113, OP_114, OP_115,
                OP_116, OP_117, OP_118, OP_119, OP_120, OP_121, OP_122, OP_123, OP_124, OP_125, OP_126, OP_127, OP_128,
                OP_129, OP_130, OP_131, OP_132, OP_133, OP_134, OP_135, OP_136, OP_137, OP_138, OP_139, OP_140, OP_141,
                OP_142, OP_143, OP_144, OP_145, OP_146, OP_147, OP_148, OP_149, OP_150, OP_151, OP_152, OP_153, OP_154,
                OP_155, OP_156, OP_157, OP_158, OP_159, OP_160, OP_161, OP_162, OP_163, OP_164, OP_165, OP_166, OP_167,
                OP_168, OP_169, OP_170, OP_171, OP_172, OP_173, OP_174, OP_175, OP_176, OP_177, OP_178, OP_179, OP_180,
                OP_181, OP_182, OP_183, OP_184, OP_185, OP_186, OP_187, OP_188, OP_189, OP_190, OP_191, OP_192, OP_193,
                OP_194, OP_195, OP_196, OP_197, OP_198, OP_199, OP_200, OP_201, OP_202, OP_203, OP_204, OP_205, OP_206,
                OP_207, OP_208, OP_209, OP_210, OP_211, OP_212, OP_213, OP_214, OP_215, OP_216, OP_217, OP_218, OP_219,
                OP_220, OP_221, OP_222, OP_223, OP_224, OP_225, OP_226, OP_227, OP_228, OP_229, OP_230, OP_231, OP_232,
                OP_233, OP_234, OP_235, OP_236, OP_237, OP_238, OP_239, OP_240, OP_241, OP_242, OP_243, OP_244, OP_245,
                OP_246, OP_247, OP_248, OP_249, OP_250, OP_251, OP_252, OP_253, OP_254, OP_255, OP_256, OP_257, OP_258,
                OP_259, OP_260, OP_261, OP_262, OP_263, OP_264, OP_265, OP_266, OP_267, OP_268, OP_269, OP_270, OP_271,
                OP_272, OP_273, OP_274, OP_275, OP_276, OP_277, OP_278, OP_279, OP_280, OP_281, OP_282, OP_283, OP_284,
                OP_285, OP_286, OP_287, OP_288, OP_289, OP_290, OP_291, OP_292, OP_293, OP_294, OP_295, OP_296, OP_297,
                OP_298, OP_299, OP_300, OP_301, OP_302, OP_303, OP_304, OP_305, OP_306, OP_307, OP_308, OP_309, OP_310,
                OP_311, OP_312, OP_313, OP_314, OP_315, OP_316, OP_317, OP_318, OP_319, OP_320, OP_321, OP_322, OP_323,
                OP_324, OP_325, OP_326, OP_327, OP_328, OP_329, OP_330, OP_331, OP_332, OP_333, OP_334, OP_335, OP_336,
                OP_337, OP_338, OP_339, OP_340, OP_341, OP_342, OP_343, OP_344, OP_345, OP_346, OP_347, OP_348, OP_349,
                OP_350, OP_351, OP_352, OP_353, OP_354, OP_355, OP_356, OP_357, OP_358, OP_359, OP_360, OP_361, OP_362,
                OP_363, OP_364, OP_365, OP_366, OP_367, OP_368, OP_369, OP_370, OP_371, OP_372, OP_373, OP_374, OP_375,
                OP_376, OP_377, OP_378, OP_379, OP_380, OP_381, OP_382, OP_383, OP_384, OP_385, OP_386, OP_387, OP_388,
                OP_389, OP_390, OP_391, OP_392, OP_393, OP_394, OP_395, OP_396, OP_397, OP_398, OP_399, OP_400, OP_401,
                OP_402, OP_403, OP_404, OP_405, OP_406, OP_407, OP_408, OP_409, OP_410, OP_411, OP_412, OP_413, OP_414,
                OP_415, OP_416, OP_417, OP_418, OP_419, OP_420, OP_421, OP_422, OP_423, OP_424, OP_425, OP_426, OP_427,
                OP_428, OP_429, OP_430, OP_431, OP_432, OP_433, OP_434, OP_435, OP_436, OP_437, OP_438, OP_439, OP_440,
                OP_441, OP_442, OP_443, OP_444, OP_445, OP_446, OP_447, OP_448, OP_449, OP_450, OP_451, OP_452, OP_453,
                OP_454, OP_455, OP_456, OP_457, OP_458, OP_459, OP_460, OP_461, OP_462, OP_463, OP_464, OP_465, OP_466,
                OP_467, OP_468, OP_469, OP_470, OP_471, OP_472, OP_473, OP_474, OP_475, OP_476, OP_477, OP_478, OP_479,
                OP_480, OP_481, OP_482, OP_483, OP_484, OP_485, OP_486, OP_487, OP_488, OP_489, OP_490, OP_491, OP_492,
                OP_493, OP_494, OP_495, OP_496, OP_497, OP_498, OP_499, OP_500, OP_501, OP_502, OP_503, OP_504, OP_505,
                OP_506, OP_507, OP_508, OP_509, OP_510, OP_511, OP_512, OP_513, OP_514, OP_515, OP_516, OP_517, OP_518,
                OP_519, OP_520, OP_521, OP_522, OP_523, OP_524, OP_525, OP_526, OP_527, OP_528, OP_529, OP_530, OP_531,
                OP_532, OP_533, OP_534, OP_535, OP_536, OP_537, OP_538, OP_539, OP_540, OP_541, OP_542, OP_543, OP_544,
                OP_545, OP_546, OP_547, OP_548, OP_549, OP_550, OP_551, OP_552, OP_553, OP_554, OP_555, OP_556, OP_557,
                OP_558, OP_559, OP_560, OP_561, OP_562, OP_563, OP_564, OP_565, OP_566, OP_567, OP_568, OP_569, OP_570,
                OP_571, OP_572, OP_573, OP_574, OP_575, OP_576, OP_577, OP_578, OP_579, OP_580, OP_581, OP_582, OP_583,
                OP_584, OP_585, OP_586, OP_587, OP_588, OP_589, OP_590, OP_591, OP_592, OP_593, OP_594, OP_595, OP_596,
                OP_597, OP_598, OP_599, OP_600, OP_601, OP_602, OP_603, OP_604, OP_605, OP_606, OP_607, OP_608, OP_609,
                OP_610, OP_611, OP_612, OP_613, OP_614, OP_615, OP_616, OP_617, OP_618, OP_619, OP_620, OP_621, OP_622,
                OP_623, OP_624, OP_625, OP_626, OP_627, OP_628, OP_629, OP_630, OP_631, OP_632, OP_633, OP_634, OP_635,
                OP_636, OP_637, OP_638, OP_639, OP_640, OP_641, OP_642, OP_643, OP_644, OP_645, OP_646, OP_647, OP_648,
                OP_649, OP_650, OP_651, OP_652, OP_653, OP_654, OP_655, OP_656, OP_657, OP_658, OP_659, OP_660, OP_661,
                OP_662, OP_663, OP_664, OP_665, OP_666, OP_667, OP_668, OP_669, OP_670, OP_671, OP_672, OP_673, OP_674,
                OP_675, OP_676, OP_677, OP_678, OP_679, OP_680, OP_681, OP_682, OP_683, OP_684, OP_685, OP_686, OP_687,
                OP_688, OP_689, OP_690, OP_691, OP_692, OP_693, OP_694, OP_695, OP_696, OP_697, OP_698, OP_699, OP_700,
                OP_701, OP_702, OP_703, OP_704, OP_705, OP_706, OP_707, OP_708, OP_709, OP_710, OP_711, OP_712, OP_713,
                OP_714, OP_715, OP_716, OP_717, OP_718, OP_719, OP_720, OP_721, OP_722, OP_723, OP_724, OP_725, OP_726,
                OP_727, OP_728, OP_729, OP_730, OP_731, OP_732, OP_733, OP_734, OP_735, OP_736, OP_737, OP_738, OP_739,
                OP_740, OP_741, OP_742, OP_743, OP_744, OP_745, OP_746, OP_747, OP_748, OP_749, OP_750, OP_751, OP_752,
                OP_753, OP_754, OP_755, OP_756, OP_757, OP_758, OP_759, OP_760, OP_761, OP_762, OP_763, OP_764, OP_765,
                OP_766, OP_767, OP_768, OP_769, OP_770, OP_771, OP_772, OP_773, OP_774, OP_775, OP_776, OP_777, OP_778,
                OP_779, OP_780, OP_781, OP_782, OP_783, OP_784, OP_785, OP_786, OP_787, OP_788, OP_789, OP_790, OP_791,
                OP_792, OP_793, OP_794, OP_795, OP_796, OP_797, OP_798, OP_799, OP_800, OP_801, OP_802, OP_803, OP_804,
                OP_805, OP_806, OP_807, OP_808, OP_809, OP_810, OP_811, OP_812, OP_813, OP_814, OP_815, OP_816, OP_817,
                OP_818, OP_819, OP_820, OP_821, OP_822, OP_823, OP_824, OP_825, OP_826, OP_827, OP_828, OP_829, OP_830,
                OP_831, OP_832, OP_833, OP_834, OP_835, OP_836, OP_837, OP_838, OP_839, OP_840, OP_841, OP_842, OP_843,
                OP_844, OP_845, OP_846, OP_847, OP_848, OP_849, OP_850, OP_851, OP_852, OP_853, OP_854, OP_855, OP_856,
                OP_857, OP_858, OP_859, OP_860, OP_861, OP_862, OP_863, OP_864, OP_865, OP_866, OP_867, OP_868, OP_869,
                OP_870, OP_871, OP_872, OP_873, OP_874, OP_875, OP_876, OP_877, OP_878, OP_879, OP_880, OP_881, OP_882,
                OP_883, OP_884, OP_885, OP_886, OP_887, OP_888, OP_889, OP_890, OP_891, OP_892, OP_893, OP_894, OP_895,
                OP_896, OP_897, OP_898, OP_899, OP_900, OP_901, OP_902, OP_903, OP_904, OP_905, OP_906, OP_907, OP_908,
                OP_909, OP_910, OP_911, OP_912, OP_913, OP_914, OP_915, OP_916, OP_917, OP_918, OP_919, OP_920, OP_921,
                OP_922, OP_923, OP_924, OP_925, OP_926, OP_927, OP_928, OP_929, OP_930, OP_931, OP_932, OP_933, OP_934,
                OP_935, OP_936, OP_937, OP_938, OP_939, OP_940, OP_941, OP_942, OP_943, OP_944, OP_945, OP_946, OP_947,
                OP_948, OP_949, OP_950, OP_951, OP_952, OP_953, OP_954, OP_955, OP_956, OP_957, OP_958, OP_959, OP_960,
                OP_961, OP_962, OP_963, OP_964, OP_965, OP_966, OP_967, OP_968, OP_969, OP_970, OP_971, OP_972, OP_973,
                OP_974, OP_975, OP_976, OP_977, OP_978, OP_979, OP_980, OP_981, OP_982, OP_983, OP_984, OP_985, OP_986,
                OP_987, OP_988, OP_989, OP_990, OP_991, OP_992, OP_993, OP_994, OP_995, OP_996, OP_997, OP_998, OP_999,
                OP_1000, OP_1001, OP_1002, OP_1003, OP_1004, OP_1005, OP_1006, OP_1007, OP_1008, OP_1009, OP_1010,
                OP_1011, OP_1012, OP_1013, OP_1014, OP_1015, OP_1016, OP_1017, OP_1018, OP_1019, OP_1020, OP_1021,
                OP_1022, OP_1023, OP_1024, OP_1025, OP_1026, OP_1027, OP_1028, OP_1029, OP_1030, OP_1031, OP_1032,
                OP_1033, OP_1034, OP_1035, OP_1036, OP_1037, OP_1038, OP_1039, OP_1040, OP_1041, OP_1042, OP_1043,
                OP_1044, OP_1045, OP_1046, OP_1047, OP_1048, OP_1049, OP_1050, OP_1051, OP_1052, OP_1053, OP_1054,
                OP_1055, OP_1056, OP_1057, OP_1058, OP_1059, OP_1060, OP_1061, OP_1062, OP_1063, OP_1064, OP_1065,
                OP_1066, OP_1067, OP_1068, OP_1069, OP_1070, OP_1071, OP_1072, OP_1073, OP_1074, OP_1075, OP_1076,
                OP_1077, OP_1078, OP_1079, OP_1080, OP_1081, OP_1082, OP_1083, OP_1084, OP_1085, OP_1086, OP_1087,
                OP_1088, OP_1089, OP_1090, OP_1091, OP_1092, OP_1093, OP_1094, OP_1095, OP_1096, OP_1097, OP_1098,
                OP_1099, OP_1100, OP_1101, OP_1102, OP_1103, OP_1104, OP_1105, OP_1106, OP_1107, OP_1108, OP_1109,
                OP_1110, OP_1111, OP_1112, OP_1113, OP_1114, OP_1115, OP_1116, OP_1117, OP_1118, OP_1119, OP_1120,
                OP_1121, OP_1122, OP_1123, OP_1124, OP_1125, OP_1126, OP_1127, OP_1128, OP_1129};
    }

    /**
     * Same contents and order as values, in a separate new array.
     */
    public static ScriptOpcode[] entries() {
        return new ScriptOpcode[]{OP_0, OP_1, OP_2, OP_3, OP_4, OP_5, OP_6, OP_7, OP_8, OP_9, OP_10, OP_11, OP_12, OP_13,
                OP_14, OP_15, OP_16, OP_17, OP_18, OP_19, OP_20, OP_21, OP_22, OP_23, OP_24, OP_25, OP_26, OP_27, OP_28,
                OP_29, OP_30, OP_31, OP_32, OP_33, OP_34, OP_35, OP_36, OP_37, OP_38, OP_39, OP_40, OP_41, OP_42, OP_43,
                OP_44, OP_45, OP_46, OP_47, OP_48, OP_49, OP_50, OP_51, OP_52, OP_53, OP_54, OP_55, OP_56, OP_57, OP_58,
                OP_59, OP_60, OP_61, OP_62, OP_63, OP_64, OP_65, OP_66, OP_67, OP_68, OP_69, OP_70, OP_71, OP_72, OP_73,
                OP_74, OP_75, OP_76, OP_77, OP_78, OP_79, OP_80, OP_81, OP_82, OP_83, OP_84, OP_85, OP_86, OP_87, OP_88,
                OP_89, OP_90, OP_91, OP_92, OP_93, OP_94, OP_95, OP_96, OP_97, OP_98, OP_99, OP_100, OP_101, OP_102,
                OP_103, OP_104, OP_105, OP_106, OP_107, OP_108, OP_109, OP_110, OP_111, OP_112, OP_113, OP_114, OP_115,
                OP_116, OP_117, OP_118, OP_119, OP_120, OP_121, OP_122, OP_123, OP_124, OP_125, OP_126, OP_127, OP_128,
                OP_129, OP_130, OP_131, OP_132, OP_133, OP_134, OP_135, OP_136, OP_137, OP_138, OP_139, OP_140, OP_141,
                OP_142, OP_143, OP_144, OP_145, OP_146, OP_147, OP_148, OP_149, OP_150, OP_151, OP_152, OP_153, OP_154,
                OP_155, OP_156, OP_157, OP_158, OP_159, OP_160, OP_161, OP_162, OP_163, OP_164, OP_165, OP_166, OP_167,
                OP_168, OP_169, OP_170, OP_171, OP_172, OP_173, OP_174, OP_175, OP_176, OP_177, OP_178, OP_179, OP_180,
                OP_181, OP_182, OP_183, OP_184, OP_185, OP_186, OP_187, OP_188, OP_189, OP_190, OP_191, OP_192, OP_193,
                OP_194, OP_195, OP_196, OP_197, OP_198, OP_199, OP_200, OP_201, OP_202, OP_203, OP_204, OP_205, OP_206,
                OP_207, OP_208, OP_209, OP_210, OP_211, OP_212, OP_213, OP_214, OP_215, OP_216, OP_217, OP_218, OP_219,
                OP_220, OP_221, OP_222, OP_223, OP_224, OP_225, OP_226, OP_227, OP_228, OP_229, OP_230, OP_231, OP_232,
                OP_233, OP_234, OP_235, OP_236, OP_237, OP_238, OP_239, OP_240, OP_241, OP_242, OP_243, OP_244, OP_245,
                OP_246, OP_247, OP_248, OP_249, OP_250, OP_251, OP_252, OP_253, OP_254, OP_255, OP_256, OP_257, OP_258,
                OP_259, OP_260, OP_261, OP_262, OP_263, OP_264, OP_265, OP_266, OP_267, OP_268, OP_269, OP_270, OP_271,
                OP_272, OP_273, OP_274, OP_275, OP_276, OP_277, OP_278, OP_279, OP_280, OP_281, OP_282, OP_283, OP_284,
                OP_285, OP_286, OP_287, OP_288, OP_289, OP_290, OP_291, OP_292, OP_293, OP_294, OP_295, OP_296, OP_297,
                OP_298, OP_299, OP_300, OP_301, OP_302, OP_303, OP_304, OP_305, OP_306, OP_307, OP_308, OP_309, OP_310,
                OP_311, OP_312, OP_313, OP_314, OP_315, OP_316, OP_317, OP_318, OP_319, OP_320, OP_321, OP_322, OP_323,
                OP_324, OP_325, OP_326, OP_327, OP_328, OP_329, OP_330, OP_331, OP_332, OP_333, OP_334, OP_335, OP_336,
                OP_337, OP_338, OP_339, OP_340, OP_341, OP_342, OP_343, OP_344, OP_345, OP_346, OP_347, OP_348, OP_349,
                OP_350, OP_351, OP_352, OP_353, OP_354, OP_355, OP_356, OP_357, OP_358, OP_359, OP_360, OP_361, OP_362,
                OP_363, OP_364, OP_365, OP_366, OP_367, OP_368, OP_369, OP_370, OP_371, OP_372, OP_373, OP_374, OP_375,
                OP_376, OP_377, OP_378, OP_379, OP_380, OP_381, OP_382, OP_383, OP_384, OP_385, OP_386, OP_387, OP_388,
                OP_389, OP_390, OP_391, OP_392, OP_393, OP_394, OP_395, OP_396, OP_397, OP_398, OP_399, OP_400, OP_401,
                OP_402, OP_403, OP_404, OP_405, OP_406, OP_407, OP_408, OP_409, OP_410, OP_411, OP_412, OP_413, OP_414,
                OP_415, OP_416, OP_417, OP_418, OP_419, OP_420, OP_421, OP_422, OP_423, OP_424, OP_425, OP_426, OP_427,
                OP_428, OP_429, OP_430, OP_431, OP_432, OP_433, OP_434, OP_435, OP_436, OP_437, OP_438, OP_439, OP_440,
                OP_441, OP_442, OP_443, OP_444, OP_445, OP_446, OP_447, OP_448, OP_449, OP_450, OP_451, OP_452, OP_453,
                OP_454, OP_455, OP_456, OP_457, OP_458, OP_459, OP_460, OP_461, OP_462, OP_463, OP_464, OP_465, OP_466,
                OP_467, OP_468, OP_469, OP_470, OP_471, OP_472, OP_473, OP_474, OP_475, OP_476, OP_477, OP_478, OP_479,
                OP_480, OP_481, OP_482, OP_483, OP_484, OP_485, OP_486, OP_487, OP_488, OP_489, OP_490, OP_491, OP_492,
                OP_493, OP_494, OP_495, OP_496, OP_497, OP_498, OP_499, OP_500, OP_501, OP_502, OP_503, OP_504, OP_505,
                OP_506, OP_507, OP_508, OP_509, OP_510, OP_511, OP_512, OP_513, OP_514, OP_515, OP_516, OP_517, OP_518,
                OP_519, OP_520, OP_521, OP_522, OP_523, OP_524, OP_525, OP_526, OP_527, OP_528, OP_529, OP_530, OP_531,
                OP_532, OP_533, OP_534, OP_535, OP_536, OP_537, OP_538, OP_539, OP_540, OP_541, OP_542, OP_543, OP_544,
                OP_545, OP_546, OP_547, OP_548, OP_549, OP_550, OP_551, OP_552, OP_553, OP_554, OP_555, OP_556, OP_557,
                OP_558, OP_559, OP_560, OP_561, OP_562, OP_563, OP_564, OP_565, OP_566, OP_567, OP_568, OP_569, OP_570,
                OP_571, OP_572, OP_573, OP_574, OP_575, OP_576, OP_577, OP_578, OP_579, OP_580, OP_581, OP_582, OP_583,
                OP_584, OP_585, OP_586, OP_587, OP_588, OP_589, OP_590, OP_591, OP_592, OP_593, OP_594, OP_595, OP_596,
                OP_597, OP_598, OP_599, OP_600, OP_601, OP_602, OP_603, OP_604, OP_605, OP_606, OP_607, OP_608, OP_609,
                OP_610, OP_611, OP_612, OP_613, OP_614, OP_615, OP_616, OP_617, OP_618, OP_619, OP_620, OP_621, OP_622,
                OP_623, OP_624, OP_625, OP_626, OP_627, OP_628, OP_629, OP_630, OP_631, OP_632, OP_633, OP_634, OP_635,
                OP_636, OP_637, OP_638, OP_639, OP_640, OP_641, OP_642, OP_643, OP_644, OP_645, OP_646, OP_647, OP_648,
                OP_649, OP_650, OP_651, OP_652, OP_653, OP_654, OP_655, OP_656, OP_657, OP_658, OP_659, OP_660, OP_661,
                OP_662, OP_663, OP_664, OP_665, OP_666, OP_667, OP_668, OP_669, OP_670, OP_671, OP_672, OP_673, OP_674,
                OP_675, OP_676, OP_677, OP_678, OP_679, OP_680, OP_681, OP_682, OP_683, OP_684, OP_685, OP_686, OP_687,
                OP_688, OP_689, OP_690, OP_691, OP_692, OP_693, OP_694, OP_695, OP_696, OP_697, OP_698, OP_699, OP_700,
                OP_701, OP_702, OP_703, OP_704, OP_705, OP_706, OP_707, OP_708, OP_709, OP_710, OP_711, OP_712, OP_713,
                OP_714, OP_715, OP_716, OP_717, OP_718, OP_719, OP_720, OP_721, OP_722, OP_723, OP_724, OP_725, OP_726,
                OP_727, OP_728, OP_729, OP_730, OP_731, OP_732, OP_733, OP_734, OP_735, OP_736, OP_737, OP_738, OP_739,
                OP_740, OP_741, OP_742, OP_743, OP_744, OP_745, OP_746, OP_747, OP_748, OP_749, OP_750, OP_751, OP_752,
                OP_753, OP_754, OP_755, OP_756, OP_757, OP_758, OP_759, OP_760, OP_761, OP_762, OP_763, OP_764, OP_765,
                OP_766, OP_767, OP_768, OP_769, OP_770, OP_771, OP_772, OP_773, OP_774, OP_775, OP_776, OP_777, OP_778,
                OP_779, OP_780, OP_781, OP_782, OP_783, OP_784, OP_785, OP_786, OP_787, OP_788, OP_789, OP_790, OP_791,
                OP_792, OP_793, OP_794, OP_795, OP_796, OP_797, OP_798, OP_799, OP_800, OP_801, OP_802, OP_803, OP_804,
                OP_805, OP_806, OP_807, OP_808, OP_809, OP_810, OP_811, OP_812, OP_813, OP_814, OP_815, OP_816, OP_817,
                OP_818, OP_819, OP_820, OP_821, OP_822, OP_823, OP_824, OP_825, OP_826, OP_827, OP_828, OP_829, OP_830,
                OP_831, OP_832, OP_833, OP_834, OP_835, OP_836, OP_837, OP_838, OP_839, OP_840, OP_841, OP_842, OP_843,
                OP_844, OP_845, OP_846, OP_847, OP_848, OP_849, OP_850, OP_851, OP_852, OP_853, OP_854, OP_855, OP_856,
                OP_857, OP_858, OP_859, OP_860, OP_861, OP_862, OP_863, OP_864, OP_865, OP_866, OP_867, OP_868, OP_869,
                OP_870, OP_871, OP_872, OP_873, OP_874, OP_875, OP_876, OP_877, OP_878, OP_879, OP_880, OP_881, OP_882,
                OP_883, OP_884, OP_885, OP_886, OP_887, OP_888, OP_889, OP_890, OP_891, OP_892, OP_893, OP_894, OP_895,
                OP_896, OP_897, OP_898, OP_899, OP_900, OP_901, OP_902, OP_903, OP_904, OP_905, OP_906, OP_907, OP_908,
                OP_909, OP_910, OP_911, OP_912, OP_913, OP_914, OP_915, OP_916, OP_917, OP_918, OP_919, OP_920, OP_921,
                OP_922, OP_923, OP_924, OP_925, OP_926, OP_927, OP_928, OP_929, OP_930, OP_931, OP_932, OP_933, OP_934,
                OP_935, OP_936, OP_937, OP_938, OP_939, OP_940, OP_941, OP_942, OP_943, OP_944, OP_945, OP_946, OP_947,
                OP_948, OP_949, OP_950, OP_951, OP_952, OP_953, OP_954, OP_955, OP_956, OP_957, OP_958, OP_959, OP_960,
                OP_961, OP_962, OP_963, OP_964, OP_965, OP_966, OP_967, OP_968, OP_969, OP_970, OP_971, OP_972, OP_973,
                OP_974, OP_975, OP_976, OP_977, OP_978, OP_979, OP_980, OP_981, OP_982, OP_983, OP_984, OP_985, OP_986,
                OP_987, OP_988, OP_989, OP_990, OP_991, OP_992, OP_993, OP_994, OP_995, OP_996, OP_997, OP_998, OP_999,
                OP_1000, OP_1001, OP_1002, OP_1003, OP_1004, OP_1005, OP_1006, OP_1007, OP_1008, OP_1009, OP_1010,
                OP_1011, OP_1012, OP_1013, OP_1014, OP_1015, OP_1016, OP_1017, OP_1018, OP_1019, OP_1020, OP_1021,
                OP_1022, OP_1023, OP_1024, OP_1025, OP_1026, OP_1027, OP_1028, OP_1029, OP_1030, OP_1031, OP_1032,
                OP_1033, OP_1034, OP_1035, OP_1036, OP_1037, OP_1038, OP_1039, OP_1040, OP_1041, OP_1042, OP_1043,
                OP_1044, OP_1045, OP_1046, OP_1047, OP_1048, OP_1049, OP_1050, OP_1051, OP_1052, OP_1053, OP_1054,
                OP_1055, OP_1056, OP_1057, OP_1058, OP_1059, OP_1060, OP_1061, OP_1062, OP_1063, OP_1064, OP_1065,
                OP_1066, OP_1067, OP_1068, OP_1069, OP_1070, OP_1071, OP_1072, OP_1073, OP_1074, OP_1075, OP_1076,
                OP_1077, OP_1078, OP_1079, OP_1080, OP_1081, OP_1082, OP_1083, OP_1084, OP_1085, OP_1086, OP_1087,
                OP_1088, OP_1089, OP_1090, OP_1091, OP_1092, OP_1093, OP_1094, OP_1095, OP_1096, OP_1097, OP_1098,
                OP_1099, OP_1100, OP_1101, OP_1102, OP_1103, OP_1104, OP_1105, OP_1106, OP_1107, OP_1108, OP_1109,
                OP_1110, OP_1111, OP_1112, OP_1113, OP_1114, OP_1115, OP_1116, OP_1117, OP_1118, OP_1119, OP_1120,
                OP_1121, OP_1122, OP_1123, OP_1124, OP_1125, OP_1126, OP_1127, OP_1128, OP_1129};
    }

    /**
     * Passes the plain id and flag to OpcodeTable2, then keeps this class's own id multiplied by
     * 848233715 and sets value to 0. Every numbered constant therefore shares the same value.
     */
    ScriptOpcode(int id, boolean extended) {
        super(id, extended);
        try {
            this.id = id * 848233715;
            this.extended = extended;
            this.value = 0;
            return;
        } catch (RuntimeException exception) {
            throw ExceptionTracer.wrapException(exception, new StringBuilder().append("on.<init>(").append(')').toString());
        }
    }

    /**
     * Reads two values with readValue, first then second, and pairs them in that order; swapping
     * the reads would swap the pair's fields.
     */
    static ValuePair readPair(PacketBuffer buffer, byte unused) {
        try {
            int first = buffer.readValue((byte) 18);
            int second = buffer.readValue((byte) 9);
            return new ValuePair(first, second);
        } catch (RuntimeException exception) {
            throw ExceptionTracer.wrapException(exception, new StringBuilder().append("on.x(").append(')').toString());
        }
    }

    /**
     * Moves the size down once and reads the slot it points to and the two above it. The deepest
     * becomes outlineSize, the next shadowDepth and the top thirdValue, each times its own
     * constant. group is ignored, and the widget is refreshed only after all three are set.
     */
    static final void popWidgetValues(Widget widget, WidgetList group, ScriptState state, byte unused) {
        try {
            state.intStackSize -= 819078199;
            widget.outlineSize = -1239645007 * state.intStack[-117934955 * state.intStackSize];
            widget.shadowDepth = -1373330209 * state.intStack[1 + state.intStackSize * -117934955];
            widget.thirdValue = state.intStack[2 + state.intStackSize * -117934955] * 596339993;
            WidgetRefresher.refresh(widget, 1481191054);
            return;
        } catch (RuntimeException exception) {
            throw ExceptionTracer.wrapException(exception, new StringBuilder().append("on.ew(").append(')').toString());
        }
    }

    static final void runActiveEntry(ScriptState state, int unused) {
        try {
            // Takes the secondary frame when state.secondary is set, else the primary frame, with
            // no guard on either path.
            ScriptFrame entry = state.secondary ? state.secondaryFrame : state.primaryFrame;
            ScriptRunner.run(entry.widget, entry.widgetList, state, 220147375);
            return;
        } catch (RuntimeException exception) {
            throw ExceptionTracer.wrapException(exception, new StringBuilder().append("on.jk(").append(')').toString());
        }
    }

    /**
     * Pushes 1 when SelectionState.selected is set, also copying it to state.selection and storing
     * its encoded form under AttributeKeys.SELECTION. Otherwise it pushes 0 and leaves
     * state.selection and the attributes unchanged. Nothing is popped.
     */
    static final void pushSelection(ScriptState state, byte unused) {
        try {
            if (SelectionState.selected != null) {
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1;
                state.selection = SelectionState.selected;
                state.attributes.put(AttributeKeys.SELECTION, SelectionEncoder.encode(state.selection, 704887099));
            } else {
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
            }
            return;
        } catch (RuntimeException exception) {
            throw ExceptionTracer.wrapException(exception, new StringBuilder().append("on.yf(").append(')').toString());
        }
    }

    static final void popInputCode(ScriptState state, int check) {
        try {
            // With a table present, any check other than -756629819 throws. An entry is taken only
            // while the value stack top, times its constant, is below the value counter, times its
            // own constant. The top is moved first and the entry one below it is pushed masked to
            // 16 bits, so a stored -2 is pushed as 65534. No table, or no entry left, pushes -1.
            if (EnumCode.shortTable != null) {
                if (check != -756629819) {
                    throw new IllegalStateException();
                }
                if (16272925 * ValueStack.valueStackTop < OpcodeTable.valueCounter * -2084983035) {
                    state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = EnumCode.shortTable[(ValueStack.valueStackTop -= 331422667) * 16272925 - 1] & 0xffff;
                    return;
                }
                if (check != -756629819) {
                    return;
                }
            }
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -1;
            return;
        } catch (RuntimeException exception) {
            throw ExceptionTracer.wrapException(exception, new StringBuilder().append("on.aey(").append(')').toString());
        }
    }

    /**
     * Reads an entry id one below the top and a value at the top without popping. It then asks the
     * loaded entry whether that value is in range for PacketType.current. The result, 1 or 0,
     * overwrites the id slot and the size drops one step, so two operands become one result. If
     * the range check passes while check is -1177435295 or below, it returns early and both
     * operands stay on the stack.
     */
    static void checkConfigEntry(ScriptState state, int check) {
        try {
            int[] stack = state.intStack;
            // index is taken from the size before it changes, so the result lands in the id's
            // slot.
            int index = -117934955 * state.intStackSize - 2;
            int result;
            if (ScriptRegistry.loader.load(state.intStack[state.intStackSize * -117934955 - 2], (short) 5400)
                    .checkLevelRange(PacketType.current, state.intStack[state.intStackSize * -117934955 - 1], -1089078066)) {
                if (check <= -1177435295) {
                    return;
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[index] = result;
            state.intStackSize -= -1158629699;
            return;
        } catch (RuntimeException exception) {
            throw ExceptionTracer.wrapException(exception, new StringBuilder().append("on.u(").append(')').toString());
        }
    }
}
