package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's login service (the login and game servers are not part of this program). It
 * answers a login as the client's login steps (ItemHandler.runLoginStateMachine) read it: the
 * handshake, then the login packet, whose RSA block it opens with its own private key and whose
 * rest it deciphers with the XTEA key that block carries. A login with a name and a password that
 * is not empty succeeds: a lobby login gets the lobby's account block and keeps its connection; a
 * game login gets the settings blocks and the account block, and its connection goes on to
 * GameService. An empty password is refused with code 3, a game login for a name already in the
 * game with code 5 (a code the client ends the login on). Its key pair is kept in a file (key=FILE,
 * target/login.key if not given), made on the first start; the file's first two lines are the
 * client's start parameters rsamodulus and rsaexponent. A login through the sign-in page is signed
 * in at once (signIn).
 */
final class LoginService {

	static BigInteger modulus;
	static BigInteger privateExponent;
	/** The web stand-in's port, where the sign-in page's address points (it has no such page). */
	static int webPort;
	/** The names in the game service now. */
	static final java.util.Set<String> inGame = java.util.concurrent.ConcurrentHashMap.newKeySet();

	/** Reads the key pair from the key file, making it first if there is none. */
	static void start(String[] args) throws IOException {
		File file = new File("target/login.key");
		for (String arg : args) {
			if (arg.startsWith("key=")) {
				file = new File(arg.substring(4));
			}
		}
		if (!file.exists()) {
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(1024);
				java.security.KeyPair pair = generator.generateKeyPair();
				RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
				Files.write(file.toPath(), List.of("rsamodulus=" + pub.getModulus().toString(16),
						"rsaexponent=" + pub.getPublicExponent().toString(16),
						"private=" + ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent().toString(16)));
			} catch (NoSuchAlgorithmException e) {
				throw new IOException(e);
			}
		}
		for (String line : Files.readAllLines(file.toPath())) {
			if (line.startsWith("rsamodulus=")) {
				modulus = new BigInteger(line.substring(11), 16);
			} else if (line.startsWith("private=")) {
				privateExponent = new BigInteger(line.substring(8), 16);
			}
		}
		System.out.println("login key: " + file + " (the client's parameters: its rsamodulus and rsaexponent lines)");
	}

	/** Serves one login; its opening byte (1, or 2 for a login through the sign-in page) is already read. */
	static void serve(int first, Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
		if (first == 2) {
			signIn(socket, in, out);
			return;
		}
		out.write(0);
		int kind = in.readUnsignedByte();
		byte[] packet = new byte[in.readUnsignedShort()];
		in.readFully(packet);
		if (kind != 3 && kind != 4) {
			System.out.println("login of kind " + kind + ": refused");
			out.write(3);
			return;
		}
		ByteBuffer body = ByteBuffer.wrap(packet);
		body.getInt();
		body.getInt();
		boolean game = kind == 3;
		if (game) {
			body.get();
		}
		byte[] sealed = new byte[body.getShort() & 0xffff];
		body.get(sealed);
		ByteBuffer block = open(new BigInteger(1, sealed).modPow(privateExponent, modulus).toByteArray());
		int[] key = new int[4];
		for (int i = 0; i < 4; i++) {
			key[i] = block.getInt();
		}
		block.getLong();
		String password = string(block);
		decipher(packet, body.position(), key);
		String name = body.get() == 1 ? string(body) : "session " + body.getLong();
		System.out.println((game ? "game" : "lobby") + " login: name \"" + name + "\"" + (password.isEmpty() ? ", empty password: refused" : ""));
		if (password.isEmpty()) {
			out.write(3);
			return;
		}
		answer(socket, in, out, game, name, key);
	}

	/**
	 * A login through the sign-in page (ItemHandler's resumed login, which the console's snlogin
	 * starts): the handshake's RSA block opens with the login's key, and only a game login's has a
	 * byte before it. The reply gives the page's address, which the client opens in a browser (the
	 * sign-in service is not rebuilt); the stand-in signs in at once with a new session, reads the
	 * login packet (enciphered from its start) and answers it as the others, under the session.
	 */
	static void signIn(Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
		byte[] handshake = new byte[in.readUnsignedShort()];
		in.readFully(handshake);
		ByteBuffer body = ByteBuffer.wrap(handshake);
		boolean game = handshake.length != 10 + (body.getShort(8) & 0xffff);
		byte[] sealed = new byte[body.position(game ? 9 : 8).getShort() & 0xffff];
		body.get(sealed);
		// The block is 58 bytes; the number drops the leading zero bytes of a small first key word.
		byte[] plain = new BigInteger(1, sealed).modPow(privateExponent, modulus).toByteArray();
		ByteBuffer block = ByteBuffer.allocate(58).put(58 - plain.length, plain);
		int[] key = new int[4];
		for (int i = 0; i < 4; i++) {
			key[i] = block.getInt();
		}
		out.write(0);
		byte[] address = ("http://" + socket.getLocalAddress().getHostAddress() + ":" + webPort + "/signin\0").getBytes(StandardCharsets.ISO_8859_1);
		byte[] message = java.util.Arrays.copyOf(address, address.length + 7 & ~7);
		out.writeShort(message.length);
		out.write(encipher(message, key));
		out.write(1);
		long session = new java.security.SecureRandom().nextLong() & Long.MAX_VALUE;
		out.write(encipher(ByteBuffer.allocate(16).putLong(session).putLong(session).array(), key));
		out.flush();
		in.readUnsignedByte();
		in.readFully(new byte[in.readUnsignedShort()]);
		String name = "session " + session;
		System.out.println((game ? "game" : "lobby") + " login through the sign-in page: name \"" + name + "\"");
		answer(socket, in, out, game, name, key);
	}

	/** XTEA, 32 rounds, over the whole 8-byte blocks: the client's own (ByteBuffer2). */
	static byte[] encipher(byte[] data, int[] key) {
		new unnamed.ByteBuffer2(data).encipherXteaRange(key, 0, data.length, (byte) 1);
		return data;
	}

	/** A login let in: the lobby's account block, or the game's settings and account blocks and the game. */
	static void answer(Socket socket, DataInputStream in, DataOutputStream out, boolean game, String name, int[] key) throws IOException {
		if (game && !inGame.add(name)) {
			System.out.println("game login: name \"" + name + "\" already in the game: refused");
			out.write(5);
			return;
		}
		out.write(2);
		if (!game) {
			out.write(lobbyBlock(socket, name));
			out.flush();
			WebService.serveLobby(socket, in, out, key);
			while (in.read() != -1) {
				// The lobby keeps its connection until the client closes it.
			}
			return;
		}
		// One settings block with no entries that asks for the client's acknowledgement.
		out.write(new byte[] {0, 1, 1});
		out.flush();
		in.readUnsignedByte();
		out.write(new byte[] {14, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0});
		out.flush();
		try {
			GameService.serve(socket, in, out, key);
		} finally {
			inGame.remove(name);
		}
	}

	/** The lobby's account block after its length byte, in the order the client reads it. */
	static byte[] lobbyBlock(Socket socket, String name) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream block = new DataOutputStream(bytes);
		block.write(new byte[6]);
		block.write(new byte[] {0, 0, 0});
		block.writeLong(System.currentTimeMillis());
		block.write(new byte[] {0, 0});
		block.writeInt(0);
		block.write(socket.getInetAddress().getAddress());
		block.write(new byte[6]);
		block.write(socket.getInetAddress().getAddress());
		block.write(new byte[6]);
		block.write(name.getBytes(StandardCharsets.ISO_8859_1));
		block.write(new byte[] {0, 0});
		block.writeInt(0);
		block.writeShort(socket.getLocalPort() - 40000);
		block.write(socket.getLocalAddress().getHostAddress().getBytes(StandardCharsets.ISO_8859_1));
		block.write(0);
		byte[] result = bytes.toByteArray();
		byte[] framed = new byte[result.length + 1];
		framed[0] = (byte) result.length;
		System.arraycopy(result, 0, framed, 1, result.length);
		return framed;
	}

	/**
	 * The RSA block as the client wrote it: its key words, a zero long, the password, two longs.
	 * The number drops the leading zero bytes of a small first key word; they are put back until
	 * the layout fits.
	 */
	static ByteBuffer open(byte[] plain) throws IOException {
		for (int zeros = 0; zeros <= 4; zeros++) {
			byte[] padded = new byte[plain.length + zeros];
			System.arraycopy(plain, 0, padded, zeros, plain.length);
			int end = 24;
			while (end < padded.length && padded[end] != 0) {
				end++;
			}
			if (padded.length >= 24 && ByteBuffer.wrap(padded, 16, 8).getLong() == 0 && padded.length - end - 1 == 16) {
				return ByteBuffer.wrap(padded);
			}
		}
		throw new IOException("the login's RSA block does not open with this key");
	}

	static String string(ByteBuffer buffer) {
		int start = buffer.position();
		while (buffer.get() != 0) {
		}
		return new String(buffer.array(), start, buffer.position() - start - 1, StandardCharsets.ISO_8859_1);
	}

	/** XTEA, 32 rounds, over the whole 8-byte blocks from start to the end. */
	static void decipher(byte[] data, int start, int[] key) {
		ByteBuffer buffer = ByteBuffer.wrap(data);
		for (int at = start; at + 8 <= data.length; at += 8) {
			int v0 = buffer.getInt(at);
			int v1 = buffer.getInt(at + 4);
			int sum = 0xC6EF3720;
			for (int round = 0; round < 32; round++) {
				v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
				sum -= 0x9E3779B9;
				v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + key[sum & 3];
			}
			buffer.putInt(at, v0);
			buffer.putInt(at + 4, v1);
		}
	}
}
