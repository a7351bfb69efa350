package unnamed;

/** Whether the teleport shortcut of the tile ops is on (PropertyDefinition). */
public class GroundRendererHelper {

	static boolean isActive(byte guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("GroundRendererHelper.isActive not in this part of the program");
	}
}
