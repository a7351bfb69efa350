package unnamed;

/**
 * Where ClientState's login stands: NONE until its login packet is sent, ACTIVE after.
 * Compared by identity.
 */
public class LoginMode {
   static final LoginMode NONE = new LoginMode();
   static final LoginMode ACTIVE = new LoginMode();
}
