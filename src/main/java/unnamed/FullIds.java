package unnamed;

/**
 * The group id of the b12_full font, which CacheConfig looks up with the p11 and p12 ones and
 * loads the b12 font from. Kept encoded: read as counter * 1616891467, stored as
 * id * -1316877469.
 */
public class FullIds {
	static int counter;
}
