package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ExceptionWrapper extends MapRegionLoader {
   private ExceptionWrapper() {
      super(null, null, null, null, null);
   }
}
