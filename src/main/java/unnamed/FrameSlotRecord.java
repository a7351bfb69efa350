/*
 * Reads one frame-slot update from a ByteBuffer2 and copies it into the matching FrameSlot of an
 * ArchiveIndex. Every read method takes the same fields in the same order: a slot index and a
 * value read with readUShortSmart, with a byte flag between them, then a long that is dropped,
 * then a label read with readCStringRaw. All six write methods store flag, value and label into
 * archive.entries at the stored slot. A read has to come before a write, since the constructor
 * sets only the slot and the chain.
 */
package unnamed;

public class FrameSlotRecord extends SlotCodec {
    int slotIndex;
    byte flag;
    static int nextId;
    String label;
    int value;
    final EventChain chain;

    @Override
    void writeHeader(ArchiveIndex archive) {
        // The stored slot times -742504205 indexes archive.entries; an index outside the array
        // throws, unwrapped here but wrapped by ErrorWrapper in applyWithFlag.
        FrameSlot frame = archive.entries[slotIndex * -742504205];
        frame.flag = flag;
        frame.value = -1631026089 * value;
        frame.label = label;
    }

    FrameSlotRecord(EventChain chain) {
        try {
            this.chain = chain;
            // Only slotIndex gets a starting value; flag, value and label keep Java defaults until
            // one of the read methods fills them.
            slotIndex = -2089947195;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alj.<init>(" + ')');
        }
    }

    @Override
    void applyWithFlag(ArchiveIndex archive, int index) {
        try {
            FrameSlot frame = archive.entries[slotIndex * -742504205];
            frame.flag = flag;
            frame.value = -1631026089 * value;
            frame.label = label;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alj.a(" + ')');
        }
    }

    @Override
    void readWithFlag(ByteBuffer2 buffer, int index) {
        try {
            slotIndex = buffer.readUShortSmart((byte) -118) * 2089947195;
            flag = buffer.readByteAlt(126215893);
            value = buffer.readUShortSmart((byte) -110) * 1042399109;
            // The long is read and discarded only to move past it, so the label read starts at the
            // right byte.
            buffer.readLong(-897142231);
            label = buffer.readCStringRaw(1703023179);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alj.o(" + ')');
        }
    }

    @Override
    void readLegacy(ByteBuffer2 buffer) {
        slotIndex = buffer.readUShortSmart((byte) -69) * 2089947195;
        flag = buffer.readByteAlt(126215893);
        value = buffer.readUShortSmart((byte) -3) * 1042399109;
        buffer.readLong(-1933683465);
        label = buffer.readCStringRaw(1703023179);
    }

    @Override
    void readNext(ByteBuffer2 buffer) {
        slotIndex = buffer.readUShortSmart((byte) 0) * 2089947195;
        flag = buffer.readByteAlt(126215893);
        value = buffer.readUShortSmart((byte) -90) * 1042399109;
        buffer.readLong(-2002923324);
        label = buffer.readCStringRaw(1703023179);
    }

    @Override
    void writeNext(ArchiveIndex archive) {
        FrameSlot frame = archive.entries[slotIndex * -742504205];
        frame.flag = flag;
        frame.value = -1631026089 * value;
        frame.label = label;
    }

    @Override
    void writeCurrent(ArchiveIndex archive) {
        FrameSlot frame = archive.entries[slotIndex * -742504205];
        frame.flag = flag;
        frame.value = -1631026089 * value;
        frame.label = label;
    }

    @Override
    void readCurrent(ByteBuffer2 buffer) {
        slotIndex = buffer.readUShortSmart((byte) -127) * 2089947195;
        flag = buffer.readByteAlt(126215893);
        value = buffer.readUShortSmart((byte) -71) * 1042399109;
        buffer.readLong(-1018440759);
        label = buffer.readCStringRaw(1703023179);
    }

    @Override
    void writeLegacy(ArchiveIndex archive) {
        FrameSlot frame = archive.entries[slotIndex * -742504205];
        frame.flag = flag;
        frame.value = -1631026089 * value;
        frame.label = label;
    }

    @Override
    void writeBase(ArchiveIndex archive) {
        FrameSlot frame = archive.entries[slotIndex * -742504205];
        frame.flag = flag;
        frame.value = -1631026089 * value;
        frame.label = label;
    }

    public static void sendPacket(int id, byte flag) {
        try {
            // Builds message type 12 for id through PacketFactory and sends it at once.
            PacketFactory.create(12, id).send(-2126362520);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alj.ar(" + ')');
        }
    }
}
