/*
 * Keeps a four-entry LruCache of built models keyed by model id and serves it through four load
 * methods with identical bodies; the class also holds script ops and a widget menu builder. A load
 * looks the id up and, on a miss, loads the raw model, passes versions below 13 through
 * scaleByShift(2), builds it through the given actor with the current
 * RenderSettings.modelLighting, and caches the result. Each caller then gets whatever
 * copyWithFlags returns, with the requested yaw, pitch, scale and translation applied.
 * setCacheSeed stores a new lighting value and clears the cache.
 */
package unnamed;

public class SceneHelper {

	/**
	 * None of these instance fields is read in this class, and the constructor sets only version.
	 */
	int mode;
	
	public int version;
	public int rootX;
	int rootY;
	public int offsetX;
	public int offsetY;
	int clipLeft;
	public int clipTop;
	public int clipRight;
	int clipBottom;
	
	
	/**
	 * Capacity is 4, set in the static block. All four load methods share this cache, and the
	 * static helpers below clear, remove from or trim it.
	 */
	static LruCache modelCache;
	/** A name kept with the friends state; cleared with the friend and ignore lists. */
	static String selectedName;

	static {
		modelCache = new LruCache(4);
	}

	public static ModelData3 loadModelVariantA(Actor2 actor, int yaw, int pitch, int scale, int seq, int model) {
		// The int id widens to a long key, so each model id maps to one cache entry whichever
		// variant is called.
		long k = model;
		ModelData3 m = (ModelData3) modelCache.get(k);
		// The same flags, 7 | 2048 (2055), are used both to build the model and to copy it.
		int flags = 7 | 2048;
		if (m == null) {
			ModelData m2 = ModelData.loadModelB(ModelStore.modelArchive, model, 0x0);
			// When the raw model cannot be loaded, the method returns null and caches nothing, so
			// the next call tries the load again.
			if (null == m2) {
				return null;
			}
			
			if (m2.version < 13) {
				m2.scaleByShift(2);
			}

			m = actor.createModel(m2, flags, RenderSettings.modelLighting * 1471945193, 0x40, 768);
			modelCache.put(m, k);
		}
		// The transforms below are applied to what copyWithFlags returns, not to the reference
		// held in the cache.
		m = m.copyWithFlags((byte) 6, flags, true);
		
		// A zero argument skips its step. The order is yaw, pitch, scale, then a translation by
		// seq along the second axis.
		if (0 != yaw) {
			m.rotateYaw(yaw);
		}
		if (pitch != 0) {
			m.rotatePitch(pitch);
		}
		if (scale != 0) {
			m.applyScale(scale);
		}
		if (0 != seq) {
			m.translate(0x0, seq, 0x0);
		}
		return m;
	}
	
	public static ModelData3 loadModelVariantB(Actor2 actor, int yaw, int pitch, int scale, int seq, int model) {
		// Same steps as loadModelVariantA over the same cache; a change here needs the same change
		// in the other three variants.
		long k = model;
		ModelData3 m = (ModelData3) modelCache.get(k);
		int flags = 7 | 2048;
		if (m == null) {
			ModelData m2 = ModelData.loadModelB(ModelStore.modelArchive, model, 0x0);
			if (null == m2) {
				return null;
			}
			if (m2.version < 13) {
				m2.scaleByShift(2);
			}
			m = actor.createModel(m2, flags, RenderSettings.modelLighting * 1471945193, 0x40, 768);
			modelCache.put(m, k);
		}
		m = m.copyWithFlags((byte) 6, flags, true);
		if (0 != yaw) {
			m.rotateYaw(yaw);
		}
		if (pitch != 0) {
			m.rotatePitch(pitch);
		}
		if (scale != 0) {
			m.applyScale(scale);
		}
		if (0 != seq) {
			m.translate(0x0, seq, 0x0);
		}
		return m;
	}
	
public static ModelData3 loadModelVariantC(Actor2 actor, int yaw, int pitch, int scale, int seq, int model) {
    // Same steps as loadModelVariantA over the same cache.
    long k = model;
    ModelData3 m = (ModelData3) modelCache.get(k);
    int flags = 7 | 2048;
    if (m == null) {
        ModelData m2 = ModelData.loadModelB(ModelStore.modelArchive, model, 0x0);
        if (null == m2) {
            return null;
        }

        if (m2.version < 13) {
            m2.scaleByShift(2);
        }
        m = actor.createModel(m2, flags, RenderSettings.modelLighting * 1471945193, 0x40, 768);
        modelCache.put(m, k);
    }
    m = m.copyWithFlags((byte) 6, flags, true);

    if (0 != yaw) {
        m.rotateYaw(yaw);
    }

    if (pitch != 0) {
        m.rotatePitch(pitch);
    }
    if (scale != 0) {
        m.applyScale(scale);
    }
    if (0 != seq) {
        m.translate(0x0, seq, 0x0);
    }
    return m;
}
	
	SceneHelper(){
		try {
			this.version = 1751454243;
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "as.<init>(" + ')');
		}
	}

	public static ModelData3 loadModelVariantD(Actor2 actor, int yaw, int pitch, int scale, int seq, int model) {
		// Same steps as loadModelVariantA over the same cache.
		long k = model;
		ModelData3 m = (ModelData3) modelCache.get(k);
		int flags = 7 | 2048;
		if (m == null) {
			ModelData m2 = ModelData.loadModelB(ModelStore.modelArchive, model, 0x0);
			if (null == m2) {
				return null;
			}
			if (m2.version < 13) {
				m2.scaleByShift(2);
			}
			m = actor.createModel(m2, flags, RenderSettings.modelLighting * 1471945193, 0x40, 768);
			modelCache.put(m, k);
		}
		m = m.copyWithFlags((byte) 6, flags, true);
		if (0 != yaw) {
			m.rotateYaw(yaw);
		}
		if (pitch != 0) {
			m.rotatePitch(pitch);
		}
		if (scale != 0) {
			m.applyScale(scale);
		}
		if (0 != seq) {
			m.translate(0x0, seq, 0x0);
		}
		return m;
	}

	static void setCacheSeed(int seed) {
		// The cache is cleared right after the new value is stored, because every cached model was
		// built by createModel with the previous lighting value.
		RenderSettings.modelLighting = 172379737 * seed;
		modelCache.clear(1947932127);
	}

	static void clearModelCache() {
		modelCache.clear(1895420485);
	}

	static void removeCachedModel(int arg) {
		modelCache.remove(arg, -1252815566);
	}

	static void removeCachedModelAlt(int arg) {
		modelCache.remove(arg, -748103168);
	}

	/**
	 * clearEntries, clearStaleEntries and clearAllEntries all make the same trim call.
	 */
	static void clearEntries() {
		modelCache.trim(1537249763);
	}

	static void clearStaleEntries() {
		modelCache.trim(1537249763);
	}

	static void clearAllEntries() {
		modelCache.trim(1537249763);
	}
	
	static final void opCompareStrings(ScriptState state, byte check) {
		try {
			// Reads an int id and a String from the two stacks. An id of -1 throws, and
			// wrapException reports it.
			int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			String value = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			if (id == -1) {
				throw new RuntimeException();
			}

			PropertyTable definition = ScriptValue.cacheRef.loadEntry(id, 1630744336);
			// Only definitions whose valueChar is 's' can be compared. Otherwise the op returns
			// without writing when check is 0 or more, and throws when check is negative.
			if (definition.valueChar != 's') {
				if(check >= 0)return;
				throw new RuntimeException();
			}

			// Writes 1 when containsValue finds the string in the definition, and 0 otherwise.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = definition.containsValue(value, (byte) -68) ? 1 : 0;
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "as.wo(" + ')');
		}
	}
	
	static final void opPlaySound(ScriptState state, byte check) {
		try {
			int val = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// The upper 16 bits select the render table, while Bits.unpack derives the other
			// argument from the whole value. For example, 0x00030005 selects table 3; a negative
			// value gives a negative index and throws.
			int table = (val >> 16);
			ClientUtil.handleWidget(Bits.unpack(val, (byte) 115), LruCache2.renderTables[table], state, (byte) -15);
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "as.ix(" + ')');
		}
	}
	
	static void addPlayerMenuOptions(Widget widget, int dx, int dy, short dz) {
		try {
			boolean enabled = true;
			// The spell-target entry is added only while client.menuOpen is set, the widget's
			// model accepts spell targets and bit 32 of the target flags is on. The labelled break
			// skips the entry when getTargetMask returns the same value as the selected index.
			menu: if (client.menuOpen) {
				// selected stays null when the target id term reads -1, and the mask test is then
				// skipped.
				SourceFile selected = -1 != 1879301139 * Hud.selectedTargetId ? FrameKind.registry.getOrLoadChecked(Hud.selectedTargetId * 1879301139, -2141054692) : null;
				if (client.getModel(widget).isSpellTarget(-1473792650) && (1415632063 * Entity.targetFlags & 32) != 0) {
					// When dz is 691 this check throws; at the later checks the same value returns
					// early and drops the remaining entries.
					if(dz == 691) throw new IllegalStateException();
					if (null != selected) {
						int mask = widget.getTargetMask(Hud.selectedTargetId * 1879301139, 315478319 * selected.index, -807803299);
						if (mask == selected.index * 315478319) {
							break menu;
						}
						
						if(dz == 691) {
							return;
						}
					}

					LruCache.insertMenuEntry(client.statusText, client.examineSuffix + " " + ItemInfo.targetSeparator + " " + widget.targetName, ProgressBar.selectedCursor * -1681902287, 58, -258905001 * widget.itemId, 0L, -870117321 * widget.childIndex, widget.id * -1982078391, enabled, false, -870117321 * widget.childIndex << 32 | -1982078391 * widget.id, false, -1461338765);
				}
			}

			int slot;
			// Action slots 9 down to 5 are added before the target verb, and slots 4 down to 0
			// after it. Each slot passes slot + 1 (slot 0 goes in as 1), with opcode 1007 for the
			// first group and 57 for the second.
			for (slot = 9; slot >= 5; --slot) {
				String action = CellTable.getActionName(widget, slot, (byte) 14);
				if (null != action) {
					LruCache.insertMenuEntry(action, widget.targetName, ClientUtil.getDynamicValue(widget, slot, -1004630784), 1007, widget.itemId * -258905001, 1 + slot, widget.childIndex * -870117321, -1982078391 * widget.id, enabled, false, widget.childIndex * -870117321 << 32 | widget.id * -1982078391, false, -2113708470);
				}
			}

			String verb = RsaKeys.getTargetVerb(widget, (byte) 85);
			if (null != verb) {
				if(dz == 691) return;
				LruCache.insertMenuEntry(verb, widget.targetName, widget.cursor * -432709895, 25, widget.itemId * -258905001, 0L, widget.childIndex * -870117321, widget.id * -1982078391, enabled, false, -870117321 * widget.childIndex << 32 | -1982078391 * widget.id, false, -438162386);
			}

			for (slot = 4; slot >= 0; --slot) {
				String action = CellTable.getActionName(widget, slot, (byte) 14);
				if (null != action) {
					LruCache.insertMenuEntry(action, widget.targetName, ClientUtil.getDynamicValue(widget, slot, -1004630784), 57, widget.itemId * -258905001, slot + 1, widget.childIndex * -870117321, -1982078391 * widget.id, enabled, false, -870117321 * widget.childIndex << 32 | -1982078391 * widget.id, false, -666237106);
				}
			}
			// The pause entry uses opcode 30 and the widget's pauseText, falling back to the
			// localized continue label when pauseText is null.
			if (client.getModel(widget).isPauseButton(265029673)) {
				if(dz == 691) return;
				if(null != widget.pauseText) {
					if(dz == 691) throw new IllegalStateException();
					LruCache.insertMenuEntry(widget.pauseText, "", -1, 30, -258905001 * widget.itemId, 0L, widget.childIndex * -870117321, widget.id * -1982078391, enabled, false, -870117321 * widget.childIndex << 32 | -1982078391 * widget.id, false, -1121548111);
				} else {

					LruCache.insertMenuEntry(Constants4.continueLabel.forLanguage(client.language, (byte) 9), "", -1, 30, widget.itemId * -258905001, 0L, widget.childIndex * -870117321, widget.id * -1982078391, enabled, false, widget.childIndex * -870117321 << 32 | widget.id * -1982078391, false, -692024629);
				}
			}
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "as.z(" + ')');
		}
	}
	
	static final void opSetLocalValue(Widget widget, ScriptState state, int check) {
		try {
			// Two ints are read, the value first and then the element, which drops by one.
			int val = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			int elem = state.intStack[(state.intStackSize -= -1158629699) * -117934955] - 1;
			// Only widgets whose modelType reads 6 accept the change; any other type throws with
			// an empty message.
			if (widget.modelType * -1124996795 != 6) {
				throw new RuntimeException("");
			} else {
				ScriptDefinition meta = Renderer.defaultBuffer.getDefinition(-448061679 * widget.objectId, (short) -5580);
				
				// The override is created on first use from the loaded definition. With check at
				// or above 215285056 the op returns instead and writes nothing.
				if (null == widget.customModel) {
					if(check >= 215285056) return;
					widget.customModel = new ModelOverride(meta, true);
				}
				
				// The time is stamped before the index is checked, so a rejected index still
				// changes cacheKey.
				widget.customModel.cacheKey = AppletContext.currentTime(-1340580326) * 286470283534446593L;
				// The index must lie in 0..valueTypes.length-1. For example, element 1 from the
				// script writes models[0]; element 0 becomes -1 and throws with "-1" as its
				// message.
				if (elem >= 0 && elem < meta.models.length) {
					widget.customModel.models[elem] = val;
					// The widget is invalidated only after a successful write.
					ArchiveLoader3.invalidate(widget, 1481191054);
				} else {
					throw new RuntimeException("" + elem);
				}
			}
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "as.qd(" + ')');
		}
	}
}
