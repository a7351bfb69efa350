package unnamed;

/**
 * Holds the sound manager the loading step creates; PlayerMode.sceneRenderer is set to the same
 * one, under which the rest of the program reaches it.
 */
public class AudioSettings {

	static EffectManager engine;
}
