/*
 * Holds four integer edges; the copy constructor takes all four from another instance.
 */
package unnamed;

public class Bounds {

	int left;
	int top;
	int right;
	int bottom;

	Bounds() {
		
	}
	
	Bounds(Bounds copy) {
		this.bottom = copy.bottom;
		this.top = copy.top;
		this.right = copy.right;
		this.left = copy.left;
	}
}
