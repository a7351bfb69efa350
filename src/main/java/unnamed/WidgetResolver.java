package unnamed;

/** Finds the component a component stands in (IdConditionMatcher.pushItemId). */
public class WidgetResolver {

	/**
	 * The component's parent in its interface, list (parentId, whose low 16 bits index the
	 * interface's components, as InputHandler finds a created child's owner); null for a
	 * top-level component, whose parentId is -1.
	 */
	static Widget resolve(WidgetList list, Widget widget, int guard) {
		int parent = widget.parentId * 782001749;
		return parent == -1 ? null : list.baseChildren[parent & 0xffff];
	}
}
