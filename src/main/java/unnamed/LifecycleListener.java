/*
 * Base class for lifecycle callbacks on a ClientApplet: subclasses must implement the abstract
 * callbacks, and the rest default to doing nothing.
 */
package unnamed;

public abstract class LifecycleListener {

    /**
     * The applet passed to the constructor, fixed for the listener's lifetime.
     */
    protected final ClientApplet host;

    abstract void onStop();

    abstract void onPause();

    abstract void onStart();

    void isLoaded(int x) {
    }

    abstract void onDraw();

    void onFocusGained() {
    }

    void onFocusLost() {
    }

    abstract void onResume();

    abstract void onUpdate();

    void onClick() {
    }

    void onHover() {
    }

    abstract void onLayout();

    abstract void onMeasure();

    void onShow() {
    }

    void onHide() {
    }

    void onResize() {
    }

    void onAttach() {
    }

    LifecycleListener(ClientApplet host) {
        this.host = host;
    }

    abstract void onDetach();

    void onDestroy() {
    }

    abstract void onCreate();

    abstract void onTick();
}
