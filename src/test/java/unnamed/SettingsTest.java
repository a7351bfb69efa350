/*
 * Points user.home at a JUnit temporary directory before each test and restores it afterwards, and
 * sets client.activeMode so that FileOpener resolves the settings file under that directory.
 * saved() turns a config into the exact bytes its snapshot wrote, and the tests compare configs
 * through those bytes. The tests cover a save-and-reload round trip, a script op whose change is
 * saved, and save files that load as the defaults.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Saved settings: written to the settings file under the user's home and loaded back. */
class SettingsTest {

   @TempDir
   Path home;
   String userHome;

   @BeforeEach
   void useATempHome() {
      // The real home is kept so the AfterEach step can restore it for later tests.
      userHome = System.getProperty("user.home");
      System.setProperty("user.home", home.toString());
      client.activeMode = ClientConfig3.standardMode;
   }

   @AfterEach
   void restoreHome() {
      System.setProperty("user.home", userHome);
   }

   static byte[] saved(ClientConfig config) {
      ByteBuffer2 buffer = config.snapshot(0);
      // The snapshot's backing array can be longer than what was written, so it is cut at the
      // write position.
      return Arrays.copyOf(buffer.data, buffer.position * 126215893);
   }

   File settingsFile() {
      return FileOpener.fileFor("", client.activeMode.cacheDirectory);
   }

   @Test
   void changedSettingsAreSavedAndLoadedBack() {
      ClientConfig config = ClientSettingsPresets.loadArchive();
      byte[] defaults = saved(config);
      config.writeSetting(config.cursorState, 0, 0);
      config.writeSetting(config.chatService, 1, 0);
      // Changing two settings must change the snapshot, or the round trip below would prove
      // nothing.
      assertFalse(Arrays.equals(defaults, saved(config)));

      // This writes the file, and the load after it reads from that file, so matching bytes show
      // that what was written came back.
      ClientSettingsPresets.saveConfigToCache();
      assertTrue(settingsFile().isFile());
      ClientConfig loaded = ClientSettingsPresets.loadArchive();
      assertArrayEquals(saved(config), saved(loaded));
      assertEquals(0, loaded.cursorState.getIndex((byte)0));
   }

   /** On a first start, with no settings file, script op 484 sets the option saved as hudState. */
   @Test
   void theScriptOpSettingTheHudOptionIsSaved() {
      ClientConfig config = ClientSettingsPresets.loadArchive();
      ScriptState state = new ScriptState();
      // The size is grown by one slot and 7 is stored in the new top slot, as a script push would
      // do before op 484 runs.
      state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 7;
      XpTable.syncSelectedItem(state, (byte)-11);
      assertEquals(7, config.hudState.getState(0));
      // A fresh load still sees 7, so the op saved the file as well as changing the config in
      // memory.
      assertEquals(7, ClientSettingsPresets.loadArchive().hudState.getState(0));
   }

   @Test
   void aSaveFromANewerVersionOrCutShortGivesTheDefaults() throws Exception {
      byte[] defaults = saved(new ClientConfig(client.activeMode, 0));
      File file = settingsFile();
      file.getParentFile().mkdirs();

      byte[] newer = defaults.clone();
      // The first two bytes are altered, which the test treats as a save from a newer version.
      newer[0] = 35;
      newer[1] ^= 1;
      Files.write(file.toPath(), newer);
      assertArrayEquals(defaults, saved(ClientSettingsPresets.loadArchive()));

      // A file of only three bytes is cut short, and the load falls back to the defaults.
      Files.write(file.toPath(), Arrays.copyOf(defaults, 3));
      assertArrayEquals(defaults, saved(ClientSettingsPresets.loadArchive()));
   }
}
