package unnamed;

/**
 * One of the client's six overlay slots (client.overlays), made afresh when the world is reset and
 * read by the script ops: its value, its status (0 tested for) and its state (5 tested for).
 * Nothing in this part of the program sets them, so a fresh slot reads 0 in each.
 */
public class Overlay {

	int value;
	int status;
	int state;

	int getValue(int guard) {
		return this.value * 1088244331;
	}

	int getStatus(int guard) {
		return this.status;
	}

	int getState(int guard) {
		return this.state;
	}
}
