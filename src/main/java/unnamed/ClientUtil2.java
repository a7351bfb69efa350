/*
 * Holds static helpers for script and network handling, and each wraps a RuntimeException with
 * MapRegionLoader.wrapException and a short tag before rethrowing. One pushes client.clientFlag
 * onto a script state's int stack as 1 or 0. Another pops a string and turns it into a widget's
 * script arguments. The last runs processPacket on a connection and decides how each kind of
 * failure ends.
 */
package unnamed;

import java.io.IOException;

public class ClientUtil2 {

    static final int RETRY_LIMIT = 3;
    static int queueIndex;

    /**
     * Constructing always fails: Error is not a RuntimeException, so the catch does not take it
     * and the Error leaves unwrapped.
     */
    ClientUtil2() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yd.<init>(" + ')');
        }
    }

    static final void pushClientFlag(ScriptState state, byte guard) {
        try {
            // Writes 1 when client.clientFlag is set and 0 otherwise, into the slot derived from
            // intStackSize after it is updated.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = client.clientFlag ? 1 : 0;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yd.ur(" + ')');
        }
    }

    static final void parseStringArgument(Widget widget, WidgetList list, ScriptState state, short guard) {
        try {
            String argument = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
            // When readIntArray finds an int array for the argument, its last character is cut
            // before parsing; with guard 256 the method returns here instead and the widget is
            // left unchanged.
            if (ChannelSampler.readIntArray(argument, state, (byte) -42) != null) {

                if (guard == 256) {
                    return;
                }

                argument = argument.substring(0, argument.length() - 1);
            }

            widget.scriptArgs = ScriptOps3.popArgs(argument, state, -1162104649);
            // Set only after popArgs returns, so a parse failure leaves the flag as it was.
            widget.hasListener = true;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yd.nu(" + ')');
        }
    }

    /**
     * Returns processPacket's result on success. An IOException while gameState reads as 6 closes
     * the connection and returns false; any other IOException calls connectionLost and returns
     * true. Other exceptions, including a RuntimeException from processPacket, are reported and
     * end in logout, returning true.
     */
    static final boolean handleReadException(Connection connection, int guard) {
        try {
            try {
                return NodeList.processPacket(connection, -931580339);
            } catch (IOException e) {
                if (6 == 2033567995 * client.gameState) {
                    connection.close(1965187512);
                    return false;
                } else {
                    InputState.connectionLost((byte) 68);
                    return true;
                }
            } catch (Exception e) {
                // Report the recent packet ids, the position and the start of the payload
                PlayerPosition pos = client.world.currentTile(-1699476872);
                // A missing packet is written as -1, so the first three fields always line up as
                // last, previous and earlier opcode.
                StringBuilder builder = new StringBuilder().append(null != connection.lastPacket ? 636343391 * connection.lastPacket.opcode : -1)
                        .append(DefinitionParser.separator);
                int previousOpcode;
                if (null != connection.previousPacket) {
                    if (guard == 341782808) {
                        throw new IllegalStateException();
                    }
                    previousOpcode = connection.previousPacket.opcode * 636343391;
                } else {
                    previousOpcode = -1;
                }
                builder.append(previousOpcode).append(DefinitionParser.separator);
                int earlierOpcode;
                if (null != connection.earlierPacket) {
                    if (guard == 341782808) {
                        throw new IllegalStateException();
                    }
                    earlierOpcode = connection.earlierPacket.opcode * 636343391;
                } else {
                    earlierOpcode = -1;
                }
                // The world x and y are each the local player's first path step plus the region
                // base.
                String report = builder.append(earlierOpcode).append(" ").append(-1117033501 * connection.packetLength).append(DefinitionParser.separator)
                        .append(ViewportState.localPlayer.pathX[0] + -1311746247 * pos.baseX).append(DefinitionParser.separator)
                        .append(pos.baseY * -1935870687 + ViewportState.localPlayer.pathZ[0]).append(" ").toString();

                // The dump stops at packetLength or 50 bytes, whichever is less: a length of 3
                // adds three bytes, a length of 80 adds fifty.
                for (int idx = 0; -1117033501 * connection.packetLength > idx && idx < 50; ++idx) {
                    if (guard == 341782808) {
                        throw new IllegalStateException();
                    }

                    report = report + connection.inBuffer.data[idx] + DefinitionParser.separator;
                }

                UpdateDecoder.reportError(report, e, 1854268427);
                SessionControl.logout(false, 1914863576);
                return true;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yd.ja(" + ')');
        }
    }
}
