package unnamed;

/**
 * Sends out the change of a top-level component's rotation and zoom (rollAngle, pitchAngle,
 * zLevel: the fields of change kind 8) while its list is not enabled, as CircularList.sendSimplePacket
 * does for kind 6. Both names are one step; the script ops that set zLevel call them.
 */
public class ItemUtil {

	static void sendUpdate(int componentId, byte guard) {
		PacketFactory.create(8, componentId).send(guard);
	}

	static void clearItem(int componentId, byte guard) {
		sendUpdate(componentId, guard);
	}
}
