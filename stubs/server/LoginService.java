package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * The stand-in's login service (the login and game servers are not part of this program).
 */
final class LoginService {

	/** Serves one login; the opening byte 1 is already read. */
	static void serve(Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
		// The login issue writes this.
	}
}
