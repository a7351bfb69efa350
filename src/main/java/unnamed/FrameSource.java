package unnamed;

/**
 * Supplies ParamKey lookups and BitFieldDecoder instances, either by option or by int id.
 */
public interface FrameSource {
	ParamKey findKey(ActionOption var1, int var2, int var3);

	ParamKey getKey(ActionOption var1, int var2);

	BitFieldDecoder getDecoder(int var1, byte var2);

	BitFieldDecoder createDecoder(int var1);
}
