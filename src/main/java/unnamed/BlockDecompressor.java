package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * bzip2 decompression of the cache containers, whose bzip2 streams are stored without their
 * "BZh" header; the header is put back in front and commons-compress does the decoding.
 */
public class BlockDecompressor {

	static final byte[] HEADER = { 'B', 'Z', 'h', '9' };

	/**
	 * Decompresses length stored bytes of source, starting at offset, into the first outputLength
	 * bytes of output.
	 */
	public static int decompress(byte[] output, int outputLength, byte[] source, int length, int offset) {
		InputStream in = new SequenceInputStream(new ByteArrayInputStream(HEADER),
				new ByteArrayInputStream(source, offset, length));
		try (BZip2CompressorInputStream bzip = new BZip2CompressorInputStream(in)) {
			int done = 0;
			while (done < outputLength) {
				int count = bzip.read(output, done, outputLength - done);
				if (count < 0) {
					break;
				}
				done += count;
			}
			return done;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
