/*
 * Holds a token, a nullable label and an index read from a ByteBuffer2, and writes them as one row
 * into a ParamTable through addRow. Each of the three read methods first reads an unsigned byte:
 * 255 means no token follows, so the token keeps its previous value. Any other byte adjusts the
 * position before readLong takes the token. All five write methods pass the same three values to
 * addRow.
 */
package unnamed;

public class IntStringRecord extends ResourceBase {
    int index;
    String label;
    final ViewportState state;
    long token;

    @Override
    void writeToAt(ParamTable table, int offset) {
        try {
            table.addRow(-8320492414536501759L * token, label, index * -2065917643, (byte) -34);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alo.a(" + ')');
        }
    }

    IntStringRecord(ViewportState state) {
        try {
            this.state = state;
            // A stream that starts with 255 never sets the token, so the record keeps this
            // starting value.
            token = -3250214134589671937L;
            label = null;
            index = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alo.<init>(" + ')');
        }
    }

    @Override
    void readPayload(ByteBuffer2 buffer) {
        // With 255 the token is left alone; any other byte adjusts the buffer position, and
        // readLong then takes the token.
        if (buffer.readUByte2((byte) -88) != 255) {
            buffer.position -= -2044845443;
            token = buffer.readLong(-1929938543) * 3250214134589671937L;
        }

        // readNullableString can yield null here, and addRow receives the label as it is.
        label = buffer.readNullableString(2076062179);
        index = buffer.readUShortSmart((byte) -4) * -530468579;
    }

    @Override
    void readFooter(ByteBuffer2 buffer) {
        if (buffer.readUByte2((byte) 42) != 255) {
            buffer.position -= -2044845443;
            token = buffer.readLong(658802821) * 3250214134589671937L;
        }

        label = buffer.readNullableString(791815787);
        index = buffer.readUShortSmart((byte) -51) * -530468579;
    }

    @Override
    void writeHeader(ParamTable table) {
        table.addRow(-8320492414536501759L * token, label, index * -2065917643, (byte) -115);
    }

    @Override
    void readFromStream(ByteBuffer2 buffer, int i) {
        try {
            if (buffer.readUByte2((byte) 89) != 255) {
                buffer.position -= -2044845443;
                token = buffer.readLong(1112530466) * 3250214134589671937L;
            }

            label = buffer.readNullableString(1813861898);
            index = buffer.readUShortSmart((byte) -123) * -530468579;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alo.o(" + ')');
        }
    }

    @Override
    void writeSlot(ParamTable table) {
        table.addRow(-8320492414536501759L * token, label, index * -2065917643, (byte) -94);
    }

    @Override
    void writeBuffer(ParamTable table) {
        table.addRow(-8320492414536501759L * token, label, index * -2065917643, (byte) -115);
    }

    @Override
    void writeTo(ParamTable table) {
        table.addRow(-8320492414536501759L * token, label, index * -2065917643, (byte) -26);
    }
}
