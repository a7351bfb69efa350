package unnamed;

/** ArchiveLoader3's redraw request under the name ViewportController calls it by. */
public class InterfaceUpdater extends ArchiveLoader3 {
}
