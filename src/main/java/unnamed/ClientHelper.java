/*
 * Collects small client helpers: the server packet type table, string reading from a byte buffer,
 * fixed bit widths and masks, choosing a level for a bounds object, and a per-session reset of the
 * interface and scene selection. Methods with a try block rethrow any RuntimeException wrapped by
 * ErrorWrapper with a short location tag.
 */
package unnamed;

public class ClientHelper {

	/** The kinds of packet the server sends, indexed by opcode. */
	public static PacketTypes[] getServerPackets(byte guard) {
		return PacketTypes.KINDS;
	}
   // The length of the account information block the login server sends, read in the byte before
   // it. Kept scaled: written as length * 1492416449, read as infoLength * 1066637377.
   static int infoLength;
   public static final int ZERO = 0;
   /**
    * Low-bit masks 2, 3 and 4 bits wide.
    */
   public static final int[] SMALL_MASKS = new int[]{3, 7, 15};
   public static final int MASK_13_BITS = 8191;
   public static final int BITS_32 = 32;
   /**
    * Low-bit masks 11, 14 and 16 bits wide.
    */
   public static final int[] LARGE_MASKS = new int[]{2047, 16383, 65535};
   public static final int BITS_16 = 16;
   public static final int BITS_64 = 64;
   public static final int MASK_10_BITS = 1023;
   public static final int BITS_16_ALT = 16;
   public static final int ONE = 1;
   public static final int ZERO_ALT = 0;
   public static final int TWO = 2;
   public static final int BITS_8 = 8;
   public static final int TWO_ALT = 2;
   static int cachedCount = 0;

   /**
    * Constructing an instance always throws Error, which the RuntimeException handler does not
    * catch.
    */
   ClientHelper() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dc.<init>(" + ')');
      }
   }

   public static String readString(ByteBuffer2 stream, int guard) {
      try {
         return TextDecoder.decode(stream, 32767, 1920990162);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dc.t(" + ')');
      }
   }

   /**
    * Chooses a level in this order: the bounds' own level when it is not -1, then the level of the
    * definition named by definitionId unless that definition is hidden, and otherwise the bounds'
    * default level.
    */
   static final int resolveLevel(Actor2 actor, Bounds3 bounds, int guard) {
      try {
         if(-1 != bounds.level * -1611179721) {
            return bounds.level * -1611179721;
         } else if(bounds.definitionId * -1001280347 != -1) {
            if(guard <= -202195871) {
               throw new IllegalStateException();
            } else {
               ModelDefinition definition = actor.definitions.get(bounds.definitionId * -1001280347, -630101396);
               if(!definition.hidden) {
                  if(guard <= -202195871) {
                     throw new IllegalStateException();
                  } else {
                     return definition.level;
                  }
               } else {
                  return 586737187 * bounds.defaultLevel;
               }
            }
         } else {
            return 586737187 * bounds.defaultLevel;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dc.n(" + ')');
      }
   }

   /**
    * Always fails, because the RuntimeException it throws is caught and rethrown wrapped.
    */
   static final void handleOpcode(ScriptState frame, int guard) {
      try {
         throw new RuntimeException("");
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dc.afh(" + ')');
      }
   }

   /**
    * Pushes the wave counter into the current batch, closes any pending interface, moves each
    * dirty flag into hiddenFlags, then rebuilds the dispatcher, applies the cursor and selects a
    * scene.
    */
   static final void resetSession(int guard) {
      try {
         Batch.update(ActionDispatcher.current, -1041861617 * client.waveCounter);
         if(-1035837083 * client.pendingSceneId != -1) {
            SequenceTask.closeInterface(-1035837083 * client.pendingSceneId, -263028856);
         }

         for(int i = 0; i < client.dirtyCount * 62049053; ++i) {
            if(guard == 630061894) {
               return;
            }

            client.hiddenFlags[i] = client.dirtyFlags[i];
            client.dirtyFlags[i] = false;
         }

         client.lastCycle = 1723999551 * client.waveCounter;
         if(-1 != -1035837083 * client.pendingSceneId) {
            if(guard == 630061894) {
               return;
            }

            // The count is zeroed only after the copy loop has used it, so the loop still copies
            // every flagged entry.
            client.dirtyCount = 0;
            Pathing.reset(-1621646028);
         }

         ActionDispatcher.current.clear();
         Cursor.apply(ActionDispatcher.current, -1405039540);
         int sceneId = Lookup.getSelected(2000665197);
         // fall back to the hover option, then to the current plane
         if(sceneId == -1) {
            if(guard == 630061894) {
               return;
            }

            sceneId = client.hoverOption * 1203991057;
         }

         if(sceneId == -1) {
            sceneId = client.currentPlane * -2054876221;
         }

         Cache.select(sceneId, 1892067638);
         client.accumulator = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dc.hs(" + ')');
      }
   }
}
