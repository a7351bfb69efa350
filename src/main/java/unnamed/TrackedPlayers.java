package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The players whose colours have changed since they were last decoded. A player decoded with
 * colours is added once; one decoded without equipment is removed.
 */
public class TrackedPlayers {
	static final List<Npc> players = new ArrayList<>();

	static void add(Npc player, byte guard) {
		if (!players.contains(player)) {
			players.add(player);
		}
	}

	static void remove(Npc player, short guard) {
		players.remove(player);
	}
}
