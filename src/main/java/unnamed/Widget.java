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

   // The world-id setting refreshes this component (ConfigLoader.setWorldId).
   static Widget sharedInstance;
   // The two step timings the console's timing command prints.
   static TimingStats timerA = new TimingStats();
   static TimingStats timerB = new TimingStats();
   // The material a model component binds after drawing its model (SceneBase).
   IdProvider childNode;

   /** Redraws the component: it is marked for the next redraw. */
   void refresh(int guard) {
      ArchiveLoader3.markDirty(this, 1481191054);
   }

   // The component's own sprite and the row spans of its shape: which of the component's fields
   // names the sprite, and its decoding, are not in this part of the program.
   Cell getSpriteA(Actor2 renderer, int guard) {
      throw new UnsupportedOperationException("a component's sprite is not in this part of the program");
   }

   Cell getSpriteAt(Actor2 renderer, int guard) {
      return this.getSpriteA(renderer, guard);
   }

   RangeTable getRangeTable(Actor2 renderer, int guard) {
      throw new UnsupportedOperationException("a component's shape is not in this part of the program");
   }

   RangeTable resolveRange(Actor2 renderer, int guard) {
      return this.getRangeTable(renderer, guard);
   }

   // The progress bar a component holds (TimingSource.pushStringResult): not in this part of the
   // program.
   ProgressBar findProgressBar(int guard) {
      throw new UnsupportedOperationException("a component's progress bar is not in this part of the program");
   }

   // Slot writes from scripts (slots 0 to 9) and from the server and scripts (index, then two
   // shorts): which of the component's fields they write is not in this part of the program.
   void setSlot(int slot, int value, int guard) {
      throw new UnsupportedOperationException("the component slot write is not in this part of the program");
   }

   void setOffset(int index, short first, short second, int guard) {
      throw new UnsupportedOperationException("the component update of server opcode 17 is not in this part of the program");
   }

   void setMode(int index, short first, short second, int guard) {
      throw new UnsupportedOperationException("the component update of server opcode 20 is not in this part of the program");
   }

   void setCoordinate(int index, short first, short second, int guard) {
      throw new UnsupportedOperationException("the component update of OggStreamDemuxer.applyCoordOp is not in this part of the program");
   }

   /**
    * The component's font (fontId, read as fontId * 1100301961) from fontCache, or else built by
    * loader with toolkit and kept there; null when the font is not there.
    */
   CacheEntry2 getFont(FontLoader loader, Actor2 toolkit, int guard) {
      int id = this.fontId * 1100301961;
      CacheEntry2 font = (CacheEntry2) fontCache.get((long) id);
      if (font == null) {
         font = (CacheEntry2) loader.loadEntry(toolkit, id, true, true, (byte) 0);
         if (font != null) {
            fontCache.put(font, (long) id);
         }
      }
      return font;
   }

   // What a model component does with its built model at the cycle before the model is drawn
   // (SceneBase) is not in this part of the program.
   void render(Actor2 toolkit, ModelData3 model, Matrix transform, int cycle, int guard) {
      throw new UnsupportedOperationException("a model component's step before its draw is not in this part of the program");
   }

   /**
    * The location a sprite component with a location (modelSlot at or above 0) shows: the one the
    * script op (Renderer.popLocationFromStack) set, id modelSlot at paramB, paramC and paramD, built
    * by the loader from the definitions as the scene builds its locations (Scene, RegionLoader.create).
    */
   SceneTile getSpriteOf(RegionLoader loader, DefinitionSource definitions, int guard) {
      return loader.buildLocation(this.modelSlot * -1793668115, this.paramB * -1587983061, this.paramC * -931300671, this.paramD * -1587138001, definitions, 1165848154);
   }

   /**
    * The model a model component shows, by its kind (modelType) and id (objectId): 1 a model of
    * the model archive, 2 an NPC type's model and 6 its head model (with the changes scripts made,
    * customModel), 3 the model of the player whose appearance is given; the sequence plays on it.
    * Null for kind 0 or while the data is not loaded.
    */
   ModelData3 buildDrawable(Actor2 toolkit, int flags, IdentityLoader kits, ResourceCache models, RecordCache npcTypes, ItemLoader items, ClientHandler sequences, SlotTable vars, SlotTable varbits, SequencePlayer sequence, PlayerAppearance appearance, int guard) {
      int kind = this.modelType * -1124996795;
      int id = this.objectId * -448061679;
      if (kind == 0) {
         return null;
      }
      if (kind == 1) {
         int buildFlags = flags;
         if (sequence != null) {
            buildFlags |= sequence.getFlags(-2078827961);
         }
         long key = (long) buildFlags << 32 | id & 0xffffffffL;
         ModelData3 model = (ModelData3) modelCache.get(key);
         if (model == null) {
            ModelData data = ModelData.load(ModelStore.modelArchive, id, 0);
            if (data == null) {
               return null;
            }
            // Data older than version 13 is scaled as SceneHelper's model loads do.
            if (data.version < 13) {
               data.scaleByShift(2);
            }
            model = toolkit.createModel(data, buildFlags, RenderSettings.modelLighting * 1471945193, 64, 768);
            modelCache.put(model, key);
         }
         if (sequence == null) {
            return model;
         }
         // The sequence moves the model's vertices, so it plays on a copy.
         model = model.copyWithFlags((byte) 6, buildFlags, true);
         sequence.drawAll(model, 0, (byte) 43);
         return model;
      }
      if (kind == 2 || kind == 6) {
         ScriptDefinition type = npcTypes.getDefinition(id, (short) 0);
         if (type == null) {
            return null;
         }
         if (kind == 6) {
            return (ModelData3) type.getHeadModel(toolkit, flags, vars, varbits, sequence, this.customModel, 0);
         }
         return (ModelData3) type.getAnimatedModel(toolkit, flags, models, vars, varbits, sequence, null, null, null, 0, this.customModel, -1, false, (byte) 0);
      }
      if (kind == 3) {
         if (appearance == null) {
            return null;
         }
         return appearance.buildModel(toolkit, flags, kits, models, npcTypes, items, vars, varbits, sequence, null, null, null, 0, true, client.equipmentLayout, (byte) 1);
      }
      // Kinds 5, 8 and 9 are built by SceneBase itself; what the others show is not in this part
      // of the program.
      throw new UnsupportedOperationException("model component kind " + kind + " is not in this part of the program");
   }
}
