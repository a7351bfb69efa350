package unnamed;

/**
 * What a collision node (ScriptNode.anchor) is tied to. Nothing in the tree sets or reads it, so
 * it has no members.
 */
public class Anchor {
}
