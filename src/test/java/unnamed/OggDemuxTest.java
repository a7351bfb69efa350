/*
 * Builds an Ogg stream from raw packets with jogg, and a demuxer whose reads hand over at most 50
 * bytes and give nothing on every other call, so pages arrive split across many reads. A one-group
 * natives archive is installed as the shared static Bits.nativeLoader before each demuxer is
 * built, so the demuxer can fetch its named group. Each test calls runDecodeLoop repeatedly, then
 * selects the subtitle track by language and checks how many packets reached it. When input ends,
 * the tests also check the drained text and its end time.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.StreamState;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

/**
 * The Ogg demuxer pumping a stream that arrives in pieces: pages found across reads, a stream
 * whose first header names "kate" handed to a subtitle track, that track chosen by its language.
 */
class OggDemuxTest {

   /**
    * Every packet goes into one logical stream with serial 77; the first is marked as the
    * beginning of the stream and the last as its end.
    */
   static byte[] oggStream(byte[]... packets) {
      StreamState stream = new StreamState();
      stream.init(77);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      Page page = new Page();
      for (int i = 0; i < packets.length; i++) {
         Packet packet = new Packet();
         packet.packet_base = packets[i];
         packet.packet = 0;
         packet.bytes = packets[i].length;
         packet.b_o_s = i == 0 ? 1 : 0;
         packet.e_o_s = i == packets.length - 1 ? 1 : 0;
         packet.packetno = i;
         stream.packetin(packet);
         // Flushing after every packetin ends the page at each packet, so no page holds two
         // packets; each page is written header first, then body, as a reader expects.
         while (stream.flush(page) != 0) {
            out.write(page.header_base, page.header, page.header_len);
            out.write(page.body_base, page.body, page.body_len);
         }
      }
      return out.toByteArray();
   }

   /** The natives archive, holding the one group the demuxer asks for by name: "jagtheora". */
   static class Natives extends DefinitionsTest.Config {
      Natives() {
         // Group 0 holds a single one-byte file, which is all the demuxer needs from the
         // "jagtheora" group.
         groups.put(0, new byte[][] {{1}});
      }

      @Override
      public IndexTable getIndex(int check) {
         ByteBuffer index = ByteBuffer.allocate(30);
         index.put((byte)6).putInt(1).put((byte)1).putShort((short)1).putShort((short)0)
               .putInt(ArchiveStore.nameHash("jagtheora")).putInt(0).putInt(0)
               .putShort((short)1).putShort((short)0).putInt(0);
         try {
            // The stored table's CRC32 is passed as its checksum, so the store sees an index that
            // matches its data.
            byte[] stored = ArchiveTest.stored(index.array());
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(stored);
            return new IndexTable(stored, (int)crc.getValue(), null);
         } catch (java.io.IOException e) {
            // The checked IOException is rethrown unchecked so getIndex keeps its overridden
            // signature.
            throw new AssertionError(e);
         }
      }
   }

   static byte[] subtitleStream() {
      ByteBuffer header = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
      // The header is 64 little-endian bytes: 0x80 then "kate" at the start, ints 1000 and 1 from
      // offset 24, "en" right after them, and "SUB" at offset 48.
      header.put((byte)0x80).put("kate".getBytes()).position(24);
      header.putInt(1000).putInt(1).put("en".getBytes()).position(48).put("SUB".getBytes());
      // There are ten packets: the header, eight one-byte packets 0x81 to 0x88, and the text
      // packet last.
      byte[][] packets = new byte[10][];
      packets[0] = header.array();
      for (int i = 1; i < 9; i++) {
         packets[i] = new byte[] {(byte)(0x80 + i)};
      }
      ByteBuffer text = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
      // The expected end time of 4.0 equals (2500 + 1500) / 1000.
      text.put((byte)0).putLong(2500).putLong(1500).putLong(0).putInt(5).put("Hello".getBytes());
      packets[9] = text.array();
      return oggStream(packets);
   }

   /** A demuxer reading data in pieces of at most 50 bytes, every other read finding nothing yet. */
   static OggStreamDemuxer demuxer(byte[] data, boolean ends) {
      Bits.nativeLoader = new ArchiveStore(new Natives(), false, 0);
      return new OggStreamDemuxer(4096) {
         int at, reads;

         @Override
         int fillBuffer(byte[] buffer, byte flag) {
            // Even-numbered calls (0, 2, 4 and so on) return 0, so the demuxer must cope with
            // reads that find nothing yet.
            if (reads++ % 2 == 0) {
               return 0;
            }
            if (at == data.length) {
               // Without ends, a drained source keeps returning 0 and never -1, so the demuxer
               // can't tell it from a slow source.
               return ends ? -1 : 0;
            }
            int count = Math.min(50, data.length - at);
            System.arraycopy(data, at, buffer, 0, count);
            at += count;
            return count;
         }

         @Override
         int readPacketData(byte[] buffer) {
            // All three read paths go through fillBuffer, so they share one position and one
            // alternation counter.
            return fillBuffer(buffer, (byte)0);
         }

         @Override
         int skipData(byte[] buffer) {
            return fillBuffer(buffer, (byte)0);
         }

         @Override
         int readChunk(byte[] buffer) {
            return fillBuffer(buffer, (byte)0);
         }
      };
   }

   @Test
   void aKateStreamBecomesASubtitleTrackChosenByItsLanguage() throws Exception {
      OggStreamDemuxer demuxer = demuxer(subtitleStream(), false);
      for (int i = 0; i < 200; i++) {
         demuxer.runDecodeLoop();
      }
      assertFalse(demuxer.isEndReached(), "no data yet is not the end");
      demuxer.selectTrackByName("en", 0);
      SubtitleStream track = demuxer.getSelectedTrack();
      assertNotNull(track);
      // Nine packets are counted: the header and the eight after it, while the text packet is
      // still held.
      assertEquals(9, track.packetCount * 347901265, "the headers are read; the text waits for its time");
      demuxer.selectTrackByName("fr", 0);
      assertNull(demuxer.getSelectedTrack());
   }

   @Test
   void atTheEndOfInputTheWaitingTextIsDecoded() throws Exception {
      OggStreamDemuxer demuxer = demuxer(subtitleStream(), true);
      // The loop stops at the end, because only the -1 from fillBuffer lets the demuxer drain the
      // held packet.
      for (int i = 0; i < 200 && !demuxer.isEndReached(); i++) {
         demuxer.runDecodeLoop();
      }
      assertTrue(demuxer.isEndReached());
      demuxer.selectTrackByName("en", 0);
      SubtitleStream track = demuxer.getSelectedTrack();
      assertEquals(10, track.packetCount * 347901265);
      assertEquals("Hello", track.getTextValue(), "the drain hands the last packet to the track");
      assertEquals(4.0f, track.getEndTime());
   }
}
