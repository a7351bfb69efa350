package unnamed;

/** Whether a cutscene plays: its effects run while client.gamePhase is 2 (GameLoop). */
public class CutsceneState {
	static boolean isActive(int guard) {
		return client.gamePhase * 990760269 == 2;
	}
}
