package unnamed;

/** The factor an entity's overhead text duration (GameConfig.overheadDuration) is multiplied by (Npc, Npc2). */
public class TextTiming {

	// What the factor depends on: no file shows it.
	static int getScale(byte guard) {
		throw new UnsupportedOperationException("TextTiming.getScale is not in this part of the program");
	}
}
