package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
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
