package unnamed;

/**
 * Values the login response and the loading stages leave for the rest of the client.
 * recoveryDays is the day count the login response carries after the unread message count; the
 * script stack reads it back. Encoded: read as recoveryDays * 324888195, written as
 * value * 824612907. skipLocations leaves the locations out when a map square is built.
 * syncTracker is the tracker the loading stage creates over the interface groups.
 */
public class KvConstants {
	static int recoveryDays;
	static boolean skipLocations;
	static SyncTracker syncTracker;
}
