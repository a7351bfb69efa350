package unnamed;

/**
 * Gives the text a label of a given type stands for (an enum entry or a definition's name), from
 * the type's arguments and the value. ModelLoader resolves its labels through one; getText,
 * getTitle, getName and getLabel give the same text.
 */
public interface LabelSource {
   String getText(LabelType type, int[] args, long value);

   String getTitle(LabelType type, int[] args, long value);

   String getName(LabelType type, int[] args, long value);

   String getLabel(LabelType type, int[] args, long value);

   default String resolve(LabelType type, int[] args, long value) {
      return this.getText(type, args, value);
   }
}
