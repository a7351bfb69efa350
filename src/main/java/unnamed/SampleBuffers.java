/*
 * Groups three short arrays and a byte array, all left null by the constructor.
 */
package unnamed;

public class SampleBuffers {
    short[] vertexIndices;
    short[] normalIndices;
    short[] uvIndices;
    byte[] faceFlags;
    SampleBuffers() {
	try {
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cw.<init>("
						+ ')');
	}
    }
}
