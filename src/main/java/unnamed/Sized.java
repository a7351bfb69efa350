/*
 * Declares two int queries, size and capacity, for implementers to answer.
 */
package unnamed;

public interface Sized {

    int size();

    int capacity();
}
