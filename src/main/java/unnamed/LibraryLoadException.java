package unnamed;

/**
 * The start-up failure ScriptRegistry is, under the name the registry script op (Mode.pushRef)
 * reaches its registry by.
 */
public class LibraryLoadException extends ScriptRegistry {
	public LibraryLoadException(String detail, int code, Throwable cause) {
		super(detail, code, cause);
	}
}
