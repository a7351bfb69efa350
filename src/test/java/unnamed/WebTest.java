/*
 * Runs a loopback HttpServer on the web port of a free world and starts windowless shells against
 * it. startUp fetches the news from it, error reports go to it, and web addresses are built from
 * the code base. The handler records every request URI and answers each one with the same three
 * news items.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.sun.net.httpserver.HttpServer;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's web requests against a local web server, the world's: the news, an error report, web addresses. */
class WebTest {

   @TempDir
   Path home;

   HttpServer server;
   final List<String> requests = new ArrayList<>();
   final Properties params = new Properties();

   @BeforeEach
   void serve() throws Exception {
      assumeTrue(GraphicsEnvironment.isHeadless(), "the shell would open its window");
      // The web server of a world is at port 7000+world; a world whose port is free here.
      for (int world = 990; server == null; world++) {
         try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 7000 + world), 0);
            params.setProperty("world", "" + world);
         } catch (java.net.BindException taken) {
         }
      }
      server.createContext("/", exchange -> {
         requests.add(exchange.getRequestURI().toString());
         // There are three lines per item, title, text and date, so this body holds two items.
         byte[] reply = "Title one\nText one\n1-Jan\nTitle two\nText two\n2-Jan\n".getBytes();
         exchange.sendResponseHeaders(200, reply.length);
         try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
         }
      });
      server.start();
      params.setProperty("host", "localhost");
   }

   @AfterEach
   void stop() {
      if (server != null) {
         server.stop(0);
      }
   }

   /** The shell without its window, its code base from params. */
   <T extends ClientApplet> T shell(Class<T> type) throws Exception {
      // This is the same constructor-skipping allocation as StartTest.windowless, here for any
      // ClientApplet subclass.
      Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
      field.setAccessible(true);
      Object unsafe = field.get(null);
      T shell = type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
      assertThrows(HeadlessException.class, () -> shell.startApplet(params, 1024, 768));
      // The static references are set so that code reaching the applet through AppletHolder or
      // WrappedException finds this shell.
      AppletHolder.applet = shell;
      WrappedException.applet = shell;
      return shell;
   }

   @Test
   void theStartLoadsTheNewsFromTheWebServerAndNamesItsClientAndWorldInAReport() throws Exception {
      client shell = shell(client.class);
      StartTest.startUp(shell, home);
      for (int i = 0; i < 500 && !client.news.ensureLoaded(0); i++) {
         Thread.sleep(10);
      }
      // Exactly one request was made: the news, for game 0.
      assertEquals(List.of("/news.ws?game=0"), requests);
      assertEquals("Title two", client.news.getNews(1).title);
      assertEquals("Text two", client.news.getNews(1).text);
      assertEquals("2-Jan", client.news.getNews(1).date);
      // Only two items were served, so index 2 has none.
      assertNull(client.news.getNews(2));

      WrappedException.displayName = null;
      UpdateDecoder.reportError("after the start", null, 899700678);
      // With displayName null the report names user 0, and cs carries the world given in params.
      assertTrue(requests.get(1).startsWith("/clienterror.ws?c=783&cs=" + params.getProperty("world") + "&u=0&"), requests.get(1));
   }

   @Test
   void webAddressesAreOnTheCodeBasesHostAndPort() throws Exception {
      shell(client.class);
      client.language = ConfigSource.primary;
      client.loadedUrl = null;
      // The prefix uses localhost and the server's bound port, 7000 plus the world, with l=0 for
      // the primary language.
      assertEquals("http://localhost:" + server.getAddress().getPort() + "/l=0/a=0/", ClientUtil.getWwwPrefix((byte)10));
   }

   /** A client whose logic fails on its first tick. */
   static class Failing extends ClientApplet {
      /**
       * An empty startUp keeps the run to the logic tick, which fails at once.
       */
      void startUp() {
      }

      void doLogic() {
         throw new IllegalStateException("the tick failed");
      }
   }

   @Test
   void aFailureThatEndsTheGameThreadIsReportedToTheWebServer() throws Exception {
      Failing shell = shell(Failing.class);
      WrappedException.displayName = "player one";
      // run calls doLogic, whose exception ends the game thread and sends one report.
      shell.run();
      assertEquals(1, requests.size());
      // Decoding the URI restores the spaces and other escaped characters of the name and the
      // stack trace.
      String report = URLDecoder.decode(requests.get(0), "windows-1252");
      assertTrue(report.startsWith("/clienterror.ws?c=") && report.contains("&u=player one&v1="), report);
      assertTrue(report.contains("&e=") && report.contains("the tick failed") && report.contains("Failing.doLogic"), report);
   }
}
