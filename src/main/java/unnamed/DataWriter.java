package unnamed;

/**
 * An item's definition, as the item loader (ItemRegistry.loader) hands it out: its name, its value,
 * whether it stacks, and what the item search and the ground item piles read of it. The int fields
 * are kept scaled, each read through its own multiplier (kind * 1128712313, weight * -1172077205,
 * linkId * 356602359, templateId * 103077145, altTemplateId * 1110229165, category * -1332458981).
 * The decoder that fills a definition from the item archive is not in this part of the program.
 */
public class DataWriter {

	/**
	 * The 256 recolour shades the world reset shares with ScriptDefinition.PALETTE and
	 * PaletteTables.shades.
	 */
	static short[] shadeTable;

	/** The name shown for the item ("null" when it has none). */
	String name;

	/** 1 when the item stacks: its stack counts as one item of count times its value. */
	int kind;

	/** The item's value, which orders the items of a ground pile. */
	int weight;

	/** Whether the item is visible (IntKey.pushVisibilityFlag pushes it as 1 or 0). */
	boolean visible;

	/** Whether the item search finds the item when it looks at eligible items only. */
	boolean eligible;

	/** The definition this one is the noted or linked form of, -1 for none. */
	int linkId;

	/** The template definitions of this one, -1 for none: the search skips derived items. */
	int templateId;
	int altTemplateId;

	/** The item's category, 0 for the plain items the search lists. */
	int category;

	/**
	 * The definition the item takes for a stack of amount. Its stack variants are read by the
	 * definitions' decoder, which is not in this part of the program. The guard is ignored.
	 */
	DataWriter getSubDef(int amount, byte guard) {
		throw new UnsupportedOperationException("item stack variants: the item definition decoder is not in this part of the program");
	}

	/**
	 * The item's model for an interface, built through the toolkit. Its model ids and recolours come
	 * from the definitions' decoder, which is not in this part of the program.
	 */
	ModelDataRef buildModel(Actor2 toolkit, int flags, int count, PlayerAppearance appearance, SequencePlayer sequence, int a, int b, int c, int d, int guard) {
		throw new UnsupportedOperationException("item models: the item definition decoder is not in this part of the program");
	}
}
