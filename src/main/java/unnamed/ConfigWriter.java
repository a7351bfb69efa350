package unnamed;

import java.math.BigInteger;

/**
 * The master index of the update server (group 255 of archive 255): one entry for each archive,
 * giving the checksum, version and group count of its index and the 64-byte digest of its index
 * (as IndexTable.computeDigest makes it). It starts with the number of archives in one byte, then
 * each entry as checksum, version and group count (four bytes each, high byte first) and the
 * digest; the rest is the signature: taken as a positive number and raised to exponent modulo
 * modulus it gives the digest of all the bytes before it. The signature is checked when the
 * resolver has been given a key. The layout is this project's own, the plainest that holds what
 * the resolver reads.
 */
public class ConfigWriter {

	final ScriptOps7[] entries;

	/**
	 * The view radius saved when a camera move starts (DefinitionCache copies client.viewRadius
	 * here); TileMap eases from it toward the new radius. Read as baseRadius * 965061297, written
	 * as radius * 713580113.
	 */
	static int baseRadius;

	public ConfigWriter(ByteBuffer2 buffer, BigInteger exponent, BigInteger modulus) {
		int count = buffer.readUByte2((byte) 0);
		this.entries = new ScriptOps7[count];
		for (int i = 0; i < count; i++) {
			int checksum = buffer.readIntBE(0);
			int version = buffer.readIntBE(0);
			int groups = buffer.readIntBE(0);
			byte[] digest = new byte[64];
			buffer.readBytesRange(digest, 0, 64, 0);
			this.entries[i] = new ScriptOps7(checksum, groups, version, 0, digest);
		}
		int signed = buffer.position * 126215893;
		if (exponent != null && modulus != null) {
			byte[] signature = new byte[buffer.data.length - signed];
			buffer.readBytesRange(signature, 0, signature.length, 0);
			BigInteger expected = new BigInteger(1, IndexTable.computeDigest(buffer.data, 0, signed));
			if (!new BigInteger(1, signature).modPow(exponent, modulus).equals(expected)) {
				throw new RuntimeException();
			}
		}
	}

	/**
	 * Switches the toolkit in use to toolkit (0 software, the others the hardware back ends):
	 * ClientConfig.toolkitSetting takes the id and the settings are refreshed, so a caller that
	 * reads it back sees whether the switch took. temporary is set when the switch only lasts
	 * while a map loads (Camera.startLoad keeps the previous toolkit in pendingAction to restore);
	 * the preferred toolkit is left to the callers, which store it themselves.
	 */
	static void setToolkit(int toolkit, boolean temporary, int guard) {
		RecordReader.sharedReader.writeSetting(RecordReader.sharedReader.toolkitSetting, toolkit, 126215893);
	}

	// setToolkit under the names the map loading, the presets, the render benchmark and the script
	// ops call it by.
	static void write(int toolkit, boolean temporary, int guard) {
		setToolkit(toolkit, temporary, guard);
	}

	static void writeFlags(int toolkit, boolean temporary, int guard) {
		setToolkit(toolkit, temporary, guard);
	}

	static void applySelection(int toolkit, boolean temporary, int guard) {
		setToolkit(toolkit, temporary, guard);
	}

	static void applyConfig(int toolkit, boolean temporary, int guard) {
		setToolkit(toolkit, temporary, guard);
	}

	static void applyMode(int toolkit, boolean temporary, int guard) {
		setToolkit(toolkit, temporary, guard);
	}

	static void flush(int toolkit, boolean temporary, int guard) {
		setToolkit(toolkit, temporary, guard);
	}

   // Script op 447: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp447(ScriptState state, int guard) {
      throw new AbsentScriptOp(447);
   }

   // Script op 608: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp608(ScriptState state, byte guard) {
      throw new AbsentScriptOp(608);
   }
}
