/*
 * Abstract base for effects that decode themselves from a ByteBuffer2 and draw through a
 * CameraRenderer with a Matrix. Four static factories each pick EffectOff for ToggleState2.OFF,
 * EffectOn for ToggleState2.ON, and null for any other toggle, so callers must handle a null
 * result. render forwards to the subclass's drawScaled, and notifyChange throws
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class EffectFactory extends Node {
    public final int priority;

    public abstract void decode(ByteBuffer2 buf, int value);

    public abstract void applyScale(float scale, int value);

    public abstract void drawScaled(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer, int value);

    /** drawScaled, under the name the camera's scene pass calls it by. */
    public void render(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer, int value) {
        drawScaled(holder, matrix, renderer, value);
    }

    public static EffectFactory createForTypeA(int n, ToggleState2 toggle, ByteBuffer2 buf) {
        if (ToggleState2.OFF == toggle) {
            return new EffectOff(n, buf);
        }
        if (toggle == ToggleState2.ON) {
            return new EffectOn(n, buf);
        }
        // Reached when toggle is neither OFF nor ON, null included, since == comparisons never
        // dereference it.
        return null;
    }

    public abstract void draw(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer);

    public abstract void drawOverlay(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer);

    /**
     * The body matches createForTypeA case for case, as do createForTypeC and createForTypeD.
     */
    public static EffectFactory createForTypeB(int n, ToggleState2 toggle, ByteBuffer2 buf) {
        if (ToggleState2.OFF == toggle) {
            return new EffectOff(n, buf);
        }
        if (toggle == ToggleState2.ON) {
            return new EffectOn(n, buf);
        }
        return null;
    }

    public abstract void readHeader(ByteBuffer2 buf);

    public abstract void readBody(ByteBuffer2 buf);

    public abstract void readFooter(ByteBuffer2 buf);

    public abstract void setAlpha(float alpha);

    public abstract void setRotation(float rotation);

    public static EffectFactory createForTypeC(int n, ToggleState2 toggle, ByteBuffer2 buf) {
        if (ToggleState2.OFF == toggle) {
            return new EffectOff(n, buf);
        }
        if (toggle == ToggleState2.ON) {
            return new EffectOn(n, buf);
        }
        return null;
    }

    public static EffectFactory createForTypeD(int n, ToggleState2 toggle, ByteBuffer2 buf) {
        if (ToggleState2.OFF == toggle) {
            return new EffectOff(n, buf);
        }
        if (toggle == ToggleState2.ON) {
            return new EffectOn(n, buf);
        }
        return null;
    }

    /** Tells the effect its camera has changed (CameraController2.notifyEffect). */
    public void notifyChange(int guard) {
        // What an effect does on a camera change is not in this part of the program.
        throw new UnsupportedOperationException("EffectFactory.notifyChange not in this part of the program");
    }

    public abstract void drawShadow(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer);

    EffectFactory(int n) {
        super();
        try {
            // priority is final and set only here; n is stored multiplied by a fixed constant
            // rather than as given, and int overflow wraps.
            this.priority = n * 985069361;
        } catch (RuntimeException runtimeException) {
            throw MapRegionLoader.wrapException(runtimeException, "amv.<init>(" + ')');
        }
    }
}
