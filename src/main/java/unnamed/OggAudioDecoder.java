/*
 * Subclasses BaseDecoder for an Ogg stream state, overriding its packet, dispose and lifecycle
 * hooks. It also hosts a script operation that replaces the overlay index on top of the int stack
 * with 1 when that overlay's getStatus result is zero, and 0 otherwise.
 */
package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;

public class OggAudioDecoder extends BaseDecoder {
   OggAudioDecoder(OggStreamState state) {
      super(state);
   }

   void reset() {
   }

   void onPacketOut(OggPacket packet) {
   }

   @Override
   void decodePacket(OggPacket packet, byte guard) {
      try {
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "amc.a(" + ')');
      }
   }

   @Override
   void dispose(int guard) {
      try {
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "amc.t(" + ')');
      }
   }

   void flush() {
   }

   void onEnd() {
   }

   void onStart() {
   }

   static final void scriptCheckStatZero(ScriptState state, byte guard) {
      try {
         int index = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         int status = client.overlays[index].getStatus(1474814509);
         // The two adjustments to intStackSize are equal and opposite, so the depth ends where it
         // started and the flag fills the top slot.
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0 == status?1:0;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "amc.aad(" + ')');
      }
   }
}
