package unnamed;

/**
 * The phase TileUpdateBuilder.registry holds: IDLE after ClientState's reset, ACTIVE once a
 * message has gone out on the lobby connection. Compared by identity; a script reads the id
 * (0 and 1, in that order).
 */
public class Phase {
   static final Phase IDLE = new Phase(0);
   static final Phase ACTIVE = new Phase(1);
   // IDLE under the name PlayerSync's copy of ClientState.getPhase uses.
   static final Phase DEFAULT = IDLE;

   final int id;

   Phase(int id) {
      this.id = id;
   }

   int getId(int guard) {
      return id;
   }

   /** The handshake states a reply byte can select, looked up by id (DefinitionLoader.findById). */
   static Flag[] fromCode(int guard) {
      return new Flag[] {Flag.ACTIVE, Flag.FAILED};
   }
}
