package unnamed;

/**
 * What the preset functions and the option script ops call once their settings are written:
 * PackedPoint.refreshSceneState, which sets the scene's terrain and layer for the render mode.
 */
public class UiRefresher {
	static void refresh(byte guard) {
		PackedPoint.refreshSceneState(-1608909425);
	}

	static void refreshUi(byte guard) {
		PackedPoint.refreshSceneState(-1608909425);
	}
}
