package unnamed;

/**
 * A spot animation (a graphic played on an entity, in one of its SpotAnimSlots): the sequence it
 * plays and whether that sequence loops. TypeLoaders.spotAnimTypes hands them out by id; the
 * decoder of their archive files is not in this tree, so a type keeps these defaults.
 */
public class SpotAnimType {

	/** The sequence played, or -1 with none; read as sequenceId * -368127935. */
	int sequenceId = 1068154943;

	/** Whether the sequence loops; a looping spot animation is stopped when its sequence ends. */
	boolean looping;
}
