/*
 * Drives the client's login handshake and keeps login-related state in static fields, both its own
 * and those of other classes. Each call to processLogin runs one step of a small state machine
 * held in gameState. In the SHARED step it opens a connection and sends a handshake whose tail is
 * enciphered with a freshly exchanged sessionKey, then moves to EMPTY. In the EMPTY step it waits
 * for a one-byte reply that either installs the stream ciphers or closes the connection, and then
 * clears gameState to null. handleLoginFailure either re-arms the SHARED step or marks the session
 * FAILED, depending on retryCount. The sendAccountRequest methods and sendCode send later packets
 * only while the client state reads 1, and most other methods read or set shared fields, giving a
 * NONE or IDLE default in place of null.
 */
package unnamed;

import java.awt.Frame;
import java.io.IOException;
import java.security.SecureRandom;

public class ClientState extends RecordReader {

	/**
	 * Counts processLogin calls since the last restart; handleLoginFailure sets it back to 0, and
	 * once its scaled value passes the current limit processLogin calls
	 * TextRecord.resetPendingState.
	 */
	static int tickCounter = 0;

	/**
	 * Read by processLogin to pick its limit (250 while it reads zero, 2000 after) and by
	 * handleLoginFailure, which retries only while it reads below 2.
	 */
	static int retryCount = 0;

	static final int RETRY_LIMIT = 3;

	/**
	 * Returned by the getLoginState methods, which give LoginState.NONE in place of null;
	 * setPendingName sets it to PENDING and each reset method sets it to NONE.
	 */
	static LoginState loginState;

	/**
	 * Handshake step: SHARED means connect and send, EMPTY means wait for the server's reply byte,
	 * and null means processLogin returns at once.
	 */
	static Toolkit2 gameState;

	// The frame the canvas fills in fullscreen mode, null outside it; WindowManager.layoutWindow
	// makes and drops it.
	static Frame fullscreenFrame;
	// The container the client is embedded in, when a host page gives one; the window code prefers
	// it to the program's own window.
	static java.awt.Container container;

	/**
	 * Four-int key from KeyExchange.exchange during the handshake; it enciphers the handshake tail
	 * and each account request and seeds the outgoing cipher. processLogin must have set it before
	 * any sendAccountRequest call.
	 */
	static int[] sessionKey;

	/**
	 * Set by setPendingName and cleared to null by each reset method.
	 */
	static String pendingName;

	/**
	 * Source of the four session keys and the padding words in buildKeyPacket.
	 */
	private static final SecureRandom keyRandom = new SecureRandom();

	/**
	 * Stores the phase in TileUpdateBuilder.registry, the field that getPhase and its copies read
	 * back.
	 */
	static void setPhase(Phase phase) {
		TileUpdateBuilder.registry = phase;

	}

	static boolean hasGameState() {
		return null != gameState;
	}

	/**
	 * Acts only when the client state reads 11 and HslColorState.isNotZeroState is false; in that
	 * case a failed ClientVerifier.verify moves the client to state 13.
	 */
	public static void verifyClient() {
		if (11 != 2033567995 * client.gameState) {
			return;
		} else {
			if (!HslColorState.isNotZeroState(-414731045)) {
				if (!ClientVerifier.verify(-1969317478)) {
					ModelLocation.updateClientState(13, (byte) 11);
					return;
				}
			}

		}
	}

	/**
	 * Returns all login state to its start: gameState to SHARED, so the next processLogin call
	 * opens a fresh connection; the session flag to INACTIVE; the login and menu modes to NONE;
	 * the phase to IDLE; the login state to NONE; and the pending name to null.
	 */
	static void resetAllState() {
		gameState = Toolkit2.SHARED;
		CacheTaskRunner.scriptHandle = Flag.INACTIVE;
		Utf8Codec.loginMode = LoginMode.NONE;
		TileUpdateBuilder.registry = Phase.IDLE;
		loginState = LoginState.NONE;
		MenuSlot.currentMode = ModeKind.NONE;
		pendingName = null;

	}

	/**
	 * Makes the same assignments as resetAllState.
	 */
	static void resetAllStateDefaults() {
		gameState = Toolkit2.SHARED;
		CacheTaskRunner.scriptHandle = Flag.INACTIVE;
		Utf8Codec.loginMode = LoginMode.NONE;
		TileUpdateBuilder.registry = Phase.IDLE;
		loginState = LoginState.NONE;
		MenuSlot.currentMode = ModeKind.NONE;
		pendingName = null;

	}

	/**
	 * Makes the same assignments as resetAllState.
	 */
	static void resetAllStateFully() {
		gameState = Toolkit2.SHARED;
		CacheTaskRunner.scriptHandle = Flag.INACTIVE;
		Utf8Codec.loginMode = LoginMode.NONE;
		TileUpdateBuilder.registry = Phase.IDLE;
		loginState = LoginState.NONE;
		MenuSlot.currentMode = ModeKind.NONE;
		pendingName = null;

	}

	/**
	 * Returns LoginMode.NONE in place of null, so callers never see a null mode.
	 */
	public static LoginMode getLoginMode() {
		if (null == Utf8Codec.loginMode) {
			return LoginMode.NONE;
		}
		return Utf8Codec.loginMode;
	}

	static boolean hasActiveState() {
		return null != gameState;
	}

	public static LoginState getLoginStateOrDefault() {
		if (null == loginState) {
			return LoginState.NONE;
		}
		return loginState;
	}

	/**
	 * Runs at most one handshake step per call; an IOException anywhere in it resets the pending
	 * state through TextRecord.resetPendingState instead of propagating.
	 */
	static void processLogin() {
		if (gameState == null) {
			return;
		}

		try {
			int timeoutMs;
			// The first attempt gets a limit of 250 and later ones 2000, so a retried connection
			// waits longer before its pending state is reset.
			if (0 == retryCount * 1698664749) {
				timeoutMs = 250;
			} else {
				timeoutMs = 2000;
			}

			tickCounter += 1753875925;
			// Past the limit the pending state is reset, but the step below still runs in this
			// call.
			if (tickCounter * 57609085 > timeoutMs) {
				TextRecord.resetPendingState(-1357044914);
			}

			if (Toolkit2.SHARED == gameState) {
				// Opens a connection to Console.DEFAULT's address with a timeout argument of 15000
				// and resets the buffers before the handshake is built.
				client.bufferA.connect(InputHandler.openConnection(Console.DEFAULT.getAddress(1660264326), 15000, -327890980), Console.DEFAULT.host, (byte) 78);
				client.bufferA.reset((byte) 7);
				Packet handshake = PacketAllocator.allocate(-1053938885);
				handshake.buffer.writeByteRaw(ClientConfig2.settings.revision * -381598381, 466421290);
				// A zero short written just before sizeStart; writeShortAtOffset later receives
				// the byte count from sizeStart to the end.
				handshake.buffer.writeShortBE(0, (short) 20496);
				int sizeStart = 126215893 * handshake.buffer.position;
				handshake.buffer.writeShortBE(783, (short) -22313);
				handshake.buffer.writeShortBE(1, (short) 2181);
				// KeyExchange.exchange adds its key block to the handshake and returns the session
				// key; everything written after this point falls in the enciphered range.
				sessionKey = KeyExchange.exchange(handshake, (short) 16383);
				int encryptStart = 126215893 * handshake.buffer.position;
				handshake.buffer.writeCString(client.loginName, (byte) -31);
				handshake.buffer.writeShortBE(1608418609 * client.portNumber, (short) 6395);
				handshake.buffer.writeIntBE(client.affiliateId * 820663291, 735483131);
				handshake.buffer.writeIntBE(-2002352643 * client.retryCount, 735483131);
				handshake.buffer.writeCString(Constants.clientRevision, (byte) -4);
				handshake.buffer.writeByteRaw(client.language.getId(-213907280), 1489243225);
				handshake.buffer.writeByteRaw(433759417 * client.activeMode.mode, 11844629);
				// Adds the 24-byte block from writeSecurityBlock.
				writeSecurityBlock(handshake.buffer, -1467211418);
				String clientName = client.clientName;
				// Presence byte for the optional client name: 0 when it is null, or 1 followed by
				// the name.
				handshake.buffer.writeByteRaw(clientName == null ? 0 : 1, 1600986335);
				if (clientName != null) {
					handshake.buffer.writeCString(clientName, (byte) -59);
				}

				SpotStore.systemInfo.write(handshake.buffer, (byte) 0);
				handshake.buffer.position -= 1429016213;
				// The range from encryptStart to the current end is enciphered with sessionKey
				// before the size is computed, so the size is taken from the position after
				// encipherment.
				handshake.buffer.encipherXteaRange(sessionKey, encryptStart, 126215893 * handshake.buffer.position, (byte) -68);
				handshake.buffer.writeShortAtOffset(handshake.buffer.position * 126215893 - sizeStart, (short) 602);
				client.bufferA.send(handshake, (byte) 25);
				client.bufferA.flush(4798257);
				// Moves to the wait step; the reply check below then runs in this same call.
				gameState = Toolkit2.EMPTY;
			}

			if (gameState != Toolkit2.EMPTY) {
				return;
			}

			// With no stream there is nothing to read, so the pending state is reset and the step
			// ends.
			if (client.bufferA.getStream((byte) 53) == null) {
				TextRecord.resetPendingState(-1807776561);
				return;
			}

			// Until at least one byte is available, gameState stays EMPTY and the next call checks
			// again.
			if (client.bufferA.getStream((byte) 88).isAvailable(1, 973185343)) {
				client.bufferA.getStream((byte) 114).read(client.bufferA.inBuffer.data, 0, 1, (byte) 79);
				// The single reply byte, read as 0 to 255, is looked up as a Flag and kept in
				// CacheTaskRunner.scriptHandle.
				CacheTaskRunner.scriptHandle = (Flag) DefinitionLoader.findById(Phase.fromCode(-234029613), client.bufferA.inBuffer.data[0] & 255, (short) -12063);
				if (Flag.ACTIVE == CacheTaskRunner.scriptHandle) {
					// On ACTIVE the outgoing cipher uses sessionKey unchanged and the incoming one
					// adds 50 to each word; a key {1, 2, 3, 4} gives an incoming key {51, 52, 53,
					// 54}.
					client.bufferA.cipher = new IntBuffer(sessionKey);
					int[] outKeys = new int[4];

					for (int i = 0; i < 4; ++i) {
						outKeys[i] = sessionKey[i] + 50;
					}

					client.bufferA.inCipher = new IntBuffer(outKeys);
					new IntBuffer(outKeys);
					client.bufferA.inBuffer.setCipher(client.bufferA.inCipher, -602611997);
					ModelLocation.updateClientState(1, (byte) 64);
					// Clears the read buffer and packet bookkeeping so the first packet under the
					// new ciphers is parsed from a clean start.
					client.bufferA.reset((byte) 7);
					client.bufferA.inBuffer.position = 0;
					client.bufferA.lastPacket = null;
					client.bufferA.packetType = null;
					client.bufferA.previousPacket = null;
					client.bufferA.packetLength = 0;
					PacketType.CLOSE.handler.dispatch((byte) -123);
					WorldLoader.unloadFontCaches(1335861401);
				} else {
					// Any reply other than ACTIVE closes the connection.
					client.bufferA.close(-161640549);
				}

				client.bufferA.earlierPacket = null;
				// Either way the handshake is over, and later calls return at once.
				gameState = null;
				return;
			}
		} catch (IOException ioException) {
			TextRecord.resetPendingState(-1363626248);
		}
	}

	/**
	 * Runs only while the client state reads 1. It writes a zero short, then username, password,
	 * the remember byte, the mode byte and totpCode; it enciphers them with sessionKey and passes
	 * writeShortAtOffset the length counted from encryptStart.
	 */
	public static void sendAccountRequest(String username, String password, int remember, boolean mode, String totpCode) {
		if (client.gameState * 2033567995 != 1) {
			return;
		}

		Packet loginPacket = IndexMatcher.createBuffer(PacketType.LOGIN_REQUEST, client.bufferA.cipher, (short) 255);
		loginPacket.buffer.writeShortBE(0, (short) -2164);
		int encryptStart = 126215893 * loginPacket.buffer.position;
		loginPacket.buffer.writeCString(username, (byte) -109);
		loginPacket.buffer.writeCString(password, (byte) -26);
		loginPacket.buffer.writeByteRaw(remember, 1350730699);
		loginPacket.buffer.writeByteRaw(mode ? 1 : 0, 1656051781);
		loginPacket.buffer.writeCString(totpCode, (byte) -105);
		loginPacket.buffer.position -= 1429016213;
		loginPacket.buffer.encipherXteaRange(sessionKey, encryptStart, 126215893 * loginPacket.buffer.position, (byte) 27);
		loginPacket.buffer.writeShortAtOffset(126215893 * loginPacket.buffer.position - encryptStart, (short) 602);
		client.bufferA.send(loginPacket, (byte) 73);
		// Any remember value below 13 also sets forceHttps and the date-of-birth cookie.
		if (remember < 13) {
			client.forceHttps = true;
			ClientEvents.setDobCookie(-313033643);
		}

		// Marks the login ACTIVE once the request has been handed to bufferA.
		Utf8Codec.loginMode = LoginMode.ACTIVE;

	}

	public static String getPendingName() {
		return pendingName;

	}

	/**
	 * Sets loginState to PENDING together with the name.
	 */
	static void setPendingName(String name) {
		loginState = LoginState.PENDING;
		pendingName = name;

	}

	/**
	 * Runs only while the client state reads 1, writing the code with writeByteRaw into a
	 * SELECT_WORLD packet; nothing here is enciphered with sessionKey.
	 */
	public static void sendCode(int code) {
		if (1 != client.gameState * 2033567995) {
			return;
		}

		Packet packet = IndexMatcher.createBuffer(PacketType.SELECT_WORLD, client.bufferA.cipher, (short) 255);
		packet.buffer.writeByteRaw(code, 767950990);
		client.bufferA.send(packet, (byte) 50);

	}

	/**
	 * Returns Flag.NONE in place of null; after a handshake the field holds the flag looked up
	 * from the reply byte, or FAILED once handleLoginFailure gives up.
	 */
	public static Flag getSessionType() {
		if (null == CacheTaskRunner.scriptHandle) {
			return Flag.NONE;
		}
		return CacheTaskRunner.scriptHandle;
	}

	public static Flag getSessionTypeAlt() {
		if (null == CacheTaskRunner.scriptHandle) {
			return Flag.NONE;
		}
		return CacheTaskRunner.scriptHandle;
	}

	/**
	 * Follows the same null-to-NONE rule as getLoginMode.
	 */
	public static LoginMode getLoginModeOrDefault() {
		if (null == Utf8Codec.loginMode) {
			return LoginMode.NONE;
		}
		return Utf8Codec.loginMode;
	}

	static boolean hasGameStateFlag() {
		return null != gameState;
	}

	public static LoginMode getLoginModeFallback() {
		if (null == Utf8Codec.loginMode) {
			return LoginMode.NONE;
		}
		return Utf8Codec.loginMode;
	}

	public static LoginMode getLoginModeCopy() {
		if (null == Utf8Codec.loginMode) {
			return LoginMode.NONE;
		}
		return Utf8Codec.loginMode;
	}

	/**
	 * Returns Phase.IDLE when no phase has been set.
	 */
	public static Phase getPhase() {
		if (TileUpdateBuilder.registry == null) {
			return Phase.IDLE;
		}
		return TileUpdateBuilder.registry;
	}

	public static Phase getPhaseAlt() {
		if (TileUpdateBuilder.registry == null) {
			return Phase.IDLE;
		}
		return TileUpdateBuilder.registry;
	}

	public static Phase getPhaseCopy() {
		if (TileUpdateBuilder.registry == null) {
			return Phase.IDLE;
		}
		return TileUpdateBuilder.registry;
	}

	/**
	 * Returns ModeKind.NONE in place of null.
	 */
	public static ModeKind getMenuState() {
		if (null == MenuSlot.currentMode) {
			return ModeKind.NONE;
		}
		return MenuSlot.currentMode;
	}

	public static Phase getPhaseSafe() {
		if (TileUpdateBuilder.registry == null) {
			return Phase.IDLE;
		}
		return TileUpdateBuilder.registry;
	}

	public static LoginState getLoginStateAlt() {
		if (null == loginState) {
			return LoginState.NONE;
		}
		return loginState;
	}

	public static LoginState getLoginStateFallback() {
		if (null == loginState) {
			return LoginState.NONE;
		}
		return loginState;
	}

	public static LoginState getLoginStateCopy() {
		if (null == loginState) {
			return LoginState.NONE;
		}
		return loginState;
	}

	public static ModeKind getMenuStateAlt() {
		if (null == MenuSlot.currentMode) {
			return ModeKind.NONE;
		}
		return MenuSlot.currentMode;
	}


	/**
	 * Takes a value from state's int stack, updating intStackSize, and passes it to
	 * PacketProcessor.process; any RuntimeException is rethrown wrapped with a tag naming this
	 * method.
	 */
	static final void processPacketQueue(ScriptState state, int i) {
		try {
			PacketProcessor.process(state.intStack[(state.intStackSize -= -1158629699) * -117934955], (byte) 34);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "y.ala(" + ')');
		}
	}

	/**
	 * Follows the same steps as processLogin, with its own pass-through arguments.
	 */
	static void processLoginAlt() {
		if (gameState == null) {
			return;
		}

		try {
			int timeoutMs;
			if (0 == retryCount * 1698664749) {
				timeoutMs = 250;
			} else {
				timeoutMs = 2000;
			}

			tickCounter += 1753875925;
			if (tickCounter * 57609085 > timeoutMs) {
				TextRecord.resetPendingState(-2098398425);
			}

			if (Toolkit2.SHARED == gameState) {
				client.bufferA.connect(InputHandler.openConnection(Console.DEFAULT.getAddress(2133140574), 15000, 1708257803), Console.DEFAULT.host, (byte) 76);
				client.bufferA.reset((byte) 7);
				Packet handshake = PacketAllocator.allocate(-1178490757);
				handshake.buffer.writeByteRaw(ClientConfig2.settings.revision * -381598381, 444857861);
				handshake.buffer.writeShortBE(0, (short) 635);
				int sizeStart = 126215893 * handshake.buffer.position;
				handshake.buffer.writeShortBE(783, (short) 16032);
				handshake.buffer.writeShortBE(1, (short) 22214);
				// As in processLogin, sessionKey is replaced on every new connection and enciphers
				// everything written after this point.
				sessionKey = KeyExchange.exchange(handshake, (short) 16383);
				int encryptStart = 126215893 * handshake.buffer.position;
				handshake.buffer.writeCString(client.loginName, (byte) -69);
				handshake.buffer.writeShortBE(1608418609 * client.portNumber, (short) -9240);
				handshake.buffer.writeIntBE(client.affiliateId * 820663291, 735483131);
				handshake.buffer.writeIntBE(-2002352643 * client.retryCount, 735483131);
				handshake.buffer.writeCString(Constants.clientRevision, (byte) -126);
				handshake.buffer.writeByteRaw(client.language.getId(612204579), -1234785648);
				handshake.buffer.writeByteRaw(433759417 * client.activeMode.mode, -1128450562);
				writeSecurityBlock(handshake.buffer, -200010136);
				String clientName = client.clientName;
				handshake.buffer.writeByteRaw(clientName == null ? 0 : 1, 1957723534);
				if (clientName != null) {
					handshake.buffer.writeCString(clientName, (byte) -5);
				}

				SpotStore.systemInfo.write(handshake.buffer, (byte) 0);
				handshake.buffer.position -= 1429016213;
				handshake.buffer.encipherXteaRange(sessionKey, encryptStart, 126215893 * handshake.buffer.position, (byte) 16);
				handshake.buffer.writeShortAtOffset(handshake.buffer.position * 126215893 - sizeStart, (short) 602);
				client.bufferA.send(handshake, (byte) 77);
				client.bufferA.flush(265484606);
				gameState = Toolkit2.EMPTY;
			}

			if (gameState != Toolkit2.EMPTY) {
				return;
			}

			if (client.bufferA.getStream((byte) 71) == null) {
				TextRecord.resetPendingState(-1538280543);
				return;
			}

			if (client.bufferA.getStream((byte) 90).isAvailable(1, -120736872)) {
				client.bufferA.getStream((byte) 127).read(client.bufferA.inBuffer.data, 0, 1, (byte) 66);
				CacheTaskRunner.scriptHandle = (Flag) DefinitionLoader.findById(Phase.fromCode(-234029613), client.bufferA.inBuffer.data[0] & 255, (short) -5257);
				if (Flag.ACTIVE == CacheTaskRunner.scriptHandle) {
					// Sets up the same ciphers as processLogin: the incoming key words are
					// sessionKey plus 50.
					client.bufferA.cipher = new IntBuffer(sessionKey);
					int[] outKeys = new int[4];

					for (int i = 0; i < 4; ++i) {
						outKeys[i] = sessionKey[i] + 50;
					}

					client.bufferA.inCipher = new IntBuffer(outKeys);
					new IntBuffer(outKeys);
					client.bufferA.inBuffer.setCipher(client.bufferA.inCipher, -1279566161);
					ModelLocation.updateClientState(1, (byte) 59);
					client.bufferA.reset((byte) 7);
					client.bufferA.inBuffer.position = 0;
					client.bufferA.lastPacket = null;
					client.bufferA.packetType = null;
					client.bufferA.previousPacket = null;
					client.bufferA.packetLength = 0;
					PacketType.CLOSE.handler.dispatch((byte) -28);
					WorldLoader.unloadFontCaches(244468158);
				} else {
					client.bufferA.close(-539542737);
				}

				client.bufferA.earlierPacket = null;
				gameState = null;
				return;
			}
		} catch (IOException ioException) {
			TextRecord.resetPendingState(-1327820498);
		}
	}

	/**
	 * Does the same as setPendingName.
	 */
	static void setPendingNameAlt(String name) {
		loginState = LoginState.PENDING;
		pendingName = name;

	}

	/**
	 * Stores the mode that the getLoginMode methods read back; a null stored here reads back as
	 * NONE.
	 */
	static void setLoginMode(LoginMode mode) {
		Utf8Codec.loginMode = mode;

	}

	/**
	 * Builds an RSA-enciphered key block, appends it to packet and returns the four plain keys.
	 * Each key is nextDouble() times 9.9999999E7 truncated to int, so it lies from 0 to
	 * 99,999,998; for nextDouble() = 0.5 the key is 49,999,999. Before rsaEncryptB runs with
	 * RsaKeys.exponent and RsaKeys.modulus, the block holds a leading byte 10, the four keys, ten
	 * random padding ints and one random short.
	 */
	static int[] buildKeyPacket(Packet packet) {
		ByteBuffer2 keyBlock = new ByteBuffer2(518);
		int[] keys = new int[4];

		for (int i = 0; i < 4; ++i) {
			keys[i] = (int) (keyRandom.nextDouble() * 9.9999999E7D);
		}

		keyBlock.writeByteRaw(10, 211601077);
		keyBlock.writeIntBE(keys[0], 735483131);
		keyBlock.writeIntBE(keys[1], 735483131);
		keyBlock.writeIntBE(keys[2], 735483131);
		keyBlock.writeIntBE(keys[3], 735483131);

		for (int i = 0; i < 10; ++i) {
			keyBlock.writeIntBE((int) (keyRandom.nextDouble() * 9.9999999E7D), 735483131);
		}

		keyBlock.writeShortBE((int) (keyRandom.nextDouble() * 9.9999999E7D), (short) 642);
		keyBlock.rsaEncryptB(RsaKeys.exponent, RsaKeys.modulus, 1556048212);
		// Copies only the bytes up to keyBlock's position after encipherment into the packet.
		packet.buffer.writeBytesRange(keyBlock.data, 0, 126215893 * keyBlock.position, 1923867121);
		return keys;
	}

	/**
	 * Construction always throws an Error, which the catch for RuntimeException does not
	 * intercept.
	 */
	ClientState() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "y.<init>(" + ')');
		}
	}

	public static LoginState getLoginStateAltB() {
		if (null == loginState) {
			return LoginState.NONE;
		}
		return loginState;
	}

	public static String getPendingNameAlt() {
		return pendingName;

	}

	public static String getPendingNameCopy() {
		return pendingName;

	}

	/**
	 * Makes the same checks as verifyClient.
	 */
	public static void verifyClientAlt() {
		if (11 != 2033567995 * client.gameState) {
			return;
		} else {
			if (!HslColorState.isNotZeroState(-414731045)) {
				if (!ClientVerifier.verify(-2041179896)) {
					ModelLocation.updateClientState(13, (byte) 32);
					return;
				}
			}

		}
	}

	/**
	 * Uses the same packet layout, remember rule and final ACTIVE mode as sendAccountRequest.
	 */
	public static void sendAccountRequestB(String username, String password, int remember, boolean mode, String totpCode) {
		if (client.gameState * 2033567995 != 1) {
			return;
		}

		Packet loginPacket = IndexMatcher.createBuffer(PacketType.LOGIN_REQUEST, client.bufferA.cipher, (short) 255);
		loginPacket.buffer.writeShortBE(0, (short) -12370);
		int encryptStart = 126215893 * loginPacket.buffer.position;
		loginPacket.buffer.writeCString(username, (byte) -100);
		loginPacket.buffer.writeCString(password, (byte) -15);
		loginPacket.buffer.writeByteRaw(remember, -992541339);
		loginPacket.buffer.writeByteRaw(mode ? 1 : 0, 1557285005);
		loginPacket.buffer.writeCString(totpCode, (byte) -54);
		loginPacket.buffer.position -= 1429016213;
		loginPacket.buffer.encipherXteaRange(sessionKey, encryptStart, 126215893 * loginPacket.buffer.position, (byte) -3);
		loginPacket.buffer.writeShortAtOffset(126215893 * loginPacket.buffer.position - encryptStart, (short) 602);
		client.bufferA.send(loginPacket, (byte) 24);
		if (remember < 13) {
			client.forceHttps = true;
			ClientEvents.setDobCookie(648899947);
		}

		Utf8Codec.loginMode = LoginMode.ACTIVE;

	}

	static void setLoginModeCopy(LoginMode mode) {
		Utf8Codec.loginMode = mode;

	}

	/**
	 * Uses the same packet layout, remember rule and final ACTIVE mode as sendAccountRequest.
	 */
	public static void sendAccountRequestC(String username, String password, int remember, boolean mode, String totpCode) {
		if (client.gameState * 2033567995 != 1) {
			return;
		}

		Packet loginPacket = IndexMatcher.createBuffer(PacketType.LOGIN_REQUEST, client.bufferA.cipher, (short) 255);
		loginPacket.buffer.writeShortBE(0, (short) -20038);
		int encryptStart = 126215893 * loginPacket.buffer.position;
		loginPacket.buffer.writeCString(username, (byte) -3);
		loginPacket.buffer.writeCString(password, (byte) -113);
		loginPacket.buffer.writeByteRaw(remember, 982674576);
		loginPacket.buffer.writeByteRaw(mode ? 1 : 0, 1253702236);
		loginPacket.buffer.writeCString(totpCode, (byte) -84);
		loginPacket.buffer.position -= 1429016213;
		loginPacket.buffer.encipherXteaRange(sessionKey, encryptStart, 126215893 * loginPacket.buffer.position, (byte) -4);
		loginPacket.buffer.writeShortAtOffset(126215893 * loginPacket.buffer.position - encryptStart, (short) 602);
		client.bufferA.send(loginPacket, (byte) 96);
		if (remember < 13) {
			client.forceHttps = true;
			ClientEvents.setDobCookie(-1271635250);
		}

		Utf8Codec.loginMode = LoginMode.ACTIVE;

	}

	static void setPhaseAlt(Phase phase) {
		TileUpdateBuilder.registry = phase;

	}

	static void setPhaseCopy(Phase phase) {
		TileUpdateBuilder.registry = phase;

	}

	/**
	 * Stores the mode read back by getMenuState, which maps null to NONE.
	 */
	static void setMenuState(ModeKind mode) {
		MenuSlot.currentMode = mode;

	}

	static void setMenuStateCopy(ModeKind mode) {
		MenuSlot.currentMode = mode;

	}

	/**
	 * Uses the same packet layout, remember rule and final ACTIVE mode as sendAccountRequest.
	 */
	public static void sendAccountRequestD(String username, String password, int remember, boolean mode, String totpCode) {
		if (client.gameState * 2033567995 != 1) {
			return;
		}

		Packet loginPacket = IndexMatcher.createBuffer(PacketType.LOGIN_REQUEST, client.bufferA.cipher, (short) 255);
		loginPacket.buffer.writeShortBE(0, (short) 7229);
		int encryptStart = 126215893 * loginPacket.buffer.position;
		loginPacket.buffer.writeCString(username, (byte) -65);
		loginPacket.buffer.writeCString(password, (byte) -87);
		loginPacket.buffer.writeByteRaw(remember, 997261927);
		loginPacket.buffer.writeByteRaw(mode ? 1 : 0, -1025481093);
		loginPacket.buffer.writeCString(totpCode, (byte) -55);
		loginPacket.buffer.position -= 1429016213;
		loginPacket.buffer.encipherXteaRange(sessionKey, encryptStart, 126215893 * loginPacket.buffer.position, (byte) -17);
		loginPacket.buffer.writeShortAtOffset(126215893 * loginPacket.buffer.position - encryptStart, (short) 602);
		client.bufferA.send(loginPacket, (byte) 49);
		if (remember < 13) {
			client.forceHttps = true;
			ClientEvents.setDobCookie(80323618);
		}

		Utf8Codec.loginMode = LoginMode.ACTIVE;

	}

	/**
	 * Builds the same block as buildKeyPacket, with fresh keys from keyRandom on each call.
	 */
	static int[] buildKeyPacketAlt(Packet packet) {
		ByteBuffer2 keyBlock = new ByteBuffer2(518);
		int[] keys = new int[4];

		for (int i = 0; i < 4; ++i) {
			keys[i] = (int) (keyRandom.nextDouble() * 9.9999999E7D);
		}

		keyBlock.writeByteRaw(10, 1132938943);
		keyBlock.writeIntBE(keys[0], 735483131);
		keyBlock.writeIntBE(keys[1], 735483131);
		keyBlock.writeIntBE(keys[2], 735483131);
		keyBlock.writeIntBE(keys[3], 735483131);

		for (int i = 0; i < 10; ++i) {
			keyBlock.writeIntBE((int) (keyRandom.nextDouble() * 9.9999999E7D), 735483131);
		}

		keyBlock.writeShortBE((int) (keyRandom.nextDouble() * 9.9999999E7D), (short) -5348);
		keyBlock.rsaEncryptB(RsaKeys.exponent, RsaKeys.modulus, 1835458075);
		packet.buffer.writeBytesRange(keyBlock.data, 0, 126215893 * keyBlock.position, 1923867121);
		return keys;
	}

	/**
	 * Closes the connection, then retries while retryCount reads below 2. A retry resets the
	 * console, sets tickCounter to 0, updates retryCount and puts gameState back to SHARED, so the
	 * next processLogin reconnects. Otherwise the handshake stops, the flag becomes FAILED and the
	 * client moves to state 11.
	 */
	static void handleLoginFailure() {
		client.bufferA.close(1173591779);
		if (1698664749 * retryCount < 2) {
			Console.DEFAULT.reset(1851394413);
			tickCounter = 0;
			retryCount -= 1650596187;
			gameState = Toolkit2.SHARED;
		} else {
			gameState = null;
			CacheTaskRunner.scriptHandle = Flag.FAILED;
			ModelLocation.updateClientState(11, (byte) -8);
		}

	}

	/**
	 * Does the same as handleLoginFailure.
	 */
	static void handleLoginFailureAlt() {
		client.bufferA.close(431494159);
		if (1698664749 * retryCount < 2) {
			Console.DEFAULT.reset(1614497735);
			tickCounter = 0;
			retryCount -= 1650596187;
			gameState = Toolkit2.SHARED;
		} else {
			gameState = null;
			CacheTaskRunner.scriptHandle = Flag.FAILED;
			ModelLocation.updateClientState(11, (byte) 73);
		}

	}

	/**
	 * Writes exactly 24 bytes: those read from offset 0 of Base.source, or 24 bytes of -1 when the
	 * read fails or every byte is zero. Because the inner catch takes Exception, a runtime failure
	 * in the read, such as a null source, also yields the -1 block rather than escaping.
	 */
	public static void writeSecurityBlock(ByteBuffer2 buffer, int i) {
		try {
			byte[] block = new byte[24];

			try {
				Base.source.seek(0L);
				Base.source.read(block, -239688769);

				int index;
				// Stops at the first nonzero byte, so index reaches 24 only for an all-zero block,
				// which is then handled like a failed read.
				for (index = 0; index < 24 && 0 == block[index]; ++index) {
				}

				if (index >= 24) {
					throw new IOException();
				}
			} catch (Exception ex) {
				// unreadable or all-zero source: send a block of -1 bytes instead
				for (int j = 0; j < 24; ++j) {
					block[j] = -1;
				}
			}

			// RuntimeExceptions outside the read, such as one from a null buffer, are wrapped with
			// a tag naming this method.
			buffer.writeBytesRange(block, 0, 24, 1923867121);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "y.h(" + ')');
		}
	}

	/**
	 * Sends a NAME_REQUEST on the connection returned by AnimationFrame.pickFallbackClient.
	 */
	public static final void sendNameRequest(String first, String second, byte b) {
		try {
			Connection connection = AnimationFrame.pickFallbackClient(1749689597);
			Packet packet = IndexMatcher.createBuffer(PacketType.NAME_REQUEST, connection.cipher, (short) 255);
			// second is cut to its first 30 characters before its length is counted, so a
			// 40-character value counts as its first 30.
			if (second.length() > 30) {
				second = second.substring(0, 30);
			}

			// The leading byte is the sum of DualCache.stringLength for both strings; second is
			// then written before first.
			packet.buffer.writeByteRaw(DualCache.stringLength(first, 1916269746) + DualCache.stringLength(second, 1916269746), -523256832);
			packet.buffer.writeCString(second, (byte) -16);
			packet.buffer.writeCString(first, (byte) -40);
			connection.send(packet, (byte) 34);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "y.lz(" + ')');
		}
	}

	/**
	 * Does nothing when pendingIndex matches the plane of ViewportState.focus, read as an Npc, or
	 * when the world has no root. Otherwise it ticks Clock and stores that plane in pendingIndex
	 * once AuthValidator.validate accepts actor. On the early paths check must be 2, or an
	 * IllegalStateException is thrown and wrapped.
	 */
	static void tryEnterWorld(Actor2 actor, byte check) {
		try {
			if (InputState.pendingIndex * -1535729087 == ((Npc) ViewportState.focus).plane) {
				if (check != 2) {
					throw new IllegalStateException();
				}

			} else if (client.world.getRoot(-1743859123) == null) {
				if (check != 2) {
					throw new IllegalStateException();
				}

			} else {
				Clock.tick(118132485);
				if (AuthValidator.validate(actor, ((Npc) ViewportState.focus).plane, 1008386676)) {
					InputState.pendingIndex = ((Npc) ViewportState.focus).plane * 217738689;
				}

			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "y.p(" + ')');
		}
	}

	// writeSecurityBlock under the name the login loop calls it by.
	static void writeMachineInfo(ByteBuffer2 buffer, int guard) {
		writeSecurityBlock(buffer, guard);
	}

	/**
	 * The state whose handler a script op hands two values to (EffectDefinition.updateHandler);
	 * its handler is null until one is set, and the op then does nothing.
	 */
	static final StateHandler current = new StateHandler();
}
