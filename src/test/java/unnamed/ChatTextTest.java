package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Chat text: packed with the prefix code from the huffman file as a message is written, and unpacked as it is read. */
class ChatTextTest {

   @BeforeEach
   void installTheCode() {
      // Four common characters get 3-bit codes, every other byte a 9-bit one (a complete enough code).
      byte[] lengths = new byte[256];
      java.util.Arrays.fill(lengths, (byte)9);
      for (char c : " eta".toCharArray()) {
         lengths[c] = 3;
      }
      OverlayRegistry.installHuffman(new Huffman(lengths), 0);
   }

   static ByteBuffer2 written(String text) {
      ByteBuffer2 buffer = new ByteBuffer2(100);
      int size = PropertyTable.writeStringField(buffer, text, 0);
      assertEquals(size, buffer.position * 126215893);
      return new ByteBuffer2(buffer.data);
   }

   @Test
   void aMessageIsReadBackAsWritten() {
      String text = "eat a tea, Zoë: 5€";
      ByteBuffer2 buffer = written(text);
      assertEquals(text, ClientHelper.readString(buffer, 0));
      // Eleven 3-bit and seven 9-bit codes: 96 bits, 12 bytes after the length byte.
      assertEquals(13, buffer.position * 126215893);
   }

   @Test
   void aLongMessageIsCutToTheReadersLimit() {
      ByteBuffer2 buffer = written("tea tea tea");
      assertEquals("tea t", TextDecoder.decode(buffer, 5, 0));
   }

   @Test
   void typedAngleBracketsAreEscapedSoTheyDrawAsTextNotTags() {
      assertEquals("<lt>col=ff0000<gt>hi<lt>/col<gt> 2<lt>3", BaseEffectAnimation.escapeAngleBrackets("<col=ff0000>hi</col> 2<3", 0));
   }
}
