package unnamed;

/**
 * The sound driver's step at the start of each pass of the sound manager (EffectManager): the
 * voices of the client's driver are updated and the ones due are played.
 */
public class FrameTick {

	static void run(short guard) {
		if (client.audioMixer != null) {
			client.audioMixer.updateVoices();
		}
	}
}
