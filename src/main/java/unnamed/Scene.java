/*
 * Keeps a grid of per-tile AnimationFrame environment settings and eases one focus frame toward
 * whichever cell currently applies, then feeds that frame's light, fog, blend, grading and up to
 * three scene models to the Actor2 renderer. Each refresh call resolves a cell from the camera or
 * the local player, optionally layers the attachment onto a working copy in overlayTile, and hands
 * it to updateTileState to start a timed transition. It then calls advanceTransition before the
 * lighting, blend, fog, grading and model steps, which all read focusTile. The dirty flag turns
 * the next transition into an instant jump, and three LruCache instances of capacity 9 memoize
 * textures, packed-key objects and archive-loaded models. The static methods at the end are script
 * operations that pop and push values on a ScriptState and share only the exception wrapping.
 */
package unnamed;

public class Scene {
   /**
    * Total length of the running transition, set equal to the starting remainingTime by
    * updateTileState; advanceTransition divides by it to get the interpolation fraction, and a
    * zero length means no previousTile snapshot is taken.
    */
   int pendingLevel;
   /**
    * Time left in the current transition, in the clock's units; advanceTransition only works while
    * it reads non-negative, and the constructor and the end of each transition write the same
    * stored value.
    */
   int remainingTime;
   /**
    * Clock reading from the last advance or retarget; advanceTransition subtracts it from the
    * current reading to get the elapsed time and then replaces it, so each call consumes only the
    * time since the previous one.
    */
   long lastTime;
   /**
    * Set by the constructor and the markDirty and invalidate family; the next updateTileState,
    * setTileState or applyTileState clears it and forces the duration to zero, so the following
    * change is applied without a fade. The flag is consumed even when the target turns out
    * unchanged.
    */
   boolean dirty;
   /**
    * Source of the sun direction: applyTileLighting truncates each component to int and shifts it
    * left by 2, so the starting (-50, -60, -50) becomes (-200, -240, -200), the same direction the
    * fixed sky setups use. releaseTile overwrites it from a cell's origin.
    */
   final Point2 offsetVector;
   /**
    * Sky textures by id, filled by loadTexture.
    */
   final LruCache textureCache;
   /**
    * SceneTile objects under the 64-bit key packed from four 16-bit parts by loadObjectKeyed and
    * loadObjectDirect.
    */
   final LruCache objectCache;
   /**
    * SceneModel instances by model id, filled by loadModel, fetchModel and fetchModelCached, which
    * only store non-null results.
    */
   final LruCache modelCache;
   /**
    * Store the model loaders read ModelData2 images from.
    */
   final ArchiveStore archive;
   /**
    * Shared by every Scene: each constructor reloads it when keySeed does not read -1, and the
    * fixed sky setups hand it to the renderer.
    */
   static NumberFormatter skyTexture;
   /**
    * Read through its multiplier as the transition duration whenever no attachment is set.
    */
   static int plane;
   /**
    * Read through its multiplier as the sky texture id; a read value of -1 means the constructor
    * loads nothing.
    */
   public static int keySeed;
   /** Encoded: written * -323505703. */
   static int sceneValue;
   /**
    * When true, the model steps take their ids and weights from overrideIds and tileOffsets
    * instead of from focusTile.
    */
   boolean hasOverride;
   /**
    * Three model ids for the override slots; a value of -1 or below leaves that slot null.
    */
   int[] overrideIds;
   /**
    * Weights passed to the renderer alongside the three override models, slot by slot.
    */
   float[] tileOffsets;
   /**
    * First of five grading values used instead of focusTile's when overrideLighting is set;
    * resetLighting restores them to 1, 0, 1, 0, 1 in declaration order.
    */
   float fadeStart;
   float fadeEnd;
   float fadeScale;
   float fadeOffset;
   float fadeAlpha;
   /**
    * Chooses the five fade values over focusTile's scale and offset fields in the grading step.
    */
   boolean overrideLighting;
   final Actor2 renderer;
   static SceneTile lastObject;
   /**
    * Environment frames indexed [x][y], sized by the constructor's width and height; a null cell
    * resolves to emptyTile, and the reset methods fill every cell with that one shared instance.
    */
   final AnimationFrame[][] tiles;
   final AnimationFrame emptyTile;
   /**
    * The frame actually pushed to the renderer; advanceTransition interpolates it between
    * previousTile and targetTile, and getCurrentTile, getTile and the other getters return this
    * live instance, not a copy.
    */
   final AnimationFrame focusTile;
   /**
    * Snapshot of focusTile taken when a timed transition starts, so a retarget during a fade
    * begins from the current blended look.
    */
   final AnimationFrame previousTile;
   /**
    * Frame the transition is heading to; updateTileState compares against it to avoid restarting a
    * fade for the same cell.
    */
   final AnimationFrame targetTile;
   /**
    * Optional update layered onto the resolved cell on each refresh; its getVersion result becomes
    * the transition duration in place of plane.
    */
   EntityUpdateState attachment;
   /**
    * Working copy the attachment is applied to, so the update lands here rather than on the grid
    * cell; the setTarget family creates it whenever it stores a non-null attachment and nulls it
    * otherwise, and the refresh methods rely on that pairing.
    */
   AnimationFrame overlayTile;

   public void markDirty() {
      this.dirty = true;
   }

   /**
    * Per-frame entry: chooses the applicable cell, retargets the transition, then pushes the eased
    * result to the renderer.
    */
   public void refreshFocus(RegionScene region, int guard) {
      try {
         AnimationFrame tile = this.resolveTile(region, 2006975633);
         // overlayTile is used here without a null check, so the attachment must have been set
         // through one of the setTarget methods.
         if(null != this.attachment) {
            this.overlayTile.assignFrom(tile, -1672842552);
            this.overlayTile.applyUpdateChecked(this, this.attachment, -403741328);
            this.updateTileState(this.overlayTile, this.attachment.getVersion(-721907277), -2059016683);
         } else {
            // With no attachment the duration comes from the static plane value.
            this.updateTileState(tile, plane * 651019875, -1821066987);
         }

         // The transition advances first because every following step reads focusTile; running
         // them earlier would push the previous frame's values.
         this.advanceTransition((byte)1);
         this.applyTileLighting((byte)124);
         this.drawCurrent(-1078849046);
         this.drawShadow(-593873730);
         this.drawTileModel(2042625404);
         this.drawObjectsChecked((short)-15854);
      } catch (RuntimeException ex) {
         // Any runtime failure is rethrown wrapped with a short tag naming this method.
         throw MapRegionLoader.wrapException(ex, "tr.o(" + ')');
      }
   }

   /**
    * Points every cell at the shared emptyTile; a zero-width grid skips the loop entirely.
    */
   public void fillTilesWithEmpty(int guard) {
      try {
         for(int x = 0; x < this.tiles.length; ++x) {
            if(guard <= 1789263575) {
               throw new IllegalStateException();
            }

            for(int y = 0; y < this.tiles[x].length; ++y) {
               if(guard <= 1789263575) {
                  return;
               }

               // Each cell receives the same instance, so any change to emptyTile's fields shows
               // in every reset cell at once.
               this.tiles[x][y] = this.emptyTile;
            }
         }

      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.h(" + ')');
      }
   }

   public AnimationFrame getCurrentTile(byte guard) {
      try {
         return this.focusTile;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.t(" + ')');
      }
   }

   /**
    * Copies another scene's transition so this one continues the same fade: the three frames plus
    * timing, while the grid, caches, overrides, dirty flag and attachment stay as they are.
    */
   public void copyFrom(Scene other, int guard) {
      try {
         this.focusTile.assignFrom(other.focusTile, -440182842);
         this.previousTile.assignFrom(other.previousTile, -1353806821);
         this.targetTile.assignFrom(other.targetTile, -1797367578);
         // Stored forms are copied as-is, so both scenes measure elapsed time from the same clock
         // reading.
         this.lastTime = 1L * other.lastTime;
         this.pendingLevel = 1 * other.pendingLevel;
         this.remainingTime = 1 * other.remainingTime;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.x(" + ')');
      }
   }

   /**
    * Empties all three caches; the next lookups rebuild from the renderer, the archive or the
    * camera state.
    */
   public void clearCaches() {
      this.textureCache.clear(2044738462);
      this.objectCache.clear(2083595489);
      this.modelCache.clear(2102792891);
   }

   /** The per-frame step (refreshFocus) under the name the scene renderer calls it by. */
   public void update(RegionScene region, int guard) {
      this.refreshFocus(region, guard);
   }

   /** The plain lighting, fog and sky (setupSky) that models drawn in interfaces are lit by. */
   public void resetState(int guard) {
      this.setupSky();
   }

   /** The per-frame step (refreshFocus) under the name the game tick calls it by. */
   public void apply(RegionScene region, int guard) {
      this.refreshFocus(region, guard);
   }

   /** The live focusTile (getCurrentTile) under the name the scene renderer reads it by. */
   public AnimationFrame getFrame(byte guard) {
      return this.getCurrentTile(guard);
   }

   /**
    * Returns the live focusTile.
    */
   public AnimationFrame getActiveTile() {
      return this.focusTile;
   }

   /**
    * Looks up or creates the SceneTile for four parts, each masked to 16 bits: part3=1, part2=2,
    * part1=3, part0=4 give key 0x0001000200030004, and part0=65540 maps to the same key as
    * part0=4.
    */
   SceneTile loadObjectKeyed(int part0, int part3, int part2, int part1, int guard) {
      try {
         // four 16-bit parts packed into one cache key
         long key = ((long)part3 & 65535L) << 48 | ((long)part2 & 65535L) << 32 | ((long)part1 & 65535L) << 16 | 65535L & (long)part0;
         SceneTile tile = (SceneTile)this.objectCache.get(key);
         if(null == tile) {
            // On a miss the tile is built by the shared camera state with the active HUD icon and
            // cached, so later calls with the same parts return this same instance.
            tile = SceneGlobals.cameraState.create(part0, part3, part2, part1, HudIcon.activeIcon, 1165848154);
            this.objectCache.put(tile, key);
         }

         return tile;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.b(" + ')');
      }
   }

   /**
    * Returns a cached model or builds one from the archive image with this id; only images exactly
    * 256 wide and 16 high are used.
    */
   SceneModel loadModel(int id, byte guard) {
      try {
         SceneModel model = (SceneModel)this.modelCache.get(id);
         if(model != null) {
            return model;
         } else {
            ModelData2 data = ModelDataLoader.load(this.archive, id);
            // A null load or any other size, say 128 by 16, returns null and caches nothing, so
            // each later call with that id repeats the archive load.
            if(data != null && data.getWidth() == 256 && data.getHeight() == 16) {
               if(guard != 0) {
                  throw new IllegalStateException();
               }

               int[] pixels = data.getPixels(false);
               model = this.renderer.createSceneModel(pixels);
               if(null != model) {
                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  // Only successful builds are cached.
                  this.modelCache.put(model, id);
               }
            }

            return model;
         }
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.w(" + ')');
      }
   }

   /**
    * Returns a cached sky texture or asks the renderer to load one, caching the result as
    * returned.
    */
   NumberFormatter loadTexture(int id, byte guard) {
      try {
         NumberFormatter texture = (NumberFormatter)this.textureCache.get(id);
         if(null != texture) {
            if(guard >= 0) {
               throw new IllegalStateException();
            } else {
               return texture;
            }
         } else {
            NumberFormatter loaded = this.renderer.loadSkyTexture(id);
            // The loaded value is stored without a null check, unlike the model loaders.
            this.textureCache.put(loaded, id);
            return loaded;
         }
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.s(" + ')');
      }
   }

   /**
    * Attaches or detaches an update and retargets at once with the caller's duration instead of
    * waiting for the next refresh.
    */
   public void setTarget(RegionScene region, EntityUpdateState state, int duration) {
      this.attachment = state;
      AnimationFrame tile = this.resolveTile(region, 2100354695);
      if(this.attachment != null) {
         // Created once and then reused across later attachments.
         if(null == this.overlayTile) {
            this.overlayTile = new AnimationFrame();
         }

         this.overlayTile.assignFrom(tile, -1476998209);
         this.overlayTile.applyUpdateChecked(this, this.attachment, -869996165);
         this.updateTileState(this.overlayTile, duration, -1961041966);
      } else {
         this.updateTileState(tile, duration, -2108825964);
         // Dropping the working copy keeps overlayTile null exactly while attachment is null.
         this.overlayTile = null;
      }

   }

   /**
    * Takes the sun direction from a cell's origin and reapplies lighting; the cell itself is
    * unchanged, and a null cell keeps the previous direction.
    */
   public void releaseTile(int x, int y, byte guard) {
      try {
         AnimationFrame tile = this.tiles[x][y];
         if(null != tile) {
            this.offsetVector.set(tile.origin);
         }

         // Lighting is pushed even when the cell was null, re-sending the current focusTile
         // values.
         this.applyTileLighting((byte)106);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.v(" + ')');
      }
   }

   /**
    * Picks the grid cell whose settings apply now, falling back to emptyTile for a null cell.
    */
   AnimationFrame resolveTile(RegionScene region, int guard) {
      try {
         Object placeholder = null;
         int tileX = -1;
         int tileY = -1;
         // In either of the two game states tested here the cell comes from the camera position;
         // otherwise it comes from the local player.
         if(!KeyboardInput.testGameState(client.gameState * 2033567995, -691759281)) {
            if(guard <= 2006868291) {
               throw new IllegalStateException();
            }

            if(!MouseInput.checkGameState(client.gameState * 2033567995, -800318948)) {
               // Without a local player tileX stays -1, which takes the centre fallback below.
               if(null != ViewportState.localPlayer) {
                  // Player path coordinates shift right by 3, so each cell covers 8 units;
                  // pathX[0]=40 gives cell 5.
                  tileX = ViewportState.localPlayer.pathX[0] >> 3;
                  tileY = ViewportState.localPlayer.pathZ[0] >> 3;
               }

               // outside the region the centre tile is used
               if(tileX >= 0) {
                  if(guard <= 2006868291) {
                     throw new IllegalStateException();
                  }

                  // For a region 104 units wide the bound is 104 >> 3 = 13 cells, and any rejected
                  // position uses cell 104 >> 4 = 6, half of that bound.
                  if(tileX < region.getSizeX(-1920759431) >> 3 && tileY >= 0) {
                     if(guard <= 2006868291) {
                        throw new IllegalStateException();
                     }

                     if(tileY >= region.getSizeY(-738925089) >> 3) {
                        tileX = region.getSizeX(-1920759431) >> 4;
                        tileY = region.getSizeY(-1130032476) >> 4;
                     }
                  } else {
                     tileX = region.getSizeX(-1920759431) >> 4;
                     tileY = region.getSizeY(-1130032476) >> 4;
                  }
               } else {
                  tileX = region.getSizeX(-1920759431) >> 4;
                  tileY = region.getSizeY(-1130032476) >> 4;
               }
            } else {
               if(guard <= 2006868291) {
                  throw new IllegalStateException();
               }

               // Camera coordinates, read through their multipliers, shift right by 12, a much
               // coarser step than the player path.
               tileX = -1967300505 * Region2.cameraX >> 12;
               tileY = Page.cameraZ * 1847140309 >> 12;
            }
         } else {
            tileX = -1967300505 * Region2.cameraX >> 12;
            tileY = Page.cameraZ * 1847140309 >> 12;
         }

         AnimationFrame tile = this.tiles[tileX][tileY];
         if(tile == null) {
            tile = this.emptyTile;
         }

         return tile;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.r(" + ')');
      }
   }

   /**
    * Sets a fixed sun, fog and sky independent of focusTile; brightness is (0.7 + 0.1 × option +
    * world brightness) × 1.1523438, so option 3 with world brightness 0 gives 1.0 × 1.1523438 ≈
    * 1.152.
    */
   public void setupSky() {
      this.renderer.setBrightness((0.7F + (float)RecordReader.sharedReader.brightnessOption.getValue(1192746146) * 0.1F + (float)client.world.getBrightness((byte)0)) * 1.1523438F);
      // 16777215 is 0xFFFFFF, every colour bit set; the direction equals the starting offsetVector
      // shifted left by 2.
      this.renderer.setSunLight(16777215, 0.69921875F, 1.2F, -200.0F, -240.0F, -200.0F);
      this.renderer.setFog(13156520, -1, 0);
      this.renderer.setSkyTexture(skyTexture);
   }

   /**
    * Moves focusTile along the running transition by the time elapsed since lastTime.
    */
   void advanceTransition(byte guard) {
      try {
         // A negative read value means no transition is running, and the clock is not sampled.
         if(this.remainingTime * -54118401 >= 0) {
            long now = Clock.now(-1129825918);
            // Elapsed time since the last call is scaled by the stored multiplier and subtracted
            // from the remaining time in its stored form.
            this.remainingTime = (int)((long)this.remainingTime - (now - -7208962782160940297L * this.lastTime) * 1459210239L);
            if(this.remainingTime * -54118401 > 0) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               // The fraction is (total − remaining) / total; with a total of 600 and 450 left it
               // is 0.25, a quarter of the way from previousTile toward targetTile.
               this.focusTile.interpolate(this.renderer, this.previousTile, this.targetTile, (float)(this.pendingLevel * -2052014459 - -54118401 * this.remainingTime) / (float)(this.pendingLevel * -2052014459), (byte)-87);
            } else {
               // Once time runs out focusTile takes the target exactly, so the last interpolated
               // values are replaced by the target's own.
               this.focusTile.assignFrom(this.targetTile, -1127355576);
               if(null != this.focusTile.effect) {
                  // The frame's effect is told to finish once the fade completes.
                  this.focusTile.effect.finish(-1241516645);
               }

               // Resets to the same stored value the constructor starts with.
               this.remainingTime = -1459210239;
            }

            // Updated on every tracked call so the next elapsed time is measured from here.
            this.lastTime = -908354961997476153L * now;
         }
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.y(" + ')');
      }
   }

   public void flagDirty(byte guard) {
      try {
         this.dirty = true;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.u(" + ')');
      }
   }

   /**
    * Like the fixed sky setup but driven by focusTile: sizeX replaces the 1.1523438 factor, the
    * colour and two light terms come from the frame, the direction from offsetVector times 4, and
    * the sky texture from material.
    */
   void applyTileLighting(byte guard) {
      try {
         this.renderer.setBrightness((0.7F + (float)RecordReader.sharedReader.brightnessOption.getValue(1192746146) * 0.1F + (float)client.world.getBrightness((byte)0)) * this.focusTile.sizeX);
         // Each float component is truncated to int before the shift, so -50.7 becomes -50 and
         // then -200.
         this.renderer.setSunLight(this.focusTile.colour * -1932732747, this.focusTile.sizeY, this.focusTile.sizeZ, (int)this.offsetVector.x << 2, (int)this.offsetVector.y << 2, (int)this.offsetVector.z << 2);
         this.renderer.setSkyTexture(this.focusTile.material);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.g(" + ')');
      }
   }

   /**
    * Builds a scene around the given renderer and archive with a width by height grid; every cell
    * starts null and so resolves to emptyTile.
    */
   public Scene(Actor2 renderer, ArchiveStore archive, int width, int height) {
      try {
         this.pendingLevel = 0;
         this.remainingTime = -1459210239;
         this.lastTime = 0L;
         this.dirty = false;
         this.offsetVector = new Point2(-50.0F, -60.0F, -50.0F);
         this.textureCache = new LruCache(9);
         this.objectCache = new LruCache(9);
         this.modelCache = new LruCache(9);
         this.hasOverride = false;
         this.overrideIds = new int[]{-1, -1, -1};
         this.tileOffsets = new float[]{0.0F, 0.0F, 0.0F};
         this.overrideLighting = false;
         this.renderer = renderer;
         this.archive = archive;
         this.tiles = new AnimationFrame[width][height];
         // renderer and textureCache are assigned above, which loadTexture needs; the shared sky
         // texture is reloaded by each new Scene.
         if(-1 != -1789804951 * keySeed) {
            skyTexture = this.loadTexture(-1789804951 * keySeed, (byte)-71);
         }

         // Cleared on every construction.
         lastObject = null;
         this.emptyTile = new AnimationFrame();
         this.focusTile = new AnimationFrame();
         this.previousTile = new AnimationFrame();
         this.targetTile = new AnimationFrame();
         // Marks dirty so the first target is applied without a fade.
         this.flagDirty((byte)21);
         // Override slots start empty and grading uses focusTile until set otherwise.
         this.resetOverrides(-1191022124);
         this.resetLighting((byte)8);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.<init>(" + ')');
      }
   }

   /**
    * Pushes focusTile's blend, opacity and fade to the renderer.
    */
   void drawCurrent(int guard) {
      try {
         this.renderer.setBlend(this.focusTile.blend, this.focusTile.opacity, this.focusTile.fade, (byte)47);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.z(" + ')');
      }
   }

   /**
    * Sends colour-grading values when the renderer supports grading and does nothing otherwise.
    */
   void drawTileModel(int guard) {
      try {
         if(!this.renderer.supportsGrading()) {
            if(guard != 2042625404) {
               return;
            } else {
               return;
            }
         } else {
            // Override values win over focusTile's whenever overrideLighting is set.
            if(this.overrideLighting) {
               this.renderer.setGrading(this.fadeStart, this.fadeEnd, this.fadeScale, this.fadeOffset, this.fadeAlpha);
            } else {
               this.renderer.setGrading(this.focusTile.scaleX, this.focusTile.offsetX, this.focusTile.scaleY, this.focusTile.offsetY, this.focusTile.scaleZ);
            }

         }
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.e(" + ')');
      }
   }

   /**
    * Gathers up to three models and passes them with their weights in one call; a renderer without
    * scene-model support receives nothing.
    */
   void drawPrimaryObjects() {
      if(!this.renderer.supportsSceneModels()) {
      } else {
         SceneModel first = null;
         SceneModel second = null;
         SceneModel third = null;
         // The override slots replace the focus frame's bone indices and weights as a whole, not
         // slot by slot.
         if(this.hasOverride) {
            if(this.overrideIds[0] > -1) {
               first = this.loadModel(this.overrideIds[0], (byte)0);
            }

            if(this.overrideIds[1] > -1) {
               second = this.loadModel(this.overrideIds[1], (byte)0);
            }

            if(this.overrideIds[2] > -1) {
               third = this.loadModel(this.overrideIds[2], (byte)0);
            }

            this.renderer.setSceneModels(first, this.tileOffsets[0], second, this.tileOffsets[1], third, this.tileOffsets[2]);
         } else {
            // An index of -1 or below leaves the slot null; loadModel may also return null for an
            // image of the wrong size, and the weight is passed either way.
            if(this.focusTile.boneIndices[0] > -1) {
               first = this.loadModel(this.focusTile.boneIndices[0], (byte)0);
            }

            if(this.focusTile.boneIndices[1] > -1) {
               second = this.loadModel(this.focusTile.boneIndices[1], (byte)0);
            }

            if(this.focusTile.boneIndices[2] > -1) {
               third = this.loadModel(this.focusTile.boneIndices[2], (byte)0);
            }

            this.renderer.setSceneModels(first, this.focusTile.boneWeights[0], second, this.focusTile.boneWeights[1], third, this.focusTile.boneWeights[2]);
         }

      }
   }

   /**
    * Same model gathering as drawPrimaryObjects, with exception wrapping; the refresh methods run
    * it as their last step.
    */
   void drawObjectsChecked(short guard) {
      try {
         if(!this.renderer.supportsSceneModels()) {
            if(guard >= 180) {
               throw new IllegalStateException();
            } else {
               return;
            }
         } else {
            SceneModel first = null;
            SceneModel second = null;
            SceneModel third = null;
            if(this.hasOverride) {
               if(this.overrideIds[0] > -1) {
                  first = this.loadModel(this.overrideIds[0], (byte)0);
               }

               if(this.overrideIds[1] > -1) {
                  if(guard >= 180) {
                     return;
                  }

                  second = this.loadModel(this.overrideIds[1], (byte)0);
               }

               if(this.overrideIds[2] > -1) {
                  third = this.loadModel(this.overrideIds[2], (byte)0);
               }

               this.renderer.setSceneModels(first, this.tileOffsets[0], second, this.tileOffsets[1], third, this.tileOffsets[2]);
            } else {
               if(this.focusTile.boneIndices[0] > -1) {
                  if(guard >= 180) {
                     return;
                  }

                  first = this.loadModel(this.focusTile.boneIndices[0], (byte)0);
               }

               if(this.focusTile.boneIndices[1] > -1) {
                  if(guard >= 180) {
                     return;
                  }

                  second = this.loadModel(this.focusTile.boneIndices[1], (byte)0);
               }

               if(this.focusTile.boneIndices[2] > -1) {
                  if(guard >= 180) {
                     throw new IllegalStateException();
                  }

                  third = this.loadModel(this.focusTile.boneIndices[2], (byte)0);
               }

               this.renderer.setSceneModels(first, this.focusTile.boneWeights[0], second, this.focusTile.boneWeights[1], third, this.focusTile.boneWeights[2]);
            }

         }
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.l(" + ')');
      }
   }

   /**
    * Empties all three override slots: ids to -1 so the model steps skip loading, weights to 0,
    * and hasOverride off.
    */
   void resetOverrides(int guard) {
      try {
         this.hasOverride = false;
         // Both local names refer to the same array, so the three writes fill slots 2, 1 and 0 of
         // overrideIds.
         int[] ids = this.overrideIds;
         int[] idsAlias = this.overrideIds;
         this.overrideIds[2] = -1;
         idsAlias[1] = -1;
         ids[0] = -1;
         float[] offsets = this.tileOffsets;
         float[] offsetsAlias = this.tileOffsets;
         this.tileOffsets[2] = 0.0F;
         offsetsAlias[1] = 0.0F;
         offsets[0] = 0.0F;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.c(" + ')');
      }
   }

   /**
    * Same fixed sun, fog and sky as setupSky, with failures wrapped.
    */
   public void setupSkyLight(int guard) {
      try {
         this.renderer.setBrightness((0.7F + (float)RecordReader.sharedReader.brightnessOption.getValue(1192746146) * 0.1F + (float)client.world.getBrightness((byte)0)) * 1.1523438F);
         this.renderer.setSunLight(16777215, 0.69921875F, 1.2F, -200.0F, -240.0F, -200.0F);
         this.renderer.setFog(13156520, -1, 0);
         this.renderer.setSkyTexture(skyTexture);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.j(" + ')');
      }
   }

   /**
    * Same blend push as drawCurrent.
    */
   void drawFocus() {
      this.renderer.setBlend(this.focusTile.blend, this.focusTile.opacity, this.focusTile.fade, (byte)106);
   }

   /**
    * Same per-frame steps as refreshFocus, without the exception wrapping.
    */
   public void refreshOp(RegionScene region) {
      AnimationFrame tile = this.resolveTile(region, 2113409873);
      if(null != this.attachment) {
         this.overlayTile.assignFrom(tile, -475321483);
         this.overlayTile.applyUpdateChecked(this, this.attachment, -1549472411);
         this.updateTileState(this.overlayTile, this.attachment.getVersion(-721907277), -2053261913);
      } else {
         this.updateTileState(tile, plane * 651019875, -2143284760);
      }

      this.advanceTransition((byte)1);
      this.applyTileLighting((byte)109);
      this.drawCurrent(1042108977);
      this.drawShadow(-1391674691);
      this.drawTileModel(2042625404);
      this.drawObjectsChecked((short)-11314);
   }

   /**
    * Same per-frame steps as refreshFocus, without the exception wrapping.
    */
   public void refreshOpSilent(RegionScene region) {
      AnimationFrame tile = this.resolveTile(region, 2062954477);
      if(null != this.attachment) {
         this.overlayTile.assignFrom(tile, -308456327);
         this.overlayTile.applyUpdateChecked(this, this.attachment, -1148320123);
         this.updateTileState(this.overlayTile, this.attachment.getVersion(-721907277), -1918763258);
      } else {
         this.updateTileState(tile, plane * 651019875, -1902020811);
      }

      this.advanceTransition((byte)1);
      this.applyTileLighting((byte)127);
      this.drawCurrent(-2038438505);
      this.drawShadow(-357396085);
      this.drawTileModel(2042625404);
      this.drawObjectsChecked((short)-27627);
   }

   /**
    * Empties all three caches, with failures wrapped.
    */
   public void flushCaches(int guard) {
      try {
         this.textureCache.clear(1905877851);
         this.objectCache.clear(2024805658);
         this.modelCache.clear(2139994298);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.p(" + ')');
      }
   }

   /**
    * Same as setTarget, with failures wrapped.
    */
   public void setTargetWithTiles(RegionScene region, EntityUpdateState state, int duration, int guard) {
      try {
         this.attachment = state;
         AnimationFrame tile = this.resolveTile(region, 2120074527);
         if(this.attachment != null) {
            if(null == this.overlayTile) {
               this.overlayTile = new AnimationFrame();
            }

            this.overlayTile.assignFrom(tile, -237965722);
            this.overlayTile.applyUpdateChecked(this, this.attachment, 6696655);
            this.updateTileState(this.overlayTile, duration, -2007817166);
         } else {
            this.updateTileState(tile, duration, -1798588393);
            this.overlayTile = null;
         }

      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.a(" + ')');
      }
   }

   /**
    * Same attach-and-retarget steps as setTarget.
    */
   public void assignTarget(RegionScene region, EntityUpdateState state, int duration) {
      this.attachment = state;
      AnimationFrame tile = this.resolveTile(region, 2087213804);
      if(this.attachment != null) {
         if(null == this.overlayTile) {
            this.overlayTile = new AnimationFrame();
         }

         this.overlayTile.assignFrom(tile, -469296396);
         this.overlayTile.applyUpdateChecked(this, this.attachment, -2059871316);
         this.updateTileState(this.overlayTile, duration, -1932478164);
      } else {
         this.updateTileState(tile, duration, -2070704125);
         this.overlayTile = null;
      }

   }

   /**
    * Same attach-and-retarget steps as setTarget.
    */
   public void attachTarget(RegionScene region, EntityUpdateState state, int duration) {
      this.attachment = state;
      AnimationFrame tile = this.resolveTile(region, 2043530047);
      if(this.attachment != null) {
         if(null == this.overlayTile) {
            this.overlayTile = new AnimationFrame();
         }

         this.overlayTile.assignFrom(tile, -251466102);
         this.overlayTile.applyUpdateChecked(this, this.attachment, -446892894);
         this.updateTileState(this.overlayTile, duration, -2121593681);
      } else {
         this.updateTileState(tile, duration, -1735690357);
         this.overlayTile = null;
      }

   }

   /**
    * Same attach-and-retarget steps as setTarget.
    */
   public void bindTarget(RegionScene region, EntityUpdateState state, int duration) {
      this.attachment = state;
      AnimationFrame tile = this.resolveTile(region, 2140098378);
      if(this.attachment != null) {
         if(null == this.overlayTile) {
            this.overlayTile = new AnimationFrame();
         }

         this.overlayTile.assignFrom(tile, -1916367815);
         this.overlayTile.applyUpdateChecked(this, this.attachment, -953629479);
         this.updateTileState(this.overlayTile, duration, -1986225316);
      } else {
         this.updateTileState(tile, duration, -1919673960);
         this.overlayTile = null;
      }

   }

   /**
    * Retargets the transition toward tile over duration, unless tile already matches targetTile,
    * in which case a running fade carries on untouched.
    */
   void updateTileState(AnimationFrame tile, int duration, int guard) {
      try {
         // A pending dirty flag is consumed here and turns this change into an immediate one.
         if(this.dirty) {
            if(guard >= -1734023830) {
               return;
            }

            this.dirty = false;
            duration = 0;
         }

         if(!this.targetTile.isSameAs(tile, -1573216983)) {
            this.targetTile.assignFrom(tile, -1775384652);
            // Timing restarts from now, and the total is taken from the remaining time, so the
            // interpolation fraction starts at 0.
            this.lastTime = -908354961997476153L * Clock.now(1222018362);
            this.remainingTime = 1459210239 * duration;
            this.pendingLevel = this.remainingTime * 440880563;
            // Only a non-zero length needs a start frame; a zero length leaves previousTile as it
            // was.
            if(this.pendingLevel * -2052014459 != 0) {
               // The snapshot is the current, possibly mid-fade, focusTile, so a retarget
               // continues from what was last pushed.
               this.previousTile.assignFrom(this.focusTile, -241890661);
               if(this.focusTile.effect != null) {
                  if(guard >= -1734023830) {
                     throw new IllegalStateException();
                  }

                  // A shared effect is replaced by a copy held by both frames, so the blending
                  // below works on that copy rather than on the shared object.
                  if(this.focusTile.effect.isShared((byte)-97)) {
                     this.previousTile.effect = this.focusTile.effect.copy(-1402994423);
                     this.focusTile.effect = this.previousTile.effect;
                  }

                  if(this.focusTile.effect != null) {
                     if(guard >= -1734023830) {
                        return;
                     }

                     if(this.targetTile.effect != this.focusTile.effect) {
                        if(guard >= -1734023830) {
                           return;
                        }

                        // The current effect is told to blend toward the target's whenever they
                        // are different objects.
                        this.focusTile.effect.blendTo(this.targetTile.effect, -2034615875);
                     }
                  }
               }
            }
         }

      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.q(" + ')');
      }
   }

   /**
    * Returns the live focusTile.
    */
   public AnimationFrame getTile() {
      return this.focusTile;
   }

   /**
    * Same copy as copyFrom, without the exception wrapping.
    */
   public void copyState(Scene other) {
      this.focusTile.assignFrom(other.focusTile, -1236632017);
      this.previousTile.assignFrom(other.previousTile, -2124411336);
      this.targetTile.assignFrom(other.targetTile, -1702297541);
      this.lastTime = 1L * other.lastTime;
      this.pendingLevel = 1 * other.pendingLevel;
      this.remainingTime = 1 * other.remainingTime;
   }

   /**
    * Sets fog colour from focusTile's tint and, when the fog option reads mode 1, a depth of (256
    * + brightness) << 2; any other mode passes -1.
    */
   public void drawShadow(int guard) {
      try {
         // Addition binds tighter than the shift, so a brightness of 64 gives (256 + 64) << 2 =
         // 1280.
         int fogDepth = 0 + (256 + -754694277 * this.focusTile.brightness << 2);
         this.renderer.setFog(this.focusTile.tint * 1609116797, RecordReader.sharedReader.fogOption.getMode(-1163590097) == 1?fogDepth:-1, 0);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.k(" + ')');
      }
   }

   /**
    * Empties all three caches.
    */
   public void resetCaches() {
      this.textureCache.clear(1894314342);
      this.objectCache.clear(2132865091);
      this.modelCache.clear(1941056449);
   }

   /**
    * Empties all three caches.
    */
   public void purgeCaches() {
      this.textureCache.clear(1929895574);
      this.objectCache.clear(1880499790);
      this.modelCache.clear(2042206461);
   }

   /**
    * Empties all three caches.
    */
   public void emptyCaches() {
      this.textureCache.clear(1877129268);
      this.objectCache.clear(2032922646);
      this.modelCache.clear(2099916902);
   }

   /**
    * Same keyed lookup as loadObjectKeyed, without the exception wrapping.
    */
   SceneTile loadObjectDirect(int part0, int part3, int part2, int part1) {
      long key = ((long)part3 & 65535L) << 48 | ((long)part2 & 65535L) << 32 | ((long)part1 & 65535L) << 16 | 65535L & (long)part0;
      SceneTile tile = (SceneTile)this.objectCache.get(key);
      if(null == tile) {
         tile = SceneGlobals.cameraState.create(part0, part3, part2, part1, HudIcon.activeIcon, 1165848154);
         this.objectCache.put(tile, key);
      }

      return tile;
   }

   public void refreshOpFast(RegionScene region) {
      AnimationFrame tile = this.resolveTile(region, 2101581914);
      if(null != this.attachment) {
         this.overlayTile.assignFrom(tile, -1798011760);
         this.overlayTile.applyUpdateChecked(this, this.attachment, -1284816004);
         this.updateTileState(this.overlayTile, this.attachment.getVersion(-721907277), -1837861771);
      } else {
         this.updateTileState(tile, plane * 651019875, -1835002267);
      }

      this.advanceTransition((byte)1);
      this.applyTileLighting((byte)91);
      this.drawCurrent(-1954687494);
      this.drawShadow(-1714432256);
      this.drawTileModel(2042625404);
      this.drawObjectsChecked((short)-24872);
   }

   /**
    * Same lookup and 256 by 16 size check as loadModel.
    */
   SceneModel fetchModelCached(int id) {
      SceneModel model = (SceneModel)this.modelCache.get(id);
      if(model != null) {
         return model;
      } else {
         ModelData2 data = ModelDataLoader.load(this.archive, id);
         if(data != null && data.getWidth() == 256 && data.getHeight() == 16) {
            int[] pixels = data.getPixels(false);
            model = this.renderer.createSceneModel(pixels);
            if(null != model) {
               this.modelCache.put(model, id);
            }
         }

         return model;
      }
   }

   /**
    * Points every cell at emptyTile.
    */
   public void clearTiles() {
      for(int x = 0; x < this.tiles.length; ++x) {
         for(int y = 0; y < this.tiles[x].length; ++y) {
            this.tiles[x][y] = this.emptyTile;
         }
      }

   }

   /**
    * Same retargeting as updateTileState: dirty forces a zero duration, an unchanged target is
    * ignored, and a non-zero length snapshots focusTile and prepares its effect.
    */
   void setTileState(AnimationFrame tile, int duration) {
      if(this.dirty) {
         this.dirty = false;
         duration = 0;
      }

      if(!this.targetTile.isSameAs(tile, -933367180)) {
         this.targetTile.assignFrom(tile, -999928361);
         this.lastTime = -908354961997476153L * Clock.now(768857473);
         this.remainingTime = 1459210239 * duration;
         this.pendingLevel = this.remainingTime * 440880563;
         if(this.pendingLevel * -2052014459 != 0) {
            this.previousTile.assignFrom(this.focusTile, -1218968571);
            if(this.focusTile.effect != null) {
               if(this.focusTile.effect.isShared((byte)1)) {
                  this.previousTile.effect = this.focusTile.effect.copy(-1353437595);
                  this.focusTile.effect = this.previousTile.effect;
               }

               if(this.focusTile.effect != null && this.targetTile.effect != this.focusTile.effect) {
                  this.focusTile.effect.blendTo(this.targetTile.effect, -527232219);
               }
            }
         }
      }

   }

   /**
    * Points every cell at emptyTile.
    */
   public void resetTiles() {
      for(int x = 0; x < this.tiles.length; ++x) {
         for(int y = 0; y < this.tiles[x].length; ++y) {
            this.tiles[x][y] = this.emptyTile;
         }
      }

   }

   /**
    * Points every cell at emptyTile.
    */
   public void fillAllTiles() {
      for(int x = 0; x < this.tiles.length; ++x) {
         for(int y = 0; y < this.tiles[x].length; ++y) {
            this.tiles[x][y] = this.emptyTile;
         }
      }

   }

   /**
    * Copies a cell's origin into offsetVector and reapplies lighting; the cell stays in the grid.
    */
   public void releaseTileAt(int x, int y) {
      AnimationFrame tile = this.tiles[x][y];
      if(null != tile) {
         this.offsetVector.set(tile.origin);
      }

      this.applyTileLighting((byte)31);
   }

   /**
    * Same as releaseTileAt; the cell is not removed from the grid.
    */
   public void clearTileAt(int x, int y) {
      AnimationFrame tile = this.tiles[x][y];
      if(null != tile) {
         this.offsetVector.set(tile.origin);
      }

      this.applyTileLighting((byte)88);
   }

   /**
    * Turns off the grading override and restores the five fade values to 1, 0, 1, 0, 1.
    */
   void resetLighting(byte guard) {
      try {
         this.overrideLighting = false;
         this.fadeStart = 1.0F;
         this.fadeEnd = 0.0F;
         this.fadeScale = 1.0F;
         this.fadeOffset = 0.0F;
         this.fadeAlpha = 1.0F;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.n(" + ')');
      }
   }

   /**
    * Same blend push as drawCurrent.
    */
   void drawPrimary() {
      this.renderer.setBlend(this.focusTile.blend, this.focusTile.opacity, this.focusTile.fade, (byte)10);
   }

   /**
    * Same retargeting as setTileState.
    */
   void applyTileState(AnimationFrame tile, int duration) {
      if(this.dirty) {
         this.dirty = false;
         duration = 0;
      }

      if(!this.targetTile.isSameAs(tile, -732653025)) {
         this.targetTile.assignFrom(tile, -2143420542);
         this.lastTime = -908354961997476153L * Clock.now(-1547653942);
         this.remainingTime = 1459210239 * duration;
         this.pendingLevel = this.remainingTime * 440880563;
         if(this.pendingLevel * -2052014459 != 0) {
            this.previousTile.assignFrom(this.focusTile, -1340488918);
            if(this.focusTile.effect != null) {
               if(this.focusTile.effect.isShared((byte)-91)) {
                  this.previousTile.effect = this.focusTile.effect.copy(-973853476);
                  this.focusTile.effect = this.previousTile.effect;
               }

               if(this.focusTile.effect != null && this.targetTile.effect != this.focusTile.effect) {
                  this.focusTile.effect.blendTo(this.targetTile.effect, -2014266605);
               }
            }
         }
      }

   }

   /**
    * Makes the next retarget instant.
    */
   public void invalidate() {
      this.dirty = true;
   }

   /**
    * Makes the next retarget instant.
    */
   public void invalidateCache() {
      this.dirty = true;
   }

   /**
    * Makes the next retarget instant.
    */
   public void invalidateScene() {
      this.dirty = true;
   }

   /**
    * Same lighting push as applyTileLighting, without the exception wrapping.
    */
   void applyTileLightingNow() {
      this.renderer.setBrightness((0.7F + (float)RecordReader.sharedReader.brightnessOption.getValue(1192746146) * 0.1F + (float)client.world.getBrightness((byte)0)) * this.focusTile.sizeX);
      this.renderer.setSunLight(this.focusTile.colour * -1932732747, this.focusTile.sizeY, this.focusTile.sizeZ, (int)this.offsetVector.x << 2, (int)this.offsetVector.y << 2, (int)this.offsetVector.z << 2);
      this.renderer.setSkyTexture(this.focusTile.material);
   }

   /**
    * Same fog push as drawShadow.
    */
   public void drawShadowAlt() {
      int fogDepth = 0 + (256 + -754694277 * this.focusTile.brightness << 2);
      this.renderer.setFog(this.focusTile.tint * 1609116797, RecordReader.sharedReader.fogOption.getMode(30960204) == 1?fogDepth:-1, 0);
   }

   public void emptyTiles() {
      for(int x = 0; x < this.tiles.length; ++x) {
         for(int y = 0; y < this.tiles[x].length; ++y) {
            this.tiles[x][y] = this.emptyTile;
         }
      }

   }

   /**
    * Same fog push as drawShadow.
    */
   public void drawShadowC() {
      int fogDepth = 0 + (256 + -754694277 * this.focusTile.brightness << 2);
      this.renderer.setFog(this.focusTile.tint * 1609116797, RecordReader.sharedReader.fogOption.getMode(-165830321) == 1?fogDepth:-1, 0);
   }

   /**
    * Same fixed sky setup as setupSky.
    */
   public void setupSkyBox() {
      this.renderer.setBrightness((0.7F + (float)RecordReader.sharedReader.brightnessOption.getValue(1192746146) * 0.1F + (float)client.world.getBrightness((byte)0)) * 1.1523438F);
      this.renderer.setSunLight(16777215, 0.69921875F, 1.2F, -200.0F, -240.0F, -200.0F);
      this.renderer.setFog(13156520, -1, 0);
      this.renderer.setSkyTexture(skyTexture);
   }

   /**
    * Same fog push as drawShadow.
    */
   public void drawShadowB() {
      int fogDepth = 0 + (256 + -754694277 * this.focusTile.brightness << 2);
      this.renderer.setFog(this.focusTile.tint * 1609116797, RecordReader.sharedReader.fogOption.getMode(-1926252130) == 1?fogDepth:-1, 0);
   }

   /**
    * Returns the live focusTile.
    */
   public AnimationFrame getMainTile() {
      return this.focusTile;
   }

   /**
    * Same blend push as drawCurrent.
    */
   void drawOverlay() {
      this.renderer.setBlend(this.focusTile.blend, this.focusTile.opacity, this.focusTile.fade, (byte)17);
   }

   /**
    * Stores the frame reference in the cell; null is allowed and later resolves to emptyTile,
    * while out-of-range indices throw and are wrapped.
    */
   public void setTile(int x, int y, AnimationFrame tile, int guard) {
      try {
         this.tiles[x][y] = tile;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.d(" + ')');
      }
   }

   /**
    * Same model gathering as drawPrimaryObjects.
    */
   void drawObjectsNow() {
      if(!this.renderer.supportsSceneModels()) {
      } else {
         SceneModel first = null;
         SceneModel second = null;
         SceneModel third = null;
         if(this.hasOverride) {
            if(this.overrideIds[0] > -1) {
               first = this.loadModel(this.overrideIds[0], (byte)0);
            }

            if(this.overrideIds[1] > -1) {
               second = this.loadModel(this.overrideIds[1], (byte)0);
            }

            if(this.overrideIds[2] > -1) {
               third = this.loadModel(this.overrideIds[2], (byte)0);
            }

            this.renderer.setSceneModels(first, this.tileOffsets[0], second, this.tileOffsets[1], third, this.tileOffsets[2]);
         } else {
            if(this.focusTile.boneIndices[0] > -1) {
               first = this.loadModel(this.focusTile.boneIndices[0], (byte)0);
            }

            if(this.focusTile.boneIndices[1] > -1) {
               second = this.loadModel(this.focusTile.boneIndices[1], (byte)0);
            }

            if(this.focusTile.boneIndices[2] > -1) {
               third = this.loadModel(this.focusTile.boneIndices[2], (byte)0);
            }

            this.renderer.setSceneModels(first, this.focusTile.boneWeights[0], second, this.focusTile.boneWeights[1], third, this.focusTile.boneWeights[2]);
         }

      }
   }

   /**
    * Same model gathering as drawPrimaryObjects.
    */
   void drawObjectsAgain() {
      if(!this.renderer.supportsSceneModels()) {
      } else {
         SceneModel first = null;
         SceneModel second = null;
         SceneModel third = null;
         if(this.hasOverride) {
            if(this.overrideIds[0] > -1) {
               first = this.loadModel(this.overrideIds[0], (byte)0);
            }

            if(this.overrideIds[1] > -1) {
               second = this.loadModel(this.overrideIds[1], (byte)0);
            }

            if(this.overrideIds[2] > -1) {
               third = this.loadModel(this.overrideIds[2], (byte)0);
            }

            this.renderer.setSceneModels(first, this.tileOffsets[0], second, this.tileOffsets[1], third, this.tileOffsets[2]);
         } else {
            if(this.focusTile.boneIndices[0] > -1) {
               first = this.loadModel(this.focusTile.boneIndices[0], (byte)0);
            }

            if(this.focusTile.boneIndices[1] > -1) {
               second = this.loadModel(this.focusTile.boneIndices[1], (byte)0);
            }

            if(this.focusTile.boneIndices[2] > -1) {
               third = this.loadModel(this.focusTile.boneIndices[2], (byte)0);
            }

            this.renderer.setSceneModels(first, this.focusTile.boneWeights[0], second, this.focusTile.boneWeights[1], third, this.focusTile.boneWeights[2]);
         }

      }
   }

   /**
    * Same blend push as drawCurrent.
    */
   void drawTarget() {
      this.renderer.setBlend(this.focusTile.blend, this.focusTile.opacity, this.focusTile.fade, (byte)102);
   }

   /**
    * Same slot reset as resetOverrides, without the exception wrapping.
    */
   void clearOverrides() {
      this.hasOverride = false;
      int[] ids = this.overrideIds;
      int[] idsAlias = this.overrideIds;
      this.overrideIds[2] = -1;
      idsAlias[1] = -1;
      ids[0] = -1;
      float[] offsets = this.tileOffsets;
      float[] offsetsAlias = this.tileOffsets;
      this.tileOffsets[2] = 0.0F;
      offsetsAlias[1] = 0.0F;
      offsets[0] = 0.0F;
   }

   /**
    * Same grading step as drawTileModel.
    */
   void drawTileModelNow() {
      if(!this.renderer.supportsGrading()) {
      } else {
         if(this.overrideLighting) {
            this.renderer.setGrading(this.fadeStart, this.fadeEnd, this.fadeScale, this.fadeOffset, this.fadeAlpha);
         } else {
            this.renderer.setGrading(this.focusTile.scaleX, this.focusTile.offsetX, this.focusTile.scaleY, this.focusTile.offsetY, this.focusTile.scaleZ);
         }

      }
   }

   /**
    * Same lookup and 256 by 16 size check as loadModel.
    */
   SceneModel fetchModel(int id) {
      SceneModel model = (SceneModel)this.modelCache.get(id);
      if(model != null) {
         return model;
      } else {
         ModelData2 data = ModelDataLoader.load(this.archive, id);
         if(data != null && data.getWidth() == 256 && data.getHeight() == 16) {
            int[] pixels = data.getPixels(false);
            model = this.renderer.createSceneModel(pixels);
            if(null != model) {
               this.modelCache.put(model, id);
            }
         }

         return model;
      }
   }

   /**
    * Same fixed sky setup as setupSky.
    */
   public void setupSkyDefault() {
      this.renderer.setBrightness((0.7F + (float)RecordReader.sharedReader.brightnessOption.getValue(1192746146) * 0.1F + (float)client.world.getBrightness((byte)0)) * 1.1523438F);
      this.renderer.setSunLight(16777215, 0.69921875F, 1.2F, -200.0F, -240.0F, -200.0F);
      this.renderer.setFog(13156520, -1, 0);
      this.renderer.setSkyTexture(skyTexture);
   }

   /**
    * Same fixed sky setup as setupSky.
    */
   public void setupSkyFallback() {
      this.renderer.setBrightness((0.7F + (float)RecordReader.sharedReader.brightnessOption.getValue(1192746146) * 0.1F + (float)client.world.getBrightness((byte)0)) * 1.1523438F);
      this.renderer.setSunLight(16777215, 0.69921875F, 1.2F, -200.0F, -240.0F, -200.0F);
      this.renderer.setFog(13156520, -1, 0);
      this.renderer.setSkyTexture(skyTexture);
   }

   /**
    * Script operation that pops an int and hides the widget when it is 1, showing it for any other
    * value, then invalidates the widget.
    */
   static final void executeScriptOp(Widget widget, WidgetList list, ScriptState state, byte guard) {
      try {
         widget.hidden = state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1;
         ArchiveLoader3.invalidate(widget, 1481191054);
         // Only a widget whose childIndex reads -1 and whose list is not enabled also sends a
         // packet carrying the widget id.
         if(widget.childIndex * -870117321 == -1) {
            if(guard != 7) {
               throw new IllegalStateException();
            }

            if(!list.enabled) {
               if(guard != 7) {
                  throw new IllegalStateException();
               }

               CircularList.sendSimplePacket(widget.id * -1982078391, -136560412);
            }
         }

      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.go(" + ')');
      }
   }

   /**
    * Script operation that pushes the pitchAngle of the active frame's widget, taking the
    * secondary frame when state.secondary is set and the primary one otherwise.
    */
   static final void pushSceneValue(ScriptState state, int guard) {
      try {
         ScriptFrame frame;
         if(state.secondary) {
            if(guard <= -307255114) {
               return;
            }

            frame = state.secondaryFrame;
         } else {
            frame = state.primaryFrame;
         }

         ScriptFrame current = frame;
         Widget widget = current.widget;
         // The size is moved first, and the value goes into the slot just below the new size,
         // which is the new top.
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = widget.pitchAngle * 469773775;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.pr(" + ')');
      }
   }

   /**
    * Reports whether the definition for id supports type after folding related types together.
    */
   static final boolean testTileFlag(AssetCache cache, int id, int type, int guard) {
      try {
         Batch definition = cache.loadDefinition(id, -1069770506);
         // Type 11 is checked as 10.
         if(11 == type) {
            if(guard != 198554004) {
               throw new IllegalStateException();
            }

            type = 10;
         }

         // Types 5 to 8 are all checked as 4, so 7 asks about 4; other types such as 9 pass
         // unchanged.
         if(type >= 5 && type <= 8) {
            type = 4;
         }

         return definition.supportsType(type, (byte)7);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.ci(" + ')');
      }
   }

   /**
    * Script operation that pops a string, drops its first seven characters when it starts with
    * either of the first two string table entries, and pushes 1 if AssetCache knows the remaining
    * name, else 0.
    */
   static final void checkStringPrefix(ScriptState state, int guard) {
      try {
         String text = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         // Entry 0 is tested first; a text starting with neither entry is looked up whole.
         if(!text.startsWith(StringTable.get(0, 1840262487))) {
            if(text.startsWith(StringTable.get(1, -604526252))) {
               if(guard != -2142530166) {
                  throw new IllegalStateException();
               }

               text = text.substring(7);
            }
         } else {
            text = text.substring(7);
         }

         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = AssetCache.containsName(text, (byte)80)?1:0;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.xx(" + ')');
      }
   }

   /**
    * Script operation that runs the widget action for the active frame's widget and widget list,
    * choosing the frame the same way pushSceneValue does.
    */
   static final void executeSceneAction(ScriptState state, byte guard) {
      try {
         ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
         ClientUtils.runAction(frame.widget, frame.widgetList, state, -545104263);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "tr.ky(" + ')');
      }
   }

   static {
      // Starting values in the stored form that their readers multiply back.
      keySeed = 323505703;
      plane = -740060968;
   }
}
