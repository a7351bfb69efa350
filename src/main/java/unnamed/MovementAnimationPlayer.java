package unnamed;

/**
 * The player of an entity's movement animation (standing, walking, running). overridden is set
 * while a movement animation chosen by a script stands in for the entity's own; an action
 * animation then takes its place.
 */
public class MovementAnimationPlayer extends SequencePlayer {

	boolean overridden;

	MovementAnimationPlayer(boolean hasSecondary) {
		super(hasSecondary);
	}
}
