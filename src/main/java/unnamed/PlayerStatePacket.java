package unnamed;

/**
 * Packet action that sends this node's field values to the server in a
 * single packet over {@code client.netStream}.
 */
public class PlayerStatePacket extends ResourceSpec implements PacketAction
{
    /**
     * Builds and dispatches the packet from this node's current field values.
     *
     * <p>When {@code flagWrap} is set and {@code guard >= -715251097}, the
     * method returns without sending.</p>
     */
    @Override
    public void execute(int guard) {
        try {
            // Payload order and widths must match the receiver: short limit, short offset,
            // alt-short tableSize, flag byte, negated-byte fileSize, added-byte width, int
            // baseIndex, subtracted-byte depth.
            Packet packet = PacketFactory2.createBuffer(PacketType.PLAYER_STATE, client.netStream.cipher, (short) 255);
            packet.buffer.writeShort(-706014567 * this.limit, (byte) -42);
            packet.buffer.writeShort(-1300394947 * this.offset, (byte) -125);
            packet.buffer.writeShortAlt(-2052858841 * this.tableSize, (byte) 0);
            int wrapBit;
            if(this.flagWrap) {
                // Returns after the packet is created but before it is queued, so nothing reaches
                // netStream.
                if(guard >= -715251097) {
                    return;
                }

                wrapBit = 2;
            } else {
                wrapBit = 0;
            }

            int ownedBit = this.flagOwned?1:0;
            // Flag byte: 2 for wrap, 1 for owned; both set gives 3.
            packet.buffer.writeByte(wrapBit | ownedBit, 1299308360);
            packet.buffer.writeByteNeg(this.fileSize * 671635369, -474450513);
            packet.buffer.writeByteAdd(-797892929 * this.clampedWidth, -1016089713);
            packet.buffer.writeInt(1343743817 * this.baseIndex, 735483131);
            packet.buffer.writeByteSub(this.clampedDepth * 73372415, 326714120);
            client.netStream.send(packet, (byte) 85);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "ahq.o(" + ')');
        }
    }

    PlayerStatePacket(int limit, int offset, int tableSize, int fileSize, int clampedWidth, int baseIndex, boolean flagWrap, boolean flagOwned, int clampedDepth) {
        // Only the upper end is clamped: tableSize to 16 bits (70000 becomes 65535), width and
        // depth to a byte (300 becomes 255). Negative values and limit, offset, fileSize and
        // baseIndex pass through unchanged.
        super(limit, offset, tableSize > 65535?'\uffff':tableSize, fileSize, clampedWidth > 255?'\u00ff':clampedWidth, baseIndex, flagWrap, flagOwned, clampedDepth > 255?'\u00ff':clampedDepth);
    }

    @Override
    public void sendUpdate() {
        // Same payload as send, without the guard check or the exception wrapping.
        Packet packet = PacketFactory2.createBuffer(PacketType.PLAYER_STATE, client.netStream.cipher, (short) 255);
        packet.buffer.writeShort(-706014567 * this.limit, (byte) -128);
        packet.buffer.writeShort(-1300394947 * this.offset, (byte) -65);
        packet.buffer.writeShortAlt(-2052858841 * this.tableSize, (byte) 0);
        int wrapBit = this.flagWrap?2:0;
        int ownedBit = this.flagOwned?1:0;
        packet.buffer.writeByte(wrapBit | ownedBit, 173283757);
        packet.buffer.writeByteNeg(this.fileSize * 671635369, -1946788860);
        packet.buffer.writeByteAdd(-797892929 * this.clampedWidth, -1247369124);
        packet.buffer.writeInt(1343743817 * this.baseIndex, 735483131);
        packet.buffer.writeByteSub(this.clampedDepth * 73372415, 326714120);
        client.netStream.send(packet, (byte) 110);
    }

    /**
     * Builds and dispatches the packet to {@code client.netStream}.
     *
     * <p>The payload is written in the following field order:</p>
     *
     * <ol>
     *   <li>{@code this.limit}</li>
     *   <li>{@code this.offset}</li>
     *   <li>{@code this.tableSize}</li>
     *   <li>{@code flagWrap ? 2 : 0} | {@code flagOwned ? 1 : 0}</li>
     *   <li>{@code this.fileSize}</li>
     *   <li>{@code this.clampedWidth}</li>
     *   <li>{@code this.baseIndex}</li>
     *   <li>{@code this.clampedDepth}</li>
     * </ol>
     */
    @Override
    public void transmit() {
        Packet packet = PacketFactory2.createBuffer(PacketType.PLAYER_STATE, client.netStream.cipher, (short) 255);
        packet.buffer.writeShort(-706014567 * this.limit, (byte) -83);
        packet.buffer.writeShort(-1300394947 * this.offset, (byte) -77);
        packet.buffer.writeShortAlt(-2052858841 * this.tableSize, (byte) 0);
        int wrapBit = this.flagWrap?2:0;
        int ownedBit = this.flagOwned?1:0;
        packet.buffer.writeByte(wrapBit | ownedBit, -1156949886);
        packet.buffer.writeByteNeg(this.fileSize * 671635369, -2062273272);
        packet.buffer.writeByteAdd(-797892929 * this.clampedWidth, -53324069);
        packet.buffer.writeInt(1343743817 * this.baseIndex, 735483131);
        packet.buffer.writeByteSub(this.clampedDepth * 73372415, 326714120);
        client.netStream.send(packet, (byte) 73);
    }
}
