package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ErrorHandler extends MapRegionLoader {
   private ErrorHandler() {
      super(null, null, null, null, null);
   }
}
