package unnamed;

/**
 * pulseCounter counts down the ticks of one flash of the highlight ClientBuffer.resetGlobalState
 * sets (100 at the start, 20 between flashes); SettingsHolder.flashTimer counts the flashes left,
 * and the highlight is cleared when it runs out. Kept scaled: read as pulseCounter * 2101340339,
 * stepped by -682817925 for one tick.
 */
public class RuntimeSettings {
   static int pulseCounter;

   // ClientSettingsPresets.saveConfigToCache under the name the world teardown saves the
   // settings by.
   static void save(int guard) {
      ClientSettingsPresets.saveConfigToCache();
   }
}
