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
}
