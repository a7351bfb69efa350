package unnamed;

/** The player-killing head icons (CacheConfig.loadModels). */
public class HeadIconModels {
	static Cell[] pkModels;
}
