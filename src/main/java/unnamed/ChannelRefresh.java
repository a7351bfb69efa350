package unnamed;

/** Run after the stat slots are reset (ItemHandler). */
public class ChannelRefresh {

	static void run(int guard) {
		// Its work is not in this part of the program, so it does nothing here.
	}
}
