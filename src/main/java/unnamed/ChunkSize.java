/*
 * Defines fixed sample-size instances built once in a static block, together with static
 * script-interpreter operations that pop values off a ScriptState's int, long or object stacks.
 * Those operations either write the popped value through a looked-up handler or push a derived int
 * back. Alongside are helpers that read a file into a new array and release a cell table by id.
 * Each method catches RuntimeException and rethrows it wrapped by ErrorWrapper with a short tag.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class ChunkSize {

	public static final ChunkSize SIZE_16;

	static final ChunkSize SIZE_32;

	public static final ChunkSize SIZE_8_ALT;

	public static final ChunkSize SIZE_8;

	public static final ChunkSize SIZE_16_ALT;

	public final int size;

	// size under the name the sound channels read it by (bits per sample), kept equal to it.
	public final int bitsPerSample;

	/**
	 * The _ALT instances are separate objects with the same sizes as SIZE_8 and SIZE_16, so
	 * telling a format apart takes an identity comparison; comparing size cannot do it.
	 */
	static
	{
		SIZE_8 = new ChunkSize(8);
		SIZE_16 = new ChunkSize(16);
		SIZE_8_ALT = new ChunkSize(8);
		SIZE_16_ALT = new ChunkSize(16);

		SIZE_32 = new ChunkSize(32);
	}

	/** The signed sample formats, 8 and 16 bits; their _ALT twins hold unsigned samples. */
	public static final ChunkSize STANDARD = SIZE_8;

	/**
	 * The same object as SIZE_16, so identity checks against either name agree.
	 */
	public static final ChunkSize LARGE = SIZE_16;


	ChunkSize(final int size)
	{
		try
		{
			// The field holds the argument multiplied by a fixed constant, not the raw argument,
			// and int multiplication wraps silently.
			this.size = size * -1897280765;
			this.bitsPerSample = this.size;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "js.<init>(" + ')');
		}
	}

	/**
	 * Reads a ParamKey from the script's object operands at the current pc. It looks the handler
	 * up in globalMap when the int operand at pc is 0, and in localMap otherwise. It then pops one
	 * value from whichever stack matches the type the key's renderer resolves and writes it
	 * through that handler. Types other than int, long and string throw RuntimeException, which
	 * comes back wrapped.
	 */
	static final void executeScriptOp(final ScriptState frame, final int guard) {
		try
		{
			final ParamKey paramKey = (ParamKey) frame.script.objectValues[frame.pc * 1798300503];


			Object handlerObject;
			if (frame.intOperands[1798300503 * frame.pc] == 0)
			{
				if (guard == -485214448)
				{
					throw new IllegalStateException();
				}

				handlerObject = frame.globalMap.get(paramKey.key);
			}
			else
			{
				handlerObject = frame.localMap.get(paramKey.key);
			}

			final ValueAccessor handler = (ValueAccessor) handlerObject;
			final ValueType valueType = paramKey.renderer.resolveType((byte) -3);
			if (ValueType.INT_TYPE == valueType)
			{
				if (guard == -485214448)
				{
					return;
				}

				// ACTION_USE keys run a hook before the value is written; the string path does the
				// same through ReachRequest.applyReach.
				if (ActionOption.ACTION_USE == paramKey.key)
				{
					if (guard == -485214448)
					{
						throw new IllegalStateException();
					}

					ParamWriteHook.beforeIntWrite(paramKey, (byte) -31);
				}

				// The compound update to intStackSize runs before the index is formed, so the read
				// comes from the entry being popped; the long and object paths follow the same
				// pattern on their own counters.
				handler.writeIntPair(paramKey, frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], 500309353);
			}
			else if (valueType == ValueType.LONG_TYPE)
			{
				if (guard == -485214448)
				{
					throw new IllegalStateException();
				}

				handler.writeLongAt(paramKey, frame.longStack[(frame.longStackSize -= -1775987429) * -2099462893]);
			}
			else
			{
				if (valueType != ValueType.STRING_TYPE)
				{
					throw new RuntimeException();
				}

				if (paramKey.key == ActionOption.ACTION_USE)
				{

					ReachRequest.applyReach(paramKey, (byte) 1);
				}

				handler.writeObjectAt(paramKey, frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393], (byte) -1);
			}
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "js.c(" + ')');
		}
	}

	/**
	 * Pops an item key and looks it up through ItemRegistry.loader. The entry's weight, multiplied
	 * by a constant, goes into the slot pushed back, so the stack depth ends where it started.
	 */
	static final void pushHashedValue(final ScriptState frame, final byte guard) {
		try
		{
			final int key = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];


			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = ItemRegistry.loader.lookup(key, 1791110985).weight * -1172077205;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "js.acq(" + ')');
		}
	}

	/**
	 * Allocates exactly length bytes and fills them through CalendarSync.readFully. An IOException
	 * yields null rather than a partial array, so callers must check for null. A negative length
	 * raises NegativeArraySizeException, which is wrapped.
	 */
	static byte[] readFileBytes(final File file, final int length, final byte guard) {
		try
		{
			try
			{
				final byte[] data = new byte[length];


				CalendarSync.readFully(file, data, length, -353915750);
				return data;
			}
			catch (final IOException exception)
			{
				return null;
			}
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "js.a(" + ')');
		}
	}

	/**
	 * Pops one int and uses its upper 16 bits, taken with an arithmetic shift, as the index into
	 * LruCache2.renderTables; for example, 0x00030005 selects table 3. Bits.extractBits derives a
	 * widget from the same value, and both go with the frame to ErrorWrapper.setStringField.
	 */
	static final void invokeNativeCall(final ScriptState frame, final int guard) {
		try
		{
			final int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
			final int tableIndex = value >> 16;
			final Widget extracted = Bits.extractBits(value, (byte) 46);
			final ScriptState target = frame;


			final WidgetList tableName = LruCache2.renderTables[tableIndex];
			final Widget fieldId = extracted;
			final ScriptState targetFrame = target;
			final WidgetList fieldName = tableName;
			final Widget fieldValue = fieldId;
			ErrorWrapper.setStringField(fieldValue, fieldName, targetFrame, (byte) 24);
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "js.nz(" + ')');
		}
	}

	/**
	 * Looks up a CellTable by id and flag; an absent table makes this a silent no-op.
	 */
	static void releaseWidget(final int id, final boolean flag, final byte guard)
	{
		try
		{
			final CellTable cellTable = CellTableLookup.find(id, flag, -1041135541);
			if (cellTable == null)
			{
				return;
			}

			cellTable.release(541479413);
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "js.h(" + ')');
		}
	}

}
