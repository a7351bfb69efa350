package unnamed;

/**
 * A ProjectileNode under the name the scene-effect callers use.
 */
public class PetNode extends ProjectileNode {
	public PetNode(Pet projectile) {
		super(projectile);
	}
}
