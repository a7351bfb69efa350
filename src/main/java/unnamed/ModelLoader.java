/*
 * Loads ModelConfig objects by id from two archives and caches them in a 64-entry LruCache, so an
 * id is decoded at most once while its entry stays cached. loadModel and loadModelSimple follow
 * the same path: cache lookup, file fetch, decode, postDecode for high ids, then cache insert. The
 * four formatLongWithName variants ask nameResolver for a label and fall back to the decimal form
 * of the number. version and altVersion hold the child counts of group 1 in each archive. The
 * static helpers pass script-stack values and chat entries on to other handlers.
 */
package unnamed;

public class ModelLoader {
    final ArchiveStore modelArchive;
    public int altVersion = 0;
    public int version = 0;

    final ArchiveStore spriteArchive;
    static final int MODEL_FLAG = 32768;
    /**
     * Keyed by model id and holds up to 64 ModelConfig entries. This includes undecoded ones
     * created when an archive had no file for the id.
     */
    final LruCache modelCache = new LruCache(64);
    static final int DEFAULT_ONE = 1;
    LabelSource nameResolver = null;
    static SharedResource sharedResource;
    static ResourceIndex sharedIndex;

    /** The 14-point world map label font, built in Camera's loading stages. */
    public static AudioSource defaultAd;

    /** The layout of the b12 font, loaded beside CacheConfig.b12Entry. */
    public static TextLayout b12Info;

    /**
     * The resolver may return null for a value it cannot name, and with no resolver there is no
     * label at all. In both cases the plain number is used, so 42 becomes "42".
     */
    String formatLongWithName(LabelType labelType, int[] values, long value) {
        if (null != this.nameResolver) {
            String label = this.nameResolver.resolve(labelType, values, value);
            if (label != null) {
                return label;
            }
        }

        return Long.toString(value);
    }

    /**
     * A cache hit returns at once, so the archives are read again for an id only after its entry
     * has left the cache.
     */
    public ModelConfig loadModel(int id, byte strictnessLevel) {
        try {
            ModelConfig model = (ModelConfig) this.modelCache.get(id);
            if (null != model) {
                return model;
            } else {
                byte[] data;
                // ids from 32768 up come from the second archive
                if (id >= 32768) {
                    // The low 15 bits select the file. Id 32770 masks to 2 and reads file 2 of
                    // group 1 in modelArchive, while id 2 reads file 2 of group 1 in
                    // spriteArchive.
                    data = this.modelArchive.getFile(1, id & '\u7fff', -1106557434);
                } else {
                    data = this.spriteArchive.getFile(1, id, 559586325);
                }

                model = new ModelConfig();
                model.loader = this;
                // When the archive returns no data, the ModelConfig stays undecoded but is still
                // cached and returned. The missing file is therefore not fetched again for that id
                // while the entry stays cached.
                if (data != null) {
                    model.decode(new ByteBuffer2(data), (byte) 33);
                }

                if (id >= 32768) {
                    if (strictnessLevel <= 1) {
                        throw new IllegalStateException();
                    }

                    // Only models from modelArchive get postDecode; ids below 32768 are returned
                    // exactly as decoded.
                    model.postDecode(117759519);
                }

                // The insert comes after decoding, so a decode that throws goes out through
                // wrapException and leaves nothing cached for that id.
                this.modelCache.put(model, id);
                return model;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xu.o(" + ')');
        }
    }

    String formatLongWithNameSafe(LabelType labelType, int[] values, long value) {
        try {
            if (null != this.nameResolver) {
                String label = this.nameResolver.resolve(labelType, values, value);
                if (label != null) {
                    return label;
                }
            }

            return Long.toString(value);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xu.a(" + ')');
        }
    }

    /**
     * Follows the same archive split, empty-model caching and postDecode rule as loadModel,
     * without the strictnessLevel parameter.
     */
    public ModelConfig loadModelSimple(int id) {
        ModelConfig model = (ModelConfig) this.modelCache.get(id);
        if (null != model) {
            return model;
        } else {
            byte[] data;
            if (id >= 32768) {
                data = this.modelArchive.getFile(1, id & '\u7fff', 1191111523);
            } else {
                data = this.spriteArchive.getFile(1, id, 1467706265);
            }

            model = new ModelConfig();
            model.loader = this;
            if (data != null) {
                model.decode(new ByteBuffer2(data), (byte) 73);
            }

            if (id >= 32768) {
                model.postDecode(-249709691);
            }

            this.modelCache.put(model, id);
            return model;
        }
    }

    String formatLongWithNameX(LabelType labelType, int[] values, long value) {
        if (null != this.nameResolver) {
            String label = this.nameResolver.resolve(labelType, values, value);
            if (label != null) {
                return label;
            }
        }

        return Long.toString(value);
    }

    /**
     * A null archive leaves its count field at 0. Loading an id routed to that archive then throws
     * NullPointerException from getFile.
     */
    public ModelLoader(ConfigSource config, ArchiveStore spriteArchive, ArchiveStore modelArchive, LabelSource nameResolver) {
        try {
            this.spriteArchive = spriteArchive;
            this.modelArchive = modelArchive;
            this.nameResolver = nameResolver;
            if (null != this.spriteArchive) {
                // Both counts come from group 1 of their archive and are stored multiplied by
                // their own constants.
                this.version = this.spriteArchive.getChildCount(1, (byte) -34) * -652155477;
            }

            if (null != this.modelArchive) {
                this.altVersion = this.modelArchive.getChildCount(1, (byte) -61) * 881706571;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xu.<init>(" + ')');
        }
    }

    String formatLongWithNameP(LabelType labelType, int[] values, long value) {
        if (null != this.nameResolver) {
            String label = this.nameResolver.resolve(labelType, values, value);
            if (label != null) {
                return label;
            }
        }

        return Long.toString(value);
    }

    /**
     * Reads one int from the script int stack and passes it unchanged to
     * HslColorState.sendFlagPacket.
     */
    static final void popAndSendFlag(ScriptState state, byte guard) {
        try {
            int flag = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            HslColorState.sendFlagPacket(flag, -833734967);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xu.zp(" + ')');
        }
    }

    /**
     * While ChatFlag.hidden is set, the result is the empty string whatever entry is. With it
     * clear, a non-null entry yields entry.name.
     */
    public static String getNameOrEmpty(RankedEntry entry, int guard) {
        try {
            if (!ChatFlag.hidden) {
                if (null != entry) {
                    return entry.name;
                }

                if (guard == 126215893) {
                    throw new IllegalStateException();
                }
            }

            return "";
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xu.ax(" + ')');
        }
    }

    /**
     * Uses secondaryFrame when state.secondary is set and primaryFrame otherwise. It then hands
     * that frame's widget and widgetList, with the state, to ReachRequest.execute.
     */
    static final void runSceneOp(ScriptState state, int guard) {
        try {
            ScriptFrame frame;
            if (state.secondary) {
                if (guard != 2003426910) {
                    throw new IllegalStateException();
                }

                frame = state.secondaryFrame;
            } else {
                frame = state.primaryFrame;
            }

            ScriptFrame current = frame;
            ReachRequest.execute(current.widget, current.widgetList, state, (byte) 37);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xu.os(" + ')');
        }
    }
}
