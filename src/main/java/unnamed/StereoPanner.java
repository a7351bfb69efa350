package unnamed;

/**
 * Told by a SoundChannel each time its sound is updated: fills gains, one gain per output
 * channel, from the source the sound is attached to (the sound's controller).
 */
interface StereoPanner {

	void onUpdate(Object source, float[] gains, Object[] args, int guard);
}
