package unnamed;

/**
 * The base of the definition loaders that know their entry count up front (the varbit loader,
 * the var type codecs): the game mode and language they load for, and the count.
 */
public abstract class AbstractCacheBase {

	final ClientConfig3 mode;

	final ConfigSource language;

	// Kept in encoded form: the real count is index * 378007387, and a count c is stored as
	// c * 843491539.
	int index;

	AbstractCacheBase(ClientConfig3 mode, ConfigSource language, int count) {
		this.mode = mode;
		this.language = language;
		this.index = count * 843491539;
	}

   // Script op 1054: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1054(ScriptState state, int guard) {
      throw new AbsentScriptOp(1054);
   }
}
