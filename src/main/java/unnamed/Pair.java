/*
 * Pairs two nullable objects with value semantics. equals compares each side with null-safe
 * equals, hashCode combines both hashes, and toString joins them with a comma. pairEquals,
 * pairHash, pairHashAlt and the three format methods repeat those same bodies and give identical
 * results. Both fields are public and can be reassigned. A Pair changed after being stored as a
 * hash key is then looked up under a different hash.
 */
package unnamed;

public class Pair {
    public Object second;
    public Object first;

    public Pair(Object obj1, Object obj2) {
        this.first = obj1;
        this.second = obj2;
    }

    public int pairHash() {
        int sum = 0;
        if (this.first != null) {
            sum += this.first.hashCode();
        }

        if (this.second != null) {
            sum += 31 * this.second.hashCode();
        }

        return sum;
    }

    public boolean pairEquals(Object obj) {
        if (obj != null && obj instanceof Pair) {
            Pair other = (Pair) obj;
            if (this.first == null) {
                if (other.first != null) {
                    return false;
                }
            } else if (!this.first.equals(other.first)) {
                return false;
            }

            if (this.second == null) {
                if (other.second != null) {
                    return false;
                }
            } else if (!this.second.equals(other.second)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public String formatPair() {
        return this.first + ", " + this.second;
    }

    public int pairHashAlt() {
        int sum = 0;
        if (this.first != null) {
            sum += this.first.hashCode();
        }

        if (this.second != null) {
            sum += 31 * this.second.hashCode();
        }

        return sum;
    }

    public String formatPairDetail() {
        return this.first + ", " + this.second;
    }

    public String formatPairAlt() {
        return this.first + ", " + this.second;
    }

    /**
     * Any instance of Pair, subclasses included, can compare equal. Two nulls on the same side
     * match, but null against a non-null value fails.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Pair) {
            Pair other = (Pair) obj;
            if (this.first == null) {
                if (other.first != null) {
                    return false;
                }
            } else if (!this.first.equals(other.first)) {
                return false;
            }

            if (this.second == null) {
                if (other.second != null) {
                    return false;
                }
            } else if (!this.second.equals(other.second)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A null side counts as 0, and the int sum wraps on overflow. A first hash of 1 and a second
     * hash of 2 give 1 + 31 * 2 = 63, and two nulls give 0. Swapping the sides usually changes the
     * result, because only second is multiplied.
     */
    @Override
    public int hashCode() {
        int sum = 0;
        if (this.first != null) {
            sum += this.first.hashCode();
        }

        if (this.second != null) {
            sum += 31 * this.second.hashCode();
        }

        return sum;
    }

    /**
     * Nulls print as "null", so new Pair(null, 5) gives "null, 5".
     */
    @Override
    public String toString() {
        return this.first + ", " + this.second;
    }
}
