// Stands in for jagtheora's granule position: the 64-bit position that libtheora writes back on
// each decoded packet (see DecoderContext).
package jagtheora.theora;

import com.sun.jna.ptr.LongByReference;

public class GranulePos extends LongByReference {

	public GranulePos() {
		super(-1L);
	}

	/**
	 * Nothing to free: the position lives in memory that the collector reclaims.
	 */
	public void a() {
	}
}
