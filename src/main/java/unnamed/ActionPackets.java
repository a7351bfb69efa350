package unnamed;

/** The packet of a walk request (PropertyDefinition's menu action 23). */
public class ActionPackets {

	// The walk packet to tile x, y (arg 1 adds the minimap click's camera bytes): its kind and
	// layout are not in this part of the program.
	static Packet create(int x, int y, int arg, int guard) {
		throw new UnsupportedOperationException("ActionPackets.create: the walk packet is not in this part of the program");
	}
}
