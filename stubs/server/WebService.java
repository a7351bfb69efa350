package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import unnamed.IntBuffer;
import unnamed.PacketType;
import unnamed.PacketTypes;

/**
 * The stand-in's web service (the game's web servers are not part of this program): it answers
 * the client's HTTP requests on its own port, the code base the client is started with. news.ws
 * gets the lines of the news file (three a news entry: title, text, date); clienterror.ws, the
 * client's error report, gets one byte back and its fields printed; anything else is printed and
 * answered 404. It also holds the lobby's packets after a lobby login (serveLobby), whose world
 * list is this machine's world.
 */
final class WebService {

	final File news;

	WebService(File news) {
		this.news = news;
	}

	/**
	 * The lobby after a lobby login (LoginService), until the client closes it: it reads the
	 * client's packets through the stream cipher seeded with the login's key, prints each, and
	 * answers the world list request (WORLD_REQUEST) with the client's PacketTypes.WORLD_LIST,
	 * its opcode through the cipher seeded with the key words plus 50, then a two-byte length.
	 */
	static void serveLobby(Socket socket, DataInputStream in, DataOutputStream out, int[] key) throws IOException {
		IntBuffer fromClient = new IntBuffer(key);
		int[] replyKey = new int[4];
		for (int i = 0; i < 4; i++) {
			replyKey[i] = key[i] + 50;
		}
		IntBuffer toClient = new IntBuffer(replyKey);
		for (int first; (first = in.read()) != -1;) {
			int opcode = first - fromClient.nextInt() & 0xff;
			if (opcode >= 128) {
				opcode = (opcode - 128 << 8) + (in.readUnsignedByte() - fromClient.nextInt() & 0xff);
			}
			if (opcode == PacketType.WORLD_REQUEST.opcode * -906624971) {
				byte[] list = worldList(in.readInt(), socket.getLocalPort() - 40000, socket.getLocalAddress().getHostAddress());
				out.write(PacketTypes.WORLD_LIST.opcode * 636343391 + toClient.nextInt());
				out.writeShort(list.length);
				out.write(list);
				out.flush();
				continue;
			}
			int size = -3;
			for (Field field : PacketType.class.getFields()) {
				PacketType type = field.getType() == PacketType.class ? (PacketType) get(field) : null;
				if (type != null && type.opcode * -906624971 == opcode) {
					size = type.sizeCode * 1124862911;
				}
			}
			int length = size == -1 ? in.readUnsignedByte() : size == -2 ? in.readUnsignedShort() : Math.max(size, 0);
			in.readFully(new byte[length]);
			System.out.println("lobby packet: opcode " + opcode + ", size " + length + (size == -3 ? " (unknown opcode)" : ""));
		}
	}

	static Object get(Field field) throws IOException {
		try {
			return field.get(null);
		} catch (IllegalAccessException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The lobby's answer to the client's world list request (the int the client sends is the world
	 * it asks about): the payload of the client's PacketTypes.WORLD_LIST, one part, marked the
	 * last, in the layout the client's CameraState.decode reads, listing this machine's one world
	 * with one player.
	 */
	static byte[] worldList(int asked, int world, String host) {
		System.out.println("lobby: world list request about world " + asked + ": world " + world + " at " + host);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(1);
		smarts(bytes, 1, 0);
		bytes.writeBytes("this machine\0".getBytes());
		smarts(bytes, world, world, 1, world, 0);
		bytes.writeBytes(("stand-in\0" + host + "\0").getBytes());
		smarts(bytes, 0);
		bytes.write(0);
		bytes.write(1);
		return bytes.toByteArray();
	}

	/** Numbers as the client's readSmartRaw reads them: one byte below 128, else two. */
	static void smarts(ByteArrayOutputStream bytes, int... values) {
		for (int value : values) {
			if (value >= 128) {
				bytes.write(value + 32768 >> 8);
			}
			bytes.write(value);
		}
	}

	/** Serves on port until the program ends. */
	void start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::serve);
		server.start();
		System.out.println("web stand-in: port " + port + ", news " + news);
	}

	void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		byte[] reply;
		if (path.endsWith("/news.ws")) {
			reply = Files.readAllBytes(news.toPath());
			System.out.println("web: news for " + query + ": " + Files.readAllLines(news.toPath()).size() + " lines");
		} else if (path.endsWith("/clienterror.ws")) {
			System.out.println("web: error report");
			for (String field : query.split("&")) {
				int split = field.indexOf('=');
				System.out.println("  " + field.substring(0, split) + ": " + URLDecoder.decode(field.substring(split + 1), "windows-1252"));
			}
			reply = new byte[] {0};
		} else {
			System.out.println("web: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": not here (404)");
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}
}
