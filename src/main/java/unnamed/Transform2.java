package unnamed;

/**
 * Pairs a Matrix3 called position with a Point2 offset called velocity.
 */
public class Transform2 {

    public Matrix3 position;
    public Point2 velocity;

    public String toDebugString() {
        return "[" + this.position.toString() + "|" + this.velocity.toString() + "]";
    }

    public final void clearAll() {
        // Identity matrix and zero offset; rotating the zero offset leaves it zero.
        this.position.setIdentity();
        this.velocity.setZero();
        this.velocity.rotate(this.position);
    }

    /**
     * Composes other onto this transform. The offset must be rotated by other's matrix before
     * other's offset is added; reversing the two steps gives a different result.
     */
    public final void assignFrom(Transform2 other) {
        this.position.multiply(other.position);
        this.velocity.rotate(other.position);
        this.velocity.add(other.velocity);
    }

    public void setFrom(Transform2 other) {
        // Copies values into this transform's existing objects instead of replacing its
        // references.
        this.position.copyFrom(other.position);
        this.velocity.copyFrom(other.velocity);
    }

    public Transform2() {
        this.position = new Matrix3();
        this.velocity = new Point2();
    }

    @Override
    public String toString() {
        return "[" + this.position.toString() + "|" + this.velocity.toString() + "]";
    }

    public String toLogString() {
        return "[" + this.position.toString() + "|" + this.velocity.toString() + "]";
    }

    public Transform2(Transform2 other) {
        // Creates its own matrix and point first, so setFrom has objects to copy into.
        this();
        this.setFrom(other);
    }

    public String toShortString() {
        return "[" + this.position.toString() + "|" + this.velocity.toString() + "]";
    }

    public void setFromAlt(Transform2 other) {
        this.position.copyFrom(other.position);
        this.velocity.copyFrom(other.velocity);
    }

    public final void clearAllAlt() {
        this.position.setIdentity();
        this.velocity.setZero();
        this.velocity.rotate(this.position);
    }

    public final void clearAllCopy() {
        this.position.setIdentity();
        this.velocity.setZero();
        this.velocity.rotate(this.position);
    }

    public final void assignFromCopy(Transform2 other) {
        this.position.multiply(other.position);
        this.velocity.rotate(other.position);
        this.velocity.add(other.velocity);
    }
}
