package unnamed;

/**
 * The values a state-update packet (PacketSender) carries, in the order it writes them: slotA,
 * width, slotB, slotC, slotD, flags and level. Each is kept encoded, read as field * K and stored
 * as value * K^-1: slotA -193982017 / -1996956097, width 826068279 / 741505159, slotB
 * 1134528281 / -374676183, slotC -829496287 / -1114005535, slotD -1093503831 / 158035865, flags
 * -1090884947 / -1130854107, level 870199797 / -693226915.
 */
public class SenderBase {
	int slotA;
	int width;
	int slotB;
	int slotC;
	int slotD;
	int flags;
	int level;
}
