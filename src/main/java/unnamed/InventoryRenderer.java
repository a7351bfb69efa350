package unnamed;

/** PropertyTable under the name SceneBase reaches its static drawInventoryItem by. */
public class InventoryRenderer extends PropertyTable {
}
