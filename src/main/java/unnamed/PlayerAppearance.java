package unnamed;

/**
 * What a player looks like, as the last appearance block gave it (Npc.readAppearance): what each
 * body slot of client.equipmentLayout wears (an item as id | 0x40000000, a body kit as
 * id | 0x80000000, 0 for nothing), the customisations of the kind-0 slots, the ten colour choices
 * (indices into PlayerPalettes.colours, one per body part), the gender, and the NPC type the
 * player is drawn as instead (-1 for none). The model drawing, hit-testing and shadows build from
 * it (buildModel), and interface models of the local player take its colours (Widget.useTint).
 */
public class PlayerAppearance {

	/** The worn slots, by the equipment layout's slot. */
	int[] itemIds;

	/** The customisation of each kind-0 slot that the block flagged, else null. */
	ItemCustomization[] customizations;

	/** The ten colour choices; Npc compares them with the next block's to see a change. */
	int[] colours;

	boolean female;

	/** The NPC type drawn in place of the body, -1 for none; encoded: read as npcId * 275112615. */
	int npcId = -1 * 1837475095;

	/** The short that ends the appearance block (Npc.heightOffset). */
	int heightOffset;

	/** Takes the state of a new appearance block; the model is built again from it on the next draw. */
	void update(int heightOffset, int[] itemIds, ItemCustomization[] customizations, int[] colours, boolean female, int npcId, int guard) {
		this.heightOffset = heightOffset;
		this.itemIds = itemIds;
		this.customizations = customizations;
		this.colours = colours;
		this.female = female;
		this.npcId = npcId * 1837475095;
	}

	/**
	 * The player's model, animated by action, movement and the extra layers and turned by tilt.
	 * Drawn as an NPC type (npcId), it is that type's model (ScriptDefinition.getAnimatedModel), as
	 * an NPC's is. Otherwise it is built from the worn kits and items, recoloured: the kit and item
	 * definitions have no decoder in this part of the program (IdentityLoader, ItemLoader), so that
	 * build throws.
	 */
	ModelData3 buildModel(Actor2 toolkit, int flags, IdentityLoader kits, ResourceCache models, RecordCache npcTypes, Checksum items, SlotTable vars, SlotTable varbits, SequencePlayer action, MovementAnimationPlayer movement, SequencePlayer[] extra, int[] blend, int tilt, boolean withBones, Equipment layout, byte guard) {
		return this.buildNpcModel(toolkit, flags, models, npcTypes, vars, varbits, action, movement, extra, blend, tilt);
	}

	/** The same build, with the item definitions under ItemRegistry's name (interface models). */
	ModelData3 buildModel(Actor2 toolkit, int flags, IdentityLoader kits, ResourceCache models, RecordCache npcTypes, ItemLoader items, SlotTable vars, SlotTable varbits, SequencePlayer action, MovementAnimationPlayer movement, SequencePlayer[] extra, int[] blend, int tilt, boolean withBones, Equipment layout, byte guard) {
		return this.buildNpcModel(toolkit, flags, models, npcTypes, vars, varbits, action, movement, extra, blend, tilt);
	}

	/** The NPC type's model for a player drawn as one; the kit and item build otherwise (see buildModel). */
	ModelData3 buildNpcModel(Actor2 toolkit, int flags, ResourceCache models, RecordCache npcTypes, SlotTable vars, SlotTable varbits, SequencePlayer action, MovementAnimationPlayer movement, SequencePlayer[] extra, int[] blend, int tilt) {
		if (this.npcId * 275112615 == -1) {
			throw new UnsupportedOperationException("a player's model from kit and item definitions is not in this part of the program");
		}
		ScriptDefinition type = npcTypes.getDefinition(this.npcId * 275112615, (short) 0);
		if (type == null) {
			return null;
		}
		// Every model a toolkit builds or copies is a ModelData3.
		return (ModelData3) type.getAnimatedModel(toolkit, flags, models, vars, varbits, action, movement, extra, blend, tilt, null, -1, false, (byte) 0);
	}

	// A player's tinted ground shadow under the body model: no file shows how a shadow model is made.
	static Model createShadowModel(Actor2 toolkit, int tilt, int pitch, int roll, int heightShift, Model body, int tint, int intensity, SequencePlayer sequence, int guard) {
		throw new UnsupportedOperationException("the shadow model is not in this part of the program");
	}
}
