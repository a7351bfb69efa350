package unnamed;

/**
 * A projectile in the client's projectile list.
 */
public class ProjectileNode extends Node {
	public final Pet projectile;

	public ProjectileNode(Pet projectile) {
		this.projectile = projectile;
	}
}
