/*
 * Four int edge fields with no behavior of their own.
 */
package unnamed;

public class Bounds2 {
    int left;
    int top;
    int right;
    int bottom;

    Bounds2() {
    }
}
