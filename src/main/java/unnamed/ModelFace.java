/*
 * Plain record of an index, four slots and two flag shorts; the constructor sets index to -1.
 */
package unnamed;

public class ModelFace {

	int index;
	short slotA;
	short slotB;
	short slotC;
	byte slotD;
	short flagsX;
	short flagsY;
	
	ModelFace(){
		try {
			this.index = -1;
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ay.<init>(" + ')');
		}
	}
}
