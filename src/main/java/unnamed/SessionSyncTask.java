/*
 * Reports the state of a DataSource, taken from client.actionQueue through getSession, over
 * client.netStream. clearState and flushChunk build the same SESSION_STATE packet: first a value
 * packing readRunLength's result with a mode bit, then a value packing X in the high 16 bits and Y
 * in the low 16. isReady and hasSegments hold back while there is no session and the lastPosition
 * product is recent. The region factories each return a REGION_SYNC packet with no payload. Two
 * static helpers sit alongside: one posts text through Context.post, the other sends a script's
 * string as a STRING_MESSAGE packet.
 */
package unnamed;

public class SessionSyncTask extends TileUpdateBuilder {
    @Override
    int computeLimit(int value) {
        try {
            return 0;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.p(" + ')');
        }
    }

    DataSource findSession() {
        return (DataSource) client.actionQueue.get(146864791);
    }

    @Override
    boolean hasSegments(int value) {
        try {
            // Without a session, the result is false while lastPosition times -947143730627821339L
            // is no more than 2000 below TimeSource.now. Example: a product of 10000 gives false
            // at now 11500 and true at now 12001 (for any value other than 1919463150). With a
            // session the result is always true.
            if (this.getSession(-2042674302) == null) {
                if (this.lastPosition * -947143730627821339L >= TimeSource.now(1954399680) - 2000L) {
                    return false;
                }

                if (value == 1919463150) {
                    throw new IllegalStateException();
                }
            }

            return true;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.w(" + ')');
        }
    }

    DataSource getSession(int value) {
        try {
            return (DataSource) client.actionQueue.get(-1214644389);
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.ar(" + ')');
        }
    }

    @Override
    void clearState() {
        // Sends nothing when no session is found; otherwise it sends exactly one SESSION_STATE
        // packet.
        DataSource primarySession = this.getSession(-2042674302);
        if (primarySession != null) {
            int sessionRunLength = this.readRunLength(primarySession, 32767, -1904006655);
            // Coordinates are clamped to the unsigned 16-bit range
            int sessionX = primarySession.getX((byte) -59);
            if (sessionX < 0) {
                sessionX = 0;
            } else if (sessionX > 65535) {
                sessionX = 65535;
            }

            int sessionY = primarySession.getY((byte) 15);
            if (sessionY < 0) {
                sessionY = 0;
            } else if (sessionY > 65535) {
                sessionY = 65535;
            }

            // The mode bit is 1 only when readMode returns 2; every other mode sends 0.
            int sessionMode = 0;
            if (primarySession.readMode((byte) 1) == 2) {
                sessionMode = 1;
            }

            Packet packet = PacketFactory.createBuffer(PacketType.SESSION_STATE, client.netStream.cipher, (short) 255);
            // The mode bit sits at bit 15 above the run length, so a run length of 32768 or more
            // would overlap it. Example: run length 100 with mode 1 packs to 100 | 32768 = 32868.
            packet.buffer.writeShortBE(sessionRunLength | (sessionMode << 15), (short) 27343);
            // X goes in the high 16 bits and Y in the low 16, which the clamping above keeps
            // apart. Example: X 3200 and Y 50 pack to 3200 * 65536 + 50 = 209715250.
            packet.buffer.writeIntMixedC(sessionY | (sessionX << 16), 1050959803);
            client.netStream.send(packet, (byte) 73);
        }
    }

    @Override
    void writeSegment(ByteBuffer2 buffer, DataSource source, int value) {
        try {
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.s(" + ')');
        }
    }

    @Override
    void flushChunk(byte mode) {
        try {
            // Builds the same packet as clearState. Once a session exists, any mode other than 7
            // throws before anything is sent; with no session the call returns quietly.
            DataSource primarySession = this.getSession(-2042674302);
            if (primarySession != null) {
                if (mode != 7) {
                    throw new IllegalStateException();
                }

                int sessionRunLength = this.readRunLength(primarySession, 32767, -1473658089);
                int sessionX = primarySession.getX((byte) -78);
                if (sessionX < 0) {
                    if (mode != 7) {
                        throw new IllegalStateException();
                    }

                    sessionX = 0;
                } else if (sessionX > 65535) {
                    sessionX = 65535;
                }

                int sessionY = primarySession.getY((byte) 42);
                if (sessionY < 0) {
                    if (mode != 7) {
                        throw new IllegalStateException();
                    }

                    sessionY = 0;
                } else if (sessionY > 65535) {
                    if (mode != 7) {
                        throw new IllegalStateException();
                    }

                    sessionY = 65535;
                }

                int sessionMode = 0;
                if (primarySession.readMode((byte) 1) == 2) {
                    if (mode != 7) {
                        throw new IllegalStateException();
                    }

                    sessionMode = 1;
                }

                Packet packet = PacketFactory.createBuffer(PacketType.SESSION_STATE, client.netStream.cipher, (short) 255);
                packet.buffer.writeShortBE(sessionRunLength | (sessionMode << 15), (short) 30583);
                packet.buffer.writeIntMixedC(sessionY | (sessionX << 16), -57263614);
                client.netStream.send(packet, (byte) 26);
            }

        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.b(" + ')');
        }
    }

    SessionSyncTask() {
        try {
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.<init>(" + ')');
        }
    }

    @Override
    boolean isReady() {
        // Same test as hasSegments without its argument check: no session together with a recent
        // lastPosition product means not ready.
        if (this.getSession(-2042674302) == null && this.lastPosition * -947143730627821339L >= TimeSource.now(1574696451) - 2000L) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    Packet previousRegion() {
        // previousRegion, pendingRegion, nextRegion, createRegion and currentRegion each build a
        // REGION_SYNC packet with the connection's cipher and write no payload into it.
        return PacketFactory.createBuffer(PacketType.REGION_SYNC, client.netStream.cipher, (short) 255);
    }

    @Override
    Packet pendingRegion() {
        return PacketFactory.createBuffer(PacketType.REGION_SYNC, client.netStream.cipher, (short) 255);
    }

    @Override
    Packet nextRegion() {
        return PacketFactory.createBuffer(PacketType.REGION_SYNC, client.netStream.cipher, (short) 255);
    }

    @Override
    Packet createRegion(int value) {
        try {
            return PacketFactory.createBuffer(PacketType.REGION_SYNC, client.netStream.cipher, (short) 255);
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.d(" + ')');
        }
    }

    @Override
    int getCurrentLimit() {
        // computeLimit, getCurrentLimit and getBaseLimit all report 0.
        return 0;
    }

    @Override
    int getBaseLimit() {
        return 0;
    }

    @Override
    void writeHeader(ByteBuffer2 buffer, DataSource source) {
    }

    @Override
    Packet currentRegion() {
        return PacketFactory.createBuffer(PacketType.REGION_SYNC, client.netStream.cipher, (short) 255);
    }

    public static void sendMessage(int channel, String text, int extra) {
        try {
            // Posts text on channel through Context.post; the other arguments are fixed for every
            // call.
            Context.post(channel, 0, "", "", "", text, 1971343613);
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.t(" + ')');
        }
    }

    static final void sendStringOp(ScriptState frame, int value) {
        try {
            // Takes the string at the new objectStackSize times -611591393 and sends a leading
            // byte of text.length() + 1 followed by writeCString's output; example: "hi" gives a
            // leading 3. A null string throws NullPointerException, which the catch hands to
            // wrapException.
            String text = (String) frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393];
            Packet packet = PacketFactory.createBuffer(PacketType.STRING_MESSAGE, client.netStream.cipher, (short) 255);
            packet.buffer.writeByteRaw(text.length() + 1, 740452560);
            packet.buffer.writeCString(text, (byte) -18);
            client.netStream.send(packet, (byte) 87);
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahg.tk(" + ')');
        }
    }
}
