package unnamed;

/**
 * The level of the AMBIENT bus: the ambient volume setting, divided by 255 so 255 reads as 1.0.
 * The maximum, minimum and value all read it, as in ChannelSamplerB, so the three are always equal.
 */
class ChannelSamplerD extends ChannelSamplerB {

	ChannelSamplerD(EffectManager owner) {
		super(owner);
	}

	@Override
	public float getValue(int guard) {
		return (float) RecordReader.sharedReader.ambientVolume.getValue(-815006611) / 255.0F;
	}
}
