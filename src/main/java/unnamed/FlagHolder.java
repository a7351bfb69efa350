package unnamed;

/**
 * A level's on/off flag (RegionScene.flagHolder), which the debug command 20 toggles.
 */
public class FlagHolder {
	boolean enabled;
}
