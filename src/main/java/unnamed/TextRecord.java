/*
 * Holds one text read from a ByteBuffer2 and copies it into ParamTable.name. Each of the three
 * read methods reads the text and then an int that is dropped, and all five write methods set only
 * the name. The static helpers are separate. setViewportOffset sets camera targets relative to the
 * camera base, and drawLinkedPair draws the current frames of two sequence players as one pair.
 * resetPendingState closes a buffer and either sets up a retry or gives up.
 */
package unnamed;

public class TextRecord extends ResourceBase {
    final ViewportState state;
    String text;
    static Sprite[] sharedSprites;

    @Override
    void writeBuffer(ParamTable table) {
        table.name = text;
    }

    @Override
    void readFromStream(ByteBuffer2 buffer, int i) {
        try {
            text = buffer.readCStringRaw(1703023179);
            // The int after the text is read only to move the position past it; its value is
            // discarded.
            buffer.readIntBE(1316514303);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alq.o(" + ')');
        }
    }

    @Override
    void writeSlot(ParamTable table) {
        table.name = text;
    }

    @Override
    void readFooter(ByteBuffer2 buffer) {
        text = buffer.readCStringRaw(1703023179);
        buffer.readIntBE(1598420863);
    }

    @Override
    void readPayload(ByteBuffer2 buffer) {
        text = buffer.readCStringRaw(1703023179);
        buffer.readIntBE(1178383620);
    }

    @Override
    void writeHeader(ParamTable table) {
        table.name = text;
    }

    TextRecord(ViewportState state) {
        try {
            this.state = state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alq.<init>(" + ')');
        }
    }

    @Override
    void writeToAt(ParamTable table, int offset) {
        try {
            table.name = text;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alq.a(" + ')');
        }
    }

    @Override
    void writeTo(ParamTable table) {
        table.name = text;
    }
    public static void setViewportOffset(int x, int y, int z) {
        try {
            // Targets are stored as offsets from Camera.baseX and Camera.baseY, each multiplied by
            // its own constant.
            Camera.targetX = 1162104649 * (x - Camera.baseX);
            Camera.targetY = (y - Camera.baseY) * 572839065;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alq.ch(" + ')');
        }
    }

    public static final void drawLinkedPair(
            ModelData3 target, SequencePlayer first, SequencePlayer second, int i) {
        try {
            // Nothing is drawn unless both players can render and i is below 2147452671.
            if (first.canRender((short) -2889) && i < 2147452671 && second.canRender((short) 13238)) {
                PropertyDefinition def1 = first.sequence;
                PropertyDefinition def2 = second.sequence;
                // Both players' frame data go to drawPair in the same order; the parent flags come
                // from the first sequence only, or null, and alwaysOn is set if either sequence
                // has it.
                target.drawPair(first.primary.primaryEntry, first.primary.packedIndex * -746856999, first.primary.shadowEntry,
                        first.primary.secondIndex * 1826821385, first.frameTime * 927401741,
                        def1.subIds[-1494393001 * first.frameIndex], second.primary.primaryEntry, -746856999 * second.primary.packedIndex,
                        second.primary.shadowEntry, 1826821385 * second.primary.secondIndex, 927401741 * second.frameTime,
                        def2.subIds[second.frameIndex * -1494393001],
                        null != def1.parent ? def1.parent.flags : null, def1.alwaysOn | def2.alwaysOn);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alq.e(" + ')');
        }
    }

    static void resetPendingState(int flag) {
        try {
            client.bufferA.close(-1576862308);
            // When 1698664749 times retryCount is below 2, state is reset for another try, but
            // only if flag is below -763945385; otherwise the method returns after closing
            // bufferA.
            if (1698664749 * ClientState.retryCount < 2) {
                if (flag >= -763945385) {
                    return;
                }

                Console.DEFAULT.reset(703384371);
                ClientState.tickCounter = 0;
                ClientState.retryCount -= 1650596187;
                ClientState.gameState = Toolkit2.SHARED;
            } else {
                // Otherwise gameState is cleared, the script handle falls back to
                // Flag.defaultHandle, and updateClientState is called with 11.
                ClientState.gameState = null;
                CacheTaskRunner.scriptHandle = Flag.defaultHandle;
                ModelLocation.updateClientState(11, (byte) 41);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alq.c(" + ')');
        }
    }
}
