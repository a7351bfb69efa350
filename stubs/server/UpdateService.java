package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.CRC32;

/**
 * The stand-in's update service (the update server is not part of this program): it serves the
 * groups of a cache folder to the client's UpdateClient, and works out the master index and each
 * archive's reference table from the folder's files when it starts.
 *
 * The folder: a directory N for archive N (0 to 254); the master index lists the archives 0 to
 * the highest N, and an id with no directory is an archive with no group. In an archive's
 * directory each entry is a group:
 * - a file is a group of one file, its bytes as they are;
 * - a directory is a group of several files, one file a file id (named 0, 1, ...);
 * - a group named by a number has that id; a group with another name (such as "huffman") takes,
 *   in name order, the lowest ids the numbered groups leave free, and the client finds it by name.
 * Every group's name hash is that of its name as the folder shows it; the files of a directory
 * group are named by their ids the same way, and a group of one file has one file, 0, of the empty
 * name. A group's version is its file's modification time in seconds (the latest within a
 * directory), an archive's the latest of its groups'. Names starting with a dot are left out.
 *
 * What goes over the wire (the layouts UpdateClient, Mode.decompress, ConfigWriter, IndexTable
 * and ArchiveStore read): a request is [kind u8][archive u8][group i32]; kind 0 (background) and
 * 1 (urgent) ask for a group, 2 and 3 say whether the player is logged in, 4 sets the key every
 * later reply byte is xor'ed with (the group's low byte). A reply is [archive u8][group i32] and
 * the group's container [compression u8 (0, stored)][length i32][bytes]. Archive 255 holds the
 * reference tables (group N is archive N's); group 255 of archive 255 is the master index: u8
 * archive count, then per archive the CRC32 of its table's container, its version, its group
 * count and the SHA-512 of the container, unsigned. A reference table is format 6 with names:
 * [u8 6][i32 version][u8 1][u16 group count][u16 id deltas][i32 name hashes][i32 versions]
 * [i32 CRC32 of each group's container][u16 file counts][u16 file id deltas][i32 file name
 * hashes]. A group of several files is their bytes back to back, then an i32 size delta per file
 * (the first size, then each size less the one before), then the chunk count, 1.
 */
final class UpdateService {

	final File folder;

	// The containers served, by archive << 32 | group (archive 255: the reference tables and the
	// master index).
	final TreeMap<Long, byte[]> containers = new TreeMap<>();

	// The names of the named groups, by the same key, for the printed lines.
	final TreeMap<Long, String> names = new TreeMap<>();

	UpdateService(File folder) throws IOException {
		this.folder = folder;
		File[] entries = folder.listFiles();
		if (entries == null) {
			throw new IOException("no cache folder " + folder);
		}
		int count = 0;
		for (File entry : entries) {
			if (entry.isDirectory() && isNumber(entry.getName()) && Integer.parseInt(entry.getName()) < 255) {
				count = Math.max(count, Integer.parseInt(entry.getName()) + 1);
			}
		}
		ByteArrayOutputStream master = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(master);
		out.writeByte(count);
		for (int archive = 0; archive < count; archive++) {
			int[] versionAndGroups = new int[2];
			byte[] table = container(this.readArchive(archive, new File(folder, String.valueOf(archive)), versionAndGroups));
			this.containers.put(key(255, archive), table);
			out.writeInt(crc(table));
			out.writeInt(versionAndGroups[0]);
			out.writeInt(versionAndGroups[1]);
			out.write(sha512(table));
		}
		this.containers.put(key(255, 255), container(master.toByteArray()));
	}

	static long key(int archive, int group) {
		return (long) archive << 32 | group & 0xffffffffL;
	}

	static boolean isNumber(String name) {
		return name.matches("[0-9]{1,9}");
	}

	static int nameHash(String name) {
		return name.toLowerCase().hashCode();
	}

	static int crc(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data);
		return (int) crc.getValue();
	}

	static byte[] sha512(byte[] data) {
		try {
			return MessageDigest.getInstance("SHA-512").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A stored container: compression 0, the length, the bytes. */
	static byte[] container(byte[] data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		out.writeInt(data.length);
		out.write(data);
		return bytes.toByteArray();
	}

	static int version(File file) {
		return (int) (file.lastModified() / 1000);
	}

	/**
	 * Reads an archive's groups into the containers and returns its reference table;
	 * versionAndGroups gets the archive's version and group count.
	 */
	byte[] readArchive(int archive, File directory, int[] versionAndGroups) throws IOException {
		TreeMap<Integer, File> groups = new TreeMap<>();
		List<File> named = new ArrayList<>();
		File[] entries = directory.isDirectory() ? directory.listFiles() : new File[0];
		Arrays.sort(entries);
		for (File entry : entries) {
			if (entry.getName().startsWith(".") || entry.isDirectory() && fileIds(entry).isEmpty()) {
				continue;
			}
			if (isNumber(entry.getName())) {
				groups.put(Integer.parseInt(entry.getName()), entry);
			} else {
				named.add(entry);
			}
		}
		int free = 0;
		for (File entry : named) {
			while (groups.containsKey(free)) {
				free++;
			}
			groups.put(free, entry);
			this.names.put(key(archive, free), entry.getName());
		}
		int version = 0;
		int[] versions = new int[groups.size()];
		int[] crcs = new int[groups.size()];
		List<TreeMap<Integer, File>> files = new ArrayList<>();
		int i = 0;
		for (int group : groups.keySet()) {
			File entry = groups.get(group);
			TreeMap<Integer, File> groupFiles = entry.isDirectory() ? fileIds(entry) : new TreeMap<>();
			byte[] data = entry.isDirectory() ? pack(groupFiles.values()) : Files.readAllBytes(entry.toPath());
			versions[i] = version(entry);
			for (File file : groupFiles.values()) {
				versions[i] = Math.max(versions[i], version(file));
			}
			version = Math.max(version, versions[i]);
			byte[] stored = container(data);
			this.containers.put(key(archive, group), stored);
			crcs[i] = crc(stored);
			files.add(groupFiles);
			i++;
		}
		versionAndGroups[0] = version;
		versionAndGroups[1] = groups.size();

		ByteArrayOutputStream table = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(table);
		out.writeByte(6);
		out.writeInt(version);
		out.writeByte(1);
		out.writeShort(groups.size());
		int previous = 0;
		for (int group : groups.keySet()) {
			out.writeShort(group - previous);
			previous = group;
		}
		for (File entry : groups.values()) {
			out.writeInt(nameHash(entry.getName()));
		}
		for (int v : versions) {
			out.writeInt(v);
		}
		for (int c : crcs) {
			out.writeInt(c);
		}
		for (TreeMap<Integer, File> groupFiles : files) {
			out.writeShort(groupFiles.isEmpty() ? 1 : groupFiles.size());
		}
		for (TreeMap<Integer, File> groupFiles : files) {
			previous = 0;
			for (int file : groupFiles.isEmpty() ? List.of(0) : groupFiles.keySet()) {
				out.writeShort(file - previous);
				previous = file;
			}
		}
		for (TreeMap<Integer, File> groupFiles : files) {
			if (groupFiles.isEmpty()) {
				out.writeInt(nameHash(""));
			}
			for (File file : groupFiles.values()) {
				out.writeInt(nameHash(file.getName()));
			}
		}
		return table.toByteArray();
	}

	/** The files of a directory group, by file id. */
	static TreeMap<Integer, File> fileIds(File directory) {
		TreeMap<Integer, File> files = new TreeMap<>();
		for (File file : directory.listFiles()) {
			if (file.isFile() && isNumber(file.getName())) {
				files.put(Integer.parseInt(file.getName()), file);
			}
		}
		return files;
	}

	/** A group of several files in one chunk; a single file is its bytes alone. */
	static byte[] pack(Collection<File> files) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		int[] sizes = new int[files.size()];
		int i = 0;
		for (File file : files) {
			byte[] data = Files.readAllBytes(file.toPath());
			out.write(data);
			sizes[i++] = data.length;
		}
		if (sizes.length > 1) {
			int previous = 0;
			for (int size : sizes) {
				out.writeInt(size - previous);
				previous = size;
			}
			out.writeByte(1);
		}
		return bytes.toByteArray();
	}

	/** Serves one update session; first is the kind byte of its first request, already read. */
	void serve(int first, Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
		int xor = 0;
		for (int kind = first; kind != -1; kind = in.read()) {
			int archive = in.readUnsignedByte();
			int group = in.readInt();
			if (kind == 4) {
				xor = group & 0xff;
			} else if (kind == 0 || kind == 1) {
				byte[] stored = this.containers.get(key(archive, group));
				String name = this.names.get(key(archive, group));
				String what = archive == 255 ? (group == 255 ? " (master index)" : " (reference table)") : name != null ? " (" + name + ")" : "";
				if (stored == null) {
					System.out.println("update: archive " + archive + " group " + group + ": not in " + this.folder + ", not answered");
					continue;
				}
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				DataOutputStream header = new DataOutputStream(reply);
				header.writeByte(archive);
				header.writeInt(group);
				header.write(stored);
				byte[] bytes = reply.toByteArray();
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= xor;
				}
				out.write(bytes);
				out.flush();
				System.out.println("update: archive " + archive + " group " + group + what + ", " + stored.length + " bytes" + (kind == 0 ? ", background" : ""));
			}
		}
	}
}
