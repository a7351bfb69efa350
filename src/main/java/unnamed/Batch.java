package unnamed;

/**
 * An object (location) definition, built by AssetCache.loadDefinition: its id and owner are set,
 * it gets its own copy of the cache's name list, load reads its record and finish completes it.
 * No decoder of these records stands in the tree yet (LocLoader says the same of its loader), so
 * load reads nothing and every field keeps the default below: no icon, no priority, no children.
 * Encoded ints use the constants their readers use (id read * -694892475, priority *
 * -1771585471, sceneIconId * 1413336783, sizeX * -842586607, sizeY * -1417908763, interactType *
 * -815249253, layerCount * 1278673345).
 */
public class Batch {

	/**
	 * The batched work applied with the toolkit at the client's tick, at the end of each frame: the
	 * particle manager's tick (ActorManager.updateEntities).
	 */
	static void apply(Actor2 toolkit, int tick) {
		ActorManager.updateEntities(toolkit, tick);
	}

	/** apply under the name the session reset calls it by. */
	static void update(Actor2 toolkit, int tick) {
		apply(toolkit, tick);
	}

	/** The definition's id, written as id * 1853819533 (AssetCache). */
	int id;
	/** The cache that built it. */
	AssetCache owner;
	/** This definition's own copy of the cache's names; null once stripped for members. */
	String[] nameList;
	/** Stripped with nameList when members content is off. */
	String[] nameData;
	/** Set to 0 when the definition is members-only. */
	int count;
	public boolean membersOnly;
	public boolean requiresMembers;
	/** Skipped unless client.allowRestricted (ArchiveDecoder). */
	public boolean restricted;
	/**
	 * Queue priority, -1 (not queued) by default; a child's non-negative priority replaces it.
	 * SceneTile reads it, with the same constant, as the map icon drawn for the definition.
	 */
	public int priority = 93040703;
	/** Ids of the child definitions, -1 for an empty slot; null when there are none. */
	public int[] childIds;
	/** The map-scene sprite drawn for it, -1 for none. */
	public int sceneIconId = 1301645265;
	public int sizeX;
	public int sizeY;
	/** Above 0 when the object blocks or can be interacted with. */
	public int interactType;
	public int layerCount;
	public boolean ignoreOverlay;

	/** 1 for a members' definition, written as value * -1505424325^-1 (read * -1505424325). */
	int members;
	/** A model drawn in place of the resolved one (EntityNode); null when there is none. */
	ModelData3 overlayModel;
	/** The animation frame sets the definition's entries take (IndexTable); null for none. */
	int[] frameSets;
	/** The varp, else the varbit, whose value picks the child (resolveTransform); -1 for none. */
	int varpId = -1;
	int varbitId = -1;
	/** Its model ids in the model archive, with the shape each is for; null for none. */
	int[] modelIds;
	int[] shapes;
	/** The params by key (string in CacheNode2, int in IntEntry); null when the record has none. */
	NodeTable params;
	/** The value the zone update ENTRY_VALUE sets on the definition (PacketHandler). */
	int value;

	/** Sets value; the guard is ignored. */
	void setValue(int value, byte guard) {
		this.value = value;
	}

	/** The string param under key, else fallback (the loc param script op). The guard is ignored. */
	String lookupString(int key, String fallback, byte guard) {
		if (this.params == null) {
			return fallback;
		}
		CacheNode2 node = (CacheNode2) this.params.get(key);
		return node == null ? fallback : (String) node.value;
	}

	/**
	 * The int param under key, else fallback; stored through IntEntry's multiplier as
	 * ScriptDefinition's are. The guard is ignored.
	 */
	int lookupInt(int key, int fallback, int guard) {
		if (this.params == null) {
			return fallback;
		}
		IntEntry node = (IntEntry) this.params.get(key);
		return node == null ? fallback : node.index * 1627367037;
	}

	/**
	 * The child the current var value picks from childIds (call it only when childIds is not null):
	 * values 0 .. length - 2 pick that slot, any other value (or no var) the last one; -1 in the
	 * picked slot means the definition is hidden now, and null is returned. The guard is ignored.
	 */
	Batch resolveTransform(FrameSource path, VarValues vars, int guard) {
		int index = -1;
		if (this.varpId != -1) {
			ParamKey varp = path.getKey(ActionOption.ACTION_EXAMINE, this.varpId);
			if (varp != null) {
				index = vars.getVarpValue(varp, -1511276621);
			}
		} else if (this.varbitId != -1) {
			BitFieldDecoder varbit = path.getDecoder(this.varbitId, (byte) 0);
			if (varbit != null) {
				index = vars.getVarbitValue(varbit, 942168408);
			}
		}
		int child = index >= 0 && index < this.childIds.length - 1 ? this.childIds[index] : this.childIds[this.childIds.length - 1];
		return child == -1 ? null : this.owner.loadDefinition(child, -1069770506);
	}

	/**
	 * Whether the definition has a model for this shape type: one listed in shapes, or with no
	 * list the plain type 10. The guard is ignored.
	 */
	boolean supportsType(int type, byte guard) {
		if (this.shapes == null) {
			return type == 10;
		}
		for (int shape : this.shapes) {
			if (shape == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the models of the definition are loaded in the model archive (none counts as
	 * loaded). The slot is not read. The guard is ignored.
	 */
	boolean canPlaceOn(MenuSlot slot, int guard) {
		if (this.modelIds == null) {
			return true;
		}
		boolean ready = true;
		for (int id : this.modelIds) {
			ready &= this.owner.fallbackArchive.isFileReady(id, 0, -1);
		}
		return ready;
	}

	/**
	 * The model for this shape built by the toolkit and turned by rotation quarter turns; null
	 * when the definition has none for the shape or its data is not loaded. The animation and the
	 * customisation are not applied: nothing in the tree reads their frames or colours.
	 */
	ModelData3 getModel(Actor2 toolkit, int flags, int shape, int rotation, SequencePlayer animation, ArgChecker customisation) {
		if (this.modelIds == null) {
			return null;
		}
		int index = 0;
		if (this.shapes != null) {
			for (index = 0; index < this.shapes.length && this.shapes[index] != shape; index++) {
			}
			if (index == this.shapes.length) {
				return null;
			}
		}
		ModelData data = ModelData.loadModelB(this.owner.fallbackArchive, this.modelIds[index], 0);
		if (data == null) {
			return null;
		}
		ModelData3 model = toolkit.createModel(data, flags, RenderSettings.modelLighting * 1471945193, 0x40, 768);
		if ((rotation & 3) != 0) {
			model.rotateYaw((rotation & 3) * 4096);
		}
		return model;
	}

	/** Reads the definition's record; see the class comment. The guard is ignored. */
	void load(ByteBuffer2 buffer, int guard) {
	}

	/** Completes the definition after load, also when no record was found. The guard is ignored. */
	void finish(int guard) {
	}

   // Script op 24: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp24(ScriptState state, byte guard) {
      throw new AbsentScriptOp(24);
   }

   // Script op 486: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp486(ScriptState state, byte guard) {
      throw new AbsentScriptOp(486);
   }

   // Script op 705: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp705(ScriptState state, byte guard) {
      throw new AbsentScriptOp(705);
   }

   // Script op 838: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp838(ScriptState state, int guard) {
      throw new AbsentScriptOp(838);
   }
}
