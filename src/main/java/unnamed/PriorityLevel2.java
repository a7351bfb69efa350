/*
 * Defines three fixed priority constants, NONE, LOW and HIGH, built from levels 0, 1 and 2 and
 * exposed through IdProvider, where getId, getCode and getIndex all return the same stored level.
 * HIGH is assigned in the static block, after NONE and LOW. The static helpers compute an edit
 * distance between two script strings, splice a node into a linked list and check whether the
 * objects at a position are loaded.
 */
package unnamed;

public class PriorityLevel2 implements IdProvider {

	final int level;

	public static final PriorityLevel2 NONE = new PriorityLevel2(0);

	public static final PriorityLevel2 HIGH;

	public static final PriorityLevel2 LOW = new PriorityLevel2(1);

	@Override
	public int getId(int i) {
		try {
			return level * -762039231;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nq.a(" + ')');
		}
	}

	@Override
	public int getCode() {
		return level * -762039231;
	}

	@Override
	public int getIndex() {
		return level * -762039231;
	}

	PriorityLevel2(int i) {
		try {
			level = -1387144255 * i;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nq.<init>(" + ')');
		}
	}

	public static PriorityLevel2[] values() {
		return new PriorityLevel2[]{ NONE, LOW, HIGH };
	}

	public static PriorityLevel2[] valuesCopy() {
		return new PriorityLevel2[]{ NONE, LOW, HIGH };
	}

	/**
	 * Takes two strings from the object stack, the first at the adjusted index and the second
	 * right after it, and writes their Levenshtein distance into the int stack; nothing is
	 * appended.
	 */
	static final void appendStrings(ScriptState frame, byte flag) {
		try {
			frame.objectStackSize -= -2099265090;
			String first = (String)frame.objectStack[frame.objectStackSize * -611591393];
			String second = (String)frame.objectStack[1 + -611591393 * frame.objectStackSize];
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = SettingsStore.levenshteinDistance(first, second, (byte) 15);
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nq.acv(" + ')');
		}
	}

	/**
	 * Inserts node just before other, detaching it first if it is already linked, then points both
	 * neighbours at it so links in both directions agree.
	 */
	public static void linkNode(Node node, Node other, int i) {
		try {
			if(node.next != null) {
				node.detach((byte)-77);
			}

			node.next = other;
			node.prev = other.prev;
			((Node) node.next).prev = node;
			((Node) node.prev).next = node;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nq.s(" + ')');
		}
	}

	/**
	 * True only when every object found at x, y, z by the three lookups is loaded; when none is
	 * found it returns true.
	 */
	static boolean canPlace(int x, int y, int z, int i3) {
		try {
			Context record = client.world.getContext(-107809470);
			boolean result = true;

			AnimatedObject task1 = (AnimatedObject) record.findTask(x, y, z, -629922268);
			if (null != task1) {

				if (i3 >= 16711935) {
					throw new IllegalStateException();
				}

				result &= ActionKind.isLoaded(task1, -174798861);
			}

			AnimatedObject task2 = (AnimatedObject) record.findTaskAlt(x, y, z, client.renderBuffer, 1929627440);
			if (null != task2) {
				result &= ActionKind.isLoaded(task2, -942402893);
			}

			AnimatedObject task3 = (AnimatedObject) record.findTaskLast(x, y, z, (byte) -117);
			if (task3 != null) {
				result &= ActionKind.isLoaded(task3, 564424701);
			}

			return result;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nq.d(" + ')');
		}
	}

	static {
		HIGH = new PriorityLevel2(2);
	}
}
