package unnamed;

/**
 * One element of the loading screen: it loads what it draws from the archives, tells when that is
 * there, and draws itself. drawWithLabel and drawLabel repeat draw, loadResources and
 * reloadResources repeat load, and isReady, isComplete and isFinished repeat isLoaded.
 */
public interface LoadingStage {

   void draw(boolean active, int guard);

   void load(byte guard);

   boolean isLoaded(int guard);

   void drawWithLabel(boolean active);

   void drawLabel(boolean active);

   void loadResources();

   void reloadResources();

   boolean isReady();

   boolean isComplete();

   boolean isFinished();
}
