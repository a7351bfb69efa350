package unnamed;

/**
 * The sound manager under the name the loading step creates it by, once the audio defaults are
 * there (GameStateManager); it is the EffectManager that PlayerMode.sceneRenderer holds.
 */
public class AudioEngine extends EffectManager {
}
