package server;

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
 * cache, stubs/cache if not given). It prints a line for each request it answers.
 */
public final class StandInServer {

	public static void main(String[] args) throws IOException {
		int world = 0;
		File cache = new File("stubs/cache");
		for (String arg : args) {
			if (arg.startsWith("world=")) {
				world = Integer.parseInt(arg.substring(6));
			} else if (arg.startsWith("cache=")) {
				cache = new File(arg.substring(6));
			}
		}
		LoginService.start(args);
		UpdateService update = new UpdateService(cache);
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
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			int first = in.read();
			if (first == 1) {
				LoginService.serve(s, in, out);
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
