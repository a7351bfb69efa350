package unnamed;

/**
 * What the unused state senders of PacketQueue read their size and two flags from (instance), and
 * what the console's commands 8 and 3 clear and present (frame). width and height are kept
 * encoded (read as width * 131929785 and height * -168261529); nothing in this part of the
 * program sets them. What the two flags and the two commands do is not in this part of the
 * program: those methods throw UnsupportedOperationException.
 */
public class Frame2 {
	static final Frame2 instance = new Frame2();
	static final Frame2 frame = new Frame2();

	int width;
	int height;

	// The flag sent as the state packet's first flag bit: not in this part of the program.
	boolean displayMode(byte guard) {
		throw new UnsupportedOperationException("the state packet's display flag is not in this part of the program");
	}

	// The flag sent as the state packet's second flag bit: not in this part of the program.
	boolean renderFlags(short guard) {
		throw new UnsupportedOperationException("the state packet's render flag is not in this part of the program");
	}

	// The console's command 8: not in this part of the program.
	void clearFrame(int guard) {
		throw new UnsupportedOperationException("console command 8 is not in this part of the program");
	}

	// The console's command 3: not in this part of the program.
	void present(byte guard) {
		throw new UnsupportedOperationException("console command 3 is not in this part of the program");
	}
}
