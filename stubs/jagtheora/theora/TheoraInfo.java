// Stands in for jagtheora's Theora stream info: libtheora's th_info through JNA (see TheoraLibrary),
// filled in by SetupInfo.decodeHeader.
package jagtheora.theora;

import com.sun.jna.Structure;

@Structure.FieldOrder({"versionMajor", "versionMinor", "versionSubminor", "frameWidth", "frameHeight",
	"pictureWidth", "pictureHeight", "pictureX", "pictureY", "fpsNumerator", "fpsDenominator",
	"aspectNumerator", "aspectDenominator", "colorSpace", "pixelFormat", "targetBitrate", "quality",
	"keyframeGranuleShift"})
public class TheoraInfo extends Structure {
	public byte versionMajor;
	public byte versionMinor;
	public byte versionSubminor;
	public int frameWidth;
	public int frameHeight;
	public int pictureWidth;
	public int pictureHeight;
	public int pictureX;
	public int pictureY;
	public int fpsNumerator;
	public int fpsDenominator;
	public int aspectNumerator;
	public int aspectDenominator;
	public int colorSpace;
	public int pixelFormat;
	public int targetBitrate;
	public int quality;
	public int keyframeGranuleShift;

	public TheoraInfo() {
		TheoraLibrary.THEORA.th_info_init(this);
	}

	/**
	 * True while no frame rate is known: before the info header, or a zero rate in it.
	 */
	public boolean o() {
		return fpsNumerator == 0 || fpsDenominator == 0;
	}

	/**
	 * Clears the info back to its empty state.
	 */
	public void a() {
		TheoraLibrary.THEORA.th_info_clear(this);
	}
}
