/*
 * Carries a tint colour and an offset, both read from a packet when the effect is built. Whenever
 * it is started, paused, stopped or ticked, it stamps the current waveCounter into the client's
 * start and end ticks, copies the current tint components into saved fields elsewhere, and then
 * loads new alpha, red, green and blue from packedRgb. Two static helpers act on script state: one
 * resets client and map-loading state, the other turns a popped long into a base-36 string on the
 * object stack.
 */
package unnamed;

public class ColorEffect extends BaseEffect {
    /** The canvas width (WindowManager sets it), beside CameraState.canvasHeight. */
    protected static int canvasWidth;
    /**
     * Packed colour as read from the packet; bits 24-31, 16-23, 8-15 and 0-7 become alpha, red,
     * green and blue in that order.
     */
    final int packedRgb;
    /**
     * Combined with waveCounter to form client.endTick, so it sets how far past the start tick the
     * end tick lies.
     */
    final int offset;

    public void startAnimation() {
        client.startTick = client.waveCounter * 1207517345;
        client.endTick = -1685060883 * offset + client.waveCounter * 429418551;
        // The old tint is copied out before it is overwritten below; moving these lines after the
        // writes would save the new colour instead.
        ObjectDefinition2.nextId = client.tintAlpha * -2018386173;
        client.lerpTarget = client.tintRed * -705324327;
        RedrawEffect.pendingRedraws = -669180147 * client.tintGreen;
        ConnectionManager.previousTintBlue = -139289191 * client.tintBlue;
        // The unsigned shift keeps alpha in 0 to 255 even when the top bit is set, e.g. a word
        // reading 0xFF102030 gives alpha 255, red 16, green 32, blue 48.
        client.tintAlpha = 1908305923 * (packedRgb * 1395842779 >>> 24);
        client.tintRed = (packedRgb * 1395842779 >>> 16 & 255) * -1857016023;
        client.tintGreen = -37279641 * (packedRgb * 1395842779 >>> 8 & 255);
        client.tintBlue = (packedRgb * 1395842779 & 255) * -1203145435;
    }

    @Override
    public void tick(short i) {
        try {
            client.startTick = client.waveCounter * 1207517345;
            client.endTick = -1685060883 * offset + client.waveCounter * 429418551;
            ObjectDefinition2.nextId = client.tintAlpha * -2018386173;
            client.lerpTarget = client.tintRed * -705324327;
            RedrawEffect.pendingRedraws = -669180147 * client.tintGreen;
            ConnectionManager.previousTintBlue = -139289191 * client.tintBlue;
            client.tintAlpha = 1908305923 * (packedRgb * 1395842779 >>> 24);
            client.tintRed = (packedRgb * 1395842779 >>> 16 & 255) * -1857016023;
            client.tintGreen = -37279641 * (packedRgb * 1395842779 >>> 8 & 255);
            client.tintBlue = (packedRgb * 1395842779 & 255) * -1203145435;
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "aci.a(" + ')');
        }
    }

    public void stopAnimation() {
        client.startTick = client.waveCounter * 1207517345;
        client.endTick = -1685060883 * offset + client.waveCounter * 429418551;
        ObjectDefinition2.nextId = client.tintAlpha * -2018386173;
        client.lerpTarget = client.tintRed * -705324327;
        RedrawEffect.pendingRedraws = -669180147 * client.tintGreen;
        ConnectionManager.previousTintBlue = -139289191 * client.tintBlue;
        client.tintAlpha = 1908305923 * (packedRgb * 1395842779 >>> 24);
        client.tintRed = (packedRgb * 1395842779 >>> 16 & 255) * -1857016023;
        client.tintGreen = -37279641 * (packedRgb * 1395842779 >>> 8 & 255);
        client.tintBlue = (packedRgb * 1395842779 & 255) * -1203145435;
    }

    public void pauseAnimation() {
        client.startTick = client.waveCounter * 1207517345;
        client.endTick = -1685060883 * offset + client.waveCounter * 429418551;
        ObjectDefinition2.nextId = client.tintAlpha * -2018386173;
        client.lerpTarget = client.tintRed * -705324327;
        RedrawEffect.pendingRedraws = -669180147 * client.tintGreen;
        ConnectionManager.previousTintBlue = -139289191 * client.tintBlue;
        client.tintAlpha = 1908305923 * (packedRgb * 1395842779 >>> 24);
        client.tintRed = (packedRgb * 1395842779 >>> 16 & 255) * -1857016023;
        client.tintGreen = -37279641 * (packedRgb * 1395842779 >>> 8 & 255);
        client.tintBlue = (packedRgb * 1395842779 & 255) * -1203145435;
    }

    ColorEffect(ByteBuffer2 packet) {
        super(packet);

        try {
            // The offset is read before the colour, after the base constructor has consumed its
            // own fields from the same packet.
            offset = packet.readUShortSmart((byte) -114) * -864792931;
            packedRgb = packet.readIntBE(1728701222) * -1763447469;
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "aci.<init>(" + ')');
        }
    }

    static final void resetClientState(ScriptState frame, byte b) {
        try {
            // Resets run in this fixed order, and loadingMap is cleared only once every reset call
            // has returned without throwing.
            ClientBootstrap.resetClientState(true, (byte) -21);
            KindConstants.flush(-782716717);
            client.world.reset((short) 17415);
            ArchiveStore.reset(156108876);
            client.loadingMap = false;
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "aci.are(" + ')');
        }
    }

    static final void pushBase36String(ScriptState frame, byte b) {
        try {
            // Pops the long operand and adjusts objectStackSize; pos is one below the new size,
            // the slot the string is written into.
            long l = frame.longStack[(frame.longStackSize -= -1775987429) * -2099462893];
            Object[] objectStack = frame.objectStack;
            int pos = (frame.objectStackSize -= 1049632545) * -611591393 - 1;
            String s;
            // A value of -1 yields an empty string; anything else is printed in base 36 and
            // upper-cased, e.g. 35 gives Z, 36 gives 10 and -37 gives -11.
            if (-1L == l) {
                if (b >= 24) {
                    return;
                }

                s = "";
            } else {
                s = Long.toString(l, 36).toUpperCase();
            }

            objectStack[pos] = s;
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "aci.ack(" + ')');
        }
    }

}
