package unnamed;

/**
 * The phase TileUpdateBuilder.registry holds: IDLE after ClientState's reset, ACTIVE once a
 * message has gone out on the lobby connection. Compared by identity.
 */
public class Phase {
   static final Phase IDLE = new Phase();
   static final Phase ACTIVE = new Phase();
   // IDLE under the name PlayerSync's copy of ClientState.getPhase uses.
   static final Phase DEFAULT = IDLE;

   /** The handshake states a reply byte can select, looked up by id (DefinitionLoader.findById). */
   static Flag[] fromCode(int guard) {
      return new Flag[] {Flag.ACTIVE, Flag.FAILED};
   }
}
