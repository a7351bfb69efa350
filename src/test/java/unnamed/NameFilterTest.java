package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The filter a player name goes through before the friend and ignore lists compare it: spaces,
 * underscores and dashes trimmed from the ends, the length limit on what is left, control
 * characters dropped, case folded.
 */
class NameFilterTest {

   static String filtered(String name) {
      return ResourceCache2.sanitizeName(name, RuntimeState.NAME_FILTER, -2141174483);
   }

   @Test
   void namesCompareTrimmedAndInOneCase() {
      assertEquals("bob", filtered(" _Bob-\u00a0"));
      assertEquals(filtered("BOB"), filtered("bob"));
      assertEquals("abc", filtered("a\u0007bC"), "a control character is dropped");
   }

   @Test
   void aNameWithNothingLeftOrTooLongIsRejected() {
      assertNull(filtered(null));
      assertNull(filtered(" -_ "));
      assertNull(filtered("\u0007"));
      assertEquals("abcdefghijkl", filtered("  Abcdefghijkl  "), "twelve characters after trimming");
      assertNull(filtered("abcdefghijklm"));
      assertNull(filtered("abcdefghijk\u0007\u0007"), "a dropped character still counts toward the limit");
   }
}
