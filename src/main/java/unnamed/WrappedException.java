package unnamed;

import java.applet.Applet;

/**
 * A runtime failure on its way out, carrying the tags of the methods it passed through
 * (MapRegionLoader.wrapException adds them). The statics are what an error report sends along:
 * the applet whose code base it goes to, the client and world ids, and the player's name or code.
 */
public class WrappedException extends RuntimeException {
   public static Applet applet;
   public static int clientId;
   public static int worldId;
   public static String errorMessage;
   public static long errorCode;
   public static String displayName;
   public String message;
   public Throwable inner;

   WrappedException(Throwable inner, String message) {
      super(inner);
      this.inner = inner;
      this.message = message;
   }

   /** The tags; the wrapped failure shows as the cause. */
   @Override
   public String getMessage() {
      return this.message;
   }
}
