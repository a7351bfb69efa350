package unnamed;

/**
 * Sends out the change of a top-level component's offset, depth step and yaw (offsetBase,
 * depthStep, yawAngle: the fields of change kind 10) while its list is not enabled, as
 * CircularList.sendSimplePacket does for kind 6 (PeriodicTaskRunner.applyTransform).
 */
public class WidgetUtil {

	static void clearSlot(int componentId, int guard) {
		PacketFactory.create(10, componentId).send(guard);
	}
}
