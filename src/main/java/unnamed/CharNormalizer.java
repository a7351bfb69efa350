package unnamed;

/** The form a name's characters are compared in (ResourceCache2.sanitizeName). */
public class CharNormalizer {
	/** c in lower case, so names compare without regard to case. */
	static char normalize(char c, byte guard) {
		return Character.toLowerCase(c);
	}
}
