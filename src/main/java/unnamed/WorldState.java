package unnamed;

/** The scripts' name for the world state of Bounds3 (the local player's plane). */
public class WorldState extends Bounds3 {
}
