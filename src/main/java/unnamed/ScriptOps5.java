/*
 * Static script handlers plus a linked-list insert. The class cannot be instantiated: its
 * constructor always throws Error, which the RuntimeException catch does not handle. The handlers
 * take their arguments from a ScriptState's int stack.
 */
package unnamed;

public class ScriptOps5 {

	public static final int ONE   = 1;

	public static final int LIMIT = 783;

	static String[]         names;

	ScriptOps5() throws Throwable {
	    try {
	        throw new Error();
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "kp.<init>(" + ')');
	    }
	}

	/**
	 * Reads six consecutive ints. The third and sixth go to addSpriteToGroup, not to createSprite. A
	 * null renderable means nothing is attached.
	 */
	static final void runTriggerScript(ScriptState state, int guard) {
	    try {
	        state.intStackSize -= 1638156398;
	        int firstArg = state.intStack[-117934955 * state.intStackSize];
	        int secondArg = state.intStack[-117934955 * state.intStackSize + 1];
	        int thirdArg = state.intStack[2 + state.intStackSize * -117934955];
	        int fourthArg = state.intStack[3 + -117934955 * state.intStackSize];
	        int fifthArg = state.intStack[-117934955 * state.intStackSize + 4];
	        int sixthArg = state.intStack[5 + state.intStackSize * -117934955];
	        // createSprite receives the first, second, fourth and fifth arguments, the interface
	        // mixer channel id, no sprite layer, zero floats and a null reference.
	        MovementController renderable = PlayerMode.sceneRenderer.createSprite(
	                StyleLookup.defaultStyle, PlayerMode.sceneRenderer, firstArg, secondArg,
	                fourthArg, MixerChannel.INTERFACE.id((byte) 1),
	                SpriteLayer.NONE, 0.0F, 0.0F, null, 0, fifthArg, false, -2135697184);
	        if (renderable != null) {
	            if (guard <= -117934955) {
	                return;
	            }

	            PlayerMode.sceneRenderer.addSpriteToGroup(renderable, sixthArg, thirdArg, -431826308);
	        }
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "kp.tr(" + ')');
	    }
	}

	static final void runCharTestScript(ScriptState state, int guard) {
	    try {
	        state.intStackSize -= -1158629699;
	        int charCode = state.intStack[-117934955 * state.intStackSize];
	        // The cast keeps only the low 16 bits, so 0x10041 tests 'A'. The handler pushes 1 for
	        // a separator and 0 otherwise.
	        state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] =
	                KvConstants.isSeparator((char) charCode, 430686014) ? 1 : 0;
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "kp.abl(" + ')');
	    }
	}

	public static void sendNotice(int signalCode, int args) {
		try {
			ActionSender signal = new ActionSender(signalCode);
			LightData.apply(signal, (byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "kp.a(" + ')');
		}
	}

	/**
	 * Inserts node directly after insertAfter. If prev shows node is already linked, it is
	 * unlinked first, and that path needs a negative direction. insertAfter.next must be non-null,
	 * as in a circular list with a sentinel; otherwise node.next.prev throws.
	 */
	public static void linkNode(Node node, Node insertAfter, byte direction) {
	    try {
	        if (node.prev != null) {
	            if (direction >= 0) {
	                throw new IllegalStateException();
	            }
	            node.unlink(813923710);
	        }
	        node.prev = insertAfter;
	        // Reads the old successor before any links are patched, so it is not lost.
	        node.next = insertAfter.next;
	        node.prev.next = node;
	        node.next.prev = node;
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "kp.x(" + ')');
	    }

	}

}
