/*
 * Declares read-only getters for an implementing class to expose its layout points, positions,
 * matrices, dimensions and indexed slots, with no behavior defined here.
 */
package unnamed;

public interface Accessor {
    ResourceType getStyle();
    Point2 getLayout();
    Position getSlot(int index);
    Matrix3 getCursor(int index);
    Point2 getBuffer(int index);
    Matrix3 getTarget();
    Point2 getFont();
    int getWidth();
    int getHeight();
    Position getOffset();
    Matrix3 getAnchor();
    Position getPalette();
    ResourceType getTexture(byte check);
    Point2 getMatrix();
    int getIndex(int check);
}
