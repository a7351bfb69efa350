package unnamed;

/**
 * The five draw-distance levels, 0 (FIRST) to 4 (FIFTH), of the sixteenth graphics setting
 * (ClientConfig.modeDelta). Every preset writes the level of {@code current}, the client's
 * default, which is also the setting's own default (1). The level is kept scaled: read as
 * 70298991 * value, written as level * 1937854863.
 */
public class GameConfig2 {
	static final GameConfig2 FIRST = new GameConfig2(0);
	static final GameConfig2 SECOND = new GameConfig2(1);
	static final GameConfig2 THIRD = new GameConfig2(2);
	static final GameConfig2 FOURTH = new GameConfig2(3);
	static final GameConfig2 FIFTH = new GameConfig2(4);

	// The default level, under the names the preset functions read it by.
	static final GameConfig2 current = SECOND;
	static final GameConfig2 active = current;
	static final GameConfig2 defaults = current;

	// One scaled level under the names the preset functions read it by.
	final int value;
	final int detailLevel;
	final int mode;

	GameConfig2(int level) {
		value = detailLevel = mode = level * 1937854863;
	}

   // Script op 602: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp602(ScriptState state, int guard) {
      throw new AbsentScriptOp(602);
   }

   // Script op 902: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp902(ScriptState state, byte guard) {
      throw new AbsentScriptOp(902);
   }
}
