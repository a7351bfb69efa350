package server;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A stand-in for the game's servers, which are not part of this program: one program of its own
 * that lets the client's code run on this machine. It listens on port 40000+world and tells the
 * services apart by the first byte a connection sends: 1 opens a login (LoginService), 2 or 3 an
 * update session (UpdateService). Arguments: world=N (0 if not given), cache=FOLDER (the starter
 * cache, stubs/cache if not given), web=PORT (the web service's port, WebService, 7000+world if
 * not given, the port the client's web servers have outside the live environment). It prints a
 * line for each request it answers. A login through the sign-in page opens with 2 as well.
 */
public final class StandInServer {

	public static void main(String[] args) throws IOException {
		int world = 0;
		File cache = new File("stubs/cache");
		int web = -1;
		for (String arg : args) {
			if (arg.startsWith("world=")) {
				world = Integer.parseInt(arg.substring(6));
			} else if (arg.startsWith("cache=")) {
				cache = new File(arg.substring(6));
			} else if (arg.startsWith("web=")) {
				web = Integer.parseInt(arg.substring(4));
			}
		}
		LoginService.start(args);
		UpdateService update = new UpdateService(cache);
		new WebService(new File("stubs/news.txt")).start(LoginService.webPort = web < 0 ? 7000 + world : web);
		ServerSocket listener = new ServerSocket(40000 + world);
		System.out.println("stand-in server: port " + listener.getLocalPort() + ", cache " + cache);
		while (true) {
			Socket socket = listener.accept();
			Thread thread = new Thread(() -> serve(socket, update), "connection " + socket.getPort());
			thread.setDaemon(true);
			thread.start();
		}
	}

	static void serve(Socket socket, UpdateService update) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			int first = in.read();
			// A login through the sign-in page opens with 2 too, then its length, where an update
			// session's 2 has the archive and group 0.
			in.mark(2);
			boolean signIn = first == 2 && in.readUnsignedShort() != 0;
			in.reset();
			if (first == 1 || signIn) {
				LoginService.serve(first, s, in, out);
			} else if (first == 2 || first == 3) {
				update.serve(first, s, in, out);
			} else if (first != -1) {
				System.out.println("connection from " + s.getRemoteSocketAddress() + ": unknown first byte " + first);
			}
		} catch (IOException e) {
			System.out.println("connection from " + socket.getRemoteSocketAddress() + " ended: " + e);
		}
	}
}
