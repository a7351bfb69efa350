/*
 * Holds a rotation (Matrix3) and a translation (Point2), and resets, copies, composes and formats
 * them. Both members are created by the no-argument constructor and only changed in place
 * afterwards. The Alt and Copy variants and the string methods repeat the bodies of clearAll,
 * setFrom, assignFrom and toString.
 */
package unnamed;

/**
 * Pairs a rotation (Matrix3) with a translation (Point2).
 */
public class Transform2 {

    public Matrix3 rotation;
    public Point2 translation;

    public String toDebugString() {
        return "[" + this.rotation.toString() + "|" + this.translation.toString() + "]";
    }

    /**
     * Resets to the identity transform. Rotating a zero translation by the identity leaves it
     * zero, so the last step does not change the result.
     */
    public final void clearAll() {
        this.rotation.setIdentity();
        this.translation.setZero();
        this.translation.transform(this.rotation);
    }

    /**
     * The translation is rotated by other's rotation and then shifted by other's translation, so a
     * point mapped by this transform is then mapped by other. The rotation is combined through
     * Matrix3.multiply.
     */
    public final void assignFrom(Transform2 other) {
        this.rotation.multiply(other.rotation);
        this.translation.transform(other.rotation);
        this.translation.add(other.translation);
    }

    /**
     * Writes through copyFrom and set, so this object keeps its own Matrix3 and Point2 instances.
     */
    public void setFrom(Transform2 other) {
        this.rotation.copyFrom(other.rotation);
        this.translation.set(other.translation);
    }

    public Transform2() {
        this.rotation = new Matrix3();
        this.translation = new Point2();
    }

    @Override
    public String toString() {
        return "[" + this.rotation.toString() + "|" + this.translation.toString() + "]";
    }

    public String toLogString() {
        return "[" + this.rotation.toString() + "|" + this.translation.toString() + "]";
    }

    public Transform2(Transform2 other) {
        // this() allocates the members first, so setFrom has objects to write into.
        this();
        this.setFrom(other);
    }

    public String toShortString() {
        return "[" + this.rotation.toString() + "|" + this.translation.toString() + "]";
    }

    public void setFromAlt(Transform2 other) {
        this.rotation.copyFrom(other.rotation);
        this.translation.set(other.translation);
    }

    public final void clearAllAlt() {
        this.rotation.setIdentity();
        this.translation.setZero();
        this.translation.transform(this.rotation);
    }

    public final void clearAllCopy() {
        this.rotation.setIdentity();
        this.translation.setZero();
        this.translation.transform(this.rotation);
    }

    public final void assignFromCopy(Transform2 other) {
        this.rotation.multiply(other.rotation);
        this.translation.transform(other.rotation);
        this.translation.add(other.translation);
    }
}
