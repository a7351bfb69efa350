package unnamed;

/**
 * ArchiveLoader3's redraw request (markDirty: a component drawn this frame has its clip slot
 * marked dirty) under the name ObjectDefinition2 calls it by.
 */
public class WidgetInvalidator extends ArchiveLoader3 {
}
