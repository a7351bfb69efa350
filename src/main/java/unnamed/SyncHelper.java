package unnamed;

/** Run after the console's command 25 hands the casting flag to the loader (SourceFile). */
public class SyncHelper {

	static void sync(int guard) {
		// What it brings in step with the flag is not in this part of the program.
		throw new UnsupportedOperationException("SyncHelper.sync not in this part of the program");
	}
}
