package unnamed;

/**
 * A spot animation played on the map: placed at (x, height, z) in scene units over the tiles minX
 * to maxX and minY to maxY, it starts its spot animation's sequence after delay cycles and is done
 * when the sequence ends. owner is the entity it was sent for, 0 for none.
 */
public class Player extends FixedEntity {
	public final int spotAnimId;
	/** The level it is drawn on (the plane, raised over bridges). */
	public final int level;
	public final int rotation;
	public final boolean flag;
	public final int owner;
	final SequencePlayer player = new SequencePlayer(false);

	public Player(Context context, int spotAnimId, int delay, int plane, int level, int x, int height, int z, int minX,
			int maxX, int minY, int maxY, int rotation, boolean flag, int owner) {
		super(context, x, height, z, plane, 0, maxX - minX + 1, maxY - minY + 1);
		this.spotAnimId = spotAnimId;
		this.level = level;
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		this.rotation = rotation;
		this.flag = flag;
		this.owner = owner;
		this.player.playSequenceDelayed(CameraController2.sharedBuffers.get(spotAnimId, (byte) 0).sequenceId * -368127935, delay);
	}

	/** Advances the animation by cycles. */
	public void setState(int cycles, int guard) {
		this.player.advanceFrames(cycles, 0);
	}

	/** Whether its animation has ended. */
	public boolean isReady(int guard) {
		return this.player.isFinished(0);
	}

	/** Stops the animation, when the effect is replaced or removed before its end. */
	public void stop(int guard) {
		this.player.playSequenceNoDelay(-1, 0);
	}

	/** Returns the animation to its start, when the effect is taken out of the scene. */
	public void reset(int guard) {
		this.player.reset(0);
	}

	/** The entity it was sent for, 0 for none. */
	public int getOwnerIndex(int guard) {
		return this.owner;
	}

	/** Shown once its delay is over and until its animation ends. */
	@Override
	boolean isVisible(int guard) {
		return !this.player.hasDelayLeft((byte) 0) && !this.player.isFinished(0);
	}
}
