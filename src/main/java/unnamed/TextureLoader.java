/*
 * Turns definitions into cached textures. The LRU cache is keyed by the definition's idKey, and a
 * cache hit is returned whatever size was asked for. On a miss, each load method first runs the
 * matching canLoad check, then reads pixels in one of three forms chosen by the same rules: floats
 * when the definition is textured and the engine supports float textures, palette rows when the
 * kind is not StepKind.TWO and its mode is allowed, and plain index rows otherwise. A size of -1
 * stands for the definition's own sizeIndex.
 */
package unnamed;

public class TextureLoader {

	final GameEngine engine;
	final PixelRenderer sceneSource;
	final LruCache cache;

	/**
	 * loadTexture, loadTextureCached and loadTextureSized follow the same steps; each returns null
	 * when canLoadTexture is false, and nothing is cached in that case.
	 */
	CachedTexture loadTexture(ModelDefinition def, int size) {
		CachedTexture cached = (CachedTexture) cache.get(def.idKey * 1599613663);
		if (cached != null)
			return cached;

		// canLoadTexture receives the size before -1 is resolved and resolves it the same way
		// itself.
		if (!canLoadTexture(def, size))
			return null;

		if (size == -1) {
			size = def.sizeIndex * -184847631;
		}

		CachedTexture texture;
		// Same three-way choice as canLoadTexture, so the pixels are read in the form that check
		// asked the renderer about.
		if (def.hasTexture && engine.supportsFloatTextures()) {
			float[] pixels = sceneSource.readDepthRow(def.idKey * 1599613663, 0.7f, size, size, false, 629642443);
			texture = new CachedTexture(engine, 3553, Palette.DEFAULT_PALETTE, MusicPlayer2.DEFAULT_MODE, size, size, def.alphaFlag != 0, pixels, Palette.DEFAULT_PALETTE);
		} else if (def.sceneType != StepKind.TWO && ClientSettings.isModeAllowed(def.modeByte, 1934519147)) {
			int[] pixels = sceneSource.readPaletteRow(def.idKey * 1599613663, 0.7f, size, size, true, (short) 4611);
			texture = new CachedTexture(engine, 3553, size, size, def.alphaFlag != 0, pixels, 0, 0, false);
		} else {
			int[] pixels = sceneSource.readIndexRowWide(def.idKey * 1599613663, 0.7f, size, size, false, -598663847);
			texture = new CachedTexture(engine, 3553, size, size, def.alphaFlag != 0, pixels, 0, 0, false);
		}

		// Only whether sizeFlag and lightFlag each equal exactly 1 is passed on; other values,
		// such as 2, count as off.
		texture.setFlags(def.sizeFlag == 1, def.lightFlag == 1);
		// Stored under idKey with cost size * size, e.g. 16384 for size 128; a later request for
		// another size gets this texture back from the cache.
		cache.put(texture, def.idKey * 1599613663, size * size, 2128401012);
		return texture;
	}

	TextureLoader(GameEngine engine, PixelRenderer sceneSource) {
		this.cache = new LruCache(6291456, 256);
		this.engine = engine;
		this.sceneSource = sceneSource;
	}

	/**
	 * loadTextureForDef and loadTextureScaled both load at the definition's own sizeIndex.
	 */
	CachedTexture loadTextureForDef(ModelDefinition def) {
		return loadTexture(def, def.sizeIndex * -184847631);
	}

	CachedTexture loadTextureScaled(ModelDefinition def) {
		return loadTexture(def, def.sizeIndex * -184847631);
	}

	/**
	 * clearSmallCache and the three clearTier methods all call clearTier with 5, and trimCache and
	 * both trim methods all call trim, so each group empties the same part of the cache.
	 */
	void clearSmallCache() {
		cache.clearTier(5, -1975820144);
	}

	void trimCache() {
		cache.trim(1997904026);
	}

	CachedTexture loadTextureCached(ModelDefinition def, int size) {
		CachedTexture cached = (CachedTexture) cache.get(def.idKey * 1599613663);
		if (cached != null)
			return cached;

		if (!canLoadTexture(def, size))
			return null;

		if (size == -1) {
			size = def.sizeIndex * -184847631;
		}

		CachedTexture texture;
		if (def.hasTexture && engine.supportsFloatTextures()) {
			float[] pixels = sceneSource.readDepthRow(def.idKey * 1599613663, 0.7f, size, size, false, -16805093);
			texture = new CachedTexture(engine, 3553, Palette.DEFAULT_PALETTE, MusicPlayer2.DEFAULT_MODE, size, size, def.alphaFlag != 0, pixels, Palette.DEFAULT_PALETTE);
		} else if (def.sceneType != StepKind.TWO && ClientSettings.isModeAllowed(def.modeByte, -15300243)) {
			int[] pixels = sceneSource.readPaletteRow(def.idKey * 1599613663, 0.7f, size, size, true, (short) 4611);
			texture = new CachedTexture(engine, 3553, size, size, def.alphaFlag != 0, pixels, 0, 0, false);
		} else {
			int[] pixels = sceneSource.readIndexRowWide(def.idKey * 1599613663, 0.7f, size, size, false, -598663847);
			texture = new CachedTexture(engine, 3553, size, size, def.alphaFlag != 0, pixels, 0, 0, false);
		}

		texture.setFlags(def.sizeFlag == 1, def.lightFlag == 1);
		cache.put(texture, def.idKey * 1599613663, size * size, 2026543099);
		return texture;
	}

	/**
	 * canLoadTexture, canLoadAlpha, canLoadMasked and canLoadOpaque run the same test:
	 * drawSpriteMain for the key, in the kind the load path would use, with the masked kind the
	 * only one passing true.
	 */
	boolean canLoadTexture(ModelDefinition def, int size) {
		if (size == -1) {
			size = def.sizeIndex * -184847631;
		}

		if (def.hasTexture && engine.supportsFloatTextures()) {
			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_TEXTURED, 0.7f, size, size, false, (byte) 58);
		} else {
			if (def.sceneType != StepKind.TWO && ClientSettings.isModeAllowed(def.modeByte, -142506027)) {
				return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_MASKED, 0.7f, size, size, true, (byte) 43);
			}

			// Reached for StepKind.TWO or a mode that ClientSettings does not allow, when the
			// textured float path does not apply.
			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_PLAIN, 0.7f, size, size, false, (byte) 67);
		}
	}

	CachedTexture loadTextureSized(ModelDefinition def, int size) {
		CachedTexture cached = (CachedTexture) cache.get(def.idKey * 1599613663);
		if (cached != null)
			return cached;

		if (!canLoadTexture(def, size))
			return null;

		if (size == -1) {
			size = def.sizeIndex * -184847631;
		}

		CachedTexture texture;
		if (def.hasTexture && engine.supportsFloatTextures()) {
			float[] pixels = sceneSource.readDepthRow(def.idKey * 1599613663, 0.7f, size, size, false, 556347340);
			texture = new CachedTexture(engine, 3553, Palette.DEFAULT_PALETTE, MusicPlayer2.DEFAULT_MODE, size, size, def.alphaFlag != 0, pixels, Palette.DEFAULT_PALETTE);
		} else if (def.sceneType != StepKind.TWO && ClientSettings.isModeAllowed(def.modeByte, 257181679)) {
			int[] pixels = sceneSource.readPaletteRow(def.idKey * 1599613663, 0.7f, size, size, true, (short) 4611);
			texture = new CachedTexture(engine, 3553, size, size, def.alphaFlag != 0, pixels, 0, 0, false);
		} else {
			int[] pixels = sceneSource.readIndexRowWide(def.idKey * 1599613663, 0.7f, size, size, false, -598663847);
			texture = new CachedTexture(engine, 3553, size, size, def.alphaFlag != 0, pixels, 0, 0, false);
		}

		texture.setFlags(def.sizeFlag == 1, def.lightFlag == 1);
		cache.put(texture, def.idKey * 1599613663, size * size, 1282352837);
		return texture;
	}

	boolean canLoadAlpha(ModelDefinition def, int size) {
		if (size == -1) {
			size = def.sizeIndex * -184847631;
		}

		if (def.hasTexture && engine.supportsFloatTextures()) {
			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_TEXTURED, 0.7f, size, size, false, (byte) 54);
		} else {
			if (def.sceneType != StepKind.TWO && ClientSettings.isModeAllowed(def.modeByte, 41005050)) {
				return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_MASKED, 0.7f, size, size, true, (byte) 11);
			}

			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_PLAIN, 0.7f, size, size, false, (byte) 119);
		}
	}

	boolean canLoadMasked(ModelDefinition def, int size) {
		if (size == -1) {
			size = def.sizeIndex * -184847631;
		}

		if (def.hasTexture && engine.supportsFloatTextures()) {
			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_TEXTURED, 0.7f, size, size, false, (byte) 39);
		} else {
			if (def.sceneType != StepKind.TWO && ClientSettings.isModeAllowed(def.modeByte, 1584730954)) {
				return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_MASKED, 0.7f, size, size, true, (byte) 45);
			}

			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_PLAIN, 0.7f, size, size, false, (byte) 4);
		}
	}

	boolean canLoadOpaque(ModelDefinition def, int size) {
		if (size == -1) {
			size = def.sizeIndex * -184847631;
		}

		if (def.hasTexture && engine.supportsFloatTextures()) {
			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_TEXTURED, 0.7f, size, size, false, (byte) 2);
		} else {
			if (def.sceneType != StepKind.TWO && ClientSettings.isModeAllowed(def.modeByte, -388847019)) {
				return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_MASKED, 0.7f, size, size, true, (byte) 108);
			}

			return sceneSource.drawSpriteMain(def.idKey * 1599613663, EntryLinker.KIND_PLAIN, 0.7f, size, size, false, (byte) 47);
		}
	}

	void clearTierOne() {
		cache.clearTier(5, -1202656946);
	}

	void clearTierTwo() {
		cache.clearTier(5, -1973290481);
	}

	void clearTierThree() {
		cache.clearTier(5, -669097701);
	}

	void trimTierOne() {
		cache.trim(1939616874);
	}

	void trimTierTwo() {
		cache.trim(2057779084);
	}
}
