package unnamed;

/**
 * What a widget changes in the model of the definition it shows: its own copies of the
 * definition's model ids, recolours and retextures, which scripts overwrite slot by slot, and
 * optional per-model scales, rotations and translations. cacheKey (held encoded) is restamped on
 * every change, so a model built from the override is not taken from the cache any longer.
 */
public class ModelOverride {

	long cacheKey;
	int[] models;
	short[] recolours;
	short[] retextures;
	float[] scales;
	int[][] rotations;
	int[][] translations;
	/** Set for the model widgets (type 6), whose model is the definition's head model. */
	final boolean modelWidget;

	ModelOverride(ScriptDefinition definition, boolean modelWidget) {
		this.modelWidget = modelWidget;
		this.models = definition.models == null ? null : definition.models.clone();
		this.recolours = definition.recolourTo == null ? null : definition.recolourTo.clone();
		this.retextures = definition.retextureTo == null ? null : definition.retextureTo.clone();
	}
}
