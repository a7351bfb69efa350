package unnamed;

/**
 * A language of the game's text. Every definition loader is built for one, localized strings are
 * picked by it, and its id goes into the login blocks and onto the script stack.
 */
public class ConfigSource {
  /** The default language; a localized text falls back to its own string in it. */
  public static final ConfigSource primary = new ConfigSource(0);

  /** Numbers in this language take a dot before the decimals and a comma between groups. */
  public static final ConfigSource DOT_DECIMAL = primary;

  /** Numbers in this language take a no-break space between groups. */
  public static final ConfigSource SPACE_GROUPING = new ConfigSource(2);

  final int id;

  ConfigSource(int id) {
    this.id = id;
  }

  public int getId(int unused) {
    return this.id;
  }

   // Script op 20: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp20(ScriptState state, byte guard) {
      throw new AbsentScriptOp(20);
   }

   // Script op 325: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp325(ScriptState state, byte guard) {
      throw new AbsentScriptOp(325);
   }

   // Script op 717: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp717(ScriptState state, int guard) {
      throw new AbsentScriptOp(717);
   }

   // Script op 746: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp746(ScriptState state, int guard) {
      throw new AbsentScriptOp(746);
   }

   // Script op 1118: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1118(ScriptState state, int guard) {
      throw new AbsentScriptOp(1118);
   }

   /**
    * The effect of script op 507 (CameraOpcodes.resetCamera), whose code is not in this part of the
    * program: it throws AbsentScriptOp as the absent handlers do. The guard is ignored.
    */
   static void reset(int guard) {
      throw new AbsentScriptOp(507);
   }

  // What the scene drawing hands the reprojected viewport to is not in this part of the program:
  // nothing takes it.
  static void applyProjection(Viewport2 viewport, int guard) {
  }
}
