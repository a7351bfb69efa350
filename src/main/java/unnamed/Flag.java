package unnamed;

/**
 * How the lobby connection's handshake stands (CacheTaskRunner.scriptHandle): INACTIVE after a
 * reset, NONE when nothing is held, ACTIVE or FAILED from the server's one-byte reply (the byte is
 * the id, found through Phase.fromCode), FAILED also once the retries run out. Compared by identity.
 */
public class Flag implements IdProvider {
	static final Flag ACTIVE = new Flag(0);
	static final Flag FAILED = new Flag(1);
	static final Flag INACTIVE = new Flag(-1);
	static final Flag NONE = new Flag(-2);
	// FAILED under the name TextRecord's copy of ClientState's login failure uses.
	static final Flag defaultHandle = FAILED;

	final int id;

	Flag(int id) {
		this.id = id;
	}

	public int getId(int check) {
		return id;
	}

   // Script op 787: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp787(ScriptState state, int guard) {
      throw new AbsentScriptOp(787);
   }
}
