package unnamed;

/**
 * The 256 recolour shades the world reset (ItemHandler) shares with ScriptDefinition.PALETTE and
 * PaletteTables.shades, under the name the reset gives them here.
 */
public class DataWriter {
	static short[] shadeTable;
}
