package unnamed;

/**
 * The spot animation type under the name media gave it: one thing with Slot, which holds it all
 * (the loader, BufferPool, hands out Slots).
 */
public class SpotAnimType extends Slot {
}
