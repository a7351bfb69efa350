package unnamed;

/**
 * Whether ClientState holds a name waiting for an answer: NONE, or PENDING from setPendingName
 * on. Compared by identity.
 */
public class LoginState {
   static final LoginState NONE = new LoginState();
   static final LoginState PENDING = new LoginState();
}
