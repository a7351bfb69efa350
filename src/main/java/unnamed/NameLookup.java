package unnamed;

/**
 * Records of one kind looked up by id: each is read from its file in a group of the store, decoded
 * on first use and kept in a cache. The requirement definitions (EntityDefinition2) are looked up
 * through one (lookup), which also totals what the completed ones are worth (computeTotal); the
 * script events' table entries through another (lookupEntry).
 * The static entities are the sources of the archives opened so far, indexed by archive id;
 * Mode.loadEntity fills them.
 */
public class NameLookup {

	public static MapObject[] entities;

	/** The table of the entries that encode the script events (DefinitionLoader.readDefinition). */
	public static NameLookup definitionTable;

	/** The table whose entry's value a script op pushes (ArchiveDecoder.execOpcode). */
	public static NameLookup table;

	final ArchiveStore store;

	final int group;

	final LruCache cache = new LruCache(64);

	public NameLookup(ArchiveStore store, int group) {
		this.store = store;
		this.group = group;
	}

	/**
	 * The requirement definition of the id. A file that is missing still gives a definition with
	 * no requirements, cached so it is not read again.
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
			data = this.store.getFile(this.group, id, 429889320);
		}
		definition = new EntityDefinition2();
		definition.requirementLookup = this;
		if (data != null) {
			definition.readAll(new ByteBuffer2(data), -1953738255);
		}
		definition.setDefaultTitle((byte) 0);
		synchronized (this.cache) {
			this.cache.put(definition, id);
		}
		return definition;
	}

	/**
	 * What the completed definitions are worth together: the cost of each whose checks have
	 * reached their second threshold (EntityDefinition2.hasAnyCountAbove).
	 */
	public int computeTotal(IntAccessor queries, byte guard) {
		int total = 0;
		int count = this.store.getChildCount(this.group, (byte) 0);
		for (int id = 0; id < count; ++id) {
			EntityDefinition2 definition = this.lookup(id, (short) 0);
			if (definition.hasAnyCountAbove(queries)) {
				total += definition.cost * 1335876639;
			}
		}
		return total;
	}

	/** The table entry of the id, decoded from its file on first use. */
	public TableEntry lookupEntry(int id, byte guard) {
		TableEntry entry;
		synchronized (this.cache) {
			entry = (TableEntry) this.cache.get(id);
		}
		if (entry != null) {
			return entry;
		}
		byte[] data;
		synchronized (this.store) {
			data = this.store.getFile(this.group, id, 429889320);
		}
		entry = new TableEntry();
		if (data != null) {
			entry.decode(new ByteBuffer2(data));
		}
		synchronized (this.cache) {
			this.cache.put(entry, id);
		}
		return entry;
	}

	public TableEntry find(int id, byte guard) {
		return this.lookupEntry(id, guard);
	}

   // Script op 184: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp184(ScriptState state, byte guard) {
      throw new AbsentScriptOp(184);
   }

   // Script op 310: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp310(ScriptState state, int guard) {
      throw new AbsentScriptOp(310);
   }

   // Script op 950: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp950(ScriptState state, int guard) {
      throw new AbsentScriptOp(950);
   }

   // Script op 995: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp995(ScriptState state, byte guard) {
      throw new AbsentScriptOp(995);
   }

   // The code of script op 173 (BitFieldDecoder.runHeightScript hands it the frame's component)
   // is not in this part of the program (AbsentScriptOp).
   static void dispatchLookup(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(173);
   }
}
