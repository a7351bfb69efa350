package unnamed;

/**
 * The loading screen's worker, on its own thread while the loading stages run
 * (GameStateManager.startWorker makes it, DefinitionCache.sharedRef holds it). Each frame the
 * stages push it the current stage, its text, the bar's percent and the time the stage's
 * interpolation began (update); the loading screen's elements read them back (ProgressOverlay).
 * It plays the loading music's tasks one after another: a task handed to it (runTask) plays for
 * its duration, and the next one may start (canAdvance) once that has passed. stop ends the
 * thread; GameStateManager joins it. The drawing of the loading screen's elements on this thread
 * and the synthesiser that renders the music are not in this part of the program.
 */
public class LoaderWorker implements Runnable {

	volatile boolean running = true;

	long startTime;

	String statusText;

	int percent;

	DisplayMode state;

	StreamTask task;

	long taskStart;

	public synchronized void update(long startTime, String statusText, int percent, DisplayMode state, int guard) {
		this.startTime = startTime;
		this.statusText = statusText;
		this.percent = percent;
		this.state = state;
	}

	public synchronized String getStatusText(int guard) {
		return this.statusText;
	}

	/** The bar's percent, which the loading screen's bar counts in steps of one. */
	public synchronized int getProgress(int guard) {
		return this.percent;
	}

	// getCount and getEntry are getProgress under the names the loading state's getters use.

	public int getCount(int guard) {
		return this.getProgress(guard);
	}

	public int getEntry(int guard) {
		return this.getProgress(guard);
	}

	/** The percent the current stage ends at, which the bar moves towards. */
	public synchronized int getNextProgress(byte guard) {
		return this.state.limit * 1375836851;
	}

	/** When the current stage's interpolation began (Clock.now). */
	public synchronized long getProgressTime(byte guard) {
		return this.startTime;
	}

	/** The current stage. */
	public synchronized DisplayMode getCurrentTask(byte guard) {
		return this.state;
	}

	/** Whether the next music task may start: none is playing, or the one playing has had its time. */
	public synchronized boolean canAdvance(byte guard) {
		return this.task == null || Clock.now(0) - this.taskStart >= this.task.duration;
	}

	public boolean isReady(byte guard) {
		return this.canAdvance(guard);
	}

	/** Plays the task from now, in place of the one playing. */
	public synchronized void runTask(StreamTask task, byte guard) {
		this.task = task;
		this.taskStart = Clock.now(0);
	}

	public void apply(StreamTask task, byte guard) {
		this.runTask(task, guard);
	}

	/** Ends the worker's thread after its current frame. */
	public void stop(byte guard) {
		this.running = false;
	}

	public void requestStop(int guard) {
		this.stop((byte) 0);
	}

	public void flushAll(byte guard) {
		this.stop(guard);
	}

	@Override
	public void run() {
		while (this.running) {
			synchronized (this) {
				if (this.task != null && Clock.now(0) - this.taskStart >= this.task.duration) {
					this.task = null;
				}
			}
			try {
				Thread.sleep(20L);
			} catch (InterruptedException ex) {
			}
		}
	}

   // The ABSOLUTE kind of loading-screen element (DefinitionLoader2): its layout and class are not
   // in this part of the program.
   static Definition decode(ByteBuffer2 buffer, byte guard) {
      throw new UnsupportedOperationException("the ABSOLUTE loading-screen element is not in this part of the program");
   }

   // Draws an object's map-scene icon on the minimap (Slot2.drawDecor): the map-scene sprites are
   // not in this part of the program.
   static void drawIcon(Actor2 target, Batch definition, int orientation, int x, int y, byte guard) {
      throw new UnsupportedOperationException("map-scene icons are not in this part of the program");
   }

   // Script op 295: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp295(ScriptState state, int guard) {
      throw new AbsentScriptOp(295);
   }

   // Script op 590: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp590(ScriptState state, byte guard) {
      throw new AbsentScriptOp(590);
   }

   // Script op 1047: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1047(ScriptState state, int guard) {
      throw new AbsentScriptOp(1047);
   }
}
