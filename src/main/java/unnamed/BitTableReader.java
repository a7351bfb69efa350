/*
 * Reads a fixed sequence of header values from a LowPassFilter stream into the reader's fields: a
 * group count, an optional list of value pairs, an optional per-channel mask, and per-group bytes.
 * readTables and the four other read methods run identical steps in identical order, and each
 * stores the stream and overwrites the same fields, so whichever one ran last decides the state.
 * Array fields are kept across calls when their length still matches and are zeroed through
 * clearArray; otherwise they are replaced. The width of each pair value comes from the stream's
 * channel count through bitLength.
 */
package unnamed;

public class BitTableReader {
    /**
     * Per-channel values, each from readBits(4). A new array, as long as the channel count, is
     * made only when groupCount exceeds 1; otherwise the field keeps whatever an earlier call or
     * the constructor stored.
     */
    int[] mask;
    int groupCount;
    /**
     * Filled in step with lengthsW: for each pair index i, lengthsA[i] is read first and
     * lengthsW[i] second, each from readBits(bitLength(channels - 1)).
     */
    int[] lengthsA;
    /**
     * Holds the second of each group's three readBits(8) results; codesP holds the third and the
     * first is discarded. Both arrays have length groupCount after a read.
     */
    int[] codesX;
    int[] codesP;
    /**
     * The stream most recently passed to any read method; after storing it, the methods read
     * through this field rather than through their parameter.
     */
    LowPassFilter stream;
    /**
     * 0 when the pair flag bit is clear, otherwise readBits(8) + 1, so a read of 0 still yields
     * one pair.
     */
    int pairCount;
    int[] lengthsW;

    /**
     * The calls run in a fixed order: readBits(16) discarded, the group flag, the pair flag and
     * pairs, readBits(2) discarded, the mask, then the per-group bytes. Reordering them changes
     * which stream value lands in which field. The channel count is fetched once and used for both
     * the pair width and the mask length.
     */
    void readTables(final LowPassFilter stream) {
        this.stream = stream;
        final int channels = this.stream.getChannelCount();
        this.stream.readBits(16);
        // A set bit gives readBits(4) + 1 groups, so a read of 3 yields 4. A clear bit gives
        // exactly 1 group with no further read.
        this.groupCount = ((this.stream.readBit() != 0) ? (this.stream.readBits(4) + 1) : 1);
        if (this.stream.readBit() != 0) {
            this.pairCount = this.stream.readBits(8) + 1;
            // The existing array is kept only when it already has exactly pairCount slots; a null
            // or differently sized array is replaced by a fresh zeroed one.
            if (this.lengthsA == null || this.lengthsA.length != this.pairCount) {
                this.lengthsA = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsA);
            }
            if (this.lengthsW == null || this.lengthsW.length != this.pairCount) {
                this.lengthsW = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsW);
            }
            for (int i = 0; i < this.pairCount; ++i) {
                // The width grows with the channel count: 8 channels give bitLength(7) = 3, 9 give
                // bitLength(8) = 4, and a single channel gives bitLength(0) = 0.
                this.lengthsA[i] = this.stream.readBits(this.bitLength(channels - 1));
                this.lengthsW[i] = this.stream.readBits(this.bitLength(channels - 1));
            }
        }
        else {
            // With no pairs, lengthsA and lengthsW keep their previous contents and length, so
            // pairCount, not the array length, tells how many entries belong to this read.
            this.pairCount = 0;
        }
        this.stream.readBits(2);
        // With a single group no readBits(4) calls are made for the mask.
        if (this.groupCount > 1) {
            this.mask = new int[channels];
            for (int j = 0; j < channels; ++j) {
                this.mask[j] = this.stream.readBits(4);
            }
        }
        // Same reuse rule as for the pair arrays, keyed on groupCount instead of pairCount.
        if (this.codesX == null || this.codesX.length != this.groupCount) {
            this.codesX = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesX);
        }
        if (this.codesP == null || this.codesP.length != this.groupCount) {
            this.codesP = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesP);
        }
        for (int k = 0; k < this.groupCount; ++k) {
            // Each group takes three readBits(8) calls: the first result is dropped, the second
            // goes to codesX and the third to codesP.
            this.stream.readBits(8);
            this.codesX[k] = this.stream.readBits(8);
            this.codesP[k] = this.stream.readBits(8);
        }
    }

    /**
     * Sets every element to 0 in place; a null array returns without doing anything. zeroArray,
     * zeroIntArray, fillZero and resetArray have the same body.
     */
    void clearArray(final int[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            array[i] = 0;
        }
    }

    /**
     * Counts the right shifts needed to bring n to zero, which is its binary length: 5 (binary
     * 101) gives 3 and 1 gives 1. For 0 or any negative value the loop never runs and the result
     * is 0.
     */
    int bitLength(int n) {
        int bits = 0;
        while (n > 0) {
            ++bits;
            n >>= 1;
        }
        return bits;
    }

    /**
     * Only mask is assigned here; the other arrays stay null until a read method allocates them.
     */
    BitTableReader() {
        this.mask = null;
    }

    void zeroArray(final int[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            array[i] = 0;
        }
    }

    void zeroIntArray(final int[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            array[i] = 0;
        }
    }

    /**
     * Same loop as bitLength, so for example 16 gives 5 and -3 gives 0.
     */
    int countBits(int n) {
        int bits = 0;
        while (n > 0) {
            ++bits;
            n >>= 1;
        }
        return bits;
    }

    void fillZero(final int[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            array[i] = 0;
        }
    }

    /**
     * Same steps and field updates as readTables, including its use of clearArray and bitLength.
     */
    void readTablesAlt(final LowPassFilter stream) {
        this.stream = stream;
        final int channels = this.stream.getChannelCount();
        this.stream.readBits(16);
        this.groupCount = ((this.stream.readBit() != 0) ? (this.stream.readBits(4) + 1) : 1);
        if (this.stream.readBit() != 0) {
            this.pairCount = this.stream.readBits(8) + 1;
            if (this.lengthsA == null || this.lengthsA.length != this.pairCount) {
                this.lengthsA = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsA);
            }
            if (this.lengthsW == null || this.lengthsW.length != this.pairCount) {
                this.lengthsW = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsW);
            }
            for (int i = 0; i < this.pairCount; ++i) {
                this.lengthsA[i] = this.stream.readBits(this.bitLength(channels - 1));
                this.lengthsW[i] = this.stream.readBits(this.bitLength(channels - 1));
            }
        }
        else {
            this.pairCount = 0;
        }
        this.stream.readBits(2);
        if (this.groupCount > 1) {
            this.mask = new int[channels];
            for (int j = 0; j < channels; ++j) {
                this.mask[j] = this.stream.readBits(4);
            }
        }
        if (this.codesX == null || this.codesX.length != this.groupCount) {
            this.codesX = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesX);
        }
        if (this.codesP == null || this.codesP.length != this.groupCount) {
            this.codesP = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesP);
        }
        for (int k = 0; k < this.groupCount; ++k) {
            this.stream.readBits(8);
            this.codesX[k] = this.stream.readBits(8);
            this.codesP[k] = this.stream.readBits(8);
        }
    }

    /**
     * Performs exactly the sequence of readTables; a call replaces whatever any earlier read
     * method stored.
     */
    void readTablesDup(final LowPassFilter stream) {
        this.stream = stream;
        final int channels = this.stream.getChannelCount();
        this.stream.readBits(16);
        this.groupCount = ((this.stream.readBit() != 0) ? (this.stream.readBits(4) + 1) : 1);
        if (this.stream.readBit() != 0) {
            this.pairCount = this.stream.readBits(8) + 1;
            if (this.lengthsA == null || this.lengthsA.length != this.pairCount) {
                this.lengthsA = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsA);
            }
            if (this.lengthsW == null || this.lengthsW.length != this.pairCount) {
                this.lengthsW = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsW);
            }
            for (int i = 0; i < this.pairCount; ++i) {
                this.lengthsA[i] = this.stream.readBits(this.bitLength(channels - 1));
                this.lengthsW[i] = this.stream.readBits(this.bitLength(channels - 1));
            }
        }
        else {
            this.pairCount = 0;
        }
        this.stream.readBits(2);
        if (this.groupCount > 1) {
            this.mask = new int[channels];
            for (int j = 0; j < channels; ++j) {
                this.mask[j] = this.stream.readBits(4);
            }
        }
        if (this.codesX == null || this.codesX.length != this.groupCount) {
            this.codesX = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesX);
        }
        if (this.codesP == null || this.codesP.length != this.groupCount) {
            this.codesP = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesP);
        }
        for (int k = 0; k < this.groupCount; ++k) {
            this.stream.readBits(8);
            this.codesX[k] = this.stream.readBits(8);
            this.codesP[k] = this.stream.readBits(8);
        }
    }

    /**
     * Identical to readTables: the same reads in the same order into the same fields.
     */
    void readTablesSecond(final LowPassFilter stream) {
        this.stream = stream;
        final int channels = this.stream.getChannelCount();
        this.stream.readBits(16);
        this.groupCount = ((this.stream.readBit() != 0) ? (this.stream.readBits(4) + 1) : 1);
        if (this.stream.readBit() != 0) {
            this.pairCount = this.stream.readBits(8) + 1;
            if (this.lengthsA == null || this.lengthsA.length != this.pairCount) {
                this.lengthsA = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsA);
            }
            if (this.lengthsW == null || this.lengthsW.length != this.pairCount) {
                this.lengthsW = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsW);
            }
            for (int i = 0; i < this.pairCount; ++i) {
                this.lengthsA[i] = this.stream.readBits(this.bitLength(channels - 1));
                this.lengthsW[i] = this.stream.readBits(this.bitLength(channels - 1));
            }
        }
        else {
            this.pairCount = 0;
        }
        this.stream.readBits(2);
        if (this.groupCount > 1) {
            this.mask = new int[channels];
            for (int j = 0; j < channels; ++j) {
                this.mask[j] = this.stream.readBits(4);
            }
        }
        if (this.codesX == null || this.codesX.length != this.groupCount) {
            this.codesX = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesX);
        }
        if (this.codesP == null || this.codesP.length != this.groupCount) {
            this.codesP = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesP);
        }
        for (int k = 0; k < this.groupCount; ++k) {
            this.stream.readBits(8);
            this.codesX[k] = this.stream.readBits(8);
            this.codesP[k] = this.stream.readBits(8);
        }
    }

    void resetArray(final int[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            array[i] = 0;
        }
    }

    /**
     * Returns 0 for n ≤ 0 and otherwise the binary length of n; 255 gives 8 and 256 gives 9.
     */
    int bitCount(int n) {
        int bits = 0;
        while (n > 0) {
            ++bits;
            n >>= 1;
        }
        return bits;
    }

    int highestBit(int n) {
        int bits = 0;
        while (n > 0) {
            ++bits;
            n >>= 1;
        }
        return bits;
    }

    /**
     * Makes the same calls as readTables: readBits(16), one flag, an optional readBits(4), another
     * flag, an optional readBits(8) plus two values per pair, readBits(2), readBits(4) per channel
     * when there is more than one group, and three readBits(8) per group.
     */
    void readTablesWide(final LowPassFilter stream) {
        this.stream = stream;
        final int channels = this.stream.getChannelCount();
        this.stream.readBits(16);
        this.groupCount = ((this.stream.readBit() != 0) ? (this.stream.readBits(4) + 1) : 1);
        if (this.stream.readBit() != 0) {
            this.pairCount = this.stream.readBits(8) + 1;
            if (this.lengthsA == null || this.lengthsA.length != this.pairCount) {
                this.lengthsA = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsA);
            }
            if (this.lengthsW == null || this.lengthsW.length != this.pairCount) {
                this.lengthsW = new int[this.pairCount];
            }
            else {
                this.clearArray(this.lengthsW);
            }
            for (int i = 0; i < this.pairCount; ++i) {
                this.lengthsA[i] = this.stream.readBits(this.bitLength(channels - 1));
                this.lengthsW[i] = this.stream.readBits(this.bitLength(channels - 1));
            }
        }
        else {
            this.pairCount = 0;
        }
        this.stream.readBits(2);
        if (this.groupCount > 1) {
            this.mask = new int[channels];
            for (int j = 0; j < channels; ++j) {
                this.mask[j] = this.stream.readBits(4);
            }
        }
        if (this.codesX == null || this.codesX.length != this.groupCount) {
            this.codesX = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesX);
        }
        if (this.codesP == null || this.codesP.length != this.groupCount) {
            this.codesP = new int[this.groupCount];
        }
        else {
            this.clearArray(this.codesP);
        }
        for (int k = 0; k < this.groupCount; ++k) {
            this.stream.readBits(8);
            this.codesX[k] = this.stream.readBits(8);
            this.codesP[k] = this.stream.readBits(8);
        }
    }
}
