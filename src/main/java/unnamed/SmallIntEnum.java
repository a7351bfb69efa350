/*
 * Two shared constants, ZERO and ONE, store their values scaled and give them back through id,
 * getId and idValue, which multiply by 1382383993. sendIntPacket queues a SEND_INT packet carrying
 * one int on client.bufferA.
 */
package unnamed;

public class SmallIntEnum implements IdProvider {
    final int value;

    @Override
    public int id() {
        return 1382383993 * this.value;
    }

    @Override
    public int getId(int guard) {
        try {
            return 1382383993 * this.value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xq.a(" + ')');
        }
    }

    SmallIntEnum(int value) {
        try {
            this.value = value * -1426450231;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xq.<init>(" + ')');
        }
    }

    public static final SmallIntEnum ZERO = new SmallIntEnum(0);
    public static final SmallIntEnum ONE = new SmallIntEnum(1);

    @Override
    public int idValue() {
        return 1382383993 * this.value;
    }

    public static void sendIntPacket(int value, byte guard) {
        try {
            // Sends nothing unless gameState reads as 1 after scaling. The packet is created with
            // bufferA's cipher and queued on that same buffer, with the value written as a full
            // int.
            if (1 != client.gameState * 2033567995) {
                return;
            }

            Packet packet = IndexMatcher.createBuffer(PacketType.SEND_INT, client.bufferA.cipher, (short) 255);
            packet.buffer.writeInt(value, 590852725);
            client.bufferA.queue(packet, (byte) 27);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xq.w(" + ')');
        }
    }
}
