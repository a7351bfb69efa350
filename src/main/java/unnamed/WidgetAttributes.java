package unnamed;

/**
 * What the server allows on a widget (or on one slot of it): client.getModel gives the attributes
 * filed in client.widgetAttributes under slot << 32 | widget id, else the widget's own. flags
 * holds one bit for each thing allowed; targetFlags the kinds of thing the widget's selection can
 * be used on (the bits Entity.targetFlags tests); modelIndex, when nonzero, keeps a widget that is
 * not a container capped in restricted mode. targetFlags reads as targetFlags * -456957325 and
 * modelIndex as modelIndex * -1114002871.
 *
 * The packet that fills these is not in the tree, so the bit layout of flags is this class's own:
 * bit 0 a pause button, bits 1 to 10 the options 0 to 9, then the spell-target, drag and hover
 * bits; the bits above those give the option mask getOptions hands to the cursor.
 */
public class WidgetAttributes extends Node {
   static final int PAUSE_BUTTON = 0x1;
   static final int OPTION_SHIFT = 1;
   static final int SPELL_TARGET = 0x800;
   static final int DRAG_TARGET = 0x1000;
   static final int HOVER_ACTION = 0x2000;
   static final int TARGET_OPTIONS_SHIFT = 14;
   final int flags;
   final int targetFlags;
   int modelIndex;

   WidgetAttributes(int flags, int targetFlags) {
      this.flags = flags;
      this.targetFlags = targetFlags * -528936261;
   }

   boolean isPauseButton(int guard) {
      return (this.flags & PAUSE_BUTTON) != 0;
   }

   /**
    * Whether option index (0 to 9) is allowed.
    */
   boolean isSet(int index, byte guard) {
      return (this.flags >> index + OPTION_SHIFT & 1) != 0;
   }

   boolean isSpellTarget(int guard) {
      return (this.flags & SPELL_TARGET) != 0;
   }

   // Whether the widget can be dragged (SceneBase keeps it under the mouse while dragged).
   boolean isEnabled(int guard) {
      return (this.flags & DRAG_TARGET) != 0;
   }

   // Whether hovering the widget sends an action (EntityListener.ensureSpriteLoaded).
   boolean isLoaded(int guard) {
      return (this.flags & HOVER_ACTION) != 0;
   }

   int getOptions(int guard) {
      return this.flags >>> TARGET_OPTIONS_SHIFT;
   }

   int getFlags(int guard) {
      return this.getOptions(guard);
   }
}
