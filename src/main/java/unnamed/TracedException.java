package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class TracedException extends MapRegionLoader {
   private TracedException() {
      super(null, null, null, null, null);
   }
}
