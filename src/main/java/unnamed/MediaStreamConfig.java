package unnamed;

/**
 * Where the media stream is fetched from: the "setmediastream" command points it at a named host
 * and port, which becomes Console.current, the server the media stream client connects to.
 */
public class MediaStreamConfig {

	/**
	 * Makes host and port the current server: both of its ports are port, written in
	 * SettingValue's encoded form. The guard is ignored.
	 */
	static void setServer(String host, int port, int guard) {
		SettingValue server = new SettingValue();
		server.host = host;
		server.port = port * 1204303107;
		server.securePort = port * -2125921271;
		Console.current = server;
	}
}
