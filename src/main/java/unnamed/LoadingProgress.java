package unnamed;

/**
 * The loading bar's percent, set by the loading loops from the current stage's bounds (see
 * DisplayMode) and shown after the stage's text. Kept scaled: read as percent * -756629819,
 * written as value * 179048461.
 */
public class LoadingProgress {
   static int percent;
}
