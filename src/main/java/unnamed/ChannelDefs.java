package unnamed;

/**
 * The table of the stats the client keeps a value and a limit for (PacketType.current's slots),
 * each with its experience table (XpTable). The stat definitions are not in this part of the
 * program, so the table holds none.
 */
public class ChannelDefs {

	static final ChannelDefs table = new ChannelDefs(new XpTable[0]);

	final XpTable[] entries;

	ChannelDefs(XpTable[] entries) {
		this.entries = entries;
	}

	XpTable get(int index, byte guard) {
		return this.entries[index];
	}

	int count() {
		return this.entries.length;
	}
}
