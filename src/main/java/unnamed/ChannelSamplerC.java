package unnamed;

/**
 * The level of the FOCUS bus, which carries the music track EffectManager.focusId names in place
 * of the MUSIC channel: the music volume setting, read as ChannelSamplerB reads it.
 */
class ChannelSamplerC extends ChannelSamplerB {

	ChannelSamplerC(EffectManager owner) {
		super(owner);
	}
}
