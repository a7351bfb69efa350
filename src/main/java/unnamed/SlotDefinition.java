/*
 * Provides three alignment instances, LEFT, CENTER and RIGHT, compared by identity, and computes
 * where an item of a given size starts within a space. The space is first raised to a floor taken
 * from GameBootstrap.viewportWidth. Three factories each return a new array of the alignments, so
 * a caller may modify its array without affecting others. Static helpers push a constant onto a
 * script stack, test kind codes, select an audio source by variant and Camera.zoom, and hash a
 * name in base 37.
 */
package unnamed;

public class SlotDefinition
{

	static final SlotDefinition CENTER;

	static final SlotDefinition LEFT;

	static final SlotDefinition RIGHT;

	static
	{
		LEFT = new SlotDefinition();
		CENTER = new SlotDefinition();
		RIGHT = new SlotDefinition();
	}


	public static SlotDefinition[] allAlignments() {
		return new SlotDefinition[]{LEFT, CENTER, RIGHT};
	}

	/**
	 * Offset for placing an item of the given size within space. Space is first raised to at least
	 * the value derived from GameBootstrap.viewportWidth. For space 800 and size 100: LEFT gives 0, RIGHT
	 * gives 700 and CENTER gives 350. Integer division truncates, and if size is greater than
	 * space the result is negative.
	 */
	public int computeOffset(final int size, int space) {
		space = -1641316675 * GameBootstrap.viewportWidth > space ? -1641316675 * GameBootstrap.viewportWidth : space;
		if (LEFT == this)
		{
			return 0;
		}

		if (this == RIGHT)
		{
			return space - size;
		}

		if (this == CENTER)
		{
			return (space - size) / 2;
		}

		return 0;
	}

	public static SlotDefinition[] listAlignments() {
		return new SlotDefinition[]{LEFT, CENTER, RIGHT};
	}

	public static SlotDefinition[] valuesOfAlignments() {
		return new SlotDefinition[]{LEFT, CENTER, RIGHT};
	}



	/**
	 * Returns the same offsets as computeOffset when guard is 0. A nonzero guard throws on LEFT
	 * and CENTER, and also whenever the viewport floor applies. The exception comes back wrapped.
	 */
	public int computeOffsetChecked(final int size, final int space, final byte guard) {
		try
		{
			int limit;
			if (-1641316675 * GameBootstrap.viewportWidth > space)
			{
				if (guard != 0)
				{
					throw new IllegalStateException();
				}

				limit = -1641316675 * GameBootstrap.viewportWidth;
			}
			else
			{
				limit = space;
			}

			final int effectiveSpace = limit;
			if (LEFT == this)
			{
				if (guard != 0)
				{
					throw new IllegalStateException();
				}

				return 0;
			}

			if (this == RIGHT)
			{
				return effectiveSpace - size;
			}

			if (this == CENTER)
			{
				if (guard != 0)
				{
					throw new IllegalStateException();
				}

				return (effectiveSpace - size) / 2;
			}

			return 0;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jt.a(" + ')');
		}
	}

	SlotDefinition()
	{
		try
		{
			//empty
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jt.<init>(" + ')');
		}
	}

	/**
	 * Pushes the constant 100 without popping anything, so the int stack grows by one.
	 */
	static final void pushDefaultValue(final ScriptState frame, final int guard) {
		try
		{
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 100;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jt.uv(" + ')');
		}
	}

	/**
	 * Returns true exactly for kinds 2, 9, 14, 15 and 17. For example, kind 15 passes the 2, 9 and
	 * 14 checks and then fails the test of being neither 17 nor 15. A guard at or below 454476004
	 * throws for every kind other than 2.
	 */
	static boolean isSpecialKind(final int kind, final int guard) {
		try
		{
			if (2 != kind)
			{
				if (guard <= 454476004)
				{
					throw new IllegalStateException();
				}

				if (kind != 9)
				{
					if (guard <= 454476004)
					{
						throw new IllegalStateException();
					}

					if (14 != kind)
					{
						if (guard <= 454476004)
						{
							throw new IllegalStateException();
						}

						if (17 != kind && kind != 15)
						{
							return false;
						}
					}
				}
			}

			return true;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jt.ei(" + ')');
		}
	}

	/**
	 * Maps variant 0, 1 or 2 and a zoom of exactly 3.0, 4.0 or 6.0, or any zoom of 8.0 and above,
	 * to a shared source. Each variant's list starts two entries further along the same sequence,
	 * so variant 1 at zoom 3.0 returns what variant 0 returns at 6.0. Any other zoom, such as 5.0,
	 * and any other variant return null.
	 */
	static AudioSource selectVariant(final int variant, final int guard) {
		try
		{
			if (variant == 0)
			{
				if (guard >= 1035946757)
				{
					throw new IllegalStateException();
				}

				if (3.0 == Camera.zoom)
				{
					return SceneObjectDraw.sceneCacheSet;
				}

				if (4.0 == Camera.zoom)
				{
					if (guard >= 1035946757)
					{
						throw new IllegalStateException();
					}

					return OpcodeConstants.dispatcher;
				}

				if (Camera.zoom == 6.0)
				{
					if (guard >= 1035946757)
					{
						throw new IllegalStateException();
					}

					return ModelLoader.defaultAd;
				}

				if (Camera.zoom >= 8.0)
				{

					return Camera.audioSource;
				}
			}
			else if (variant == 1)
			{
				if (Camera.zoom == 3.0)
				{

					return ModelLoader.defaultAd;
				}

				if (4.0 == Camera.zoom)
				{

					return Camera.audioSource;
				}

				if (Camera.zoom == 6.0)
				{

					return AudioSourceCache.source;
				}

				if (Camera.zoom >= 8.0)
				{

					return Utf8Encoder.source;
				}
			}
			else if (2 == variant)
			{
				if (3.0 == Camera.zoom)
				{

					return AudioSourceCache.source;
				}

				if (Camera.zoom == 4.0)
				{
					if (guard >= 1035946757)
					{
						throw new IllegalStateException();
					}

					return Utf8Encoder.source;
				}

				if (6.0 == Camera.zoom)
				{
					if (guard >= 1035946757)
					{
						throw new IllegalStateException();
					}

					return StreamSink.instance;
				}

				if (Camera.zoom >= 8.0)
				{
					if (guard >= 1035946757)
					{
						throw new IllegalStateException();
					}

					return ScriptOp.dispatcher;
				}
			}

			return null;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jt.cj(" + ')');
		}
	}

	/**
	 * Builds a base-37 number with one digit per character. Letters in either case give 1 to 26,
	 * digits give 27 to 36, and every other character gives 0. For example, "ab" gives 1 * 37 + 2
	 * = 39. Characters after the hash reaches the limit are ignored, and an empty name gives 0.
	 */
	static long hashName(final CharSequence name, final int guard) {
		try
		{
			long hash = 0L;
			final int length = name.length();


			for (int index = 0; index < length; ++index) {
				if (guard >= -791124811)
				{
					throw new IllegalStateException();
				}
				hash *= 37L;
				final char ch = name.charAt(index);
				if (ch >= 'A' && ch <= 'Z')
				{
					if (guard >= -791124811)
					{
						throw new IllegalStateException();
					}

					hash += ch + 1 - 65;
				}
				else if (ch >= 'a' && ch <= 'z')
				{

					hash += 1 + ch - 97;
				}
				else if (ch >= 48)
				{
					if (guard >= -791124811)
					{
						throw new IllegalStateException();
					}

					if (ch <= 57)
					{
						if (guard >= -791124811)
						{
							throw new IllegalStateException();
						}

						hash += 27 + ch - 48;
					}
				}

				if (hash >= 177917621779460413L)
				{
					if (guard >= -791124811)
					{
						throw new IllegalStateException();
					}
					break;
				}
			}


			// Stripping trailing zero digits makes trailing non-alphanumeric characters vanish.
			// "a_" gives 37, which divides to 1, the same value as "a".
			while (hash % 37L == 0L && 0L != hash) {
				if (guard >= -791124811)
				{
					throw new IllegalStateException();
				}
				hash /= 37L;
			}

			return hash;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jt.o(" + ')');
		}
	}

}
