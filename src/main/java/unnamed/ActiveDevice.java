package unnamed;

/**
 * ActionDispatcher under the name GameBootstrap reads the drawing toolkit by (ActiveDevice.instance).
 */
public class ActiveDevice extends ActionDispatcher {
}
