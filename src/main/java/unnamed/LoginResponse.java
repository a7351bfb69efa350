package unnamed;

/**
 * The response code the login server sent last, kept while the login state machine reads what
 * follows it. Kept scaled: written as code * 460973529, read as code * -1995421079.
 */
public class LoginResponse {
   static int code;
}
