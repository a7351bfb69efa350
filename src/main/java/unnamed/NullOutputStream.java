package unnamed;

import java.io.OutputStream;

/**
 * An output stream that drops every byte written to it.
 */
public class NullOutputStream extends OutputStream {

	@Override
	public void write(int b) {
	}

	@Override
	public void write(byte[] bytes, int offset, int length) {
	}
}
