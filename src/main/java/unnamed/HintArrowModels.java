package unnamed;

/**
 * The hint arrow models drawn over an entity (Npc): the model of the given id from the model
 * archive, built once for the toolkit in use and kept, then a copy turned by pitch, roll and yaw (16384
 * units a turn) and lifted by heightShift for each draw.
 */
public class HintArrowModels {
	static final LruCache built = new LruCache(4);
	/** The toolkit the kept models were built by; another one empties the cache. */
	static Actor2 builtBy;

	/** The turned copy, or null while the model's data is not loaded. The guard is ignored. */
	static Model createModel(Actor2 toolkit, int yaw, int pitch, int roll, int heightShift, int modelId, byte guard) {
		if (builtBy != toolkit) {
			built.clear(0);
			builtBy = toolkit;
		}
		ModelData3 model = (ModelData3) built.get(modelId);
		if (model == null) {
			ModelData data = ModelData.loadModelB(ModelStore.modelArchive, modelId, 0);
			if (data == null) {
				return null;
			}
			model = toolkit.createModel(data, 7, RenderSettings.modelLighting * 1471945193, 0x40, 768);
			built.put(model, modelId);
		}
		Model turned = model.copy((byte) 0, 7, true);
		if (pitch != 0) {
			turned.rotateX(pitch);
		}
		if (roll != 0) {
			turned.rotateZ(roll);
		}
		if (yaw != 0) {
			turned.rotateY(yaw);
		}
		if (heightShift != 0) {
			turned.translate(0, -heightShift, 0);
		}
		return turned;
	}
}
