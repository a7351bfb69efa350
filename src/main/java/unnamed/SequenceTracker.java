package unnamed;

/**
 * The sequence player of one entity's sync record (NpcSync): a SequencePlayer that keeps the
 * entity it plays for.
 */
public class SequenceTracker extends SequencePlayer {

	final Entity entity;

	SequenceTracker(Entity entity, boolean hasSecondary) {
		super(hasSecondary);
		this.entity = entity;
	}
}
