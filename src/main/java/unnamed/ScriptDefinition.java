/*
 * Holds one type record decoded from an opcode stream and builds body and head models from it.
 * decode reads opcode bytes until a zero and hands each one to decodeOpcode, which shares its
 * opcode table with readOpcode and parseOpcode. postDecode, afterDecode and finishDecode then
 * replace a null models array with an empty one and settle minimapState. When morphIds is set, the
 * model builders, the visibility checks and the sound checks first pick a variant through a varp
 * or varbit value and ask the loader for that variant's definition. Built models are cached in the
 * loader's modelCache or headModelCache under a key packed from typeKey, the context id and an
 * optional override key, and each animated request then works on the model returned by copy.
 */
package unnamed;

import java.util.Arrays;

public class ScriptDefinition {
    public static final int FLAG_SHIFT_ONE = 1;
    // Colour lookup used by the palette-index recolouring (opcode 42).
    public static short[] PALETTE = new short[256];
    /**
     * Per-part offsets from opcode 121, indexed like models. A row stays null for parts without an
     * offset, and a present row holds x, y and z as signed bytes that the body builders apply to
     * the loaded part before any override or animation-set transform.
     */
    int[][] translations;
    /**
     * Read through its multiplier as the lowest part of the cache key in every model builder, so
     * it decides which cached body or head model a request can reuse for a given context.
     */
    public int typeKey;
    public int runSound;
    public int size;
    public int iconSpriteId;
    public String name;
    public int opcode163Value;
    /**
     * Animation-set id from opcode 127. The body builders look it up in the ResourceCache when no
     * explicit animation applies and it does not read back as -1, and getModel passes it as the
     * explicit animation.
     */
    public int renderAnimationId;
    /**
     * Starts at -1, meaning neither opcode 158 (sets 1) nor 159 (sets 0) was seen. The post-decode
     * methods turn a remaining -1 into 1 for GameMode.PRIMARY and 0 otherwise.
     */
    public byte minimapState;
    /**
     * Targets paired by index with recolourFrom. When a ModelOverride carries recolours, that
     * array is used instead while recolourFrom stays the list of source colours.
     */
    public short[] recolourTo;
    public short primaryShadowColour;
    short[] retextureFrom;
    /**
     * Owning RecordCache. It supplies the model archive, both model caches, the feature mask, the
     * game mode, the members setting and getDefinition for morph variants, and the builders lock
     * its archive and caches around each access.
     */
    RecordCache loader;
    /**
     * From opcode 44: entry i holds the count of set bits below bit i of the mask when bit i is
     * set, and -1 when it is clear.
     */
    public byte[] maskIndexA;
    /**
     * Built from opcode 45 by the same bit-to-index rule as maskIndexA.
     */
    public byte[] maskIndexB;
    /**
     * Opcode 155 writes hue, saturation, lightness and amount as signed bytes. A nonzero
     * tintAmount sets 0x80000 in the flags given to createModel and calls Model.tint with the
     * amount widened by & 0xff, so a stored -1 is passed as 255.
     */
    byte tintHue;
    public byte secondaryShadowModifier;
    byte tintLightness;
    byte tintAmount;
    /**
     * Slots 0..4 are filled by opcodes 30-34 and by opcodes 150-154. The constructor does not
     * create this array, so it must exist before either opcode range is decoded.
     */
    public String[] actions;
    /**
     * Created on the first opcode 170-175 with six slots set to -1. A slot that is never written
     * and a stored 65535 both read back as -1.
     */
    int[] cursors;
    public int attackCursor;
    public boolean minimapVisible;
    /**
     * Compared against 128 through its multiplier. Any other value adds bit 2 to the build flags
     * and becomes the y factor of the final scale on animated body models.
     */
    int heightScale;
    short[] recolourFrom;
    static final int ROTATION_MASK = 6;
    public boolean hasDrawPriority;
    public boolean opcode143Flag;
    public boolean opcode141Flag;
    /**
     * Signed byte from opcode 100. Body models pass it, read through its multiplier, plus 64 as a
     * lighting argument to createModel; head models always pass 64.
     */
    int ambient;
    /**
     * Signed byte from opcode 101. Body models pass 850 plus its value to createModel; head models
     * always pass 768.
     */
    int contrast;
    public int headIcon;
    public short[] retextureTo;
    public int rotationSpeed;
    public int opcode165Value;
    /**
     * When it reads back as anything other than -1, it selects the morph index and varbitId is not
     * consulted. A 65535 in the stream is stored as the constructor's default value.
     */
    int varpId;
    /**
     * Consulted for morph selection only when varpId reads back as -1.
     */
    int varbitId;
    public boolean interactable;
    public boolean rotationEnabled;
    public boolean opcode111Flag;
    public static final int FLAG_SHIFT_TWO = 2;
    public short secondaryShadowColour;
    public byte primaryShadowModifier;
    /**
     * Body model ids from opcode 1. The body builders skip entries of -1, and the post-decode
     * methods replace null with an empty array.
     */
    public int[] models;
    public short opcode181Value;
    public byte opcode181Flags;
    public byte movementType;
    public int soundRateMin;
    /**
     * Six smart values from opcode 179. A later opcode 179 replaces the whole record rather than
     * merging into it.
     */
    public SoundRecord soundRecord;
    /**
     * Opcode 134 stores idle, crawl, walk and run sounds. A raw 65535 is replaced by the same
     * value the constructor assigns, and the sound checks treat a field reading back as -1 as no
     * sound.
     */
    public int idleSound;
    public int opcode180Value;
    public int walkSound;
    public boolean opcode169Flag;
    public int soundRadius;
    public int opcode168Value;
    public int crawlSound;
    /**
     * Keyed by the 3-byte key of opcode 249. A node is a CacheNode2 for string values or an
     * IntEntry for int values, and each getter casts to the type it expects, so asking for the
     * wrong kind of parameter throws ClassCastException.
     */
    NodeTable params;
    /**
     * Overrides the target colour for each recolourFrom entry whose index falls inside this array:
     * that entry takes PALETTE[index & 0xff] instead of recolourTo or the override's recolours.
     */
    byte[] recolourPaletteIndices;
    public Direction spawnDirection;
    public int mapIconId;
    // Opcode 160: the EntityDefinition2 ids whose icons the NPC's menu entry shows (IndexTable.resolveModelIds).
    public int[] questIds;
    public int opcode123Value;
    byte tintSaturation;
    /**
     * Opcode 60 ids. The head builders load every entry without a -1 skip, and a null array makes
     * them return null unless a ModelOverride supplies models.
     */
    public int[] headModels;
    /**
     * From opcode 106 or 118: slots 0..count hold variant ids, with 65535 stored as -1, and the
     * last slot holds the default, which is -1 for opcode 106. When this is non-null, every
     * builder and visibility check works from a selected variant.
     */
    public int[] morphIds;
    public int soundRateMax;
    public int soundVolume;
    /**
     * Compared with 128 through its multiplier. Any other value adds bits 0 and 2 (value 5) to the
     * build flags and becomes the x and z factor of the final scale.
     */
    int widthScale;
    public int combatLevel;

    /**
     * Builds the posed body model by the same steps as getAnimatedModel but without the exception
     * wrapping. A morph is handed to getAnimatedModel on the chosen variant, and null means the
     * selected variant is -1 or a model file is not ready yet.
     */
    public final Model buildAnimatedModel(Actor2 context, int orientation, ResourceCache library, FrameSource path,
            VarValues currentVar, SequencePlayer animation1, SequencePlayer animation2, SequencePlayer[] animations,
            int[] animationTransforms, int transform, ModelOverride totalTransform, int animation, boolean useDefault) {
        if (morphIds != null) {
            // Passes a guard above 1072564683, which getMorphedType requires so that it does not
            // throw IllegalStateException.
            ScriptDefinition configDefinition = getMorphedType(path, currentVar, 1523834216);
            if (null == configDefinition) {
                return null;
            }
            return configDefinition.getAnimatedModel(context, orientation, library, path, currentVar, animation1,
                    animation2, animations, animationTransforms, transform, totalTransform, animation, useDefault,
                    (byte) -92);
        }
        // conf starts from the caller's orientation bits and collects every flag the finished
        // model needs. Example: orientation 0, a width reading 128 and a height reading 256 give
        // conf 2.
        int conf = orientation;
        if (128 != heightScale * -828850367) {
            conf |= 2;
        }
        if (widthScale * -120095629 != 128) {
            conf |= 5;
        }
        boolean shouldBuild = false;
        // A null animations array is treated as length 0, so both the flag loop here and the mask
        // loop further down do nothing.
        int animationsLength = null != animations ? animations.length : 0;
        // Each present layer ORs in its flags and marks the request as needing per-request work. A
        // null slot still uses up its mask bit in the later draw loop.
        for (int i = 0; i < animationsLength; i++) {
            if (animations[i] != null) {
                conf |= animations[i].getFlags(-1071257162);
                shouldBuild = true;
            }
        }
        if (animation1 != null) {
            conf |= animation1.getFlags(-2005514562);
            shouldBuild = true;
        }
        if (null != animation2) {
            conf |= animation2.getFlags(620850731);
            shouldBuild = true;
        }
        // Cache key: type id, toolkit id and optional override key.
        long pathHash = -944421581 * typeKey | -587811495 * context.id << 16;
        // The override key is shifted to bit 24 and up, so the same type and context with a
        // different override gets its own entry. The three parts are combined with OR, not
        // addition.
        if (totalTransform != null) {
            pathHash |= totalTransform.cacheKey * -1906511586336878591L << 24;
        }
        Model dummyRef;
        // modelCache is shared by every definition of this loader, so the get and the later put
        // each lock it. The lock is not held while the model is built.
        synchronized (loader.modelCache) {
            dummyRef = (Model) loader.modelCache.get(pathHash);
        }
        ModelDefinition2 modelLoc = null;
        // An explicit animation is used when useDefault is false and the animation is not -1;
        // otherwise renderAnimationId is used if it is set. If neither applies, modelLoc stays
        // null and the per-part offsets and bone transforms below are skipped.
        if (!useDefault && -1 != animation) {
            modelLoc = library.lookup(animation, -1475720305);
        } else if (-1210917251 * renderAnimationId != -1) {
            modelLoc = library.lookup(-1210917251 * renderAnimationId, -1756841633);
        }
        // A cached model is reused only when its flags contain every bit of conf. Example: cached
        // flags 0x2 with a request conf of 0x6 gives 0x2 & 0x6 = 0x2, which is not 0x6, so the
        // model is rebuilt.
        if (dummyRef == null || (dummyRef.getFlags() & conf) != conf) {
            if (dummyRef != null) {
                // Merging in the old flags keeps the rebuilt entry good for earlier requests as
                // well. Continuing the example, conf becomes 0x6 | 0x2 = 0x6.
                conf |= dummyRef.getFlags();
            }
            // The recolour, retexture and tint bits go only to createModel. The cached model's
            // flags are set from conf, so these bits never take part in the reuse test.
            int transformConf = conf;
            if (recolourFrom != null) {
                transformConf |= 0x4000;
            }
            if (null != retextureFrom) {
                transformConf |= 0x8000;
            }
            if (0 != this.tintAmount) {
                transformConf |= 0x80000;
            }
            // Override models replace the definition's list outright; they are not appended to it.
            int[] modelIds = totalTransform != null && null != totalTransform.models ? totalTransform.models : this.models;
            boolean missing = false;
            // Every part is checked before any is loaded. A single missing file returns null with
            // nothing cached, so a later call runs the check again. An id of -1 marks an empty
            // slot and needs no file.
            synchronized (loader.modelArchive) {
                for (int i = 0; i < modelIds.length; i++) {
                    if (-1 != modelIds[i] && !loader.modelArchive.isFileReady(modelIds[i], 0, -2084096944)) {
                        missing = true;
                    }
                }
            }
            if (missing) {
                return null;
            }
            // parts stays index-aligned with modelIds. Slots for -1 ids or failed loads stay null,
            // and every later per-part step checks for null.
            ModelData[] parts = new ModelData[modelIds.length];
            for (int i = 0; i < modelIds.length; i++) {
                if (-1 != modelIds[i]) {
                    synchronized (loader.modelArchive) {
                        parts[i] = ModelData.load(loader.modelArchive, modelIds[i], 0);
                    }
                    if (null != parts[i]) {
                        // Parts below version 13 are doubled before any offset is added, so an
                        // opcode 121 offset of 5 moves the doubled part by 5 units, not 10.
                        if (parts[i].version < 13) {
                            parts[i].upscale(2);
                        }
                        // translations is indexed by part index and was sized from models at
                        // decode time, so it must be at least as long as the id list used here.
                        if (null != translations && null != translations[i]) {
                            parts[i].translate(translations[i][0], translations[i][1], translations[i][2]);
                        }
                    }
                }
            }
            // Override transforms run after the definition's own offsets, in the order scale,
            // rotate, translate, for each part. A scale of 0.0 leaves the part unscaled, and each
            // override array present must have an entry for every part index that loaded.
            if (totalTransform != null) {
                for (int i = 0; i < parts.length; i++) {
                    if (null != parts[i]) {
                        if (null != totalTransform.scales && totalTransform.scales[i] != 0.0F) {
                            parts[i].scale(totalTransform.scales[i]);
                        }
                        if (totalTransform.rotations != null) {
                            parts[i].rotate(totalTransform.rotations[i][0], totalTransform.rotations[i][1],
                                    totalTransform.rotations[i][2]);
                        }
                        if (null != totalTransform.translations) {
                            parts[i].translate(totalTransform.translations[i][0], totalTransform.translations[i][1],
                                    totalTransform.translations[i][2]);
                        }
                    }
                }
            }
            // Per-part offsets from the selected animation set. Entries beyond the part count, and
            // parts that did not load, are skipped.
            if (null != modelLoc && null != modelLoc.transformData) {
                for (int i = 0; i < modelLoc.transformData.length; i++) {
                    if (i < parts.length && parts[i] != null) {
                        int offsetX = 0;
                        int offsetY = 0;
                        int offsetZ = 0;
                        int angleX = 0;
                        int angleY = 0;
                        int angleZ = 0;
                        // A null row leaves all six values at 0, so neither the rotate step nor
                        // the translate step below touches that part.
                        if (null != modelLoc.transformData[i]) {
                            offsetX = modelLoc.transformData[i][0];
                            offsetY = modelLoc.transformData[i][1];
                            offsetZ = modelLoc.transformData[i][2];
                            // Stored angles are shifted left by 3, multiplying them by 8: a stored
                            // 16 becomes 128. Rotation runs before translation, so the offset
                            // itself is not rotated.
                            angleX = modelLoc.transformData[i][3] << 3;
                            angleY = modelLoc.transformData[i][4] << 3;
                            angleZ = modelLoc.transformData[i][5] << 3;
                        }
                        if (0 != angleX || angleY != 0 || angleZ != 0) {
                            parts[i].rotate(angleX, angleY, angleZ);
                        }
                        if (offsetX != 0 || offsetY != 0 || offsetZ != 0) {
                            parts[i].translate(offsetX, offsetY, offsetZ);
                        }
                    }
                }
            }
            ModelData threeDModel;
            // A single part goes to createModel as is; otherwise the parts, null slots included,
            // are merged. An empty id list reaches the merge constructor with zero parts.
            if (1 == parts.length) {
                threeDModel = parts[0];
            } else {
                threeDModel = new ModelData(parts, parts.length);
            }
            // Lighting arguments are the read-back ambient plus 64 and 850 plus the read-back
            // contrast; the feature mask comes from the loader.
            dummyRef = context.createModel(threeDModel, transformConf, loader.featureMask * 986773569,
                    ambient * 275750383 + 64, 850 + -2005638275 * contrast);
            // Recolouring is applied to the built Model, not to the ModelData, and before the
            // model goes into the cache, so each cached entry already carries its colours.
            if (recolourFrom != null) {
                short[] tex;
                if (null != totalTransform && null != totalTransform.recolours) {
                    tex = totalTransform.recolours;
                } else {
                    tex = recolourTo;
                }
                for (int i = 0; i < recolourFrom.length; i++) {
                    // The & 0xff turns the signed palette byte into an unsigned index: a stored
                    // -56 reads PALETTE[200].
                    if (recolourPaletteIndices != null && i < recolourPaletteIndices.length) {
                        dummyRef.recolour(recolourFrom[i], PALETTE[recolourPaletteIndices[i] & 0xff]);
                    } else {
                        dummyRef.recolour(recolourFrom[i], tex[i]);
                    }
                }
            }
            if (retextureFrom != null) {
                short[] texC;
                // As with recolours, an override's retextures replace retextureTo but are matched
                // against this definition's retextureFrom, so that array must be at least as long
                // as retextureFrom.
                if (totalTransform != null && totalTransform.retextures != null) {
                    texC = totalTransform.retextures;
                } else {
                    texC = retextureTo;
                }
                for (int i = 0; i < retextureFrom.length; i++) {
                    dummyRef.retexture(retextureFrom[i], texC[i]);
                }
            }
            if (this.tintAmount != 0) {
                // Tint runs last among the colour steps, after recolour and retexture.
                dummyRef.tint(this.tintHue, tintSaturation, tintLightness, this.tintAmount & 0xff);
            }
            // The model is prepared for animation and stamped with conf before it is cached, so
            // every later copy starts from a prepared model whose flags pass the reuse test.
            dummyRef.prepareForAnimation();
            dummyRef.setFlags(conf);
            synchronized (loader.modelCache) {
                loader.modelCache.put(dummyRef, pathHash);
            }
        }
        // Later steps change the model returned by copy, so the cached entry stays as built for
        // the next request.
        Model outDummyRef = dummyRef.copy((byte) 4, conf, true);
        boolean hasTransforms = false;
        // When non-null, animationTransforms must hold at least 12 entries. Any entry other than
        // -1 turns on the bone steps below.
        if (null != animationTransforms) {
            for (int i = 0; i < 12; i++) {
                if (animationTransforms[i] != -1) {
                    hasTransforms = true;
                }
            }
        }
        // With no animation layer, no primary or secondary animation and no bone transform, the
        // copy is returned directly.
        if (!shouldBuild && !hasTransforms) {
            return outDummyRef;
        }
        Matrix3[] transformation = null;
        if (null != modelLoc) {
            // Bone matrices come from the animation set. Without one, the pre and post matrix
            // passes are skipped but the yaw turns still run.
            transformation = modelLoc.getBoneTransforms(-897615078);
        }
        // Bone order: matrix pass with true, animation layers, per-bone yaw, then matrix pass with
        // false. Bone i is addressed by mask 1 << i, for i from 0 to 11.
        if (hasTransforms && transformation != null) {
            for (int i = 0; i < 12; i++) {
                if (null != transformation[i]) {
                    outDummyRef.transformBones(transformation[i], 1 << i, true);
                }
            }
        }
        // Layer i draws with mask 1 << i: layer 0 uses 1, layer 1 uses 2, layer 2 uses 4. A null
        // slot still shifts the mask, so later layers keep their bit.
        int mask = 1;
        for (int i = 0; i < animationsLength; i++) {
            if (animations[i] != null) {
                animations[i].drawScaled(outDummyRef, 0, mask, 1418162175);
            }
            mask <<= 1;
        }
        if (hasTransforms) {
            for (int i = 0; i < 12; i++) {
                if (-1 != animationTransforms[i]) {
                    // The angle difference wraps into 0..16383. Example: 100 - 200 = -100, and
                    // -100 & 0x3fff = 16284.
                    int someOrient = animationTransforms[i] - transform & 0x3fff;
                    Matrix3 qPos = new Matrix3();
                    // Turns the bone about the y axis (0, 1, 0) by the wrapped difference,
                    // converted with Trig.toRadians.
                    qPos.setAxisAngle(0.0F, 1.0F, 0.0F, Trig.toRadians(someOrient));
                    outDummyRef.transformBones(qPos, 1 << i, false);
                }
            }
        }
        if (hasTransforms && null != transformation) {
            for (int i = 0; i < 12; i++) {
                if (null != transformation[i]) {
                    outDummyRef.transformBones(transformation[i], 1 << i, false);
                }
            }
        }
        // With both animations present they are drawn together through drawPair; otherwise the one
        // that is present draws alone.
        if (null != animation1 && animation2 != null) {
            SequencePlayer.drawPair(outDummyRef, animation1, animation2);
        } else if (animation1 != null) {
            animation1.drawAll(outDummyRef, 0, (byte) 97);
        } else if (animation2 != null) {
            animation2.drawAll(outDummyRef, 0, (byte) 25);
        }
        // Scaling runs after every animation step. x and z both take the width factor and y takes
        // the height factor.
        if (widthScale * -120095629 != 128 || -828850367 * heightScale != 128) {
            outDummyRef.scale(-120095629 * widthScale, -828850367 * heightScale, -120095629 * widthScale);
        }
        // The returned model's flags are reset to the caller's orientation, while the cached model
        // keeps conf.
        outDummyRef.setFlags(orientation);
        return outDummyRef;
    }

    /**
     * Loops until opcode 0. decodeOpcode gets a guard below -512240938, which lets every one of
     * its guarded branches run.
     */
    void decode(ByteBuffer2 bufferBuilder, byte unused) {
        try {
            while (true) {
                // An opcode the table does not know reads no payload, so its data bytes would then
                // be read as the next opcode.
                int opcode = bufferBuilder.readUnsignedByte((byte) 11);
                if (0 == opcode) {
                    return;
                }
                decodeOpcode(bufferBuilder, opcode, -1500342115);
            }
        } catch (RuntimeException runtimeexception) {
            // Any RuntimeException from decoding is rethrown through
            // ExceptionReporter.wrapException with a fixed context string; the other try blocks in
            // this class do the same.
            throw ExceptionReporter.wrapException(runtimeexception, "yw.o(" + ')');
        }
    }

    /**
     * Must run after decode. The empty array lets the builders and isLoaded loop over models
     * without a null check, and a -1 minimapState is settled from the loader's game mode.
     */
    void postDecode() {
        if (models == null) {
            models = new int[0];
        }
        // Only a -1 is replaced, so a 0 or 1 set by opcode 158 or 159 takes precedence over the
        // game-mode default.
        if (-1 == minimapState) {
            if (loader.gameMode == GameMode.PRIMARY) {
                minimapState = 1;
            } else {
                minimapState = 0;
            }
        }
    }

    /**
     * Same defaults as postDecode, gated by guard.
     */
    void afterDecode(int guard) {
        try {
            if (models == null) {
                // A guard of -305501811 or more returns before any default is set, so callers must
                // pass a smaller value.
                if (guard >= -305501811) {
                    return;
                }
                models = new int[0];
            }
            if (-1 == minimapState) {
                if (guard >= -305501811) {
                    return;
                }
                if (loader.gameMode == GameMode.PRIMARY) {
                    minimapState = 1;
                } else {
                    minimapState = 0;
                }
            }
            return;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionReporter.wrapException(runtimeexception, "yw.t(" + ')');
        }
    }

    /**
     * Main body-model pipeline, with RuntimeException wrapping. A morph recurses into the chosen
     * variant, which may itself be a morph, and the trailing byte is not read.
     */
    public final Model getAnimatedModel(Actor2 context, int orientation, ResourceCache library, FrameSource path,
            VarValues world, SequencePlayer animation1, SequencePlayer animation2, SequencePlayer[] animations,
            int[] animationTransforms, int transform, ModelOverride totalTransform, int animation, boolean useDefault,
            byte unused) {
        try {
            // Variant selection runs before anything else, so this definition's own scales, sounds
            // and models play no part in a morphed result.
            if (morphIds != null) {
                ScriptDefinition configDefinition = getMorphedType(path, world, 1378132921);
                if (null == configDefinition) {
                    return null;
                }
                return configDefinition.getAnimatedModel(context, orientation, library, path, world, animation1,
                        animation2, animations, animationTransforms, transform, totalTransform, animation, useDefault,
                        (byte) 24);
            }
            int conf = orientation;
            if (128 != heightScale * -828850367) {
                conf |= 2;
            }
            if (widthScale * -120095629 != 128) {
                conf |= 5;
            }
            boolean shouldBuild = false;
            int animationsLength = null != animations ? animations.length : 0;
            for (int i = 0; i < animationsLength; i++) {
                if (animations[i] != null) {
                    conf |= animations[i].getFlags(-957770703);
                    shouldBuild = true;
                }
            }
            if (animation1 != null) {
                conf |= animation1.getFlags(-2078827961);
                shouldBuild = true;
            }
            if (null != animation2) {
                conf |= animation2.getFlags(-822719427);
                shouldBuild = true;
            }
            // Same key packing as the other body builders, so any of them can reuse an entry
            // another one cached.
            long pathHash = -944421581 * typeKey | -587811495 * context.id << 16;
            if (totalTransform != null) {
                pathHash |= totalTransform.cacheKey * -1906511586336878591L << 24;
            }
            Model dummyRef;
            synchronized (loader.modelCache) {
                dummyRef = (Model) loader.modelCache.get(pathHash);
            }
            ModelDefinition2 modelLoc = null;
            if (!useDefault && -1 != animation) {
                modelLoc = library.lookup(animation, -1477611594);
            } else if (-1210917251 * renderAnimationId != -1) {
                modelLoc = library.lookup(-1210917251 * renderAnimationId, -2038719199);
            }
            // The reuse test, flag merge and rebuild here follow the same rule as in
            // buildAnimatedModel, including the null return when any part file is not ready.
            if (dummyRef == null || (dummyRef.getFlags() & conf) != conf) {
                if (dummyRef != null) {
                    conf |= dummyRef.getFlags();
                }
                int transformConf = conf;
                if (recolourFrom != null) {
                    transformConf |= 0x4000;
                }
                if (null != retextureFrom) {
                    transformConf |= 0x8000;
                }
                if (0 != this.tintAmount) {
                    transformConf |= 0x80000;
                }
                // Override models may hold -1 entries; they are skipped just like -1 entries in
                // this.models.
                int[] modelIds = totalTransform != null && null != totalTransform.models ? totalTransform.models
                        : this.models;
                boolean missing = false;
                synchronized (loader.modelArchive) {
                    for (int i = 0; i < modelIds.length; i++) {
                        if (-1 != modelIds[i] && !loader.modelArchive.isFileReady(modelIds[i], 0, -1491689398)) {
                            missing = true;
                        }
                    }
                }
                if (missing) {
                    return null;
                }
                // Each part is loaded under its own archive lock, and upscaling and offsets run
                // outside the lock.
                ModelData[] parts = new ModelData[modelIds.length];
                for (int i = 0; i < modelIds.length; i++) {
                    if (-1 != modelIds[i]) {
                        synchronized (loader.modelArchive) {
                            parts[i] = ModelData.load(loader.modelArchive, modelIds[i], 0);
                        }
                        if (null != parts[i]) {
                            if (parts[i].version < 13) {
                                parts[i].upscale(2);
                            }
                            if (null != translations && null != translations[i]) {
                                parts[i].translate(translations[i][0], translations[i][1], translations[i][2]);
                            }
                        }
                    }
                }
                if (totalTransform != null) {
                    for (int i = 0; i < parts.length; i++) {
                        if (null != parts[i]) {
                            if (null != totalTransform.scales && totalTransform.scales[i] != 0.0F) {
                                parts[i].scale(totalTransform.scales[i]);
                            }
                            if (totalTransform.rotations != null) {
                                parts[i].rotate(totalTransform.rotations[i][0], totalTransform.rotations[i][1],
                                        totalTransform.rotations[i][2]);
                            }
                            if (null != totalTransform.translations) {
                                parts[i].translate(totalTransform.translations[i][0],
                                        totalTransform.translations[i][1], totalTransform.translations[i][2]);
                            }
                        }
                    }
                }
                // The animation set's per-part data is applied after the override transforms, so
                // its offsets are added to parts the override has already moved.
                if (null != modelLoc && null != modelLoc.transformData) {
                    for (int i = 0; i < modelLoc.transformData.length; i++) {
                        if (i < parts.length && parts[i] != null) {
                            int offsetX = 0;
                            int offsetY = 0;
                            int offsetZ = 0;
                            int angleX = 0;
                            int angleY = 0;
                            int angleZ = 0;
                            if (null != modelLoc.transformData[i]) {
                                offsetX = modelLoc.transformData[i][0];
                                offsetY = modelLoc.transformData[i][1];
                                offsetZ = modelLoc.transformData[i][2];
                                angleX = modelLoc.transformData[i][3] << 3;
                                angleY = modelLoc.transformData[i][4] << 3;
                                angleZ = modelLoc.transformData[i][5] << 3;
                            }
                            if (0 != angleX || angleY != 0 || angleZ != 0) {
                                parts[i].rotate(angleX, angleY, angleZ);
                            }
                            if (offsetX != 0 || offsetY != 0 || offsetZ != 0) {
                                parts[i].translate(offsetX, offsetY, offsetZ);
                            }
                        }
                    }
                }
                // m is the part or merged data that createModel turns into a renderable Model for
                // this context.
                ModelData m;
                if (1 == parts.length) {
                    m = parts[0];
                } else {
                    m = new ModelData(parts, parts.length);
                }
                // context.createModel decides the concrete model type; this method only supplies
                // the flags and lighting values.
                dummyRef = context.createModel(m, transformConf, loader.featureMask * 986773569,
                        ambient * 275750383 + 64, 850 + -2005638275 * contrast);
                if (recolourFrom != null) {
                    short[] tex;
                    if (null != totalTransform && null != totalTransform.recolours) {
                        tex = totalTransform.recolours;
                    } else {
                        tex = recolourTo;
                    }
                    for (int i = 0; i < recolourFrom.length; i++) {
                        if (recolourPaletteIndices != null && i < recolourPaletteIndices.length) {
                            dummyRef.recolour(recolourFrom[i], PALETTE[recolourPaletteIndices[i] & 0xff]);
                        } else {
                            dummyRef.recolour(recolourFrom[i], tex[i]);
                        }
                    }
                }
                if (retextureFrom != null) {
                    short[] texC;
                    if (totalTransform != null && totalTransform.retextures != null) {
                        texC = totalTransform.retextures;
                    } else {
                        texC = retextureTo;
                    }
                    for (int i = 0; i < retextureFrom.length; i++) {
                        dummyRef.retexture(retextureFrom[i], texC[i]);
                    }
                }
                if (this.tintAmount != 0) {
                    dummyRef.tint(this.tintHue, this.tintSaturation, tintLightness, this.tintAmount & 0xff);
                }
                // The cache put happens after recolour, retexture and tint, so cached entries
                // already include them.
                dummyRef.prepareForAnimation();
                dummyRef.setFlags(conf);
                synchronized (loader.modelCache) {
                    loader.modelCache.put(dummyRef, pathHash);
                }
            }
            // Copy flags are conf, the union used for the cache test, not the caller's orientation
            // alone.
            Model outDummyRef = dummyRef.copy((byte) 4, conf, true);
            boolean hasTransforms = false;
            if (null != animationTransforms) {
                for (int i = 0; i < 12; i++) {
                    if (animationTransforms[i] != -1) {
                        hasTransforms = true;
                    }
                }
            }
            // When this early return is taken, modelLoc's bone matrices are not fetched.
            if (!shouldBuild && !hasTransforms) {
                return outDummyRef;
            }
            Matrix3[] transformation = null;
            if (null != modelLoc) {
                transformation = modelLoc.getBoneTransforms(1241191522);
            }
            if (hasTransforms && transformation != null) {
                for (int i = 0; i < 12; i++) {
                    if (null != transformation[i]) {
                        outDummyRef.transformBones(transformation[i], 1 << i, true);
                    }
                }
            }
            int mask = 1;
            for (int i = 0; i < animationsLength; i++) {
                if (animations[i] != null) {
                    animations[i].drawScaled(outDummyRef, 0, mask, 839861061);
                }
                mask <<= 1;
            }
            if (hasTransforms) {
                for (int i = 0; i < 12; i++) {
                    if (-1 != animationTransforms[i]) {
                        // transform is the reference angle: an entry equal to transform gives a
                        // zero turn, and the & keeps the result non-negative.
                        int someOrient = animationTransforms[i] - transform & 0x3fff;
                        Matrix3 qPos = new Matrix3();
                        qPos.setAxisAngle(0.0F, 1.0F, 0.0F, Trig.toRadians(someOrient));
                        outDummyRef.transformBones(qPos, 1 << i, false);
                    }
                }
            }
            if (hasTransforms && null != transformation) {
                for (int i = 0; i < 12; i++) {
                    if (null != transformation[i]) {
                        outDummyRef.transformBones(transformation[i], 1 << i, false);
                    }
                }
            }
            // When only one of the two animations is present, drawAll applies it to the whole
            // model.
            if (null != animation1 && animation2 != null) {
                SequencePlayer.drawPair(outDummyRef, animation1, animation2);
            } else if (animation1 != null) {
                animation1.drawAll(outDummyRef, 0, (byte) 43);
            } else if (animation2 != null) {
                animation2.drawAll(outDummyRef, 0, (byte) 106);
            }
            if (widthScale * -120095629 != 128 || -828850367 * heightScale != 128) {
                outDummyRef.scale(-120095629 * widthScale, -828850367 * heightScale, -120095629 * widthScale);
            }
            outDummyRef.setFlags(orientation);
            return outDummyRef;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionReporter.wrapException(runtimeexception, "yw.p(" + ')');
        }
    }

    /**
     * Sets every default in its stored form. Integer fields that the code reads through a
     * multiplier get constants here, and opcode 134 and 106/118 reuse the same constants when the
     * stream carries 65535.
     */
    ScriptDefinition() {
        try {
            // The default name is the four-character text null, not a Java null, so name is never
            // null unless opcode 2 supplies one.
            name = "null";
            size = -1384514151;
            renderAnimationId = -1594624725;
            tintAmount = 0;
            attackCursor = -449105627;
            minimapVisible = true;
            combatLevel = 57420817;
            widthScale = -322675328;
            heightScale = -639082368;
            hasDrawPriority = false;
            opcode143Flag = false;
            opcode141Flag = false;
            ambient = 0;
            contrast = 0;
            headIcon = 386001757;
            iconSpriteId = -1748863059;
            rotationSpeed = 1228921952;
            varpId = 995209513;
            varbitId = -1231272147;
            interactable = true;
            rotationEnabled = true;
            opcode111Flag = true;
            primaryShadowColour = 0;
            secondaryShadowColour = 0;
            // Shadow modifiers default to -96 and -16; opcode 114 replaces both at once.
            primaryShadowModifier = -96;
            secondaryShadowModifier = -16;
            opcode181Value = -1;
            opcode181Flags = 0;
            movementType = 0;
            idleSound = -221633419;
            crawlSound = -162857795;
            walkSound = -2147474287;
            runSound = 191266753;
            soundRadius = 0;
            opcode168Value = 0;
            soundVolume = -16711919;
            opcode123Value = -1519969231;
            spawnDirection = Direction.p;
            mapIconId = 1053218729;
            // -1 marks the minimap state as undecided until a post-decode method runs.
            minimapState = -1;
            opcode163Value = -890015567;
            soundRateMin = -1215891712;
            soundRateMax = -1575690496;
            opcode165Value = 0;
            opcode169Flag = true;
            opcode180Value = 0;
            return;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionReporter.wrapException(runtimeexception, "yw.<init>(" + ')');
        }
    }

    /**
     * Builds the head model from headModels or override models, caching it in headModelCache. It
     * skips translations, override transforms, animation-set data and bone steps, and copies only
     * when an animation is drawn.
     */
    public final Model getHeadModel(Actor2 context, int orientation, FrameSource path, VarValues world,
            SequencePlayer animation1, ModelOverride totalTransform, int unused) {
        try {
            // Morph variants are resolved first, the same way as for body models, and the chosen
            // variant's head model is returned.
            if (morphIds != null) {
                ScriptDefinition configDefinition = getMorphedType(path, world, 1925251525);
                if (configDefinition == null) {
                    return null;
                }
                return configDefinition.getHeadModel(context, orientation, path, world, animation1, totalTransform,
                        -1117033501);
            }
            // Returns null when neither this definition nor the override supplies head models; an
            // override with models is enough on its own.
            if (null == headModels && (totalTransform == null || null == totalTransform.models)) {
                return null;
            }
            // Only the orientation and animation1's flags make up conf; width and height scale
            // play no part in head models.
            int conf = orientation;
            if (animation1 != null) {
                conf |= animation1.getFlags(161499404);
            }
            // Same key layout as body models but stored in a separate cache, so body and head
            // entries for one type do not collide.
            long pathHash = typeKey * -944421581 | -587811495 * context.id << 16;
            if (totalTransform != null) {
                pathHash |= totalTransform.cacheKey * -1906511586336878591L << 24;
            }
            Model dummyRef;
            // Reuse follows the same rule as for body models: the cached flags must contain all of
            // conf, or the model is rebuilt with the merged flags.
            synchronized (loader.headModelCache) {
                dummyRef = (Model) loader.headModelCache.get(pathHash);
            }
            if (null == dummyRef || (dummyRef.getFlags() & conf) != conf) {
                if (null != dummyRef) {
                    conf |= dummyRef.getFlags();
                }
                int transformConf = conf;
                if (recolourFrom != null) {
                    transformConf |= 0x4000;
                }
                if (retextureFrom != null) {
                    transformConf |= 0x8000;
                }
                if (this.tintAmount != 0) {
                    transformConf |= 0x80000;
                }
                // Override models replace headModels when present, even if headModels is null.
                int[] modelIds = totalTransform != null && null != totalTransform.models ? totalTransform.models
                        : headModels;
                boolean missing = false;
                synchronized (loader.modelArchive) {
                    // Unlike the body builders there is no -1 skip, so every id must have a ready
                    // file before anything is built.
                    for (int i = 0; i < modelIds.length; i++) {
                        if (!loader.modelArchive.isFileReady(modelIds[i], 0, -1940138121)) {
                            missing = true;
                        }
                    }
                }
                if (missing) {
                    return null;
                }
                ModelData[] parts = new ModelData[modelIds.length];
                // All parts load under a single archive lock, and upscaling runs after the lock is
                // released.
                synchronized (loader.modelArchive) {
                    for (int i = 0; i < modelIds.length; i++) {
                        parts[i] = ModelData.load(loader.modelArchive, modelIds[i], 0);
                    }
                }
                // Parts below version 13 are doubled, as in the body builders; null parts are left
                // for the merge.
                for (int i = 0; i < modelIds.length; i++) {
                    if (null != parts[i] && parts[i].version < 13) {
                        parts[i].upscale(2);
                    }
                }
                ModelData model;
                if (1 == parts.length) {
                    model = parts[0];
                } else {
                    model = new ModelData(parts, parts.length);
                }
                // Lighting is fixed at 64 and 768 here, so opcodes 100 and 101 do not affect head
                // models.
                dummyRef = context.createModel(model, transformConf, loader.featureMask * 986773569, 64, 768);
                if (recolourFrom != null) {
                    short[] tex;
                    if (null != totalTransform && totalTransform.recolours != null) {
                        tex = totalTransform.recolours;
                    } else {
                        tex = recolourTo;
                    }
                    // Palette overrides and override recolours follow the same precedence as in
                    // body models.
                    for (int i = 0; i < recolourFrom.length; i++) {
                        if (null != recolourPaletteIndices && i < recolourPaletteIndices.length) {
                            dummyRef.recolour(recolourFrom[i], PALETTE[recolourPaletteIndices[i] & 0xff]);
                        } else {
                            dummyRef.recolour(recolourFrom[i], tex[i]);
                        }
                    }
                }
                if (null != retextureFrom) {
                    short[] texC;
                    if (totalTransform != null && totalTransform.retextures != null) {
                        texC = totalTransform.retextures;
                    } else {
                        texC = retextureTo;
                    }
                    for (int i = 0; i < retextureFrom.length; i++) {
                        dummyRef.retexture(retextureFrom[i], texC[i]);
                    }
                }
                if (0 != this.tintAmount) {
                    dummyRef.tint(tintHue, this.tintSaturation, tintLightness, this.tintAmount & 0xff);
                }
                // No prepareForAnimation here, unlike the body builders; the flags are stored
                // before caching.
                dummyRef.setFlags(conf);
                synchronized (loader.headModelCache) {
                    loader.headModelCache.put(dummyRef, pathHash);
                }
            }
            // Only an animated head gets a copy. Without animation1, the cached instance itself is
            // returned.
            if (animation1 != null) {
                dummyRef = dummyRef.copy((byte) 1, conf, true);
                animation1.drawAll(dummyRef, 0, (byte) 14);
            }
            // The returned model's flags end up as the orientation alone.
            dummyRef.setFlags(orientation);
            return dummyRef;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionReporter.wrapException(runtimeexception, "yw.s(" + ')');
        }
    }

    /**
     * Same pipeline as buildAnimatedModel. A morph is handed to getAnimatedModel on the variant,
     * and a variant of -1 gives null.
     */
    public final Model createAnimatedModel(Actor2 context, int orientation, ResourceCache library,
            FrameSource path, VarValues currentVar, SequencePlayer animation1, SequencePlayer animation2,
            SequencePlayer[] animations, int[] animationTransforms, int transform, ModelOverride totalTransform,
            int animation, boolean useDefault) {
        // The guard passed to getMorphedType is above 1072564683, so the call does not throw.
        if (morphIds != null) {
            ScriptDefinition configDefinition = getMorphedType(path, currentVar, 1429049857);
            if (null == configDefinition) {
                return null;
            }
            return configDefinition.getAnimatedModel(context, orientation, library, path, currentVar, animation1,
                    animation2, animations, animationTransforms, transform, totalTransform, animation, useDefault,
                    (byte) -107);
        }
        int conf = orientation;
        if (128 != heightScale * -828850367) {
            conf |= 2;
        }
        if (widthScale * -120095629 != 128) {
            conf |= 5;
        }
        boolean shouldBuild = false;
        int animationsLength = null != animations ? animations.length : 0;
        for (int i = 0; i < animationsLength; i++) {
            if (animations[i] != null) {
                conf |= animations[i].getFlags(1616923879);
                shouldBuild = true;
            }
        }
        if (animation1 != null) {
            conf |= animation1.getFlags(-1999157804);
            shouldBuild = true;
        }
        if (null != animation2) {
            conf |= animation2.getFlags(22597642);
            shouldBuild = true;
        }
        long pathHash = -944421581 * typeKey | -587811495 * context.id << 16;
        if (totalTransform != null) {
            pathHash |= totalTransform.cacheKey * -1906511586336878591L << 24;
        }
        Model dummyRef;
        synchronized (loader.modelCache) {
            dummyRef = (Model) loader.modelCache.get(pathHash);
        }
        ModelDefinition2 modelLoc = null;
        if (!useDefault && -1 != animation) {
            modelLoc = library.lookup(animation, -1794118935);
        } else if (-1210917251 * renderAnimationId != -1) {
            modelLoc = library.lookup(-1210917251 * renderAnimationId, -1485827934);
        }
        if (dummyRef == null || (dummyRef.getFlags() & conf) != conf) {
            if (dummyRef != null) {
                conf |= dummyRef.getFlags();
            }
            int transformConf = conf;
            if (recolourFrom != null) {
                transformConf |= 0x4000;
            }
            if (null != retextureFrom) {
                transformConf |= 0x8000;
            }
            if (0 != this.tintAmount) {
                transformConf |= 0x80000;
            }
            // When a non-null override has no models, this.models is used while the override's
            // transforms, recolours and retextures still apply.
            int[] modelIds = totalTransform != null && null != totalTransform.models ? totalTransform.models : this.models;
            boolean missing = false;
            synchronized (loader.modelArchive) {
                for (int i = 0; i < modelIds.length; i++) {
                    if (-1 != modelIds[i] && !loader.modelArchive.isFileReady(modelIds[i], 0, -1970509154)) {
                        missing = true;
                    }
                }
            }
            if (missing) {
                return null;
            }
            ModelData[] parts = new ModelData[modelIds.length];
            for (int i = 0; i < modelIds.length; i++) {
                if (-1 != modelIds[i]) {
                    synchronized (loader.modelArchive) {
                        parts[i] = ModelData.load(loader.modelArchive, modelIds[i], 0);
                    }
                    if (null != parts[i]) {
                        if (parts[i].version < 13) {
                            parts[i].upscale(2);
                        }
                        if (null != translations && null != translations[i]) {
                            parts[i].translate(translations[i][0], translations[i][1], translations[i][2]);
                        }
                    }
                }
            }
            if (totalTransform != null) {
                for (int i = 0; i < parts.length; i++) {
                    if (null != parts[i]) {
                        if (null != totalTransform.scales && totalTransform.scales[i] != 0.0F) {
                            parts[i].scale(totalTransform.scales[i]);
                        }
                        if (totalTransform.rotations != null) {
                            parts[i].rotate(totalTransform.rotations[i][0], totalTransform.rotations[i][1],
                                    totalTransform.rotations[i][2]);
                        }
                        if (null != totalTransform.translations) {
                            parts[i].translate(totalTransform.translations[i][0], totalTransform.translations[i][1],
                                    totalTransform.translations[i][2]);
                        }
                    }
                }
            }
            if (null != modelLoc && null != modelLoc.transformData) {
                for (int i = 0; i < modelLoc.transformData.length; i++) {
                    if (i < parts.length && parts[i] != null) {
                        int offsetX = 0;
                        int offsetY = 0;
                        int offsetZ = 0;
                        int angleX = 0;
                        int angleY = 0;
                        int angleZ = 0;
                        if (null != modelLoc.transformData[i]) {
                            offsetX = modelLoc.transformData[i][0];
                            offsetY = modelLoc.transformData[i][1];
                            offsetZ = modelLoc.transformData[i][2];
                            angleX = modelLoc.transformData[i][3] << 3;
                            angleY = modelLoc.transformData[i][4] << 3;
                            angleZ = modelLoc.transformData[i][5] << 3;
                        }
                        if (0 != angleX || angleY != 0 || angleZ != 0) {
                            parts[i].rotate(angleX, angleY, angleZ);
                        }
                        if (offsetX != 0 || offsetY != 0 || offsetZ != 0) {
                            parts[i].translate(offsetX, offsetY, offsetZ);
                        }
                    }
                }
            }
            ModelData combined;
            if (1 == parts.length) {
                combined = parts[0];
            } else {
                combined = new ModelData(parts, parts.length);
            }
            // The built model is cached under pathHash only after the colour steps, so a cache hit
            // skips the part loading and all the colour work.
            dummyRef = context.createModel(combined, transformConf, loader.featureMask * 986773569,
                    ambient * 275750383 + 64, 850 + -2005638275 * contrast);
            if (recolourFrom != null) {
                short[] tex;
                if (null != totalTransform && null != totalTransform.recolours) {
                    tex = totalTransform.recolours;
                } else {
                    tex = recolourTo;
                }
                for (int i = 0; i < recolourFrom.length; i++) {
                    if (recolourPaletteIndices != null && i < recolourPaletteIndices.length) {
                        dummyRef.recolour(recolourFrom[i], PALETTE[recolourPaletteIndices[i] & 0xff]);
                    } else {
                        dummyRef.recolour(recolourFrom[i], tex[i]);
                    }
                }
            }
            if (retextureFrom != null) {
                short[] texC;
                if (totalTransform != null && totalTransform.retextures != null) {
                    texC = totalTransform.retextures;
                } else {
                    texC = retextureTo;
                }
                for (int i = 0; i < retextureFrom.length; i++) {
                    dummyRef.retexture(retextureFrom[i], texC[i]);
                }
            }
            if (this.tintAmount != 0) {
                dummyRef.tint(this.tintHue, tintSaturation, tintLightness, this.tintAmount & 0xff);
            }
            dummyRef.prepareForAnimation();
            dummyRef.setFlags(conf);
            synchronized (loader.modelCache) {
                loader.modelCache.put(dummyRef, pathHash);
            }
        }
        Model outDummyRef = dummyRef.copy((byte) 4, conf, true);
        boolean hasTransforms = false;
        if (null != animationTransforms) {
            for (int i = 0; i < 12; i++) {
                if (animationTransforms[i] != -1) {
                    hasTransforms = true;
                }
            }
        }
        if (!shouldBuild && !hasTransforms) {
            return outDummyRef;
        }
        Matrix3[] transformation = null;
        if (null != modelLoc) {
            transformation = modelLoc.getBoneTransforms(-605848168);
        }
        if (hasTransforms && transformation != null) {
            for (int i = 0; i < 12; i++) {
                if (null != transformation[i]) {
                    outDummyRef.transformBones(transformation[i], 1 << i, true);
                }
            }
        }
        int mask = 1;
        for (int i = 0; i < animationsLength; i++) {
            if (animations[i] != null) {
                animations[i].drawScaled(outDummyRef, 0, mask, 1775278667);
            }
            mask <<= 1;
        }
        if (hasTransforms) {
            for (int i = 0; i < 12; i++) {
                if (-1 != animationTransforms[i]) {
                    int someOrient = animationTransforms[i] - transform & 0x3fff;
                    Matrix3 qPos = new Matrix3();
                    qPos.setAxisAngle(0.0F, 1.0F, 0.0F, Trig.toRadians(someOrient));
                    outDummyRef.transformBones(qPos, 1 << i, false);
                }
            }
        }
        if (hasTransforms && null != transformation) {
            for (int i = 0; i < 12; i++) {
                if (null != transformation[i]) {
                    outDummyRef.transformBones(transformation[i], 1 << i, false);
                }
            }
        }
        if (null != animation1 && animation2 != null) {
            SequencePlayer.drawPair(outDummyRef, animation1, animation2);
        } else if (animation1 != null) {
            animation1.drawAll(outDummyRef, 0, (byte) 33);
        } else if (animation2 != null) {
            animation2.drawAll(outDummyRef, 0, (byte) 84);
        }
        if (widthScale * -120095629 != 128 || -828850367 * heightScale != 128) {
            outDummyRef.scale(-120095629 * widthScale, -828850367 * heightScale, -120095629 * widthScale);
        }
        outDummyRef.setFlags(orientation);
        return outDummyRef;
    }

    /**
     * Returns -1 when no cursor opcode was decoded. Otherwise index must be 0..5, because the
     * array always has six slots.
     */
    public int getCursor(int index, int unused) {
        try {
            if (cursors == null) {
                return -1;
            }
            // A slot that was never written holds the -1 it was filled with.
            return cursors[index];
        } catch (RuntimeException runtimeexception) {
            throw ExceptionReporter.wrapException(runtimeexception, "yw.q(" + ')');
        }
    }

    /**
     * Returns option when there is no parameter table or no entry for key.
     */
    public String getStringParam(int key, String option, int unused) {
        try {
            if (null == params) {
                return option;
            }
            // The key must have been stored with type byte 1 in opcode 249; an int entry under the
            // same key makes the cast throw ClassCastException, which is wrapped.
            CacheNode2 node = (CacheNode2) params.get(key);
            if (null == node) {
                return option;
            }
            // A string parameter stored as null is returned as null, not as option.
            return (String) node.value;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionReporter.wrapException(runtimeexception, "yw.d(" + ')');
        }
    }

    /**
     * Applies one opcode's payload to this definition, with the same table as decodeOpcode but
     * without guard checks; each branch reads exactly the bytes its opcode carries.
     */
    void readOpcode(ByteBuffer2 b, int opcode) {
        if (opcode == 1) {
            // A count byte followed by that many big-smart ids; a count of 0 gives an empty models
            // array.
            int count = b.readUnsignedByte((byte) 38);
            this.models = new int[count];
            for (int i = 0; i < count; i++) {
                this.models[i] = b.readBigSmart(1262577587);
            }
        } else if (opcode == 2) {
            name = b.readString(1703023179);
        } else if (12 == opcode) {
            // One unsigned byte, stored through its multiplier.
            size = b.readUnsignedByte((byte) 7) * -1384514151;
        } else if (opcode >= 30 && opcode < 35) {
            // Opcodes 30-34 map to slots 0..4; unlike 150-154, the members setting does not clear
            // them.
            actions[opcode - 30] = b.readString(1703023179);
        } else if (opcode == 40) {
            int count = b.readUnsignedByte((byte) -32);
            recolourFrom = new short[count];
            recolourTo = new short[count];
            for (int i = 0; i < count; i++) {
                // Each pair is read as a source and a target short, so the two arrays always have
                // equal length.
                recolourFrom[i] = (short) b.readUnsignedShort((byte) -115);
                recolourTo[i] = (short) b.readUnsignedShort((byte) -35);
            }
        } else if (opcode == 41) {
            int count = b.readUnsignedByte((byte) -60);
            retextureFrom = new short[count];
            retextureTo = new short[count];
            for (int i = 0; i < count; i++) {
                retextureFrom[i] = (short) b.readUnsignedShort((byte) -3);
                retextureTo[i] = (short) b.readUnsignedShort((byte) -17);
            }
        } else if (opcode == 42) {
            // Palette bytes are kept signed here and are masked with 0xff when a model is built.
            int count = b.readUnsignedByte((byte) -26);
            recolourPaletteIndices = new byte[count];
            for (int i = 0; i < count; i++) {
                recolourPaletteIndices[i] = b.readByte(126215893);
            }
        } else if (44 == opcode) {
            // Example: mask 11 (binary 1011) gives bitCount 4 and the array [0, 1, -1, 2], because
            // bit 2 is clear.
            int mask = b.readUnsignedShort((byte) -75);
            int bitCount = 0;
            // Counts the position of the highest set bit plus one, so the array only reaches the
            // top set bit; a mask of 0 gives an empty array.
            for (int bits = mask; bits > 0; bits >>= 1) {
                bitCount++;
            }
            // The mask is an unsigned short, so the array has at most 16 entries and the running
            // index fits in a byte.
            maskIndexA = new byte[bitCount];
            byte index = 0;
            for (int i = 0; i < bitCount; i++) {
                // Shift binds tighter than &, so this tests bit i of the mask.
                if ((mask & 1 << i) > 0) {
                    maskIndexA[i] = index;
                    index++;
                } else {
                    maskIndexA[i] = -1;
                }
            }
        } else if (45 == opcode) {
            int mask = b.readUnsignedShort((byte) -6);
            int bitCount = 0;
            for (int bits = mask; bits > 0; bits >>= 1) {
                bitCount++;
            }
            maskIndexB = new byte[bitCount];
            byte index = 0;
            for (int i = 0; i < bitCount; i++) {
                if ((mask & 1 << i) > 0) {
                    maskIndexB[i] = index;
                    index++;
                } else {
                    maskIndexB[i] = -1;
                }
            }
        } else if (opcode == 60) {
            int count = b.readUnsignedByte((byte) 39);
            headModels = new int[count];
            for (int i = 0; i < count; i++) {
                headModels[i] = b.readBigSmart(1262577587);
            }
        } else if (opcode == 93) {
            // Opcodes 93, 99, 107, 109, 111, 141, 143, 158, 159 and 169 carry no payload and only
            // set a flag or state.
            minimapVisible = false;
        } else if (95 == opcode) {
            this.combatLevel = b.readUnsignedShort((byte) -22) * -57420817;
        } else if (opcode == 97) {
            // Width and height arrive as unsigned shorts and are stored through their multipliers.
            widthScale = b.readUnsignedShort((byte) -94) * -237401925;
        } else if (opcode == 98) {
            // The height factor is kept apart from the width factor, which covers both x and z.
            heightScale = b.readUnsignedShort((byte) -45) * 699650241;
        } else if (opcode == 99) {
            hasDrawPriority = true;
        } else if (opcode == 100) {
            ambient = b.readByte(126215893) * 1651847439;
        } else if (opcode == 101) {
            contrast = b.readByte(126215893) * -371776215;
        } else if (opcode == 102) {
            this.headIcon = b.readUnsignedShort((byte) -22) * -386001757;
        } else if (opcode == 103) {
            this.rotationSpeed = b.readUnsignedShort((byte) -4) * 306839267;
        } else if (opcode != 106 && opcode != 118) {
            if (107 == opcode) {
                interactable = false;
            } else if (opcode == 109) {
                rotationEnabled = false;
            } else if (111 == opcode) {
                opcode111Flag = false;
            } else if (opcode == 113) {
                primaryShadowColour = (short) b.readUnsignedShort((byte) -97);
                secondaryShadowColour = (short) b.readUnsignedShort((byte) -118);
            } else if (114 == opcode) {
                primaryShadowModifier = b.readByte(126215893);
                secondaryShadowModifier = b.readByte(126215893);
            } else if (119 == opcode) {
                // One signed byte.
                movementType = b.readByte(126215893);
            } else if (121 == opcode) {
                // Sized from models, so opcode 1 must come earlier in the stream, and each
                // modelIndex must be below that length.
                translations = new int[this.models.length][];
                int count = b.readUnsignedByte((byte) -90);
                for (int i = 0; i < count; i++) {
                    int modelIndex = b.readUnsignedByte((byte) -75);
                    // Each listed model gets a fresh 3-entry row, and a repeated modelIndex
                    // overwrites the earlier row.
                    int[] offset = translations[modelIndex] = new int[3];
                    offset[0] = b.readByte(126215893);
                    offset[1] = b.readByte(126215893);
                    offset[2] = b.readByte(126215893);
                }
            } else if (opcode == 123) {
                opcode123Value = b.readUnsignedShort((byte) -90) * 1519969231;
            } else if (125 == opcode) {
                // One signed byte looked up among the Direction values through Enums.forId.
                spawnDirection = (Direction) Enums.forId(Direction.values((byte) -93), b.readByte(126215893),
                        (short) 7670);
            } else if (opcode == 127) {
                renderAnimationId = b.readUnsignedShort((byte) -2) * 1594624725;
            } else if (128 == opcode) {
                // Consumes one unsigned byte and resolves it against the ClickType values; opcode
                // 128 changes no field of this definition.
                Enums.forId(ClickType.values(1889765649), b.readUnsignedByte((byte) 12), (short) -17294);
            } else if (opcode == 134) {
                // Four unsigned shorts in order idle, crawl, walk, run, each checked for 65535,
                // followed by one radius byte.
                idleSound = b.readUnsignedShort((byte) -97) * 221633419;
                // 65535 is the stream's marker for no sound; storing the constructor's value makes
                // the field read back the same as an unset sound.
                if (65535 == idleSound * -1015516125) {
                    idleSound = -221633419;
                }
                crawlSound = b.readUnsignedShort((byte) -75) * 162857795;
                if (65535 == crawlSound * -1750851221) {
                    crawlSound = -162857795;
                }
                walkSound = b.readUnsignedShort((byte) -1) * 2147474287;
                if (65535 == 185590671 * walkSound) {
                    walkSound = -2147474287;
                }
                runSound = b.readUnsignedShort((byte) -44) * -191266753;
                if (1973579711 * runSound == 65535) {
                    runSound = 191266753;
                }
                // The radius is read even when all four sounds are absent, so the payload is
                // always 9 bytes.
                soundRadius = b.readUnsignedByte((byte) 34) * 1324472061;
            } else if (135 != opcode && 136 != opcode) {
                if (137 == opcode) {
                    attackCursor = b.readUnsignedShort((byte) -51) * 449105627;
                } else if (138 == opcode) {
                    // A big smart, stored through its multiplier.
                    iconSpriteId = b.readBigSmart(1262577587) * 1748863059;
                } else if (140 == opcode) {
                    // One unsigned byte for the volume.
                    soundVolume = b.readUnsignedByte((byte) 4) * -269553681;
                } else if (141 == opcode) {
                    opcode141Flag = true;
                } else if (opcode == 142) {
                    mapIconId = b.readUnsignedShort((byte) -44) * -1053218729;
                } else if (opcode == 143) {
                    opcode143Flag = true;
                } else if (opcode >= 150 && opcode < 155) {
                    // Opcodes 150-154 reuse action slots 0..4 and overwrite anything opcodes 30-34
                    // put there.
                    actions[opcode - 150] = b.readString(1703023179);
                    // The string is read before the members check, so the stream stays aligned
                    // even when the slot is then cleared.
                    if (!this.loader.membersEnabled) {
                        actions[opcode - 150] = null;
                    }
                } else if (opcode == 155) {
                    // Four signed bytes in order hue, saturation, lightness, amount; an amount of
                    // 0 turns tinting off at build time.
                    tintHue = b.readByte(126215893);
                    tintSaturation = b.readByte(126215893);
                    tintLightness = b.readByte(126215893);
                    tintAmount = b.readByte(126215893);
                } else if (opcode == 158) {
                    // Opcodes 158 and 159 set the state directly, so the post-decode default does
                    // not apply.
                    minimapState = 1;
                } else if (opcode == 159) {
                    minimapState = 0;
                } else if (160 == opcode) {
                    int count = b.readUnsignedByte((byte) 15);
                    // A count byte followed by that many unsigned shorts.
                    questIds = new int[count];
                    for (int i = 0; i < count; i++) {
                        questIds[i] = b.readUnsignedShort((byte) -54);
                    }
                } else if (opcode != 162) {
                    if (opcode == 163) {
                        opcode163Value = b.readUnsignedByte((byte) -45) * 890015567;
                    } else if (164 == opcode) {
                        soundRateMin = b.readUnsignedShort((byte) -29) * -1867020553;
                        soundRateMax = b.readUnsignedShort((byte) -41) * -777906977;
                    } else if (165 == opcode) {
                        opcode165Value = b.readUnsignedByte((byte) -2) * -376853293;
                    } else if (168 == opcode) {
                        opcode168Value = b.readUnsignedByte((byte) -27) * -793624629;
                    } else if (169 == opcode) {
                        opcode169Flag = false;
                    } else if (opcode >= 170 && opcode < 176) {
                        // The array is created and filled with -1 only once, so several opcodes in
                        // this range add to the same six slots.
                        if (null == cursors) {
                            cursors = new int[6];
                            Arrays.fill(cursors, -1);
                        }
                        // Opcode 170 fills slot 0 through opcode 175 slot 5; 65535 is stored as
                        // -1.
                        int cursor = b.readUnsignedShort((byte) -15);
                        if (65535 == cursor) {
                            cursor = -1;
                        }
                        cursors[opcode - 170] = cursor;
                    } else if (178 != opcode) {
                        if (opcode == 179) {
                            // Six smarts in order id, minimum delay, maximum delay, size, weight,
                            // flags.
                            soundRecord = new SoundRecord();
                            soundRecord.id = b.readSmart(2125106371);
                            soundRecord.minDelay = b.readSmart(2133714661);
                            soundRecord.maxDelay = b.readSmart(2105902685);
                            soundRecord.size = b.readSmart(2129547523);
                            soundRecord.weight = b.readSmart(2114435420);
                            soundRecord.flags = b.readSmart(2101492815);
                        } else if (180 == opcode) {
                            opcode180Value = (b.readUnsignedByte((byte) 11) & 0xff) * 765728853;
                        } else if (opcode == 181) {
                            opcode181Value = (short) b.readUnsignedShort((byte) -22);
                            opcode181Flags = (byte) b.readUnsignedByte((byte) -11);
                        } else if (opcode == 249) {
                            // Opcode 249 reads a count byte and then, for each entry, a type byte,
                            // a 3-byte key and either a string or an int.
                            int count = b.readUnsignedByte((byte) -38);
                            if (params == null) {
                                // Capacity comes from TimingSource.nextPowerOfTwo(count) and is
                                // set only when the table is first created; a later opcode 249
                                // adds its entries to the existing table.
                                int capacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                                params = new NodeTable(capacity);
                            }
                            for (int i = 0; i < count; i++) {
                                // Only a type byte of 1 means string; any other value reads a
                                // 4-byte int.
                                boolean stringBased = b.readUnsignedByte((byte) -62) == 1;
                                // Keys are 3-byte values, and a key that appears again is passed
                                // to put again.
                                int key = b.readMedium((byte) 92);
                                Node node;
                                if (stringBased) {
                                    node = new CacheNode2(b.readString(1703023179));
                                } else {
                                    node = new IntEntry(b.readInt(2056863305));
                                }
                                params.put(node, key);
                            }
                        }
                    }
                }
            } else {
                // Opcodes 135 and 136 read a byte and a short and keep neither.
                b.readUnsignedByte((byte) -87);
                b.readUnsignedShort((byte) -115);
            }
        } else {
            // Example for opcode 106 with count 2 and ids 10, 65535, 12: morphIds becomes [10, -1,
            // 12, -1], so var values 0 to 2 pick a slot and anything else falls back to the last
            // slot.
            this.varpId = b.readUnsignedShort((byte) -31) * -995209513;
            if (65535 == this.varpId * 410027239) {
                this.varpId = 995209513;
            }
            // 65535 in either the varp or the varbit field means not used; the morph selectors
            // then skip that source.
            varbitId = b.readUnsignedShort((byte) -104) * 1231272147;
            if (varbitId * 499998555 == 65535) {
                varbitId = -1231272147;
            }
            int defaultId = -1;
            // Only opcode 118 carries a default id; for 106 the last slot stays -1.
            if (118 == opcode) {
                defaultId = b.readUnsignedShort((byte) -115);
                if (65535 == defaultId) {
                    defaultId = -1;
                }
            }
            // The array gets count + 2 slots: count + 1 ids read from the stream plus one for the
            // default.
            int count = b.readUnsignedByte((byte) -15);
            morphIds = new int[2 + count];
            // The loop uses <= so it reads count + 1 ids; a count of 0 still reads one id.
            for (int i = 0; i <= count; i++) {
                morphIds[i] = b.readUnsignedShort((byte) -25);
                if (morphIds[i] == 65535) {
                    morphIds[i] = -1;
                }
            }
            // The default goes into the last slot, which the selectors use whenever the var value
            // is negative or out of range.
            morphIds[count + 1] = defaultId;
        }
    }

    /**
     * Reports whether the current var value picks a non-null variant, by the same selection as
     * getMorphedType but without loading a definition; a non-morph definition counts as visible.
     */
    public boolean isMorphVisible(FrameSource nodeTable, VarValues values, int guard) {
        try {
            if (morphIds == null) {
                // A guard equal to 119379159 throws IllegalStateException on this path and on the
                // later guarded paths.
                if (guard == 119379159) {
                    throw new IllegalStateException();
                }
                return true;
            }
            int index = -1;
            // varp takes precedence: varbit is read only when varpId reads back as -1. A key that
            // cannot be resolved leaves index at -1.
            if (-1 != varpId * 410027239) {
                ParamKey varp = nodeTable.getKey(ActionOption.ACTION_EXAMINE, varpId * 410027239);
                if (varp != null) {
                    index = values.getVarpValue(varp, 9087553);
                }
            } else if (varbitId * 499998555 != -1) {
                if (guard == 119379159) {
                    throw new IllegalStateException();
                }
                BitFieldDecoder varbit = nodeTable.getDecoder(varbitId * 499998555, (byte) 0);
                if (varbit != null) {
                    if (guard == 119379159) {
                        throw new IllegalStateException();
                    }
                    index = values.getVarbitValue(varbit, 253507873);
                }
            }
            // Negative values go straight to the fallback check on the last slot.
            if (index >= 0) {
                if (guard == 119379159) {
                    throw new IllegalStateException();
                }
                // Valid indices are 0 up to length - 2. Example: with [10, -1, 12, -1], value 1
                // gives false and value 2 gives true.
                if (index < morphIds.length - 1) {
                    if (-1 == morphIds[index]) {
                        return false;
                    }
                    return true;
                }
                if (guard == 119379159) {
                    throw new IllegalStateException();
                }
            }
            // Out-of-range or unresolved values use the default slot: with [10, -1, 12, 20], value
            // 7 gives true.
            if (morphIds[morphIds.length - 1] != -1) {
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.v(" + ')');
        }
    }

    /**
     * True when this definition, or for a morph any non-null variant including the default, has an
     * idle, walk or run sound; crawl sound is not checked.
     */
    public boolean hasAmbientSound(byte guard) {
        try {
            if (morphIds == null) {
                // Any guard of 0 or above throws IllegalStateException.
                if (guard >= 0) {
                    throw new IllegalStateException();
                }
                // A sound counts as present when it does not read back as -1 through its
                // multiplier.
                return -1015516125 * idleSound != -1 || 185590671 * walkSound != -1 || 1973579711 * runSound != -1;
            }
            // Every slot is scanned, not only the one the current var value would pick, so a
            // variant that is not shown still counts.
            for (int i = 0; i < morphIds.length; i++) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                }
                if (-1 != morphIds[i]) {
                    if (guard >= 0) {
                        throw new IllegalStateException();
                    }
                    // Each non-null variant is fetched from the loader, and its result is
                    // dereferenced without a null check.
                    ScriptDefinition morph = loader.getDefinition(morphIds[i], (short) -12296);
                    if (morph.idleSound * -1015516125 == -1 && 185590671 * morph.walkSound == -1) {
                        if (1973579711 * morph.runSound == -1) {
                            continue;
                        }
                        if (guard >= 0) {
                            throw new IllegalStateException();
                        }
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionReporter.wrapException(runtimeexception, "yw.r(" + ')');
        }
    }

    /** hasAmbientSound under the name NPC updates use before and after a type change. */
    public boolean hasColourOverride(byte guard) {
        // Passes -1 as the guard, which is below 0, so hasAmbientSound does not throw; the
        // caller's guard has no effect.
        return hasAmbientSound((byte) -1);
    }

    /** hasAmbientSound under the name NPC placement uses. */
    public boolean isDynamic(byte guard) {
        // Like hasColourOverride, forwards with a guard of -1 and ignores its own.
        return hasAmbientSound((byte) -1);
    }

    /**
     * Returns option when there is no table or no entry for idx; an entry stored as a string makes
     * the cast throw ClassCastException.
     */
    public int getIntParam(int idx, int option) {
        if (null == params) {
            return option;
        }
        IntEntry node = (IntEntry) params.get(idx);
        if (null == node) {
            return option;
        }
        // The IntEntry value is read back through its multiplier.
        return node.index * 1627367037;
    }

    /**
     * Same opcode table and payload layout as readOpcode, with no guards and no exception
     * wrapping.
     */
    void parseOpcode(ByteBuffer2 b, int opcode) {
        if (opcode == 1) {
            int count = b.readUnsignedByte((byte) -16);
            this.models = new int[count];
            for (int i = 0; i < count; i++) {
                this.models[i] = b.readBigSmart(1262577587);
            }
        } else if (opcode == 2) {
            name = b.readString(1703023179);
        } else if (12 == opcode) {
            size = b.readUnsignedByte((byte) 47) * -1384514151;
        } else if (opcode >= 30 && opcode < 35) {
            actions[opcode - 30] = b.readString(1703023179);
        } else if (opcode == 40) {
            int count = b.readUnsignedByte((byte) -59);
            recolourFrom = new short[count];
            recolourTo = new short[count];
            for (int i = 0; i < count; i++) {
                recolourFrom[i] = (short) b.readUnsignedShort((byte) -28);
                recolourTo[i] = (short) b.readUnsignedShort((byte) -36);
            }
        } else if (opcode == 41) {
            int count = b.readUnsignedByte((byte) 33);
            retextureFrom = new short[count];
            retextureTo = new short[count];
            for (int i = 0; i < count; i++) {
                retextureFrom[i] = (short) b.readUnsignedShort((byte) -101);
                retextureTo[i] = (short) b.readUnsignedShort((byte) -108);
            }
        } else if (opcode == 42) {
            int count = b.readUnsignedByte((byte) -69);
            recolourPaletteIndices = new byte[count];
            for (int i = 0; i < count; i++) {
                recolourPaletteIndices[i] = b.readByte(126215893);
            }
        } else if (44 == opcode) {
            int mask = b.readUnsignedShort((byte) -34);
            int bitCount = 0;
            for (int bits = mask; bits > 0; bits >>= 1) {
                bitCount++;
            }
            maskIndexA = new byte[bitCount];
            byte index = 0;
            for (int i = 0; i < bitCount; i++) {
                if ((mask & 1 << i) > 0) {
                    maskIndexA[i] = index;
                    index++;
                } else {
                    maskIndexA[i] = -1;
                }
            }
        } else if (45 == opcode) {
            int mask = b.readUnsignedShort((byte) -10);
            int bitCount = 0;
            for (int bits = mask; bits > 0; bits >>= 1) {
                bitCount++;
            }
            maskIndexB = new byte[bitCount];
            byte index = 0;
            for (int i = 0; i < bitCount; i++) {
                if ((mask & 1 << i) > 0) {
                    maskIndexB[i] = index;
                    index++;
                } else {
                    maskIndexB[i] = -1;
                }
            }
        } else if (opcode == 60) {
            int count = b.readUnsignedByte((byte) -81);
            headModels = new int[count];
            for (int i = 0; i < count; i++) {
                headModels[i] = b.readBigSmart(1262577587);
            }
        } else if (opcode == 93) {
            minimapVisible = false;
        } else if (95 == opcode) {
            this.combatLevel = b.readUnsignedShort((byte) -25) * -57420817;
        } else if (opcode == 97) {
            widthScale = b.readUnsignedShort((byte) -47) * -237401925;
        } else if (opcode == 98) {
            heightScale = b.readUnsignedShort((byte) -26) * 699650241;
        } else if (opcode == 99) {
            hasDrawPriority = true;
        } else if (opcode == 100) {
            ambient = b.readByte(126215893) * 1651847439;
        } else if (opcode == 101) {
            contrast = b.readByte(126215893) * -371776215;
        } else if (opcode == 102) {
            this.headIcon = b.readUnsignedShort((byte) -98) * -386001757;
        } else if (opcode == 103) {
            this.rotationSpeed = b.readUnsignedShort((byte) -115) * 306839267;
        } else if (opcode != 106 && opcode != 118) {
            if (107 == opcode) {
                interactable = false;
            } else if (opcode == 109) {
                rotationEnabled = false;
            } else if (111 == opcode) {
                opcode111Flag = false;
            } else if (opcode == 113) {
                primaryShadowColour = (short) b.readUnsignedShort((byte) -60);
                secondaryShadowColour = (short) b.readUnsignedShort((byte) -86);
            } else if (114 == opcode) {
                primaryShadowModifier = b.readByte(126215893);
                secondaryShadowModifier = b.readByte(126215893);
            } else if (119 == opcode) {
                movementType = b.readByte(126215893);
            } else if (121 == opcode) {
                // Sized from models, so opcode 1 must precede opcode 121 here too.
                translations = new int[this.models.length][];
                int count = b.readUnsignedByte((byte) 53);
                for (int i = 0; i < count; i++) {
                    int modelIndex = b.readUnsignedByte((byte) -74);
                    int[] offset = translations[modelIndex] = new int[3];
                    offset[0] = b.readByte(126215893);
                    offset[1] = b.readByte(126215893);
                    offset[2] = b.readByte(126215893);
                }
            } else if (opcode == 123) {
                opcode123Value = b.readUnsignedShort((byte) -15) * 1519969231;
            } else if (125 == opcode) {
                spawnDirection = (Direction) Enums.forId(Direction.values((byte) -86), b.readByte(126215893),
                        (short) -26048);
            } else if (opcode == 127) {
                renderAnimationId = b.readUnsignedShort((byte) -52) * 1594624725;
            } else if (128 == opcode) {
                Enums.forId(ClickType.values(-634338887), b.readUnsignedByte((byte) -11), (short) 4641);
            } else if (opcode == 134) {
                idleSound = b.readUnsignedShort((byte) -56) * 221633419;
                if (65535 == idleSound * -1015516125) {
                    idleSound = -221633419;
                }
                crawlSound = b.readUnsignedShort((byte) -70) * 162857795;
                if (65535 == crawlSound * -1750851221) {
                    crawlSound = -162857795;
                }
                walkSound = b.readUnsignedShort((byte) -55) * 2147474287;
                if (65535 == 185590671 * walkSound) {
                    walkSound = -2147474287;
                }
                runSound = b.readUnsignedShort((byte) -7) * -191266753;
                if (1973579711 * runSound == 65535) {
                    runSound = 191266753;
                }
                soundRadius = b.readUnsignedByte((byte) -23) * 1324472061;
            } else if (135 != opcode && 136 != opcode) {
                if (137 == opcode) {
                    attackCursor = b.readUnsignedShort((byte) -101) * 449105627;
                } else if (138 == opcode) {
                    iconSpriteId = b.readBigSmart(1262577587) * 1748863059;
                } else if (140 == opcode) {
                    soundVolume = b.readUnsignedByte((byte) 16) * -269553681;
                } else if (141 == opcode) {
                    opcode141Flag = true;
                } else if (opcode == 142) {
                    mapIconId = b.readUnsignedShort((byte) -96) * -1053218729;
                } else if (opcode == 143) {
                    opcode143Flag = true;
                } else if (opcode >= 150 && opcode < 155) {
                    // As in readOpcode, the string is read before the members check so the stream
                    // stays aligned.
                    actions[opcode - 150] = b.readString(1703023179);
                    if (!this.loader.membersEnabled) {
                        actions[opcode - 150] = null;
                    }
                } else if (opcode == 155) {
                    tintHue = b.readByte(126215893);
                    tintSaturation = b.readByte(126215893);
                    tintLightness = b.readByte(126215893);
                    tintAmount = b.readByte(126215893);
                } else if (opcode == 158) {
                    minimapState = 1;
                } else if (opcode == 159) {
                    minimapState = 0;
                } else if (160 == opcode) {
                    int count = b.readUnsignedByte((byte) 30);
                    questIds = new int[count];
                    for (int i = 0; i < count; i++) {
                        questIds[i] = b.readUnsignedShort((byte) -1);
                    }
                } else if (opcode != 162) {
                    if (opcode == 163) {
                        opcode163Value = b.readUnsignedByte((byte) -5) * 890015567;
                    } else if (164 == opcode) {
                        soundRateMin = b.readUnsignedShort((byte) -95) * -1867020553;
                        soundRateMax = b.readUnsignedShort((byte) -27) * -777906977;
                    } else if (165 == opcode) {
                        opcode165Value = b.readUnsignedByte((byte) -66) * -376853293;
                    } else if (168 == opcode) {
                        opcode168Value = b.readUnsignedByte((byte) -31) * -793624629;
                    } else if (169 == opcode) {
                        opcode169Flag = false;
                    } else if (opcode >= 170 && opcode < 176) {
                        if (null == cursors) {
                            cursors = new int[6];
                            Arrays.fill(cursors, -1);
                        }
                        int cursor = b.readUnsignedShort((byte) -36);
                        if (65535 == cursor) {
                            cursor = -1;
                        }
                        cursors[opcode - 170] = cursor;
                    } else if (178 != opcode) {
                        if (opcode == 179) {
                            soundRecord = new SoundRecord();
                            soundRecord.id = b.readSmart(2087903442);
                            soundRecord.minDelay = b.readSmart(2142056890);
                            soundRecord.maxDelay = b.readSmart(2109316663);
                            soundRecord.size = b.readSmart(2143985638);
                            soundRecord.weight = b.readSmart(2135775963);
                            soundRecord.flags = b.readSmart(2101827703);
                        } else if (180 == opcode) {
                            opcode180Value = (b.readUnsignedByte((byte) 55) & 0xff) * 765728853;
                        } else if (opcode == 181) {
                            opcode181Value = (short) b.readUnsignedShort((byte) -109);
                            opcode181Flags = (byte) b.readUnsignedByte((byte) 24);
                        } else if (opcode == 249) {
                            int count = b.readUnsignedByte((byte) 16);
                            if (params == null) {
                                // Created only on the first opcode 249; later ones add to the same
                                // table.
                                int capacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                                params = new NodeTable(capacity);
                            }
                            for (int i = 0; i < count; i++) {
                                boolean stringBased = b.readUnsignedByte((byte) -79) == 1;
                                int key = b.readMedium((byte) -105);
                                Node node;
                                if (stringBased) {
                                    node = new CacheNode2(b.readString(1703023179));
                                } else {
                                    node = new IntEntry(b.readInt(1258039405));
                                }
                                params.put(node, key);
                            }
                        }
                    }
                }
            } else {
                b.readUnsignedByte((byte) 1);
                b.readUnsignedShort((byte) -40);
            }
        } else {
            // Morph parsing matches readOpcode: count + 1 ids, 65535 stored as -1, and the default
            // in the last slot.
            this.varpId = b.readUnsignedShort((byte) -28) * -995209513;
            if (65535 == this.varpId * 410027239) {
                this.varpId = 995209513;
            }
            varbitId = b.readUnsignedShort((byte) -117) * 1231272147;
            if (varbitId * 499998555 == 65535) {
                varbitId = -1231272147;
            }
            int defaultId = -1;
            if (118 == opcode) {
                defaultId = b.readUnsignedShort((byte) -103);
                if (65535 == defaultId) {
                    defaultId = -1;
                }
            }
            int count = b.readUnsignedByte((byte) 16);
            morphIds = new int[2 + count];
            for (int i = 0; i <= count; i++) {
                morphIds[i] = b.readUnsignedShort((byte) -110);
                if (morphIds[i] == 65535) {
                    morphIds[i] = -1;
                }
            }
            morphIds[count + 1] = defaultId;
        }
    }

    /**
     * Int parameter lookup with a guard on the no-table path only.
     */
    public int getIntParameter(int i, int option, int guard) {
        try {
            if (null == params) {
                // When no parameter table exists, the guard must be exactly 201694707 or
                // IllegalStateException is thrown and wrapped.
                if (guard != 201694707) {
                    throw new IllegalStateException();
                }
                return option;
            }
            IntEntry node = (IntEntry) params.get(i);
            if (null == node) {
                return option;
            }
            return node.index * 1627367037;
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.w(" + ')');
        }
    }

    /**
     * True when every id in this.models has a ready file. Override models and head models are not
     * checked, and ids are passed as stored, -1 included.
     */
    public final boolean isLoaded(int guard) {
        try {
            if (null == this.models) {
                // A null models array, possible only before post-decode, needs guard 115902627 or
                // IllegalStateException is thrown.
                if (guard != 115902627) {
                    throw new IllegalStateException();
                }
                return true;
            }
            boolean ready = true;
            // The loop checks every id without stopping at the first missing one.
            int[] modelIds = this.models;
            for (int i = 0; i < modelIds.length; i++) {
                int modelId = modelIds[i];
                if (!loader.modelArchive.isFileReady(modelId, 0, -2002969270)) {
                    ready = false;
                }
            }
            return ready;
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.b(" + ')');
        }
    }

    /**
     * Same steps as getHeadModel but without the exception wrapping; morph variants are handed to
     * getHeadModel.
     */
    public final Model buildHeadModel(Actor2 context, int orientation, FrameSource path, VarValues world,
            SequencePlayer animation1, ModelOverride totalTransform) {
        if (morphIds != null) {
            ScriptDefinition configDefinition = getMorphedType(path, world, 1915641170);
            if (configDefinition == null) {
                return null;
            }
            return configDefinition.getHeadModel(context, orientation, path, world, animation1, totalTransform,
                    -1117033501);
        }
        if (null == headModels && (totalTransform == null || null == totalTransform.models)) {
            return null;
        }
        int conf = orientation;
        // Only animation1 adds flags; head models have no scale bits.
        if (animation1 != null) {
            conf |= animation1.getFlags(1687745052);
        }
        long pathHash = typeKey * -944421581 | -587811495 * context.id << 16;
        if (totalTransform != null) {
            pathHash |= totalTransform.cacheKey * -1906511586336878591L << 24;
        }
        Model dummyRef;
        synchronized (loader.headModelCache) {
            dummyRef = (Model) loader.headModelCache.get(pathHash);
        }
        if (null == dummyRef || (dummyRef.getFlags() & conf) != conf) {
            if (null != dummyRef) {
                conf |= dummyRef.getFlags();
            }
            int transformConf = conf;
            if (recolourFrom != null) {
                transformConf |= 0x4000;
            }
            if (retextureFrom != null) {
                transformConf |= 0x8000;
            }
            if (this.tintAmount != 0) {
                transformConf |= 0x80000;
            }
            int[] modelIds = totalTransform != null && null != totalTransform.models ? totalTransform.models : headModels;
            boolean missing = false;
            synchronized (loader.modelArchive) {
                for (int i = 0; i < modelIds.length; i++) {
                    if (!loader.modelArchive.isFileReady(modelIds[i], 0, -1528146047)) {
                        missing = true;
                    }
                }
            }
            if (missing) {
                return null;
            }
            ModelData[] parts = new ModelData[modelIds.length];
            synchronized (loader.modelArchive) {
                for (int i = 0; i < modelIds.length; i++) {
                    parts[i] = ModelData.load(loader.modelArchive, modelIds[i], 0);
                }
            }
            for (int i = 0; i < modelIds.length; i++) {
                if (null != parts[i] && parts[i].version < 13) {
                    parts[i].upscale(2);
                }
            }
            ModelData model;
            if (1 == parts.length) {
                model = parts[0];
            } else {
                model = new ModelData(parts, parts.length);
            }
            dummyRef = context.createModel(model, transformConf, loader.featureMask * 986773569, 64, 768);
            if (recolourFrom != null) {
                short[] tex;
                if (null != totalTransform && totalTransform.recolours != null) {
                    tex = totalTransform.recolours;
                } else {
                    tex = recolourTo;
                }
                for (int i = 0; i < recolourFrom.length; i++) {
                    if (null != recolourPaletteIndices && i < recolourPaletteIndices.length) {
                        dummyRef.recolour(recolourFrom[i], PALETTE[recolourPaletteIndices[i] & 0xff]);
                    } else {
                        dummyRef.recolour(recolourFrom[i], tex[i]);
                    }
                }
            }
            if (null != retextureFrom) {
                short[] texC;
                if (totalTransform != null && totalTransform.retextures != null) {
                    texC = totalTransform.retextures;
                } else {
                    texC = retextureTo;
                }
                for (int i = 0; i < retextureFrom.length; i++) {
                    dummyRef.retexture(retextureFrom[i], texC[i]);
                }
            }
            if (0 != this.tintAmount) {
                dummyRef.tint(tintHue, tintSaturation, tintLightness, this.tintAmount & 0xff);
            }
            dummyRef.setFlags(conf);
            synchronized (loader.headModelCache) {
                loader.headModelCache.put(dummyRef, pathHash);
            }
        }
        if (animation1 != null) {
            dummyRef = dummyRef.copy((byte) 1, conf, true);
            animation1.drawAll(dummyRef, 0, (byte) 11);
        }
        dummyRef.setFlags(orientation);
        return dummyRef;
    }

    /**
     * Passes renderAnimationId with useDefault true. Because useDefault is true, getAnimatedModel
     * takes its renderAnimationId branch, and that value reaches it as the animation argument as
     * well.
     */
    public final Model getModel(Actor2 context, int orientation, ResourceCache library, FrameSource path,
            VarValues world, SequencePlayer animation1, SequencePlayer animation2, SequencePlayer[] animations,
            int[] animationTransforms, int transform, ModelOverride totalTransform) {
        // No exception wrapping here; getAnimatedModel wraps its own.
        return getAnimatedModel(context, orientation, library, path, world, animation1, animation2, animations,
                animationTransforms, transform, totalTransform, -1210917251 * renderAnimationId, true, (byte) -125);
    }

    /**
     * Same call as getModel, with its own wrapping around the delegation.
     */
    public final Model getModelWithDefaultAnimation(Actor2 context, int orientation, ResourceCache library,
            FrameSource path, VarValues world, SequencePlayer animation1, SequencePlayer animation2,
            SequencePlayer[] animations, int[] animationTransforms, int transform, ModelOverride totalTransform,
            int unused) {
        try {
            return getAnimatedModel(context, orientation, library, path, world, animation1, animation2, animations,
                    animationTransforms, transform, totalTransform, -1210917251 * renderAnimationId, true, (byte) 54);
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.x(" + ')');
        }
    }

    /**
     * Applies one opcode with guard checks throughout. Each guarded branch returns early or throws
     * when guard is -512240938 or above; decode passes a smaller value, so every branch runs.
     */
    void decodeOpcode(ByteBuffer2 b, int opcode, int guard) {
        try {
            if (opcode == 1) {
                int count = b.readUnsignedByte((byte) -3);
                this.models = new int[count];
                for (int i = 0; i < count; i++) {
                    // The guard check sits inside the loop, so a failing guard leaves a partly
                    // filled models array.
                    if (guard >= -512240938) {
                        return;
                    }
                    this.models[i] = b.readBigSmart(1262577587);
                }
            } else if (opcode == 2) {
                if (guard >= -512240938) {
                    return;
                }
                name = b.readString(1703023179);
            } else if (12 == opcode) {
                if (guard >= -512240938) {
                    return;
                }
                size = b.readUnsignedByte((byte) -39) * -1384514151;
            } else {
                // Any opcode from 30 up passes this guard check; values 30 to 34 fill action slots
                // and larger ones continue to the later branches.
                if (opcode >= 30) {
                    if (guard >= -512240938) {
                        throw new IllegalStateException();
                    }
                    if (opcode < 35) {
                        if (guard >= -512240938) {
                            return;
                        }
                        actions[opcode - 30] = b.readString(1703023179);
                        return;
                    }
                }
                if (opcode == 40) {
                    int count = b.readUnsignedByte((byte) 88);
                    recolourFrom = new short[count];
                    recolourTo = new short[count];
                    for (int i = 0; i < count; i++) {
                        recolourFrom[i] = (short) b.readUnsignedShort((byte) -48);
                        recolourTo[i] = (short) b.readUnsignedShort((byte) -126);
                    }
                } else if (opcode == 41) {
                    if (guard >= -512240938) {
                        return;
                    }
                    int count = b.readUnsignedByte((byte) 56);
                    retextureFrom = new short[count];
                    retextureTo = new short[count];
                    for (int i = 0; i < count; i++) {
                        retextureFrom[i] = (short) b.readUnsignedShort((byte) -61);
                        retextureTo[i] = (short) b.readUnsignedShort((byte) -127);
                    }
                } else if (opcode == 42) {
                    if (guard >= -512240938) {
                        return;
                    }
                    int count = b.readUnsignedByte((byte) -72);
                    recolourPaletteIndices = new byte[count];
                    for (int i = 0; i < count; i++) {
                        recolourPaletteIndices[i] = b.readByte(126215893);
                    }
                } else if (44 == opcode) {
                    int mask = b.readUnsignedShort((byte) -85);
                    int bitCount = 0;
                    for (int bits = mask; bits > 0; bits >>= 1) {
                        bitCount++;
                    }
                    maskIndexA = new byte[bitCount];
                    byte index = 0;
                    for (int i = 0; i < bitCount; i++) {
                        if ((mask & 1 << i) > 0) {
                            maskIndexA[i] = index;
                            index++;
                        } else {
                            maskIndexA[i] = -1;
                        }
                    }
                } else if (45 == opcode) {
                    int mask = b.readUnsignedShort((byte) -18);
                    int bitCount = 0;
                    for (int bits = mask; bits > 0; bits >>= 1) {
                        bitCount++;
                    }
                    maskIndexB = new byte[bitCount];
                    byte index = 0;
                    for (int i = 0; i < bitCount; i++) {
                        if (guard >= -512240938) {
                            return;
                        }
                        if ((mask & 1 << i) > 0) {
                            maskIndexB[i] = index;
                            index++;
                        } else {
                            maskIndexB[i] = -1;
                        }
                    }
                } else if (opcode == 60) {
                    if (guard >= -512240938) {
                        throw new IllegalStateException();
                    }
                    int count = b.readUnsignedByte((byte) -2);
                    headModels = new int[count];
                    for (int i = 0; i < count; i++) {
                        if (guard >= -512240938) {
                            return;
                        }
                        headModels[i] = b.readBigSmart(1262577587);
                    }
                } else if (opcode == 93) {
                    if (guard >= -512240938) {
                        throw new IllegalStateException();
                    }
                    minimapVisible = false;
                } else if (95 == opcode) {
                    this.combatLevel = b.readUnsignedShort((byte) -11) * -57420817;
                } else if (opcode == 97) {
                    widthScale = b.readUnsignedShort((byte) -121) * -237401925;
                } else if (opcode == 98) {
                    if (guard >= -512240938) {
                        throw new IllegalStateException();
                    }
                    heightScale = b.readUnsignedShort((byte) -127) * 699650241;
                } else if (opcode == 99) {
                    if (guard >= -512240938) {
                        throw new IllegalStateException();
                    }
                    hasDrawPriority = true;
                } else if (opcode == 100) {
                    if (guard >= -512240938) {
                        return;
                    }
                    ambient = b.readByte(126215893) * 1651847439;
                } else if (opcode == 101) {
                    contrast = b.readByte(126215893) * -371776215;
                } else if (opcode == 102) {
                    if (guard >= -512240938) {
                        return;
                    }
                    this.headIcon = b.readUnsignedShort((byte) -68) * -386001757;
                } else if (opcode == 103) {
                    if (guard >= -512240938) {
                        return;
                    }
                    this.rotationSpeed = b.readUnsignedShort((byte) -107) * 306839267;
                } else {
                    // Opcode 106 skips to the morph parsing at the end directly; opcode 118 gets
                    // there after one more guard check.
                    if (opcode != 106) {
                        if (opcode != 118) {
                            if (107 == opcode) {
                                if (guard >= -512240938) {
                                    throw new IllegalStateException();
                                }
                                interactable = false;
                                return;
                            }
                            if (opcode == 109) {
                                rotationEnabled = false;
                                return;
                            }
                            if (111 == opcode) {
                                if (guard >= -512240938) {
                                    return;
                                }
                                opcode111Flag = false;
                                return;
                            }
                            if (opcode == 113) {
                                primaryShadowColour = (short) b.readUnsignedShort((byte) -40);
                                secondaryShadowColour = (short) b.readUnsignedShort((byte) -96);
                                return;
                            }
                            if (114 == opcode) {
                                if (guard >= -512240938) {
                                    return;
                                }
                                primaryShadowModifier = b.readByte(126215893);
                                secondaryShadowModifier = b.readByte(126215893);
                                return;
                            }
                            if (119 == opcode) {
                                if (guard >= -512240938) {
                                    return;
                                }
                                movementType = b.readByte(126215893);
                                return;
                            }
                            if (121 == opcode) {
                                if (guard >= -512240938) {
                                    return;
                                }
                                translations = new int[this.models.length][];
                                int count = b.readUnsignedByte((byte) -19);
                                for (int i = 0; i < count; i++) {
                                    int modelIndex = b.readUnsignedByte((byte) -92);
                                    int[] offset = translations[modelIndex] = new int[3];
                                    offset[0] = b.readByte(126215893);
                                    offset[1] = b.readByte(126215893);
                                    offset[2] = b.readByte(126215893);
                                }
                                return;
                            }
                            if (opcode == 123) {
                                opcode123Value = b.readUnsignedShort((byte) -2) * 1519969231;
                                return;
                            }
                            if (125 == opcode) {
                                spawnDirection = (Direction) Enums.forId(Direction.values((byte) -3),
                                        b.readByte(126215893), (short) -3718);
                                return;
                            }
                            if (opcode == 127) {
                                renderAnimationId = b.readUnsignedShort((byte) -106) * 1594624725;
                                return;
                            }
                            if (128 == opcode) {
                                Enums.forId(ClickType.values(-1899013765), b.readUnsignedByte((byte) 59),
                                        (short) 5519);
                                return;
                            }
                            if (opcode == 134) {
                                idleSound = b.readUnsignedShort((byte) -111) * 221633419;
                                if (65535 == idleSound * -1015516125) {
                                    if (guard >= -512240938) {
                                        throw new IllegalStateException();
                                    }
                                    idleSound = -221633419;
                                }
                                crawlSound = b.readUnsignedShort((byte) -18) * 162857795;
                                if (65535 == crawlSound * -1750851221) {
                                    if (guard >= -512240938) {
                                        return;
                                    }
                                    crawlSound = -162857795;
                                }
                                walkSound = b.readUnsignedShort((byte) -85) * 2147474287;
                                if (65535 == 185590671 * walkSound) {
                                    walkSound = -2147474287;
                                }
                                runSound = b.readUnsignedShort((byte) -55) * -191266753;
                                if (1973579711 * runSound == 65535) {
                                    runSound = 191266753;
                                }
                                soundRadius = b.readUnsignedByte((byte) -56) * 1324472061;
                                return;
                            }
                            // Opcodes 135 and 136 skip this block and reach the byte-and-short
                            // read below it.
                            if (135 != opcode && 136 != opcode) {
                                if (137 == opcode) {
                                    attackCursor = b.readUnsignedShort((byte) 0) * 449105627;
                                    return;
                                }
                                if (138 == opcode) {
                                    if (guard >= -512240938) {
                                        return;
                                    }
                                    iconSpriteId = b.readBigSmart(1262577587) * 1748863059;
                                    return;
                                }
                                if (140 == opcode) {
                                    soundVolume = b.readUnsignedByte((byte) 32) * -269553681;
                                    return;
                                }
                                if (141 == opcode) {
                                    opcode141Flag = true;
                                    return;
                                }
                                if (opcode == 142) {
                                    if (guard >= -512240938) {
                                        throw new IllegalStateException();
                                    }
                                    mapIconId = b.readUnsignedShort((byte) -55) * -1053218729;
                                    return;
                                }
                                if (opcode == 143) {
                                    opcode143Flag = true;
                                    return;
                                }
                                if (opcode >= 150) {
                                    if (guard >= -512240938) {
                                        throw new IllegalStateException();
                                    }
                                    if (opcode < 155) {
                                        actions[opcode - 150] = b.readString(1703023179);
                                        if (!this.loader.membersEnabled) {
                                            actions[opcode - 150] = null;
                                        }
                                        return;
                                    }
                                }
                                if (opcode == 155) {
                                    if (guard >= -512240938) {
                                        return;
                                    }
                                    tintHue = b.readByte(126215893);
                                    this.tintSaturation = b.readByte(126215893);
                                    tintLightness = b.readByte(126215893);
                                    tintAmount = b.readByte(126215893);
                                    return;
                                }
                                if (opcode == 158) {
                                    if (guard >= -512240938) {
                                        throw new IllegalStateException();
                                    }
                                    minimapState = 1;
                                    return;
                                }
                                if (opcode == 159) {
                                    minimapState = 0;
                                    return;
                                }
                                if (160 == opcode) {
                                    int count = b.readUnsignedByte((byte) -17);
                                    questIds = new int[count];
                                    for (int i = 0; i < count; i++) {
                                        if (guard >= -512240938) {
                                            return;
                                        }
                                        questIds[i] = b.readUnsignedShort((byte) -63);
                                    }
                                    return;
                                }
                                // Opcode 162 reads nothing; both paths return.
                                if (opcode == 162) {
                                    if (guard >= -512240938) {
                                        return;
                                    }
                                    return;
                                }
                                if (opcode == 163) {
                                    opcode163Value = b.readUnsignedByte((byte) -53) * 890015567;
                                    return;
                                }
                                if (164 == opcode) {
                                    soundRateMin = b.readUnsignedShort((byte) -65) * -1867020553;
                                    soundRateMax = b.readUnsignedShort((byte) -128) * -777906977;
                                    return;
                                }
                                if (165 == opcode) {
                                    opcode165Value = b.readUnsignedByte((byte) 76) * -376853293;
                                    return;
                                }
                                if (168 == opcode) {
                                    opcode168Value = b.readUnsignedByte((byte) -2) * -793624629;
                                    return;
                                }
                                if (169 == opcode) {
                                    opcode169Flag = false;
                                    return;
                                }
                                // Opcodes 176 and up are not cursors and continue to the remaining
                                // branches after the guard check.
                                if (opcode >= 170) {
                                    if (guard >= -512240938) {
                                        return;
                                    }
                                    if (opcode < 176) {
                                        if (guard >= -512240938) {
                                            throw new IllegalStateException();
                                        }
                                        if (null == cursors) {
                                            cursors = new int[6];
                                            Arrays.fill(cursors, -1);
                                        }
                                        int cursor = b.readUnsignedShort((byte) -54);
                                        if (65535 == cursor) {
                                            if (guard >= -512240938) {
                                                return;
                                            }
                                            cursor = -1;
                                        }
                                        cursors[opcode - 170] = cursor;
                                        return;
                                    }
                                }
                                // Opcode 178 reads nothing.
                                if (178 == opcode) {
                                    if (guard >= -512240938) {
                                        return;
                                    }
                                    return;
                                }
                                if (opcode == 179) {
                                    if (guard >= -512240938) {
                                        throw new IllegalStateException();
                                    }
                                    soundRecord = new SoundRecord();
                                    soundRecord.id = b.readSmart(2094232442);
                                    soundRecord.minDelay = b.readSmart(2109594357);
                                    soundRecord.maxDelay = b.readSmart(2101435592);
                                    soundRecord.size = b.readSmart(2088621436);
                                    soundRecord.weight = b.readSmart(2098166184);
                                    soundRecord.flags = b.readSmart(2086573951);
                                    return;
                                }
                                if (180 == opcode) {
                                    if (guard >= -512240938) {
                                        throw new IllegalStateException();
                                    }
                                    opcode180Value = (b.readUnsignedByte((byte) 12) & 0xff) * 765728853;
                                    return;
                                }
                                if (opcode == 181) {
                                    opcode181Value = (short) b.readUnsignedShort((byte) -116);
                                    opcode181Flags = (byte) b.readUnsignedByte((byte) -73);
                                    return;
                                }
                                if (opcode == 249) {
                                    int count = b.readUnsignedByte((byte) 79);
                                    if (params == null) {
                                        if (guard >= -512240938) {
                                            throw new IllegalStateException();
                                        }
                                        int capacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                                        params = new NodeTable(capacity);
                                    }
                                    for (int i = 0; i < count; i++) {
                                        boolean stringBased;
                                        if (b.readUnsignedByte((byte) 5) == 1) {
                                            if (guard >= -512240938) {
                                                return;
                                            }
                                            stringBased = true;
                                        } else {
                                            stringBased = false;
                                        }
                                        int key = b.readMedium((byte) -48);
                                        Node node;
                                        if (stringBased) {
                                            if (guard >= -512240938) {
                                                throw new IllegalStateException();
                                            }
                                            node = new CacheNode2(b.readString(1703023179));
                                        } else {
                                            node = new IntEntry(b.readInt(1678423854));
                                        }
                                        params.put(node, key);
                                    }
                                }
                                // Opcodes 137 and above that match no branch end here without
                                // reading any bytes.
                                return;
                            }
                            // Payload of opcodes 135 and 136, read and discarded to keep the
                            // stream aligned.
                            b.readUnsignedByte((byte) -57);
                            b.readUnsignedShort((byte) -36);
                            return;
                        }
                        // Extra guard check on the opcode 118 path before the shared morph
                        // parsing.
                        if (guard >= -512240938) {
                            throw new IllegalStateException();
                        }
                    }
                    // Opcodes 106 and 118: morph ids selected by a varp or varbit.
                    this.varpId = b.readUnsignedShort((byte) -100) * -995209513;
                    if (65535 == this.varpId * 410027239) {
                        this.varpId = 995209513;
                    }
                    varbitId = b.readUnsignedShort((byte) -38) * 1231272147;
                    if (varbitId * 499998555 == 65535) {
                        varbitId = -1231272147;
                    }
                    int defaultId = -1;
                    if (118 == opcode) {
                        defaultId = b.readUnsignedShort((byte) -127);
                        if (65535 == defaultId) {
                            defaultId = -1;
                        }
                    }
                    int count = b.readUnsignedByte((byte) 30);
                    morphIds = new int[2 + count];
                    for (int i = 0; i <= count; i++) {
                        if (guard >= -512240938) {
                            throw new IllegalStateException();
                        }
                        morphIds[i] = b.readUnsignedShort((byte) -96);
                        if (morphIds[i] == 65535) {
                            if (guard >= -512240938) {
                                throw new IllegalStateException();
                            }
                            morphIds[i] = -1;
                        }
                    }
                    morphIds[count + 1] = defaultId;
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.a(" + ')');
        }
    }

    /**
     * Same head pipeline as buildHeadModel, also without wrapping; a morph delegates to
     * getHeadModel on the variant.
     */
    public final Model createHeadModel(Actor2 context, int orientation, FrameSource path, VarValues world,
            SequencePlayer animation1, ModelOverride totalTransform) {
        if (morphIds != null) {
            ScriptDefinition configDefinition = getMorphedType(path, world, 1664964368);
            if (configDefinition == null) {
                return null;
            }
            return configDefinition.getHeadModel(context, orientation, path, world, animation1, totalTransform,
                    -1117033501);
        }
        if (null == headModels && (totalTransform == null || null == totalTransform.models)) {
            return null;
        }
        int conf = orientation;
        if (animation1 != null) {
            conf |= animation1.getFlags(-1353583650);
        }
        long pathHash = typeKey * -944421581 | -587811495 * context.id << 16;
        if (totalTransform != null) {
            pathHash |= totalTransform.cacheKey * -1906511586336878591L << 24;
        }
        Model dummyRef;
        synchronized (loader.headModelCache) {
            dummyRef = (Model) loader.headModelCache.get(pathHash);
        }
        if (null == dummyRef || (dummyRef.getFlags() & conf) != conf) {
            if (null != dummyRef) {
                conf |= dummyRef.getFlags();
            }
            int transformConf = conf;
            if (recolourFrom != null) {
                transformConf |= 0x4000;
            }
            if (retextureFrom != null) {
                transformConf |= 0x8000;
            }
            if (this.tintAmount != 0) {
                transformConf |= 0x80000;
            }
            int[] modelIds = totalTransform != null && null != totalTransform.models ? totalTransform.models : headModels;
            boolean missing = false;
            synchronized (loader.modelArchive) {
                for (int i = 0; i < modelIds.length; i++) {
                    if (!loader.modelArchive.isFileReady(modelIds[i], 0, -2003277556)) {
                        missing = true;
                    }
                }
            }
            if (missing) {
                return null;
            }
            ModelData[] parts = new ModelData[modelIds.length];
            synchronized (loader.modelArchive) {
                for (int i = 0; i < modelIds.length; i++) {
                    parts[i] = ModelData.load(loader.modelArchive, modelIds[i], 0);
                }
            }
            for (int i = 0; i < modelIds.length; i++) {
                if (null != parts[i] && parts[i].version < 13) {
                    parts[i].upscale(2);
                }
            }
            ModelData model;
            if (1 == parts.length) {
                model = parts[0];
            } else {
                model = new ModelData(parts, parts.length);
            }
            dummyRef = context.createModel(model, transformConf, loader.featureMask * 986773569, 64, 768);
            if (recolourFrom != null) {
                short[] tex;
                if (null != totalTransform && totalTransform.recolours != null) {
                    tex = totalTransform.recolours;
                } else {
                    tex = recolourTo;
                }
                for (int i = 0; i < recolourFrom.length; i++) {
                    if (null != recolourPaletteIndices && i < recolourPaletteIndices.length) {
                        dummyRef.recolour(recolourFrom[i], PALETTE[recolourPaletteIndices[i] & 0xff]);
                    } else {
                        dummyRef.recolour(recolourFrom[i], tex[i]);
                    }
                }
            }
            if (null != retextureFrom) {
                short[] texC;
                if (totalTransform != null && totalTransform.retextures != null) {
                    texC = totalTransform.retextures;
                } else {
                    texC = retextureTo;
                }
                for (int i = 0; i < retextureFrom.length; i++) {
                    dummyRef.retexture(retextureFrom[i], texC[i]);
                }
            }
            if (0 != this.tintAmount) {
                dummyRef.tint(tintHue, tintSaturation, tintLightness, this.tintAmount & 0xff);
            }
            dummyRef.setFlags(conf);
            synchronized (loader.headModelCache) {
                loader.headModelCache.put(dummyRef, pathHash);
            }
        }
        if (animation1 != null) {
            dummyRef = dummyRef.copy((byte) 1, conf, true);
            animation1.drawAll(dummyRef, 0, (byte) 75);
        }
        dummyRef.setFlags(orientation);
        return dummyRef;
    }

    /**
     * Unguarded form of isMorphVisible with the same selection rules.
     */
    public boolean hasVisibleMorph(FrameSource path, VarValues world) {
        if (morphIds == null) {
            return true;
        }
        int idx = -1;
        // varp first, varbit only when varpId reads back as -1; an unresolved key leaves idx at
        // -1.
        if (-1 != varpId * 410027239) {
            ParamKey varp = path.getKey(ActionOption.ACTION_EXAMINE, varpId * 410027239);
            if (varp != null) {
                idx = world.getVarpValue(varp, 2119315758);
            }
        } else if (varbitId * 499998555 != -1) {
            BitFieldDecoder varb = path.getDecoder(varbitId * 499998555, (byte) 0);
            if (varb != null) {
                idx = world.getVarbitValue(varb, 609589233);
            }
        }
        // Example: with [10, -1, 12, -1], value 0 gives true and value 1 gives false.
        if (idx >= 0 && idx < morphIds.length - 1) {
            if (-1 == morphIds[idx]) {
                return false;
            }
            return true;
        }
        // Values outside 0 to length - 2 fall back to the default slot, -1 for opcode 106.
        if (morphIds[morphIds.length - 1] != -1) {
            return true;
        }
        return false;
    }

    /**
     * Unguarded form of isLoaded; a null models array counts as ready.
     */
    public final boolean modelsReady() {
        if (null == this.models) {
            return true;
        }
        boolean realized = true;
        int[] modelIds = this.models;
        for (int i = 0; i < modelIds.length; i++) {
            int id = modelIds[i];
            if (!loader.modelArchive.isFileReady(id, 0, -1761582574)) {
                realized = false;
            }
        }
        return realized;
    }

    /**
     * Same lookup as getIntParam; a string entry under idx makes the cast throw.
     */
    public int intParam(int idx, int option) {
        if (null == params) {
            return option;
        }
        IntEntry node = (IntEntry) params.get(idx);
        if (null == node) {
            return option;
        }
        return node.index * 1627367037;
    }

    // DefinitionLoader2's name for getMorphedType.
    public final ScriptDefinition resolveMultiLoc(FrameSource path, VarValues currentVar, int guard) {
        // Forwards guard unchanged, so callers must pass a value above 1072564683.
        return getMorphedType(path, currentVar, guard);
    }

    // Picks the morph selected by the current varp/varbit value, or the last entry as fallback.
    public final ScriptDefinition getMorphedType(FrameSource path, VarValues currentVar, int guard) {
        try {
            // Requires morphIds to be non-null; every caller shown checks this before calling.
            int idx = -1;
            // The varp value wins whenever varpId is set, even when its key does not resolve.
            if (410027239 * varpId != -1) {
                ParamKey varp = path.getKey(ActionOption.ACTION_EXAMINE, 410027239 * varpId);
                if (varp != null) {
                    // Any guard of 1072564683 or below throws IllegalStateException on this path
                    // and the later guarded ones.
                    if (guard <= 1072564683) {
                        throw new IllegalStateException();
                    }
                    idx = currentVar.getVarpValue(varp, -1511276621);
                }
            } else if (499998555 * varbitId != -1) {
                if (guard <= 1072564683) {
                    throw new IllegalStateException();
                }
                BitFieldDecoder varb = path.getDecoder(varbitId * 499998555, (byte) 0);
                if (null != varb) {
                    if (guard <= 1072564683) {
                        throw new IllegalStateException();
                    }
                    idx = currentVar.getVarbitValue(varb, 942168408);
                }
            }
            // A negative value skips the index check and goes to the fallback.
            if (idx >= 0) {
                if (guard <= 1072564683) {
                    throw new IllegalStateException();
                }
                // The last slot is kept for the default, so only indices below length - 1 select
                // directly.
                if (idx < morphIds.length - 1) {
                    if (-1 == morphIds[idx]) {
                        if (guard <= 1072564683) {
                            throw new IllegalStateException();
                        }
                        return null;
                    }
                    return loader.getDefinition(morphIds[idx], (short) -874);
                }
            }
            // Example with [10, -1, 12, 20]: value 5 loads definition 20; with a default of -1,
            // null is returned.
            int fallbackId = morphIds[morphIds.length - 1];
            if (fallbackId != -1) {
                if (guard <= 1072564683) {
                    throw new IllegalStateException();
                }
                return loader.getDefinition(fallbackId, (short) -16156);
            }
            return null;
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.h(" + ')');
        }
    }

    /**
     * Returns option when there is no table or no entry; an int entry under idx makes the cast
     * throw ClassCastException.
     */
    public String stringParam(int idx, String option) {
        if (null == params) {
            return option;
        }
        CacheNode2 node = (CacheNode2) params.get(idx);
        if (null == node) {
            return option;
        }
        return (String) node.value;
    }

    /**
     * Same string lookup as stringParam, with no wrapping.
     */
    public String getStringParameter(int idx, String option) {
        if (null == params) {
            return option;
        }
        CacheNode2 node = (CacheNode2) params.get(idx);
        if (null == node) {
            return option;
        }
        return (String) node.value;
    }

    /**
     * Same lookup again; a stored null string is returned as null.
     */
    public String lookupStringParam(int idx, String option) {
        if (null == params) {
            return option;
        }
        CacheNode2 node = (CacheNode2) params.get(idx);
        if (null == node) {
            return option;
        }
        return (String) node.value;
    }

    /**
     * Unguarded variant selection: the var value picks a slot in 0 to length - 2, and otherwise
     * the default slot is used; a -1 slot gives null. morphIds must be non-null.
     */
    public final ScriptDefinition resolveMorph(FrameSource path, VarValues currentVar) {
        int idx = -1;
        if (410027239 * varpId != -1) {
            ParamKey varp = path.getKey(ActionOption.ACTION_EXAMINE, 410027239 * varpId);
            if (varp != null) {
                idx = currentVar.getVarpValue(varp, -635996601);
            }
        } else if (499998555 * varbitId != -1) {
            BitFieldDecoder varb = path.getDecoder(varbitId * 499998555, (byte) 0);
            if (null != varb) {
                idx = currentVar.getVarbitValue(varb, 137607176);
            }
        }
        // Example with [10, -1, 12, -1]: value 2 loads 12, value 1 gives null, and value 9 falls
        // back to -1 and gives null.
        if (idx >= 0 && idx < morphIds.length - 1) {
            if (-1 == morphIds[idx]) {
                return null;
            }
            return loader.getDefinition(morphIds[idx], (short) -15528);
        }
        int fallbackId = morphIds[morphIds.length - 1];
        if (fallbackId != -1) {
            return loader.getDefinition(fallbackId, (short) -27844);
        }
        return null;
    }

    /**
     * Same defaults as postDecode: an empty models array, and minimapState 1 for GameMode.PRIMARY
     * or 0 otherwise when it is still -1.
     */
    void finishDecode() {
        if (models == null) {
            models = new int[0];
        }
        if (-1 == minimapState) {
            if (loader.gameMode == GameMode.PRIMARY) {
                minimapState = 1;
            } else {
                minimapState = 0;
            }
        }
    }

    /**
     * Unguarded form of hasAmbientSound: idle, walk or run on this definition, or on any non-null
     * variant for a morph.
     */
    public boolean hasAnySound() {
        if (morphIds == null) {
            return -1015516125 * idleSound != -1 || 185590671 * walkSound != -1 || 1973579711 * runSound != -1;
        }
        // The default slot is scanned as well, and each variant is fetched from the loader.
        for (int i = 0; i < morphIds.length; i++) {
            if (-1 != morphIds[i]) {
                ScriptDefinition otherType = loader.getDefinition(morphIds[i], (short) -4975);
                if (otherType.idleSound * -1015516125 != -1 || 185590671 * otherType.walkSound != -1
                        || 1973579711 * otherType.runSound != -1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as hasAnySound, slot for slot.
     */
    public boolean hasSoundEffects() {
        if (morphIds == null) {
            return -1015516125 * idleSound != -1 || 185590671 * walkSound != -1 || 1973579711 * runSound != -1;
        }
        for (int i = 0; i < morphIds.length; i++) {
            if (-1 != morphIds[i]) {
                ScriptDefinition otherType = loader.getDefinition(morphIds[i], (short) -1093);
                if (otherType.idleSound * -1015516125 != -1 || 185590671 * otherType.walkSound != -1
                        || 1973579711 * otherType.runSound != -1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 until a cursor opcode was decoded; idx must be 0..5 afterwards.
     */
    public int getCursorAt(int idx) {
        if (cursors == null) {
            return -1;
        }
        return cursors[idx];
    }

    /**
     * Same lookup as getCursorAt.
     */
    public int cursorFor(int idx) {
        if (cursors == null) {
            return -1;
        }
        return cursors[idx];
    }

    /**
     * Same lookup again, without wrapping.
     */
    public int lookupCursor(int idx) {
        if (cursors == null) {
            return -1;
        }
        return cursors[idx];
    }

    /**
     * Script operation that replaces two integers on the stack with their Java remainder.
     */
    static final void executeModulo(ScriptState frame, int unused) {
        try {
            // intStackSize is lowered first, so the two operands are read from the new top index
            // and the slot above it.
            frame.intStackSize -= 1977707898;
            int dividend = frame.intStack[frame.intStackSize * -117934955];
            int divisor = frame.intStack[frame.intStackSize * -117934955 + 1];
            // Java % takes the sign of the dividend: 7 % 3 = 1, -7 % 3 = -1, 7 % -3 = 1. A divisor
            // of 0 throws ArithmeticException, which the catch wraps.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = dividend % divisor;
            return;
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.aai(" + ')');
        }
    }

    /**
     * Script conditional branch: pops one integer and jumps relative to pc when it is zero.
     */
    static final void executeBranchIfZero(ScriptState frame, int guard) {
        try {
            // The pop happens before the test, so the value is removed whether or not the branch
            // is taken.
            if (frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] == 0) {
                // A guard of 621884741 or more returns without jumping, so callers must pass a
                // smaller value.
                if (guard >= 621884741) {
                    return;
                }
                // The jump adds the current instruction's operand to pc; a nonzero value leaves pc
                // unchanged here.
                frame.pc += frame.intOperands[1798300503 * frame.pc] * -432818073;
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionReporter.wrapException(e, "yw.bb(" + ')');
        }
    }
}
