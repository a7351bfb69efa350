package unnamed;

/**
 * Stand-in for a texture of the Direct3D back end that is released through its device's queue at
 * the end of a frame rather than at once.
 */
public interface ManagedTexture {

	void enqueue();

	void requeue();
}
