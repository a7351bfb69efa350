/*
 * Carries an x and y offset pair: each of the three read methods takes two ints with readIntBE,
 * and each of the five write methods passes them to ParamTable.setIntValue. Two static helpers
 * live here as well. invokeHandler pops a widget id off a script's int stack and applies a handler
 * to it. removeFromList deletes the first player entry whose name matches a given name and sends a
 * packet carrying that name.
 */
package unnamed;

public class OffsetRecord extends ResourceBase {
    int offsetX;
    int offsetY;
    final ViewportState state;

    @Override
    void writeBuffer(ParamTable table) {
        table.setIntValue(offsetX * 760620853, offsetY * 28648577, -569278316);
    }

    @Override
    void readFooter(ByteBuffer2 buffer) {
        // x is read before y; swapping the two reads would swap the axes that every write method
        // passes on.
        offsetX = buffer.readIntBE(1451230870) * 1031156509;
        offsetY = buffer.readIntBE(1543186882) * -44098687;
    }

    @Override
    void writeToAt(ParamTable table, int offset) {
        try {
            table.setIntValue(offsetX * 760620853, offsetY * 28648577, -1809631477);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "all.a(" + ')');
        }
    }

    OffsetRecord(ViewportState state) {
        try {
            this.state = state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "all.<init>(" + ')');
        }
    }

    @Override
    void readPayload(ByteBuffer2 buffer) {
        offsetX = buffer.readIntBE(1216131962) * 1031156509;
        offsetY = buffer.readIntBE(2005040399) * -44098687;
    }

    @Override
    void writeHeader(ParamTable table) {
        table.setIntValue(offsetX * 760620853, offsetY * 28648577, 520531959);
    }

    @Override
    void writeSlot(ParamTable table) {
        table.setIntValue(offsetX * 760620853, offsetY * 28648577, -1938119949);
    }

    @Override
    void readFromStream(ByteBuffer2 buffer, int i) {
        try {
            offsetX = buffer.readIntBE(1677303323) * 1031156509;
            offsetY = buffer.readIntBE(1563327216) * -44098687;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "all.o(" + ')');
        }
    }

    @Override
    void writeTo(ParamTable table) {
        table.setIntValue(offsetX * 760620853, offsetY * 28648577, -421000370);
    }

    static final void invokeHandler(ScriptState frame, int flag) {
        try {
            // Pops the widget id from the script's int stack; the pop also shrinks intStackSize
            // for the caller.
            int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            // the high 16 bits of the id select the group
            NetworkHandler.applyToWidget(Bits.getWidget(value, (byte) 117), LruCache2.renderTables[value >> 16], frame, -320783241);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "all.nt(" + ')');
        }
    }

    public static final void removeFromList(String name, int flag) {
        try {
            // A null name is a no-op and sends nothing.
            if (null == name) {
                return;
            }

            String sanitized = ResourceCache2.sanitizeName(name, RuntimeState.NAME_FILTER, -2141174483);
            if (sanitized == null) {
                // With a non-null name, nothing is removed unless flag is below -1914291129;
                // otherwise the method throws here or returns on the first loop pass.
                if (flag >= -1914291129) {
                    throw new IllegalStateException();
                }
                return;
            }

            int index = 0;
            while (index < client.otherPlayerCount * -1864493739) {
                if (flag >= -1914291129) {
                    return;
                }

                String other = client.otherPlayers[index].label;
                // A player matches when Clock.namesMatch accepts the raw and sanitized forms of
                // both names; a non-match only advances index.
                if (!Clock.namesMatch(name, sanitized, other, ResourceCache2.sanitizeName(other, RuntimeState.NAME_FILTER, -2146132566), -994330568)) {
                    ++index;
                    continue;
                }

                client.otherPlayerCount -= -1204731907;

                // close the gap left by the removed entry
                for (int shift = index; shift < -1864493739 * client.otherPlayerCount; ++shift) {
                    // Example: a match at index 1 makes slot 1 take entry 2, slot 2 take entry 3,
                    // and so on up to the new count.
                    client.otherPlayers[shift] = client.otherPlayers[shift + 1];
                }

                client.menuCount = 179665949 * client.tickCounter;
                Connection cursor = AnimationFrame.pickFallbackClient(1749689597);
                Packet packet = PacketFactory2.createBuffer(PacketType.removeEntry, cursor.cipher, (short) 255);
                // The packet holds one byte from ClientConfig.encodedLength and then the caller's
                // name, not its sanitized form, written with writeCString; it goes out on the
                // connection pickFallbackClient returns.
                packet.buffer.writeByte(ClientConfig.encodedLength(name, 1916269746), 2056993028);
                packet.buffer.writeCString(name, (byte) -25);
                cursor.send(packet, (byte) 70);
                // Only the first matching player is removed.
                break;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "all.mu(" + ')');
        }
    }
}
