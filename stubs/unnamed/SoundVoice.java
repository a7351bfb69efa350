package unnamed;

/**
 * Stand-in for one of the slots the OpenGL back end's scene state (ViewportController) keeps seven
 * active and seven idle of. The back end is not built; a slot keeps only its context.
 * VOICE_COUNT and CHANNEL_COUNT size ViewportController's per-slot arrays and its owner table;
 * with no back end behind them they are taken as eight, the lights fixed-function OpenGL
 * guarantees.
 */
public class SoundVoice {

	static final int VOICE_COUNT = 8;
	static final int CHANNEL_COUNT = 8;

	final RenderContext context;

	SoundVoice(RenderContext context) {
		this.context = context;
	}
}
