package unnamed;

/**
 * The states a sound voice (MovementController) passes through, in rank order: idle, started
 * with a source, waiting for the source's data, loading a channel, playing, fading out, faded
 * out and ready to be started again, failed to load, finished and released, and halted from
 * outside. Code compares ranks to test ranges of states. rank is encoded: read it as
 * rank * 2050228003.
 */
public class MoveState {
	public static final MoveState STATE_IDLE = new MoveState(0);
	public static final MoveState STATE_START = new MoveState(1);
	public static final MoveState STATE_PENDING = new MoveState(2);
	public static final MoveState STATE_RESUMING = new MoveState(3);
	public static final MoveState STATE_ACTIVE = new MoveState(4);
	public static final MoveState STATE_WAITING = new MoveState(5);
	public static final MoveState STATE_READY = new MoveState(6);
	public static final MoveState STATE_FAILED = new MoveState(7);
	public static final MoveState STATE_FINISHED = new MoveState(8);
	public static final MoveState STATE_STOPPED = new MoveState(9);

	public final int rank;

	MoveState(int rank) {
		this.rank = rank * -865261429;
	}
}
