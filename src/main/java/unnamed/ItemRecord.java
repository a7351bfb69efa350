package unnamed;

/**
 * Immutable record built only by the static readers. Every opcode getter returns
 * ScriptOpcode.RECORD.
 */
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
    * Field order: a readUByte2 id, a readUByte2 index into findGroupByCode's array, a readUByte2
    * index into getModes, two signed shorts, two smart shorts, three big-endian ints, and a
    * readUByte2 flag. All four readers use this same order, so a change to one must be made to
    * all.
    */
   public static ItemRecord readRecord(ByteBuffer2 var0) {
      int var1 = var0.readUByte2((byte)0);
      // An index at or past the array length throws ArrayIndexOutOfBoundsException. Nothing here
      // catches it.
      Alignment var2 = SlotRegistry.findGroupByCode(342720779)[var0.readUByte2((byte)-74)];
      Alignment2 var3 = HistoryBuffer.getModes(-482322100)[var0.readUByte2((byte)-15)];
      int var4 = var0.readSignedShort(2043620328);
      int var5 = var0.readSignedShort(2092892746);
      int var6 = var0.readUShortSmart((byte)-86);
      int var7 = var0.readUShortSmart((byte)-59);
      int var8 = var0.readIntBE(1630614571);
      int var9 = var0.readIntBE(1703594655);
      int var10 = var0.readIntBE(1855598766);
      // Only the value 1 sets flagged; 0, 2 or any other value reads as false.
      boolean var11 = var0.readUByte2((byte)-90) == 1;
      return new ItemRecord(var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, var11);
   }

   @Override
   public ScriptOpcode getOptionForIndex(short var1) {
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
    * Same layout and field order as readRecord.
    */
   public static ItemRecord readRecordAlt(ByteBuffer2 var0) {
      int var1 = var0.readUByte2((byte)-55);
      Alignment var2 = SlotRegistry.findGroupByCode(-1013544494)[var0.readUByte2((byte)-23)];
      Alignment2 var3 = HistoryBuffer.getModes(-1899653325)[var0.readUByte2((byte)80)];
      int var4 = var0.readSignedShort(1961519635);
      int var5 = var0.readSignedShort(2012313766);
      int var6 = var0.readUShortSmart((byte)-94);
      int var7 = var0.readUShortSmart((byte)-41);
      int var8 = var0.readIntBE(1707969896);
      int var9 = var0.readIntBE(2129107665);
      int var10 = var0.readIntBE(1551003394);
      boolean var11 = var0.readUByte2((byte)37) == 1;
      return new ItemRecord(var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, var11);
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
    * not the parsed value itself. Note the mapping: var6 goes to sizeE, var7 to sizeD, and
    * var8..var10 to sizeA, sizeB, sizeC.
    */
   ItemRecord(int var1, Alignment var2, Alignment2 var3, int var4, int var5, int var6, int var7, int var8, int var9, int var10, boolean var11) {
      try {
         this.idValue = var1 * -220355773;
         this.kind = var2;
         this.shape = var3;
         this.widthUnits = 39735495 * var4;
         this.heightUnits = 2117625679 * var5;
         this.sizeE = var6 * 2094362247;
         this.sizeD = var7 * 391528171;
         this.sizeA = var8 * -1094882877;
         this.sizeB = var9 * -286777375;
         this.sizeC = var10 * -489478539;
         this.flagged = var11;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.<init>(").append(')').toString());
      }
   }

   /**
    * Same layout and field order as readRecord.
    */
   public static ItemRecord readRecordD(ByteBuffer2 var0) {
      int var1 = var0.readUByte2((byte)30);
      Alignment var2 = SlotRegistry.findGroupByCode(-1588572608)[var0.readUByte2((byte)-19)];
      Alignment2 var3 = HistoryBuffer.getModes(-1846186355)[var0.readUByte2((byte)11)];
      int var4 = var0.readSignedShort(2144743624);
      int var5 = var0.readSignedShort(1956278481);
      int var6 = var0.readUShortSmart((byte)-60);
      int var7 = var0.readUShortSmart((byte)-50);
      int var8 = var0.readIntBE(1571350307);
      int var9 = var0.readIntBE(1952132739);
      int var10 = var0.readIntBE(1909835412);
      boolean var11 = var0.readUByte2((byte)41) == 1;
      return new ItemRecord(var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, var11);
   }

   @Override
   public ScriptOpcode getTertiaryOption() {
      return ScriptOpcode.RECORD;
   }

   /**
    * Same layout and field order as readRecord.
    */
   public static ItemRecord readRecordH(ByteBuffer2 var0) {
      int var1 = var0.readUByte2((byte)-7);
      Alignment var2 = SlotRegistry.findGroupByCode(-1661939443)[var0.readUByte2((byte)-23)];
      Alignment2 var3 = HistoryBuffer.getModes(-1420941044)[var0.readUByte2((byte)69)];
      int var4 = var0.readSignedShort(2093841897);
      int var5 = var0.readSignedShort(2113221783);
      int var6 = var0.readUShortSmart((byte)-57);
      int var7 = var0.readUShortSmart((byte)-34);
      int var8 = var0.readIntBE(1398038733);
      int var9 = var0.readIntBE(1199224712);
      int var10 = var0.readIntBE(1976921251);
      boolean var11 = var0.readUByte2((byte)-72) == 1;
      return new ItemRecord(var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, var11);
   }

   /**
    * Reads opcode bytes until a 0 byte. Opcode 1 is followed by a smart short that is passed to
    * discard. Every other opcode has no payload, so the next byte is read as the next opcode.
    * Example: 01, a smart short for 7, then 00 discards 7 and stops.
    */
   static void readAll(byte[] var0, int var1) {
      try {
         ByteBuffer2 var2 = new ByteBuffer2(var0);

         while(true) {
            int var3 = var2.readUByte2((byte)-5);
            if(0 == var3) {
               return;
            }

            if(var3 == 1) {
               // When var1 is -93472892 or higher, the first opcode 1 ends the read before its
               // payload is consumed.
               if(var1 >= -93472892) {
                  return;
               }

               int var4 = var2.readUShortSmart((byte)-3);
               PlayerMode.sceneRenderer.discard(var4, (byte)0);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.v(").append(')').toString());
      }
   }

   public static void flushUi(byte var0) {
      try {
         UiState.instance.clear((byte)79);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.o(").append(')').toString());
      }
   }

   static final ScriptState pushFrame(int var0) {
      try {
         // Frames are pooled. A new ScriptState is appended only when framePoolIndex equals the
         // pool size, then the frame at that index is returned. Returned frames are not cleared
         // here.
         if(1291473041 * ClientSettings.framePoolIndex == ClientSettings.framePool.size()) {
            ClientSettings.framePool.add(new ScriptState());
         }

         ScriptState var1 = (ScriptState)ClientSettings.framePool.get(1291473041 * ClientSettings.framePoolIndex);
         ClientSettings.framePoolIndex -= 812421007;
         return var1;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("jb.o(").append(')').toString());
      }
   }

   // Loads the map area step by step; each call advances the load stage.
   static final void updateMinimap(Actor2 var0, ConfigLoader var1, int var2) {
      try {
         // Without an area nothing loads. A var2 at or below -117934955 throws instead of
         // returning.
         if(Camera.connection == null) {
            if(var2 <= -117934955) {
               throw new IllegalStateException();
            }

            return;
         }

         Clock.update(-1514689049);
         Clock.update(-1021908446);
         if(2017498827 * Camera.stage < 10) {
            if(var2 <= -117934955) {
               return;
            }

            if(!Camera.worldArchive.isLoaded(Camera.connection.name, -2078948422)) {
               if(var2 <= -117934955) {
                  throw new IllegalStateException();
               }

               // Until the archive entry is ready, the stage follows loadPercent / 10 with integer
               // division, so 47 percent contributes 4.
               Camera.stage = Camera.worldArchive.loadPercent(Camera.connection.name, 1828385808) / 10 * 1188798179;
               return;
            }

            ConfigRecord.reset(-149797678);
            Camera.stage = -996920098;
         }

         if(Camera.stage * 2017498827 == 10) {
            if(var2 <= -117934955) {
               return;
            }

            // Clearing the low six bits rounds down to a multiple of 64, and the added 64 keeps
            // the last block. Bounds 3130 and 3300 give origin 3072 and width 3264 - 3072 + 64 =
            // 256.
            Camera.baseX = 1259821459 * Camera.connection.minX >> 6 << 6;
            Camera.baseY = 299976339 * Camera.connection.minY >> 6 << 6;
            Camera.viewWidth = 64 + ((Camera.connection.maxX * 356762921 >> 6 << 6) - Camera.baseX);
            Camera.viewHeight = (Camera.connection.maxY * 1662882085 >> 6 << 6) - Camera.baseY + 64;
            int[] var6 = new int[3];
            Npc var7 = (Npc)ViewportState.focus;
            int var4 = -1;
            int var14 = -1;
            Point2 var8 = var7.getTransform().translation;
            PlayerPosition var9 = client.world.getBase(-1428135415);
            // World positions shifted right by 9 plus the base give tile coordinates. If
            // toMapCoords fails, var4 stays -1, and the range test below then rejects it.
            if(Camera.connection.dispatchDrag(var7.plane, ((int)var8.x >> 9) + -1311746247 * var9.baseX, ((int)var8.z >> 9) + -1935870687 * var9.baseY, var6, (short)2554)) {
               var4 = var6[1] - Camera.baseX;
               var14 = var6[2] - Camera.baseY;
            }

            placed: {
               if(!Camera.clickPending && var4 >= 0 && var4 < Camera.viewWidth) {
                  if(var2 <= -117934955) {
                     return;
                  }

                  if(var14 >= 0 && var14 < Camera.viewHeight) {
                     // (int)(Math.random() * 10.0) - 5 lies in -5..4, so the start scroll lands
                     // within a few pixels of the player.
                     int var12 = var4 + ((int)(Math.random() * 10.0) - 5);
                     int var16 = var14 + ((int)(Math.random() * 10.0) - 5);
                     ViewOrigin.posX = 899244503 * var12;
                     ConnectTask.pollCount = 345140581 * var16;
                     break placed;
                  }
               }

               // A pending target is used once only when both X and Y are set. It is then cleared
               // together with forceTarget. Otherwise the area's origin is used.
               if(-1 != Camera.clickX * 1132691799) {
                  if(var2 <= -117934955) {
                     throw new IllegalStateException();
                  }

                  if(293645717 * Camera.clickY != -1) {
                     if(var2 <= -117934955) {
                        throw new IllegalStateException();
                     }

                     Camera.connection.dispatchTouchChecked(Camera.clickX * 1132691799, 293645717 * Camera.clickY, var6, -2053543220);
                     if(null != var6) {
                        if(var2 <= -117934955) {
                           return;
                        }

                        ViewOrigin.posX = 899244503 * (var6[1] - Camera.baseX);
                        ConnectTask.pollCount = (var6[2] - Camera.baseY) * 345140581;
                     }

                     Camera.clickY = -198194621;
                     Camera.clickX = 545719705;
                     Camera.clickPending = false;
                  } else {
                     // The scaled origin packs two 14-bit fields, bits 14–27 and bits 0–13, so
                     // (100 << 14) | 200 yields 100 and 200.
                     Camera.connection.dispatchTouchChecked(Camera.connection.width * 565941829 >> 14 & 16383, 565941829 * Camera.connection.width & 16383, var6, -1573583805);
                     ViewOrigin.posX = 899244503 * (var6[1] - Camera.baseX);
                     ConnectTask.pollCount = 345140581 * (var6[2] - Camera.baseY);
                  }
               } else {
                  Camera.connection.dispatchTouchChecked(Camera.connection.width * 565941829 >> 14 & 16383, 565941829 * Camera.connection.width & 16383, var6, -1573583805);
                  ViewOrigin.posX = 899244503 * (var6[1] - Camera.baseX);
                  ConnectTask.pollCount = 345140581 * (var6[2] - Camera.baseY);
               }
            }

            // zoomPercent values 37, 50, 75, 100 and 200 map to zoom 3, 4, 6, 8 and 16. Any other
            // value falls back to 8.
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
               if(var2 <= -117934955) {
                  return;
               }

               Camera.zoom = 16.0F;
               Camera.zoomTarget = 16.0F;
            } else {
               Camera.zoom = 8.0F;
               Camera.zoomTarget = 8.0F;
            }

            // The float is truncated before the shift, so zoom 3.0 gives halfZoom 1.
            Camera.zoomInt = (int)Camera.zoom >> 1;
            Camera.zoomPage = Page.create(Camera.zoomInt, (byte)0);
            ScriptOps3.clampCounters((byte)-123);
            Camera.rebuildIndex();
            RsaKeys.layers = new ChatBuffer();
            // Hue and lightness drift by -2..+2 on each load and are clamped to [-8, 8] and [-16,
            // 16].
            Camera.shakeX += (int)(Math.random() * 5.0) - 2;
            if(Camera.shakeX < -8) {
               Camera.shakeX = -8;
            }

            if(Camera.shakeX > 8) {
               if(var2 <= -117934955) {
                  return;
               }

               Camera.shakeX = 8;
            }

            Camera.shakeY += (int)(Math.random() * 5.0) - 2;
            if(Camera.shakeY < -16) {
               if(var2 <= -117934955) {
                  return;
               }

               Camera.shakeY = -16;
            }

            if(Camera.shakeY > 16) {
               if(var2 <= -117934955) {
                  throw new IllegalStateException();
               }

               Camera.shakeY = 16;
            }

            // Hue -7 passes (-7 >> 2) << 10 = -2048, and lightness 15 passes 7.
            Camera.applyScroll(var1, Camera.shakeX >> 2 << 10, Camera.shakeY >> 1);
            Camera.frameBuffer.resize(1024, 256, 1630105784);
            Camera.secondaryBuffer.resize(256, 256, (byte)2);
            Camera.bufferPool.trim(4096, (byte)52);
            Renderer.defaultBuffer.setCapacity(256, -1053394761);
            Camera.stage = -1993840196;
         } else if(20 == 2017498827 * Camera.stage) {
            TexturePool.markDirty(true, 1927905427);
            Camera.drawOverlay(var0, Camera.shakeX, Camera.shakeY);
            Camera.stage = -1686553292;
            TexturePool.markDirty(true, 869955317);
            SpriteCache.resetStatics(-782771614);
         } else if(2017498827 * Camera.stage == 60) {
            if(var2 <= -117934955) {
               return;
            }

            // Static elements are optional: a missing entry gives an empty TileData(0). A present
            // but unready entry returns with loadStage unchanged, so the stage repeats on the next
            // call.
            if(Camera.worldArchive.exists(Camera.connection.name + "_staticelements", -64558836)) {
               if(!Camera.worldArchive.isLoaded(Camera.connection.name + "_staticelements", -2043975300)) {
                  if(var2 <= -117934955) {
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
            // Stages 70 to 88 each build one AudioSource per call, with groups 11, 12, 14, 17, 19,
            // 22 and 26 in that order.
            SceneObjectDraw.sceneCacheSet = new AudioSource(var0, 11, true, ModelCache2.canvas);
            Camera.stage = 882921147;
            TexturePool.markDirty(true, 1089204438);
            SpriteCache.resetStatics(338840267);
         } else if(2017498827 * Camera.stage == 73) {
            OpcodeConstants.dispatcher = new AudioSource(var0, 12, true, ModelCache2.canvas);
            Camera.stage = 154348388;
            TexturePool.markDirty(true, -205475703);
            SpriteCache.resetStatics(1492416141);
         } else if(Camera.stage * 2017498827 == 76) {
            ModelLoader.defaultAd = new AudioSource(var0, 14, true, ModelCache2.canvas);
            Camera.stage = -574224371;
            TexturePool.markDirty(true, -1661429492);
            SpriteCache.resetStatics(1186830543);
         } else if(2017498827 * Camera.stage == 79) {
            Camera.audioSource = new AudioSource(var0, 17, true, ModelCache2.canvas);
            Camera.stage = -1302797130;
            TexturePool.markDirty(true, 943775503);
            SpriteCache.resetStatics(-1752072868);
         } else if(2017498827 * Camera.stage == 82) {
            if(var2 <= -117934955) {
               throw new IllegalStateException();
            }

            AudioSourceCache.source = new AudioSource(var0, 19, true, ModelCache2.canvas);
            Camera.stage = -2031369889;
            TexturePool.markDirty(true, 1265872031);
            SpriteCache.resetStatics(819088279);
         } else if(85 == 2017498827 * Camera.stage) {
            Utf8Encoder.encoder = new AudioSource(var0, 22, true, ModelCache2.canvas);
            Camera.stage = 1535024648;
            TexturePool.markDirty(true, 2017428426);
            SpriteCache.resetStatics(750768465);
         } else if(Camera.stage * 2017498827 == 88) {
            if(var2 <= -117934955) {
               throw new IllegalStateException();
            }

            SoundQueue.instance = new AudioSource(var0, 26, true, ModelCache2.canvas);
            Camera.stage = 806451889;
            TexturePool.markDirty(true, 1801003294);
            SpriteCache.resetStatics(-913740767);
         } else {
            // Every stage value not matched above reaches this branch, which builds group 30 and
            // finishes with System.gc().
            ScriptOps8.spriteGroup = new AudioSource(var0, 30, true, ModelCache2.canvas);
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
    * Marks visible entities on the local player's level whose definition, transformed when it has
    * transforms, is active and showOnMap. Null cache entries are skipped. An entity with no
    * mapIcon (-1) gets mapDots[1].
    */
   static void drawEntities(Actor2 var0, int var1, int var2, Widget var3, CameraState var4, int var5, int var6, int var7) {
      try {
         for(int var8 = 0; var8 < client.visibleCount * 1233303361; ++var8) {
            // A var7 at or below 1849533526 returns before anything is drawn.
            if(var7 <= 1849533526) {
               return;
            }

            CacheNode2 var9 = (CacheNode2)client.entityTable.get(client.visibleIds[var8]);
            if(var9 != null) {
               Npc2 var10 = (Npc2)var9.value;
               boolean var12 = var10.hasDefinition(1724416143);
               if(var12) {
                  if(var7 <= 1849533526) {
                     throw new IllegalStateException();
                  }

                  if(((Npc) ViewportState.focus).plane == var10.plane) {
                     if(var7 <= 1849533526) {
                        return;
                     }

                     ScriptDefinition var13 = var10.definition;
                     if(var13 != null && null != var13.morphIds) {
                        var13 = var13.getMorphedType(PacketType.current, PacketType.current, 2112602510);
                     }

                     if(null != var13 && var13.interactable) {
                        if(var7 <= 1849533526) {
                           throw new IllegalStateException();
                        }

                        if(var13.minimapVisible) {
                           if(var7 <= 1849533526) {
                              throw new IllegalStateException();
                           }

                           Point2 var14 = var10.getTransform().translation;
                           // Each coordinate is divided by 128 separately and truncates toward
                           // zero: x 6500 with var1 6399 gives 50 - 49 = 1.
                           int var15 = (int)var14.x / 128;
                           int var16 = (int)var14.z / 128;
                           int var17 = var15 - var1 / 128;
                           int var18 = var16 - var2 / 128;
                           if(-1747041433 * var13.mapIconId != -1) {
                              ScriptOperations.drawPolygon(var0, var4, var3, var5, var6, var17, var18, -1747041433 * var13.mapIconId, -1327959842);
                           } else {
                              ClientUtil.drawMinimapSprite(var3, var4, var5, var6, var17, var18, Assets.mapdotModels[1], 921599228);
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
    * Returns true for 15 and for 44 through 53. Any other code except 44 to 48 throws when var1 is
    * 0.
    */
   static boolean isSpecialCode(int var0, byte var1) {
      try {
         if(44 != var0 && 45 != var0 && var0 != 46 && var0 != 47 && var0 != 48) {
            if(var1 == 0) {
               throw new IllegalStateException();
            }

            if(49 != var0) {
               if(var1 == 0) {
                  throw new IllegalStateException();
               }

               if(50 != var0) {
                  if(var1 == 0) {
                     throw new IllegalStateException();
                  }

                  if(var0 != 51 && 52 != var0) {
                     if(var1 == 0) {
                        throw new IllegalStateException();
                     }

                     if(var0 != 53) {
                        if(var1 == 0) {
                           throw new IllegalStateException();
                        }

                        if(var0 != 15) {
                           return false;
                        }

                        if(var1 == 0) {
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
