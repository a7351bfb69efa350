package unnamed;

/**
 * Collects the values for a STATE_UPDATE packet and sends them. Setters store a level, a width,
 * three slot values and accumulated flag bits, each scaled by its own factor. sendState, execute
 * and sendStateNow decode those fields and write them in one fixed order to a packet built with
 * the client's net stream cipher; the three differ only in the constant arguments they pass.
 * Nothing is cleared after a send, so the next packet repeats the last values unless a setter
 * changes them.
 */
public class PacketSender extends SenderBase implements PacketAction {

    // Each is stored scaled by its own factor (see setLevel); slotD is sent but never set here.
    int flags;

    int level;

    int width;

    int slotA;

    int slotB;

    int slotC;

    int slotD;

    /** The level set last, as readTierLevel hands it on. */
    public int readValue(int guard) {
        return this.level * 870199797;
    }

    public void setFlags2(int flags) {
        // Decodes flags, ORs in the new bits and stores the result scaled again, so bits only
        // accumulate. For example, flags 0b01 followed by setFlags2(0b10) gives 0b11; no setter
        // here clears a bit.
        this.flags = (this.flags * -1090884947 | flags) * -1130854107;
    }

    public void setLevel(int level, byte param) {
        try {
            this.level = level * -693226915;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahu.b(" + ')');
        }
    }

    public void setFlagsChecked(int mask, byte threshold) {
        try {
            this.flags = (this.flags * -1090884947 | mask) * -1130854107;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahu.w(" + ')');
        }
    }

    public void setWidth(int value, int param) {
        try {
            this.width = value * 741505159;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahu.d(" + ')');
        }
    }

    public void setWidth2(int value) {
        this.width = value * 741505159;
    }

    public void setSlotValue(int channel, int value) {
        // Channel 0 is capped at 32767 and every other channel at 8388607; smaller values,
        // including negatives, pass unchanged. For example, (0, 40000) stores 32767 and (1,
        // 9000000) stores 8388607.
        if (channel == 0 && value > 32767) {
            value = 32767;
        } else if (value > 8388607) {
            value = 8388607;
        }

        // Only channels 0, 1 and 3 are stored; for channel 2 or any other number the value is
        // clamped and then dropped.
        switch (channel) {
            case 0:
                this.slotA = value * -1996956097;
                break;
            case 1:
                this.slotB = value * -374676183;
                break;
            case 3:
                this.slotC = value * -1114005535;
                break;
        }
    }

    @Override
    public void sendState() {
        // The writes below fix the packet layout as slotA, width, slotB, slotC, slotD, flags,
        // level, so reordering them changes the bytes sent.
        Packet packet = IndexMatcher.createBuffer(PacketType.STATE_UPDATE,
                client.netStream.cipher, (short) 255);

        packet.buffer.writeSlotA(this.slotA * -193982017, (byte) 89);
        packet.buffer.writeWidth(this.width * 826068279, 326714120);
        packet.buffer.writeSlotValue(this.slotB * 1134528281, (byte) 3);
        packet.buffer.writeSlotC(this.slotC * -829496287, -316832138);
        packet.buffer.writeSlotValue(this.slotD * -1093503831, (byte) 3);
        packet.buffer.writeFlags(this.flags * -1090884947, (short) -13161);
        packet.buffer.writeLevel(this.level * 870199797, -1195956001);

        // Sent through client.netStream, the same stream whose cipher built the packet.
        client.netStream.send(packet, (byte) 42);
    }

    public void setLevel3(int level) {
        this.level = level * -693226915;
    }

    public void setLevel2(int level) {
        this.level = level * -693226915;
    }

    @Override
    public void execute(int delay) {
        try {
            // Same layout as sendState; any RuntimeException from building or sending the packet
            // is wrapped with a fixed tag.
            Packet packet = IndexMatcher.createBuffer(PacketType.STATE_UPDATE,
                    client.netStream.cipher, (short) 255);

            packet.buffer.writeSlotA(this.slotA * -193982017, (byte) 114);
            packet.buffer.writeWidth(this.width * 826068279, 326714120);
            packet.buffer.writeSlotValue(this.slotB * 1134528281, (byte) 3);
            packet.buffer.writeSlotC(this.slotC * -829496287, 443761127);
            packet.buffer.writeSlotValue(this.slotD * -1093503831, (byte) 3);
            packet.buffer.writeFlags(this.flags * -1090884947, (short) -402);
            packet.buffer.writeLevel(this.level * 870199797, -877613809);

            client.netStream.send(packet, (byte) 103);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahu.o(" + ')');
        }
    }

    @Override
    public void sendStateNow() {
        Packet packet = IndexMatcher.createBuffer(PacketType.STATE_UPDATE,
                client.netStream.cipher, (short) 255);

        packet.buffer.writeSlotA(this.slotA * -193982017, (byte) 95);
        packet.buffer.writeWidth(this.width * 826068279, 326714120);
        packet.buffer.writeSlotValue(this.slotB * 1134528281, (byte) 3);
        packet.buffer.writeSlotC(this.slotC * -829496287, 1740241855);
        packet.buffer.writeSlotValue(this.slotD * -1093503831, (byte) 3);
        packet.buffer.writeFlags(this.flags * -1090884947, (short) 8740);
        packet.buffer.writeLevel(this.level * 870199797, -846361257);

        client.netStream.send(packet, (byte) 106);
    }

    public void setFlags(int mask) {
        this.flags = (this.flags * -1090884947 | mask) * -1130854107;
    }

    public void setWidth(int value) {
        this.width = value * 741505159;
    }

    public void setLevel(int level) {
        this.level = level * -693226915;
    }

    public void setSlotValue2(int channel, int value) {
        if (channel == 0 && value > 32767) {
            value = 32767;
        } else if (value > 8388607) {
            value = 8388607;
        }

        switch (channel) {
            case 0:
                this.slotA = value * -1996956097;
                break;
            case 1:
                this.slotB = value * -374676183;
                break;
            case 3:
                this.slotC = value * -1114005535;
                break;
        }
    }

    public void setSlotValueChecked(int channel, int value, byte threshold) {
        try {
            if (channel == 0 && value > 32767) {
                // If the value is over its cap and threshold is 1 or less, the call returns
                // without storing, so the slot keeps its old value. Otherwise it clamps and stores
                // exactly like setSlotValue.
                if (threshold <= 1) {
                    return;
                }
                value = 32767;
            } else if (value > 8388607) {
                if (threshold <= 1) {
                    return;
                }
                value = 8388607;
            }

            switch (channel) {
                case 0:
                    this.slotA = value * -1996956097;
                    break;
                case 1:
                    this.slotB = value * -374676183;
                    break;
                case 3:
                    this.slotC = value * -1114005535;
                    break;
            }
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahu.h(" + ')');
        }
    }
}
