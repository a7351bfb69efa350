/*
 * Holds a sequence number and a nullable text read from a ByteBuffer2, and passes both to
 * ParamTable.appendRow. The three read methods share one format: an unsigned byte of 255 means no
 * sequence follows, otherwise the position is adjusted and readLong takes it. All five write
 * methods make the same appendRow call.
 */
package unnamed;

public class LongStringRecord extends ResourceBase {
    final ViewportState state;
    long sequence;
    String text;

    @Override
    void writeToAt(ParamTable table, int offset) {
        try {
            table.appendRow(-5190404307145671627L * sequence, text, 208802941);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aln.a(" + ')');
        }
    }

    @Override
    void writeSlot(ParamTable table) {
        table.appendRow(-5190404307145671627L * sequence, text, 208802941);
    }

    LongStringRecord(ViewportState state) {
        try {
            this.state = state;
            // A stream that starts with 255 never sets sequence, so this starting value stays.
            sequence = -5066390006868588061L;
            text = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aln.<init>(" + ')');
        }
    }

    @Override
    void readFooter(ByteBuffer2 buffer) {
        // Same 255 rule as IntStringRecord: on 255 sequence keeps its last value, otherwise
        // readLong takes it after the position is adjusted.
        if (buffer.readUByte2((byte) 6) != 255) {
            buffer.position -= -2044845443;
            sequence = buffer.readLong(-881878556) * 5066390006868588061L;
        }

        // readNullableString may return null, and that null goes on to appendRow.
        text = buffer.readNullableString(371932003);
    }

    @Override
    void readPayload(ByteBuffer2 buffer) {
        if (buffer.readUByte2((byte) 6) != 255) {
            buffer.position -= -2044845443;
            sequence = buffer.readLong(419849562) * 5066390006868588061L;
        }

        text = buffer.readNullableString(1037392445);
    }

    @Override
    void writeHeader(ParamTable table) {
        table.appendRow(-5190404307145671627L * sequence, text, 208802941);
    }

    @Override
    void writeBuffer(ParamTable table) {
        table.appendRow(-5190404307145671627L * sequence, text, 208802941);
    }

    @Override
    void readFromStream(ByteBuffer2 buffer, int i) {
        try {
            if (buffer.readUByte2((byte) 60) != 255) {
                buffer.position -= -2044845443;
                sequence = buffer.readLong(979402947) * 5066390006868588061L;
            }

            text = buffer.readNullableString(1986026575);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aln.o(" + ')');
        }
    }

    @Override
    void writeTo(ParamTable table) {
        table.appendRow(-5190404307145671627L * sequence, text, 208802941);
    }
}
