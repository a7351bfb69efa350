package unnamed;

/**
 * Tells whether a scene object is a player character; the variants give the same answer.
 */
public interface PcMatcher {
   boolean isPcEntity(SceneObject obj);

   boolean isPcEntityChecked(SceneObject obj, int guard);

   boolean isPcEntityAlt(SceneObject obj);

   boolean isPcEntityFlagged(SceneObject obj);

   boolean isPcEntityActive(SceneObject obj);
}
