/*
 * Forwards buffer events to the owning EffectManager's caches. Each writeTile callback except
 * writeTileB adds the buffer to the pending list, then either inserts it into the local cache or
 * updates the sprite cache, depending on the local flag. flushBuffer, finishBuffer and writeTileB
 * instead add the buffer's count-D value to the sprite cache and skip a null buffer; writeTileB
 * throws on null when its guard is 547861969. Static helpers handle a script lookup operation,
 * one-time creation of the hovered widget, and decoding of a bounds entry from a byte buffer.
 */
package unnamed;

class EntityListener implements BufferSink {

	@Override
	public void flushBuffer(BufferAccess3 buffer) {
		if (null == buffer) {
			;
		} else {
			this.outer.getSpriteCache(-19641420).addEntry(buffer.readCountD(-2133780369));
		}
	}

	@Override
	public void writeTileC(BufferAccess3 buffer, int offset, int length, boolean local, int guard) {
		try {
			this.outer.getPendingList((byte) 1).add(buffer);
			if (local) {
				if (guard != 261490388) {
					throw new IllegalStateException();
				}

				this.outer.getLocalCache((short) 1898).insert(buffer, length);
			} else {
				this.outer.getSpriteCache(-693164664).update(buffer, length, buffer.readCountB((byte) -56), 1353839937);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ez.o(" + ')');
		}
	}

	@Override
	public void writeTileD(BufferAccess3 buffer, int offset, int length, boolean local) {
		this.outer.getPendingList((byte) 1).add(buffer);
		if (local) {
			this.outer.getLocalCache((short) 6467).insert(buffer, length);
		} else {
			this.outer.getSpriteCache(-242557957).update(buffer, length, buffer.readCountB((byte) -37), 895255417);
		}
	}

	@Override
	public void writeTileB(BufferAccess3 buffer, int guard) {
		try {
			if (null == buffer) {
				if (guard == 547861969) {
					throw new IllegalStateException();
				}
			} else {
				this.outer.getSpriteCache(4278).addEntry(buffer.readCountD(-2003598854));
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ez.a(" + ')');
		}
	}

	@Override
	public void writeTileE(BufferAccess3 buffer, int offset, int length, boolean local) {
		// Same routing as writeTileD; only the cache-call arguments differ.
		this.outer.getPendingList((byte) 1).add(buffer);
		if (local) {
			this.outer.getLocalCache((short) 1455).insert(buffer, length);
		} else {
			this.outer.getSpriteCache(-708779910).update(buffer, length, buffer.readCountB((byte) -18), 1317073874);
		}

	}

	@Override
	public void writeTileA(BufferAccess3 buffer, int offset, int length, boolean local) {
		// Same routing again: the pending list first, then the local or the sprite cache.
		this.outer.getPendingList((byte) 1).add(buffer);
		if (local) {
			this.outer.getLocalCache((short) 20971).insert(buffer, length);
		} else {
			this.outer.getSpriteCache(1517451510).update(buffer, length, buffer.readCountB((byte) -70), 1296164060);
		}

	}

	EntityListener(EffectManager outer) {
		this.outer = outer;
	}

	@Override
	public void finishBuffer(BufferAccess3 buffer) {
		if (null == buffer) {
			;
		} else {
			this.outer.getSpriteCache(-994978011).addEntry(buffer.readCountD(-1878990450));
		}
	}

	/**
	 * Reads a name from the object stack and leaves a result on the int stack. The result is 5
	 * when ScriptVarHandler.fetchRemoteLong returns 0, and otherwise the value from
	 * EntryRemover.submitAppealLogin for that key and name.
	 */
	static final void pushLookupResult(ScriptState script, int guard) {
		try {
			String name = (String) script.objectStack[(script.objectStackSize -= -1049632545) * -611591393];
			long key = ScriptVarHandler.fetchRemoteLong((byte) 1);
			if (0L == key) {
				script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = 5;
			} else {
				int result = EntryRemover.submitAppealLogin(key, name, (byte) -51);
				script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = result;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ez.amq(" + ')');
		}
	}

	/** The script handler's name for ensureSpriteLoaded (the same guard is passed). */
	static final void handle(Widget widget, ScriptState script, int guard) {
		ensureSpriteLoaded(widget, script, guard);
	}

	/**
	 * Acts only when the widget's model reports loaded, the guard is 1142196357 and no hovered
	 * widget exists yet. It then sends a player action for the widget's id and child index, builds
	 * client.hoveredWidget from the same pair and invalidates it. While client.hoveredWidget stays
	 * non-null, later calls do nothing.
	 */
	static final void ensureSpriteLoaded(Widget widget, ScriptState script, int guard) {
		try {
			WidgetAttributes model = client.getModel(widget);
			if (model.isLoaded(362245629)) {
				if (guard != 1142196357) {
					return;
				}

				if (client.hoveredWidget == null) {
					ByteReader.sendPlayerAction(widget.id * -1982078391, widget.childIndex * -870117321, 778727007);
					client.hoveredWidget = AbstractInputHandler.create(-1982078391 * widget.id, widget.childIndex * -870117321, -1724425206);
					ArchiveLoader3.invalidate(client.hoveredWidget, 1481191054);
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ez.bd(" + ')');
		}
	}

	/**
	 * Reads the base fields through BoundsReader.readBounds, then six nullable big-smart values in
	 * the order minX, minY, minZ, maxX, maxY, maxZ. Reordering these reads would misread the
	 * stream. The base entry's fields and the six values are copied into a new BoundsEntry.
	 */
	public static SceneEntry decodeBoundsEntry(ByteBuffer2 buffer, byte guard) {
		try {
			SceneEntry entry = BoundsReader.readBounds(buffer, -515246372);
			int minX = buffer.readBigSmartNullable(1262577587);
			int minY = buffer.readBigSmartNullable(1262577587);
			int minZ = buffer.readBigSmartNullable(1262577587);
			int maxX = buffer.readBigSmartNullable(1262577587);
			int maxY = buffer.readBigSmartNullable(1262577587);
			int maxZ = buffer.readBigSmartNullable(1262577587);
			return new BoundsEntry(entry.modelType, entry.alignment, entry.tileX * -237488779, entry.tileY * -206129733, entry.width * 176292697, entry.depth * 687155521,
					entry.rotation * -525631281, 589668307 * entry.scale, entry.alpha * 1857407213, minX, minY, minZ, maxX, maxY, maxZ);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ez.h(" + ')');
		}
	}

	final EffectManager outer;
}
