package unnamed;

/** The archive LoadProgressTracker hands to Slot2.SLOT_F; nothing in the tree opens it. */
public class DataHandles {
	static ArchiveStore dataHandle;
}
