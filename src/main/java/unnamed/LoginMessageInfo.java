package unnamed;

/**
 * The length of the message the login server sends with a refused login, read before the message
 * itself. Kept scaled: written as length * 234896219, read as length * -1419936557.
 */
public class LoginMessageInfo {
   static int length;
}
