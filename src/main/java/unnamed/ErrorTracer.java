package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ErrorTracer extends MapRegionLoader {
   private ErrorTracer() {
      super(null, null, null, null, null);
   }
}
