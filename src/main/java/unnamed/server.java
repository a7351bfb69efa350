package unnamed;

/**
 * What AnimationFrame.decode tests besides the settings' tri-mode option before it keeps a
 * frame's colour and sizes: current, whose count must be above 0. What it counts is not in this
 * part of the program.
 */
public class server {

	static final server current = new server();

	int getCount() {
		// What is counted is not in this part of the program.
		throw new UnsupportedOperationException("server.getCount not in this part of the program");
	}
}
