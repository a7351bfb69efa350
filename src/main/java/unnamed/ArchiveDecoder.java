/*
 * Decodes raw bytes to a ModelData2 array and passes it, with a text layout and a flag, to the
 * shared GraphicsProvider in the same way under all four Decoder entry points. Static helpers
 * beside it place a list of ranked entries inside the viewport, queue a definition's id and
 * position into the InputState arrays, and move values between the script int and object stacks.
 * Their RuntimeExceptions are rethrown through MapRegionLoader.wrapException with a short tag.
 */
package unnamed;

import java.util.Map;

final class ArchiveDecoder implements Decoder {

	// STATIC FIELDS
	static Thread thread;
	// The five group loaders joined (ParamRegistry.combine), which CompositeLoader reads.
	static ConfigGroup[] groups;
	public static Map hashTable;

@Override
	public Object decode(byte[] bytes, TextLayout layout, boolean flag) {
		// Layout and flag reach the provider unchanged. parse and build repeat this body, and
		// decodeChecked differs only by wrapping exceptions.
		return GraphicsProvider.provider.create(layout, (ModelData2[])ModelDataLoader.decodeArray(bytes), flag);
	}

	// PUBLIC INSTANCE METHODS
	@Override
	public Object decodeChecked(byte[] bytes, TextLayout layout, boolean flag, int guard) {
		try {
			return GraphicsProvider.provider.create(layout, (ModelData2[])ModelDataLoader.decodeArray(bytes), flag);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("x.o(").append(')').toString());
		}
	}

@Override
	public Object parse(byte[] bytes, TextLayout layout, boolean flag) {
		return GraphicsProvider.provider.create(layout, (ModelData2[])ModelDataLoader.decodeArray(bytes), flag);
	}

@Override
	public Object build(byte[] bytes, TextLayout layout, boolean flag) {
		return GraphicsProvider.provider.create(layout, (ModelData2[])ModelDataLoader.decodeArray(bytes), flag);
	}

	// GLOBAL METHODS
	static void setLayout(EntryList list, int available, byte guard) {
		try {
		if (!ChatFlag.visible) {
			return;
		}
		TextLayout layout = WidgetDef.getTextLayout(-1838282474);
		int maxWidth = 0;
		for (RankedEntry entry = (RankedEntry) list.entries.first(110059103); entry != null; entry = (RankedEntry) list.entries.next(1848844226)) {
			if (guard == 1) {
				return;
			}
			int width = NodeMeasure.measureWidth(entry, layout, -2004037088);
			if (width > maxWidth) {
				if (guard == 1) {
					throw new IllegalStateException();
				}
				maxWidth = width;
			}
		}
		// The list is 8 wider than its widest entry, so a widest entry of 120 gives a list 128
		// wide.
		maxWidth += 8;
		// Height is the line height times the entry count, both read back through their constant
		// multipliers, plus 21: lines of 15 and 4 entries give 81.
		int listHeight = -1358504665 * ChatFlag.lineHeight * (1394910995 * list.counter) + 21;
		GameBootstrap.lineCounter = (1394910995 * list.counter * (ChatFlag.lineHeight * -1358504665) + (ChatFlag.hasTitle ? 26 : 22)) * -254455011;
		int xOffset = 1697130621 * PoolNode.spareCounter + 1279888533 * ClientHandler.originX;
		// A list that would run past the right viewport edge moves left until its right edge sits
		// at the spare counter's x: 700 there and width 128 give 572.
		if (maxWidth + xOffset > GameBootstrap.viewportWidth * -1641316675) {
			xOffset = 1697130621 * PoolNode.spareCounter - maxWidth;
		}
		if (xOffset < 0) {
			if (guard == 1) {
				return;
			}
			xOffset = 0;
		}
		// With topMargin 12, available 200 and a title, pad is 33 and yOffset is 12 + 200 - 33 + 1
		// = 180.
		int pad = ChatFlag.hasTitle ? layout.topMargin * 1707090257 + 20 + 1 : 31;
		int yOffset = layout.topMargin * 1707090257 + (available - pad) + 1;
		if (yOffset + listHeight > -837921869 * UpdateDecoder.viewportHeight) {
			if (guard == 1) {
				throw new IllegalStateException();
			}
			yOffset = -837921869 * UpdateDecoder.viewportHeight - listHeight;
		}
		// This clamp runs after the bottom shift, so a list taller than the viewport is pinned to
		// the top.
		if (yOffset < 0) {
			yOffset = 0;
		}
		SceneTile.tickCounter = -2087605303 * xOffset;
		ChatFlag.menuY = -1791288863 * yOffset;
		RandomFile.cursorOffset = maxWidth * -179108505;
		// This is set only after the offsets, so an earlier exception leaves the previous list
		// active.
		ChatFlag.activeList = list;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("x.v(").append(')').toString());
		}
	}

	static boolean enqueueEntry(AnimatedObject animated, AssetCache cache, int posX, int posY, byte guard) {
		try {
			if (animated == null) {
				return false;
			}
			Batch def = cache.loadDefinition(animated.getId((byte)-113), -1069770506);
			// Restricted definitions are skipped unless the client allows them.
			if (def.restricted && !client.allowRestricted) {
				return false;
			}
			int priority = def.priority * -1771585471;
			// Each child id other than -1 is loaded, and any child with a non-negative priority
			// replaces the current one, so the last such child wins: parent 2 with children 5, -1
			// and 3 gives 3.
			if (def.childIds != null) {
				if (guard != 0) {
					throw new IllegalStateException();
				}
				for (int index = 0; index < def.childIds.length; index++) {
					if (guard != 0) {
						throw new IllegalStateException();
					}
					if (def.childIds[index] != -1) {
						if (guard != 0) {
							throw new IllegalStateException();
						}
						Batch child = cache.loadDefinition(def.childIds[index], -1069770506);
						if (child.priority * -1771585471 >= 0) {
							priority = child.priority * -1771585471;
						}
					}
				}
			}
			if (priority >= 0) {
				// Id, x and y are written at the same count index before the count changes, which
				// keeps the three arrays aligned.
				InputState.entryIds[-232990325 * InputState.entryCount] = def.id * -694892475;
				InputState.entryX[InputState.entryCount * -232990325] = posX;
				InputState.entryY[InputState.entryCount * -232990325] = posY;
				InputState.entryCount -= 2021718493;
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("x.w(").append(')').toString());
		}
	}

	static final void execOpcode(ScriptState state, int guard) {
		try {
			// The int stack size changes first, and the object stack index is computed before the
			// lookup runs, so a failing lookup still leaves both sizes changed.
			int key = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = NameLookup.table.find(key, (byte)73).getValue(1583747099);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("x.adj(").append(')').toString());
		}
	}

	/**
	 * The variant of the game the client runs as (client.activeMode), which the one-bit setting
	 * (ScriptOperations) compares with the variant it is offered on. The guard is ignored.
	 */
	static ClientConfig3 getState(int guard) {
		return client.activeMode;
	}

	// What the four-state setting (ToggleState) waits for before it defaults to 3 is not in this
	// part of the program: nothing of it ever loads here, so the setting defaults to 1.
	static final LoadingStage ABSENT = new LoadingStage() {
		public void draw(boolean active, int guard) {}
		public void load(byte guard) {}
		public boolean isLoaded(int guard) { return false; }
		public void drawWithLabel(boolean active) {}
		public void drawLabel(boolean active) {}
		public void loadResources() {}
		public void reloadResources() {}
		public boolean isReady() { return false; }
		public boolean isComplete() { return false; }
		public boolean isFinished() { return false; }
	};

	static LoadingStage get(int guard) {
		return ABSENT;
	}
}
