/*
 * Defines 26 fixed Slot2 constants, each tied at creation to one DefinitionStore category, plus
 * letter-named aliases that are the same objects. Each constant holds an index and a Cursor2
 * value. The setters accept only a value whose getCategory() is that very category object, and
 * since the constants are static, a stored value is shared by every user. values() and valuesAll
 * build a new array in declaration order on each call. The static helpers draw a tile's boundary,
 * diagonal and decoration marks, mirror an offset for a rotation, blend noise into a height, and
 * push server information or a state flag onto a script frame's stacks.
 */
package unnamed;

public class Slot2 {
   // Constants are numbered in the order values() returns them.
   public static final Slot2 SLOT_0;
   public static final Slot2 SLOT_1;
   public static final Slot2 SLOT_2;
   public static final Slot2 SLOT_3;
   public static final Slot2 SLOT_4;
   public static final Slot2 SLOT_5;
   public static final Slot2 SLOT_6;
   public static final Slot2 SLOT_7;
   public static final Slot2 SLOT_8;
   public static final Slot2 SLOT_9;
   public static final Slot2 SLOT_10;
   public static final Slot2 SLOT_11;
   public static final Slot2 SLOT_12;
   public static final Slot2 SLOT_13;
   public static final Slot2 SLOT_14;
   public static final Slot2 SLOT_15;
   public static final Slot2 SLOT_16;
   public static final Slot2 SLOT_17;
   public static final Slot2 SLOT_18;
   public static final Slot2 SLOT_19;
   public static final Slot2 SLOT_20;
   public static final Slot2 SLOT_21;
   public static final Slot2 SLOT_22;
   public static final Slot2 SLOT_23;
   public static final Slot2 SLOT_24;
   public static final Slot2 SLOT_25;
   /**
    * Fixed at construction. The setters compare it by identity with the value's category.
    */
   final DefinitionStore category;
   /**
    * Held in multiplied form: setIndex stores the index times a constant and getIndex multiplies
    * it back, so read and write it only through those two methods.
    */
   int index;
   /**
    * Null until a setter stores a value. Every getter returns this field as it is.
    */
   Cursor2 value;

   static {
      SLOT_0 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_1 = new Slot2(DefinitionStore.TYPE_3);
      SLOT_2 = new Slot2(DefinitionStore.TYPE_3);
      SLOT_3 = new Slot2(DefinitionStore.TYPE_3);
      SLOT_4 = new Slot2(DefinitionStore.TYPE_3);
      SLOT_5 = new Slot2(DefinitionStore.TYPE_3);
      SLOT_6 = new Slot2(DefinitionStore.TYPE_3);
      SLOT_7 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_8 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_9 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_10 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_11 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_12 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_13 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_14 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_15 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_16 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_17 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_18 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_19 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_20 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_21 = new Slot2(DefinitionStore.TYPE_1);
      SLOT_22 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_23 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_24 = new Slot2(DefinitionStore.TYPE_0);
      SLOT_25 = new Slot2(DefinitionStore.TYPE_2);
   }

   // The loaders by name, as LoadProgressTracker registers them: the same constants in values()
   // order (O the first, I the last), each category matching the loader set into it.
   public static final Slot2 SLOT_O = SLOT_0;
   public static final Slot2 SLOT_A = SLOT_1;
   public static final Slot2 SLOT_T = SLOT_2;
   public static final Slot2 SLOT_X = SLOT_3;
   public static final Slot2 SLOT_P = SLOT_4;
   public static final Slot2 SLOT_S = SLOT_5;
   public static final Slot2 SLOT_B = SLOT_6;
   public static final Slot2 SLOT_W = SLOT_7;
   public static final Slot2 SLOT_D = SLOT_8;
   public static final Slot2 SLOT_H = SLOT_9;
   public static final Slot2 SLOT_V = SLOT_10;
   public static final Slot2 SLOT_R = SLOT_11;
   public static final Slot2 SLOT_Q = SLOT_12;
   public static final Slot2 SLOT_Y = SLOT_13;
   public static final Slot2 SLOT_U = SLOT_14;
   public static final Slot2 SLOT_G = SLOT_15;
   public static final Slot2 SLOT_K = SLOT_16;
   public static final Slot2 SLOT_Z = SLOT_17;
   public static final Slot2 SLOT_E = SLOT_18;
   public static final Slot2 SLOT_N = SLOT_19;
   public static final Slot2 SLOT_L = SLOT_20;
   public static final Slot2 SLOT_C = SLOT_21;
   public static final Slot2 SLOT_J = SLOT_22;
   public static final Slot2 SLOT_F = SLOT_23;
   public static final Slot2 SLOT_M = SLOT_24;
   public static final Slot2 SLOT_I = SLOT_25;

   /**
    * On a category mismatch, a check of -8613898 or above returns quietly and keeps the old value;
    * a lower check throws IllegalArgumentException. assignValue and bindValue always throw on a
    * mismatch.
    */
   public void setValue(Cursor2 value, int check) {
      try {
         if(value.getCategory(1249429899) != this.category) {
            if(check >= -8613898) {
               return;
            }

            throw new IllegalArgumentException();
         } else {
            this.value = value;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.p(" + ')');
      }
   }

   /**
    * getValue, getValueAt, getValueCurrent and getValueOwned all return the same field reference.
    */
   public Cursor2 getValue() {
      return this.value;
   }

   public int getIndex(int check) {
      try {
         return this.index * 1393576835;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.a(" + ')');
      }
   }

   public void setIndex(int index, int check) {
      try {
         this.index = index * -94790869;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.t(" + ')');
      }
   }

   /**
    * Takes the rotation modulo 4 with a mask, so negative rotations work too: -1 & 3 is 3. Turn 0
    * returns x, turn 1 returns y, turn 2 returns 7 - x and turn 3 returns 7 - y. For x = 2 and y =
    * 5 the four results are 2, 5, 5 and 2. Only the turn-0 path reads check, and it throws when
    * check is -117934955 or above.
    */
   public static int rotateOffset(int x, int y, int rotation, int check) {
      try {
         int turns = rotation & 3;
         if(turns == 0) {
            if(check >= -117934955) {
               throw new IllegalStateException();
            }

            return x;
         } else if(1 == turns) {
            return y;
         } else {
            return 2 == turns?7 - x:7 - y;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.o(" + ')');
      }
   }

   public void assignValue(Cursor2 value) {
      if(value.getCategory(1249429899) != this.category) {
         throw new IllegalArgumentException();
      } else {
         this.value = value;
      }
   }

   /**
    * Builds a new array on each call, so callers may change it without affecting the constants.
    * The aliases add no entries.
    */
   public static Slot2[] values() {
      return new Slot2[]{SLOT_0, SLOT_1, SLOT_2, SLOT_3, SLOT_4, SLOT_5, SLOT_6, SLOT_7, SLOT_8, SLOT_9, SLOT_10, SLOT_11, SLOT_12, SLOT_13, SLOT_14, SLOT_15, SLOT_16, SLOT_17, SLOT_18, SLOT_19, SLOT_20, SLOT_21, SLOT_22, SLOT_23, SLOT_24, SLOT_25};
   }

   public Cursor2 getValueAt(int check) {
      try {
         return this.value;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.x(" + ')');
      }
   }

   public Cursor2 getValueCurrent() {
      return this.value;
   }

   Slot2(DefinitionStore category) {
      try {
         this.category = category;
         // Writes the same raw value that setIndex(1, ...) stores.
         this.index = -94790869;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.<init>(" + ')');
      }
   }

   public Cursor2 getValueOwned() {
      return this.value;
   }

   public void bindValue(Cursor2 value) {
      if(value.getCategory(1249429899) != this.category) {
         throw new IllegalArgumentException();
      } else {
         this.value = value;
      }
   }

   public static Slot2[] valuesAll(int check) {
      try {
         return new Slot2[]{SLOT_0, SLOT_1, SLOT_2, SLOT_3, SLOT_4, SLOT_5, SLOT_6, SLOT_7, SLOT_8, SLOT_9, SLOT_10, SLOT_11, SLOT_12, SLOT_13, SLOT_14, SLOT_15, SLOT_16, SLOT_17, SLOT_18, SLOT_19, SLOT_20, SLOT_21, SLOT_22, SLOT_23, SLOT_24, SLOT_25};
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.o(" + ')');
      }
   }

   /**
    * Draws marks for up to three objects on one tile into target, all inside a 4 by 4 box at
    * drawX, drawY. The order is the boundary object, then the game object that passes
    * client.objectFilter, then the decoration. An object whose sceneIconId is not -1 is drawn as
    * an icon through LoaderWorker.drawIcon instead of lines. A check of -1376289547 makes the
    * method return or throw at the first guarded step it reaches.
    */
   static void drawDecor(Actor2 target, int plane, int x, int y, int drawX, int drawY, int color, int blockedColor, int check) {
      try {
         Context context = client.world.getContext(-1068096754);
         AnimatedObject wall = (AnimatedObject)context.getBoundaryObject(plane, x, y, 964127466);
         if(null != wall) {
            if(check == -1376289547) {
               throw new IllegalStateException();
            }

            Batch definition = client.world.getObjectLoader(-1346848899).load(wall.getId((byte)-1), -1069770506);
            int orientation = wall.getRotation(957879917) & 3;
            int shape = wall.getShape((byte)3);
            if(-1 != definition.sceneIconId * 1413336783) {
               LoaderWorker.drawIcon(target, definition, orientation, drawX, drawY, (byte)23);
            } else {
               // Boundary lines use color, or blockedColor when the definition's interactType
               // reads above 0.
               int lineColor = color;
               if(-815249253 * definition.interactType > 0) {
                  lineColor = blockedColor;
               }

               // STRAIGHT and L_SHAPED both draw this first edge, 4 pixels long. Orientation 0
               // draws the column at drawX, 1 the row at drawY, 2 the column at drawX + 3 and 3
               // the row at drawY + 3. Other shapes break out of the label and skip it.
               label189: {
                  if(shape != LevelBounds.STRAIGHT.id * 1321382897) {
                     if(check == -1376289547) {
                        return;
                     }

                     if(LevelBounds.L_SHAPED.id * 1321382897 != shape) {
                        break label189;
                     }
                  }

                  if(orientation == 0) {
                     if(check == -1376289547) {
                        throw new IllegalStateException();
                     }

                     target.drawVerticalLine(drawX, drawY, 4, lineColor, (byte)-25);
                  } else if(orientation == 1) {
                     target.drawHorizontalLine(drawX, drawY, 4, lineColor, (byte)-110);
                  } else if(2 == orientation) {
                     if(check == -1376289547) {
                        throw new IllegalStateException();
                     }

                     target.drawVerticalLine(drawX + 3, drawY, 4, lineColor, (byte)85);
                  } else if(3 == orientation) {
                     target.drawHorizontalLine(drawX, drawY + 3, 4, lineColor, (byte)57);
                  }
               }

               // A POST marks one corner pixel: orientation 0 at (drawX, drawY), 1 at (drawX + 3,
               // drawY), 2 at (drawX + 3, drawY + 3) and 3 at (drawX, drawY + 3).
               if(shape == 1321382897 * LevelBounds.POST.id) {
                  if(check == -1376289547) {
                     return;
                  }

                  if(0 == orientation) {
                     target.fillRect(drawX, drawY, 1, 1, lineColor, -1981004577);
                  } else if(1 == orientation) {
                     if(check == -1376289547) {
                        return;
                     }

                     target.fillRect(drawX + 3, drawY, 1, 1, lineColor, -686921192);
                  } else if(2 == orientation) {
                     target.fillRect(3 + drawX, drawY + 3, 1, 1, lineColor, -1525679108);
                  } else if(orientation == 3) {
                     target.fillRect(drawX, 3 + drawY, 1, 1, lineColor, -930016189);
                  }
               }

               // L_SHAPED adds a second edge after the first: orientation 0 the row at drawY, 1
               // the column at drawX + 3, 2 the row at drawY + 3 and 3 the column at drawX.
               // Orientation 0 thus joins the drawX column and the drawY row at their shared
               // corner.
               if(shape == LevelBounds.L_SHAPED.id * 1321382897) {
                  if(check == -1376289547) {
                     return;
                  }

                  if(orientation == 0) {
                     target.drawHorizontalLine(drawX, drawY, 4, lineColor, (byte)-14);
                  } else if(orientation == 1) {
                     target.drawVerticalLine(3 + drawX, drawY, 4, lineColor, (byte)-28);
                  } else if(2 == orientation) {
                     if(check == -1376289547) {
                        return;
                     }

                     target.drawHorizontalLine(drawX, 3 + drawY, 4, lineColor, (byte)-4);
                  } else if(orientation == 3) {
                     target.drawVerticalLine(drawX, drawY, 4, lineColor, (byte)-80);
                  }
               }
            }
         }

         // Among game objects without an icon, only the DIAGONAL shape gets a line; other shapes
         // draw nothing.
         AnimatedObject sceneObject = (AnimatedObject)context.getGameObject(plane, x, y, client.objectFilter, 1942822191);
         if(null != sceneObject) {
            Batch objectDefinition = client.world.getObjectLoader(-2136492428).load(sceneObject.getId((byte)-45), -1069770506);
            int objectOrientation = sceneObject.getRotation(192897905) & 3;
            int objectShape = sceneObject.getShape((byte)3);
            if(-1 != 1413336783 * objectDefinition.sceneIconId) {
               LoaderWorker.drawIcon(target, objectDefinition, objectOrientation, drawX, drawY, (byte)111);
            } else if(objectShape == LevelBounds.DIAGONAL.id * 1321382897) {
               // The diagonal ignores the color arguments and uses fixed colours, switching to a
               // second fixed colour when interactType reads above 0.
               int diagonalColor = -1118482;
               if(-815249253 * objectDefinition.interactType > 0) {
                  if(check == -1376289547) {
                     throw new IllegalStateException();
                  }

                  diagonalColor = -1179648;
               }

               // Orientations 0 and 2 draw from (drawX, drawY + 3) to (drawX + 3, drawY).
               // Orientations 1 and 3 draw from (drawX, drawY) to (drawX + 3, drawY + 3).
               if(objectOrientation != 0) {
                  if(check == -1376289547) {
                     throw new IllegalStateException();
                  }

                  if(objectOrientation != 2) {
                     target.drawLine(drawX, drawY, 3 + drawX, drawY + 3, diagonalColor, (byte)0);
                  } else {
                     target.drawLine(drawX, 3 + drawY, 3 + drawX, drawY, diagonalColor, (byte)0);
                  }
               } else {
                  target.drawLine(drawX, 3 + drawY, 3 + drawX, drawY, diagonalColor, (byte)0);
               }
            }
         }

         // A decoration is drawn only as an icon. Without a sceneIconId it leaves no mark.
         AnimatedObject decoration = (AnimatedObject)context.getDecorObject(plane, x, y, (byte)59);
         if(null != decoration) {
            if(check == -1376289547) {
               return;
            }

            Batch decorationDefinition = client.world.getObjectLoader(-1493394279).load(decoration.getId((byte)-26), -1069770506);
            int decorationOrientation = decoration.getRotation(1158328070) & 3;
            if(decorationDefinition.sceneIconId * 1413336783 != -1) {
               LoaderWorker.drawIcon(target, decorationDefinition, decorationOrientation, drawX, drawY, (byte)1);
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.v(" + ')');
      }
   }

   /**
    * Splits each coordinate into a cell and an offset within it, then samples SceneRefresher.noise
    * at the four surrounding cell corners. It blends along x on both rows, then blends those two
    * results along y, all through CacheConfig.interpolate. The offset comes from a mask, so scale
    * must be a power of two and x and y non-negative for the cell and the offset to agree: x = 37
    * with scale 16 gives cell 2, offset 5.
    */
   static final int interpolateHeight(int x, int y, int scale, byte check) {
      try {
         int cellX = x / scale;
         int fracX = x & scale - 1;
         int cellY = y / scale;
         int fracY = y & scale - 1;
         int topLeft = SceneRefresher.noise(cellX, cellY, (short)-5704);
         int topRight = SceneRefresher.noise(1 + cellX, cellY, (short)-15435);
         int bottomLeft = SceneRefresher.noise(cellX, cellY + 1, (short)-6372);
         int bottomRight = SceneRefresher.noise(cellX + 1, 1 + cellY, (short)-17326);
         int top = CacheConfig.interpolate(topLeft, topRight, fracX, scale, (byte)-7);
         int bottom = CacheConfig.interpolate(bottomLeft, bottomRight, fracX, scale, (byte)-60);
         int result = CacheConfig.interpolate(top, bottom, fracY, scale, (byte)7);
         return result;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.j(" + ')');
      }
   }

   /**
    * Fetches the entry at listIndex from ScriptCaches.buffers, casts it to HistoryBuffer and
    * returns its entry for id. A wrong index or type fails through wrapException.
    */
   public static ServerInfo getSpriteDef(int listIndex, int id, byte check) {
      try {
         return ((HistoryBuffer)ScriptCaches.buffers.get(listIndex)).getEntry(id, -1707246284);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.s(" + ')');
      }
   }

   /**
    * Pops an id and looks up its ServerInfo. It then pushes, in order, tileX, lastSeen and tileY
    * as ints; name, title, url and host as strings; port as an int; and region as a string. Null
    * strings become empty. An unknown id pushes -1, 0, 0, four empty strings, 0 and an empty
    * string, so the script always gets four ints and five strings in the same layout. A check of
    * 65 or more can stop the method partway.
    */
   static final void pushItemDef(ScriptState frame, byte check) {
      try {
         frame.intStackSize -= -1158629699;
         int id = frame.intStack[frame.intStackSize * -117934955];
         ServerInfo info = InterpolatedGrid.lookupServer(id, -1622237801);
         if(info != null) {
            // Each push adjusts the stack size first and stores at one below the adjusted size.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = info.tileX * -1118497945;
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 1316608719 * info.lastSeen;
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = info.tileY * 88142549;
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = info.name != null?info.name:"";
            Object[] titleStack = frame.objectStack;
            int titleSlot = (frame.objectStackSize -= 1049632545) * -611591393 - 1;
            String title;
            if(info.title != null) {
               if(check >= 65) {
                  return;
               }

               title = info.title;
            } else {
               title = "";
            }

            titleStack[titleSlot] = title;
            Object[] urlStack = frame.objectStack;
            int urlSlot = (frame.objectStackSize -= 1049632545) * -611591393 - 1;
            String url;
            if(info.url != null) {
               if(check >= 65) {
                  return;
               }

               url = info.url;
            } else {
               url = "";
            }

            urlStack[urlSlot] = url;
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = null != info.host?info.host:"";
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = info.port * 1850785407;
            Object[] regionStack = frame.objectStack;
            int regionSlot = (frame.objectStackSize -= 1049632545) * -611591393 - 1;
            String region;
            if(null != info.region) {
               if(check >= 65) {
                  throw new IllegalStateException();
               }

               region = info.region;
            } else {
               region = "";
            }

            regionStack[regionSlot] = region;
         } else {
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = -1;
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = "";
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = "";
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = "";
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = "";
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = "";
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.adv(" + ')');
      }
   }

   /**
    * Reserves the int-stack slot before reading the state, then stores 1 when
    * RecordReader.sharedReader.config.getState returns 2, and 0 otherwise. With state 2, any check
    * other than 1397899406 throws after the slot is reserved, leaving that slot unwritten.
    */
   static final void pushMembershipFlag(ScriptState frame, int check) {
      try {
         int flag = 0;
         int[] stack = frame.intStack;
         int slot = (frame.intStackSize -= 1158629699) * -117934955 - 1;
         if(RecordReader.sharedReader.config.getState(-1817284690) == 2) {
            if(check != 1397899406) {
               throw new IllegalStateException();
            }

            flag = 1;
         }

         stack[slot] = flag;

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xy.anz(" + ')');
      }
   }
}
