/*
 * Defines three fixed CharClass constants whose ids are kept in encoded form, plus static helpers
 * for scripts and text input. The script helpers work on a ScriptState's intStack: they move
 * intStackSize by fixed encoded steps and read or write slots at the decoded position. isSeparator
 * tests a character against control, alphanumeric and two character-table checks, and checkTimer
 * tests and adjusts the rank of ActionOption.sharedHandler. Most methods rethrow any
 * RuntimeException through MapRegionLoader.wrapException with a short tag.
 */
package unnamed;

public class CharClass {
	/**
	 * Holds the id multiplied by 847108659, not the id itself; fromValue compares against this
	 * field after multiplying it by 1023979771.
	 */
	final int value;
	static final CharClass NONE = new CharClass(0);
	static final CharClass ONE = new CharClass(1);
	static final CharClass TWO = new CharClass(2);

	CharClass(int id) {
	   try {
	      this.value = 847108659 * id;
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sd.<init>(" + ')');
	   }
	}

	/**
	 * Builds a new array on every call, in the order NONE, ONE, TWO, so a caller may reorder or
	 * overwrite it without affecting later calls.
	 */
	static CharClass[] allValues() {
	   return new CharClass[]{NONE, ONE, TWO};
	}

	/**
	 * Searches allValues, and returns null when no entry matches.
	 */
	static CharClass fromValue(int id) {
	   // Walks the candidates in allValues order and returns the first whose stored value,
	   // multiplied by 1023979771, equals id.
	   CharClass[] all = allValues();

	   for(int i = 0; i < all.length; ++i) {
	      CharClass candidate = all[i];
	      if(id == candidate.value * 1023979771) {
	         return candidate;
	      }
	   }

	   return null;
	}

	static final void popStack(ScriptState state, int guard) {
	   try {
	      // Only moves intStackSize by one fixed encoded step; no stack slot is read or cleared.
	      state.intStackSize -= -1158629699;
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sd.ax(" + ')');
	   }
	}

	static final void pushLookupResult(ScriptState state, byte guard) {
	   try {
	      // Moves intStackSize by the larger encoded step, then reads the slot at the decoded
	      // position and the slot just above it.
	      state.intStackSize -= 1977707898;
	      int id = state.intStack[-117934955 * state.intStackSize];
	      int packed = state.intStack[1 + state.intStackSize * -117934955];
	      // The second value packs two 14-bit fields, bits 14 to 27 and bits 0 to 13; for example
	      // 81927, that is (5 << 14) | 7, passes 5 and 7.
	      int result = AudioConfig.lookup(id, packed >> 14 & 16383, packed & 16383, -1693190034);
	      // With guard above zero, a negative lookup result is written as -1; with guard at or
	      // below zero nothing is written in that case.
	      if(result < 0) {
	         if(guard <= 0) {
	            return;
	         }

	         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -1;
	      } else {
	         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = result;
	      }

	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sd.agn(" + ')');
	   }
	}

	static boolean checkTimer(byte guard) {
	   try {
	      if(null == ActionOption.sharedHandler) {
	         return false;
	      } else {
	         // A decoded rank of 2000 or more is first adjusted by one fixed encoded step before
	         // the 1007 test below.
	         if(522913343 * ActionOption.sharedHandler.rank >= 2000) {
	            ActionOption.sharedHandler.rank -= -311286736;
	         }

	         // True only when the decoded rank is exactly 1007 and guard is below 1; a guard of 1
	         // or more throws in that case.
	         if(522913343 * ActionOption.sharedHandler.rank == 1007) {
	            if(guard >= 1) {
	               throw new IllegalStateException();
	            }

	            return true;
	         } else {
	            return false;
	         }
	      }
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sd.d(" + ')');
	   }
	}

	static final boolean isSeparator(char c, int guard) {
	   try {
	      // Control characters are rejected first, so one that also appears in either table still
	      // gives false.
	      if(Character.isISOControl(c)) {
	         if(guard == 1910610695) {
	            throw new IllegalStateException();
	         } else {
	            return false;
	         }
	      } else if(CalendarSync.isAlphanumeric(c, -1158629699)) {
	         return true;
	      } else {
	         // Alphanumerics are accepted before the tables are consulted; each table is then
	         // scanned linearly, primary first.
	         char[] chars = CharTables.primary;

	         int i;
	         for(i = 0; i < chars.length; ++i) {
	            if(guard == 1910610695) {
	               throw new IllegalStateException();
	            }

	            if(c == chars[i]) {
	               return true;
	            }
	         }

	         chars = CharTables.secondary;

	         for(i = 0; i < chars.length; ++i) {
	            if(chars[i] == c) {
	               if(guard == 1910610695) {
	                  throw new IllegalStateException();
	               } else {
	                  return true;
	               }
	            }
	         }

	         return false;
	      }
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sd.a(" + ')');
	   }
	}
}
