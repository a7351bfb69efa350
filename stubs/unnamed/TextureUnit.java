package unnamed;

/**
 * Stand-in for a set of recorded OpenGL state blocks (display lists) of the OpenGL back end:
 * beginList (setIndex) starts recording block n, endList (flush) ends it, and callList
 * (setMode) replays block n. Nothing is recorded or replayed; the back end is not built, so
 * this keeps only which block is being recorded and which was replayed last.
 */
public class TextureUnit {

	final GameEngine engine;
	final int count;
	int recording = -1;
	int lastCalled = -1;

	TextureUnit(GameEngine engine, int count) {
		this.engine = engine;
		this.count = count;
	}

	void beginList(int index) {
		this.recording = index;
	}

	void endList() {
		this.recording = -1;
	}

	void callList(char index) {
		this.lastCalled = index;
	}

	void setIndex(int index) {
		this.beginList(index);
	}

	void flush() {
		this.endList();
	}

	void setMode(char index) {
		this.callList(index);
	}
}
