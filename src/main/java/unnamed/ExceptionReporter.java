package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ExceptionReporter extends MapRegionLoader {
   private ExceptionReporter() {
      super(null, null, null, null, null);
   }
}
