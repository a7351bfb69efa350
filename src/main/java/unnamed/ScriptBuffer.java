/*
 * Holds model ids with matching weight, offset and attribute arrays, plus optional recolour and
 * retexture data. The first constructor copies these from a ScriptDefinition, taking either its
 * models or its headModels and sizing the per-model arrays to match. The second takes every array
 * as given, along with a key. flushCache clears DefinitionRegistry.cache.
 */
package unnamed;

public class ScriptBuffer {

    public static EntryCache sharedBuffer;
    public int[] indices;
    public short[] shortData;
    public short[] extraShorts;
    public long packedKey;
    float[] weights;
    int[][] offsets;
    int[][] attributes;

    /**
     * Creates a new ScriptBuffer based on an ObjectDefinition
     *
     * @param def       The ObjectDefinition to copy data from
     * @param useModels Boolean flag - if true uses 'models', otherwise uses 'headModels'
     */
    public ScriptBuffer(ScriptDefinition def, boolean useModels) {
        try {
            // All four arrays share the chosen list's length n; weights start at 0, and offsets
            // and attributes are n rows of three zeros, so 4 models give 4 weights and two 4x3
            // tables.
            if (useModels) {
                this.indices = new int[def.models.length];
                this.weights = new float[def.models.length];
                this.offsets = new int[def.models.length][3];
                this.attributes = new int[def.models.length][3];
                System.arraycopy(def.models, 0, this.indices, 0, this.indices.length);
            } else {
                this.indices = new int[def.headModels.length];
                this.weights = new float[def.headModels.length];
                this.offsets = new int[def.headModels.length][3];
                this.attributes = new int[def.headModels.length][3];
                System.arraycopy(def.headModels, 0, this.indices, 0, this.indices.length);
            }

            // A null recolourTo or retextureTo leaves shortData or extraShorts null rather than
            // empty; arrays that are present are copied, so later edits to def do not reach this
            // buffer.
            if (def.recolourTo != null) {
                this.shortData = new short[def.recolourTo.length];
                System.arraycopy(def.recolourTo, 0, this.shortData, 0, this.shortData.length);
            }

            if (def.retextureTo != null) {
                this.extraShorts = new short[def.retextureTo.length];
                System.arraycopy(def.retextureTo, 0, this.extraShorts, 0, this.extraShorts.length);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yg.<init>(" + ')');
        }
    }

    public ScriptBuffer(long key, int[] indices, float[] weights, int[][] offsets, int[][] attributes, short[] shortData, short[] extraShorts) {
        try {
            // The key is stored multiplied by a constant.
            this.packedKey = key * 286470283534446593L;
            // Arrays are kept by reference, so the caller and this buffer share them.
            this.indices = indices;
            this.weights = weights;
            this.offsets = offsets;
            this.attributes = attributes;
            this.shortData = shortData;
            this.extraShorts = extraShorts;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yg.<init>(" + ')');
        }
    }

    public static void flushCache(int guard) {
        try {
            // Clears a shared static cache; no ScriptBuffer field is touched.
            DefinitionRegistry.cache.clear(1978817023);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yg.s(" + ')');
        }
    }
}
