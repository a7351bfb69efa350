package unnamed;

/**
 * The kinds of connection and login packet the client opens a session with, each sent as its
 * first byte: the id (kept scaled: read as id * -381598381, under the names id, opcode and
 * revision). There is no server in this tree, so the numbers are this client's own: one for
 * each kind, in the order a session meets them.
 */
public class ClientConfig2 {
	// The handshake ClientState sends on its own connection, and a fresh login connection's first
	// byte.
	static final ClientConfig2 settings = new ClientConfig2(0);
	static final ClientConfig2 loginInit = new ClientConfig2(1);
	// A reconnect's resume handshake, under the names the two login loops give it.
	static final ClientConfig2 resumeInit = new ClientConfig2(2);
	static final ClientConfig2 reconnectInit = resumeInit;
	// The login block's kind: into the game, into the lobby, or back into a dropped session.
	static final ClientConfig2 gameLogin = new ClientConfig2(3);
	static final ClientConfig2 lobbyLogin = new ClientConfig2(4);
	static final ClientConfig2 reconnect = new ClientConfig2(5);
	// Sent once the login reply is read, to go on into the session, and to acknowledge settings.
	static final ClientConfig2 finishLogin = new ClientConfig2(6);
	static final ClientConfig2 settingsAck = new ClientConfig2(7);

	final int id;
	final int opcode;
	final int revision;

	ClientConfig2(int id) {
		this.id = this.opcode = this.revision = id * 525813467;
	}

   // Script op 648: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp648(ScriptState state, byte guard) {
      throw new AbsentScriptOp(648);
   }

	/** The named definitions two script ops read by id (FieldReader.pushDefinitionField, Transform.opCharIndexOf). */
	static final DefinitionTable definitions = new DefinitionTable();
}
