package unnamed;

/**
 * A Matrix3 rotation under the name the entities give their orientation; setEuler hands on to
 * Matrix3.setRotation.
 */
public class Rotation extends Matrix3 {

	public Rotation() {
	}

	public static Rotation create() {
		return new Rotation();
	}

	/** heading about y, then pitch about x and roll about z, in radians (roll applies first). */
	public void setEuler(float heading, float pitch, float roll) {
		this.setRotation(heading, pitch, roll);
	}
}
