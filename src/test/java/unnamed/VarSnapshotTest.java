package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings' var snapshot (client2.dat): a var its type keeps on disk written in game, read back by the loading stage. */
class VarSnapshotTest {

   @TempDir
   Path home;

   @Test
   void aStoredVarComesBackFromTheSnapshot() {
      String userHome = System.getProperty("user.home");
      System.setProperty("user.home", home.toString());
      try {
         client.activeMode = ClientConfig3.standardMode;
         // Var 2's type: kept on disk (1, 1), default 0 (2, 0).
         InGameTest.varTypes(new byte[1], new byte[1], new byte[] {1, 1, 2, 0, 0, 0, 0, 0});
         Registry.varCodec = DefinitionRegistry.registry;
         ParamKey stored = Registry.varCodec.findEntry(2, 0);
         assertSame(PriorityLevel2.NONE, Registry.varCodec.findEntry(1, 0).kind);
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
