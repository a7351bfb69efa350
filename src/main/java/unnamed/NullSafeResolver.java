/*
 * Resolves a ParamKey through its renderer, yielding Integer -1 instead when the renderer is
 * ScriptVarType.NONE. All four lookups follow that rule and differ only in the argument passed to
 * getValue and in resolveTarget's exception wrapping.
 */
package unnamed;

/**
 * Every lookup returns Integer -1 when key.renderer is ScriptVarType.NONE, otherwise the target's own
 * lookup result.
 */
final class NullSafeResolver extends ActionOption {

	Object resolveDefault(ParamKey key) {
		if (key.renderer == ScriptVarType.NONE) {
			return -1;
		}
		return key.renderer.getValue(1632428257);
	}

	Object handleHover(ParamKey key) {
		if (key.renderer == ScriptVarType.NONE) {
			return -1;
		}
		return key.renderer.getValue(91126598);
	}

	Object handleWalk(ParamKey key) {
		if (key.renderer == ScriptVarType.NONE) {
			return -1;
		}
		return key.renderer.getValue(-713467246);
	}

	Object resolveTarget(ParamKey key, int i) {
		try {
			if (key.renderer == ScriptVarType.NONE) {
				return -1;
			}
			return key.renderer.getValue(1474440237);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aew.b(" + ')');
		}
	}

	NullSafeResolver(ArchiveConfig cfg, int id, boolean first, boolean second) {
		super(cfg, id, first, second, null);
	}
}
