package unnamed;

/**
 * Counts the named sprite groups (looked up by FrameStore.loadTitleSprites) that the sprite archive
 * holds already; asking requests the rest. A name the archive lacks counts as there.
 */
public class SpriteCounter {

	static int countLoaded(ArchiveStore archive, int guard) {
		int[] ids = { CacheConfig.headiconsPkId * 422060887, ArgChecker.headiconsPrayerId * 1300791513,
				-1610488977 * CacheConfig.hintHeadiconsId, 1279203467 * CacheConfig.hintMapmarkersId,
				CacheConfig.mapFlagId * -1090022361, -1162370953 * SpriteLayer.crossId,
				-1628479219 * DefinitionStore.mapdotsId, CacheConfig.nameIconsId * 704444183,
				ShadowConfig.floorShadowsId * -1537389559, CacheConfig.compassId * 1921676107,
				FrameSlotRecord.nextId * -1170062465, 1986979055 * ResourceKey.hintMapedgeId };
		int loaded = 0;
		for (int id : ids) {
			if (id < 0 || archive.hasFile(id, 0)) {
				loaded++;
			}
		}
		return loaded;
	}
}
