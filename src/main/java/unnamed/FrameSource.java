/*
 * Declares lookups that yield ParamKey and BitFieldDecoder instances from an option and an id.
 */
package unnamed;

public interface FrameSource {
	ParamKey findKey(ActionOption option, int id, int guard);

	ParamKey getKey(ActionOption option, int id);

	BitFieldDecoder getDecoder(int id, byte guard);

	BitFieldDecoder createDecoder(int id);
}
