package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The id-to-constant maps that DefinitionStore.lookupEnum builds, one per constant class. Every
 * access is synchronized on maps.
 */
public class EnumCache {
	static final Map maps = new HashMap();
}
