package unnamed;

/**
 * The level of the MUSIC bus: the music volume setting, divided by 255 so 255 reads as 1.0.
 * The maximum, minimum and value all read it, so the three are always equal.
 */
class ChannelSamplerB implements FloatSource {

	final EffectManager owner;

	ChannelSamplerB(EffectManager owner) {
		this.owner = owner;
	}

	@Override
	public float getValue(int guard) {
		return (float) RecordReader.sharedReader.musicVolume.getLevel(638422297) / 255.0F;
	}

	@Override
	public float getMinimum() {
		return getValue(0);
	}

	@Override
	public float getMaximum() {
		return getValue(0);
	}
}
