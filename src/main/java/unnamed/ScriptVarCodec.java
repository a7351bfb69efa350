/*
 * Abstract codec for keyed script values. A DecodedItem pairs a key with an Integer, Long, String
 * or SerializableValue, and this class sizes, writes and reads such items against a ByteBuffer2.
 * Subclasses supply findEntry, which maps a key to a ParamKey whose renderer declares the value
 * type and which holds a default. Reads either trust that declared type, or decode by a type the
 * caller gives and then check it against the declaration. The get lookups return an entry's
 * default, and the static mapBy helpers index codecs by their actionOption.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ScriptVarCodec extends AbstractCacheBase implements ValueSource2 {

	/**
	 * The key under which every mapBy helper stores this codec.
	 */
	protected final ActionOption actionOption;

	/**
	 * Counts two bytes for the key plus the value: 4 for an Integer, 8 for a Long, the char count
	 * plus one for a String, or whatever measure reports for a SerializableValue. For example, an
	 * Integer gives 6 and the String "hi" gives 2 + 3 = 5. Any other value type throws
	 * IllegalStateException.
	 */
	public int valueSize(DecodedItem item, int guard) {
		try {
			int size = 2;
			if(item.value instanceof Integer) {
				size += 4;
			} else if(item.value instanceof Long) {
				if (guard != -652228897) {
					throw new IllegalStateException();
				}

				size += 8;
			} else if(item.value instanceof String) {
				size += DualCache.stringLength((String)item.value, 16777215);
			} else {
				if (!(item.value instanceof SerializableValue)) {
					throw new IllegalStateException();
				}

				if (guard != -652228897) {
					throw new IllegalStateException();
				}

				size += ((SerializableValue)item.value).measure(-827137353);
			}

			return size;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.w(" + ')');
		}
	}

	/**
	 * Passes config, source and index to the base constructor and keeps actionOption for the mapBy
	 * helpers.
	 */
	ScriptVarCodec(ClientConfig3 config, ActionOption actionOption, ConfigSource source, int index) {
		super(config, source, index);
		try {
			this.actionOption = actionOption;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.<init>(" + ')');
		}
	}

	@Override
	public Object getPair(int id, int unused) {
		try {
			ParamKey entry = this.findEntry(id, 423096624);
			if (entry == null) {
				return null;
			} else if (!entry.hasValue(2061439168)) {
				return null;
			} else {
				return entry.getDefault((byte) 12);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.o(" + ')');
		}
	}

	/**
	 * Subclass lookup from key to ParamKey. The read methods dereference its result without a null
	 * check, while the get methods accept null.
	 */
	public abstract ParamKey findEntry(int id, int unused);

	/**
	 * Applies the same size rule as valueSize, without wrapping failures.
	 */
	public int encodedSize(DecodedItem item) {
		int size = 2;
		if(item.value instanceof Integer) {
			size += 4;
		} else if(item.value instanceof Long) {
			size += 8;
		} else if(item.value instanceof String) {
			size += DualCache.stringLength((String)item.value, 16777215);
		} else {
			if (!(item.value instanceof SerializableValue)) {
				throw new IllegalStateException();
			}

			size += ((SerializableValue)item.value).measure(-827137353);
		}

		return size;
	}

	/**
	 * Returns null, not an empty map, for a null or empty array. A later codec whose actionOption
	 * is equal to an earlier one's replaces it, and a null element throws NullPointerException.
	 */
	public static Map mapByName(ScriptVarCodec[] codecs) {
		if (null != codecs && 0 != codecs.length) {
			HashMap map = new HashMap();
			ScriptVarCodec[] all = codecs;

			for(int i = 0; i < all.length; ++i) {
				ScriptVarCodec codec = all[i];
				map.put(codec.actionOption, codec);
			}

			return map;
		} else {
			return null;
		}
	}

	/**
	 * Returns the inherited index in its scaled form, the same value as getIndex and getLength.
	 */
	public int getOffset(int unused) {
		try {
			return index * 378007387;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.s(" + ')');
		}
	}

	/**
	 * Reads a key, then decodes the value by the caller's type, so the value's bytes are consumed
	 * whatever the outcome. The item is returned only if the entry has a value and declares
	 * exactly that type, compared by identity; otherwise the result is null. A type class other
	 * than Integer, Long, String or a SerializableValue throws IllegalStateException before any
	 * lookup.
	 */
	public DecodedItem readTyped(ByteBuffer2 buffer, ValueType type, byte guard) {
		try {
			int id = buffer.readUShortSmart((byte) -105);
			DecodedItem item = new DecodedItem(id);
			Class valueClass = type.javaClass;
			// The value class alone selects the reader. A SerializableValue class is built through
			// its no-argument constructor and then reads its own bytes.
			if(Integer.class == valueClass) {
				item.value = buffer.readIntBE(2029352327);
			} else if(Long.class == valueClass) {
				item.value = buffer.readLong(1504331952);
			} else if(String.class == valueClass) {
				if (guard <= 6) {
					throw new IllegalStateException();
				}

				item.value = buffer.readCString(-437499001);
			} else {
				if (!SerializableValue.class.isAssignableFrom(valueClass)) {
					throw new IllegalStateException();
				}

				try {
					SerializableValue value = (SerializableValue)valueClass.newInstance();
					value.readFrom(buffer, 1856907494);
					item.value = value;
				} catch (InstantiationException e) {
				} catch (IllegalAccessException e) {
				}
			}

			ParamKey entry = this.findEntry(id, 423096624);
			if (entry.hasValue(1971575771)) {
				if (entry.renderer.resolveType((byte) -21) == type) {
					return item;
				}

				if (guard <= 6) {
					throw new IllegalStateException();
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.v(" + ')');
		}
	}

	public int getIndex() {
		return index * 378007387;
	}

	public int getLength() {
		return index * 378007387;
	}

	/**
	 * Builds the same map as mapByName: keyed by actionOption, with null for a null or empty
	 * array.
	 */
	public static Map mapByKey(ScriptVarCodec[] codecs) {
		if (null != codecs && 0 != codecs.length) {
			HashMap map = new HashMap();
			ScriptVarCodec[] all = codecs;

			for(int i = 0; i < all.length; ++i) {
				ScriptVarCodec codec = all[i];
				map.put(codec.actionOption, codec);
			}

			return map;
		} else {
			return null;
		}
	}

	/**
	 * Builds another copy of the actionOption map, with the same null result for a null or empty
	 * array.
	 */
	public static Map mapByTag(ScriptVarCodec[] codecs) {
		if (null != codecs && 0 != codecs.length) {
			HashMap map = new HashMap();
			ScriptVarCodec[] all = codecs;

			for(int i = 0; i < all.length; ++i) {
				ScriptVarCodec codec = all[i];
				map.put(codec.actionOption, codec);
			}

			return map;
		} else {
			return null;
		}
	}

	/**
	 * Reads the key first, then lets the entry's declared type choose how to decode the value, so
	 * the caller supplies no type. If the entry has no value, it throws IllegalStateException
	 * before reading the value, leaving the buffer just past the key. A null from findEntry fails
	 * at the hasValue call.
	 */
	public DecodedItem readValue(ByteBuffer2 buffer, int guard) {
		try {
			int id = buffer.readUShortSmart((byte) 0);
			ParamKey entry = this.findEntry(id, 423096624);
			if (!entry.hasValue(533678913)) {
				if (guard >= 889654157) {
					throw new IllegalStateException();
				}

				throw new IllegalStateException("");
			} else {
				DecodedItem item = new DecodedItem(id);
				Class valueClass = entry.renderer.resolveType((byte) -72).javaClass;
				if(valueClass == Integer.class) {
					item.value = buffer.readIntBE(1737888890);
				} else if(Long.class == valueClass) {
					item.value = buffer.readLong(-1629095413);
				} else if(String.class == valueClass) {
					if (guard >= 889654157) {
						throw new IllegalStateException();
					}

					item.value = buffer.readCString(-437499001);
				} else {
					if (!SerializableValue.class.isAssignableFrom(valueClass)) {
						throw new IllegalStateException();
					}

					try {
						SerializableValue value = (SerializableValue)valueClass.newInstance();
						value.readFrom(buffer, 1994371005);
						item.value = value;
					} catch (InstantiationException e) {
					} catch (IllegalAccessException e) {
					}
				}

				return item;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.h(" + ')');
		}
	}

	/**
	 * Builds the same actionOption map again. Duplicates keep the last codec.
	 */
	public static Map mapByCodec(ScriptVarCodec[] codecs) {
		if (null != codecs && 0 != codecs.length) {
			HashMap map = new HashMap();
			ScriptVarCodec[] all = codecs;

			for(int i = 0; i < all.length; ++i) {
				ScriptVarCodec codec = all[i];
				map.put(codec.actionOption, codec);
			}

			return map;
		} else {
			return null;
		}
	}

	/**
	 * Builds the same actionOption map again, with null for a null or empty array.
	 */
	public static Map mapByField(ScriptVarCodec[] codecs) {
		if (null != codecs && 0 != codecs.length) {
			HashMap map = new HashMap();
			ScriptVarCodec[] all = codecs;

			for(int i = 0; i < all.length; ++i) {
				ScriptVarCodec codec = all[i];
				map.put(codec.actionOption, codec);
			}

			return map;
		} else {
			return null;
		}
	}

	@Override
	public Object getEntry(int id) {
		ParamKey entry = this.findEntry(id, 423096624);
		if (entry == null) {
			return null;
		} else if (!entry.hasValue(149497236)) {
			return null;
		} else {
			return entry.getDefault((byte) 12);
		}
	}

	@Override
	public Object getValue(int id) {
		ParamKey entry = this.findEntry(id, 423096624);
		if (entry == null) {
			return null;
		} else if (!entry.hasValue(602666104)) {
			return null;
		} else {
			return entry.getDefault((byte) 12);
		}
	}

	/**
	 * Works like readTyped without failure wrapping. The value is always decoded by the given
	 * type, and the item is kept only when the entry has a value and its declared type is that
	 * same type instance.
	 */
	public DecodedItem readIfType(ByteBuffer2 buffer, ValueType type) {
		int id = buffer.readUShortSmart((byte) -68);
		DecodedItem item = new DecodedItem(id);
		Class valueClass = type.javaClass;
		if(Integer.class == valueClass) {
			item.value = buffer.readIntBE(1462929215);
		} else if(Long.class == valueClass) {
			item.value = buffer.readLong(574714044);
		} else if(String.class == valueClass) {
			item.value = buffer.readCString(-437499001);
		} else {
			if (!SerializableValue.class.isAssignableFrom(valueClass)) {
				throw new IllegalStateException();
			}

			try {
				SerializableValue value = (SerializableValue)valueClass.newInstance();
				value.readFrom(buffer, 2057802651);
				item.value = value;
			} catch (InstantiationException e) {
			} catch (IllegalAccessException e) {
			}
		}

		ParamKey entry = this.findEntry(id, 423096624);
		return entry.hasValue(728492717) && entry.renderer.resolveType((byte) -118) == type ? item : null;
	}

	/**
	 * Applies the same rule as encodedSize; a Long, for example, gives 10.
	 */
	public int measureSize(DecodedItem item) {
		int size = 2;
		if(item.value instanceof Integer) {
			size += 4;
		} else if(item.value instanceof Long) {
			size += 8;
		} else if(item.value instanceof String) {
			size += DualCache.stringLength((String)item.value, 16777215);
		} else {
			if (!(item.value instanceof SerializableValue)) {
				throw new IllegalStateException();
			}

			size += ((SerializableValue)item.value).measure(-827137353);
		}

		return size;
	}

	public abstract ParamKey findByIndex(int index);

	/**
	 * Writes the key as a big-endian short, then the value in the form its runtime type selects:
	 * an int, a long, a string through writeCStringChecked, or the value's own writeTo. An
	 * unsupported value throws IllegalStateException only after the key is already in the buffer.
	 */
	public void writeValue(ByteBuffer2 buffer, DecodedItem item) {
		buffer.writeShortBE(1459219943 * item.key, (short) 5747);
		if(item.value instanceof Integer) {
			buffer.writeIntBE((Integer) item.value, 735483131);
		} else if(item.value instanceof Long) {
			buffer.writeLong((Long) item.value);
		} else if(item.value instanceof String) {
			buffer.writeCStringChecked((String) item.value, (byte) 0);
		} else {
			if (!(item.value instanceof SerializableValue)) {
				throw new IllegalStateException();
			}

			((SerializableValue) item.value).writeTo(buffer, -1916374286);
		}

	}

	@Override
	public Object getItem(int id) {
		ParamKey entry = this.findEntry(id, 423096624);
		if (entry == null) {
			return null;
		} else if (!entry.hasValue(95859891)) {
			return null;
		} else {
			return entry.getDefault((byte) 12);
		}
	}

	/**
	 * Works like readValue without the wrapping. The declared type of the key's entry decides how
	 * the value is read, and an entry with no value throws IllegalStateException.
	 */
	public DecodedItem readUntyped(ByteBuffer2 buffer) {
		int id = buffer.readUShortSmart((byte) -119);
		ParamKey entry = this.findEntry(id, 423096624);
		if (!entry.hasValue(2054522353)) {
			throw new IllegalStateException("");
		} else {
			DecodedItem item = new DecodedItem(id);
			Class valueClass = entry.renderer.resolveType((byte) -127).javaClass;
			if(valueClass == Integer.class) {
				item.value = buffer.readIntBE(1670367379);
			} else if(Long.class == valueClass) {
				item.value = buffer.readLong(-876367572);
			} else if(String.class == valueClass) {
				item.value = buffer.readCString(-437499001);
			} else {
				if (!SerializableValue.class.isAssignableFrom(valueClass)) {
					throw new IllegalStateException();
				}

				try {
					SerializableValue value = (SerializableValue)valueClass.newInstance();
					value.readFrom(buffer, 1456293904);
					item.value = value;
				} catch (InstantiationException e) {
				} catch (IllegalAccessException e) {
				}
			}

			return item;
		}
	}

	/**
	 * Decodes by the given type, then keeps the item only when the entry has a value declared as
	 * that exact type.
	 */
	public DecodedItem readTypedIfMatch(ByteBuffer2 buffer, ValueType type) {
		int id = buffer.readUShortSmart((byte) -98);
		DecodedItem item = new DecodedItem(id);
		Class valueClass = type.javaClass;
		if(Integer.class == valueClass) {
			item.value = buffer.readIntBE(1207064227);
		} else if(Long.class == valueClass) {
			item.value = buffer.readLong(-1504418788);
		} else if(String.class == valueClass) {
			item.value = buffer.readCString(-437499001);
		} else {
			if (!SerializableValue.class.isAssignableFrom(valueClass)) {
				throw new IllegalStateException();
			}

			try {
				SerializableValue value = (SerializableValue)valueClass.newInstance();
				value.readFrom(buffer, 2115124437);
				item.value = value;
			} catch (InstantiationException e) {
			} catch (IllegalAccessException e) {
			}
		}

		ParamKey entry = this.findEntry(id, 423096624);
		return entry.hasValue(490101482) && entry.renderer.resolveType((byte) -86) == type ? item : null;
	}

	/**
	 * Writes the same layout as writeValue.
	 */
	public void writeTyped(ByteBuffer2 buffer, DecodedItem item) {
		buffer.writeShortBE(1459219943 * item.key, (short) -412);
		if(item.value instanceof Integer) {
			buffer.writeIntBE((Integer) item.value, 735483131);
		} else if(item.value instanceof Long) {
			buffer.writeLong((Long) item.value);
		} else if(item.value instanceof String) {
			buffer.writeCStringChecked((String) item.value, (byte) 0);
		} else {
			if (!(item.value instanceof SerializableValue)) {
				throw new IllegalStateException();
			}

			((SerializableValue) item.value).writeTo(buffer, -882657872);
		}

	}

	/**
	 * Writes the same layout as writeValue, and wraps any RuntimeException through
	 * MapRegionLoader.wrapException.
	 */
	public void writeChecked(ByteBuffer2 buffer, DecodedItem item, int guard) {
		try {
			buffer.writeShortBE(1459219943 * item.key, (short) -9938);
			if(item.value instanceof Integer) {
				buffer.writeIntBE((Integer) item.value, 735483131);
			} else if(item.value instanceof Long) {
				buffer.writeLong((Long) item.value);
			} else if(item.value instanceof String) {
				buffer.writeCStringChecked((String) item.value, (byte) 0);
			} else {
				if (!(item.value instanceof SerializableValue)) {
					throw new IllegalStateException();
				}

				if (guard == -184695594) {
					throw new IllegalStateException();
				}

				((SerializableValue) item.value).writeTo(buffer, -870976051);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.d(" + ')');
		}
	}

	/**
	 * Follows the same decode-then-check path as readTypedIfMatch, returning null on a type
	 * mismatch after the bytes are consumed.
	 */
	public DecodedItem readMatching(ByteBuffer2 buffer, ValueType type) {
		int id = buffer.readUShortSmart((byte) -101);
		DecodedItem item = new DecodedItem(id);
		Class valueClass = type.javaClass;
		if(Integer.class == valueClass) {
			item.value = buffer.readIntBE(2022136419);
		} else if(Long.class == valueClass) {
			item.value = buffer.readLong(-102488694);
		} else if(String.class == valueClass) {
			item.value = buffer.readCString(-437499001);
		} else {
			if (!SerializableValue.class.isAssignableFrom(valueClass)) {
				throw new IllegalStateException();
			}

			try {
				SerializableValue value = (SerializableValue)valueClass.newInstance();
				value.readFrom(buffer, 1711343144);
				item.value = value;
			} catch (InstantiationException e) {
			} catch (IllegalAccessException e) {
			}
		}

		ParamKey entry = this.findEntry(id, 423096624);
		return entry.hasValue(486460607) && entry.renderer.resolveType((byte) -3) == type ? item : null;
	}

	public abstract ParamKey findByKey(int key);

	/**
	 * Returns true for codes 8 through 13 and for 1003, and false for everything else, such as 7
	 * or 14.
	 */
	static boolean isTypeCode(int code, byte guard) {
		try {
			if (9 == code || 10 == code) {
				return true;
			} else if (guard <= 1) {
				throw new IllegalStateException();
			} else if (11 == code) {
				return true;
			} else if (guard <= 1) {
				throw new IllegalStateException();
			} else if (12 != code && 13 != code) {
				if (guard <= 1) {
					throw new IllegalStateException();
				} else if (1003 == code) {
					return true;
				} else if (8 == code) {
					if (guard <= 1) {
						throw new IllegalStateException();
					} else {
						return true;
					}
				} else {
					return false;
				}
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "za.bc(" + ')');
		}
	}

	public static ArchiveStore mainStore;
	public static int counter;
}
