package unnamed;

/**
 * The horizontal scroll of the world map view, in map tiles from the map's base (the vertical one
 * is ConnectTask.pollCount). posX is encoded: read posX * -479976985, write value * 899244503.
 */
public class ViewOrigin {
	static int posX;
}
