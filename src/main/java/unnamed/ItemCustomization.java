package unnamed;

/**
 * A worn item's customisation, sent in a player's appearance for each flagged slot
 * (ItemCustomizations.decode) and handed with the worn items to the appearance.
 */
public class ItemCustomization {
}
