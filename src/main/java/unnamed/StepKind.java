/*
 * Defines three StepKind constants that expose their id through IdProvider, plus static helpers
 * for scripts. getId, getValue and getPriority all decode the one stored field, so they always
 * agree. The helpers take a ScriptState and either pick its secondary or primary frame and hand
 * that frame's widget to another component, or write results onto the int stack. findIndex looks
 * up a ServerInfo in ScriptCaches and reports its parent's creation time.
 */
package unnamed;

public class StepKind implements IdProvider {

	   // stored multiplied by 280604425; the getters multiply by its modular inverse to recover it
	   final int value;
	   public static final StepKind TWO = new StepKind(2);
	   public static final StepKind ONE = new StepKind(1);
	   public static final StepKind NONE = new StepKind(0);

	   /**
	    * guard is unused here; the result equals getValue and getPriority.
	    */
	   @Override
	   public int getId(int guard) {
	      try {
	         return this.value * -716009671;
	      } catch (RuntimeException e) {
	         throw MapRegionLoader.wrapException(e, "sa.a(" + ')');
	      }
	   }

	   /**
	    * Builds a new array on each call in the order ONE, TWO, NONE, which differs from the order
	    * the fields are declared in; allValues returns the same order.
	    */
	   public static StepKind[] valuesCopy() {
	      return new StepKind[]{ONE, TWO, NONE};
	   }

	   public static StepKind[] allValues() {
	      return new StepKind[]{ONE, TWO, NONE};
	   }

	   public int getValue() {
	      return this.value * -716009671;
	   }

	   @Override
	   public int getPriority() {
	      return this.value * -716009671;
	   }

	   StepKind(int id) {
	      try {
	         this.value = 280604425 * id;
	      } catch (RuntimeException e) {
	         throw MapRegionLoader.wrapException(e, "sa.<init>(" + ')');
	      }
	   }

	   public static int findIndex(int id, byte guard) {
	      try {
	         // A missing cache entry gives -1 directly.
	         ServerInfo info = (ServerInfo)ScriptCaches.cache.get(id);
	         if(info == null) {
	            return -1;
	         } else if(info.parent == ScriptCaches.sentinel.value) {
	            if(guard >= 28) {
	               throw new IllegalStateException();
	            } else {
	               return -1;
	            }
	         } else {
	            // Any other parent is cast to ServerInfo, and its decoded createdTime is returned.
	            return ((ServerInfo)info.parent).createdTime * -115436879;
	         }
	      } catch (RuntimeException e) {
	         throw MapRegionLoader.wrapException(e, "sa.v(" + ')');
	      }
	   }

	   static final void runHandler(ScriptState state, int guard) {
	      try {
	         ScriptFrame frame;
	         // The secondary frame is used when state.secondary is set, and only with guard below
	         // -2046644147; otherwise this throws.
	         if(state.secondary) {
	            if(guard >= -2046644147) {
	               throw new IllegalStateException();
	            }

	            frame = state.secondaryFrame;
	         } else {
	            frame = state.primaryFrame;
	         }

	         ScriptFrame current = frame;
	         ViewportState.invoke(current.widget, current.widgetList, state, (byte) -31);
	      } catch (RuntimeException e) {
	         throw MapRegionLoader.wrapException(e, "sa.kl(" + ')');
	      }
	   }

	   static final void dispatchEvent(ScriptState state, int guard) {
	      try {
	         // Picks the frame the same way as runHandler but without a guard check, and passes it
	         // to Gfx.apply instead.
	         ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
	         Gfx.apply(frame.widget, frame.widgetList, state, 424764531);
	      } catch (RuntimeException e) {
	         throw MapRegionLoader.wrapException(e, "sa.nk(" + ')');
	      }
	   }

	   static final void pushItemInfo(ScriptState state, int guard) {
	      try {
	         MapMarker marker = Npc.findActiveTarget(-627668594);
	         // Both branches write two slots, so callers always find the same number of values; -1
	         // in both marks no target.
	         if(marker == null) {
	            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -1;
	            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -1;
	         } else {
	            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = marker.elementId * -77741815;
	            // Packs kind above bit 28, world x in bits 14 to 27 and world y in the low 14
	            // bits, the same 14-bit layout pushLookupResult unpacks; for example kind 1, x 5,
	            // y 7 gives 268517383, and a coordinate above 16383 spills into the next field.
	            int packed = -304245613 * marker.kind << 28 | marker.tileX * 1140961777 + Camera.baseX << 14 | Camera.baseY + -1525216117 * marker.tileY;
	            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = packed;
	         }
	      } catch (RuntimeException e) {
	         throw MapRegionLoader.wrapException(e, "sa.afx(" + ')');
	      }
	   }

	   static final void playEffect(ScriptState state, int guard) {
	      try {
	         // Without renderer support, a guard up to 16777215 returns silently, and a larger
	         // guard throws a RuntimeException that the catch below wraps.
	         if(!Hardware.renderer.getCapability(-1167310155).isSupported(-1202445384)) {
	            if(guard <= 16777215) {
	               return;
	            }

	            throw new RuntimeException();
	         } else {
	            // The renderer's curve is applied to the default target with -1 and 0.0F.
	            CurveBase curve = (CurveBase)Hardware.renderer.getCurve(-656545246);
	            curve.apply(Platform.defaultTarget, -1, 0.0F, (byte) 112);
	         }
	      } catch (RuntimeException e) {
	         throw MapRegionLoader.wrapException(e, "sa.aja(" + ')');
	      }
	   }
	}
