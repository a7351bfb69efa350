// Stands in for jagtheora's Theora comment header: libtheora's th_comment through JNA (see
// TheoraLibrary), filled in by SetupInfo.decodeHeader.
package jagtheora.theora;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"userComments", "commentLengths", "comments", "vendor"})
public class TheoraComment extends Structure {
	public Pointer userComments;
	public Pointer commentLengths;
	public int comments;
	public Pointer vendor;

	public TheoraComment() {
		TheoraLibrary.THEORA.th_comment_init(this);
	}

	/**
	 * Frees the comments that libtheora read in.
	 */
	public void a() {
		TheoraLibrary.THEORA.th_comment_clear(this);
	}
}
