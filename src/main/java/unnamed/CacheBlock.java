/*
 * Holds a record of four bytes, an int and two arrays; the constructor narrows four int arguments
 * to bytes (300 becomes 44) and keeps both arrays as given.
 */
package unnamed;

public class CacheBlock {
    byte byteB;

    byte byteC;

    int intValue;

    int[] intArray;

    byte byteD;

    byte[] byteArray;

    byte byteA;

    CacheBlock(int valueA, int valueB, int intValue, int valueC, int valueD, int[] intArray, byte[] byteArray) {
        this.byteA = (byte) valueA;
        this.byteB = (byte) valueB;
        this.intValue = intValue;
        this.byteC = (byte) valueC;
        this.byteD = (byte) valueD;
        this.intArray = intArray;
        this.byteArray = byteArray;
    }
}
