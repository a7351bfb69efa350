package unnamed;

/**
 * The frame timer TimingSource.create falls back to where System.nanoTime cannot be had: the same
 * as PreciseTimingSource on the millisecond Clock.
 */
public class ClientVerifier extends PreciseTimingSource {

   @Override
   long now() {
      return Clock.now(0) * 1000000L;
   }

   /**
    * Whether ClientState's connection handshake is under way (ClientState.hasGameState), under
    * the names the client-state checks ask it by: in state 11, with neither it nor a login under
    * way, the client moves on.
    */
   static boolean verify(int guard) {
      return ClientState.hasGameState();
   }

   static boolean isVerified(int guard) {
      return ClientState.hasActiveState();
   }

   static boolean check(int guard) {
      return ClientState.hasGameStateFlag();
   }

   // CollisionMap.queuePacket under the name the input checks queue their packet actions by.
   static void submit(PacketAction action, byte guard) {
      CollisionMap.queuePacket(action, guard);
   }

   // Script op 159: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp159(ScriptState state, byte guard) {
      throw new AbsentScriptOp(159);
   }
}
