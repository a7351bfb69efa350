/*
 * Supplies a float value with bounds; AnimatedValue tweens toward getValue.
 */
package unnamed;

public interface FloatSource {
    float getMinimum();

    float getValue(int index);

    float getMaximum();
}
