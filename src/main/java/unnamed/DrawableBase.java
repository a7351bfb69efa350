package unnamed;

/**
 * The part of DrawableSet that can be put back to its start: reset.
 */
public interface DrawableBase {
    void reset();
}
