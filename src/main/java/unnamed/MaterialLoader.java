package unnamed;

/**
 * The material definitions (ModelDefinition), one a file of group 0 of the materials archive: the
 * ConfigLoader under the name the loading stages build it by.
 */
public class MaterialLoader extends ConfigLoader {

   public MaterialLoader(ArchiveStore store) {
      super(store);
   }
}
