package unnamed;

/**
 * A layout preset: it puts the host it was made for into one state on each of three hooks (the
 * first defaults, a reset, and a load of saved settings). defaultZoom is the camera zoom a preset
 * gives the host; none is set here, so it is 0.
 */
public abstract class BaseLayoutWidget {
	protected final LayoutHost owner;
	protected int defaultZoom;

	protected BaseLayoutWidget(LayoutHost host) {
		this.owner = host;
	}

	public abstract void applyDefaults();

	public abstract void applyDefaultsOnReset();

	public abstract void applyDefaultsOnLoad();
}
