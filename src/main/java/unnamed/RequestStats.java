package unnamed;

/** ClientUtil under the name SlotType.pushConstant reads its pendingCount by (same constants). */
public class RequestStats extends ClientUtil {
}
