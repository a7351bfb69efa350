package unnamed;

/**
 * pendingCount is the count of queued entries the logout clears with the other session lists.
 * heightOffset is the camera's height offset as the last camera move set it; encoded: read as
 * heightOffset * -1893359491, written as value * -1712793387.
 */
public class EventDispatcher {
	static int pendingCount;
	static int heightOffset;
}
