/*
 * Implements every Layer hook as a thin pass-through to the engine. Release, finish, clear, reset
 * and stop switch the engine's layer flag off, while enable, set-active, set-enabled and
 * set-visible switch it on. Both bind hooks bind the texture and then set its mode. The move,
 * resize and remaining flag hooks do nothing, and all four status queries answer true.
 */
package unnamed;

public class DisabledLayer extends Layer {
    DisabledLayer(GameEngine engine) {
        super(engine);
    }

    @Override
    boolean canBind() {
        return true;
    }

    @Override
    void onRelease() {
        engine.setLayerActive(false);
    }

    @Override
    void onFinish() {
        engine.setLayerActive(false);
    }

    @Override
    void onResize(int width, int height) {
    }

    @Override
    boolean isEmpty() {
        return true;
    }

    @Override
    boolean isActive() {
        return true;
    }

    @Override
    void onBindFirst(Texture texture, int mode) {
        engine.bindTexture(texture);
        engine.setTextureMode(mode);
    }

    @Override
    void onClear() {
        engine.setLayerActive(false);
    }

    @Override
    void onSetSelected(boolean flag) {
    }

    @Override
    void onEnable(boolean flag) {
        // The flag argument is ignored: the layer is switched on whether it is true or false, and
        // the other three switch-on hooks behave the same way.
        engine.setLayerActive(true);
    }

    @Override
    void onSetActive(boolean flag) {
        engine.setLayerActive(true);
    }

    @Override
    void onBindSecond(Texture texture, int mode) {
        engine.bindTexture(texture);
        engine.setTextureMode(mode);
    }

    @Override
    void onSetEnabled(boolean flag) {
        engine.setLayerActive(true);
    }

    @Override
    void onReset() {
        engine.setLayerActive(false);
    }

    @Override
    void onSetHidden(boolean flag) {
    }

    @Override
    void onMove(int x, int y) {
    }

    @Override
    void onSetLocked(boolean flag) {
    }

    @Override
    void onStop() {
        engine.setLayerActive(false);
    }

    @Override
    void onSetFlag(boolean flag) {
    }

    @Override
    void onSetVisible(boolean flag) {
        engine.setLayerActive(true);
    }

    @Override
    boolean isReady() {
        return true;
    }
}
