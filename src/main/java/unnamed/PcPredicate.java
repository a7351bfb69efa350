/*
 * Answers PcMatcher's checks and carries some unrelated static script and setup helpers. Each of
 * the five checks is true only when the object is an AnimatedObject and its checkPlayer call
 * returns true; any other object, or null, gives false because the instanceof test fails first.
 */
package unnamed;

final class PcPredicate implements PcMatcher {

	@Override
	public boolean isPcEntity(SceneObject obj) {
		return obj instanceof AnimatedObject && ((AnimatedObject) obj).checkPlayer(63722426);
	}

	@Override
	public boolean isPcEntityChecked(SceneObject obj, int dummy) {
		try {
			return obj instanceof AnimatedObject && ((AnimatedObject) obj).checkPlayer(-240023072);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "d.o(" + ')');
		}
	}

	@Override
	public boolean isPcEntityAlt(SceneObject obj) {
		return obj instanceof AnimatedObject && ((AnimatedObject) obj).checkPlayer(-803606923);
	}

	@Override
	public boolean isPcEntityFlagged(SceneObject obj) {
		return obj instanceof AnimatedObject && ((AnimatedObject) obj).checkPlayer(1459763881);
	}

	@Override
	public boolean isPcEntityActive(SceneObject obj) {
		return obj instanceof AnimatedObject && ((AnimatedObject) obj).checkPlayer(530243218);
	}

	static final void pushStringResult(ScriptState state, int dummy) {
		try {
			// Takes the string on top of the object stack and pushes it back with angle brackets
			// escaped; a non-String entry throws ClassCastException, which is wrapped.
			String text = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = BaseEffectAnimation.escapeAngleBrackets(text, -89459896);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "d.aby(" + ')');
		}
	}

	static void handleLoginState(int dummy) {
		try {
			// Session state 1 queues a login screen in the world; any other state clears the world
			// and then the cached update state.
			if (RecordReader.sharedReader.session.getState((short) -3257) == 1) {
				client.world.enqueue(new ModelDecoder2(ScreenKind.LOGIN, null), (byte) -35);
			} else {
				client.world.clearWorld((short) 16228);
				UpdateDecoder.clearCachedState((byte) -107);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "d.z(" + ')');
		}
	}

	/**
	 * Only publishes the three objects through static fields of NodeList, SceneTile and
	 * BinaryState; nothing is checked, and null is stored as given.
	 */
	public static void setGlobals(ArchiveStore store, ConfigLoader loader, PixelRenderer renderer, int dummy) {
		try {
			NodeList.cache = store;
			SceneTile.configLoader = loader;
			BinaryState.cache = renderer;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "d.o(" + ')');
		}
	}

	static final void invokeGfxAquire(ScriptState state, byte dummy) {
		try {
			// Pops three ints and passes the lower two (id, then volume) to acquire; the top one is unused.
			state.intStackSize -= 819078199;
			PlayerMode.sceneRenderer.acquire(state.intStack[state.intStackSize * -117934955], state.intStack[-117934955 * state.intStackSize + 1], (byte) -21);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "d.tp(" + ')');
		}
	}
}
