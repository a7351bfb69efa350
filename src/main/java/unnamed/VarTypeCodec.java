package unnamed;

/**
 * The var types of one domain (the player's: ActionOption.ACTION_EXAMINE), one a file of the
 * domain's group in the config archive, its file id the var's id. Every type is an int
 * (ScriptVarType.NONE): the domain's stores hold it as a plain int slot. The file is a run of
 * entries, an opcode byte and its value, ended by 0: 1 how a change is kept (a byte: 0 only in
 * memory, 1 on disk in the var snapshot, 2 sent to the server: PriorityLevel2's levels), 2 the
 * default (a big-endian int), which a var needs to be read from the snapshot or the login's
 * settings block (ScriptVarCodec.readValue). An unknown opcode carries nothing. This layout is
 * this project's own.
 */
public class VarTypeCodec extends ScriptVarCodec {

	final ParamKey[] entries;
	final ArchiveStore archive;

	public VarTypeCodec(ClientConfig3 mode, ActionOption domain, ConfigSource language, ArchiveStore archive) {
		super(mode, domain, language, null != archive ? archive.getEntryCount(domain.getCategory(0).id * 646641047, (byte) -96) : 0);
		this.entries = new ParamKey[this.getOffset(0)];
		this.archive = archive;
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
				entry.kind = PriorityLevel2.NONE;
				byte[] data = this.archive.getFile(this.actionOption.getCategory(0).id * 646641047, id, 0);
				// A type with no file, or an empty one, has no entries.
				ByteBuffer2 buffer = new ByteBuffer2(data != null && data.length > 0 ? data : new byte[1]);
				for (int opcode = buffer.readUByte2((byte) 0); opcode != 0; opcode = buffer.readUByte2((byte) 0)) {
					if (opcode == 1) {
						entry.kind = PriorityLevel2.values()[buffer.readUByte2((byte) 0)];
					} else if (opcode == 2) {
						entry.defaultValue = buffer.readIntBE(0);
					}
				}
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
