// Stands in for jagtheora's Ogg page: hands on to com.jcraft.jogg.Page (org.jcraft:jorbis).
package jagtheora.ogg;

import com.jcraft.jogg.Page;

public class OggPage extends Page {

	public int getSerialNumber() {
		return serialno();
	}

	/**
	 * True for the first page of a logical stream.
	 */
	public boolean isBOS() {
		return bos() != 0;
	}

	/**
	 * Lets go of the bytes the page points into.
	 */
	public void a() {
		header_base = null;
		body_base = null;
		header_len = 0;
		body_len = 0;
	}
}
