package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ErrorReporter extends MapRegionLoader {
   private ErrorReporter() {
      super(null, null, null, null, null);
   }
}
