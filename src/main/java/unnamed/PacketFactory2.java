package unnamed;

/**
 * The packet factory of IndexMatcher under the name some callers use; only its static members are
 * reached through it.
 */
public class PacketFactory2 extends IndexMatcher {

	private PacketFactory2() {
		super(null);
	}
}
