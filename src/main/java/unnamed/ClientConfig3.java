package unnamed;

/**
 * The variant of the game the client runs as, handed to every definition cache and to
 * ClientConfig. The caches give their definitions a default last option only on PLATFORM_CLIENT.
 * Compared by identity.
 */
public class ClientConfig3 {
   static final ClientConfig3 PLATFORM_CLIENT = new ClientConfig3();
   // PLATFORM_CLIENT under the name RecordCache compares with.
   static final ClientConfig3 primaryMode = PLATFORM_CLIENT;
}
