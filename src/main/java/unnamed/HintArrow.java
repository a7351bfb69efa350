package unnamed;

/**
 * A hint arrow the server points at something (client.hintArrows), drawn by Npc for the local
 * player: targetType 1 points at the npc of entity key targetIndex, 10 at the player of index
 * targetIndex, and 2 at the tile (tileX, tileZ) within range tiles. modelId is the arrow's model,
 * -1 for none. Encoded ints read as: targetType * 787305373, targetIndex * 64773779,
 * tileX * -909633001, tileZ * 1618861093, range * 1557286867, modelId * 2000343669.
 */
public class HintArrow {
	int targetType;
	int targetIndex;
	int tileX;
	int tileZ;
	int range;
	int modelId;
}
