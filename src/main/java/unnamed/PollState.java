package unnamed;

/** Another name of ConnectTask, through which callers reach its static pollCount. */
public class PollState extends ConnectTask {
   private PollState() {
      super(null, null, null);
   }
}
