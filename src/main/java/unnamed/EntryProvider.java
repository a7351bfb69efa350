package unnamed;

/**
 * A provider of decoded entries by id, as ArchiveCache is (its getters check the cache, then read
 * and decode from the store). Nothing in this part of the program reaches a provider through this
 * type, so it names no method.
 */
public interface EntryProvider {
}
