/*
 * Describes a box by a plane key, sizes along three axes, an X origin and a flags byte, all final,
 * alongside mutable cursor and state fields. The five create methods each build a new Region with
 * the caller's sizes and origin but this region's plane key and flags. The load methods fetch the
 * EffectDefinition for the plane key through DefinitionLoader. Static helpers handle two script
 * operations and reposition queued LocChange records after a scene rebuild.
 */
package unnamed;

public class Region {

	public int flagsA;
	public int flagsB;
	public final int sizeX;
	final byte flags;
	public final int sizeZ;
	public final int sizeY;
	public final int originX;
	public int cursorX;
	public final int planeKey;
	public int cursorY;
	public int cursorZ;
	public Region parent;
	public int stateA;
	public int stateB;
	public int stateC;
	public int stateD;
	static Cell[] cacheArray;
	public static EntryTypeTable renderer;

	/**
	 * Same steps as createSibling, createSubregion, createSubregionCopy and
	 * createBoundedSubregion: only the plane key and flags carry over, the new region's cursor and
	 * state fields start at 0, and its parent is null.
	 */
	Region createChild(int sizeX, int originX, int sizeZ, int sizeY, byte dummy) {
		try {
			return new Region(planeKey * 1640845983, sizeX, originX, sizeZ, sizeY, flags);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "da.a(" + ')');
		}
	}

	/**
	 * loadLayoutKey, loadSkin and loadLayout all look up the same definition by plane key and
	 * differ only in the byte argument they pass.
	 */
	public EffectDefinition loadLayoutKey(short dummy) {
		try {
			return DefinitionLoader.loadDefinition(planeKey * 1640845983, (byte) -19);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "da.o(" + ')');
		}
	}

	Region createSibling(int sizeX, int originX, int sizeZ, int sizeY) {
		return new Region(planeKey * 1640845983, sizeX, originX, sizeZ, sizeY, flags);
	}

	public EffectDefinition loadSkin() {
		return DefinitionLoader.loadDefinition(planeKey * 1640845983, (byte) -10);
	}

	public EffectDefinition loadLayout() {
		return DefinitionLoader.loadDefinition(planeKey * 1640845983, (byte) -80);
	}

	Region createSubregion(int sizeX, int originX, int sizeZ, int sizeY) {
		return new Region(planeKey * 1640845983, sizeX, originX, sizeZ, sizeY, flags);
	}

	Region createSubregionCopy(int sizeX, int originX, int sizeZ, int sizeY) {
		return new Region(planeKey * 1640845983, sizeX, originX, sizeZ, sizeY, flags);
	}

	Region createBoundedSubregion(int sizeX, int originX, int sizeZ, int sizeY) {
		return new Region(planeKey * 1640845983, sizeX, originX, sizeZ, sizeY, flags);
	}

	Region(int plane, int sizeX, int originX, int sizeZ, int sizeY, byte flags) {
		try {
			this.planeKey = plane * -429831841;
			this.sizeX = sizeX * -1705183703;
			this.originX = 162246373 * originX;
			this.sizeZ = -2000792455 * sizeZ;
			this.sizeY = sizeY * 953143493;
			this.flags = flags;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "da.<init>(" + ')');
		}
	}

	static final void multiplyStack(ScriptState state, int dummy) {
		try {
			// Reads the two ints at the new top and pushes their product; a product beyond int
			// range wraps, e.g. 65536 * 65536 gives 0.
			state.intStackSize -= 1977707898;
			int left = state.intStack[-117934955 * state.intStackSize];
			int right = state.intStack[1 + state.intStackSize * -117934955];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = right * left;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "da.aal(" + ')');
		}
	}

	static final void applyConfig(ScriptState state, int dummy) {
		try {
			// Pops three strings and two ints at once; the second int counts as enabled only when
			// it is 1. The five values go to sendChatPacket in the order first string, second
			// string, first int, enabled, third string.
			state.objectStackSize -= 1146069661;
			state.intStackSize -= 1977707898;
			String first = (String) state.objectStack[-611591393 * state.objectStackSize];
			String second = (String) state.objectStack[1 + -611591393 * state.objectStackSize];
			int value = state.intStack[state.intStackSize * -117934955];
			boolean enabled;
			if (1 == state.intStack[state.intStackSize * -117934955 + 1]) {
				if (dummy <= -1661960249) {
					throw new IllegalStateException();
				}

				enabled = true;
			} else {
				enabled = false;
			}

			String third = (String) state.objectStack[-611591393 * state.objectStackSize + 2];
			RenderBenchmark.sendChatPacket(first, second, value, enabled, third, 652388042);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "da.akv(" + ')');
		}
	}

	/**
	 * Records what the change's tile holds now as its start: layer 0 looks up a wall, 1 a loc, 2
	 * an object and 3 a ground item. Without a scene context the change is left as it was.
	 */
	static final void refreshTarget(LocChange target, int dummy) {
		try {
			Context sceneGraph = client.world.getContext(-1661215340);
			if (sceneGraph == null) {
				return;
			}

			AnimatedObject entity = null;
			if (-513939635 * target.layer == 0) {
				if (dummy == -1158629699) {
					return;
				}

				entity = (AnimatedObject) sceneGraph.findWallAt(target.level * 444787637, 298144965 * target.x, 1089765753 * target.y, -939832551);
			}

			if (1 == target.layer * -513939635) {
				if (dummy == -1158629699) {
					return;
				}

				entity = (AnimatedObject) sceneGraph.findLocAt(target.level * 444787637, target.x * 298144965, 1089765753 * target.y, (byte) -39);
			}

			if (target.layer * -513939635 == 2) {
				entity = (AnimatedObject) sceneGraph.findObjectAt(444787637 * target.level, target.x * 298144965, target.y * 1089765753, client.renderBuffer, 2123595773);
			}

			if (-513939635 * target.layer == 3) {
				entity = (AnimatedObject) sceneGraph.findGroundItemAt(444787637 * target.level, 298144965 * target.x, 1089765753 * target.y, (byte) -69);
			}

			// A found entity has its X, Y and plane offsets copied into the start fields; when
			// none is found, including for a layer outside 0 to 3, the start fields are reset to
			// fixed defaults.
			if (null != entity) {
				if (dummy == -1158629699) {
					throw new IllegalStateException();
				}

				target.startX = entity.getOffsetX((byte) -119) * 508529603;
				target.startY = entity.getOffsetY((byte) 3) * 396316375;
				target.startPlane = entity.getOffsetZ(259302233) * 11701653;
			} else {
				target.startX = -508529603;
				target.startY = 0;
				target.startPlane = 0;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "da.x(" + ')');
		}
	}

	/**
	 * Puts a queued change back into a scene that has been rebuilt from the map: what the tile
	 * holds now is recorded as the change's start, and the change is marked to be applied again,
	 * so the next MapRegionLoader.updateEntity puts its target in (or drops it when the two match).
	 */
	static final void load(LocChange change, int guard) {
		// refreshTarget runs first so the start fields hold the rebuilt scene's contents; when the
		// world has no context they keep their old values, yet the change is still marked active.
		refreshTarget(change, 0);
		change.active = true;
	}

	/**
	 * Ignores the script state and only flushes Gfx.
	 */
	static final void flushPending(ScriptState state, int dummy) {
		try {
			Gfx.flush((byte) -50);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "da.aps(" + ')');
		}
	}

}
