/*
 * Reads a list of control points from a buffer and turns them into a camera curve table stored in
 * client.curveControl. The constructor fills seven parallel arrays of equal length. The fill
 * methods each expand every point into two four-int rows, an A row and a B row, and replace the
 * table at the given level. select forwards to the checked fill. The static helpers are script
 * operations that pop or push ints on ScriptState's stack, a timed camera interpolation, a
 * rectangle search over tile grids, and a teleport command builder.
 */
package unnamed;

public class TileMap {
   /**
    * All seven arrays share the point count read in the constructor; the A arrays feed even rows,
    * the B arrays odd rows, and flagsC both.
    */
   final int[] offsetXB;
   final int[] colorA;
   final int[] offsetYA;
   final int[] offsetXA;
   final int[] flagsB;
   final int[] flagsC;
   final int[] offsetYB;

   /**
    * Row 2i is offsetXA, colorA, offsetYA, flagsC; row 2i+1 is offsetXB, flagsB, offsetYB, flagsC.
    * Two points give four rows. Each call builds a new table and replaces the level's old one. A
    * level outside curveControl's range throws.
    */
   void fillLevelTable(int level) {
      int[][] table = new int[this.offsetXA.length << 1][4];

      for(int i = 0; i < this.offsetXA.length; ++i) {
         table[i * 2][0] = this.offsetXA[i];
         table[i * 2][1] = this.colorA[i];
         table[2 * i][2] = this.offsetYA[i];
         table[2 * i][3] = this.flagsC[i];
         table[1 + 2 * i][0] = this.offsetXB[i];
         table[1 + 2 * i][1] = this.flagsB[i];
         table[2 * i + 1][2] = this.offsetYB[i];
         table[i * 2 + 1][3] = this.flagsC[i];
      }

      client.curveControl[level] = table;
   }

   /**
    * Makes this table the camera curve of the given level (0 primary, 1 secondary), under the
    * name the camera-path effects call it by; the same as fillLevelTableChecked.
    */
   void select(int level, int guard) {
      this.fillLevelTableChecked(level, guard);
   }

   /**
    * Same layout as fillLevelTable; a failure such as a bad level is rethrown through
    * wrapException.
    */
   void fillLevelTableChecked(int level, int dummy) {
      try {
         int[][] table = new int[this.offsetXA.length << 1][4];

         for(int i = 0; i < this.offsetXA.length; ++i) {
            table[i * 2][0] = this.offsetXA[i];
            table[i * 2][1] = this.colorA[i];
            table[2 * i][2] = this.offsetYA[i];
            table[2 * i][3] = this.flagsC[i];
            table[1 + 2 * i][0] = this.offsetXB[i];
            table[1 + 2 * i][1] = this.flagsB[i];
            table[2 * i + 1][2] = this.offsetYB[i];
            table[i * 2 + 1][3] = this.flagsC[i];
         }

         client.curveControl[level] = table;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.o(" + ')');
      }
   }

   /**
    * Per point, values are read in the order xA, yA, colorA, xB, yB, flagsB, flagsC, which differs
    * from the column order the fill methods use.
    */
   TileMap(ByteBuffer2 buffer) {
      try {
         int count = buffer.readSmartRaw(565663032);
         this.offsetXA = new int[count];
         this.colorA = new int[count];
         this.offsetYA = new int[count];
         this.flagsC = new int[count];
         this.offsetXB = new int[count];
         this.flagsB = new int[count];
         this.offsetYB = new int[count];

         for(int i = 0; i < count; ++i) {
            // Coordinates are shifted by 5120, so raw 5120 becomes 0 and raw 0 becomes -5120.
            this.offsetXA[i] = buffer.readUShortSmart((byte) -69) - 5120;
            this.offsetYA[i] = buffer.readUShortSmart((byte) -110) - 5120;
            this.colorA[i] = buffer.readSignedShort(2078462105);
            this.offsetXB[i] = buffer.readUShortSmart((byte) -45) - 5120;
            this.offsetYB[i] = buffer.readUShortSmart((byte) -70) - 5120;
            this.flagsB[i] = buffer.readSignedShort(1981586537);
            this.flagsC[i] = buffer.readSignedShort(1914523642);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.<init>(" + ')');
      }
   }

   /**
    * Same body as fillLevelTable.
    */
   void fillLevelTableAlt(int level) {
      int[][] table = new int[this.offsetXA.length << 1][4];

      for(int i = 0; i < this.offsetXA.length; ++i) {
         table[i * 2][0] = this.offsetXA[i];
         table[i * 2][1] = this.colorA[i];
         table[2 * i][2] = this.offsetYA[i];
         table[2 * i][3] = this.flagsC[i];
         table[1 + 2 * i][0] = this.offsetXB[i];
         table[1 + 2 * i][1] = this.flagsB[i];
         table[2 * i + 1][2] = this.offsetYB[i];
         table[i * 2 + 1][3] = this.flagsC[i];
      }

      client.curveControl[level] = table;
   }

   /**
    * Same body as fillLevelTable.
    */
   void fillLevelTableCopy(int level) {
      int[][] table = new int[this.offsetXA.length << 1][4];

      for(int i = 0; i < this.offsetXA.length; ++i) {
         table[i * 2][0] = this.offsetXA[i];
         table[i * 2][1] = this.colorA[i];
         table[2 * i][2] = this.offsetYA[i];
         table[2 * i][3] = this.flagsC[i];
         table[1 + 2 * i][0] = this.offsetXB[i];
         table[1 + 2 * i][1] = this.flagsB[i];
         table[2 * i + 1][2] = this.offsetYB[i];
         table[i * 2 + 1][3] = this.flagsC[i];
      }

      client.curveControl[level] = table;
   }

   static final void runLevelUnpack(ScriptState state, int dummy) {
      try {
         // Pops an id; its bits above 16 pick the render table. For example, 196613 selects table
         // 3.
         int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         IntParser.parseEntry(DefinitionLookup.lookup(id, (byte)42), LruCache2.renderTables[id >> 16], state, -457154313);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.ez(" + ')');
      }
   }

   static final void pushVectorResult(ScriptState state, short dummy) {
      try {
         // Runs only with the default mode and profile; otherwise the thrown exception is wrapped
         // like any other.
         if(Hardware.tracker.getMode(1652929300) != DefinitionLookup.DEFAULT_MODE || Hardware.tracker.getProfile(439915662) != CameraProfile.DEFAULT_PROFILE) {
            throw new RuntimeException();
         }

         Point2 from = ((ModelActor)Hardware.tracker.getActor(1416214699)).getTargetPosition(-707889961);
         Point2 to = ((TargetActor)Hardware.tracker.getTarget(-1637911523)).getPositionB((byte) -7);
         Point2 delta = Point2.copyOf(from);
         delta.subtract(to);
         // Pushes the distance between the actor's target position and the target's second
         // position, truncated to int.
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (int)delta.length();
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.akc(" + ')');
      }
   }

   static final void pushHeight(ScriptState state, int dummy) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -2017830529 * ItemHandler.errorCounter;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.ali(" + ')');
      }
   }

   static final void pushPlayerAttribute(ScriptState state, byte dummy) {
      try {
         // Pops a key and pushes the value the shared reader holds for it.
         int key = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.valueReader.read(key, -2047267386);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.atn(" + ')');
      }
   }

   /**
    * Blends camera position, pitch, yaw and view radius from stored bases toward current targets
    * over 100 cycles. Once 100 cycles have passed, it stores the render mode and fixed targets
    * instead.
    */
   static final void updateCameraPitch(int value, int check) {
      try {
         int elapsed = client.waveCounter * -1041861617 - client.savedPlane * 131331791;
         if(elapsed >= 100) {
            Transform.mode = LruCache2.getRenderMode(1253298876) * 192772991;
            ClientSettings.targetY = 778727007;
            EntryType.targetX = -1501000313;
         } else {
            // cubic ease-out over the first 100 cycles
            float progress = 1.0F - (100 - elapsed) * (100 - elapsed) * (100 - elapsed) / 1000000.0F;
            int yawDelta;
            // Mode 3 aims at the tracked actor's tile: pitch and yaw come from the target
            // direction, wrapped to 0-16383, and the position moves toward the tile relative to
            // the player's base.
            if(Transform.mode * 1225671807 == 3) {
               Position tile = Hardware.tracker.getActor(1210814467).getTileRegion((byte) -36);
               Point2 direction = Hardware.tracker.getTarget(-63534497).getPointAt(503287414).toPoint();
               PlayerPosition playerPosition = client.world.getPlayerPosition(1935004862);
               RsaKeys.cameraPitch = ((int)(2607.5945876176133D * (double)direction.x) & 16383) * 666609469;
               AudioConfig.cameraYaw = -2009255423 * ((int)(-2607.5945876176133D * (double)direction.y) & 16383);
               WindowManager.keyBuffer = 0;
               client.viewRadius = (int)((float)(965061297 * ConfigWriter.baseRadius) + (float)((int)((double)(client.viewWidth * 1574138169) / (4.0D * Math.tan((double)(Hardware.tracker.getFov(2111344180) / 2.0F)))) - ConfigWriter.baseRadius * 965061297) * progress) * -1160697055;
               Region2.cameraX = -1839219881 * (int)((float)(-1527342345 * TexturePool.minZoom) + progress * (float)(-666311633 * tile.x - -1599180288 * playerPosition.baseX - -1527342345 * TexturePool.minZoom));
               Chunk.cameraY = -1190663253 * (int)((float)(PlayerSync.timestamp * -182495749) + progress * (float)(-(-1261200043 * tile.y) - PlayerSync.timestamp * -182495749));
               Page.cameraZ = 261955965 * (int)((float)(-2048170203 * Context.baseTilt) + progress * (float)(635443819 * tile.z - 971653632 * playerPosition.baseY - -2048170203 * Context.baseTilt));
               // Masks and then folds the difference into -8192..8192 so the yaw turns the short
               // way; a raw difference of -15800 becomes 584.
               yawDelta = 16383 & 226938369 * AudioConfig.cameraYaw - 1319016633 * ViewState.saved;
               if(yawDelta > 8192) {
                  if(check == -701594421) {
                     return;
                  }

                  yawDelta -= 16384;
               } else if(yawDelta < -8192) {
                  yawDelta += 16384;
               }
            } else {
               // Zoom is the largest of cameraZoom, cameraAltitude >> 8 and, while shake slot 4 is
               // active, its amplitude + 128.
               int zoom = (int)client.cameraZoom;
               if(990300223 * client.cameraAltitude >> 8 > zoom) {
                  zoom = client.cameraAltitude * 990300223 >> 8;
               }

               if(client.shakeActive[4]) {
                  if(check == -701594421) {
                     throw new IllegalStateException();
                  }

                  if(client.shakeAmplitude[4] + 128 > zoom) {
                     if(check == -701594421) {
                        return;
                     }

                     zoom = client.shakeAmplitude[4] + 128;
                  }
               }

               int yaw = (int)client.cameraYaw2 + client.cameraYawOffset * 402055563 & 16383;
               Point2 target = Camera2.activeCamera.getTarget().position;
               // The distance argument parses as (600 + 3 * (zoom >> 3)) << 2, so zoom 256 gives
               // 696 << 2 = 2784.
               RsaKeys.applyCamera(-2104878183 * EntityPlacement.lastTick, Mode.sampleCollision((int)target.x, (int)target.z, Bounds3.plane * 1111773365, 337951590) - client.heightOffset * 237364311, ToggleState2.lastPing * 760583013, zoom, yaw, 600 + 3 * (zoom >> 3) << 2, value, -1903519772);
               Region2.cameraX = -1839219881 * (int)((float)(TexturePool.minZoom * -1527342345) + (float)(-1967300505 * Region2.cameraX - -1527342345 * TexturePool.minZoom) * progress);
               Chunk.cameraY = ((int)((float)(PlayerSync.timestamp * -182495749) + (float)(Chunk.cameraY * 1230223107 - PlayerSync.timestamp * -182495749) * progress) * -1190663253);
               Page.cameraZ = 261955965 * (int)((float)(-2048170203 * Context.baseTilt) + (float)(Page.cameraZ * 1847140309 - Context.baseTilt * -2048170203) * progress);
               RsaKeys.cameraPitch = 666609469 * (int)((float)(542013963 * SequenceTrigger.pendingTicks) + (float)(654108693 * RsaKeys.cameraPitch - SequenceTrigger.pendingTicks * 542013963) * progress);
               yawDelta = 226938369 * AudioConfig.cameraYaw - 1319016633 * ViewState.saved;
               if(yawDelta > 8192) {
                  yawDelta -= 16384;
               } else if(yawDelta < -8192) {
                  if(check == -701594421) {
                     return;
                  }

                  yawDelta += 16384;
               }
            }

            // The final yaw is the saved yaw plus yawDelta scaled by progress, wrapped to 0-16383
            // on the next line.
            AudioConfig.cameraYaw = -2009255423 * (int)((float)(1319016633 * ViewState.saved) + (float)yawDelta * progress);
            AudioConfig.cameraYaw = -2009255423 * (226938369 * AudioConfig.cameraYaw & 16383);
            client.viewRadius = -1160697055 * (int)((float)(965061297 * ConfigWriter.baseRadius) + progress * (float)(-597813023 * client.viewRadius - ConfigWriter.baseRadius * 965061297));
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.ga(" + ')');
      }
   }

   /**
    * Bounds are inclusive on both axes and must lie inside both arrays. Returns true at the first
    * cell equal to value whose flag is 1 or less.
    */
   static final boolean hasTileMatch(int[][] tiles, int[][] flags, int value, int minX, int minY, int maxX, int maxY, byte dummy) {
      try {
         for(int x = minX; x <= maxX; ++x) {
            for(int y = minY; y <= maxY; ++y) {
               if(dummy == 4) {
                  throw new IllegalStateException();
               }

               if(value == tiles[x][y] && flags[x][y] <= 1) {
                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.iq(" + ')');
      }
   }

   static final void sendTeleportCommand(int plane, int x, int y, byte dummy) {
      try {
         // Each coordinate is split into its value above 6 bits and its low 6 bits; x = 3205 gives
         // 50 and 5. The command is printed before it is handled.
         String command = "tele " + plane + DefinitionParser.separator + (x >> 6) + DefinitionParser.separator + (y >> 6) + DefinitionParser.separator + (x & 63) + DefinitionParser.separator + (y & 63);
         System.out.println(command);
         HistoryBuffer.handleCommand(command, true, false, 2144745164);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dx.gx(" + ')');
      }
   }
}
