package unnamed;

/** Reads a worn item's customisation from a player's appearance block (Npc.readAppearance). */
public class ItemCustomizations {

	// The customisation's layout in the appearance block is not in this part of the program.
	static ItemCustomization decode(ItemDefinition item, ByteBuffer2 buffer, int guard) {
		throw new UnsupportedOperationException("a worn item's customisation is not in this part of the program");
	}
}
