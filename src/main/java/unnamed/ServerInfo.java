/*
 * Holds one record of tile coordinates, two time stamps, five strings and a port as a Node that
 * can also sit in a second list through parent and child links. The constructor and the four
 * setters fill every field the same way, taking createdTime from UiScriptOps.advanceCounter and
 * lastSeen from client.waveCounter at the moment of the call. The tile and port values are kept
 * multiplied by per-field constants, so readers cannot use the raw fields as the values passed in.
 */
package unnamed;

public class ServerInfo extends Node {

	/**
	 * Stored as the passed y times -1894861187; tileX uses -1688381353 and port uses -682819201.
	 */
	public int tileY;
	public int createdTime;
	public int tileX;
	/**
	 * Stamped from client.waveCounter times -776527167 on every fill, so refilling an entry also
	 * refreshes it.
	 */
	public int lastSeen;
	public String name;
	public String title;
	public String url;
	public String host;
	public int port;
	public String region;

	/**
	 * The entry's links in the second list it is kept in, beside the one Node links: the entry
	 * before it (parent) and after it (child). In that list exactly when parent is not null.
	 */
	public ServerInfo parent;
	public ServerInfo child;

	/**
	 * Takes the entry out of its second list, if it is in one, the way Node.unlink does for the
	 * first.
	 */
	public void unlinkSecondary(byte guard) {
		if (this.parent != null) {
			this.parent.child = this.child;
			// Requires child to be set whenever parent is; a null child here throws
			// NullPointerException. Clearing both links afterwards makes a second call do nothing.
			this.child.parent = this.parent;
			this.parent = null;
			this.child = null;
		}
	}

	void setData(int x, int y, String name, String title, String url, String host, int port, String region) {
		// advanceCounter is called on every fill, so each setter call, and not only construction,
		// gives a new createdTime.
		this.createdTime = -1030326703 * UiScriptOps.advanceCounter((byte) 16);
		this.lastSeen = -776527167 * client.waveCounter;
		this.tileX = -1688381353 * x;
		this.tileY = -1894861187 * y;
		this.name = name;
		this.title = title;
		this.url = url;
		this.host = host;
		this.port = -682819201 * port;
		this.region = region;
	}

	/**
	 * Fills the fields in the same order as setData despite the different names: plane becomes
	 * tileY, type title, variant url, extra host, flags port and desc region.
	 */
	void setDataChecked(int x, int plane, String name, String type, String variant, String extra, int flags, String desc,
			int dummy) {
		try {
			this.createdTime = -1030326703 * UiScriptOps.advanceCounter((byte) 16);
			this.lastSeen = -776527167 * client.waveCounter;
			this.tileX = -1688381353 * x;
			this.tileY = -1894861187 * plane;
			this.name = name;
			this.title = type;
			this.url = variant;
			this.host = extra;
			this.port = -682819201 * flags;
			this.region = desc;
		} catch (RuntimeException exception) {
			// Runtime failures leave the entry partly filled, since fields set before the failure
			// keep their new values.
			throw MapRegionLoader.wrapException(exception, "amq.o(" + ')');
		}
	}

	ServerInfo(int tileX, int tileY, String name, String title, String url, String host, int port, String region) {
		super();
		try {
			this.createdTime = -1030326703 * UiScriptOps.advanceCounter((byte) 16);
			this.lastSeen = -776527167 * client.waveCounter;
			this.tileX = -1688381353 * tileX;
			this.tileY = -1894861187 * tileY;
			this.name = name;
			this.title = title;
			this.url = url;
			this.host = host;
			this.port = -682819201 * port;
			this.region = region;
		} catch (RuntimeException exception) {
			// Runtime failures during construction are rethrown wrapped with this constructor's
			// tag.
			throw MapRegionLoader.wrapException(exception, "amq.<init>(" + ')');
		}
	}

	void assign(int x, int y, String name, String title, String url, String host, int port, String region) {
		// Same fill as setData and reset, with no exception wrapping.
		this.createdTime = -1030326703 * UiScriptOps.advanceCounter((byte) 16);
		this.lastSeen = -776527167 * client.waveCounter;
		this.tileX = -1688381353 * x;
		this.tileY = -1894861187 * y;
		this.name = name;
		this.title = title;
		this.url = url;
		this.host = host;
		this.port = -682819201 * port;
		this.region = region;
	}

	void reset(int tileX, int tileY, String name, String title, String url, String host, int port, String region) {
		// Same fill as setData and assign; no link fields are touched, so list membership is
		// unchanged.
		this.createdTime = -1030326703 * UiScriptOps.advanceCounter((byte) 16);
		this.lastSeen = -776527167 * client.waveCounter;
		this.tileX = -1688381353 * tileX;
		this.tileY = -1894861187 * tileY;
		this.name = name;
		this.title = title;
		this.url = url;
		this.host = host;
		this.port = -682819201 * port;
		this.region = region;
	}
}
