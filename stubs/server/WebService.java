package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * The stand-in's web service (the game's web servers are not part of this program): it answers
 * the client's HTTP requests on its own port, the code base the client is started with. news.ws
 * gets the lines of the news file (three a news entry: title, text, date); clienterror.ws, the
 * client's error report, gets one byte back and its fields printed; anything else is printed and
 * answered 404.
 */
final class WebService {

	final File news;

	WebService(File news) {
		this.news = news;
	}

	/**
	 * The lobby's answer to the client's world list request (WORLD_REQUEST, the int the client
	 * sends is the world it asks about): the payload of the client's PacketTypes.WORLD_LIST (opcode
	 * 20, a two-byte length before it), one part, marked the last, in the layout the client's
	 * CameraState.decode reads, listing this machine's one world with one player.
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
