package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import jagtheora.ogg.OggPacket;
import org.junit.jupiter.api.Test;

/**
 * A subtitle track of a video: its first header gives the time base, name and codec, and the text
 * packets after the nine headers give the timed lines. Fails until BaseDecoder.handlePacket
 * decodes before counting and ByteBuffer2.readLongAlt reads little-endian (see the tests2 report).
 */
class SubtitleTrackTest {

   static OggPacket packet(byte[] data) {
      OggPacket packet = new OggPacket();
      packet.packet_base = data;
      packet.packet = 0;
      packet.bytes = data.length;
      return packet;
   }

   @Test
   void textPacketsAfterTheHeadersCarryTimedLines() {
      ByteBuffer header = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
      header.put((byte)0x80).put("kate".getBytes()).position(24);
      header.putInt(1000).putInt(1).put("en".getBytes()).position(48).put("SUB".getBytes());
      SubtitleStream track = new SubtitleStream(null);
      track.handlePacket(packet(header.array()), (byte)0);
      assertEquals("en", track.getNameValue());
      for (int i = 1; i < 9; i++) {
         track.handlePacket(packet(new byte[] {(byte)(0x80 + i)}), (byte)0);
      }
      ByteBuffer text = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
      text.put((byte)0).putLong(2500).putLong(1500).putLong(0).putInt(5).put("Hello".getBytes());
      track.handlePacket(packet(text.array()), (byte)0);
      assertEquals("Hello", track.getTextValue());
      assertEquals(2.5F, track.getStartTimeValue(), 1e-6F);
      assertEquals(4.0F, track.getEndTime(), 1e-6F);
   }
}
