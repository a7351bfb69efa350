package unnamed;

/**
 * An animation queued on an entity (Entity.hints): a SequencePlayer that waits out its own start
 * delay (read as delay * 219984689, one tick less adds 214055471), then advances its frames each
 * tick and is dropped once finished.
 */
public class Hint extends SequencePlayer {

   int delay;

   Hint(boolean hasSecondary) {
      super(hasSecondary);
   }
}
