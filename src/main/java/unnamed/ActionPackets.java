package unnamed;

/**
 * The packet of a walk request (PropertyDefinition's menu action 23): the walk to the region's
 * tile x, y as absolute x and y and the run flag (the key InputState.isModifierDown tests held), a
 * WALK packet; with arg 1, a click on the minimap, a MINIMAP_WALK packet, whose camera bytes the
 * caller writes after these. The layout is chosen here: no file shows it.
 */
public class ActionPackets {

	static Packet create(int x, int y, int arg, int guard) {
		PlayerPosition base = client.world.getBase(0);
		Packet packet = PacketFactory2.createBuffer(arg == 1 ? PacketType.MINIMAP_WALK : PacketType.WALK, client.netStream.cipher, (short) 255);
		packet.buffer.writeShort(x + base.baseX * -1311746247, (short) 0);
		packet.buffer.writeShort(y + base.baseY * -1935870687, (short) 0);
		packet.buffer.writeByte(InputState.isModifierDown((byte) 0) ? 1 : 0, 0);
		return packet;
	}
}
