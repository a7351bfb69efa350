package unnamed;

/** One chat line posted to the level's chat (Context.postMessage): its type, flags, sender names and text. */
public class ChatLine {
	final int type;
	final int flags;
	final String name;
	final String displayName;
	final String fullName;
	final String text;

	ChatLine(int type, int flags, String name, String displayName, String fullName, String text) {
		this.type = type;
		this.flags = flags;
		this.name = name;
		this.displayName = displayName;
		this.fullName = fullName;
		this.text = text;
	}
}
