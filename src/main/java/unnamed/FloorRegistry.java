package unnamed;

/**
 * Holds the loader of the floor definitions, built in the loading stages before the LocLoader,
 * and the animation loader the loading stages bind to the floors once both are built.
 */
public class FloorRegistry {
   public static FloorLoader floors;

   /** The animation loader bound to the floors (bindAnimations). */
   static AnimationLoader animations;

   static void bindAnimations(AnimationLoader animations, byte guard) {
      FloorRegistry.animations = animations;
   }
}
