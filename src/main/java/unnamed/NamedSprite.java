package unnamed;

/** A widget opener by sprite name and id (EntryTable.createNamedSprite). */
public class NamedSprite extends WidgetOpener {
}
