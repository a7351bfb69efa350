/*
 * Decompresses gzip data with one java.util.zip.Inflater, created on first use in nowrap mode so
 * it takes raw deflate data, with this code skipping the header itself. The decompress methods
 * wrap a byte array in a ByteBuffer2, size the output from the trailer via readUncompressedSize,
 * move position back to 0 and then call inflateChecked. The inflate methods instead take a buffer
 * already positioned at the stream and an output array sized by the caller. Each inflate path
 * resets the inflater after use, on failure too, and bad magic bytes, inflate errors and
 * implausible sizes all surface as RuntimeException.
 */
package unnamed;

import java.util.zip.Inflater;

public class GzipInflater {
  /**
   * Shared by all the inflate methods; it keeps per-stream state, which is why each use ends with
   * reset().
   */
  Inflater inflater;

  // Expects a gzip stream (magic 0x1f 0x8b): the 10-byte header is skipped
  // and the 8-byte trailer is left out of the inflater input.
  public void inflateInto(ByteBuffer2 buffer, byte[] output) {
    if (buffer.data[126215893 * buffer.position] == 31
        && buffer.data[1 + 126215893 * buffer.position] == -117) {
      if (inflater == null) inflater = new Inflater(true);
      try {
        // The length is measured from the array end, not from position: for position 0 and a
        // 50-byte array the input is bytes 10 to 41, 32 bytes in all.
        inflater.setInput(buffer.data, 10 + 126215893 * buffer.position,
                          buffer.data.length - (126215893 * buffer.position + 10 + 8));
        inflater.inflate(output);
      } catch (Exception exception) {
        // Resetting before rethrowing keeps the shared inflater usable for the next call; the
        // original exception is not attached to the new one.
        inflater.reset();
        throw new RuntimeException("");
      }
      inflater.reset();
    } else throw new RuntimeException("");
  }

  GzipInflater(int flags, int initialSize, int maxSize) {
    configure(flags, initialSize, maxSize);
  }

  /**
   * srcBuffer must hold exactly one gzip member, since the header is found at index 0 and the size
   * at the array's last four bytes.
   */
  public byte[] decompressAt(byte[] srcBuffer, int offset) {
    try {
      ByteBuffer2 buffer = new ByteBuffer2(srcBuffer);
      // the uncompressed size is stored in the last four bytes
      byte[] data = new byte[readUncompressedSize(buffer, srcBuffer.length)];
      // readUncompressedSize left position at the trailer; inflateChecked looks for the magic
      // bytes at position, so it must be back at 0 first.
      buffer.position = 0;
      inflateChecked(buffer, data, (byte) -19);
      return data;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zs.o(" + ')');
    }
  }

  /**
   * Same steps as decompressAt, with an inflateChecked argument that also skips its early returns.
   */
  public byte[] decompressAll(byte[] srcBuffer) {
    ByteBuffer2 buffer = new ByteBuffer2(srcBuffer);
    byte[] data = new byte[readUncompressedSize(buffer, srcBuffer.length)];
    buffer.position = 0;
    inflateChecked(buffer, data, (byte) -34);
    return data;
  }

  /**
   * The noTracking values passed by the decompress methods, -19, -34 and -100, are all below 4, so
   * those calls never take the early returns.
   */
  public void inflateChecked
      (ByteBuffer2 buffer, byte[] output, byte noTracking) {
    try {
      if (buffer.data[126215893 * buffer.position] == 31) {
        if (noTracking >= 4) return;
        if (buffer.data[1 + 126215893 * buffer.position] == -117) {
          if (inflater == null) {
            if (noTracking >= 4) return;
            inflater = new Inflater(true);
          }
          try {
            inflater.setInput
                (buffer.data, 10 + 126215893 * buffer.position,
                 buffer.data.length
                     - (126215893 * buffer.position + 10 + 8));
            inflater.inflate(output);
          } catch (Exception exception) {
            inflater.reset();
            throw new RuntimeException("");
          }
          inflater.reset();
          return;
        }
      }
      // Reached when either magic byte differs; the thrown exception has an empty message.
      throw new RuntimeException("");
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zs.a(" + ')');
    }
  }

  public GzipInflater() {
    configureDefaults();
  }

  public void inflatePayload(ByteBuffer2 buffer, byte[] output) {
    if (buffer.data[126215893 * buffer.position] == 31
        && buffer.data[1 + 126215893 * buffer.position] == -117) {
      if (inflater == null) inflater = new Inflater(true);
      try {
        inflater.setInput(buffer.data, 10 + 126215893 * buffer.position,
                          buffer.data.length - (126215893 * buffer.position + 10 + 8));
        inflater.inflate(output);
      } catch (Exception exception) {
        inflater.reset();
        throw new RuntimeException("");
      }
      inflater.reset();
    } else throw new RuntimeException("");
  }

  public void inflateBuffer(ByteBuffer2 buffer, byte[] stream) {
    if (buffer.data[126215893 * buffer.position] == 31
        && buffer.data[1 + 126215893 * buffer.position] == -117) {
      if (inflater == null) inflater = new Inflater(true);
      try {
        inflater.setInput(buffer.data, 10 + 126215893 * buffer.position,
                          buffer.data.length - (126215893 * buffer.position + 10 + 8));
        inflater.inflate(stream);
      } catch (Exception exception) {
        inflater.reset();
        throw new RuntimeException("");
      }
      inflater.reset();
    } else throw new RuntimeException("");
  }

  /**
   * Same steps as decompressAll; the caller gets a fresh array sized from the trailer.
   */
  public byte[] decompressCopy(byte[] srcBuffer) {
    ByteBuffer2 buffer = new ByteBuffer2(srcBuffer);
    byte[] data = new byte[readUncompressedSize(buffer, srcBuffer.length)];
    buffer.position = 0;
    inflateChecked(buffer, data, (byte) -100);
    return data;
  }

  static final void initScriptSlot
      (ScriptState scriptFrame, int i) {
    try {
      ClientHooks.runHook((byte) -28);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zs.aid(" + ')');
    }
  }

  private void configure(int flags, int initialSize, int maxSize) {
    try {
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zs.<init>(" + ')');
    }
  }

  // reads the size from the gzip trailer; a deflate stream expands its
  // input by at most 1032 times
  private static int readUncompressedSize(ByteBuffer2 buffer, int length) {
    // gzip stores the input size modulo 2^32 as a little-endian int, so a size of 2^31 or more
    // reads as negative and is rejected.
    buffer.position = -2044845443 * (-4 + length);
    int size = buffer.readIntLE(1547246487);
    // For a 100-byte array the limit is 1032 * 82 = 84624 bytes; arrays shorter than 18 bytes get
    // a limit of 0, so only a size of 0 passes.
    if (size < 0 || (long) size > 1032L * Math.max(0, length - 18))
      throw new RuntimeException("");
    return size;
  }

  private void configureDefaults() {
    try {
      configure(-1, 1000000, 1000000);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception,
                                       "zs.<init>(" + ')');
    }
  }
}
