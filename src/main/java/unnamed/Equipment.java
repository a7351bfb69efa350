package unnamed;

/**
 * The layout of a player's worn equipment (client.equipmentLayout): one kind for each body slot,
 * which decides how the slot is read from an appearance block (Npc) and how it is modelled. A
 * slot of kind 1 carries no item bytes; only slots of kind 0 take part in the recolouring pass.
 */
public class Equipment {
   int[] slotKinds;
}
