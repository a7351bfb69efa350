package unnamed;

/**
 * A client option ClientConfig keeps as its saved field 40, after the five point options and
 * replaced with them by defaults for saves before version 32: a one-byte state, 0 unless a save
 * sets it. Script op 484 sets it and op 148 reads it (ClientConfig.syncedSetting, config); any byte
 * value stands, and refresh only puts a value outside a byte back to the default.
 */
public class HudSetting extends FrameSetting {

	HudSetting(int value, ClientConfig config) {
		super(value, config);
	}

	HudSetting(ClientConfig config) {
		super(config);
	}
}
