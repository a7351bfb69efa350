package unnamed;

/**
 * A table of nodes that ItemRecord.flushUi empties, as the session resets empty client.effectList.
 * Nothing in this part of the program puts into it.
 */
public class UiState {
	static final NodeTable instance = new NodeTable(64);
}
