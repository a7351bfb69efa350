package unnamed;

/**
 * Holds the loader of the floor definitions, built in the loading stages before the LocLoader.
 */
public class FloorRegistry {
   public static FloorLoader floors;
}
