/*
 * Builds 8000 Hz AudioChannels and attaches SoundHandles of different formats to them: 16-bit
 * little-endian, 8-bit unsigned, and 16-bit big-endian at half rate. Bytes written to a handle
 * queue in its ring, and endCycle sums every attached handle's samples into the channel's int mix.
 * Handles must be added and filled before the cycle runs. A proxy SourceDataLine records what the
 * channel finally writes, so the clipping to 16 bits can be checked.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The sound channel mixing the samples its voices queued, each at its own rate and format. */
class SoundMixTest {

   @Test
   void voicesAreSummedSampleBySampleAtTheirOwnRates() {
      AudioChannel channel = new AudioChannel(null, 8000.0F, 16);
      SoundHandle pcm16 = new SoundHandle(null, channel, 16, 8000.0F, 16, 2, true, false);
      SoundHandle pcm8 = new SoundHandle(null, channel, 16, 8000.0F, 8, 2, false, false);
      // At 4000 Hz on an 8000 Hz channel, each sample of this voice fills two output slots.
      SoundHandle halfRate = new SoundHandle(null, channel, 16, 4000.0F, 16, 2, true, true);
      channel.addHandle(pcm16, 0);
      channel.addHandle(pcm8, 0);
      channel.addHandle(halfRate, 0);
      pcm16.write(new byte[] {0x10, 0x00, (byte)0xf0, (byte)0xff, 0x00, 0x01}, 0, 6, 0);
      pcm8.write(new byte[] {(byte)0x81, 0x7f, (byte)0x80, (byte)0x80}, 0, 4, 0);
      halfRate.write(new byte[] {0x02, 0x00, 0x03, 0x00}, 0, 4, 0);

      // Five output samples are mixed, one more than the longest voice supplies, so the last slot
      // is 0.
      channel.pendingSamples = 5;
      channel.endCycle(0);
      // 16-bit little-endian 16, -16, 256; 8-bit unsigned +256, -256, 0, 0; big-endian 512 twice then 768 twice.
      assertArrayEquals(new int[] {16 + 256 + 512, -16 - 256 + 512, 256 + 768, 768, 0},
            java.util.Arrays.copyOf(channel.mix, 5));
      // pcm16 queued three samples and all three were mixed, so none remain.
      assertFalse(pcm16.hasSample());
      assertEquals(16, pcm8.queryPosition((byte)0), "everything written was played");
   }

   @Test
   void aFullRingDropsWhatDoesNotFit() {
      // This handle's ring is small, and of the three samples written only 1 and 2 are kept; the 3
      // is dropped.
      SoundHandle handle = new SoundHandle(null, new AudioChannel(null, 8000.0F, 16), 4, 8000.0F, 16, 2, true, false);
      handle.write(new byte[] {1, 0, 2, 0, 3, 0}, 0, 6, 0);
      assertEquals(0, handle.queryPosition((byte)0));
      // Skipping sample 1 frees a slot, which the write of 4 then fills at the start of the ring.
      handle.skipSample();
      handle.write(new byte[] {4, 0}, 0, 2, 0);
      assertEquals(2, handle.peekSample());
      handle.skipSample();
      assertEquals(4, handle.peekSample(), "the ring wraps around");
   }

   @Test
   void theLineGetsTheMixClippedTo16BitsLittleEndian() {
      java.io.ByteArrayOutputStream played = new java.io.ByteArrayOutputStream();
      AudioChannel channel = new AudioChannel(null, 8000.0F, 16);
      // The proxy reports 4 bytes free, room for two 16-bit samples, records every write, and
      // returns null for every other method.
      channel.line = (javax.sound.sampled.SourceDataLine)java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {javax.sound.sampled.SourceDataLine.class}, (proxy, method, args) -> {
               if (method.getName().equals("available")) {
                  return 4;
               }
               if (method.getName().equals("write")) {
                  played.write((byte[])args[0], (int)args[1], (int)args[2]);
                  return args[2];
               }
               return null;
            });
      // Two identical voices each give 0x6000 and 0xa000, so their sums leave the 16-bit range.
      for (int voice = 0; voice < 2; voice++) {
         SoundHandle loud = new SoundHandle(null, channel, 8, 8000.0F, 16, 2, true, false);
         loud.write(new byte[] {0x00, 0x60, 0x00, (byte)0xa0}, 0, 4, 0);
         channel.addHandle(loud, 0);
      }
      // beginCycle runs before endCycle so the cycle reaches the line.
      channel.beginCycle(0);
      channel.endCycle(0);
      // 0x6000 twice passes 32767, 0xa000 twice passes -32768.
      assertArrayEquals(new byte[] {(byte)0xff, 0x7f, 0x00, (byte)0x80}, played.toByteArray());
   }
}
