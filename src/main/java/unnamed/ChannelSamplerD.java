package unnamed;

/**
 * The level of the AMBIENT bus: the ambient volume setting, divided by 255 so 255 reads as 1.0.
 * The maximum, minimum and value all read it, so the three are always equal.
 */
class ChannelSamplerD implements FloatSource {

	final EffectManager owner;

	ChannelSamplerD(EffectManager owner) {
		this.owner = owner;
	}

	@Override
	public float getValue(int guard) {
		return (float) RecordReader.sharedReader.ambientVolume.getValue(-815006611) / 255.0F;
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
