package unnamed;

/** A string read from a buffer whose length is over the limit the reader takes. */
public class StringTooLongException extends RuntimeException {
}
