package unnamed;

/**
 * The walk option (ActionOption.ACTION_WALK): it resolves its keys as the base option does.
 */
final class WalkActionOption extends ActionOption {

	WalkActionOption(ArchiveConfig category, int id, boolean firstFlag, boolean secondFlag) {
		super(category, id, firstFlag, secondFlag);
	}
}
