package unnamed;

/**
 * The eight direction codes of a movement step in the NPC updates (0 to 7, read in 3 bits), as
 * Npc2.walkStepChecked turns them into steps along x and z; EffectDefinition.variants lists them
 * in code order for DefinitionLoader.findById.
 */
public class Variant implements IdProvider {
	public static final Variant FIRST = new Variant(0);
	public static final Variant SECOND = new Variant(1);
	public static final Variant THIRD = new Variant(2);
	public static final Variant FOURTH = new Variant(3);
	public static final Variant FIFTH = new Variant(4);
	public static final Variant SIXTH = new Variant(5);
	public static final Variant SEVENTH = new Variant(6);
	public static final Variant EIGHTH = new Variant(7);
	final int code;

	Variant(int code) {
		this.code = code;
	}

	@Override
	public int getId(int guard) {
		return this.code;
	}
}
