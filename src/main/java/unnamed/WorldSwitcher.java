package unnamed;

/**
 * Gfx under the name the game login's reply reads it by: its refresh runs when the game server is
 * the one the login came from, as the lobby login's reply runs Gfx.refresh when it is the home
 * server (ItemHandler).
 */
public class WorldSwitcher extends Gfx {
}
