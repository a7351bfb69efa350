package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings' var snapshot (client2.dat): written in game, read back by the loading stage. */
class VarSnapshotTest {

   @TempDir
   Path home;

   @Test
   void aStoredVarComesBackFromTheSnapshot() {
      String userHome = System.getProperty("user.home");
      System.setProperty("user.home", home.toString());
      try {
         client.activeMode = ClientConfig3.standardMode;
         InGameTest.varTypes(3);
         Registry.varCodec = DefinitionRegistry.registry;
         ParamKey stored = Registry.varCodec.findEntry(2, 0);
         // A var stored on disk, with a default: the var types' decoder, which gives both, is not here.
         stored.kind = PriorityLevel2.LOW;
         stored.defaultValue = 0;
         KvConstants.syncTracker = new SlotSyncTracker(Registry.varCodec);
         KvConstants.syncTracker.writeInt(stored, 42);
         PathFinder.refreshPaths(0);
         assertTrue(home.resolve("." + client.activeMode.basePath).resolve("client2.dat").toFile().isFile());

         KvConstants.syncTracker = new SlotSyncTracker(Registry.varCodec);
         InterfaceState.reset((byte)0);
         assertEquals(42, KvConstants.syncTracker.readIntAt(stored, 0));
      } finally {
         System.setProperty("user.home", userHome);
      }
   }
}
