/*
 * Holds one scene backdrop: a set of child entities anchored at a point, plus either a tiled
 * texture built from a config entry or a 3D model from the model archive, and draws it into a
 * viewport rectangle. Each frame, update (or its twins updateFast and updateSlow) picks a texture
 * size from the stamp, filters and sorts the visible children, and loads them and the model.
 * render, drawScene and paintScene then hand the tile to drawCore or one of its twins. Two tiles
 * can be linked for a cross-fade: attach records a start value, fadeTo moves alpha toward a
 * target, and render draws both tiles with complementary opacities. Many int fields are stored
 * multiplied by a constant and read back through another, so new code must copy the multipliers
 * that existing reads and writes of the same field use. The static cursor, minimap and scroll
 * methods at the end use no tile state.
 */
package unnamed;

public class SceneTile {
    /**
     * True while this tile is blending with parent; attach and its twins set it, and detach and
     * its twins clear it together with parent and alpha.
     */
    boolean linked;
    final int locId;
    /**
     * Texture edge length chosen by update, stored encoded; while it reads as zero, drawCore draws
     * a flat fill instead of building a texture.
     */
    int sizeLevel;
    /**
     * Colour of the first palette entry of the built texture, stored encoded; in HORIZONTAL mode
     * it is drawn as a band above the strip when its top byte is non-zero.
     */
    int topColour;
    /**
     * All child entities given at construction; update picks the visible ones from this array each
     * time the stamp changes.
     */
    SceneEntity[] children;
    /**
     * Visible children sorted by sortKey, valid only in the first activeCount slots; it has the
     * same length as children, or is null when children is null.
     */
    SceneEntity[] activeChildren;
    /**
     * Number of valid entries in activeChildren, stored encoded.
     */
    int activeCount;
    /**
     * Stamp of the last update that rebuilt the visible list; a call with the same stamp skips the
     * rebuild.
     */
    int frameStamp;
    /**
     * Texture built lazily by drawCore at sizeLevel; update clears it when the size changes so
     * that it is rebuilt at the new size.
     */
    TiledTexture texture;
    /**
     * Passed to each child's load call; null when the constructor got a negative index or no
     * children.
     */
    SceneEntity selected;
    /**
     * Anchor coordinates, stored encoded, passed to each child's visibility test and render call.
     */
    final int anchorY;
    static final int MAX_SIZE = 512;
    /**
     * HORIZONTAL draws one row of texture tiles with colour bands above and below it; any other
     * mode tiles the texture in rows and columns.
     */
    RenderMode renderMode;
    /**
     * The tile this one blends with; render draws both tiles, and update also updates this one.
     */
    SceneTile parent;
    /**
     * Colour of the last palette entry, stored encoded; in HORIZONTAL mode it fills the area below
     * the strip when its top byte is non-zero.
     */
    int bottomColour;
    final int anchorX;
    /**
     * Shared source of ModelDefinition entries, set by setLoaders; drawCore and its twins read it
     * whenever a tile has a locId and a size.
     */
    static ConfigLoader configLoader;
    /**
     * Model archive id, stored encoded; update loads a model only when this reads as zero or more.
     */
    int modelId;
    /**
     * Model built from the archive; while it is present, drawCore draws it instead of the texture,
     * and update drops it when models are off.
     */
    ModelData3 model;
    /**
     * Copy of the model's bytes, handed back to the model whenever the drawn frame changes.
     */
    byte[] modelBytes;
    final int anchorZ;
    /**
     * Set after the visible list is rebuilt, and kept set while any active child fails to load, so
     * that the next update retries loading.
     */
    boolean dirty;
    /**
     * Current blend progress toward the partner, stored encoded; render reads it as the blend
     * passed to drawCore.
     */
    int alpha;
    /**
     * Frame last applied to model, stored encoded, so that applyFrame runs only when the frame
     * changes.
     */
    int animState;
    /**
     * Blend value the current fade starts from, set by attach; fadeTo interpolates from it toward
     * the target.
     */
    int savedAlpha;
    static int sharedCounter;
    static int sharedState;
    /** Tile y of the zone that zone packets address. Encoded: read * -298586923. */
    static int loadCount;
    /** Encoded: read * -545104263, write * -2087605303. */
    static int tickCounter;

    /**
     * Links this tile to other and chooses the start of the new fade. If this tile is already
     * blending, the start is its current alpha. Otherwise, if other is mid-blend, the start is
     * derived from other's alpha. Otherwise the start is zero. linkTo and attachChecked repeat
     * these rules.
     */
    public void attach(SceneTile other) {
        if (this.linked) {
            this.savedAlpha = this.alpha * -25140723;
        } else if (null != other && other.linked) {
            this.savedAlpha = -1188711501 - other.alpha * -25140723;
        } else {
            this.savedAlpha = 0;
        }

        this.linked = true;
        this.parent = other;
        // alpha is reset only after savedAlpha has read it above; fadeTo then moves alpha away
        // from savedAlpha.
        this.alpha = 0;
    }

    /**
     * Stores the anchors, ids and render mode in encoded form. A negative selectedIndex means no
     * selected child; any other index must lie within children. activeChildren gets the same
     * length as children so that update can fill it without resizing. Runtime errors are rethrown
     * through ErrorHandler.wrapException, tagged with this constructor's name.
     */
    public SceneTile(int locId, SceneEntity[] children, int selectedIndex, int anchorX, int anchorY, int anchorZ, RenderMode renderMode, int modelId) {
        try {
            this.frameStamp = 1868631937;
            // Starts dirty so that the first update runs the child-loading loop.
            this.dirty = true;
            this.anchorX = 1962342539 * anchorX;
            this.anchorY = 460997551 * anchorY;
            this.anchorZ = 1121578941 * anchorZ;
            this.locId = locId * -2007520397;
            this.children = children;
            this.renderMode = renderMode;
            if (children != null) {
                this.activeChildren = new SceneEntity[children.length];
                if (selectedIndex >= 0) {
                    this.selected = children[selectedIndex];
                } else {
                    this.selected = null;
                }
            } else {
                this.activeChildren = null;
                this.selected = null;
            }

            this.modelId = modelId * 1915784379;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.<init>(").append(')').toString());
        }
    }

    /** A copy of from, its link and blend state with it, for a transition that must leave from as it is. */
    SceneTile(SceneTile from) {
        this.locId = from.locId;
        this.anchorX = from.anchorX;
        this.anchorY = from.anchorY;
        this.anchorZ = from.anchorZ;
        this.children = from.children;
        // Cloned so that update on the copy can refill its visible list without reordering the
        // original's; the children array itself is shared.
        this.activeChildren = from.children != null ? from.activeChildren.clone() : null;
        this.activeCount = from.activeCount;
        this.selected = from.selected;
        this.renderMode = from.renderMode;
        this.modelId = from.modelId;
        this.model = from.model;
        this.modelBytes = from.modelBytes;
        this.texture = from.texture;
        this.sizeLevel = from.sizeLevel;
        this.topColour = from.topColour;
        this.bottomColour = from.bottomColour;
        this.frameStamp = from.frameStamp;
        this.dirty = from.dirty;
        // The copy keeps the link and blend values, so it can stand in for from in the middle of a
        // blend.
        this.linked = from.linked;
        this.parent = from.parent;
        this.alpha = from.alpha;
        this.savedAlpha = from.savedAlpha;
        this.animState = from.animState;
    }

    /** Whether this effect is blending with another, so a new blend must start from a copy. */
    public boolean isShared(byte guard) {
        return this.linked;
    }

    /**
     * Model, model bytes, texture and children are shared with this tile; only the visible list is
     * cloned, by the copy constructor.
     */
    public SceneTile copy(int guard) {
        return new SceneTile(this);
    }

    /** Starts blending from this effect (as it now shows) toward target. */
    public void blendTo(SceneTile target, int guard) {
        this.attach(target);
    }

    /** Sets the blend's progress (0 to 255) toward target (0 or 255). */
    public void setTransition(int progress, int target, int guard) {
        this.fadeTo(progress, target);
    }

    /** Draws the effect into the viewport at (x, y, width, height), as render does. */
    public void draw(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, boolean fillBackground, boolean flatten, byte guard) {
        this.render(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, fillBackground, flatten, guard);
    }

    /** Ends the blend: this effect shows alone. */
    public void finish(int guard) {
        this.detach(guard);
    }

    /**
     * Resets SceneEntity's shared state; flushSprites and flushModels make the same call.
     */
    public static void flushCaches() {
        SceneEntity.reset();
    }

    /**
     * Ends any blend by clearing the link, partner and alpha. savedAlpha is left as it is, and
     * every branch of attach sets it again.
     */
    public void detach(int guard) {
        try {
            this.linked = false;
            this.parent = null;
            this.alpha = 0;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.p(").append(')').toString());
        }
    }

    /**
     * Gives the same result as isShared, wrapped for error reporting.
     */
    public boolean isLinked(byte guard) {
        try {
            return this.linked;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.s(").append(')').toString());
        }
    }

    /**
     * Returns the blend partner; it is null before any attach and after detach.
     */
    public SceneTile getParent(int guard) {
        try {
            return this.parent;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.b(").append(')').toString());
        }
    }

    /**
     * Per-frame refresh that returns true when any child's load, or the partner's update, returned
     * true in this call. A new stamp rebuilds the size and the visible list. Unloaded children are
     * then retried, the model is loaded or dropped according to loadModels, and the partner is
     * detached and updated with the same stamp. guard must stay below 255; a larger value throws
     * IllegalStateException at the first check it reaches.
     */
    public boolean update(Actor2 renderer, int stamp, int loadModels, short guard) {
        try {
            if (this.frameStamp * -347025537 != stamp) {
                this.frameStamp = -1868631937 * stamp;
                // The size comes from the stamp through CacheTaskRunner.highestOneBit and is
                // clamped to 1..512: a result of 1024 becomes 512, and any result of 0 or less
                // becomes 1.
                int size = CacheTaskRunner.highestOneBit(stamp, 23511120);
                if (size > 512) {
                    size = 512;
                }

                if (size <= 0) {
                    if (guard >= 255) {
                        throw new IllegalStateException();
                    }

                    size = 1;
                }

                // A new size drops the cached texture so that drawCore rebuilds it at the new edge
                // length.
                if (size != this.sizeLevel * 937430515) {
                    if (guard >= 255) {
                        throw new IllegalStateException();
                    }

                    this.sizeLevel = size * 76370747;
                    this.texture = null;
                }

                if (this.children != null) {
                    this.activeCount = 0;
                    // keys holds each kept child's sortKey in the same slot as the child, so that
                    // the sort can reorder both arrays together.
                    int[] keys = new int[this.children.length];

                    for (int index = 0; index < this.children.length; ++index) {
                        if (guard >= 255) {
                            throw new IllegalStateException();
                        }

                        SceneEntity child = this.children[index];
                        // Visibility depends on the anchor and on the stamp just stored, so the
                        // visible set is recomputed only when the stamp changes.
                        if (child.isVisible(1889513251 * this.anchorX, this.anchorY * 1826288463, 1226654613 * this.anchorZ, -347025537 * this.frameStamp)) {
                            if (guard >= 255) {
                                throw new IllegalStateException();
                            }

                            keys[this.activeCount * -966647253] = child.sortKey;
                            this.activeChildren[(this.activeCount -= 1412723581) * -966647253 - 1] = child;
                        }
                    }

                    // Sorts the first activeCount children by key; the last index passed is
                    // activeCount - 1, so no visible children passes -1.
                    ArchiveLoader3.sort(keys, this.activeChildren, 0, this.activeCount * -966647253 - 1, -1815599662);
                }

                // Forces the load loop below to run after every rebuild.
                this.dirty = true;
            }

            boolean changed = false;
            if (this.dirty) {
                this.dirty = false;

                // Walks the visible children from last to first. dirty ends true if any load
                // returned false, so the next update retries even when the stamp is unchanged.
                for (int index = -966647253 * this.activeCount - 1; index >= 0; --index) {
                    boolean loaded = this.activeChildren[index].load(renderer, this.selected);
                    boolean wasDirty = this.dirty;
                    boolean notLoaded;
                    if (!loaded) {
                        if (guard >= 255) {
                            throw new IllegalStateException();
                        }

                        notLoaded = true;
                    } else {
                        notLoaded = false;
                    }

                    this.dirty = wasDirty | notLoaded;
                    changed |= loaded;
                }
            }

            // When loadModels is zero or the renderer cannot draw models, the model is dropped and
            // drawCore falls back to the texture; otherwise a missing model with a non-negative id
            // is loaded.
            if (0 != loadModels) {
                if (guard >= 255) {
                    throw new IllegalStateException();
                }

                if (renderer.canRenderModels()) {
                    if (null == this.model && 581556339 * this.modelId >= 0) {
                        if (guard >= 255) {
                            throw new IllegalStateException();
                        }

                        this.loadModel(renderer, (byte) -19);
                    }
                } else {
                    this.model = null;
                }
            } else {
                this.model = null;
            }

            // The self check stops a tile linked to itself from recursing forever. The partner is
            // detached first, so after this call only this tile holds the link. The partner's
            // update result is merged into changed.
            if (null != this.parent && this != this.parent) {
                this.parent.detach(-1241516645);
                changed |= this.parent.update(renderer, stamp, loadModels, (short) -24544);
            }

            return changed;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.w(").append(')').toString());
        }
    }

    /**
     * Loads the model only when the archive holds modelId: it sets the renderer background, builds
     * the model through ModelData.loadModelB and createModel, and keeps a copy of the model's
     * bytes for frame changes. The inner catch swallows any exception, so while model stays null
     * the next update with models on tries again.
     */
    void loadModel(Actor2 renderer, byte guard) {
        try {
            try {
                if (ScriptRunner3.modelArchive.contains(581556339 * this.modelId, -1890288948)) {
                    renderer.setBackground(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                    this.model = renderer.createModel(ModelData.loadModelB(ScriptRunner3.modelArchive, this.modelId * 581556339, 0), 1099776, 0, 255, 1);
                    byte[] bytes = this.model.getBytes();
                    if (bytes == null) {
                        this.modelBytes = null;
                    } else {
                        // The bytes are copied into a new array rather than kept by reference.
                        this.modelBytes = new byte[bytes.length];
                        System.arraycopy(bytes, 0, this.modelBytes, 0, bytes.length);
                    }
                }
            } catch (Exception e) {
                // the tile is drawn without a model
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.d(").append(')').toString());
        }
    }

    /**
     * Draws with roll 0, the background filled and no flattening, whatever roll is passed;
     * renderSimple does the same.
     */
    public void draw(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, int guard) {
        try {
            this.render(renderer, yawOffset, x, y, width, height, pitch, yaw, 0, colour, true, false, (byte) 0);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.h(").append(')').toString());
        }
    }

    /**
     * Draws this tile, or the linked pair, into the rectangle at (x, y). guard must be 0 when the
     * tile is linked or has a partner, or IllegalStateException is thrown. drawScene and
     * paintScene repeat these steps without the guard checks.
     */
    public void render(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, boolean fillBackground, boolean flatten, byte guard) {
        try {
            int blend = 0;
            if (this.linked) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }

                // An unlinked tile keeps blend 0, which drawCore turns into full opacity 255.
                blend = this.alpha * -418280511;
            }

            if (null != this.parent) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }

                // draw the linked pair in a fixed order so the blend is the same from either side
                SceneTile first = this;
                SceneTile second = this.parent;
                if (first.hashCode() > second.hashCode()) {
                    first = this.parent;
                    second = this;
                    // After a swap the blend is flipped, so each tile still gets its own opacity.
                    // With blend 64 and no swap, this tile draws at 191 and the partner at 64.
                    blend = 255 - blend;
                }

                first.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, fillBackground, flatten, blend, (byte) -67);
                // Only the first drawing may fill the background; the second is drawn with
                // fillBackground false.
                second.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, false, flatten, 255 - blend, (byte) 104);
            } else {
                // A tile with locId -1 is first filled with colour, its top byte set to 0xff.
                if (865628603 * this.locId == -1) {
                    renderer.fillRect(x, y, width, height, 0xff000000 | colour, 0);
                }

                this.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, fillBackground, flatten, blend, (byte) 20);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.v(").append(')').toString());
        }
    }

    public void renderSimple(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour) {
        this.render(renderer, yawOffset, x, y, width, height, pitch, yaw, 0, colour, true, false, (byte) 0);
    }

    /**
     * Rotates the model by yaw, then pitch, then roll, about the negative Y, X and Z axes. Each
     * angle is negated and masked to 0..16383 before Trig.toRadians, so yaw 1024 becomes 15360.
     * The renderer's model matrix is restored at the end. frame is applied to model only when it
     * differs from animState; drawCore passes its blend here. model must be non-null.
     */
    void drawModelTransformed(Actor2 renderer, int pitch, int yaw, int roll, int frame, int guard) {
        try {
            Matrix saved = renderer.getModelMatrix();
            Matrix rotation = new Matrix();
            rotation.setTranslation(0.0F, 0.0F, 0.0F);
            rotation.rotate(0.0F, -1.0F, 0.0F, Trig.toRadians(-yaw & 0x3fff));
            rotation.rotate(-1.0F, 0.0F, 0.0F, Trig.toRadians(-pitch & 0x3fff));
            rotation.rotate(0.0F, 0.0F, -1.0F, Trig.toRadians(-roll & 0x3fff));
            renderer.setModelMatrix(rotation);
            Matrix identity = new Matrix();
            if (this.animState * 1836935347 != frame) {
                this.model.applyFrame((byte) frame, this.modelBytes);
                this.animState = 1590396539 * frame;
            }

            // The rotation lives in the renderer's model matrix set above; the model itself is
            // drawn with a new Matrix.
            this.model.draw(identity, null, 0);
            renderer.setModelMatrix(saved);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.q(").append(')').toString());
        }
    }

    /**
     * Installs the shared sources that tiles use: the model archive read by loadModel, the config
     * loader read by drawCore, and the pixel renderer that builds texture palettes. Call it before
     * the first update or draw.
     */
    public static void setLoaders(ArchiveStore modelArchive, ConfigLoader configLoader, PixelRenderer pixelRenderer) {
        ScriptRunner3.modelArchive = modelArchive;
        SceneTile.configLoader = configLoader;
        RenderGlobals.pixelRenderer = pixelRenderer;
    }

    public void fadeTo(int progress, int target) {
        if (!this.linked) {
        }

        // alpha becomes savedAlpha plus progress/255 of the way to target, using integer division.
        // With savedAlpha 0, target 255 and progress 128 it gives 128; progress 255 lands exactly
        // on target. setFade, tweenAlpha and setTransition compute the same value.
        this.alpha = (this.savedAlpha * -845068411 + progress * (target - this.savedAlpha * -845068411) / 255) * 1467778113;
    }

    /**
     * Makes the same SceneEntity.reset call as flushCaches.
     */
    public static void flushSprites() {
        SceneEntity.reset();
    }

    /**
     * Clears the link like detach, without the error wrapping.
     */
    public void unlinkQuick() {
        this.linked = false;
        this.parent = null;
        this.alpha = 0;
    }

    /**
     * Uses the same interpolation as fadeTo.
     */
    public void setFade(int progress, int target) {
        if (!this.linked) {
        }

        this.alpha = (this.savedAlpha * -845068411 + progress * (target - this.savedAlpha * -845068411) / 255) * 1467778113;
    }

    /**
     * Uses the same pairing and opacity rules as render, without the guard checks; fillBackground
     * applies only to the first tile of a pair.
     */
    public void drawScene(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, boolean fillBackground, boolean flatten) {
        int blend = 0;
        if (this.linked) {
            blend = this.alpha * -418280511;
        }

        if (null != this.parent) {
            SceneTile first = this;
            SceneTile second = this.parent;
            if (first.hashCode() > second.hashCode()) {
                first = this.parent;
                second = this;
                blend = 255 - blend;
            }

            first.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, fillBackground, flatten, blend, (byte) 79);
            second.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, false, flatten, 255 - blend, (byte) 20);
        } else {
            if (865628603 * this.locId == -1) {
                renderer.fillRect(x, y, width, height, 0xff000000 | colour, 0);
            }

            this.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, fillBackground, flatten, blend, (byte) 11);
        }

    }

    /**
     * Uses the same interpolation as fadeTo.
     */
    public void tweenAlpha(int progress, int target) {
        if (!this.linked) {
        }

        this.alpha = (this.savedAlpha * -845068411 + progress * (target - this.savedAlpha * -845068411) / 255) * 1467778113;
    }

    /**
     * Uses the same start-value rules as attach.
     */
    public void linkTo(SceneTile other) {
        if (this.linked) {
            this.savedAlpha = this.alpha * -25140723;
        } else if (null != other && other.linked) {
            this.savedAlpha = -1188711501 - other.alpha * -25140723;
        } else {
            this.savedAlpha = 0;
        }

        this.linked = true;
        this.parent = other;
        this.alpha = 0;
    }

    /**
     * Clears the link like detach, without the error wrapping.
     */
    public void unlinkAll() {
        this.linked = false;
        this.parent = null;
        this.alpha = 0;
    }

    /**
     * Uses the same rotation, frame caching and matrix restore as drawModelTransformed.
     */
    void applyTransform(Actor2 renderer, int pitch, int yaw, int roll, int frame) {
        Matrix saved = renderer.getModelMatrix();
        Matrix rotation = new Matrix();
        rotation.setTranslation(0.0F, 0.0F, 0.0F);
        rotation.rotate(0.0F, -1.0F, 0.0F, Trig.toRadians(-yaw & 0x3fff));
        rotation.rotate(-1.0F, 0.0F, 0.0F, Trig.toRadians(-pitch & 0x3fff));
        rotation.rotate(0.0F, 0.0F, -1.0F, Trig.toRadians(-roll & 0x3fff));
        renderer.setModelMatrix(rotation);
        Matrix identity = new Matrix();
        if (this.animState * 1836935347 != frame) {
            this.model.applyFrame((byte) frame, this.modelBytes);
            this.animState = 1590396539 * frame;
        }

        this.model.draw(identity, null, 0);
        renderer.setModelMatrix(saved);
    }

    /**
     * Uses the same pairing and opacity rules as render, without the guard checks.
     */
    public void paintScene(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, boolean fillBackground, boolean flatten) {
        int blend = 0;
        if (this.linked) {
            blend = this.alpha * -418280511;
        }

        if (null != this.parent) {
            SceneTile first = this;
            SceneTile second = this.parent;
            if (first.hashCode() > second.hashCode()) {
                first = this.parent;
                second = this;
                blend = 255 - blend;
            }

            first.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, fillBackground, flatten, blend, (byte) 23);
            second.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, false, flatten, 255 - blend, (byte) 76);
        } else {
            if (865628603 * this.locId == -1) {
                renderer.fillRect(x, y, width, height, 0xff000000 | colour, 0);
            }

            this.drawCore(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, colour, fillBackground, flatten, blend, (byte) -4);
        }

    }

    /**
     * Draws one tile at opacity 255 - blend between pushState and popState. Without a model it
     * draws the texture strip or grid, or a flat fill when there is no locId or no size. With a
     * model it draws the model, flattened if asked. The active children are drawn afterwards.
     * guard 3 returns or throws at several points; drawTile and drawTileFast repeat this logic
     * without those checks.
     */
    void drawCore(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, boolean fillBackground, boolean flatten, int blend, byte guard) {
        try {
            int opacity = 255 - blend;
            renderer.pushState();
            if (this.model == null) {
                if (guard == 3) {
                    return;
                }

                renderer.setState(2, 0);
                // Only the texture path adds yawOffset; the model branches below receive yaw
                // unchanged.
                yaw = yaw + yawOffset & 0x3fff;
                // A locId of -1 or a sizeLevel of zero skips the texture and falls through to the
                // flat fill at the end of this branch.
                if (-1 != 865628603 * this.locId && 0 != this.sizeLevel * 937430515) {
                    ModelDefinition definition = SceneTile.configLoader.getEntryChecked(this.locId * 865628603, -1297138587);
                    // The texture is built once per size: drawSpriteMain must return true first,
                    // then a palette row is read at sizeLevel by sizeLevel, and its first and last
                    // entries become the band colours.
                    if (this.texture == null) {
                        PixelRenderer pixelRenderer = RenderGlobals.pixelRenderer;
                        int spriteId = 1599613663 * definition.idKey;
                        EntryLinker linker;
                        if (StepKind.TWO == definition.sceneType) {
                            if (guard == 3) {
                                return;
                            }

                            linker = EntryLinker.PRIMARY;
                        } else {
                            linker = EntryLinker.SECONDARY;
                        }

                        if (pixelRenderer.drawSpriteMain(spriteId, linker, 0.7F, 937430515 * this.sizeLevel, 937430515 * this.sizeLevel, false, (byte) 109)) {
                            if (guard == 3) {
                                return;
                            }

                            int[] palette;
                            if (definition.sceneType == StepKind.TWO) {
                                palette = RenderGlobals.pixelRenderer.readIndexRowWide(1599613663 * definition.idKey, 0.7F, this.sizeLevel * 937430515, 937430515 * this.sizeLevel, false, -598663847);
                            } else {
                                palette = RenderGlobals.pixelRenderer.readPaletteRow(1599613663 * definition.idKey, 0.7F, 937430515 * this.sizeLevel, 937430515 * this.sizeLevel, false, (short) 4611);
                            }

                            this.topColour = 1449707135 * palette[0];
                            this.bottomColour = palette[palette.length - 1] * -575935425;
                            this.texture = renderer.createTexture(palette, 0, -184847631 * definition.sizeIndex, definition.sizeIndex * -184847631, -184847631 * definition.sizeIndex, 2068857248);
                        }
                    }

                    int blendMode;
                    // Blend mode is 0 only for a fully opaque tile whose sceneType is not TWO; a
                    // translucent draw or a TWO type uses mode 1, and mode 1 fills the background
                    // first when asked.
                    if (255 == opacity) {
                        if (guard == 3) {
                            return;
                        }

                        if (definition.sceneType == StepKind.TWO) {
                            if (guard == 3) {
                                return;
                            }

                            blendMode = 1;
                        } else {
                            blendMode = 0;
                        }
                    } else {
                        blendMode = 1;
                    }

                    if (1 == blendMode) {
                        if (guard == 3) {
                            throw new IllegalStateException();
                        }

                        if (fillBackground) {
                            renderer.fillRect(x, y, width, height, colour, 0);
                        }
                    }

                    if (this.texture != null) {
                        // offsetY is pitch scaled by height/4096 with its sign flipped, and yaw
                        // slides the strip sideways by height per 4096. With width 512, height
                        // 256, yaw 1024 and pitch 512, offsetX starts at 192 and offsetY is -32.
                        int offsetY = pitch * height / -4096;
                        int offsetX;
                        // These two loops wrap offsetX into the range 0 to height, so the first
                        // tile starts at offsetX - height.
                        for (offsetX = (width - height) / 2 + yaw * height / 4096; offsetX > height; offsetX -= height) {
                        }

                        for (; offsetX < 0; offsetX += height) {
                            if (guard == 3) {
                                throw new IllegalStateException();
                            }
                        }

                        if (RenderMode.HORIZONTAL == this.renderMode) {
                            // In the example above, tiles start at -64, 192 and 448, and the loop
                            // stops once tileX reaches 704, past the width of 512.
                            for (int tileX = offsetX - height; tileX < width; tileX += height) {
                                if (guard == 3) {
                                    throw new IllegalStateException();
                                }

                                this.texture.drawTexture(tileX + x, offsetY + y, height, height, 0, opacity << 24 | 0xffffff, blendMode);
                            }

                            // A band is drawn only when the colour's top byte is non-zero.
                            if ((-1794311809 * this.topColour & ~0xffffff) != 0) {
                                renderer.drawRect(0, 0, width, 1 + (y + offsetY), -1794311809 * this.topColour, -1850499299);
                            }

                            if ((25822143 * this.bottomColour & ~0xffffff) != 0) {
                                // This band starts just below the strip, at y + offsetY + height,
                                // and its height works out to -(y + offsetY). With y 0, height 256
                                // and offsetY -32, it covers 32 rows from 224.
                                renderer.drawRect(0, height + (y + offsetY), width, height - (height + (y + offsetY)), this.bottomColour * 25822143, -1799315372);
                            }
                        } else {
                            // In grid mode offsetY is also wrapped into 0 to height, and the tiles
                            // are laid in rows and columns.
                            for (; offsetY > height; offsetY -= height) {
                            }

                            for (; offsetY < 0; offsetY += height) {
                            }

                            for (int tileX = offsetX - height; tileX < width; tileX += height) {
                                if (guard == 3) {
                                    throw new IllegalStateException();
                                }

                                for (int tileY = offsetY - height; tileY < height; tileY += height) {
                                    if (guard == 3) {
                                        return;
                                    }

                                    this.texture.drawTexture(x + tileX, tileY + y, height, height, 0, opacity << 24 | 0xffffff, blendMode);
                                }
                            }
                        }
                    }
                } else {
                    // With no texture source, the whole rectangle gets a flat fill whose top byte
                    // carries the opacity.
                    renderer.fillRect(x, y, width, height, opacity << 24 | colour, 1);
                }
            } else if (flatten) {
                if (guard == 3) {
                    throw new IllegalStateException();
                }

                // copy the w column into z so the model is drawn without depth
                Viewport2 flattened = renderer.copyViewport();
                Viewport2 saved = renderer.copyViewport();
                flattened.data[2] = flattened.data[3];
                flattened.data[6] = flattened.data[7];
                flattened.data[10] = flattened.data[11];
                flattened.data[14] = flattened.data[15];
                renderer.setViewport(flattened);
                // blend is passed as the frame, so a change in blend reapplies the model frame.
                this.drawModelTransformed(renderer, pitch, yaw, roll, blend, -310545169);
                // Restores the unmodified viewport copy taken before the change.
                renderer.setViewport(saved);
            } else {
                if (fillBackground) {
                    renderer.setState(3, colour);
                }

                this.drawModelTransformed(renderer, pitch, yaw, roll, blend, -1015703724);
            }

            // Children are drawn after the tile itself, from the last sorted slot to the first,
            // each at the tile's opacity and anchor.
            for (int index = -966647253 * this.activeCount - 1; index >= 0; --index) {
                if (guard == 3) {
                    return;
                }

                this.activeChildren[index].render(renderer, x, y, width, height, pitch, yaw, 1889513251 * this.anchorX, this.anchorY * 1826288463, 1226654613 * this.anchorZ, opacity);
            }

            // Sets state 2 again, then pops the state pushed at the start.
            renderer.setState(2, 0);
            renderer.popState();
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.r(").append(')').toString());
        }
    }

    /**
     * Returns parent like getParent, without the error wrapping.
     */
    public SceneTile getLinkedTile() {
        return this.parent;
    }

    /**
     * Takes the same steps and returns the same result as update, without the guard checks; the
     * partner is still refreshed through update.
     */
    public boolean updateFast(Actor2 renderer, int stamp, int loadModels) {
        if (this.frameStamp * -347025537 != stamp) {
            this.frameStamp = -1868631937 * stamp;
            int size = CacheTaskRunner.highestOneBit(stamp, 1675705598);
            if (size > 512) {
                size = 512;
            }

            if (size <= 0) {
                size = 1;
            }

            if (size != this.sizeLevel * 937430515) {
                this.sizeLevel = size * 76370747;
                this.texture = null;
            }

            if (this.children != null) {
                this.activeCount = 0;
                int[] keys = new int[this.children.length];

                for (int index = 0; index < this.children.length; ++index) {
                    SceneEntity child = this.children[index];
                    if (child.isVisible(1889513251 * this.anchorX, this.anchorY * 1826288463, 1226654613 * this.anchorZ, -347025537 * this.frameStamp)) {
                        keys[this.activeCount * -966647253] = child.sortKey;
                        this.activeChildren[(this.activeCount -= 1412723581) * -966647253 - 1] = child;
                    }
                }

                ArchiveLoader3.sort(keys, this.activeChildren, 0, this.activeCount * -966647253 - 1, -453584189);
            }

            this.dirty = true;
        }

        boolean changed = false;
        if (this.dirty) {
            this.dirty = false;

            for (int index = -966647253 * this.activeCount - 1; index >= 0; --index) {
                boolean loaded = this.activeChildren[index].load(renderer, this.selected);
                // dirty stays set if any load returned false.
                this.dirty |= !loaded;
                changed |= loaded;
            }
        }

        // Drops the model unless loadModels is non-zero and the renderer can draw models.
        if (0 != loadModels && renderer.canRenderModels()) {
            if (null == this.model && 581556339 * this.modelId >= 0) {
                this.loadModel(renderer, (byte) 62);
            }
        } else {
            this.model = null;
        }

        if (null != this.parent && this != this.parent) {
            this.parent.detach(-1241516645);
            changed |= this.parent.update(renderer, stamp, loadModels, (short) -27280);
        }

        return changed;
    }

    /**
     * Takes the same steps and returns the same result as update, without the guard checks.
     */
    public boolean updateSlow(Actor2 renderer, int stamp, int loadModels) {
        if (this.frameStamp * -347025537 != stamp) {
            this.frameStamp = -1868631937 * stamp;
            int size = CacheTaskRunner.highestOneBit(stamp, 318766973);
            if (size > 512) {
                size = 512;
            }

            if (size <= 0) {
                size = 1;
            }

            if (size != this.sizeLevel * 937430515) {
                this.sizeLevel = size * 76370747;
                this.texture = null;
            }

            if (this.children != null) {
                this.activeCount = 0;
                int[] keys = new int[this.children.length];

                for (int index = 0; index < this.children.length; ++index) {
                    SceneEntity child = this.children[index];
                    if (child.isVisible(1889513251 * this.anchorX, this.anchorY * 1826288463, 1226654613 * this.anchorZ, -347025537 * this.frameStamp)) {
                        keys[this.activeCount * -966647253] = child.sortKey;
                        this.activeChildren[(this.activeCount -= 1412723581) * -966647253 - 1] = child;
                    }
                }

                ArchiveLoader3.sort(keys, this.activeChildren, 0, this.activeCount * -966647253 - 1, 823785962);
            }

            this.dirty = true;
        }

        boolean changed = false;
        if (this.dirty) {
            this.dirty = false;

            for (int index = -966647253 * this.activeCount - 1; index >= 0; --index) {
                boolean loaded = this.activeChildren[index].load(renderer, this.selected);
                this.dirty |= !loaded;
                changed |= loaded;
            }
        }

        if (0 != loadModels && renderer.canRenderModels()) {
            if (null == this.model && 581556339 * this.modelId >= 0) {
                this.loadModel(renderer, (byte) -85);
            }
        } else {
            this.model = null;
        }

        if (null != this.parent && this != this.parent) {
            this.parent.detach(-1241516645);
            changed |= this.parent.update(renderer, stamp, loadModels, (short) -18406);
        }

        return changed;
    }

    /**
     * Same as loadModel, without the outer error wrapping.
     */
    void loadModelFromCache(Actor2 renderer) {
        try {
            if (ScriptRunner3.modelArchive.contains(581556339 * this.modelId, -1924572347)) {
                renderer.setBackground(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                this.model = renderer.createModel(ModelData.loadModelB(ScriptRunner3.modelArchive, this.modelId * 581556339, 0), 1099776, 0, 255, 1);
                byte[] bytes = this.model.getBytes();
                if (bytes == null) {
                    this.modelBytes = null;
                } else {
                    this.modelBytes = new byte[bytes.length];
                    System.arraycopy(bytes, 0, this.modelBytes, 0, bytes.length);
                }
            }
        } catch (Exception e) {
            // the tile is drawn without a model
        }

    }

    /**
     * Same as loadModel, without the outer error wrapping.
     */
    void reloadModel(Actor2 renderer) {
        try {
            if (ScriptRunner3.modelArchive.contains(581556339 * this.modelId, -1909039396)) {
                renderer.setBackground(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                this.model = renderer.createModel(ModelData.loadModelB(ScriptRunner3.modelArchive, this.modelId * 581556339, 0), 1099776, 0, 255, 1);
                byte[] bytes = this.model.getBytes();
                if (bytes == null) {
                    this.modelBytes = null;
                } else {
                    this.modelBytes = new byte[bytes.length];
                    System.arraycopy(bytes, 0, this.modelBytes, 0, bytes.length);
                }
            }
        } catch (Exception e) {
            // the tile is drawn without a model
        }

    }

    /**
     * Same as loadModel, without the outer error wrapping.
     */
    void refreshModel(Actor2 renderer) {
        try {
            if (ScriptRunner3.modelArchive.contains(581556339 * this.modelId, -1923763661)) {
                renderer.setBackground(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                this.model = renderer.createModel(ModelData.loadModelB(ScriptRunner3.modelArchive, this.modelId * 581556339, 0), 1099776, 0, 255, 1);
                byte[] bytes = this.model.getBytes();
                if (bytes == null) {
                    this.modelBytes = null;
                } else {
                    this.modelBytes = new byte[bytes.length];
                    System.arraycopy(bytes, 0, this.modelBytes, 0, bytes.length);
                }
            }
        } catch (Exception e) {
            // the tile is drawn without a model
        }

    }

    /**
     * Interpolates alpha like fadeTo, but returns unchanged when the tile is unlinked and guard is
     * at or above 274298446.
     */
    public void setAlphaIfVisible(int progress, int target, int guard) {
        try {
            if (!this.linked && guard >= 274298446) {
                return;
            }

            this.alpha = (this.savedAlpha * -845068411 + progress * (target - this.savedAlpha * -845068411) / 255) * 1467778113;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.t(").append(')').toString());
        }
    }

    /**
     * Uses the same start-value rules as attach, except that when the tile is not linked and other
     * is non-null, a guard at or above -327301739 returns before anything is linked.
     */
    public void attachChecked(SceneTile other, int guard) {
        try {
            if (this.linked) {
                this.savedAlpha = this.alpha * -25140723;
            } else if (null != other) {
                if (guard >= -327301739) {
                    return;
                }

                if (other.linked) {
                    if (guard >= -327301739) {
                        return;
                    }

                    this.savedAlpha = -1188711501 - other.alpha * -25140723;
                } else {
                    this.savedAlpha = 0;
                }
            } else {
                this.savedAlpha = 0;
            }

            this.linked = true;
            this.parent = other;
            this.alpha = 0;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.x(").append(')').toString());
        }
    }

    /**
     * Makes the same SceneEntity.reset call as flushCaches.
     */
    public static void flushModels() {
        SceneEntity.reset();
    }

    /**
     * Draws like drawCore without the guard checks; the texture is built only after drawSpriteMain
     * succeeds, as in drawCore.
     */
    void drawTile(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, boolean fillBackground, boolean flatten, int blend) {
        int opacity = 255 - blend;
        renderer.pushState();
        if (this.model == null) {
            renderer.setState(2, 0);
            yaw = yaw + yawOffset & 0x3fff;
            if (-1 != 865628603 * this.locId && 0 != this.sizeLevel * 937430515) {
                ModelDefinition definition = SceneTile.configLoader.getEntryChecked(this.locId * 865628603, -2090083387);
                if (this.texture == null && RenderGlobals.pixelRenderer.drawSpriteMain(1599613663 * definition.idKey, StepKind.TWO == definition.sceneType ? EntryLinker.PRIMARY : EntryLinker.SECONDARY, 0.7F, 937430515 * this.sizeLevel, 937430515 * this.sizeLevel, false, (byte) 7)) {
                    int[] palette;
                    if (definition.sceneType == StepKind.TWO) {
                        palette = RenderGlobals.pixelRenderer.readIndexRowWide(1599613663 * definition.idKey, 0.7F, this.sizeLevel * 937430515, 937430515 * this.sizeLevel, false, -598663847);
                    } else {
                        palette = RenderGlobals.pixelRenderer.readPaletteRow(1599613663 * definition.idKey, 0.7F, 937430515 * this.sizeLevel, 937430515 * this.sizeLevel, false, (short) 4611);
                    }

                    this.topColour = 1449707135 * palette[0];
                    this.bottomColour = palette[palette.length - 1] * -575935425;
                    this.texture = renderer.createTexture(palette, 0, -184847631 * definition.sizeIndex, definition.sizeIndex * -184847631, -184847631 * definition.sizeIndex, 1116631054);
                }

                // Same blend mode rule as drawCore: 0 only when fully opaque and sceneType is not
                // TWO.
                int blendMode = 255 == opacity ? definition.sceneType == StepKind.TWO ? 1 : 0 : 1;
                if (1 == blendMode && fillBackground) {
                    renderer.fillRect(x, y, width, height, colour, 0);
                }

                if (this.texture != null) {
                    int offsetY = pitch * height / -4096;
                    int offsetX;
                    for (offsetX = (width - height) / 2 + yaw * height / 4096; offsetX > height; offsetX -= height) {
                    }

                    for (; offsetX < 0; offsetX += height) {
                    }

                    if (RenderMode.HORIZONTAL == this.renderMode) {
                        for (int tileX = offsetX - height; tileX < width; tileX += height) {
                            this.texture.drawTexture(tileX + x, offsetY + y, height, height, 0, opacity << 24 | 0xffffff, blendMode);
                        }

                        if ((-1794311809 * this.topColour & ~0xffffff) != 0) {
                            renderer.drawRect(0, 0, width, 1 + (y + offsetY), -1794311809 * this.topColour, -1818097101);
                        }

                        if ((25822143 * this.bottomColour & ~0xffffff) != 0) {
                            renderer.drawRect(0, height + (y + offsetY), width, height - (height + (y + offsetY)), this.bottomColour * 25822143, -961015154);
                        }
                    } else {
                        for (; offsetY > height; offsetY -= height) {
                        }

                        for (; offsetY < 0; offsetY += height) {
                        }

                        for (int tileX = offsetX - height; tileX < width; tileX += height) {
                            for (int tileY = offsetY - height; tileY < height; tileY += height) {
                                this.texture.drawTexture(x + tileX, tileY + y, height, height, 0, opacity << 24 | 0xffffff, blendMode);
                            }
                        }
                    }
                }
            } else {
                renderer.fillRect(x, y, width, height, opacity << 24 | colour, 1);
            }
        } else if (flatten) {
            Viewport2 flattened = renderer.copyViewport();
            Viewport2 saved = renderer.copyViewport();
            flattened.data[2] = flattened.data[3];
            flattened.data[6] = flattened.data[7];
            flattened.data[10] = flattened.data[11];
            flattened.data[14] = flattened.data[15];
            renderer.setViewport(flattened);
            this.drawModelTransformed(renderer, pitch, yaw, roll, blend, 561568907);
            renderer.setViewport(saved);
        } else {
            if (fillBackground) {
                renderer.setState(3, colour);
            }

            this.drawModelTransformed(renderer, pitch, yaw, roll, blend, 1808254068);
        }

        for (int index = -966647253 * this.activeCount - 1; index >= 0; --index) {
            this.activeChildren[index].render(renderer, x, y, width, height, pitch, yaw, 1889513251 * this.anchorX, this.anchorY * 1826288463, 1226654613 * this.anchorZ, opacity);
        }

        renderer.setState(2, 0);
        renderer.popState();
    }

    /**
     * Draws like drawCore without the guard checks.
     */
    void drawTileFast(Actor2 renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int colour, boolean fillBackground, boolean flatten, int blend) {
        int opacity = 255 - blend;
        renderer.pushState();
        if (this.model == null) {
            renderer.setState(2, 0);
            yaw = yaw + yawOffset & 0x3fff;
            if (-1 != 865628603 * this.locId && 0 != this.sizeLevel * 937430515) {
                ModelDefinition definition = SceneTile.configLoader.getEntryChecked(this.locId * 865628603, -1842656452);
                if (this.texture == null && RenderGlobals.pixelRenderer.drawSpriteMain(1599613663 * definition.idKey, StepKind.TWO == definition.sceneType ? EntryLinker.PRIMARY : EntryLinker.SECONDARY, 0.7F, 937430515 * this.sizeLevel, 937430515 * this.sizeLevel, false, (byte) 22)) {
                    int[] palette;
                    if (definition.sceneType == StepKind.TWO) {
                        palette = RenderGlobals.pixelRenderer.readIndexRowWide(1599613663 * definition.idKey, 0.7F, this.sizeLevel * 937430515, 937430515 * this.sizeLevel, false, -598663847);
                    } else {
                        palette = RenderGlobals.pixelRenderer.readPaletteRow(1599613663 * definition.idKey, 0.7F, 937430515 * this.sizeLevel, 937430515 * this.sizeLevel, false, (short) 4611);
                    }

                    this.topColour = 1449707135 * palette[0];
                    this.bottomColour = palette[palette.length - 1] * -575935425;
                    this.texture = renderer.createTexture(palette, 0, -184847631 * definition.sizeIndex, definition.sizeIndex * -184847631, -184847631 * definition.sizeIndex, 889982595);
                }

                int blendMode = 255 == opacity ? definition.sceneType == StepKind.TWO ? 1 : 0 : 1;
                if (1 == blendMode && fillBackground) {
                    renderer.fillRect(x, y, width, height, colour, 0);
                }

                if (this.texture != null) {
                    int offsetY = pitch * height / -4096;
                    int offsetX;
                    for (offsetX = (width - height) / 2 + yaw * height / 4096; offsetX > height; offsetX -= height) {
                    }

                    for (; offsetX < 0; offsetX += height) {
                    }

                    if (RenderMode.HORIZONTAL == this.renderMode) {
                        for (int tileX = offsetX - height; tileX < width; tileX += height) {
                            this.texture.drawTexture(tileX + x, offsetY + y, height, height, 0, opacity << 24 | 0xffffff, blendMode);
                        }

                        if ((-1794311809 * this.topColour & ~0xffffff) != 0) {
                            renderer.drawRect(0, 0, width, 1 + (y + offsetY), -1794311809 * this.topColour, -841568898);
                        }

                        if ((25822143 * this.bottomColour & ~0xffffff) != 0) {
                            renderer.drawRect(0, height + (y + offsetY), width, height - (height + (y + offsetY)), this.bottomColour * 25822143, -1218498531);
                        }
                    } else {
                        for (; offsetY > height; offsetY -= height) {
                        }

                        for (; offsetY < 0; offsetY += height) {
                        }

                        for (int tileX = offsetX - height; tileX < width; tileX += height) {
                            for (int tileY = offsetY - height; tileY < height; tileY += height) {
                                this.texture.drawTexture(x + tileX, tileY + y, height, height, 0, opacity << 24 | 0xffffff, blendMode);
                            }
                        }
                    }
                }
            } else {
                renderer.fillRect(x, y, width, height, opacity << 24 | colour, 1);
            }
        } else if (flatten) {
            Viewport2 flattened = renderer.copyViewport();
            Viewport2 saved = renderer.copyViewport();
            flattened.data[2] = flattened.data[3];
            flattened.data[6] = flattened.data[7];
            flattened.data[10] = flattened.data[11];
            flattened.data[14] = flattened.data[15];
            renderer.setViewport(flattened);
            this.drawModelTransformed(renderer, pitch, yaw, roll, blend, -1638986997);
            renderer.setViewport(saved);
        } else {
            if (fillBackground) {
                renderer.setState(3, colour);
            }

            this.drawModelTransformed(renderer, pitch, yaw, roll, blend, 714093683);
        }

        for (int index = -966647253 * this.activeCount - 1; index >= 0; --index) {
            this.activeChildren[index].render(renderer, x, y, width, height, pitch, yaw, 1889513251 * this.anchorX, this.anchorY * 1826288463, 1226654613 * this.anchorZ, opacity);
        }

        renderer.setState(2, 0);
        renderer.popState();
    }

    /**
     * Uses the same rotation, frame caching and matrix restore as drawModelTransformed.
     */
    void applyModelMatrix(Actor2 renderer, int pitch, int yaw, int roll, int frame) {
        Matrix saved = renderer.getModelMatrix();
        Matrix rotation = new Matrix();
        rotation.setTranslation(0.0F, 0.0F, 0.0F);
        rotation.rotate(0.0F, -1.0F, 0.0F, Trig.toRadians(-yaw & 0x3fff));
        rotation.rotate(-1.0F, 0.0F, 0.0F, Trig.toRadians(-pitch & 0x3fff));
        rotation.rotate(0.0F, 0.0F, -1.0F, Trig.toRadians(-roll & 0x3fff));
        renderer.setModelMatrix(rotation);
        Matrix identity = new Matrix();
        if (this.animState * 1836935347 != frame) {
            this.model.applyFrame((byte) frame, this.modelBytes);
            this.animState = 1590396539 * frame;
        }

        this.model.draw(identity, null, 0);
        renderer.setModelMatrix(saved);
    }

    /**
     * Clears the link like detach, without the error wrapping.
     */
    public void unlinkSelf() {
        this.linked = false;
        this.parent = null;
        this.alpha = 0;
    }

    /**
     * Applies the cursor for the active script frame: the secondary frame when state.secondary is
     * set, otherwise the primary, passing its widget and widget list to Cursor.apply. A secondary
     * state with guard at or below -1388163342 returns without applying anything.
     */
    static final void applyCursor(ScriptState state, int guard) {
        try {
            ScriptFrame frame;
            if (state.secondary) {
                if (guard <= -1388163342) {
                    return;
                }

                frame = state.secondaryFrame;
            } else {
                frame = state.primaryFrame;
            }

            Cursor.apply(frame.widget, frame.widgetList, state, 1154997082);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.cu(").append(')').toString());
        }
    }

    /**
     * Draws the minimap into widget at (x, y): the map image turned to the camera, then markers
     * for queued tiles, items, ground stacks and entities, the destination flag and the centre
     * dot. Nothing is drawn without a focus entity. A type 5 widget draws through a resolved range
     * and its camera. In input modes 2 and 5, or without a map renderer, only the camera area is
     * filled.
     */
    static void drawMinimapMarkers(Actor2 renderer, Widget widget, int x, int y, int guard) {
        try {
            if (null == ViewportState.focus) {
                if (guard <= -1236279766) {
                    throw new IllegalStateException();
                }

                return;
            }

            renderer.saveClip();
            RangeTable range = null;
            CameraState camera = null;
            // A type 5 widget needs a range; without one the method returns after saveClip.
            if (-1371795959 * widget.type == 5) {
                range = widget.resolveRange(renderer, -92210080);
                if (range == null) {
                    return;
                }

                camera = range.owner;
                // range.originX and range.entryId must equal the widget's width and height,
                // otherwise IllegalStateException is thrown.
                if (range.originX * 1625880037 != -719017229 * widget.width || range.entryId * -436660097 != 908189925 * widget.height) {
                    throw new IllegalStateException("");
                }
            }

            // Clips to the widget rectangle, reading its width and height through their
            // multipliers.
            renderer.setClip(x, y, x + widget.width * -719017229, y + widget.height * 908189925);
            if (InputState.inputMode * -1844035853 != 2 && InputState.inputMode * -1844035853 != 5 && MiniMapRenderer.renderer != null) {
                PlayerPosition base = client.world.getBase(400883914);
                int cameraX;
                int cameraY;
                int angle;
                int zoom;
                // Transform mode 2 uses the client focus point and a fixed zoom of 4096. Other
                // modes follow the focus entity's translation: mode 3 adds a resolver angle, other
                // modes the client yaw, and the zoom is reduced by cameraZoom2.
                if (1225671807 * Transform.mode == 2) {
                    cameraX = -375801721 * client.focusX;
                    cameraY = 1278083339 * client.focusY;
                    angle = (int) -client.cameraYaw2 & 0x3fff;
                    zoom = 4096;
                } else {
                    Point2 position = ViewportState.focus.getTransform().translation;
                    cameraX = (int) position.x;
                    cameraY = (int) position.y;
                    if (3 == 1225671807 * Transform.mode) {
                        if (guard <= -1236279766) {
                            throw new IllegalStateException();
                        }

                        angle = (int) -(Hardware.resolver.getAngle((byte) -23) * 2607.5945876176133) + -301202637 * client.cameraYawBase & 0x3fff;
                    } else {
                        angle = client.cameraYawBase * -301202637 + (int) -client.cameraYaw2 & 0x3fff;
                    }

                    zoom = 4096 - 1628484336 * client.cameraZoom2;
                }

                // Camera units are divided by 128 to get map tiles and offset by 48, so cameraX
                // 6400 gives mapX 98. mapY also adds four per plane and runs opposite to cameraY.
                int mapX = cameraX / 128 + 48;
                int mapY = 48 + client.world.getPlane(-197096563) * 4 - cameraY / 128;
                if (null != camera) {
                    // angle is shifted left by two bits before it is passed to either map drawing
                    // call.
                    MiniMapRenderer.renderer.drawRotated(-719017229 * widget.width / 2.0F + x, widget.height * 908189925 / 2.0F + y, mapX, mapY, zoom, angle << 2, camera, x, y);
                } else {
                    MiniMapRenderer.renderer.drawSimple(x + -719017229 * widget.width / 2.0F, y + widget.height * 908189925 / 2.0F, mapX, mapY, zoom, angle << 2, 1, -1, 1);
                }

                TileData tiles = client.world.getTileData(-1801314251);
                // Each queued index unpacks a packed position: bits 14 to 27 give x and bits 0 to
                // 13 give y, both relative to the world base.
                for (IntEntry node = (IntEntry) InputState.nodeQueue.first(-1046955101); null != node; node = (IntEntry) InputState.nodeQueue.next(-1146430760)) {
                    int index = 1627367037 * node.index;
                    int tileX = (tiles.packedPos[index] >> 14 & 0x3fff) - base.baseX * -1311746247;
                    int tileY = (tiles.packedPos[index] & 0x3fff) - -1935870687 * base.baseY;
                    // Markers sit at tile * 4 + 2 minus the camera tile, so tileX 10 with cameraX
                    // 1280 gives 32.
                    ScriptOperations.drawPolygon(renderer, camera, widget, x, y, 2 + tileX * 4 - cameraX / 128, tileY * 4 + 2 - cameraY / 128, tiles.rotations[index], 2010212366);
                }

                for (int index = 0; index < InputState.entryCount * -232990325; ++index) {
                    int markerX = 2 + InputState.tileX[index] * 4 - cameraX / 128;
                    int markerY = 2 + 4 * InputState.tileY[index] - cameraY / 128;
                    Batch definition = client.world.getItems(-968506869).getItem(InputState.tileIds[index], -1069770506);
                    // Items with child ids are resolved first; a null result or a priority of -1
                    // skips the marker.
                    if (definition.childIds != null) {
                        if (guard <= -1236279766) {
                            throw new IllegalStateException();
                        }

                        definition = definition.resolveTransform(PacketType.current, PacketType.current, 1661784899);
                        if (null == definition) {
                            continue;
                        }

                        if (-1771585471 * definition.priority == -1) {
                            if (guard <= -1236279766) {
                                throw new IllegalStateException();
                            }

                            continue;
                        }
                    }

                    ScriptOperations.drawPolygon(renderer, camera, widget, x, y, markerX, markerY, -1771585471 * definition.priority, -916111712);
                }

                for (ListNode node = (ListNode) client.groundStacks.first((short) 25025); node != null; node = (ListNode) client.groundStacks.next(-174385574)) {
                    // Ground stack keys, read through their multiplier, hold x in bits 0 to 13, y
                    // in bits 14 to 27 and a two-bit value in bits 28 and 29; only stacks whose
                    // value equals pendingIndex are drawn.
                    if ((int) (-3545590250604181279L * node.key >> 28 & 3L) == InputState.pendingIndex * -1535729087) {
                        int tileX = (int) (-3545590250604181279L * node.key & 0x3fffL) - -1311746247 * base.baseX;
                        int tileY = (int) (node.key * -3545590250604181279L >> 14 & 0x3fffL) - base.baseY * -1935870687;
                        ClientUtil.drawMinimapSprite(widget, camera, x, y, 2 + 4 * tileX - cameraX / 128, 4 * tileY + 2 - cameraY / 128, Assets.mapdotModels[0], -1269148934);
                    }
                }

                // Entities, ground and items are drawn after the tile markers, all from the same
                // camera position.
                ItemRecord.drawEntities(renderer, cameraX, cameraY, widget, camera, x, y, 1990471212);
                GroundRenderer.drawGround(cameraX, cameraY, widget, camera, x, y, 514838024);
                ItemRenderer.drawItems(cameraX, cameraY, widget, range, x, y, -117934955);
                // The flag and the centre dot are drawn only outside Transform mode 2.
                if (Transform.mode * 1225671807 != 2) {
                    if (guard <= -1236279766) {
                        return;
                    }

                    if (-1 != 675316565 * InputState.lastTileX) {
                        if (guard <= -1236279766) {
                            throw new IllegalStateException();
                        }

                        // The flag is shifted by (size - 1) * 2 on both axes, so a focus of size 1
                        // gets no shift.
                        ClientUtil.drawMinimapSprite(widget, camera, x, y, 2 + InputState.lastTileX * -1593701036 - cameraX / 128 + (ViewportState.focus.getSize((byte) 1) - 1) * 2,
                                2 + InputState.lastTileY * 1217111172 - cameraY / 128 + (ViewportState.focus.getSize((byte) 61) - 1) * 2, CacheConfig.scatterModels[InputState.flagFlip ? 1 : 0],
                                528246215);
                    }

                    // A 3 by 3 dot marks the widget centre unless the focus is a hidden Npc.
                    if (!(ViewportState.focus instanceof Npc && ((Npc) ViewportState.focus).hidden)) {
                        if (guard <= -1236279766) {
                            return;
                        }

                        renderer.drawRect(-719017229 * widget.width / 2 + x - 1, y + widget.height * 908189925 / 2 - 1, 3, 3, -1, -1912700142);
                    }
                }
            } else {
                // No map is drawn in this branch: with a camera, fillSprite fills the area;
                // without one, nothing is drawn.
                if (null == camera) {
                    if (guard <= -1236279766) {
                        return;
                    }

                    return;
                }

                renderer.fillSprite(-16777216, camera, x, y);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.q(").append(')').toString());
        }
    }

    /**
     * Runs once until skipScrollFade is cleared: it moves scrollVelocityY halfway toward 24 (8
     * becomes 16) and marks the camera as changed. When the fade is already skipped it returns, or
     * throws IllegalStateException if guard is at or above -52188866.
     */
    public static final void showLoadingScreen(int guard) {
        try {
            if (client.skipScrollFade) {
                if (guard >= -52188866) {
                    throw new IllegalStateException();
                }

                return;
            }

            client.scrollVelocityY += (24.0F - client.scrollVelocityY) / 2.0F;
            client.cameraChanged = true;
            client.skipScrollFade = true;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrapException(e, new StringBuilder().append("ol.gw(").append(')').toString());
        }
    }
}
