/*
 * Reads plane, origin, level and duration from the buffer. Play, stop, reset and tick all repeat
 * the same three steps: apply layout settings for the plane and origin with fixed arguments of 100
 * and 100, apply an effect from the level and duration, and set the client's target flag.
 */
package unnamed;

public class RedrawEffect extends BaseEffect {
	
	final int plane;
	final int originY;
	final int originX;
	final int level;
	final int duration;
	public static int pendingRedraws = 0;
	
	RedrawEffect(ByteBuffer2 buffer) {
		super(buffer);
		try {
			// The encoding has originY before originX, but the layout call takes X before Y, so
			// swapping either order would transpose the origin.
			plane = buffer.readUShortSmart((byte) -33) * -1017011799;
			originY = buffer.readUShortSmart((byte) -100) * -1609051059;
			originX = buffer.readUShortSmart((byte) -84) * 1760818815;
			level = buffer.readUShortSmart((byte) -60) * 99888357;
			duration = buffer.readUShortSmart((byte) -83) * -401102553;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abe.<init>(" + ')'));
		}
	}

	public void play() {
		ScrollState2.applyLayoutSettings(plane * 424972953, originX * -65943169, -498891643 * originY, 100, 100, false, 651847961);
		ViewRegistry.applyEffect(level * -915296019, 1490761367 * duration, 0, 546810170);
		// The target flag is set only after both calls have returned without throwing.
		client.hasTarget = true;
	}

	public void stop() {
		ScrollState2.applyLayoutSettings(plane * 424972953, originX * -65943169, -498891643 * originY, 100, 100, false, 651847961);
		ViewRegistry.applyEffect(level * -915296019, 1490761367 * duration, 0, 827989122);
		client.hasTarget = true;
	}

	public void reset() {
		ScrollState2.applyLayoutSettings(plane * 424972953, originX * -65943169, -498891643 * originY, 100, 100, false, 651847961);
		ViewRegistry.applyEffect(level * -915296019, 1490761367 * duration, 0, -778766425);
		client.hasTarget = true;
	}

	@Override
	public void tick(short dt) {
		try {
			ScrollState2.applyLayoutSettings(plane * 424972953, originX * -65943169, -498891643 * originY, 100, 100, false, 651847961);
			ViewRegistry.applyEffect(level * -915296019, 1490761367 * duration, 0, 1162983547);
			client.hasTarget = true;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abe.a(" + ')'));
		}
	}
}
