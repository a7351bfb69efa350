package unnamed;

import java.applet.Applet;

/**
 * The base of a view that follows a camera owner (Renderer). applet is the client's applet,
 * set by ClientApplet when it starts, which the page-facing code (cookies, parameters) goes
 * through.
 */
public abstract class BaseCameraWidget {
   static Applet applet;
   final ArchiveStore store;
   final CameraOwner owner;

   BaseCameraWidget(ArchiveStore store, CameraOwner owner) {
      this.store = store;
      this.owner = owner;
   }

   public abstract void updateFollow(boolean flag);

   public abstract void followTargetChecked(boolean flag, int guard);

   public abstract void followTargetAlt(boolean flag);

   /**
    * Opens url by one of RegionLoader.openBrowser's launchers: mode 0 through Windows' URL
    * handler, 2 through the desktop's opener command, 3 through the applet's page. A launcher
    * that fails leaves the link unopened.
    */
   static void openUrl(String url, int mode, int guard) {
      try {
         if (mode == 0) {
            Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", url});
         } else if (mode == 2) {
            Runtime.getRuntime().exec(new String[] {"xdg-open", url});
         } else if (mode == 3) {
            applet.getAppletContext().showDocument(new java.net.URL(url), "_top");
         }
      } catch (Exception e) {
         // no launcher to open it with
      }
   }
}
