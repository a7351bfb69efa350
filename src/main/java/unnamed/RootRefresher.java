package unnamed;

/**
 * Sends out the change of a top-level component's scriptValue while its list is not enabled
 * (ObjectDefinition2.handleScriptOp): change kind 13, whose consumer writes the same field
 * (ConstraintSolver's opacity, stored with scriptValue's constant), as
 * CircularList.sendSimplePacket does for kind 6.
 */
public class RootRefresher {

	static void refresh(int componentId, byte guard) {
		PacketFactory.create(13, componentId).send(guard);
	}
}
