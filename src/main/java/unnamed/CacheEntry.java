package unnamed;

/**
 * A cache entry that holds its value strongly, as ObjectCache puts it in; once it outlives the
 * cache's age limit the cache swaps it for an ExpiredEntry. The boolean getters answer whether the
 * entry is a soft one, as the callers ask under several names, so they are false here. The
 * classes that extend it without being cached (sprites, markers, frame indexes) use the
 * constructor without a key, which leaves owner and value null.
 */
public class CacheEntry extends ValueSource {

	Object value;

	public CacheEntry() {
		super(null, 0);
	}

	public CacheEntry(CacheKey key, Object value, int size) {
		super(key, size);
		this.value = value;
	}

	@Override
	boolean isReady() {
		return false;
	}

	@Override
	Object getValue() {
		return this.value;
	}

   // Script op 509: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp509(ScriptState state, int guard) {
      throw new AbsentScriptOp(509);
   }

   // Script op 977: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp977(ScriptState state, int guard) {
      throw new AbsentScriptOp(977);
   }
}
