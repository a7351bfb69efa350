package unnamed;

/**
 * The player of an entity's movement animation (standing, walking, running). overridden is set
 * while a movement animation chosen by a script stands in for the entity's own; an action
 * animation then takes its place.
 */
public class MovementAnimationPlayer extends SequencePlayer {

	boolean overridden;

	/**
	 * Set while the sequence playing is one picked at random from the entity's idle choices, so
	 * that it is kept, not picked again, while it is still one of those choices.
	 */
	boolean pending;

	/** Set while a finished sequence is to be configured again from the entity's definition. */
	boolean needsRefresh;

	MovementAnimationPlayer(boolean hasSecondary) {
		super(hasSecondary);
	}

	/** Plays the given sequence from its first frame with no delay; -1 clears it. */
	final void configure(int sequenceId, boolean randomStart, boolean restart, int guard) {
		this.setSequenceGuarded(sequenceId, randomStart, restart, guard);
	}

	/** Plays the given sequence from its first frame with no delay; -1 clears it. */
	final void setTarget(int sequenceId, boolean randomStart, boolean restart, int guard) {
		this.setSequenceGuarded(sequenceId, randomStart, restart, guard);
	}

	/** The id of the sequence playing, or -1 with none. */
	final int nextKey(byte guard) {
		return this.getCurrentSequenceId();
	}

	/** Whether a sequence is set, so the one just chosen took. */
	final boolean checkReady(byte guard) {
		return this.hasSequence(guard);
	}
}
