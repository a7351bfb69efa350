package unnamed;

/**
 * Sets up the developer console's log the first time a line is logged
 * (GameBootstrap.appendTimestampedLog): LOG_LINES lines, each empty until a line is logged, so
 * that the readers of the whole log (IdConditionMatcher.selectNthMarkedLine) find text in every
 * one. The line count is this project's own choice.
 */
public class Startup {

	static final int LOG_LINES = 500;

	static void init(byte guard) {
		Engine.logLines = new String[LOG_LINES];
		java.util.Arrays.fill(Engine.logLines, "");
		Engine.pageCount = 0;
		Engine.scrollOffset = 0;
	}

	// The start-up step the native-library stage runs between loading jaclib and starting ping
	// (LoadProgressTracker.getLoadProgress): its work is not in this part of the program.
	static void run(byte guard) throws ScriptRegistry {
	}
}
