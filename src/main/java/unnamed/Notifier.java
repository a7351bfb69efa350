package unnamed;

/**
 * Posts a notice to the player: the text in the client's language, on the message channel the
 * friend list's notices use.
 */
public class Notifier {
	static void post(ChatPrefixes text, byte guard) {
		SessionSyncTask.sendMessage(4, text.format(client.language, (byte) 9), 0);
	}
}
