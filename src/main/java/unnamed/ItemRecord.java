/*
 * Decodes a fixed sequence of buffer reads into an immutable ItemRecord, whose constructor stores
 * most numbers multiplied by constants; four static readers perform the same read sequence, and
 * all five option accessors answer ScriptOpcode.RECORD. The class also carries static helpers that
 * use no instance state: readAll walks an opcode stream, pushFrame hands out pooled ScriptState
 * frames, and drawEntities draws minimap markers for visible NPCs. updateMinimap is a stage
 * machine driven through Camera's static fields, so it must be called repeatedly until loading is
 * done. Methods with a try block rethrow RuntimeExceptions through ErrorReporter.wrapException
 * with a short tag.
 */
package unnamed;

public class ItemRecord implements Definition {
   public final int sizeA;
   public final Alignment kind;
   public final int widthUnits;
   public final int heightUnits;
   public final Alignment2 shape;
   public final int sizeB;
   public final int sizeC;
   public final int sizeD;
   public final boolean flagged;
   public final int idValue;
   public final int sizeE;
   public static byte sharedLimit;

   /**
    * Reads, in this order: a readUByte2 id, two readUByte2 indexes into the arrays from
    * SlotRegistry.findGroupByCode and HistoryBuffer.getModes, two readSignedShort values for width
    * and height, two readUShortSmart values, three readIntBE values and a readUByte2 flag. With no
    * try block here, any exception from a read or an index reaches the caller unwrapped.
    */
   public static ItemRecord readRecord(ByteBuffer2 buffer) {
      int id = buffer.readUByte2((byte)0);
      // A byte at or beyond the length of the returned array throws
      // ArrayIndexOutOfBoundsException; the Alignment2 lookup on the next line behaves the same
      // way.
      Alignment kind = SlotRegistry.findGroupByCode(342720779)[buffer.readUByte2((byte)-74)];
      Alignment2 shape = HistoryBuffer.getModes(-482322100)[buffer.readUByte2((byte)-15)];
      int widthUnits = buffer.readSignedShort(2043620328);
      int heightUnits = buffer.readSignedShort(2092892746);
      int sizeE = buffer.readUShortSmart((byte)-86);
      int sizeD = buffer.readUShortSmart((byte)-59);
      int sizeA = buffer.readIntBE(1630614571);
      int sizeB = buffer.readIntBE(1703594655);
      int sizeC = buffer.readIntBE(1855598766);
      // Only a byte equal to 1 gives true; 0, 2 or any other value gives false.
      boolean flagged = buffer.readUByte2((byte)-90) == 1;
      // The first readUShortSmart value becomes sizeE and the first readIntBE value becomes sizeA,
      // so read order and constructor parameter order agree.
      return new ItemRecord(id, kind, shape, widthUnits, heightUnits, sizeE, sizeD, sizeA, sizeB, sizeC, flagged);
   }

   /**
    * The guard argument is never read; the result is always ScriptOpcode.RECORD, the same constant
    * the other four option accessors return.
    */
   @Override
   public ScriptOpcode getOptionForIndex(short guard) {
      try {
         return ScriptOpcode.RECORD;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.a(").append(')').toString());
      }
   }

   @Override
   public ScriptOpcode getPrimaryOption() {
      return ScriptOpcode.RECORD;
   }

   /**
    * Same read sequence and field mapping as readRecord; only the constant arguments passed to
    * each read differ.
    */
   public static ItemRecord readRecordAlt(ByteBuffer2 buffer) {
      int id = buffer.readUByte2((byte)-55);
      Alignment kind = SlotRegistry.findGroupByCode(-1013544494)[buffer.readUByte2((byte)-23)];
      Alignment2 shape = HistoryBuffer.getModes(-1899653325)[buffer.readUByte2((byte)80)];
      int widthUnits = buffer.readSignedShort(1961519635);
      int heightUnits = buffer.readSignedShort(2012313766);
      int sizeE = buffer.readUShortSmart((byte)-94);
      int sizeD = buffer.readUShortSmart((byte)-41);
      int sizeA = buffer.readIntBE(1707969896);
      int sizeB = buffer.readIntBE(2129107665);
      int sizeC = buffer.readIntBE(1551003394);
      boolean flagged = buffer.readUByte2((byte)37) == 1;
      return new ItemRecord(id, kind, shape, widthUnits, heightUnits, sizeE, sizeD, sizeA, sizeB, sizeC, flagged);
   }

   @Override
   public ScriptOpcode getAltOption() {
      return ScriptOpcode.RECORD;
   }

   @Override
   public ScriptOpcode getSelfOption() {
      return ScriptOpcode.RECORD;
   }

   /**
    * Numeric fields hold the argument multiplied by a fixed constant, with int overflow wrapping,
    * not the parsed value itself. Note the order: sizeE and sizeD come before sizeA, sizeB and
    * sizeC.
    */
   ItemRecord(int id, Alignment kind, Alignment2 shape, int widthUnits, int heightUnits, int sizeE, int sizeD, int sizeA, int sizeB, int sizeC, boolean flagged) {
      try {
         // Worked example: id 1 stores -220355773, id 2 stores -440711546 and id 0 stores 0.
         this.idValue = id * -220355773;
         this.kind = kind;
         this.shape = shape;
         // Width 1 stores 39735495; any numeric field given 0 stores 0.
         this.widthUnits = 39735495 * widthUnits;
         this.heightUnits = 2117625679 * heightUnits;
         this.sizeE = sizeE * 2094362247;
         this.sizeD = sizeD * 391528171;
         this.sizeA = sizeA * -1094882877;
         this.sizeB = sizeB * -286777375;
         this.sizeC = sizeC * -489478539;
         this.flagged = flagged;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.<init>(").append(')').toString());
      }
   }

   /**
    * Same read sequence and field mapping as readRecord; only the constant arguments passed to
    * each read differ.
    */
   public static ItemRecord readRecordD(ByteBuffer2 buffer) {
      int id = buffer.readUByte2((byte)30);
      Alignment kind = SlotRegistry.findGroupByCode(-1588572608)[buffer.readUByte2((byte)-19)];
      Alignment2 shape = HistoryBuffer.getModes(-1846186355)[buffer.readUByte2((byte)11)];
      int widthUnits = buffer.readSignedShort(2144743624);
      int heightUnits = buffer.readSignedShort(1956278481);
      int sizeE = buffer.readUShortSmart((byte)-60);
      int sizeD = buffer.readUShortSmart((byte)-50);
      int sizeA = buffer.readIntBE(1571350307);
      int sizeB = buffer.readIntBE(1952132739);
      int sizeC = buffer.readIntBE(1909835412);
      boolean flagged = buffer.readUByte2((byte)41) == 1;
      return new ItemRecord(id, kind, shape, widthUnits, heightUnits, sizeE, sizeD, sizeA, sizeB, sizeC, flagged);
   }

   @Override
   public ScriptOpcode getTertiaryOption() {
      return ScriptOpcode.RECORD;
   }

   /**
    * Same read sequence and field mapping as readRecord; only the constant arguments passed to
    * each read differ.
    */
   public static ItemRecord readRecordH(ByteBuffer2 buffer) {
      int id = buffer.readUByte2((byte)-7);
      Alignment kind = SlotRegistry.findGroupByCode(-1661939443)[buffer.readUByte2((byte)-23)];
      Alignment2 shape = HistoryBuffer.getModes(-1420941044)[buffer.readUByte2((byte)69)];
      int widthUnits = buffer.readSignedShort(2093841897);
      int heightUnits = buffer.readSignedShort(2113221783);
      int sizeE = buffer.readUShortSmart((byte)-57);
      int sizeD = buffer.readUShortSmart((byte)-34);
      int sizeA = buffer.readIntBE(1398038733);
      int sizeB = buffer.readIntBE(1199224712);
      int sizeC = buffer.readIntBE(1976921251);
      boolean flagged = buffer.readUByte2((byte)-72) == 1;
      return new ItemRecord(id, kind, shape, widthUnits, heightUnits, sizeE, sizeD, sizeA, sizeB, sizeC, flagged);
   }

   /**
    * Consumes opcode bytes until a 0 opcode. Opcode 1 reads one readUShortSmart id and has
    * PlayerMode.sceneRenderer discard it; any other nonzero opcode reads nothing further and the
    * loop moves to the next byte, so data with no 0 byte runs into whatever the buffer does at its
    * end.
    */
   static void readAll(byte[] data, int guard) {
      try {
         ByteBuffer2 buffer = new ByteBuffer2(data);

         while(true) {
            int opcode = buffer.readUByte2((byte)-5);
            if(0 == opcode) {
               return;
            }

            if(opcode == 1) {
               // When guard is -93472892 or higher, the first opcode 1 ends the read before its
               // payload is consumed.
               if(guard >= -93472892) {
                  return;
               }

               int id = buffer.readUShortSmart((byte)-3);
               PlayerMode.sceneRenderer.discard(id, (byte)0);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.v(").append(')').toString());
      }
   }

   /**
    * The guard is not read; the only effect is clearing the shared UiState.instance.
    */
   public static void flushUi(byte guard) {
      try {
         UiState.instance.clear((byte)79);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.o(").append(')').toString());
      }
   }

   /**
    * Hands out ScriptState frames from the shared ClientSettings.framePool, reusing existing ones;
    * framePoolIndex is kept multiplied by a constant, and 1291473041 * framePoolIndex gives the
    * list position.
    */
   static final ScriptState pushFrame(int guard) {
      try {
         // A new frame is appended only when the position equals the pool size, so the get below
         // finds an element; a position beyond the size makes get throw IndexOutOfBoundsException,
         // which is rethrown wrapped.
         if(1291473041 * ClientSettings.framePoolIndex == ClientSettings.framePool.size()) {
            ClientSettings.framePool.add(new ScriptState());
         }

         ScriptState frame = (ScriptState)ClientSettings.framePool.get(1291473041 * ClientSettings.framePoolIndex);
         // The index changes after the get, so the frame returned is the one at the position
         // computed before this step; the frame is not cleared here and may still hold data from
         // an earlier use.
         ClientSettings.framePoolIndex -= 812421007;
         return frame;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.o(").append(')').toString());
      }
   }

   // Loads the map area step by step; each call advances the load stage.
   static final void updateMinimap(Actor2 surface, ConfigLoader textures, int guard) {
      try {
         // Without an area nothing loads. A guard at or below -117934955 throws instead of
         // returning.
         if(Camera.connection == null) {
            if(guard <= -117934955) {
               throw new IllegalStateException();
            }

            return;
         }

         // The clock is updated twice on every call that has an area, before any stage work or
         // early return.
         Clock.update(-1514689049);
         Clock.update(-1021908446);
         // Camera.stage is kept multiplied by a constant; 2017498827 * stage is the plain stage
         // number compared throughout. Below 10 the call waits for the area's archive to load.
         if(2017498827 * Camera.stage < 10) {
            if(guard <= -117934955) {
               return;
            }

            if(!Camera.worldArchive.isLoaded(Camera.connection.name, -2078948422)) {
               if(guard <= -117934955) {
                  throw new IllegalStateException();
               }

               // Progress is stored as a stage below 10: a loadPercent of 47 gives 47 / 10 = 4 by
               // integer division, which is then multiplied by 1188798179 before storing.
               Camera.stage = Camera.worldArchive.loadPercent(Camera.connection.name, 1828385808) / 10 * 1188798179;
               return;
            }

            // Once the archive is loaded, ConfigRecord is reset and the stage advances; the checks
            // below then run in the same call against the new value.
            ConfigRecord.reset(-149797678);
            Camera.stage = -996920098;
         }

         if(Camera.stage * 2017498827 == 10) {
            if(guard <= -117934955) {
               return;
            }

            // >> 6 << 6 clears the low six bits, aligning to a 64-unit boundary: a product of 130
            // gives 128.
            Camera.baseX = 1259821459 * Camera.connection.minX >> 6 << 6;
            Camera.baseY = 299976339 * Camera.connection.minY >> 6 << 6;
            // The width spans from baseX to the aligned maximum plus one 64-unit block: aligned
            // bounds 128 and 192 give 192 - 128 + 64 = 128.
            Camera.viewWidth = 64 + ((Camera.connection.maxX * 356762921 >> 6 << 6) - Camera.baseX);
            Camera.viewHeight = (Camera.connection.maxY * 1662882085 >> 6 << 6) - Camera.baseY + 64;
            int[] coords = new int[3];
            // ViewportState.focus must be an Npc; anything else throws ClassCastException,
            // rethrown wrapped.
            Npc focus = (Npc)ViewportState.focus;
            int areaX = -1;
            int areaY = -1;
            Point2 position = focus.getTransform().translation;
            PlayerPosition base = client.world.getBase(-1428135415);
            // World positions shifted right by 9 plus the base give tile coordinates. If
            // toMapCoords fails, areaX stays -1, and the range test below then rejects it.
            if(Camera.connection.dispatchDrag(focus.plane, ((int)position.x >> 9) + -1311746247 * base.baseX, ((int)position.z >> 9) + -1935870687 * base.baseY, coords, (short)2554)) {
               // dispatchDrag fills coords; only indexes 1 and 2 are used, made relative to baseX
               // and baseY.
               areaX = coords[1] - Camera.baseX;
               areaY = coords[2] - Camera.baseY;
            }

            // The view start is picked in priority order: the focus position if no click is
            // pending and it lies inside the view, then the pending click, then a point packed
            // into connection.width.
            placed: {
               if(!Camera.clickPending && areaX >= 0 && areaX < Camera.viewWidth) {
                  if(guard <= -117934955) {
                     return;
                  }

                  if(areaY >= 0 && areaY < Camera.viewHeight) {
                     // (int)(Math.random() * 10.0) is 0 to 9, so minus 5 shifts by -5 to 4; areaX
                     // 20 can start anywhere from 15 to 24.
                     int startX = areaX + ((int)(Math.random() * 10.0) - 5);
                     int startY = areaY + ((int)(Math.random() * 10.0) - 5);
                     ViewOrigin.posX = 899244503 * startX;
                     ConnectTask.pollCount = 345140581 * startY;
                     break placed;
                  }
               }

               if(-1 != Camera.clickX * 1132691799) {
                  if(guard <= -117934955) {
                     throw new IllegalStateException();
                  }

                  if(293645717 * Camera.clickY != -1) {
                     if(guard <= -117934955) {
                        throw new IllegalStateException();
                     }

                     Camera.connection.dispatchTouchChecked(Camera.clickX * 1132691799, 293645717 * Camera.clickY, coords, -2053543220);
                     if(null != coords) {
                        if(guard <= -117934955) {
                           return;
                        }

                        ViewOrigin.posX = 899244503 * (coords[1] - Camera.baseX);
                        ConnectTask.pollCount = (coords[2] - Camera.baseY) * 345140581;
                     }

                     // The click fields and pending flag are reset after use, so a click is
                     // applied once and later calls fall back to the other sources.
                     Camera.clickY = -198194621;
                     Camera.clickX = 545719705;
                     Camera.clickPending = false;
                  } else {
                     // 565941829 * width packs two 14-bit values: bits 14 to 27 give the first and
                     // bits 0 to 13 the second; a product of 49159 (3 * 16384 + 7) gives 3 and 7.
                     Camera.connection.dispatchTouchChecked(Camera.connection.width * 565941829 >> 14 & 16383, 565941829 * Camera.connection.width & 16383, coords, -1573583805);
                     ViewOrigin.posX = 899244503 * (coords[1] - Camera.baseX);
                     ConnectTask.pollCount = 345140581 * (coords[2] - Camera.baseY);
                  }
               } else {
                  Camera.connection.dispatchTouchChecked(Camera.connection.width * 565941829 >> 14 & 16383, 565941829 * Camera.connection.width & 16383, coords, -1573583805);
                  ViewOrigin.posX = 899244503 * (coords[1] - Camera.baseX);
                  ConnectTask.pollCount = 345140581 * (coords[2] - Camera.baseY);
               }
            }

            // 1606584479 * group selects the zoom: 37 gives 3, 50 gives 4, 75 gives 6, 100 gives
            // 8, 200 gives 16, and any other value gives 8.
            if(Camera.connection.group * 1606584479 == 37) {
               Camera.zoom = 3.0F;
               Camera.zoomTarget = 3.0F;
            } else if(50 == Camera.connection.group * 1606584479) {
               Camera.zoom = 4.0F;
               Camera.zoomTarget = 4.0F;
            } else if(Camera.connection.group * 1606584479 == 75) {
               Camera.zoom = 6.0F;
               Camera.zoomTarget = 6.0F;
            } else if(Camera.connection.group * 1606584479 == 100) {
               Camera.zoom = 8.0F;
               Camera.zoomTarget = 8.0F;
            } else if(200 == 1606584479 * Camera.connection.group) {
               if(guard <= -117934955) {
                  return;
               }

               Camera.zoom = 16.0F;
               Camera.zoomTarget = 16.0F;
            } else {
               Camera.zoom = 8.0F;
               Camera.zoomTarget = 8.0F;
            }

            // zoomInt is the truncated zoom halved: 16 gives 8, 6 gives 3, 3 gives 1.
            Camera.zoomInt = (int)Camera.zoom >> 1;
            Camera.zoomPage = Page.create(Camera.zoomInt, (byte)0);
            ScriptOps3.clampCounters((byte)-123);
            Camera.rebuildIndex();
            RsaKeys.layers = new ChatBuffer();
            // Each pass shifts shakeX by (int)(Math.random() * 5.0) - 2, which is -2 to 2, and
            // clamps it to -8..8; shakeY is shifted and clamped to -16..16 the same way.
            Camera.shakeX += (int)(Math.random() * 5.0) - 2;
            if(Camera.shakeX < -8) {
               Camera.shakeX = -8;
            }

            if(Camera.shakeX > 8) {
               if(guard <= -117934955) {
                  return;
               }

               Camera.shakeX = 8;
            }

            Camera.shakeY += (int)(Math.random() * 5.0) - 2;
            if(Camera.shakeY < -16) {
               if(guard <= -117934955) {
                  return;
               }

               Camera.shakeY = -16;
            }

            if(Camera.shakeY > 16) {
               if(guard <= -117934955) {
                  throw new IllegalStateException();
               }

               Camera.shakeY = 16;
            }

            // shakeX -8 gives -8 >> 2 << 10 = -2048 and shakeY 16 gives 16 >> 1 = 8; the
            // arithmetic shift rounds negative values down, so -7 >> 2 is -2.
            Camera.applyScroll(textures, Camera.shakeX >> 2 << 10, Camera.shakeY >> 1);
            Camera.frameBuffer.resize(1024, 256, 1630105784);
            Camera.secondaryBuffer.resize(256, 256, (byte)2);
            Camera.bufferPool.trim(4096, (byte)52);
            Renderer.defaultBuffer.setCapacity(256, -1053394761);
            Camera.stage = -1993840196;
         } else if(20 == 2017498827 * Camera.stage) {
            // Stage 20 draws the overlay once, between two markDirty calls, and advances the
            // stage.
            TexturePool.markDirty(true, 1927905427);
            Camera.drawOverlay(surface, Camera.shakeX, Camera.shakeY);
            Camera.stage = -1686553292;
            TexturePool.markDirty(true, 869955317);
            SpriteCache.resetStatics(-782771614);
         } else if(2017498827 * Camera.stage == 60) {
            if(guard <= -117934955) {
               return;
            }

            // The entry named after the area with the suffix _staticelements is optional: if
            // missing, an empty TileData(0) is used; if present but not loaded, the call returns
            // with the stage unchanged and retries on the next call.
            if(Camera.worldArchive.exists(Camera.connection.name + "_staticelements", -64558836)) {
               if(!Camera.worldArchive.isLoaded(Camera.connection.name + "_staticelements", -2043975300)) {
                  if(guard <= -117934955) {
                     return;
                  }

                  return;
               }

               Camera.staticElements = StaticElementLoader.load(Camera.worldArchive, Camera.connection.name + "_staticelements", client.alternateMode, -2106741607);
            } else {
               Camera.staticElements = new TileData(0);
            }

            Camera.buildStaticElements();
            Camera.stage = 1611493906;
            TexturePool.markDirty(true, -945113420);
            SpriteCache.resetStatics(941345904);
         } else if(70 == Camera.stage * 2017498827) {
            // Stages 70, 73, 76, 79, 82, 85 and 88 each build one AudioSource, with ids 11, 12,
            // 14, 17, 19, 22 and 26, then advance the stage, mark the texture pool dirty and reset
            // SpriteCache statics, one stage per call.
            SceneObjectDraw.sceneCacheSet = new AudioSource(surface, 11, true, ModelCache2.canvas);
            Camera.stage = 882921147;
            TexturePool.markDirty(true, 1089204438);
            SpriteCache.resetStatics(338840267);
         } else if(2017498827 * Camera.stage == 73) {
            OpcodeConstants.dispatcher = new AudioSource(surface, 12, true, ModelCache2.canvas);
            Camera.stage = 154348388;
            TexturePool.markDirty(true, -205475703);
            SpriteCache.resetStatics(1492416141);
         } else if(Camera.stage * 2017498827 == 76) {
            ModelLoader.defaultAd = new AudioSource(surface, 14, true, ModelCache2.canvas);
            Camera.stage = -574224371;
            TexturePool.markDirty(true, -1661429492);
            SpriteCache.resetStatics(1186830543);
         } else if(2017498827 * Camera.stage == 79) {
            Camera.audioSource = new AudioSource(surface, 17, true, ModelCache2.canvas);
            Camera.stage = -1302797130;
            TexturePool.markDirty(true, 943775503);
            SpriteCache.resetStatics(-1752072868);
         } else if(2017498827 * Camera.stage == 82) {
            if(guard <= -117934955) {
               throw new IllegalStateException();
            }

            AudioSourceCache.source = new AudioSource(surface, 19, true, ModelCache2.canvas);
            Camera.stage = -2031369889;
            TexturePool.markDirty(true, 1265872031);
            SpriteCache.resetStatics(819088279);
         } else if(85 == 2017498827 * Camera.stage) {
            Utf8Encoder.encoder = new AudioSource(surface, 22, true, ModelCache2.canvas);
            Camera.stage = 1535024648;
            TexturePool.markDirty(true, 2017428426);
            SpriteCache.resetStatics(750768465);
         } else if(Camera.stage * 2017498827 == 88) {
            if(guard <= -117934955) {
               throw new IllegalStateException();
            }

            SoundQueue.instance = new AudioSource(surface, 26, true, ModelCache2.canvas);
            Camera.stage = 806451889;
            TexturePool.markDirty(true, 1801003294);
            SpriteCache.resetStatics(-913740767);
         } else {
            // Any stage number no earlier branch matched lands here: it builds the AudioSource
            // with id 30, advances the stage and runs System.gc().
            ScriptOps8.spriteGroup = new AudioSource(surface, 30, true, ModelCache2.canvas);
            Camera.stage = -1379266388;
            TexturePool.markDirty(true, -1845881841);
            SpriteCache.resetStatics(2100567772);
            System.gc();
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.bk(").append(')').toString());
      }
   }

   /**
    * Draws a marker for each visible entity whose definition is interactable and minimapVisible
    * and which shares the focus's plane; client.visibleCount is kept multiplied by a constant, and
    * 1233303361 * visibleCount gives the number of visibleIds entries read.
    */
   static void drawEntities(Actor2 renderer, int cameraX, int cameraY, Widget widget, CameraState camera, int x, int y, int guard) {
      try {
         for(int i = 0; i < client.visibleCount * 1233303361; ++i) {
            // A guard at or below 1849533526 returns before anything is drawn.
            if(guard <= 1849533526) {
               return;
            }

            CacheNode2 node = (CacheNode2)client.entityTable.get(client.visibleIds[i]);
            // Ids with no cache entry are skipped silently.
            if(node != null) {
               // node.value must be an Npc2; any other type throws ClassCastException, rethrown
               // wrapped.
               Npc2 npc = (Npc2)node.value;
               if(npc.hasDefinition(1724416143)) {
                  if(guard <= 1849533526) {
                     throw new IllegalStateException();
                  }

                  if(((Npc) ViewportState.focus).plane == npc.plane) {
                     if(guard <= 1849533526) {
                        return;
                     }

                     ScriptDefinition definition = npc.definition;
                     // A definition with morphIds is replaced by the variant getMorphedType picks
                     // from PacketType.current; a null result skips the entity.
                     if(definition != null && null != definition.morphIds) {
                        definition = definition.getMorphedType(PacketType.current, PacketType.current, 2112602510);
                     }

                     if(null != definition && definition.interactable) {
                        if(guard <= 1849533526) {
                           throw new IllegalStateException();
                        }

                        if(definition.minimapVisible) {
                           if(guard <= 1849533526) {
                              throw new IllegalStateException();
                           }

                           Point2 position = npc.getTransform().translation;
                           // Each coordinate is divided by 128 separately and truncates toward
                           // zero: x 6500 with cameraX 6399 gives 50 - 49 = 1.
                           int entityX = (int)position.x / 128;
                           int entityY = (int)position.z / 128;
                           int markerX = entityX - cameraX / 128;
                           int markerY = entityY - cameraY / 128;
                           // When -1747041433 * mapIconId is -1 the default dot sprite at
                           // Assets.mapdotModels[1] is drawn; any other value is passed to
                           // drawPolygon as the icon.
                           if(-1747041433 * definition.mapIconId != -1) {
                              ScriptOperations.drawPolygon(renderer, camera, widget, x, y, markerX, markerY, -1747041433 * definition.mapIconId, -1327959842);
                           } else {
                              ClientUtil.drawMinimapSprite(widget, camera, x, y, markerX, markerY, Assets.mapdotModels[1], 921599228);
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.y(").append(')').toString());
      }
   }

   /**
    * Returns true for 15 and for 44 through 53. Any other code except 44 to 48 throws when guard is
    * 0.
    */
   static boolean isSpecialCode(int code, byte guard) {
      try {
         // Codes 44 to 48 return true without reading guard; other codes go down the chain, with
         // guard checked before each further comparison.
         if(44 != code && 45 != code && code != 46 && code != 47 && code != 48) {
            if(guard == 0) {
               throw new IllegalStateException();
            }

            if(49 != code) {
               if(guard == 0) {
                  throw new IllegalStateException();
               }

               if(50 != code) {
                  if(guard == 0) {
                     throw new IllegalStateException();
                  }

                  if(code != 51 && 52 != code) {
                     if(guard == 0) {
                        throw new IllegalStateException();
                     }

                     if(code != 53) {
                        if(guard == 0) {
                           throw new IllegalStateException();
                        }

                        if(code != 15) {
                           return false;
                        }

                        if(guard == 0) {
                           throw new IllegalStateException();
                        }
                     }
                  }
               }
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.bt(").append(')').toString());
      }
   }
}
