package unnamed;

/**
 * Turns the bytes of a cached file into the object the graphics provider builds from them, laid
 * out by a TextLayout. The four methods are the names the implementing class gives that one
 * operation.
 */
interface Decoder {

	Object decode(byte[] bytes, TextLayout layout, boolean flag);

	Object decodeChecked(byte[] bytes, TextLayout layout, boolean flag, int check);

	Object parse(byte[] bytes, TextLayout layout, boolean flag);

	Object build(byte[] bytes, TextLayout layout, boolean flag);
}
