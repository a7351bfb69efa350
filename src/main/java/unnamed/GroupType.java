package unnamed;

/**
 * The kinds of group definitions, each handed out by a loader of its own: interface groups, the
 * main groups, icon groups, bar groups and marker groups.
 */
public class GroupType {
	public static final GroupType interfaceGroup = new GroupType(0);
	public static final GroupType mainGroup = new GroupType(1);
	public static final GroupType iconGroup = new GroupType(2);
	public static final GroupType barGroup = new GroupType(3);
	public static final GroupType markerGroup = new GroupType(4);

	public final int id;

	GroupType(int id) {
		this.id = id;
	}
}
