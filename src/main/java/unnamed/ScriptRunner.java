package unnamed;

/**
 * The script interpreter. execute runs a script's instructions on a pooled ScriptState, one
 * instruction a step: the program counter moves on, and the instruction's type picks what runs.
 * A call (the dispatcher's case 361, FileChooser.pushScriptFrame) saves the running script as a
 * SavedFrame and enters the called one; a return goes back to the saved frame, and the return of
 * the outermost script ends the run. The loop runs the types the dispatcher has no case for (the
 * return, the scoped and indexed loads, the scoped store and the constants); every other type goes
 * to PacketDispatcher.dispatch.
 * Results a called script leaves on the stacks stay there for its caller. A handler's checked
 * exception, or an AbsentScriptOp, is reported through UpdateDecoder.reportError and ends the run.
 */
public class ScriptRunner {
   // The font the loading bar's text is drawn in (Camera).
   static CacheEntry2 loadingFont;
   // The interface the script's component ops address by child index (AnimatedValue).
   WidgetList widgets;

   /**
    * Runs the script that mode and the two ids select, with no arguments, on state (a frame taken
    * from ItemRecord.pushFrame). A missing script is a silent no-op that still releases the frame.
    */
   public static void execute(ClientMode mode, int primaryId, int secondaryId, ScriptState state, byte guard) {
      ScriptDataReader script = CacheIndex.getScript(mode, primaryId, secondaryId, -2146211687);
      if(script == null) {
         ClientSettings.framePoolIndex += 812421007;
         return;
      }

      state.intLocals = new int[script.localIntCount * 419808827];
      state.objectLocals = new Object[script.localObjCount * 106175173];
      state.longLocals = new long[script.longLocalCount * -232957583];
      execute(script, 200000, state, 671832438);
   }

   /**
    * Runs script on state, whose locals the caller has filled, for at most maxSteps instructions;
    * a run that takes more throws. When the run ends, state goes back to the frame pool.
    */
   public static void execute(ScriptDataReader script, int maxSteps, ScriptState state, int guard) {
      state.script = script;
      state.opcodes = script.values;
      state.intOperands = script.intValues;
      // pc holds -1, so the first step reaches instruction 0.
      state.pc = 432818073;
      state.frameDepth = 0;
      state.intStackSize = 0;
      state.objectStackSize = 0;
      state.longStackSize = 0;
      int steps = 0;

      while(true) {
         ++steps;
         if(steps > maxSteps) {
            throw new RuntimeException();
         }

         state.pc += -432818073;
         OpcodeTable2 type = state.opcodes[state.pc * 1798300503];
         if(type == OpcodeTable2.RETURN) {
            if(state.frameDepth * 1977405327 == 0) {
               break;
            }

            SavedFrame saved = state.frames[(state.frameDepth -= 319647599) * 1977405327];
            state.script = saved.script;
            state.opcodes = state.script.values;
            state.intOperands = state.script.intValues;
            // saved.pc holds the caller's pc times 656797865.
            state.pc = saved.pc * 2042999705;
            state.intLocals = saved.intLocals;
            state.objectLocals = saved.objectLocals;
            state.longLocals = saved.longLocals;
         } else if(type == OpcodeTable2.SCOPED_STORE) {
            ChunkSize.executeScriptOp(state, 0);
         } else if(type == OpcodeTable2.SCOPED_LOAD) {
            loadScoped(state);
         } else if(type == OpcodeTable2.INDEXED_LOAD) {
            BitFieldDecoder decoder = (BitFieldDecoder)state.script.objectValues[state.pc * 1798300503];
            java.util.Map map = state.intOperands[state.pc * 1798300503] == 0 ? state.globalMap : state.localMap;
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ((ValueAccessor)map.get(decoder.pendingEntry.key)).readKeyIntAt(decoder, 551355571);
         } else if(type == OpcodeTable2.INT_CONSTANT) {
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = state.intOperands[state.pc * 1798300503];
         } else if(type == OpcodeTable2.LONG_CONSTANT) {
            state.longStack[(state.longStackSize -= 1775987429) * -2099462893 - 1] = ((Long)state.script.objectValues[state.pc * 1798300503]).longValue();
         } else if(type == OpcodeTable2.TYPED_CONSTANT) {
            state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = state.script.objectValues[state.pc * 1798300503];
         } else {
            try {
               PacketDispatcher.dispatch(type, state, (byte)0);
            } catch (CameraException | CodecException ex) {
               // The callers take no checked exception: the failure is reported, naming the
               // script and the instruction, and the run ends.
               UpdateDecoder.reportError(state.script.scriptName + " " + state.pc * 1798300503, ex, guard);
               break;
            } catch (WrappedException ex) {
               // An op whose handler is not in this program ends the run the same way; any other
               // failure goes on up.
               if (!(ex.inner instanceof AbsentScriptOp)) {
                  throw ex;
               }
               UpdateDecoder.reportError(state.script.scriptName + " " + state.pc * 1798300503, ex.inner, guard);
               break;
            }
         }
      }

      ClientSettings.framePoolIndex += 812421007;
   }

   /**
    * Pushes the value of the var the current instruction names, onto the stack of its type: the
    * reverse of ChunkSize.executeScriptOp, with the same choice of map.
    */
   static void loadScoped(ScriptState state) {
      ParamKey paramKey = (ParamKey)state.script.objectValues[state.pc * 1798300503];
      java.util.Map map = state.intOperands[state.pc * 1798300503] == 0 ? state.globalMap : state.localMap;
      ValueAccessor handler = (ValueAccessor)map.get(paramKey.key);
      ValueType valueType = paramKey.renderer.resolveType((byte)-3);
      if(valueType == ValueType.INT_TYPE) {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = handler.readIntAt(paramKey, 551355571);
      } else if(valueType == ValueType.LONG_TYPE) {
         state.longStack[(state.longStackSize -= 1775987429) * -2099462893 - 1] = handler.readLongAt(paramKey, 551355571);
      } else if(valueType == ValueType.STRING_TYPE) {
         state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = handler.readObjectAt(paramKey, (byte)0);
      } else {
         throw new RuntimeException();
      }
   }

   // Script op 894: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushGameValue(ScriptState state, int guard) {
      throw new AbsentScriptOp(894);
   }

   // The component part of a script op that no dispatcher case reaches (its caller is named by none):
   // its code is not in this part of the program (AbsentScriptOp, with no op number).
   static void run(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(-1);
   }

   // The callback EntityDefinition2.runCallbackFromStack hands a popped id to: what it runs is not
   // in the tree.
   void runCallback(int id, int guard) {
      throw new UnsupportedOperationException("the callback run by id is not in this part of the program");
   }
}
