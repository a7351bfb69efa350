package unnamed;

/**
 * A projectile: a spot animation flying from a start point to a target over a span of cycles. It
 * is made at its start point (x, z in scene units, startHeight above the ground, heights counting
 * down from the ground height) and aimed by
 * setTarget, which sets the velocity that reaches the target at the given cycle; until its first
 * setTarget it does not move. Its path is a line across the ground and a parabola in height,
 * leaving at slope (0 to 255 for a quarter turn) and set off startDistance units along the line.
 */
public class Pet extends MovingEntity {
	public final int spotAnimId;
	public final int startCycle;
	public final int endCycle;
	public final int slope;
	public final int startDistance;
	/** The entity it flies from and the one it flies at, as index + 1, 0 for none. */
	public final int sourceIndex;
	public final int targetIndex;
	public final int endHeight;
	public final boolean flag;
	/** The slot it was sent for, -1 for none. */
	public final int slot;
	public final int colour;
	/** Whether setTarget has aimed it. */
	boolean moving;
	double x;
	double y;
	double z;
	double velocityX;
	double velocityY;
	double velocityZ;
	double speed;
	double accelerationY;
	/** The level it is drawn on (the plane, raised over bridges). */
	public final int level;

	public Pet(Context context, int spotAnimId, int plane, int level, int x, int z, int startHeight, int startCycle,
			int endCycle, int slope, int startDistance, int sourceIndex, int targetIndex, int endHeight, boolean flag,
			int slot, int colour) {
		super(context, x, Mode.sampleCollision(x, z, plane, 0) - startHeight, z, plane, 0, 0);
		this.level = level;
		this.spotAnimId = spotAnimId;
		this.startCycle = startCycle;
		this.endCycle = endCycle;
		this.slope = slope;
		this.startDistance = startDistance;
		this.sourceIndex = sourceIndex;
		this.targetIndex = targetIndex;
		this.endHeight = endHeight;
		this.flag = flag;
		this.slot = slot;
		this.colour = colour;
		this.x = x;
		this.y = this.getTransform().translation.y;
		this.z = z;
	}

	/**
	 * Aims at (targetX, targetZ) at targetHeight, reached at endCycle from cycle. The first call
	 * also moves the start startDistance units toward the target and sets the climb from slope;
	 * later calls keep the climb and bend the arc to meet the new target.
	 */
	public void setTarget(int targetX, int targetZ, int targetHeight, int cycle, int guard) {
		double cycles = this.endCycle + 1 - cycle;
		this.velocityX = (targetX - this.x) / cycles;
		this.velocityZ = (targetZ - this.z) / cycles;
		this.speed = Math.sqrt(this.velocityX * this.velocityX + this.velocityZ * this.velocityZ);
		if (!this.moving) {
			if (this.speed > 0.0) {
				this.x += this.velocityX / this.speed * this.startDistance;
				this.z += this.velocityZ / this.speed * this.startDistance;
				this.velocityX = (targetX - this.x) / cycles;
				this.velocityZ = (targetZ - this.z) / cycles;
				this.speed = Math.sqrt(this.velocityX * this.velocityX + this.velocityZ * this.velocityZ);
			}
			this.velocityY = -this.speed * Math.tan(this.slope * Math.PI / 512.0);
			this.moving = true;
		}
		this.accelerationY = 2.0 * (targetHeight - this.y - this.velocityY * cycles) / (cycles * cycles);
		this.initPosition(new Point2((float) this.x, (float) this.y, (float) this.z));
	}

	/** The index + 1 of the entity it was fired by, 0 for none. */
	public int getOwnerIndex(byte guard) {
		return this.sourceIndex;
	}

	/** Shown once aimed, from its start cycle to its end cycle. */
	@Override
	boolean isVisible(int guard) {
		int cycle = client.waveCounter * -1041861617;
		return this.moving && cycle >= this.startCycle && cycle <= this.endCycle;
	}

	@Override
	boolean isSolid(byte guard) {
		return false;
	}

	@Override
	void onTick(int guard) {
		throw new IllegalStateException();
	}

	@Override
	void onReset() {
		throw new IllegalStateException();
	}
}
