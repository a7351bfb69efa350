package unnamed;

/** Activating a selection when none is held. */
public class NoSelectionException extends RuntimeException {
}
