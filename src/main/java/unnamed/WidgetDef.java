package unnamed;

/**
 * A display mode the screen offers for full screen: its size, colour depth (variant) and refresh
 * rate (priority). OpcodeConstants.sortedCandidates keeps one mode for each size, the one with
 * the highest rate. Each int reads as width * -1905827299, height * -2117560331, variant *
 * 1740939463 and priority * 1539439499.
 */
public class WidgetDef {
   int width;
   int height;
   int variant;
   int priority;

   WidgetDef(int width, int height, int bitDepth, int refreshRate) {
      this.width = width * -2137231307;
      this.height = height * 205134941;
      this.variant = bitDepth * 2035294455;
      this.priority = refreshRate * 1005802531;
   }

   /** The layout of the font the menu's entries are measured in (ArchiveDecoder): the b12 font's. */
   static TextLayout getTextLayout(int guard) {
      return ModelLoader.b12Info;
   }

   // Script op 156: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp156(ScriptState state, byte guard) {
      throw new AbsentScriptOp(156);
   }
}
