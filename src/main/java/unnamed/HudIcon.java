package unnamed;

/**
 * The definitions the scene builds its locations from (Scene, through RegionLoader.create), and
 * the icon a script op pushes (TilePosition). Nothing in this part of the program sets them.
 */
public class HudIcon {

	static DefinitionSource activeIcon;

	static int fetchIcon(int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("HudIcon.fetchIcon not in this part of the program");
	}
}
