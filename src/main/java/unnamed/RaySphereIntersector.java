/*
 * Finds where a ray from origin along direction meets the sphere of the given radius around
 * center, writing up to two points into a caller's array of at least two slots.
 * intersectRaySphereCopy does the same computation, and the class cannot be instantiated.
 */
package unnamed;

public class RaySphereIntersector {
   // Stores up to two intersection points of the ray with the sphere in outPoints; missing ones are null.
   public static void intersectRaySphere(Point2 origin, Point2 direction, Point2 center, float radius, Point2[] outPoints) {
      // Solves t*t + 2*b*t + a = 0 for the distance t along direction, with a = |l|^2 - r^2 and b
      // = direction·l; the equation holds only if direction has unit length.
      Point2 l = Point2.subtract(origin, center);
      float a = Point2.dot(l, l) - radius * radius;
      float b = Point2.dot(direction, l);
      // delta is a quarter of the discriminant, and a negative value means no real t. Example:
      // origin (0,0), direction (1,0), center (5,0) and radius 2 give l = (-5,0), a = 21, b = -5
      // and delta = 4, so t = 3 and 7 and the points are (3,0) and (7,0).
      float delta = b * b - a;
      if (delta < 0.0F) {
         outPoints[1] = null;
         outPoints[0] = null;
      } else if (delta >= 0.0009765625F) {
         float d = (float)Math.sqrt(delta);
         // Slot 0 gets the smaller t and slot 1 the larger. t may be negative, which puts a point
         // behind origin.
         outPoints[0] = Point2.create();
         outPoints[0].set(origin);
         outPoints[0].add(Point2.scaled(Point2.copyOf(direction), -b - d));
         outPoints[1] = Point2.create();
         outPoints[1].set(origin);
         outPoints[1].add(Point2.scaled(Point2.copyOf(direction), -b + d));
      } else {
         outPoints[0] = Point2.create();
         outPoints[0].set(origin);
         outPoints[0].add(Point2.scaled(Point2.copyOf(direction), -b));
         outPoints[1] = null;
      }

   }

   /**
    * Same computation as intersectRaySphere, statement for statement.
    */
   public static void intersectRaySphereCopy(Point2 origin, Point2 direction, Point2 center, float radius, Point2[] outPoints) {
      Point2 l = Point2.subtract(origin, center);
      float a = Point2.dot(l, l) - radius * radius;
      float b = Point2.dot(direction, l);
      float delta = b * b - a;
      if (delta < 0.0F) {
         outPoints[1] = null;
         outPoints[0] = null;
      } else if (delta >= 0.0009765625F) {
         float d = (float)Math.sqrt(delta);
         outPoints[0] = Point2.create();
         outPoints[0].set(origin);
         outPoints[0].add(Point2.scaled(Point2.copyOf(direction), -b - d));
         outPoints[1] = Point2.create();
         outPoints[1].set(origin);
         outPoints[1].add(Point2.scaled(Point2.copyOf(direction), -b + d));
      } else {
         outPoints[0] = Point2.create();
         outPoints[0].set(origin);
         outPoints[0].add(Point2.scaled(Point2.copyOf(direction), -b));
         outPoints[1] = null;
      }

   }

   /**
    * Calling it always throws Error, so no instance can be made and the static methods are used
    * directly.
    */
   RaySphereIntersector() throws Throwable {
      throw new Error();
   }
}
