package unnamed;

/** Refreshes an NPC's model after its update (ScriptValue). */
public class ModelUpdater {

	static void refresh(Npc2 npc, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("ModelUpdater.refresh not in this part of the program");
	}
}
