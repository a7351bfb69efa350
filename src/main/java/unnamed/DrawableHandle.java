package unnamed;

/**
 * The part of DrawableSet that holds state between uses: clearState drops it.
 */
public interface DrawableHandle {
    void clearState();
}
