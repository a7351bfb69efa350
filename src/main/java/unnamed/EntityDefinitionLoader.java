package unnamed;

/**
 * The loader of the EntityDefinition2 records, from their group of the config archive. Each record
 * it builds keeps it as its requirementLookup: a record's item requirements name other records of
 * this loader, and its minTotal is compared with computeTotal.
 */
public class EntityDefinitionLoader {
	final ArchiveStore store;
	final LruCache cache = new LruCache(64);

	public EntityDefinitionLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore store) {
		this.store = store;
	}

	/**
	 * The record with this id, decoded on first use and cached; an id with no data gives a
	 * default record, cached too.
	 */
	public EntityDefinition2 lookup(int id, short guard) {
		EntityDefinition2 definition;
		synchronized (this.cache) {
			definition = (EntityDefinition2) this.cache.get(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.store) {
			data = this.store.getFile(646641047 * ArchiveConfig.requirements.id, id, 1046254317);
		}
		definition = new EntityDefinition2();
		definition.requirementLookup = this;
		if (data != null) {
			definition.readAll(new ByteBuffer2(data), 0);
		}
		definition.setDefaultTitle((byte) 0);
		synchronized (this.cache) {
			this.cache.put(definition, id);
		}
		return definition;
	}

	/**
	 * The sum of cost over the records the state has completed, a record being completed when any
	 * of its checks reaches its second threshold (the test an item requirement makes).
	 */
	public int computeTotal(IntAccessor queries, byte guard) {
		int total = 0;
		int count = this.store.getChildCount(646641047 * ArchiveConfig.requirements.id, (byte) 0);
		for (int id = 0; id < count; ++id) {
			EntityDefinition2 definition = this.lookup(id, (short) 0);
			if (definition.hasAnyCountAboveFlagged(queries, -690761343)) {
				total += definition.cost * 1335876639;
			}
		}
		return total;
	}
}
