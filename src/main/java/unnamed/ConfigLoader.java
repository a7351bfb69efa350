package unnamed;

import java.awt.Frame;

/**
 * Parses one ModelDefinition per file in group 0 of the store. A slot is null when its file has no
 * data or fails to parse.
 */
public class ConfigLoader {

   /** When the game loop last stepped, written as the clock time * 897984409888662773L. */
   static long lastStepTime;

   /** The lowered text of the last item search, reused while the config revision is unchanged. */
   static String lastSearch;

   int count;
   ModelDefinition[] entries;

   /**
    * Returns the slot as stored, possibly null. An index outside the array throws.
    */
   public ModelDefinition getEntry(int index) {
      return this.entries[index];
   }

   /**
    * Same lookup as getEntry, but an out-of-range index is rethrown through the shared wrapper.
    */
   public ModelDefinition getEntryChecked(int index, int guard) {
      try {
         return this.entries[index];
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.o(" + ')');
      }
   }

   public ConfigLoader(ArchiveStore store) {
      try {
         this.count = store.getChildCount(0, (byte)36) * 582624677;
         this.entries = new ModelDefinition[this.count * -104842707];

         for(int index = 0; index < this.count * -104842707; ++index) {
            ByteBuffer2 buffer = new ByteBuffer2(store.getFile(0, index, -664360184));
            // A file without data yields a null slot and is not parsed.
            if(null == buffer.data) {
               this.entries[index] = null;
            } else {
               // Any exception while parsing, such as reading past the end, nulls only this slot.
               // The remaining files still load, and the outer wrapper is not reached.
               try {
                  ModelDefinition definition = new ModelDefinition();
                  // Codes above 4 leave sizeIndex at its default.
                  int code = buffer.readUByte2((byte) -70);
                  if(code == 0) {
                     definition.sizeIndex = -1177582528;
                  } else if(1 == code) {
                     definition.sizeIndex = 1939802240;
                  } else if(code == 2) {
                     definition.sizeIndex = -415362816;
                  } else if(3 == code) {
                     definition.sizeIndex = -830725632;
                  } else if(4 == code) {
                     definition.sizeIndex = -1661451264;
                  }

                  // Each set bit adds a field to the stream. Every present field must be read,
                  // even when discarded, because nothing else marks where the next one starts.
                  int flags = buffer.readIntBE(1535892924);
                  int value;
                  if(0 != (flags & 1)) {
                     definition.idKey = buffer.readUShortSmart((byte)-89) * -1345973985;
                     buffer.readUByte2((byte) -35);
                  }

                  // The 4096 block follows the bit 1 block and precedes bit 2 in the stream, so
                  // the read order is not plain bit order.
                  if((flags & 4096) != 0) {
                     // Six pairs, each a smart short id followed by one byte.
                     definition.ids = new int[6];
                     definition.rawData = new byte[6];

                     for(value = 0; value < 6; ++value) {
                        definition.ids[value] = buffer.readUShortSmart((byte) -50);
                        definition.rawData[value] = (byte)buffer.readUByte2((byte) 67);
                     }
                  }

                  if((flags & 2) != 0) {
                     buffer.readUShortSmart((byte) -66);
                     buffer.readUByte2((byte) -83);
                  }

                  if(0 != (flags & 4)) {
                     buffer.readUShortSmart((byte) -69);
                     buffer.readUByte2((byte) 92);
                  }

                  if((flags & 8) != 0) {
                     buffer.readUShortSmart((byte) -15);
                  }

                  if(0 != (flags & 16)) {
                     buffer.readUShortSmart((byte) -14);
                     buffer.readUByte2((byte) -22);
                  }

                  if((flags & 32) != 0) {
                     buffer.readUShortSmart((byte) -82);
                     buffer.readUByte2((byte) -35);
                  }

                  if(0 != (flags & 64)) {
                     buffer.readUShortSmart((byte) -39);
                     buffer.readUByte2((byte) 4);
                  }

                  if((flags & 128) != 0) {
                     buffer.readUShortSmart((byte) -94);
                     buffer.readUByte2((byte) 12);
                  }

                  if(0 != (flags & 256)) {
                     buffer.readUShortSmart((byte) -105);
                     buffer.readUByte2((byte) -7);
                  }

                  if(0 != (flags & 512)) {
                     buffer.readUShortSmart((byte) -27);
                     buffer.readUByte2((byte) 8);
                  }

                  if((flags & 1024) != 0) {
                     buffer.readUShortSmart((byte) -43);
                     buffer.readUByte2((byte) -105);
                  }

                  if((flags & 2048) != 0) {
                     buffer.readUShortSmart((byte) -74);
                     buffer.readUByte2((byte) 1);
                  }

                  // Low nibble to sizeFlag, high nibble to lightFlag. Example: 0x35 gives sizeFlag
                  // 5 and lightFlag 3.
                  value = buffer.readUByte2((byte) 0);
                  definition.sizeFlag = (byte)(value & 15);
                  definition.lightFlag = (byte)(value >> 4 & 15);
                  // A second flag word, reusing value. Bit 16 carries two floats, bits 32 to 512
                  // one int each, and the lower bits carry nothing here.
                  value = buffer.readIntBE(2117920526);
                  if(0 != (value & 16)) {
                     buffer.readFloat(-1816066956);
                     buffer.readFloat(-1441597980);
                  }

                  if(0 != (value & 32)) {
                     buffer.readIntBE(1332081645);
                  }

                  if(0 != (value & 64)) {
                     buffer.readIntBE(1551434177);
                  }

                  if(0 != (value & 128)) {
                     buffer.readIntBE(1476520912);
                  }

                  if(0 != (value & 256)) {
                     buffer.readIntBE(2128910312);
                  }

                  if(0 != (value & 512)) {
                     buffer.readIntBE(1960636439);
                  }

                  // Only a byte of exactly 1 counts as true.
                  definition.hasTexture = buffer.readUByte2((byte) 42) == 1;

                  // All three lookups consume a byte each. The first two results are dropped, but
                  // their reads keep the position right.
                  DefinitionLoader.findById( Base64Codec.getTable(1637813243), buffer.readUByte2((byte)32), (short)4458);
                  DefinitionLoader.findById( SessionHolder.getSession((byte) 55), buffer.readUByte2((byte)1), (short)-24148);
                  definition.sceneType = (StepKind)DefinitionLoader.findById( SpriteAnchorB.getAnchors(1826288463), buffer.readUByte2((byte)8), (short)-11383);
                  // Scene type ONE carries one extra byte.
                  if(StepKind.ONE == definition.sceneType) {
                     buffer.readUByte2((byte) -4);
                  }

                  // code is reused as a third flag byte; only its low four bits add fields.
                  code = buffer.readUByte2((byte) -52);
                  if((code & 1) != 0) {
                     definition.ambientByte = (byte)buffer.readUByte2((byte) -108);
                  }

                  if(0 != (code & 2)) {
                     definition.shadeByte = (byte)buffer.readUByte2((byte) 52);
                  }

                  if((code & 4) != 0) {
                     buffer.readUByte2((byte) 28);
                  }

                  if((code & 8) != 0) {
                     buffer.readUByte2((byte) 26);
                  }

                  // A leading 1 introduces an optional trailing block. Any other value ends the
                  // record.
                  if(buffer.readUByte2((byte) -11) == 1) {
                     definition.modeByte = (byte)buffer.readUByte2((byte) -58);
                     definition.subModeByte = (byte)buffer.readUByte2((byte) 5);
                     definition.counter = buffer.readIntBE(1656934120) * 1710232403;
                     definition.flagByte = (byte)buffer.readUByte2((byte) 49);
                     buffer.readUByte2((byte) 34);
                     definition.alphaFlag = (byte)buffer.readUByte2((byte) -64);
                     definition.isDirty = buffer.readUByte2((byte)-64) == 1;
                     definition.hasBorder = buffer.readUByte2((byte) -18) == 1;
                     definition.groupByte = (byte)buffer.readUByte2((byte) 34);
                     definition.slotByte = (byte)buffer.readUByte2((byte) -7);
                     definition.shortFlags = (short)buffer.readUShortSmart((byte) -27);
                  }

                  this.entries[index] = definition;
               } catch (Exception e) {
                  this.entries[index] = null;
               }
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.<init>(" + ')');
      }
   }

   public ModelDefinition getSlot(int index) {
      return this.entries[index];
   }

   /**
    * Stores the value, then refreshes the shared widget.
    */
   public static void setWorldId(int worldId, int guard) {
      try {
         TimingSource.sleepCounter = worldId * -388781813;
         Widget.sharedInstance.refresh(1959702655);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.z(" + ')');
      }
   }

   static final void opSetup(ScriptState script, byte guard) {
      try {
         CameraProfile.applyOp(script, 2094421061);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.sk(" + ')');
      }
   }

   static final void pushOperand(ScriptState script, int guard) {
      try {
         script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = script.currentFrame.result;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.zs(" + ')');
      }
   }

   /**
    * With width 0, the width comes from the definitions: the largest among those matching id and
    * kind, and variant too when variant is non-zero. Returns null if no definitions load or none
    * match. A non-zero width skips the lookup. guard must exceed 2044074421.
    */
   public static Frame createFrame(CacheSprite source, int id, int kind, int width, int variant, int guard) {
      try {
         if(0 == width) {
            WidgetDef[] defs = ArchiveLoader3.loadDefs(source, 1372105824);
            if(null == defs) {
               return null;
            }

            boolean found = false;

            for(int i = 0; i < defs.length; ++i) {
               if(id == -1905827299 * defs[i].width) {
                  if(guard <= 2044074421) {
                     throw new IllegalStateException();
                  }

                  if(kind == defs[i].height * -2117560331) {
                     if(guard <= 2044074421) {
                        throw new IllegalStateException();
                     }

                     if(0 != variant) {
                        if(guard <= 2044074421) {
                           throw new IllegalStateException();
                        }

                        if(variant != 1740939463 * defs[i].variant) {
                           continue;
                        }

                        if(guard <= 2044074421) {
                           throw new IllegalStateException();
                        }
                     }

                     // The first match is always taken. Later ones replace it only when wider.
                     if(!found || 1539439499 * defs[i].priority > width) {
                        width = 1539439499 * defs[i].priority;
                        found = true;
                     }
                  }
               }
            }

            if(!found) {
               if(guard <= 2044074421) {
                  throw new IllegalStateException();
               }

               return null;
            }
         }

         Frame frame = new Frame("Acme Full Screen");
         frame.setResizable(false);
         source.apply(frame, id, kind, width, variant, -196150173);
         return frame;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.a(" + ')');
      }
   }

   /**
    * Selects the widget for use on a target, as resetMenuState undoes: the menu is open for a
    * target, the widget is found again by its id and child index, and the kinds of thing it can
    * be used on are Entity.targetFlags. The option mask is the caller's; nothing here keeps it.
    */
   static void applyCursor(Widget widget, int options, int targetFlags, int guard) {
      ModeSwitch.current = widget.id * -1982078391 * 1492615191;
      client.chatFilter = widget.childIndex * -870117321 * -321288263;
      Entity.targetFlags = targetFlags * -274425025;
      client.menuOpen = true;
      ArchiveLoader3.refreshWidget(widget, 1481191054);
   }

   /** Forgets the last item search and when the game loop last stepped. */
   static void clear(int guard) {
      lastSearch = null;
      lastStepTime = 0L;
   }

   /**
    * Does nothing while the menu is closed. Otherwise it posts the widget's handler event, resets
    * hover and click state, closes the menu and refreshes the widget. A guard at or above
    * -545912017 returns early once a widget is found.
    */
   public static void resetMenuState(int guard) {
      try {
         if(!client.menuOpen) {
            if(guard >= -545912017) {
               throw new IllegalStateException();
            }
         } else {
            Widget widget = AbstractInputHandler.findWidget(-272779353 * ModeSwitch.current, 538726025 * client.chatFilter, -1938849777);
            if(widget != null) {
               if(guard >= -545912017) {
                  return;
               }

               if(null != widget.handler) {
                  if(guard >= -545912017) {
                     throw new IllegalStateException();
                  }

                  CallbackEvent event = new CallbackEvent();
                  event.source = widget;
                  event.handler = widget.handler;
                  EventQueue2.post(event, -1520219359);
               }
            }

            client.hoverOption = 1547059471;
            client.clickY = 152987239;
            client.menuOpen = false;
            if(widget != null) {
               if(guard >= -545912017) {
                  return;
               }

               ArchiveLoader3.refreshWidget(widget, 1481191054);
            }

         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.jv(" + ')');
      }
   }

   static final void opGetVarBit(ScriptState script, int guard) {
      try {
         int id = script.intStack[(script.intStackSize -= -1158629699) * -117934955];
         // The upper 16 bits of id select the render table. Example: 327683 (0x50003) uses table
         // 5.
         ValueType.setSlotValue(DefinitionLookup.lookup(id, (byte)48), LruCache2.renderTables[id >> 16], script, -223134631);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.ja(" + ')');
      }
   }

   /**
    * Returns the current marker only when its definition exists, is enabled and contains the
    * camera. When a marker exists but fails any of these, the result comes from
    * Npc.findActiveTarget instead. Returns null without a key, without markers, or without a
    * current marker.
    */
   public static MapMarker getCurrentTarget(byte guard) {
      try {
         if(Camera.sceneList != null && Camera.updater != null) {
            Camera.updater.select(Camera.sceneList, -2050419769);
            MapMarker marker;
            if((marker = (MapMarker)Camera.updater.current((byte) -109)) == null) {
               if(guard != 0) {
                  throw new IllegalStateException();
               } else {
                  return null;
               }
            } else {
               ObjectDefinition2 definition = Camera.frameBuffer.getDefinition(marker.elementId * -77741815, -1340008192);
               if(definition != null) {
                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  if(definition.enabled) {
                     if(guard != 0) {
                        throw new IllegalStateException();
                     }

                     if(definition.isInside(Camera.archive, Camera.archiveKey, 2040334985)) {
                        return marker;
                     }

                     if(guard != 0) {
                        throw new IllegalStateException();
                     }
                  }
               }

               return Npc.findActiveTarget(-627668594);
            }
         } else {
            return null;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.cg(" + ')');
      }
   }

   /**
    * Pushes 1 outside state 12, when the check reports true, or while throttled. Pushes 0 when
    * busy, or after sending a world request.
    */
   static final void opSendIfIdle(ScriptState script, short guard) {
      try {
         if(2033567995 * client.gameState != 12 || HslColorState.isNotZeroState(-414731045)) {
            script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = 1;
            return;
         }

         if(Console.busy) {
            if(guard >= 2048) {
               throw new IllegalStateException();
            }

            script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = 0;
         } else {
            // Throttled to one request per second
            if(FlushTimer.lastFlushed * -1063102559660459267L > Clock.now(1715126346) - 1000L) {
               if(guard >= 2048) {
                  throw new IllegalStateException();
               }

               script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = 1;
               return;
            }

            // busy is set before the send, so later calls push 0 instead of sending again. Nothing
            // here clears it.
            Console.busy = true;
            Packet packet;
            (packet = IndexMatcher.createBuffer(PacketType.WORLD_REQUEST,  client.bufferA.cipher, (short)255)).buffer.writeIntBE(1698455281 * ObjectTable.worldId, 735483131);
            client.bufferA.send(packet, (byte)75);
            script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = 0;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dp.api(" + ')');
      }
   }
}
