package unnamed;

/**
 * The metrics of a font: how far its glyphs reach above the baseline (topMargin, read as
 * topMargin * 1707090257) and below it (leftMargin, read as leftMargin * 499370149), and each
 * character's advance. Menus use them to size and place their lines.
 */
public class TextLayout {
   final int[] advances;
   int topMargin;
   int leftMargin;

   TextLayout(int[] advances, int ascent, int descent) {
      this.advances = advances;
      this.topMargin = ascent * -816592975;
      this.leftMargin = descent * 1849089837;
   }

   /**
    * The width of text in pixels: the sum of its characters' advances. Markup between '<' and '>'
    * (colour tags and the like) takes no room.
    */
   int measureWidth(String text, byte guard) {
      int width = 0;
      boolean inTag = false;
      for(int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         if(c == '<') {
            inTag = true;
         } else if(c == '>' && inTag) {
            inTag = false;
         } else if(!inTag && c < this.advances.length) {
            width += this.advances[c];
         }
      }

      return width;
   }

   // Script op 1092's component part: its code is not in this part of the program (AbsentScriptOp).
   static void handle(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(1092);
   }
}
