package unnamed;

/**
 * The parsed scripts by id, filled and read by RegionLoader.loadDefinition.
 */
public class ScriptCache {
   static LruCache cache = new LruCache(64);
}
