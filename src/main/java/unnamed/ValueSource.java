package unnamed;

/**
 * Result holder bound to a fixed owner and index. Subclasses report readiness, value and
 * completion.
 */
public abstract class ValueSource extends AbstractResource {
    final ValueHost owner;
    final int index;
    // age, AbstractResource's second key, counts the expiry passes the entry has stayed in the
    // cache.

    abstract boolean isReady();

    abstract Object getValue();

    ValueSource(ValueHost owner, int id) {
        this.owner = owner;
        this.index = id;
    }

    // The other names the callers ask for the value and the readiness by, each handing on to its own.
    Object getResult() {
        return getValue();
    }

    Object peekValue() {
        return getValue();
    }

    Object takeValue() {
        return getValue();
    }

    boolean isDone() {
        return isReady();
    }

    boolean isCancelled() {
        return isReady();
    }

    /**
     * Takes the entry out of the cache's queue (its second links).
     */
    void detach(int guard) {
        this.unlinkFromQueue(guard);
    }

    /**
     * Takes the entry out of the cache's table (its Node links).
     */
    void dispose(byte guard) {
        this.unlink(0);
    }
}
