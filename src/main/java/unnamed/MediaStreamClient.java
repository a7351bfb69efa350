package unnamed;

/**
 * The client of the media stream server (Console.current), which the setmediastream command
 * reconnects (HistoryBuffer). The stream's protocol is not in this part of the program.
 */
public class MediaStreamClient {

	static final MediaStreamClient instance = new MediaStreamClient();

	// The media stream's connection and protocol are not in this part of the program.
	void connect(String host, int port, byte guard) {
		throw new UnsupportedOperationException("the media stream client is not in this part of the program");
	}
}
