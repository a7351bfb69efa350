/*
 * Defines an abstract property-like resource whose subclasses report readiness, enabled state,
 * key, value and indexed values, and test a short; the constructor keeps the capacity scaled by a
 * constant.
 */
package unnamed;

public abstract class AbstractProperty extends AbstractResource {

	abstract boolean isReady();

	final int capacity;

	AbstractProperty(int capacity) {
		super();
		try {
			this.capacity = capacity * -1698188967;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "amr.<init>(" + ')');
		}
	}

	abstract boolean accepts(short i);

	abstract Object getValue();

	abstract Object getKey();

	abstract Object getValueAt(int i);

	abstract boolean isEnabled();
}
