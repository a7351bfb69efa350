package unnamed;

/**
 * The scene-request kinds (MessageKind) the login flow adds: LOGIN, the login screen's scene,
 * which PcPredicate.handleLoginState queues to the world when the session opens the login page.
 */
public class ScreenKind extends MessageKind {
	static final ScreenKind LOGIN = new ScreenKind();
}
