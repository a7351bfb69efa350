package unnamed;

/**
 * The mixer's channels, which sounds are played on. Each feeds a MixerBus (or, for the ambience
 * loop and burst channels, the AMBIENCE channel). Ids follow those of MixerBus.
 */
public class MixerChannel {

	public static final MixerChannel MUSIC = new MixerChannel(6);
	public static final MixerChannel SPEECH = new MixerChannel(7);
	public static final MixerChannel INTERFACE = new MixerChannel(8);
	public static final MixerChannel PLAYER = new MixerChannel(9);
	public static final MixerChannel WORLD = new MixerChannel(10);
	public static final MixerChannel COMBAT = new MixerChannel(11);
	public static final MixerChannel ITEMS = new MixerChannel(12);
	public static final MixerChannel AMBIENCE = new MixerChannel(13);
	public static final MixerChannel AMBIENCE_LOOP = new MixerChannel(14);
	public static final MixerChannel AMBIENCE_BURST = new MixerChannel(15);

	final int id;

	MixerChannel(int id) {
		this.id = id;
	}

	public int id(byte guard) {
		return this.id;
	}
}
