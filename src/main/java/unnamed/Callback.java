/*
 * Listener contract for start, per-update int value, and end notifications.
 */
package unnamed;

public interface Callback {
    void onStart();

    void onUpdate(int value);

    void onEnd();
}
