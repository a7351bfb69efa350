package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ExceptionTracer extends MapRegionLoader {
   private ExceptionTracer() {
      super(null, null, null, null, null);
   }
}
