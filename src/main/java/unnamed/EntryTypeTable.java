package unnamed;

/**
 * The entry types of the loaded archive (ParamTable.loadArchive's sixth section), indexed by the
 * group index the effects carry (WidgetScript); emptied when the archive is dropped.
 */
public class EntryTypeTable {

	static EntryType[] types;
}
