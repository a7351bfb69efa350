/*
 * Serves decoded PropertyTable records by id and keeps up to 128 of them in an LruCache in front
 * of an ArchiveStore. loadEntry, fetchEntry and fetchEntryAlt take the same path: look up the id
 * under the cache lock; on a miss, map it to a group and file through ArchiveConfig.layout; decode
 * the bytes if there are any; and put the result back under the lock. The static helpers are
 * separate. One searches item names and publishes the matches to EnumCode.shortTable and
 * ReachRequest.showResults. One picks an NPC definition's sound id from its current movement
 * sequence. One trims and filters a name.
 */
package unnamed;

public class ResourceCache2 {
   final LruCache cache;
   final ArchiveStore loader;

   public ResourceCache2(ClientConfig3 config, ConfigSource source, ArchiveStore loader) {
      try {
         this.cache = new LruCache(128);
         this.loader = loader;
         // With a loader, the constructor asks it to prefetch its last group, which is the group
         // count minus one. With a null loader the cache is still built, but any cache miss in the
         // lookup methods then fails on the null loader.
         if(null != this.loader) {
            int lastGroup = this.loader.getGroupCount(-1861197472) - 1;
            ArchiveConfig.layout.getSlotsPerGroup((byte)-98);
            this.loader.prefetch(lastGroup, (byte)11);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xx.<init>(" + ')');
      }
   }

   /**
    * The lock covers only the cache get and put, not the archive read and the decode. Two threads
    * that miss on the same id therefore both decode, and the later put replaces the earlier one;
    * each caller still gets the object it built. check is not read.
    */
   public PropertyTable loadEntry(int id, int check) {
      try {
         PropertyTable entry;
         synchronized(this.cache) {
            entry = (PropertyTable)this.cache.get(id);
         }

         if(null != entry) {
            return entry;
         } else {
            byte[] data = this.loader.getFile(ArchiveConfig.layout.groupOf(id, -353115757), ArchiveConfig.layout.fileOf(id, -1089844753), 555532574);
            entry = new PropertyTable();
            // A missing file still yields an empty PropertyTable. That empty table is cached, so
            // later calls for the same id return it without rereading the archive.
            if(null != data) {
               entry.decodeLoop(new ByteBuffer2(data), -1030464338);
            }

            synchronized(this.cache) {
               // put takes the value first and the key second.
               this.cache.put(entry, id);
               return entry;
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xx.o(" + ')');
      }
   }

   /**
    * Same steps as loadEntry but without the exception wrapping, so failures propagate unchanged.
    */
   public PropertyTable fetchEntry(int id) {
      PropertyTable entry;
      synchronized(this.cache) {
         entry = (PropertyTable)this.cache.get(id);
      }

      if(null != entry) {
         return entry;
      } else {
         byte[] data = this.loader.getFile(ArchiveConfig.layout.groupOf(id, 166741758), ArchiveConfig.layout.fileOf(id, -1721863566), 140410892);
         entry = new PropertyTable();
         if(null != data) {
            entry.decodeLoop(new ByteBuffer2(data), -871977697);
         }

         synchronized(this.cache) {
            this.cache.put(entry, id);
            return entry;
         }
      }
   }

   /**
    * Same as fetchEntry apart from the argument values passed to the layout, loader and decoder.
    * All three lookups share one cache keyed by id, so an entry loaded by any of them is returned
    * by the others.
    */
   public PropertyTable fetchEntryAlt(int id) {
      PropertyTable entry;
      synchronized(this.cache) {
         entry = (PropertyTable)this.cache.get(id);
      }

      if(null != entry) {
         return entry;
      } else {
         byte[] data = this.loader.getFile(ArchiveConfig.layout.groupOf(id, -129962460), ArchiveConfig.layout.fileOf(id, -1425347142), -557311574);
         entry = new PropertyTable();
         if(null != data) {
            entry.decodeLoop(new ByteBuffer2(data), 630635738);
         }

         synchronized(this.cache) {
            this.cache.put(entry, id);
            return entry;
         }
      }
   }

   /**
    * Finds item entries whose lowercased name contains the lowercased query. It publishes their
    * indices in EnumCode.shortTable and the count in OpcodeTable.valueCounter, then hands the
    * names and indices to ReachRequest.showResults. Callers pass a check below 1; otherwise the
    * method returns or throws partway.
    */
   public static void searchByName(String query, boolean eligibleOnly, byte check) {
      try {
         String lowered = query.toLowerCase();
         // ValueStack.valueStackTop is reset even when the search below is skipped.
         ValueStack.valueStackTop = 0;
         // A repeat of the last search, with the same config revision, eligibility flag and
         // lowered query, returns at once and leaves the previous results in place.
         if(client.configRevision * 103601405 == -977756711 * client.lastSearchRevision && eligibleOnly == client.lastSearchEligibleOnly && lowered.equals(ConfigLoader.lastSearch)) {
            return;
         }

         // The query is recorded before the scan, so an abandoned search also counts as done when
         // it is repeated.
         ConfigLoader.lastSearch = lowered;
         client.lastSearchRevision = 348333509 * client.configRevision;
         client.lastSearchEligibleOnly = eligibleOnly;
         // Starts with room for 16 indices and doubles on demand: 16, 32, 64, 128, 256. That is
         // enough for the 250-match cap.
         short[] matches = new short[16];
         int matchCount = 0;

         for(int entryIndex = 0; entryIndex < ItemRegistry.loader.count * -689868401; ++entryIndex) {
            ItemDefinition entry = ItemRegistry.loader.lookup(entryIndex, 1547779736);
            // With eligibleOnly set, ineligible entries are skipped. Without it, every entry goes
            // on to the linkId check.
            if(eligibleOnly && !entry.eligible) {
               if(check >= 1) {
                  throw new IllegalStateException();
               }
            } else if(-1 == 356602359 * entry.linkId) {
               if(check >= 1) {
                  return;
               }

               // Candidates are only entries whose linkId, templateId and altTemplateId read -1
               // and whose category reads 0. An empty query matches every candidate, since
               // indexOf("") returns 0.
               if(-1 == entry.templateId * 103077145 && -1 == entry.altTemplateId * 1110229165 && 0 == -1332458981 * entry.category && entry.name.toLowerCase().indexOf(lowered) != -1) {
                  // A 251st match abandons the search: shortTable is nulled, valueCounter gets a
                  // fixed value and showResults is not called.
                  if(matchCount >= 250) {
                     OpcodeTable.valueCounter = 1071594035;
                     EnumCode.shortTable = null;
                     return;
                  }

                  if(matchCount >= matches.length) {
                     if(check >= 1) {
                        return;
                     }

                     short[] grown = new short[matches.length * 2];

                     for(int copyIndex = 0; copyIndex < matchCount; ++copyIndex) {
                        if(check >= 1) {
                           return;
                        }

                        grown[copyIndex] = matches[copyIndex];
                     }

                     matches = grown;
                  }

                  // Indices are stored as short, so entry indices above 32767 do not come back
                  // unchanged.
                  matches[matchCount++] = (short)entryIndex;
               }
            }
         }

         // The names are read back through the static fields, so names[i] is the name of the entry
         // at shortTable[i].
         EnumCode.shortTable = matches;
         OpcodeTable.valueCounter = matchCount * -1071594035;
         String[] names = new String[-2084983035 * OpcodeTable.valueCounter];

         for(int resultIndex = 0; resultIndex < -2084983035 * OpcodeTable.valueCounter; ++resultIndex) {
            if(check >= 1) {
               return;
            }

            names[resultIndex] = ItemRegistry.loader.lookup(EnumCode.shortTable[resultIndex], 2097931144).name;
         }

         ReachRequest.showResults(names, EnumCode.shortTable, (byte)8);

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xx.mi(" + ')');
      }
   }

   /**
    * Picks one of the definition's sound ids from the NPC's current movement sequence. No sequence
    * (-1) or an overridden one gives idleSound. A sequence matching the animation's scaleX,
    * soundId, scaleY or opacity gives runSound. One matching rotationX, offsetX, speedScale or
    * lightDir gives crawlSound, and any other gives walkSound. Callers pass a check above
    * -1628705803, or some branches throw.
    */
   static int getPlaneLevel(Npc2 npc, int check) {
      try {
         ScriptDefinition definition = npc.definition;
         // A definition with morphIds is replaced by its morphed type for PacketType.current. If
         // that yields null, the method returns -1 without checking any animation.
         if(definition.morphIds != null) {
            definition = definition.getMorphedType(PacketType.current, PacketType.current, 1939978031);
            if(definition == null) {
               return -1;
            }
         }

         int result = 185590671 * definition.walkSound;
         ModelDefinition2 animations = npc.getDefinition(-1678782880);
         int current = npc.movementAnimation.getSequenceId((byte)8);
         if(-1 != current && !npc.movementAnimation.overridden) {
            if(current != 1820973617 * animations.scaleX && -560796701 * animations.soundId != current && animations.scaleY * -1983716391 != current) {
               if(-159766453 * animations.opacity != current) {
                  if(current != 1190699825 * animations.rotationX && current != 1727109841 * animations.offsetX) {
                     if(check <= -1628705803) {
                        throw new IllegalStateException();
                     }

                     if(current != 574500481 * animations.speedScale && -1550051049 * animations.lightDir != current) {
                        return result;
                     }
                  }

                  return -1750851221 * definition.crawlSound;
               }

               if(check <= -1628705803) {
                  throw new IllegalStateException();
               }
            }

            result = 1973579711 * definition.runSound;
         } else {
            result = definition.idleSound * -1015516125;
         }

         return result;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xx.d(" + ')');
      }
   }

   /**
    * Trims leading and trailing characters that ViewportController.isSpaceOrDash accepts. It
    * rejects the result if it is empty or longer than ValueType.getMenuSpacing(kind). It then
    * keeps only characters that CharClass.isSeparator accepts, each replaced by
    * CharNormalizer.normalize and dropped when that gives 0. Null input, a rejected length and an
    * empty result all return null. Callers pass a check below -2115829182, or nearly every path
    * throws.
    */
   public static String sanitizeName(CharSequence text, ActionKind kind, int check) {
      try {
         if(null == text) {
            if(check >= -2115829182) {
               throw new IllegalStateException();
            }

            return null;
         } else {
            int start = 0;
            int end = text.length();

            for(; start < end; ++start) {
               if(check >= -2115829182) {
                  throw new IllegalStateException();
               }

               if(!ViewportController.isSpaceOrDash(text.charAt(start), (short)-14677)) {
                  break;
               }

               if(check >= -2115829182) {
                  throw new IllegalStateException();
               }
            }

            // The end loop stops at start, so text made only of trimmed characters leaves a length
            // of 0 and is not trimmed past the start.
            for(; end > start; --end) {
               if(check >= -2115829182) {
                  throw new IllegalStateException();
               }

               if(!ViewportController.isSpaceOrDash(text.charAt(end - 1), (short)-17406)) {
                  break;
               }
            }

            // The limit applies to the trimmed text before filtering, so characters dropped later
            // still count. A trimmed length of 5 against a limit of 3 returns null even if
            // filtering would leave fewer characters.
            int length = end - start;
            if(length >= 1) {
               if(check >= -2115829182) {
                  throw new IllegalStateException();
               }

               if(length <= ValueType.getMenuSpacing(kind, -1073345852)) {
                  StringBuilder builder = new StringBuilder(length);

                  for(int index = start; index < end; ++index) {
                     if(check >= -2115829182) {
                        throw new IllegalStateException();
                     }

                     char current = text.charAt(index);
                     if(CharClass.isSeparator(current, -1091809941)) {
                        char normalized = CharNormalizer.normalize(current, (byte)46);
                        if(normalized == 0) {
                           if(check >= -2115829182) {
                              throw new IllegalStateException();
                           }
                        } else {
                           builder.append(normalized);
                        }
                     }
                  }

                  if(builder.length() == 0) {
                     if(check >= -2115829182) {
                        throw new IllegalStateException();
                     }

                     return null;
                  } else {
                     return builder.toString();
                  }
               }

               if(check >= -2115829182) {
                  throw new IllegalStateException();
               }
            }

            return null;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xx.x(" + ')');
      }
   }
}
