package unnamed;

/**
 * A three-level graphics option kept in ClientConfig (the ninth of the graphics presets): 0 off,
 * 1 low, 2 high, the default.
 * Saved as one byte through getIndex; refresh puts a value outside 0..2 back to the default.
 */
public class Timers extends AuxiliarySetting {

	/** The game view's camera controller (Hardware.timer), under the name the widget scene reads it by. */
	static final CameraController2 timer = Hardware.timer;

	Timers(int value, ClientConfig config) {
		super(value, config);
	}

	Timers(ClientConfig config) {
		super(config);
	}

	// A step of the session's teardown (MovementController.closeSession): not in this part of the
	// program.
	static void reset(int guard) {
		throw new UnsupportedOperationException("the session teardown's timer reset is not in this part of the program");
	}
}
