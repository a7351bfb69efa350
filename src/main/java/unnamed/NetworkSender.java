/*
 * Writes the stored ModeEnum, encoded as one int, into a CLIENT_MESSAGE packet on
 * client.netStream; sendHeartbeat, execute and sendRefresh all build, fill and send that same
 * packet. Static helpers beside it send a chat packet whose string part is encrypted with the
 * session key, pass a widget from a script frame to NpcDecoder.applyVisibility, and compute a
 * string hash, a UTF-8 byte count and a calendar field.
 */
package unnamed;

public class NetworkSender implements PacketAction {
   final ModeEnum connection;

   @Override
   public void sendHeartbeat() {
      Packet packet = IndexMatcher.createBuffer(PacketType.CLIENT_MESSAGE, client.netStream.cipher, (short) 255);
      // The three PacketAction methods differ only in the byte passed to send and the constant
      // passed to encode.
      packet.buffer.writeInt(this.connection.encode(-1349107515), 664513614);
      client.netStream.send(packet, (byte) 31);
   }

   @Override
   public void execute(int guard) {
      try {
         Packet packet = IndexMatcher.createBuffer(PacketType.CLIENT_MESSAGE, client.netStream.cipher, (short) 255);
         packet.buffer.writeInt(this.connection.encode(-1214622610), -1178263216);
         client.netStream.send(packet, (byte) 115);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rd.o(").append(')').toString());
      }
   }

   @Override
   public void sendRefresh() {
      Packet packet = IndexMatcher.createBuffer(PacketType.CLIENT_MESSAGE, client.netStream.cipher, (short) 255);
      packet.buffer.writeInt(this.connection.encode(-1561909309), -1278643192);
      client.netStream.send(packet, (byte) 15);
   }

   NetworkSender(ModeEnum connection) {
      try {
         this.connection = connection;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rd.<init>(").append(')').toString());
      }
   }

   public static void sendChatMessage(String message, int guard) {
      try {
         // Chat is sent only when 2033567995 * client.gameState is 1; otherwise the method
         // returns, or throws when guard is 1468418797 or more.
         if (2033567995 * client.gameState != 1) {
            if (guard >= 1468418797) {
               throw new IllegalStateException();
            }

            return;
         }

         Packet packet = IndexMatcher.createBuffer(PacketType.CHAT, client.bufferA.cipher, (short) 255);
         packet.buffer.writeHeader(0, (short) 3474);
         // start is captured after the header and before the string, so encrypt and setLength
         // cover only the bytes written from the string on.
         int start = packet.buffer.position * 126215893;
         packet.buffer.writeString(message, (byte) -51);
         packet.buffer.position -= 1429016213;
         packet.buffer.encrypt(ClientState.sessionKey, start, packet.buffer.position * 126215893, (byte) -25);
         packet.buffer.setLength(packet.buffer.position * 126215893 - start, (short) 602);
         client.bufferA.send(packet, (byte) 75);
         // The registry phase is switched to ACTIVE only after the packet has been handed to send.
         TileUpdateBuilder.registry = Phase.ACTIVE;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rd.x(").append(')').toString());
      }
   }

   static final void dispatchCommand(ScriptState frame, int guard) {
      try {
         // Reads a widget id from the int stack after adjusting intStackSize, then hands that
         // widget and the frame to NpcDecoder.applyVisibility.
         Widget widget = DefinitionLookup.lookup(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], (byte) 106);
         NpcDecoder.applyVisibility(widget, frame, -992753553);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rd.qx(").append(')').toString());
      }
   }

   public static int hashString(CharSequence text, int guard) {
      try {
         int length = text.length();
         int hash = 0;

         for (int index = 0; index < length; index++) {
            // (hash << 5) - hash is hash * 31, so the result is the sum of each char times 31 to
            // the power of the chars after it, with int overflow wrapping: "ab" gives 97 * 31 + 98
            // = 3105, and empty text gives 0.
            hash = (hash << 5) - hash + text.charAt(index);
         }

         return hash;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rd.v(").append(')').toString());
      }
   }

   public static int utf8Length(CharSequence text, byte guard) {
      try {
         int length = text.length();
         int byteCount = 0;

         for (int index = 0; index < length; index++) {
            char ch = text.charAt(index);
            // Chars up to 127 count 1 byte, up to 2047 count 2, and all others 3, so "aé€" gives 1
            // + 2 + 3 = 6; any char up to 127 throws when guard is 0 or below.
            if (ch <= 127) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               byteCount++;
            } else if (ch <= 2047) {
               byteCount += 2;
            } else {
               byteCount += 3;
            }
         }

         return byteCount;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rd.o(").append(')').toString());
      }
   }

   /**
    * Syncs the calendar to time and then reads field 1 of CalendarData.calendar.
    */
   public static int getSessionName(long time) {
      try {
         CalendarSync.setCalendarTime(time);
         return CalendarData.calendar.get(1);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rd.v(").append(')').toString());
      }
   }
}
