package unnamed;

/** The 256 recolour shades; the world reset gives it the array ScriptDefinition.PALETTE holds. */
public class PaletteTables {
	static short[] shades = ScriptDefinition.PALETTE;
}
