package unnamed;

/**
 * The mixer's buses. Each sound channel feeds one bus (MixerChannel), and every bus feeds MASTER;
 * EffectManager registers the tree by these ids. Bus and channel ids share one range.
 */
public class MixerBus {

	public static final MixerBus MASTER = new MixerBus(0);
	public static final MixerBus EFFECTS = new MixerBus(1);
	public static final MixerBus MUSIC = new MixerBus(2);
	public static final MixerBus FOCUS = new MixerBus(3);
	public static final MixerBus AMBIENT = new MixerBus(4);
	public static final MixerBus SPEECH = new MixerBus(5);

	final int id;

	MixerBus(int id) {
		this.id = id;
	}

	public int id(byte guard) {
		return this.id;
	}
}
