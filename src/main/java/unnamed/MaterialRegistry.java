package unnamed;

/**
 * Holds the loader of the material definitions, built in the loading stages.
 */
public class MaterialRegistry {
   public static MaterialLoader loader;
}
