package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import server.StandInServer;

/** The start against the stand-in server serving the starter cache: the loading stages reach the login screen. */
class LoadingStagesTest {

   @TempDir
   Path home;

   /** A world whose port (40000 + world) nothing on this machine listens on. */
   static int freeWorld() {
      // The start comes from the process id, so parallel runs start apart: pid 12345 starts at
      // world 22345, port 62345. The loop ends only when a bind succeeds, and try-with-resources
      // closes the probe before the world is returned.
      for (int world = 20000 + (int) (ProcessHandle.current().pid() % 5000);; world++) {
         try (ServerSocket probe = new ServerSocket(40000 + world)) {
            return world;
         } catch (IOException taken) {
         }
      }
   }

   @Test
   void theLogicTickStepsEveryStageToTheLoginScreenAndStaysThere() throws Exception {
      // Skipped unless the JVM is headless.
      assumeTrue(GraphicsEnvironment.isHeadless(), "the shell would open its window");
      int world = freeWorld();
      Thread standIn = new Thread(() -> {
         try {
            // Runnable cannot throw a checked exception, so an IOException is rethrown unchecked.
            StandInServer.main(new String[] {"world=" + world, "cache=stubs/cache"});
         } catch (IOException e) {
            throw new RuntimeException(e);
         }
      }, "stand-in");
      // A daemon thread does not keep the JVM alive once the tests finish.
      standIn.setDaemon(true);
      standIn.start();

      client shell = StartTest.windowless();
      Properties params = new Properties();
      params.setProperty("world", String.valueOf(world));
      // In a headless run startApplet must throw HeadlessException.
      assertThrows(HeadlessException.class, () -> shell.startApplet(params, 1024, 768));
      // What the shell's init gives the program, which a headless run does not reach.
      Canvas canvas = new Canvas();
      ModelCache2.canvas = canvas;
      KeyBinding.keyMap = DisplayMode.createView(canvas, 0);
      ScriptOps8.defaultRegistry = new ComponentMouseInput(canvas, false);
      ClientState.container = new Container();
      ClientState.container.setSize(1024, 768);

      String userHome = System.getProperty("user.home");
      // The client sees the temporary directory as its home for the whole run; finally puts the
      // old value back.
      System.setProperty("user.home", home.toString());
      try {
         shell.startUp();
         long end = System.currentTimeMillis() + 60000;
         // Polled every 20 ms and bounded by a 60-second deadline, so a stuck stage fails the
         // assertion below instead of hanging.
         while (client.gameState * 2033567995 != 11 && System.currentTimeMillis() < end) {
            shell.doLogic();
            Thread.sleep(20);
         }
         // The message names the stage reached, for when the deadline passes first.
         assertEquals(11, client.gameState * 2033567995, "the login screen, from stage " + ArchiveStore.currentState.id * 125734501);
         assertSame(DisplayMode.MODE_17, ArchiveStore.currentState);
         assertNotNull(ActionDispatcher.toolkit, "the graphics stage made the toolkit");
         assertTrue(BaseEffect.loadedFlags[DefaultsHolder.current.startRegion * 384821323], "the start region's interface is loaded");
         EffectManager sound = (EffectManager)PlayerMode.sceneRenderer;
         assertEquals(1, sound.activeKey * -922674655, "its load hooks ran script 20, which asks for music 1");
         assertEquals(2, sound.pendingId * -557891205, "and jingle 2");
         // Fifty extra ticks check that the login screen is a resting state, not one the tick
         // moves past.
         for (int i = 0; i < 50; i++) {
            shell.doLogic();
         }
         assertEquals(11, client.gameState * 2033567995, "the login screen stays");
      } finally {
         System.setProperty("user.home", userHome);
         // The window mode the last stage set, which the other tests' login blocks carry.
         client.largeLayout = false;
      }
   }
}
