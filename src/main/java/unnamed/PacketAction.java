package unnamed;

/**
 * A packet waiting in PacketQueue to be written and sent while the game connection is up. The
 * no-argument forms are the names the implementing classes give the same action.
 */
public interface PacketAction {

	void execute(int check);

	default void sendSignal() {
		this.execute(0);
	}

	default void sendCancel() {
		this.execute(0);
	}

	default void sendHeartbeat() {
		this.execute(0);
	}

	default void sendRefresh() {
		this.execute(0);
	}

	default void sendState() {
		this.execute(0);
	}

	default void sendStateNow() {
		this.execute(0);
	}

	default void sendUpdate() {
		this.execute(0);
	}

	default void transmit() {
		this.execute(0);
	}
}
