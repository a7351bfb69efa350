package unnamed;

/** What a DialogAction opens its panel in: the host and the panel it holds now, if any. */
public class PanelHost {

	Panel panel;

	/** The panel held now, or null when there is none to open. */
	Panel findPanel(int guard) {
		return this.panel;
	}
}
