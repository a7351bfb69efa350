package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;

/**
 * The stand-in's update service (the update server is not part of this program): it serves the
 * groups of the cache folder to the client's UpdateClient.
 */
final class UpdateService {

	final File folder;

	UpdateService(File folder) {
		this.folder = folder;
	}

	/** Serves one update session; first is the kind byte of its first request, already read. */
	void serve(int first, Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
		// The update issue writes this.
	}
}
