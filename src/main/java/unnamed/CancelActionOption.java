package unnamed;

/**
 * The cancel option (ActionOption.ACTION_CANCEL): it resolves its keys as the base option does.
 */
final class CancelActionOption extends ActionOption {

	CancelActionOption(ArchiveConfig category, int id, boolean firstFlag, boolean secondFlag) {
		super(category, id, firstFlag, secondFlag);
	}
}
