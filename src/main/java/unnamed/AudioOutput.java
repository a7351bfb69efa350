package unnamed;

/**
 * Attaches the sound output once the sound assets are loaded (GameStateManager): the client's
 * driver (SoundSystem over javax.sound.sampled) is built with the voice pools the sound manager
 * registered (HandlerRegistry.handler) when none is given yet.
 */
public class AudioOutput {

	static void attach(SoundSystem driver, short guard) {
		if (driver == null && HandlerRegistry.handler != null) {
			driver = new SoundSystem(HandlerRegistry.handler);
		}
		SoundSystem.output = driver;
		if (driver != null) {
			client.audioMixer = driver;
			PacketFactory.instance = driver;
		}
	}
}
