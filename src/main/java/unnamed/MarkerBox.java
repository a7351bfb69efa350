package unnamed;

/**
 * The screen area of a drawn map marker, kept for hover and menu handling: the icon square
 * (left, top, right, bottom) and the name label (centerX, cellX, centerY, cellY as left, top,
 * right, bottom; all -2 when there is no name). The int fields are encoded, each with the pair
 * used at its write and in contains.
 */
public class MarkerBox extends Node {
	public MapMarker marker;
	public int left;
	public int right;
	public int top;
	public int bottom;
	public int centerX;
	public int centerY;
	public int cellX;
	public int cellY;

	public MarkerBox(MapMarker marker) {
		this.marker = marker;
	}

	/**
	 * True when (x, y) lies in the icon square or in the name label, edges included.
	 */
	public boolean contains(int x, int y, int guard) {
		if (x >= this.left * -521942733 && x <= this.right * -992507131 && y >= this.top * -298033799
				&& y <= this.bottom * -1455662309) {
			return true;
		}
		return x >= this.centerX * 1308830075 && x <= this.centerY * -1111813583 && y >= this.cellX * 1692760161
				&& y <= this.cellY * 2072945161;
	}
}
