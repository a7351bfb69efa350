package unnamed;

/** Another name of MapRegionLoader, through which callers reach its static wrapException. */
public class ReportedException extends MapRegionLoader {
   private ReportedException() {
      super(null, null, null, null, null);
   }
}
