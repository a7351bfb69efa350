/*
 * Starts the client shell in a headless run and checks what it derives from its parameters.
 * startApplet stores the parameters and code base and then throws HeadlessException before any
 * window exists. startUp, run with user.home redirected to a temporary directory, then points
 * every server setting at the host and world, creates the disk cache there and installs an update
 * client. Each test is skipped when a display is present.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start: the parameters the shell answers getParameter with, and startUp pointing the servers at the host. */
class StartTest {

   @TempDir
   Path home;

   /** The client without its window: a headless run has none, so the applet is made without AWT's constructor. */
   static client windowless() throws Exception {
      // allocateInstance builds the object without running any constructor, so its fields keep
      // default values until startApplet fills them; the Unsafe instance is fetched reflectively
      // from its static field.
      Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
      field.setAccessible(true);
      Object unsafe = field.get(null);
      return (client)unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, client.class);
   }

   /** The client's startUp with its home, and so its disk cache, in home. */
   static void startUp(client shell, Path home) {
      String userHome = System.getProperty("user.home");
      // startUp places its cache under user.home, so the property points at the test's directory
      // for this call; the finally block restores it even when startUp throws.
      System.setProperty("user.home", home.toString());
      try {
         shell.startUp();
      } finally {
         System.setProperty("user.home", userHome);
      }
   }

   /** The client with no parameters, past startUp with its home in home. */
   static client startedWithoutParameters(Path home) throws Exception {
      client shell = windowless();
      // The exception is expected: startApplet has already stored the parameters when it fails to
      // open the window.
      assertThrows(HeadlessException.class, () -> shell.startApplet(new Properties(), 1024, 768));
      startUp(shell, home);
      return shell;
   }

   @Test
   void startUpPointsEveryServerAtTheHostAndWorldGiven() throws Exception {
      assumeTrue(GraphicsEnvironment.isHeadless(), "the shell would open its window");
      client shell = windowless();
      Properties params = new Properties();
      params.setProperty("host", "servers.test");
      params.setProperty("world", "3");
      params.setProperty("settings", "s=1");
      assertThrows(HeadlessException.class, () -> shell.startApplet(params, 1024, 768));
      assertEquals("servers.test", shell.getParameter("host"));
      // The code base port is 7000 plus the world, 7003 for world 3.
      assertEquals("http://servers.test:7003/", shell.getCodeBase().toString());

      startUp(shell, home);
      for (SettingValue server : new SettingValue[] {Console.DEFAULT, Console.gameServer, Console.lobbyServer, Console.homeServer, Console.current, Console.serverInfo}) {
         assertEquals("servers.test", server.host);
         // Game ports are 40000 plus the world, so world 3 gives 40003.
         assertEquals(40003, server.getPort((byte)0));
      }
      Console.DEFAULT.rotatePort(0);
      // The alternate port is 50000 plus the world, so world 3 rotates to 50003.
      assertEquals(50003, Console.DEFAULT.getPort((byte)0));
      assertEquals("s=1", Constants.settings);
      // The cache file lies under the temporary home, showing that startUp read the redirected
      // user.home.
      assertTrue(home.resolve("." + client.activeMode.basePath).resolve("cache.dat").toFile().isFile());
      assertTrue(CacheFiles.dataFile instanceof UpdateClient);
   }

   @Test
   void withoutParametersTheServersAreThisMachinesFirstWorld() throws Exception {
      assumeTrue(GraphicsEnvironment.isHeadless(), "the shell would open its window");
      startedWithoutParameters(home);
      assertEquals("localhost", Console.DEFAULT.host);
      // With no world parameter the world is 0, so the port is 40000 + 0.
      assertEquals(40000, Console.DEFAULT.getPort((byte)0));
   }

   /** The window's close (WINDOW_CLOSING) runs the applet's destroy: the sound system's two threads end. */
   @Test
   void closingTheWindowEndsTheSoundSystemsThreads() throws Exception {
      assumeTrue(GraphicsEnvironment.isHeadless(), "the shell would open its window");
      client shell = startedWithoutParameters(home);
      SoundSystem sound = new SoundSystem(new DefaultsHolder(ScriptOps2.DEFAULT));
      // destroy reaches the mixer through this static field; the finally block clears it so later
      // tests do not find a stopped mixer.
      client.audioMixer = sound;
      try {
         assertTrue(sound.renderThread.isAlive() && sound.controlThread.isAlive());
         shell.destroy();
         assertFalse(sound.renderThread.isAlive(), "the render thread ended");
         assertFalse(sound.controlThread.isAlive(), "the control thread ended");
         // destroy also stops the disk worker thread that startUp began.
         assertFalse(IndexFiles.files.thread.isAlive(), "the disk worker ended");
      } finally {
         client.audioMixer = null;
      }
   }
}
