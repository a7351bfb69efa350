package unnamed;

/** A panel a PanelHost shows, which DialogAction hands on with its host when it opens one. */
public class Panel {
}
