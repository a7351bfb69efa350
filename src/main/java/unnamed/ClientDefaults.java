package unnamed;

/**
 * The main defaults, read from their group of the defaults archive (DefaultsGroup.mainDefaults)
 * once the loading stages reach them: the interface opened at start (startRegion), the one client
 * state 12 opens (pendingId), the model the title screen waits for (titleModel), the title's
 * background and logo sprites, and the tile the world starts at (startX, startY). Each is -1
 * until the file gives it.
 *
 * The file is a run of entries, each an opcode byte and its value, ended by 0: 1 startRegion,
 * 2 titleModel, 3 background, 4 logo, 6 pendingId (each a big-endian int) and 5 startX then
 * startY (two big-endian ints). An unknown opcode carries nothing. This layout is this project's
 * own; nothing else in the client reads the file.
 *
 * Kept scaled: read as startRegion * 384821323, pendingId * -1093225251, titleModel *
 * -1148931225, startX * -1979705261 and startY * 1120501327.
 */
public class ClientDefaults {
	int startRegion = -1 * 791060835;
	int pendingId = -1 * 156746613;
	int titleModel = -1 * -414992297;
	int background = -1;
	int logo = -1;
	int startX = -1 * 1999498203;
	int startY = -1 * 324065455;

	// The file as the loading stage read it from archive (CacheFiles.loadConfig).
	ClientDefaults(ArchiveStore archive) {
		byte[] data = CacheFiles.mainDefaults;
		if (data == null) {
			return;
		}
		ByteBuffer2 buffer = new ByteBuffer2(data);
		for (int opcode = buffer.readUByte2((byte) 0); opcode != 0; opcode = buffer.readUByte2((byte) 0)) {
			if (opcode == 1) {
				this.startRegion = buffer.readIntBE(0) * 791060835;
			} else if (opcode == 2) {
				this.titleModel = buffer.readIntBE(0) * -414992297;
			} else if (opcode == 3) {
				this.background = buffer.readIntBE(0);
			} else if (opcode == 4) {
				this.logo = buffer.readIntBE(0);
			} else if (opcode == 6) {
				this.pendingId = buffer.readIntBE(0) * 156746613;
			} else if (opcode == 5) {
				this.startX = buffer.readIntBE(0) * 1999498203;
				this.startY = buffer.readIntBE(0) * 324065455;
			}
		}
	}
}
