package unnamed;

/**
 * Texts shown to the player or matched against what the player types, each a ChatPrefixes held
 * once per client language: the chat style and effect prefixes XpTable strips from a typed
 * message, the console's command messages, the loading text, menu texts and notice suffixes.
 *
 * Their texts are among the strings the program hides from a reader, so they are not written
 * here: each holds an empty text.
 */
public class Constants4 {
	// Chat style prefixes, tested in this order (a prefix that begins with another comes first).
	static ChatPrefixes stylePrefix0 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix1 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix2 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix3 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix4 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix5 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix6 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix7 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix8 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix9 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix10 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes stylePrefix11 = new ChatPrefixes(new String[]{""});
	// Chat effect prefixes, stripped after the style prefix.
	static ChatPrefixes effectPrefix1 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes effectPrefix2 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes effectPrefix3 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes effectPrefix4 = new ChatPrefixes(new String[]{""});
	static ChatPrefixes effectPrefix5 = new ChatPrefixes(new String[]{""});
	// The console's messages.
	static ChatPrefixes commandError = new ChatPrefixes(new String[]{""});
	static ChatPrefixes unknownCommand = new ChatPrefixes(new String[]{""});
	static ChatPrefixes prefix = new ChatPrefixes(new String[]{""});
	// Shown over the viewport and on the loading box while the scene loads.
	static ChatPrefixes loadingText = new ChatPrefixes(new String[]{""});
	// The last name of the client platform's archive set and of the primary mode's actions.
	static ChatPrefixes prefixes = new ChatPrefixes(new String[]{""});
	static ChatPrefixes defaultAction = new ChatPrefixes(new String[]{""});
	// Menu texts.
	static ChatPrefixes continueLabel = new ChatPrefixes(new String[]{""});
	static ChatPrefixes menuSeparator = new ChatPrefixes(new String[]{""});
	static ChatPrefixes optionsSuffix = new ChatPrefixes(new String[]{""});
	// Appended to a timed notice's label when it is dismissed, by the notice's kind.
	static ChatPrefixes prefixOne = new ChatPrefixes(new String[]{""});
	static ChatPrefixes prefixTwo = new ChatPrefixes(new String[]{""});
	// The text ScriptOps3.config is set to when the session is reset.
	static ChatPrefixes loader = new ChatPrefixes(new String[]{""});

   // Script op 2: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp2(ScriptState state, int guard) {
      throw new AbsentScriptOp(2);
   }

   // Script op 181: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp181(ScriptState state, int guard) {
      throw new AbsentScriptOp(181);
   }

   // Script op 612: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp612(ScriptState state, byte guard) {
      throw new AbsentScriptOp(612);
   }

   // Script op 835: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp835(ScriptState state, short guard) {
      throw new AbsentScriptOp(835);
   }

   // Script op 857: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp857(ScriptState state, int guard) {
      throw new AbsentScriptOp(857);
   }
}
