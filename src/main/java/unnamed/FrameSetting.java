package unnamed;

/**
 * An option kept in ClientConfig and saved as its first stored byte (frameB); frameA is built
 * from frameB's index and is not saved. No preset or reader elsewhere in the tree sets or names
 * its values, so its range is the byte it is saved in, and it starts at 0. The other byte options
 * that start at 0 (ChatService, HudSetting, SizeSetting) extend it.
 */
public class FrameSetting extends AbstractSetting {

	static final int MAX = 255;

	FrameSetting(int value, ClientConfig config) {
		super(value, config);
	}

	FrameSetting(ClientConfig config) {
		super(config);
	}

	/** Puts a value that no saved byte can hold back to the default. */
	public void refresh(int guard) {
		keepWithin(MAX);
	}
}
