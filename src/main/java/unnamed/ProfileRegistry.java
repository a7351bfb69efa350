package unnamed;

/**
 * Finds a camera control profile by the index an entity update gives it.
 */
public class ProfileRegistry {

	/** The profile with this index (MODE_A is 0, on to MODE_G at 6), or null for any other. */
	static CameraProfile find(int index, int guard) {
		CameraProfile[] profiles = {CameraProfile.MODE_A, CameraProfile.MODE_B, CameraProfile.MODE_C, CameraProfile.MODE_D,
				CameraProfile.MODE_E, CameraProfile.MODE_F, CameraProfile.MODE_G};
		return index >= 0 && index < profiles.length ? profiles[index] : null;
	}
}
