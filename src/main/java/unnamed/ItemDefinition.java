package unnamed;

/**
 * One item's definition as ItemLoader hands it out by id. An id the item archive holds no data for
 * gives a default definition; the decoder of the stored ones is not in this part of the program.
 * Encoded ints are read as field * K with the K noted beside each.
 */
public class ItemDefinition {
	/** The item's name; null when it has none. */
	public String name;

	/** Whether the item stacks (1) in one slot: kind * 1128712313. */
	public int kind;

	/** The item's worth, which orders a tile's ground items: weight * -1172077205. */
	public int weight;

	/** Whether scripts see the item (IntKey.pushVisibilityFlag). */
	public boolean visible;

	/** The model ids a menu entry for the item names (IndexTable.resolveModelIds), or null. */
	public int[] frameSets;

	/** The item's five option texts, a slot null for none. */
	public String[] strings;

	/** definitionValue * 2105318511 (PlayerMode.pushDefinitionValue). */
	public int definitionValue;

	/** value * -636101141 (OggStreamDemuxer.execIntOp). */
	public int value;

	/** duration * 2086360233 (ItemTypeCode). */
	public int duration;

	/** Whether the item's own value applies (ownValue * 1868871247), else the alternate or the default of CursorType.defaults. */
	public boolean usesOwnValue;
	public int ownValue;
	public boolean alternate;

	/** The render id that replaces a player's while the item is worn, 0 for none: renderId * 551479395. */
	public int renderId;

	/** Whether the item search offers the item when it offers eligible items only. */
	public boolean eligible;

	/** The item this one is linked to, -1 for none: linkId * 356602359. */
	public int linkId = -771669959;

	/** The template the item is drawn from, -1 for none: templateId * 103077145. */
	public int templateId = 108153047;

	/** A second template, -1 for none: altTemplateId * 1110229165. */
	public int altTemplateId = 1652382939;

	/** category * -1332458981; the item search takes only category 0. */
	public int category;

	/** Fills the definition from its record; the item record format is not in this part of the program. */
	void decode(ByteBuffer2 buffer) {
		throw new UnsupportedOperationException("item definition decoding is not in this part of the program");
	}

	/**
	 * The definition drawn for a stack of this amount. The count variants come with the decoded
	 * record, so a definition without one is drawn as itself.
	 */
	public ItemDefinition getSubDef(int amount, byte guard) {
		return this;
	}

	// Building the item's model needs the decoded record, whose format is not in this part of the program.
	public ModelData3 buildModel(Actor2 toolkit, int flags, int scale, PlayerAppearance appearance, SequencePlayer sequence, int a, int b, int c, int d, int guard) {
		throw new UnsupportedOperationException("item model building is not in this part of the program");
	}
}
