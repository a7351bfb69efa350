package unnamed;

/**
 * Holds the defaults handler the effect manager registers when it sets up its sprite cache; the
 * registration builds the client's sound driver over its voice pools, whose mixer nodes the effect
 * manager's tables are then registered with (AudioOutput.attach).
 */
public class HandlerRegistry {

	/** The handler last registered. */
	static DefaultsHolder handler;

	/** Makes holder the registered handler, in place of any earlier one. The guard is ignored. */
	static void register(DefaultsHolder holder, int guard) {
		handler = holder;
		AudioOutput.attach(SoundSystem.output, (short) 0);
	}
}
