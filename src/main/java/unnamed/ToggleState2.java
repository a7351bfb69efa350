/*
 * Defines two toggle constants with a lookup from an encoded id, plus static script handlers that
 * take operands from ScriptState stacks or put results on them. Each handler wraps a
 * RuntimeException through MapRegionLoader.wrapException.
 */
package unnamed;

public class ToggleState2 {
    final int id;
    static final ToggleState2 OFF = new ToggleState2(0);
    static final ToggleState2 ON = new ToggleState2(1);
    static Cell cache;

    public static int lastPing;

    static Dispatcher gameState;

    ToggleState2(int i) {
        try {
            // The id is kept scaled and is scaled again in byId before comparison.
            this.id = -1740310143 * i;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gp.<init>(" + ')');
        }
    }

    static final void execStringOp(ScriptState state, byte unused) {
        try {
            ModelDefinition.sendChatMessage((String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393], true, 530225183);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gp.ye(" + ')');
        }
    }

    public static ToggleState2 byId(int id) {
        if(id == (OFF.id * 1233471105)) {
            return OFF;
        } else {
            // Any id other than the ones for OFF and ON yields null.
            return (ON).id * 1233471105 == id?ON:null;
        }
    }

    static final void pushCameraPosition(ScriptState target, byte unused) {
        try {
            // Takes the top int for the widget call before pushing results, and needs activeObject
            // to be an Actor.
            ParamProvider.openWidget((Actor) target.activeObject, target.intStack[(target.intStackSize -= -1158629699) * -117934955], true, -545104263);
            // The three screen coordinates are truncated to int and pushed in index order, so
            // component 2 ends on top.
            target.intStack[(target.intStackSize -= 1158629699) * -117934955 - 1] = (int) client.screenPos[0];
            target.intStack[(target.intStackSize -= 1158629699) * -117934955 - 1] = (int) client.screenPos[1];
            target.intStack[(target.intStackSize -= 1158629699) * -117934955 - 1] = (int) client.screenPos[2];
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gp.aup(" + ')');
        }
    }

    static boolean isSpecialCode(int code, int check) {
        try {
            // Code 12 is always true. Code 6 is true unless check equals the guard value, which
            // throws. All other codes are false.
            if(code != 12) {
                if(6 != code) {
                    return false;
                }

                if(check == -493373537) {
                    throw new IllegalStateException();
                }
            }

            return true;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gp.ef(" + ')');
        }
    }

    static final void pushFlagBool(ScriptState state, int check) {
        try {
            int[] stack = state.intStack;
            int index = (state.intStackSize -= 1158629699) * -117934955 - 1;
            int value;
            // Low detail pushes 1 and otherwise 0, but in low detail a check at or above this
            // bound throws.
            if(client.lowDetail) {
                if(check >= -1908677669) {
                    throw new IllegalStateException();
                }
                value = 1;
            } else {
                value = 0;
            }
            stack[index] = value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gp.ahm(" + ')');
        }
    }

    static final void renderModel(ScriptState state, int unused) {
        try {
            // pops five operands off the int stack
            state.intStackSize -= -1498181199;
            int first = state.intStack[state.intStackSize * -117934955];
            int second = state.intStack[state.intStackSize * -117934955 + 1];
            int third = state.intStack[state.intStackSize * -117934955 + 2];
            int fourth = state.intStack[state.intStackSize * -117934955 + 3];
            int fifth = state.intStack[state.intStackSize * -117934955 + 4];
            // The operands are not passed in stack order: the first, second and fourth go in the
            // leading slots, while the fifth and third go near the end.
            PlayerMode.sceneRenderer.spawnSprite(StyleLookup.defaultStyle, first, second, fourth,MixerChannel.INTERFACE.id((byte) 1), SpriteLayer.NONE, 0.0F, 0.0F, null, 0, fifth, third, 1223784694);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gp.te(" + ')');
        }
    }
}
