package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class TextDecoder {
   /**
    * Reads a string as PropertyTable.writeStringField writes it: its CP1252 byte length as a smart
    * (cut to maxLength), then the bytes compressed with OverlayRegistry.huffman.
    */
   static String decode(ByteBuffer2 stream, int maxLength, int guard) {
      int length = stream.readSmartRaw(guard);
      if (length > maxLength) {
         length = maxLength;
      }
      byte[] text = new byte[length];
      stream.position += expand(OverlayRegistry.huffman, stream.data, 126215893 * stream.position, text, length) * -2044845443;
      return Cp1252Table.decode(text, 0, length);
   }

   /**
    * Unpacks count characters packed with code (Huffman.compress, most significant bit first)
    * from src at offset into text, and returns the number of bytes read. The codes are prefix
    * free, so the first code the bits read so far match is the character.
    */
   static int expand(Huffman code, byte[] src, int offset, byte[] text, int count) {
      int in = offset;
      int out = 0;
      int bits = 0;
      int bitCount = 0;
      while (out < count) {
         int b = src[in++] & 255;
         for (int bit = 7; bit >= 0 && out < count; --bit) {
            bits = bits << 1 | b >> bit & 1;
            ++bitCount;
            for (int symbol = 0; symbol < code.lengths.length; ++symbol) {
               if ((code.lengths[symbol] & 255) == bitCount && code.codes[symbol] == bits) {
                  text[out++] = (byte) symbol;
                  bits = 0;
                  bitCount = 0;
                  break;
               }
            }
         }
      }
      return in - offset;
   }

   /** The UTF-8 text of length bytes of data from offset (a subtitle's, SubtitleStream). */
   static String decode(byte[] data, int offset, int length, int guard) {
      return Utf8Codec.decodeUtf8(data, offset, length);
   }

   // Script op 848: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp848(ScriptState state, int guard) {
      throw new AbsentScriptOp(848);
   }
}
