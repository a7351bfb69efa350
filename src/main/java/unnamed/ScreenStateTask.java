/*
 * Refreshes CacheSprite with true whichever of its four run methods is called, and reads nothing
 * beyond the base record. The class also holds a script operation that pushes a toggle option's
 * state onto the int stack.
 */
package unnamed;

public class ScreenStateTask extends BaseEffect {

	public void executeNow() {
		CacheSprite.refresh(true, (byte) -88);
	}

	public void executeStep() {
		CacheSprite.refresh(true, (byte) 14);
	}

	public void executeDirect() {
		CacheSprite.refresh(true, (byte) 5);
	}

	ScreenStateTask(ByteBuffer2 buffer) {
		super(buffer);

		try {
			;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abx.<init>(" + ')');
		}
	}

	@Override
	public void tick(short guard) {
		try {
			CacheSprite.refresh(true, (byte) -17);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abx.a(" + ')');
		}
	}

	static final void pushBoolean(ScriptState state, short guard) {
		try {
			// The int stack size is moved first. Then 1 is written if the shared toggleOption is
			// enabled, else 0, into the slot just below the new size.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.toggleOption.isEnabled((short) -6499)?1:0;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abx.atw(" + ')');
		}
	}
}
