package unnamed;

/**
 * The players' recolour palettes: for each of the 10 body parts, its rows of colours, a look
 * byte picking the colour (Npc's appearance decoder tests looks against colours[part][0]). An
 * empty table, as here until something fills it, makes every look 0; nothing in the tree fills it.
 */
public class PlayerPalettes {
	static short[][][] colours = new short[0][][];
}
