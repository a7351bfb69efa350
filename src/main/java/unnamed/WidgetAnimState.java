package unnamed;

/**
 * A component's running animation: the sequence bound to a model component (Widget.varId), set
 * by init when the binding changes and advanced by updateWidgetTree with the cycles gone by;
 * once it has played through, apply starts it again from its first frame.
 */
public class WidgetAnimState extends SequencePlayer {
   WidgetAnimState() {
      super(false);
   }

   final void init(int sequenceId, int guard) {
      this.playSequenceNoDelay(sequenceId, 0);
   }

   final boolean update(int elapsed, int guard) {
      return this.advanceFrames(elapsed, 0);
   }

   final boolean isDone(int guard) {
      return this.isFinished(0);
   }

   final void apply(int guard) {
      this.reset(0);
   }
}
