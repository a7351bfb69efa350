package unnamed;

/**
 * The var types of one domain (the player's: ActionOption.ACTION_EXAMINE), one an id of the
 * domain's group in the config archive. No decoder of the type files' opcodes exists in the
 * program, so each id below the group's entry count gets a type of its own with no script type
 * (ScriptVarType.NONE) and no default: the domain's stores hold it as a plain int slot.
 */
public class VarTypeCodec extends ScriptVarCodec {

	final ParamKey[] entries;

	public VarTypeCodec(ClientConfig3 mode, ActionOption domain, ConfigSource language, ArchiveStore archive) {
		super(mode, domain, language, null != archive ? archive.getEntryCount(domain.getCategory(0).id * 646641047, (byte) -96) : 0);
		this.entries = new ParamKey[this.getOffset(0)];
	}

	@Override
	public ParamKey findEntry(int id, int unused) {
		if (id < 0 || id >= this.entries.length) {
			return null;
		}
		synchronized (this.entries) {
			ParamKey entry = this.entries[id];
			if (null == entry) {
				entry = new ParamKey();
				entry.key = this.actionOption;
				entry.id = id * -1339428939;
				entry.renderer = ScriptVarType.NONE;
				this.entries[id] = entry;
			}
			return entry;
		}
	}

	@Override
	public ParamKey findByIndex(int index) {
		return this.findEntry(index, 423096624);
	}

	@Override
	public ParamKey findByKey(int key) {
		return this.findEntry(key, 423096624);
	}
}
