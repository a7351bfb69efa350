/*
 * Holds an index and a mode byte read from a ByteBuffer2, and passes both to ParamTable.setKindAt.
 * The three read methods share one format, a value read with readUShortSmart and then a byte, and
 * the five write methods make the same setKindAt call. pushStackValue is a separate script helper
 * that replaces a widget id on the int stack with a value taken from that widget.
 */
package unnamed;

public class ScalarRecord extends ResourceBase {
    int index;
    byte mode;
    final ViewportState state;

    @Override
    void writeTo(ParamTable table) {
        table.setKindAt(index * -198268743, mode, -1027414542);
    }

    @Override
    void readFromStream(ByteBuffer2 buffer, int i) {
        try {
            index = buffer.readUShortSmart((byte) -48) * -161423991;
            // mode is a raw byte with no multiplier and reaches setKindAt unchanged.
            mode = buffer.readByteAlt(126215893);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alk.o(" + ')');
        }
    }

    @Override
    void writeToAt(ParamTable table, int offset) {
        try {
            table.setKindAt(index * -198268743, mode, -1027414542);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alk.a(" + ')');
        }
    }

    @Override
    void readFooter(ByteBuffer2 buffer) {
        index = buffer.readUShortSmart((byte) -103) * -161423991;
        mode = buffer.readByteAlt(126215893);
    }

    ScalarRecord(ViewportState state) {
        try {
            this.state = state;
            // Before any read, setKindAt receives 161423991 times -198268743 as its index.
            index = 161423991;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alk.<init>(" + ')');
        }
    }

    @Override
    void writeHeader(ParamTable table) {
        table.setKindAt(index * -198268743, mode, -1027414542);
    }

    @Override
    void writeSlot(ParamTable table) {
        table.setKindAt(index * -198268743, mode, -1027414542);
    }

    @Override
    void writeBuffer(ParamTable table) {
        table.setKindAt(index * -198268743, mode, -1027414542);
    }

    @Override
    void readPayload(ByteBuffer2 buffer) {
        index = buffer.readUShortSmart((byte) -94) * -161423991;
        mode = buffer.readByteAlt(126215893);
    }

    static final void pushStackValue(ScriptState frame, int i) {
        try {
            // pops a widget id and pushes one of that widget's values in its place
            Widget widget = Bits.getWidget(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], (byte) 103);
            // Any failure, such as a bad stack index, reaches the caller wrapped by ErrorWrapper
            // with the alk.rg tag.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = widget.depthStep * 821284899;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alk.rg(" + ')');
        }
    }
}
