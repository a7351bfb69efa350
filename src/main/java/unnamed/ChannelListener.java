/*
 * Declares adding TextureCallback items before or after, removing, clearing, pausing, flushing,
 * disposing.
 */
package unnamed;

public interface ChannelListener {
    void addBefore(TextureCallback callback);

    void addAfter(TextureCallback callback);

    void clearAll();

    void flush();

    void pauseAll();

    void removeItem(TextureCallback callback);

    void dispose();
}
