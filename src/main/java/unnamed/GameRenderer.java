package unnamed;

/** Another name of SceneRenderer, through which SceneBase reaches its static drawGameView and cameraState. */
public class GameRenderer extends SceneRenderer {
	GameRenderer() throws Throwable {
	}
}
