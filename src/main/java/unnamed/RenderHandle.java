package unnamed;

/**
 * The pooled record an entity's draw hands back (EntityNode.updateMovement): one thing with
 * RenderResult, which RenderResults.obtain hands out fresh. ParamTable.obtainPooled takes it from
 * the pool NodePool, so NodePool (part net) is to extend this class.
 */
public class RenderHandle extends RenderResult {
}
