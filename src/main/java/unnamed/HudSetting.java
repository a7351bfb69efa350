package unnamed;

/**
 * A client option ClientConfig keeps as its saved field 40, after the five point options and
 * replaced with them by defaults for saves before version 32: a one-byte state, 0 unless a save
 * sets it. No preset or script op changes it, so any byte value stands; refresh only puts a value
 * outside a byte back to the default.
 */
public class HudSetting extends FrameSetting {

	HudSetting(int value, ClientConfig config) {
		super(value, config);
	}

	HudSetting(ClientConfig config) {
		super(config);
	}
}
