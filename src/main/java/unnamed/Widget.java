package unnamed;

/**
 * A component of an interface: its place in the tree (id, parentId, childIndex, children), its
 * geometry, what it shows (text, item, model, sequence), and the listeners and state that script
 * operations set on it. Each encoded int field is read as field * K with the K noted beside it.
 */
public class Widget {
   // The two archives beside the interface archive, set by NpcSync.initArchives.
   static ArchiveStore widgetArchiveA;
   static ArchiveStore widgetArchiveB;
   // When set, SceneBase reports components whose font or model could not be had.
   static boolean debugHints;
   // The components' decoded images, models, fonts and sprites, emptied together
   // (ValueStoreAdapter.resetFlags, OpcodeConstants.resetCaches).
   static LruCache imageCache = new LruCache(64);
   static LruCache modelCache = new LruCache(64);
   static LruCache fontCache = new LruCache(64);
   static LruCache spriteCache = new LruCache(64);
   // The content kinds SceneBase draws a component by: PRIMARY_, SECONDARY_ and HOVER_TARGET are
   // compared with targetKey, the rest with actionType. Nothing in this part of the program decodes
   // the kind a component carries, so the ids are only distinct and nonzero (1 to 13 in this
   // order); each reads as FIELD * the constant SceneBase uses with it.
   static int PRIMARY_TARGET = -1100944207;
   static int SECONDARY_TARGET = -1601288986;
   static int HOVER_TARGET = 1613593789;
   static int VIEWPORT_TARGET = -1581183804;
   static int ACTION_TARGET = 1012590583;
   static int CONTEXT_TARGET = 1319983870;
   static int OPTION_TARGET = 646850169;
   static int TOGGLE_TARGET = 767511608;
   static int LINK_TARGET = -1794996257;
   static int BUTTON_TARGET = -1691489598;
   static int TAB_TARGET = 581808291;
   static int SCRIPT_TARGET = -827526644;
   static int CANCEL_TARGET = 31829747;
   int height; // x 908189925
   int width; // x -719017229
   int childIndex; // x -870117321
   int itemId; // x -258905001
   int id; // x -1982078391
   int type; // x -1371795959
   int modelType; // x -1124996795
   int actionType; // x -722987329
   int colour; // x 2114745659
   int itemAmount; // x 1128234347
   int objectId; // x -448061679
   int parentId; // x 782001749
   int zLevel; // x 1648565635
   int tileStep; // x -701606737
   int targetKey; // x 348501259
   int rollAngle; // x 1499420707
   int startX; // x 796257373
   int startY; // x -1017825051
   int posX; // x 1320191853
   int posY; // x -1928073259
   int textKeyId; // x 1278496971
   int nameHash; // x -1303227411
   int zoomX; // x -796045767
   int pitchAngle; // x 469773775
   int depthStep; // x 821284899
   int scrollX; // x 1877405877
   int scrollY; // x -14097267
   int spinAmount; // x -1126243529
   int yawAngle; // x 2119007899
   int offsetBase; // x -980484901
   int varId; // x 1604114769
   int alpha; // x 1833620949
   int zoomY; // x -1863702771
   int zoomZ; // x 1895834333
   int offsetX; // x -731464257
   int offsetY; // x 132293753
   int blendMode; // x -1166979793
   int scriptValue; // x -1131801861
   int outlineType; // x 1782534903
   int shadowColor; // x 433803381
   int amountMode; // x -37463993
   int scrollHeight; // x 1578504555
   int outlineSize; // x -1003797423
   int shadowDepth; // x 2034243359
   int modelSlot; // x -1793668115
   int spinX; // x -748283539
   int spinY; // x -838749301
   int spinZ; // x 526339441
   int offsetZ; // x 1370638755
   int cursor; // x -432709895
   int size; // x -1553013889
   // Fields whose constant is seen only at their own writes.
   int slot;
   int renderFrame;
   int fadeB;
   int fadeC;
   int tileX;
   int tileY;
   int stackValue;
   int mode;
   int playerIndex;
   int progress;
   int thirdValue;
   int paramB;
   int paramC;
   int paramD;
   int changeType;
   int animCounter;
   int animTimer;
   int opacity;
   int fontId;
   int sizeModeX;
   int sizeModeY;
   byte alignX;
   byte alignY;
   String text;
   String name;
   String targetName;
   // The verb of the entry that selects this widget to use on a target (RsaKeys.getTargetVerb).
   String targetVerb;
   String pauseText;
   String[] options;
   // The children a script created; defaultChildren keeps the array they started from.
   Widget[] children;
   Widget[] defaultChildren;
   int[] dynamicValues;
   int[] defaultValues;
   int[] varValues;
   int[] scriptTriggers;
   byte[][] cacheBlocks;
   byte[][] cacheAuxBlocks;
   int[] cacheFlags;
   int[] cacheKeys;
   boolean cacheReady;
   SequencePlayer seqPlayer;
   WidgetAnimState animator;
   ModelOverride customModel;
   // What the server allows on the widget where client.widgetAttributes has nothing for it.
   WidgetAttributes attributes = new WidgetAttributes(0, 0);
   // Listeners: a script id followed by its arguments, as ScriptOps3.popArgs builds them.
   Object[] listenerArgs;
   Object[] scriptArgs;
   Object[] textValue;
   Object[] inputArgs;
   Object[] eventHandler;
   Object[] handler;
   Object[] listenerA;
   Object[] listenerB;
   Object[] clickListener;
   Object[] hoverListener;
   Object[] scriptHandler;
   Object[] secondaryHandler;
   // The listener the "text" ops set (CameraOpcodes, SpriteCache, ClientUtil and MapRegionLoader):
   // a script id and its arguments, as ScriptOps3.popArgs pops them.
   Object[] textListener;
   // The params set on the component, by param id: IntEntry for ints, CacheNode2 for text.
   NodeTable params;
   // Set once any listener has been given.
   boolean hasListener;
   boolean hidden;
   boolean visible;
   boolean toggled;
   boolean solid;
   boolean shadowVisible;
   boolean hasShadow;
   boolean useTint;
   boolean useRawOffset;
   boolean drawDetailed;
   boolean showAmount;
   boolean tiled;
   boolean clearDepth;
   boolean reversed;
   boolean bordered;
   boolean transparent;
   boolean flagged;
   boolean boolValue;
   boolean scriptFlag;
   boolean optionFlag;

   /**
    * Overrides param key (its definition in FrameKind.registry) with text, in place of any earlier
    * value of that param.
    */
   void setTextValue(int key, String text, byte guard) {
      this.setIntValue(key, 0);
      if (this.params == null) {
         this.params = new NodeTable(16);
      }
      this.params.put(new CacheNode2(text), (long) key);
   }

   /** Drops the override of param key, so the param reads as its definition gives it again. */
   void setIntValue(int key, int guard) {
      Node node = this.params == null ? null : this.params.get((long) key);
      if (node != null) {
         node.unlink(0);
      }
   }

   /** The int the component holds for param key, or fallback (the definition's) without one. */
   int getTargetMask(int key, int fallback, int guard) {
      Node node = this.params == null ? null : this.params.get((long) key);
      return node instanceof IntEntry ? ((IntEntry) node).index * 1627367037 : fallback;
   }

   /**
    * Sets option index to action, growing options when it is too short.
    */
   void setAction(int index, String action, byte guard) {
      if (null == this.options || this.options.length <= index) {
         String[] grown = new String[index + 1];
         if (null != this.options) {
            System.arraycopy(this.options, 0, grown, 0, this.options.length);
         }

         this.options = grown;
      }

      this.options[index] = action;
   }

   // Script op 175: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp175(ScriptState state, int guard) {
      throw new AbsentScriptOp(175);
   }
}
