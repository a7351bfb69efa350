package unnamed;

/**
 * Holds the world map's label font of size 19, which ItemRecord.updateMinimap builds while the map
 * loads and SlotDefinition.selectVariant picks for the middle zoom levels.
 */
public class AudioSourceCache {

	static AudioSource source;
}
