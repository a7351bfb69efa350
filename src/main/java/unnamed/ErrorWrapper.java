package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ErrorWrapper extends MapRegionLoader {
   private ErrorWrapper() {
      super(null, null, null, null, null);
   }
}
