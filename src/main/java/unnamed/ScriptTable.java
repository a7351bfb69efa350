package unnamed;

/**
 * The steps of the scripted sequence, read in order from its header (ArchiveLoader2, ParamTable)
 * and run by tick once their assets are ready.
 */
public class ScriptTable {
   static BaseEffect[] effects;
}
