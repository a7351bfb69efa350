/*
 * Serves FieldReader entries by id from a 64-slot LruCache. On a miss it reads the bytes from the
 * ArchiveStore archive chosen by ArchiveConfig.current.id, decodes them with readAllChunks and
 * caches the result. The five getEntry methods follow the same path and differ only in the
 * constants they pass and in whether runtime exceptions are wrapped. The cache and the store are
 * locked separately and never together, so two threads missing the same id can both read, decode
 * and put it. clearTileTextures is a separate static pass over a three-dimensional tile grid.
 */
package unnamed;

public class ArchiveCache implements EntryProvider {

	/**
	 * Shared by every getter; each access to it happens inside a synchronized block on this
	 * object.
	 */
	final LruCache cache;

	final ArchiveStore store;

	/**
	 * Only this getter wraps a RuntimeException through MapRegionLoader.wrapException with its own
	 * context tag; the other getters let it propagate unchanged.
	 */
	public FieldReader getEntryChecked(int id, int guard) {
		try {
			FieldReader cached;
			// The cache lock covers only the lookup, so a slow store read below does not block
			// other threads' cache hits.
			synchronized (cache) {
				cached = (FieldReader) cache.get(id);
			}

			if (null != cached) {
				return cached;
			} else {
				byte[] bytes;
				synchronized (store) {
					bytes = store.getFile(646641047 * ArchiveConfig.current.id, id, 761162937);
				}

				FieldReader entry = new FieldReader();
				// When the store has no bytes for the id, an empty FieldReader is still cached and
				// returned. Callers therefore never receive null, and a later call can get the
				// empty reader from the cache instead of reading the store again.
				if (null != bytes) {
					entry.readAllChunks(new ByteBuffer2(bytes), (byte) 3);
				}

				synchronized (cache) {
					cache.put(entry, id);
					return entry;
				}
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zh.o(" + ')');
		}
	}

	public FieldReader getEntryRaw(int id) {
		FieldReader cached;
		synchronized (cache) {
			cached = (FieldReader) cache.get(id);
		}

		if (null != cached) {
			return cached;
		} else {
			byte[] bytes;
			synchronized (store) {
				bytes = store.getFile(646641047 * ArchiveConfig.current.id, id, 15662432);
			}

			FieldReader entry = new FieldReader();
			if (null != bytes) {
				entry.readAllChunks(new ByteBuffer2(bytes), (byte) -63);
			}

			synchronized (cache) {
				cache.put(entry, id);
				return entry;
			}
		}
	}

	public FieldReader getEntryCached(int id) {
		FieldReader cached;
		synchronized (cache) {
			cached = (FieldReader) cache.get(id);
		}

		if (null != cached) {
			return cached;
		} else {
			byte[] bytes;
			synchronized (store) {
				bytes = store.getFile(646641047 * ArchiveConfig.current.id, id, 1027381012);
			}

			FieldReader entry = new FieldReader();
			if (null != bytes) {
				entry.readAllChunks(new ByteBuffer2(bytes), (byte) 20);
			}

			synchronized (cache) {
				cache.put(entry, id);
				return entry;
			}
		}
	}

	public ArchiveCache(ClientConfig3 config, ConfigSource dataSource, ArchiveStore store) {
		try {
			// Holds at most 64 decoded readers; which ones are dropped is up to LruCache.
			this.cache = new LruCache(64);
			this.store = store;
			// Prefetches the same archive id expression that every getter passes to getFile.
			this.store.prefetch(ArchiveConfig.current.id * 646641047, (byte) -1);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zh.<init>(" + ')');
		}
	}

	static VersionedName sharedContext;

	public FieldReader getEntryLazy(int id) {
		FieldReader cached;
		synchronized (cache) {
			cached = (FieldReader) cache.get(id);
		}

		if (null != cached) {
			return cached;
		} else {
			byte[] bytes;
			synchronized (store) {
				bytes = store.getFile(646641047 * ArchiveConfig.current.id, id, 906192608);
			}

			FieldReader entry = new FieldReader();
			if (null != bytes) {
				entry.readAllChunks(new ByteBuffer2(bytes), (byte) 31);
			}

			synchronized (cache) {
				cache.put(entry, id);
				return entry;
			}
		}
	}

	public FieldReader getEntryLoaded(int id) {
		FieldReader cached;
		synchronized (cache) {
			cached = (FieldReader) cache.get(id);
		}

		if (null != cached) {
			return cached;
		} else {
			byte[] bytes;
			synchronized (store) {
				bytes = store.getFile(646641047 * ArchiveConfig.current.id, id, -415546460);
			}

			FieldReader entry = new FieldReader();
			if (null != bytes) {
				entry.readAllChunks(new ByteBuffer2(bytes), (byte) -82);
			}

			synchronized (cache) {
				cache.put(entry, id);
				return entry;
			}
		}
	}

	public static int sequence;

	/**
	 * Visits every tile in the plane, x and y arrays, using each row's own length so ragged arrays
	 * work, and skips null tiles. It calls resetTile on each AnimatedObject found in the five
	 * binding fields and along the nextFree chain of resource nodes, and leaves other objects
	 * alone. A guard at or above 1320849997 throws IllegalStateException as soon as the outer loop
	 * body runs.
	 */
	static void clearTileTextures(ScriptNode[][][] tiles, int guard) {
		try {
			for (int plane = 0; plane < tiles.length; ++plane) {
				if (guard >= 1320849997) {
					throw new IllegalStateException();
				}

				ScriptNode[][] rows = tiles[plane];

				for (int x = 0; x < rows.length; ++x) {
					if (guard >= 1320849997) {
						throw new IllegalStateException();
					}

					ScriptNode[] column = rows[x];

					for (int y = 0; y < column.length; ++y) {
						if (guard >= 1320849997) {
							throw new IllegalStateException();
						}

						ScriptNode tile = column[y];
						if (tile == null) {
							if (guard >= 1320849997) {
								throw new IllegalStateException();
							}
						} else {
							if (tile.bindingB instanceof AnimatedObject) {
								((AnimatedObject) tile.bindingB).resetTile(-662858493);
							}

							if (tile.paramList instanceof AnimatedObject) {
								((AnimatedObject) tile.paramList).resetTile(-400444000);
							}

							if (tile.secondList instanceof AnimatedObject) {
								((AnimatedObject) tile.secondList).resetTile(-1279676965);
							}

							if (tile.tailAmt instanceof AnimatedObject) {
								((AnimatedObject) tile.tailAmt).resetTile(-854123359);
							}

							if (tile.headAmt instanceof AnimatedObject) {
								((AnimatedObject) tile.headAmt).resetTile(-1602026709);
							}

							for (PoolNode node = tile.resource; node != null; node = node.nextFree) {
								SceneObject object = node.value;
								if (object instanceof AnimatedObject) {
									if (guard >= 1320849997) {
										throw new IllegalStateException();
									}

									((AnimatedObject) object).resetTile(-1202336249);
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zh.a(" + ')');
		}
	}
}
