package unnamed;

/**
 * A failure of a start-up step that the loader reports instead of stopping on: loading a native
 * library (OggStreamDemuxer), or the login record's start and stop and the start-up run
 * (LoadProgressTracker). detail says what failed, code which failure it was (read as
 * code * -316955051), and the cause is the exception underneath, if any.
 */
public class ScriptRegistry extends Exception {
   String detail;
   int code;
   // The loader the boolean script op reads (ScriptOps6.applyBooleanOp), built in the loading stages.
   static ScriptLoader loader;

   public ScriptRegistry(String detail, int code, Throwable cause) {
      super(detail, cause);
      this.detail = detail;
      this.code = code * -1324603651;
   }
}
