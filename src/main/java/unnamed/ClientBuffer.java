/*
 * Parses a bitmap font description and uses its metrics to measure, wrap, clip and hit-test text
 * that may carry angle-bracket tags. The metrics are 256 glyph widths, a line height and two
 * margins, plus a 256 by 256 kerning table when row tables are present. Every measuring loop maps
 * each char to a byte code with ClientUtil.toCp1252Byte, adds its unsigned width from charWidths
 * and, when kerning exists, the signed pair offset against the previous code. Entity tags such as
 * lt, gt, nbsp and euro count as one glyph, img=N counts as the width of icons[N], and br forces a
 * line break in the wrappers. The static lineBuffer is shared scratch: the widest-line,
 * line-count, height and hit-test methods all wrap into it, so each call overwrites what the
 * previous one left there. Several methods rethrow a RuntimeException through
 * MapRegionLoader.wrapException with a short tag string.
 */
package unnamed;

import java.awt.Point;

public class ClientBuffer {
   /**
    * Static store handle kept on the class; the load methods below take their store as a parameter
    * instead of reading this field.
    */
   public static ArchiveStore archive;
   // Pairwise kerning offsets, indexed by previous and next glyph; null when the font has no kerning data.
   byte[][] kerning;
   /**
    * Stored as the raw byte times a constant; wrappedTextHeight multiplies it by 499370149 before
    * adding it to the height.
    */
   public int leftMargin;
   /**
    * One width per byte code, read straight from the data; every reader masks with 255, so widths
    * run 0..255.
    */
   byte[] charWidths;
   /**
    * Stored as the raw byte times a constant; readers multiply it by 1707090257 before using it as
    * a vertical offset.
    */
   public int topMargin;
   // Shared scratch buffer that receives the wrapped lines.
   static String[] lineBuffer = new String[100];
   /**
    * Stored scaled by a constant; each reader multiplies it by 1445140837 to get the spacing used
    * when a caller passes a line spacing of 0.
    */
   public int lineHeight;

   /**
    * Reads the font in a fixed order: a zero byte, a flag, 256 widths, then either the row tables
    * (which yield kerning and line height) or a single line-height byte, then two skipped bytes,
    * the top margin and the left margin. Kerning stays null unless the flag is 1.
    */
   ClientBuffer(byte[] data) {
      super();

      try {
         ByteBuffer2 buffer = new ByteBuffer2(data);
         // The first byte must be 0; any other value throws, and the catch below wraps that
         // exception.
         if (0 != buffer.readUByte2((byte)-99)) {
            throw new RuntimeException("");
         } else {
            int flag = buffer.readUByte2((byte)-44);
            // Only a flag of exactly 1 selects the row tables; every other value takes the short
            // path with a stored line height and no kerning.
            boolean hasRowTables = flag == 1;
            this.charWidths = new byte[256];
            // Fills all 256 width slots from the next 256 bytes, so the row tables or the
            // line-height byte start right after them.
            buffer.readBytesRange(this.charWidths, 0, 256, -6932117);

            int index;
            int glyph;
            if (hasRowTables) {
               // rowCounts gets each glyph's row count (the length of its row tables) and firstRows
               // each glyph's first row; all 256 counts are read before all 256 offsets.
               int[] rowCounts = new int[256];
               int[] firstRows = new int[256];

               // All 256 counts come first, then all 256 first rows, so the two loops cannot be
               // merged without changing the byte order read.
               for(int i = 0; i < 256; ++i) {
                  rowCounts[i] = buffer.readUByte2((byte)67);
               }

               for(int i = 0; i < 256; ++i) {
                  firstRows[i] = buffer.readUByte2((byte)-23);
               }

               byte[][] inkStarts = new byte[256][];

               // Each glyph gets as many entries as its row count; a count of 0 gives an empty
               // array and reads no bytes.
               for(glyph = 0; glyph < 256; ++glyph) {
                  inkStarts[glyph] = new byte[rowCounts[glyph]];
                  byte inkStart = 0;

                  for(index = 0; index < inkStarts[glyph].length; ++index) {
                     // Entries are delta coded: each byte read is added to a running sum that
                     // restarts at 0 for every glyph. Example: deltas 2, -1, 3 store 2, 1, 4. The
                     // sum wraps on overflow because += narrows back to byte.
                     inkStart += buffer.readByteAlt(126215893);
                     inkStarts[glyph][index] = inkStart;
                  }
               }

               // The second table is read only after the first is complete for all 256 glyphs,
               // with the same delta coding and per-glyph restart.
               byte[][] inkEnds = new byte[256][];

               int first;
               for(first = 0; first < 256; ++first) {
                  inkEnds[first] = new byte[rowCounts[first]];
                  byte inkEnd = 0;

                  for(index = 0; index < inkEnds[first].length; ++index) {
                     inkEnd += buffer.readByteAlt(126215893);
                     inkEnds[first][index] = inkEnd;
                  }
               }

               // A fresh table starts at all zeros, so any pair skipped below keeps an offset of
               // 0.
               this.kerning = new byte[256][256];

               for(first = 0; first < 256; ++first) {
                  // Rows for code 32 and code 160 stay zero, and so do their columns below, so a
                  // space or non-breaking space never kerns with anything.
                  if (32 != first && first != 160) {
                     for(index = 0; index < 256; ++index) {
                        if (index != 32 && index != '\u00a0') {
                           // The result is cast to byte, so values outside -128..127 wrap.
                           this.kerning[first][index] = (byte)CacheEntry2.computeOverlap(inkStarts, inkEnds, firstRows, this.charWidths, rowCounts, first, index, 126215893);
                        }
                     }
                  }
               }

               // Line height is taken from the space glyph's row extent: its first row plus its
               // row count. Example: first row 3 and 10 rows give 13 before scaling.
               this.lineHeight = (rowCounts[32] + firstRows[32]) * 1913286765;
            } else {
               // Without row tables the line height is stored directly as one byte.
               this.lineHeight = buffer.readUByte2((byte)-25) * 1913286765;
            }

            // These two bytes are read and discarded; they must still be consumed so the margins
            // come from the right positions.
            buffer.readUByte2((byte)-59);
            buffer.readUByte2((byte)1);
            this.topMargin = buffer.readUByte2((byte)-2) * -816592975;
            this.leftMargin = buffer.readUByte2((byte)91) * 1849089837;
         }
      } catch (RuntimeException e) {
         // Any failure while parsing, including the bad-first-byte exception above, is rethrown
         // through wrapException with this constructor's tag.
         throw MapRegionLoader.wrapException(e, "yt.<init>(" + ')');
      }
   }

   /**
    * Drops breaking spaces; the guard passed is below 7, so splitIntoLines never throws its guard
    * exception here.
    */
   public int wrapLinesTagged(String text, int[] lineWidths, String[] lines, Sized[] icons) {
      return this.splitIntoLines(text, lineWidths, lines, icons, true, (byte)-42);
   }

   /**
    * Wraps tagged text into lines and returns the number of lines. lineWidths gives the maximum
    * width per line (the last entry is reused for later lines), icons supplies icon widths for img
    * tags, and dropSpaces decides whether a breaking space is dropped from the end of its line.
    * Null text returns 0, and so does filling every slot of lines before the end, so the count
    * cannot tell that case apart from empty input.
    */
   int splitIntoLines(String text, int[] lineWidths, String[] lines, Sized[] icons, boolean dropSpaces, byte guard) {
      try {
         if (null == text) {
            return 0;
         } else {
            // lineWidth is the width measured from lineStart; breakIndex is the last space or
            // hyphen on the current line, or -1; breakWidth is lineWidth just after that break
            // char; breakCut is how many chars the break removes from the line end; tagStart is
            // the open '<' or -1; previousGlyph is the kerning partner, or -1 at a line start.
            int lineWidth = 0;
            int lineStart = 0;
            int breakIndex = -1;
            int breakWidth = 0;
            int breakCut = 0;
            int tagStart = -1;
            int previousGlyph = -1;
            int lineCount = 0;
            int length = text.length();

            for(int index = 0; index < length; ++index) {
               // Any guard of 7 or more throws; every caller shown passes a negative value.
               if (guard >= 7) {
                  throw new IllegalStateException();
               }

               // Codes compared below: 60 is '<', 62 is '>', 32 is a space and 45 is a hyphen.
               // Masking with 255 turns the signed byte into a table index 0..255.
               int glyph = ClientUtil.toCp1252Byte(text.charAt(index), (byte)101) & 255;
               int itemWidth = 0;
               if (glyph == 60) {
                  if (guard >= 7) {
                     throw new IllegalStateException();
                  }

                  // A second '<' before any '>' just moves tagStart, so in "<<br>" the first '<'
                  // adds no width and the tag is still read as br.
                  tagStart = index;
               } else {
                  int itemStart;
                  if (-1 != tagStart) {
                     if (guard >= 7) {
                        throw new IllegalStateException();
                     }

                     if (glyph != 62) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        // Chars inside a tag add no width and are skipped until its '>'.
                        continue;
                     }

                     // For a tag, itemStart is the '<' position, so a forced mid-word cut moves the
                     // whole tag onto the next line.
                     itemStart = tagStart;
                     String tag = text.substring(1 + tagStart, index);
                     tagStart = -1;
                     if (tag.equals("br")) {
                        // The stored line keeps the "<br>" text itself, up to and including '>',
                        // so the stored lines still add up to the whole text. Example: "ab<br>cd"
                        // gives "ab<br>" and "cd".
                        lines[lineCount] = text.substring(lineStart, 1 + index);
                        ++lineCount;
                        // The count is checked after the store, so the last slot is filled before
                        // returning 0. Example: "a<br>b" with a one-slot array stores "a<br>" and
                        // returns 0.
                        if (lineCount >= lines.length) {
                           return 0;
                        }

                        lineStart = index + 1;
                        lineWidth = 0;
                        breakIndex = -1;
                        // A forced break clears the kerning partner and any pending break point,
                        // so nothing from the previous line affects the next one.
                        previousGlyph = -1;
                        continue;
                     }

                     // Each entity tag adds the width of its glyph code plus the kerning from the
                     // previous glyph, then becomes the new kerning partner, exactly like a
                     // literal char.
                     if (tag.equals("lt")) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        itemWidth += this.glyphWidthOf(60, 422195919);
                        if (null != this.kerning) {
                           if (guard >= 7) {
                              throw new IllegalStateException();
                           }

                           if (-1 != previousGlyph) {
                              itemWidth += this.kerning[previousGlyph][60];
                           }
                        }

                        previousGlyph = 60;
                     } else if (tag.equals("gt")) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        itemWidth += this.glyphWidthOf(62, 2109576163);
                        if (null != this.kerning) {
                           if (guard >= 7) {
                              throw new IllegalStateException();
                           }

                           if (-1 != previousGlyph) {
                              itemWidth += this.kerning[previousGlyph][62];
                           }
                        }

                        previousGlyph = 62;
                     } else if (tag.equals("nbsp")) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        itemWidth += this.glyphWidthOf(160, -361733980);
                        if (null != this.kerning) {
                           if (guard >= 7) {
                              throw new IllegalStateException();
                           }

                           if (-1 != previousGlyph) {
                              if (guard >= 7) {
                                 throw new IllegalStateException();
                              }

                              itemWidth += this.kerning[previousGlyph][160];
                           }
                        }

                        previousGlyph = 160;
                     } else if (tag.equals("shy")) {
                        itemWidth += this.glyphWidthOf(173, 341705252);
                        if (this.kerning != null && previousGlyph != -1) {
                           itemWidth += this.kerning[previousGlyph][173];
                        }

                        previousGlyph = 173;
                     } else if (tag.equals("times")) {
                        itemWidth += this.glyphWidthOf(215, -250103025);
                        if (null != this.kerning && -1 != previousGlyph) {
                           itemWidth += this.kerning[previousGlyph][215];
                        }

                        previousGlyph = 215;
                     } else if (tag.equals("euro")) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        itemWidth += this.glyphWidthOf(128, -336504448);
                        if (this.kerning != null && -1 != previousGlyph) {
                           itemWidth += this.kerning[previousGlyph][128];
                        }

                        previousGlyph = 128;
                     } else if (tag.equals("copy")) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        itemWidth += this.glyphWidthOf(169, 204185680);
                        if (this.kerning != null) {
                           if (guard >= 7) {
                              throw new IllegalStateException();
                           }

                           if (-1 != previousGlyph) {
                              itemWidth += this.kerning[previousGlyph][169];
                           }
                        }

                        previousGlyph = 169;
                     } else if (tag.equals("reg")) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        itemWidth += this.glyphWidthOf(174, 1164336796);
                        if (this.kerning != null) {
                           if (guard >= 7) {
                              throw new IllegalStateException();
                           }

                           if (-1 != previousGlyph) {
                              itemWidth += this.kerning[previousGlyph][174];
                           }
                        }

                        previousGlyph = 174;
                     } else if (tag.startsWith("img=") && null != icons) {
                        try {
                           itemWidth += icons[IntParser.parse(tag.substring(4), 1679364619)].capacity();
                           // An icon ends the kerning chain, so the glyph after it gets no pair
                           // offset.
                           previousGlyph = -1;
                        } catch (Exception ignored) {
                        }
                     }

                     // Setting glyph to -1 keeps a tag from ever counting as a space or hyphen
                     // break point.
                     glyph = -1;
                  } else {
                     itemWidth += this.glyphWidthOf(glyph, -47089464);
                     if (null != this.kerning) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        if (previousGlyph != -1) {
                           if (guard >= 7) {
                              throw new IllegalStateException();
                           }

                           itemWidth += this.kerning[previousGlyph][glyph];
                        }
                     }

                     itemStart = index;
                     previousGlyph = glyph;
                  }

                  // Items whose width plus kerning is 0 or less skip both the overflow test and
                  // break-point recording, so such a space never becomes a break point.
                  if (itemWidth > 0) {
                     if (guard >= 7) {
                        throw new IllegalStateException();
                     }

                     lineWidth += itemWidth;
                     // With null lineWidths no width wrapping happens; only br tags split the
                     // text.
                     if (null != lineWidths) {
                        if (guard >= 7) {
                           throw new IllegalStateException();
                        }

                        // a space is a break point; the flag decides whether the space stays on the line
                        if (glyph == 32) {
                           breakIndex = index;
                           breakWidth = lineWidth;
                           breakCut = dropSpaces ? 1 : 0;
                        }

                        int maxWidth = lineWidths[lineCount < lineWidths.length ? lineCount : lineWidths.length - 1];
                        // The test runs after the item is added, so the item that crosses the
                        // limit is the one moved to the next line.
                        if (lineWidth > maxWidth) {
                           if (breakIndex >= 0) {
                              // breakCut of 1 cuts the space off this line; either way the space is
                              // not carried onto the next line.
                              lines[lineCount] = text.substring(lineStart, 1 + breakIndex - breakCut);
                              ++lineCount;
                              if (lineCount >= lines.length) {
                                 if (guard >= 7) {
                                    throw new IllegalStateException();
                                 }

                                 return 0;
                              }

                              // The next line starts after the break char; subtracting breakWidth
                              // keeps only the width measured after it. Example: width 120 with
                              // the space reached at 70 leaves 50 on the new line.
                              lineStart = breakIndex + 1;
                              breakIndex = -1;
                              lineWidth -= breakWidth;
                              previousGlyph = -1;
                           } else {
                              // With no break point on the line, the cut falls right before the
                              // current item, which starts the next line carrying only its own
                              // width.
                              lines[lineCount] = text.substring(lineStart, itemStart);
                              ++lineCount;
                              if (lineCount >= lines.length) {
                                 return 0;
                              }

                              lineStart = itemStart;
                              breakIndex = -1;
                              lineWidth = itemWidth;
                              previousGlyph = -1;
                           }
                        }

                        // A hyphen becomes a break point only after the overflow test, so it can
                        // serve a later break; breakCut of 0 keeps it on the line.
                        if (glyph == 45) {
                           if (guard >= 7) {
                              throw new IllegalStateException();
                           }

                           breakIndex = index;
                           breakWidth = lineWidth;
                           breakCut = 0;
                        }
                     }
                  }
               }
            }

            // The tail after the last break becomes the final line; text ending exactly at a
            // break, such as after "<br>", adds no empty line.
            if (text.length() > lineStart) {
               if (guard >= 7) {
                  throw new IllegalStateException();
               }

               // Every earlier store returns as soon as it fills lines, so when lines has any
               // slots one is still free here.
               lines[lineCount] = text.substring(lineStart, text.length());
               ++lineCount;
            }

            return lineCount;
         }
      } catch (RuntimeException e) {
         // Exceptions from the loop, such as an out-of-range index into lines or lineWidths, are
         // rethrown through wrapException with this method's tag.
         throw MapRegionLoader.wrapException(e, "yt.h(" + ')');
      }
   }

   /**
    * Same wrapping as splitIntoLines with no guard checks and no try block, so failures reach the
    * caller unwrapped. It returns 0 for null text or when lines fills, and otherwise the number of
    * stored lines.
    */
   int splitLines(String text, int[] lineWidths, String[] lines, Sized[] icons, boolean dropSpaces) {
      if (null == text) {
         return 0;
      } else {
         int lineWidth = 0;
         int lineStart = 0;
         int breakIndex = -1;
         int breakWidth = 0;
         int breakCut = 0;
         int tagStart = -1;
         int previousGlyph = -1;
         int lineCount = 0;
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            // The code drives both lookups: charWidths by code, and kerning by previous code then
            // this code.
            int glyph = ClientUtil.toCp1252Byte(text.charAt(index), (byte)116) & 255;
            int itemWidth = 0;
            if (glyph == 60) {
               tagStart = index;
            } else {
               int itemStart;
               if (-1 != tagStart) {
                  if (glyph != 62) {
                     continue;
                  }

                  itemStart = tagStart;
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  // A line ending at br keeps the tag text, so the lengths of the stored lines sum
                  // to the length of the text.
                  if (tag.equals("br")) {
                     lines[lineCount] = text.substring(lineStart, 1 + index);
                     ++lineCount;
                     if (lineCount >= lines.length) {
                        return 0;
                     }

                     lineStart = index + 1;
                     lineWidth = 0;
                     breakIndex = -1;
                     previousGlyph = -1;
                     continue;
                  }

                  if (tag.equals("lt")) {
                     itemWidth += this.glyphWidthOf(60, -802194370);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][60];
                     }

                     previousGlyph = 60;
                  } else if (tag.equals("gt")) {
                     itemWidth += this.glyphWidthOf(62, 1237145082);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][62];
                     }

                     previousGlyph = 62;
                  } else if (tag.equals("nbsp")) {
                     itemWidth += this.glyphWidthOf(160, 857413576);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][160];
                     }

                     previousGlyph = 160;
                  } else if (tag.equals("shy")) {
                     itemWidth += this.glyphWidthOf(173, 431703150);
                     if (this.kerning != null && previousGlyph != -1) {
                        itemWidth += this.kerning[previousGlyph][173];
                     }

                     previousGlyph = 173;
                  } else if (tag.equals("times")) {
                     itemWidth += this.glyphWidthOf(215, 1501951048);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][215];
                     }

                     previousGlyph = 215;
                  } else if (tag.equals("euro")) {
                     itemWidth += this.glyphWidthOf(128, 1017880117);
                     if (this.kerning != null && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][128];
                     }

                     previousGlyph = 128;
                  } else if (tag.equals("copy")) {
                     itemWidth += this.glyphWidthOf(169, 59075866);
                     if (this.kerning != null && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][169];
                     }

                     previousGlyph = 169;
                  } else if (tag.equals("reg")) {
                     itemWidth += this.glyphWidthOf(174, -188884545);
                     if (this.kerning != null && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][174];
                     }

                     previousGlyph = 174;
                  } else if (tag.startsWith("img=") && null != icons) {
                     try {
                        itemWidth += icons[IntParser.parse(tag.substring(4), 1405590926)].capacity();
                        previousGlyph = -1;
                     } catch (Exception ignored) {
                     }
                  }

                  // Tags never act as break points, because glyph no longer equals 32 or 45.
                  glyph = -1;
               } else {
                  itemStart = index;
                  itemWidth += this.glyphWidthOf(glyph, 721960753);
                  if (null != this.kerning && previousGlyph != -1) {
                     itemWidth += this.kerning[previousGlyph][glyph];
                  }

                  previousGlyph = glyph;
               }

               if (itemWidth > 0) {
                  lineWidth += itemWidth;
                  if (null != lineWidths) {
                     if (glyph == 32) {
                        breakIndex = index;
                        breakWidth = lineWidth;
                        breakCut = dropSpaces ? 1 : 0;
                     }

                     // The limit index is clamped to the last entry, so a one-entry array sets the
                     // same limit for every line.
                     if (lineWidth > lineWidths[lineCount < lineWidths.length ? lineCount : lineWidths.length - 1]) {
                        if (breakIndex >= 0) {
                           lines[lineCount] = text.substring(lineStart, 1 + breakIndex - breakCut);
                           ++lineCount;
                           if (lineCount >= lines.length) {
                              return 0;
                           }

                           lineStart = breakIndex + 1;
                           breakIndex = -1;
                           // breakWidth already covers the break char and everything before it, so
                           // the remainder is the width of the chars placed after the break.
                           lineWidth -= breakWidth;
                           previousGlyph = -1;
                        } else {
                           lines[lineCount] = text.substring(lineStart, itemStart);
                           ++lineCount;
                           if (lineCount >= lines.length) {
                              return 0;
                           }

                           // The overflowing item moves whole; for a tag, itemStart is its '<', so
                           // the tag is not split across lines.
                           lineStart = itemStart;
                           breakIndex = -1;
                           lineWidth = itemWidth;
                           previousGlyph = -1;
                        }
                     }

                     // A hyphen set as the break point stays on its line, because breakCut is 0.
                     if (glyph == 45) {
                        breakIndex = index;
                        breakWidth = lineWidth;
                        breakCut = 0;
                     }
                  }
               }
            }
         }

         // Text whose last break was at its very end adds no trailing empty line.
         if (text.length() > lineStart) {
            lines[lineCount] = text.substring(lineStart, text.length());
            ++lineCount;
         }

         return lineCount;
      }
   }

   /**
    * Same algorithm as splitLines; it differs only in the constant passed to toCp1252Byte. Null
    * text and a filled lines array both give 0.
    */
   int splitLinesAlt(String text, int[] lineWidths, String[] lines, Sized[] icons, boolean dropSpaces) {
      if (null == text) {
         return 0;
      } else {
         int lineWidth = 0;
         int lineStart = 0;
         int breakIndex = -1;
         int breakWidth = 0;
         int breakCut = 0;
         int tagStart = -1;
         int previousGlyph = -1;
         int lineCount = 0;
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            int glyph = ClientUtil.toCp1252Byte(text.charAt(index), (byte)65) & 255;
            int itemWidth = 0;
            if (glyph == 60) {
               tagStart = index;
            } else {
               int itemStart;
               if (-1 != tagStart) {
                  if (glyph != 62) {
                     continue;
                  }

                  itemStart = tagStart;
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  // A br tag stores the current line through its '>' and resets width, break point
                  // and kerning before the next char.
                  if (tag.equals("br")) {
                     lines[lineCount] = text.substring(lineStart, 1 + index);
                     ++lineCount;
                     if (lineCount >= lines.length) {
                        return 0;
                     }

                     lineStart = index + 1;
                     lineWidth = 0;
                     breakIndex = -1;
                     previousGlyph = -1;
                     continue;
                  }

                  if (tag.equals("lt")) {
                     itemWidth += this.glyphWidthOf(60, 1017526204);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][60];
                     }

                     previousGlyph = 60;
                  } else if (tag.equals("gt")) {
                     itemWidth += this.glyphWidthOf(62, 547781782);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][62];
                     }

                     previousGlyph = 62;
                  } else if (tag.equals("nbsp")) {
                     itemWidth += this.glyphWidthOf(160, -667506438);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][160];
                     }

                     previousGlyph = 160;
                  } else if (tag.equals("shy")) {
                     itemWidth += this.glyphWidthOf(173, -52090570);
                     if (this.kerning != null && previousGlyph != -1) {
                        itemWidth += this.kerning[previousGlyph][173];
                     }

                     previousGlyph = 173;
                  } else if (tag.equals("times")) {
                     itemWidth += this.glyphWidthOf(215, -157003234);
                     if (null != this.kerning && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][215];
                     }

                     previousGlyph = 215;
                  } else if (tag.equals("euro")) {
                     itemWidth += this.glyphWidthOf(128, -743319578);
                     if (this.kerning != null && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][128];
                     }

                     previousGlyph = 128;
                  } else if (tag.equals("copy")) {
                     itemWidth += this.glyphWidthOf(169, -124582316);
                     if (this.kerning != null && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][169];
                     }

                     previousGlyph = 169;
                  } else if (tag.equals("reg")) {
                     itemWidth += this.glyphWidthOf(174, 414386501);
                     if (this.kerning != null && -1 != previousGlyph) {
                        itemWidth += this.kerning[previousGlyph][174];
                     }

                     previousGlyph = 174;
                  } else if (tag.startsWith("img=") && null != icons) {
                     try {
                        // Icon width comes from the Sized entry's capacity(); its index is the
                        // text after "img=" as parsed by IntParser.
                        itemWidth += icons[IntParser.parse(tag.substring(4), 815125644)].capacity();
                        previousGlyph = -1;
                     } catch (Exception ignored) {
                     }
                  }

                  glyph = -1;
               } else {
                  itemStart = index;
                  itemWidth += this.glyphWidthOf(glyph, 859339174);
                  if (null != this.kerning && previousGlyph != -1) {
                     itemWidth += this.kerning[previousGlyph][glyph];
                  }

                  previousGlyph = glyph;
               }

               if (itemWidth > 0) {
                  lineWidth += itemWidth;
                  if (null != lineWidths) {
                     if (glyph == 32) {
                        breakIndex = index;
                        breakWidth = lineWidth;
                        breakCut = dropSpaces ? 1 : 0;
                     }

                     // The item just added decides whether the line is cut, as in the other
                     // wrappers.
                     if (lineWidth > lineWidths[lineCount < lineWidths.length ? lineCount : lineWidths.length - 1]) {
                        if (breakIndex >= 0) {
                           lines[lineCount] = text.substring(lineStart, 1 + breakIndex - breakCut);
                           ++lineCount;
                           if (lineCount >= lines.length) {
                              return 0;
                           }

                           lineStart = breakIndex + 1;
                           breakIndex = -1;
                           lineWidth -= breakWidth;
                           previousGlyph = -1;
                        } else {
                           lines[lineCount] = text.substring(lineStart, itemStart);
                           ++lineCount;
                           if (lineCount >= lines.length) {
                              return 0;
                           }

                           lineStart = itemStart;
                           breakIndex = -1;
                           lineWidth = itemWidth;
                           previousGlyph = -1;
                        }
                     }

                     if (glyph == 45) {
                        breakIndex = index;
                        breakWidth = lineWidth;
                        breakCut = 0;
                     }
                  }
               }
            }
         }

         // The final partial line is stored without a capacity check, since every earlier store
         // that filled lines has already returned.
         if (text.length() > lineStart) {
            lines[lineCount] = text.substring(lineStart, text.length());
            ++lineCount;
         }

         return lineCount;
      }
   }

   /**
    * Always drops breaking spaces, so the lines' lengths can sum to less than the text length;
    * guard is not used.
    */
   public int wrapLines(String text, int[] lineWidths, String[] lines, Sized[] icons, byte guard) {
      try {
         // Passes true so spaces at a break are cut off, and a guard below 7 so the guard check
         // never fires.
         return this.splitIntoLines(text, lineWidths, lines, icons, true, (byte)-10);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.d(" + ')');
      }
   }

   // wrapLines under the name the map labels split a name into lines by.
   public int split(String text, int[] lineWidths, String[] lines, Sized[] icons, byte guard) {
      return this.wrapLines(text, lineWidths, lines, icons, guard);
   }

   public int wrapLinesCounted(String text, int[] lineWidths, String[] lines, Sized[] icons) {
      // Same result as wrapLinesTagged; only the guard constant differs, and both stay below 7.
      return this.splitIntoLines(text, lineWidths, lines, icons, true, (byte)-21);
   }

   /**
    * Width of one line of tagged text, with no wrapping. Tag text adds no width; entity tags count
    * as their glyph, img tags count as icon width, and unknown tags count as nothing. Null text
    * gives 0. Any guard at or below -755530357 throws.
    */
   public int measureText(String text, Sized[] icons, int guard) {
      try {
         if (text == null) {
            if (guard <= -755530357) {
               throw new IllegalStateException();
            } else {
               return 0;
            }
         } else {
            int tagStart = -1;
            int previousGlyph = -1;
            int width = 0;
            int length = text.length();

            for(int index = 0; index < length; ++index) {
               // Works on raw chars and maps to a byte code only when measuring, whereas the
               // wrappers map every char first.
               char ch = text.charAt(index);
               if (ch == '<') {
                  tagStart = index;
               } else {
                  int code;
                  // A '>' with no open tag is measured as a literal '>' glyph.
                  if (ch == '>') {
                     if (guard <= -755530357) {
                        throw new IllegalStateException();
                     }

                     if (-1 != tagStart) {
                        String tag = text.substring(1 + tagStart, index);
                        tagStart = -1;
                        if (tag.equals("lt")) {
                           if (guard <= -755530357) {
                              throw new IllegalStateException();
                           }

                           // Each entity is swapped for its char, and since tagStart is now -1 it
                           // falls through to be measured like any other char.
                           ch = '<';
                        } else if (tag.equals("gt")) {
                           if (guard <= -755530357) {
                              throw new IllegalStateException();
                           }

                           ch = '>';
                        } else if (tag.equals("nbsp")) {
                           if (guard <= -755530357) {
                              throw new IllegalStateException();
                           }

                           ch = '\u00a0';
                        } else if (tag.equals("shy")) {
                           ch = '\u00ad';
                        } else if (tag.equals("times")) {
                           ch = '\u00d7';
                        } else if (tag.equals("euro")) {
                           if (guard <= -755530357) {
                              throw new IllegalStateException();
                           }

                           ch = '\u20ac';
                        } else if (tag.equals("copy")) {
                           if (guard <= -755530357) {
                              throw new IllegalStateException();
                           }

                           ch = '\u00a9';
                        } else {
                           // Unknown tags and img tags skip the glyph step; a failed icon parse or
                           // bad index is swallowed and adds nothing.
                           if (!tag.equals("reg")) {
                              if (tag.startsWith("img=") && null != icons) {
                                 try {
                                    code = IntParser.parse(tag.substring(4), 1633041619);
                                    width += icons[code].capacity();
                                    previousGlyph = -1;
                                 } catch (Exception ignored) {
                                 }
                              }
                              continue;
                           }

                           if (guard <= -755530357) {
                              throw new IllegalStateException();
                           }

                           ch = '\u00ae';
                        }
                     }
                  }

                  // Chars after an unclosed '<' add nothing, so "ab<cd" measures only "ab".
                  if (tagStart == -1) {
                     if (guard <= -755530357) {
                        throw new IllegalStateException();
                     }

                     code = ClientUtil.toCp1252Byte(ch, (byte)119) & 255;
                     width += this.charWidths[code] & 255;
                     if (this.kerning != null) {
                        if (guard <= -755530357) {
                           throw new IllegalStateException();
                        }

                        if (previousGlyph != -1) {
                           // Example: glyphs of widths 6 and 7 with a pair offset of -1 measure
                           // 12.
                           width += this.kerning[previousGlyph][code];
                        }
                     }

                     previousGlyph = code;
                  }
               }
            }

            return width;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.b(" + ')');
      }
   }

   /**
    * Icons are not passed, so img tags add no width; guard is not used.
    */
   public int measureTextNoIcons(String text, byte guard) {
      try {
         // The guard passed is above -755530357, so measureText's guard never throws here.
         return this.measureText(text, null, -291578302);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.s(" + ')');
      }
   }

   /**
    * Same measurement as measureText without guards or a try block; failures reach the caller
    * unwrapped. Null text gives 0.
    */
   public int measureTextPlain(String text, Sized[] icons) {
      if (text == null) {
         return 0;
      } else {
         int tagStart = -1;
         int previousGlyph = -1;
         int width = 0;
         int length = text.length();

         int index;
         for(index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if (ch == '<') {
               tagStart = index;
            } else {
               int code;
               // '>' closes a tag only when one is open; otherwise it is measured as the '>'
               // glyph.
               if (ch == '>' && -1 != tagStart) {
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  if (tag.equals("lt")) {
                     ch = '<';
                  } else if (tag.equals("gt")) {
                     ch = '>';
                  } else if (tag.equals("nbsp")) {
                     ch = '\u00a0';
                  } else if (tag.equals("shy")) {
                     ch = '\u00ad';
                  } else if (tag.equals("times")) {
                     ch = '\u00d7';
                  } else if (tag.equals("euro")) {
                     ch = '\u20ac';
                  } else if (tag.equals("copy")) {
                     ch = '\u00a9';
                  } else {
                     if (!tag.equals("reg")) {
                        if (tag.startsWith("img=") && null != icons) {
                           try {
                              code = IntParser.parse(tag.substring(4), 1581018435);
                              width += icons[code].capacity();
                              previousGlyph = -1;
                           } catch (Exception ignored) {
                           }
                        }
                        // Unknown tags add nothing and leave previousGlyph unchanged, so kerning
                        // bridges them.
                        continue;
                     }

                     ch = '\u00ae';
                  }
               }

               if (tagStart == -1) {
                  code = ClientUtil.toCp1252Byte(ch, (byte)66) & 255;
                  width += this.charWidths[code] & 255;
                  if (this.kerning != null && previousGlyph != -1) {
                     width += this.kerning[previousGlyph][code];
                  }

                  previousGlyph = code;
               }
            }
         }

         return width;
      }
   }

   public int measureTextSimple(String text) {
      // Passes null icons, so img tags add nothing, and a guard above the throw threshold.
      return this.measureText(text, null, 361202227);
   }

   /**
    * Same measurement as measureTextPlain, without guards or wrapping of exceptions.
    */
   public int measureTextUnchecked(String text, Sized[] icons) {
      if (text == null) {
         return 0;
      } else {
         int tagStart = -1;
         int previousGlyph = -1;
         int width = 0;
         int length = text.length();

         int index;
         for(index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if (ch == '<') {
               tagStart = index;
            } else {
               int code;
               if (ch == '>' && -1 != tagStart) {
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  if (tag.equals("lt")) {
                     ch = '<';
                  } else if (tag.equals("gt")) {
                     ch = '>';
                  } else if (tag.equals("nbsp")) {
                     ch = '\u00a0';
                  } else if (tag.equals("shy")) {
                     ch = '\u00ad';
                  } else if (tag.equals("times")) {
                     ch = '\u00d7';
                  } else if (tag.equals("euro")) {
                     ch = '\u20ac';
                  } else if (tag.equals("copy")) {
                     ch = '\u00a9';
                  } else {
                     if (!tag.equals("reg")) {
                        if (tag.startsWith("img=") && null != icons) {
                           try {
                              code = IntParser.parse(tag.substring(4), 1072930184);
                              width += icons[code].capacity();
                              previousGlyph = -1;
                           } catch (Exception ignored) {
                           }
                        }
                        continue;
                     }

                     ch = '\u00ae';
                  }
               }

               // Only chars outside an open tag are measured; an entity has already reset tagStart
               // to -1.
               if (tagStart == -1) {
                  code = ClientUtil.toCp1252Byte(ch, (byte)30) & 255;
                  width += this.charWidths[code] & 255;
                  if (this.kerning != null && previousGlyph != -1) {
                     width += this.kerning[previousGlyph][code];
                  }

                  previousGlyph = code;
               }
            }
         }

         return width;
      }
   }

   public int kerningAt(int previousGlyph, char glyph) {
      // Indexes the table with the raw char and applies no byte-code mapping; previousGlyph and
      // glyph must both be 0..255, or the lookup throws.
      return null != this.kerning ? this.kerning[previousGlyph][glyph] : 0;
   }

   public int kerningFor(int previousGlyph, char glyph) {
      // Same lookup as kerningAt: 0 when the font has no kerning table.
      return null != this.kerning ? this.kerning[previousGlyph][glyph] : 0;
   }

   public int kerningPair(int previousGlyph, char glyph) {
      // Same lookup as kerningAt; a previousGlyph of -1 is not handled here and throws.
      return null != this.kerning ? this.kerning[previousGlyph][glyph] : 0;
   }

   public int glyphWidthAt(int glyph) {
      // No mapping is applied, so glyph must already be a byte code 0..255.
      return this.charWidths[glyph] & 255;
   }

   /**
    * Returns the width as unsigned 0..255; glyph must be a byte index 0..255; guard is not used.
    */
   public int glyphWidthOf(int glyph, int guard) {
      try {
         return this.charWidths[glyph] & 255;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.p(" + ')');
      }
   }

   public int glyphWidthAt2(int glyph) {
      // Same unsigned lookup as glyphWidthAt.
      return this.charWidths[glyph] & 255;
   }

   public int glyphWidthFor(int glyph) {
      // Same unsigned lookup as glyphWidthAt.
      return this.charWidths[glyph] & 255;
   }

   /**
    * Returns 0 when there is no kerning table; a guard of 445606120 throws.
    */
   public int getKerning(int previousGlyph, char glyph, int guard) {
      try {
         if (null != this.kerning) {
            if (guard == 445606120) {
               throw new IllegalStateException();
            } else {
               // The char is used directly as the column index, so it must be 0..255.
               return this.kerning[previousGlyph][glyph];
            }
         } else {
            return 0;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.x(" + ')');
      }
   }

   /**
    * Wraps text at maxWidth into the shared lineBuffer, dropping break spaces, then returns the
    * widest line as measured by measureText; guard is not used. A line ending in "<br>" measures
    * the same as without it, because measureText gives unknown tags no width. Null text, or text
    * that fills all 100 slots before its end, gives 0 lines and a result of 0.
    */
   public int maxLineWidth(String text, int maxWidth, Sized[] icons, int guard) {
      try {
         int lineCount = this.wrapLines(text, new int[]{maxWidth}, lineBuffer, icons, (byte)60);
         int widest = 0;

         for(int line = 0; line < lineCount; ++line) {
            int lineWidth = this.measureText(lineBuffer[line], icons, 1673835390);
            if (lineWidth > widest) {
               widest = lineWidth;
            }
         }

         return widest;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.v(" + ')');
      }
   }

   /**
    * Same result as maxLineWidth without the exception wrapping; it also overwrites lineBuffer.
    */
   public int maxLineWidthAlt(String text, int maxWidth, Sized[] icons) {
      int lineCount = this.wrapLines(text, new int[]{maxWidth}, lineBuffer, icons, (byte)86);
      int widest = 0;

      for(int line = 0; line < lineCount; ++line) {
         int lineWidth = this.measureText(lineBuffer[line], icons, 1081219041);
         if (lineWidth > widest) {
            widest = lineWidth;
         }
      }

      return widest;
   }

   /**
    * Line count from wrapping at the single width maxWidth; it overwrites lineBuffer.
    */
   public int countWrappedLines(String text, int maxWidth, Sized[] icons, int guard) {
      try {
         // lineBuffer has 100 slots, so text that fills them all before its end gives 0.
         return this.wrapLines(text, new int[]{maxWidth}, lineBuffer, icons, (byte)127);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.r(" + ')');
      }
   }

   /**
    * Height of wrapped text: (lines - 1) spacings plus both margins; a lineSpacing of 0 means
    * the font's line height. Example: 3 lines, spacing 12 and margins 10 and 2 give 2*12 + 12 =
    * 36. Null text gives 0 lines, so the result is the margins minus one spacing.
    */
   public int wrappedTextHeight(String text, int maxWidth, int lineSpacing, Sized[] icons, int guard) {
      try {
         if (lineSpacing == 0) {
            // The replacement applies only inside this call.
            lineSpacing = 1445140837 * this.lineHeight;
         }

         // Breaking spaces are dropped, matching the other wrap-based helpers.
         int height = (this.wrapLines(text, new int[]{maxWidth}, lineBuffer, icons, (byte)113) - 1) * lineSpacing;
         return 499370149 * this.leftMargin + (this.topMargin * 1707090257 + height);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.q(" + ')');
      }
   }

   /**
    * Maps a point (x across, y down) in text wrapped at width maxWidth to a char index in the
    * raw text, tags included. A lineSpacing of 0 means the font's line height.
    */
   public int findCharIndexAt(String text, int maxWidth, int lineSpacing, int x, int y, Sized[] icons) {
      if (0 == lineSpacing) {
         lineSpacing = 1445140837 * this.lineHeight;
      }

      // Wraps with false so breaking spaces stay on their lines and the line lengths add up to the
      // text length; the offset sum below depends on this.
      int lineCount = this.splitIntoLines(text, new int[]{maxWidth}, lineBuffer, icons, false, (byte)-11);
      // Null text gives 0, and so does text that fills lineBuffer's 100 slots before its end.
      if (0 == lineCount) {
         return 0;
      } else {
         // Rows are clamped: a negative y picks the first row, and a y past the last row picks the
         // last. Example: spacing 12 and y 30 give row 2.
         if (y < 0) {
            y = 0;
         }

         int row = y / lineSpacing;
         if (row >= lineCount) {
            row = lineCount - 1;
         }

         // Prefix widths are measured on this one line only, so kerning against the previous line
         // never enters.
         String lineText = lineBuffer[row];
         // A prefix cut inside a tag measures the same as one cut at its '<', since measureText
         // skips an unclosed tag.
         int index = 0;
         int previousWidth = 0;

         int width;
         // Prefixes grow by one char until their width reaches x; previousWidth keeps the previous
         // prefix width.
         for(width = 0; width < x && index < lineText.length(); ++index, width = this.measureText(lineText.substring(0, index), icons, 1496295426)) {
            previousWidth = width;
         }

         // When the scan reaches the end of a line that ends in "<br>", the index steps back 4 so
         // it lands on the '<' of the tag, not after it.
         if (index == lineText.length() && lineText.endsWith("<br>")) {
            index += -4;
         }

         // Snaps to the nearer char edge. Example: prefix widths 20 and 26 with x 22 give 2 < 4,
         // so the index moves back one.
         if (x - previousWidth < width - x) {
            --index;
         }

         // Adding the lengths of all earlier lines turns the in-line index into an index into
         // text.
         for(int earlier = 0; earlier < row; ++earlier) {
            index += lineBuffer[earlier].length();
         }

         return index;
      }
   }

   /**
    * Same mapping as findCharIndexAt, with the same clamping and snapping; it also overwrites
    * lineBuffer.
    */
   public int findCharIndexWithin(String text, int maxWidth, int lineSpacing, int x, int y, Sized[] icons) {
      if (0 == lineSpacing) {
         lineSpacing = 1445140837 * this.lineHeight;
      }

      int lineCount = this.splitIntoLines(text, new int[]{maxWidth}, lineBuffer, icons, false, (byte)-11);
      if (0 == lineCount) {
         return 0;
      } else {
         if (y < 0) {
            y = 0;
         }

         // Integer division picks the row under y; rows are lineSpacing apart starting at 0.
         int row = y / lineSpacing;
         if (row >= lineCount) {
            row = lineCount - 1;
         }

         String lineText = lineBuffer[row];
         int index = 0;
         int previousWidth = 0;

         int width;
         for(width = 0; width < x && index < lineText.length(); ++index, width = this.measureText(lineText.substring(0, index), icons, 1277811256)) {
            previousWidth = width;
         }

         // Steps back over a trailing "<br>" so a click past a forced break maps to the tag's '<'.
         if (index == lineText.length() && lineText.endsWith("<br>")) {
            index += -4;
         }

         if (x - previousWidth < width - x) {
            --index;
         }

         for(int earlier = 0; earlier < row; ++earlier) {
            index += lineBuffer[earlier].length();
         }

         return index;
      }
   }

   /**
    * Same mapping as findCharIndexAt; every call rewraps text into the shared lineBuffer.
    */
   public int findCharIndexFrom(String text, int maxWidth, int lineSpacing, int x, int y, Sized[] icons) {
      if (0 == lineSpacing) {
         lineSpacing = 1445140837 * this.lineHeight;
      }

      int lineCount = this.splitIntoLines(text, new int[]{maxWidth}, lineBuffer, icons, false, (byte)-11);
      if (0 == lineCount) {
         return 0;
      } else {
         if (y < 0) {
            y = 0;
         }

         // A row past the end becomes the last row below, so any y maps to some line.
         int row = y / lineSpacing;
         if (row >= lineCount) {
            row = lineCount - 1;
         }

         String lineText = lineBuffer[row];
         int index = 0;
         int previousWidth = 0;

         int width;
         for(width = 0; width < x && index < lineText.length(); ++index, width = this.measureText(lineText.substring(0, index), icons, 2140582758)) {
            previousWidth = width;
         }

         if (index == lineText.length() && lineText.endsWith("<br>")) {
            index += -4;
         }

         if (x - previousWidth < width - x) {
            --index;
         }

         for(int earlier = 0; earlier < row; ++earlier) {
            index += lineBuffer[earlier].length();
         }

         return index;
      }
   }

   /**
    * Same mapping as findCharIndexAt; a guard of -16876403 throws.
    */
   public int charIndexAtX(String text, int maxWidth, int lineSpacing, int x, int y, Sized[] icons, int guard) {
      try {
         if (0 == lineSpacing) {
            lineSpacing = 1445140837 * this.lineHeight;
         }

         int lineCount = this.splitIntoLines(text, new int[]{maxWidth}, lineBuffer, icons, false, (byte)-11);
         if (0 == lineCount) {
            if (guard == -16876403) {
               throw new IllegalStateException();
            } else {
               return 0;
            }
         } else {
            if (y < 0) {
               if (guard == -16876403) {
                  throw new IllegalStateException();
               }

               y = 0;
            }

            int row = y / lineSpacing;
            if (row >= lineCount) {
               row = lineCount - 1;
            }

            String lineText = lineBuffer[row];
            int index = 0;
            int previousWidth = 0;

            int width;
            // Same scan as findCharIndexAt, with the end-of-line test and the step written inside
            // the body.
            for(width = 0; width < x; width = this.measureText(lineText.substring(0, index), icons, 1162598794)) {
               if (guard == -16876403) {
                  throw new IllegalStateException();
               }

               if (index >= lineText.length()) {
                  break;
               }

               previousWidth = width;
               ++index;
            }

            if (index == lineText.length()) {
               if (guard == -16876403) {
                  throw new IllegalStateException();
               }

               if (lineText.endsWith("<br>")) {
                  if (guard == -16876403) {
                     throw new IllegalStateException();
                  }

                  index += -4;
               }
            }

            if (x - previousWidth < width - x) {
               --index;
            }

            // Line lengths include kept spaces and br tag text, so the sum lands on the right
            // offset in text.
            for(int earlier = 0; earlier < row; ++earlier) {
               if (guard == -16876403) {
                  throw new IllegalStateException();
               }

               index += lineBuffer[earlier].length();
            }

            return index;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.u(" + ')');
      }
   }

   /**
    * Maps charIndex to a point in text wrapped at width maxWidth. Wrapping keeps breaking spaces
    * (false) so line lengths add up to the text length and offsets line up.
    */
   public Point pointAtCharOffset(String text, int maxWidth, int lineSpacing, int charIndex, Sized[] icons) {
      // This y adds lineSpacing as passed, before a 0 is replaced by the line height.
      if (charIndex <= 0) {
         return new Point(0, lineSpacing + this.topMargin * 1707090257);
      } else {
         // Offsets past the end are clamped to the text length; null text with a positive
         // charIndex throws here.
         if (charIndex > text.length()) {
            charIndex = text.length();
         }

         if (0 == lineSpacing) {
            lineSpacing = this.lineHeight * 1445140837;
         }

         // Wrapping with false keeps every char on some line, so summing lengths in the loop
         // reaches charIndex.
         int lineCount = this.splitIntoLines(text, new int[]{maxWidth}, lineBuffer, icons, false, (byte)-11);
         int lineStart = 0;

         for(int row = 0; row < lineCount; ++row) {
            int lineLength = lineBuffer[row].length();
            // Lines ending at or before charIndex are skipped, except the last line when charIndex
            // is the text length, so the end of text stays on the last line. Example: lines "ab "
            // and "cd" with charIndex 3 skip the first line and give x 0 on row 1.
            if (lineStart + lineLength <= charIndex && (lineCount - 1 != row || charIndex != text.length())) {
               lineStart += lineLength;
            } else {
               String prefix = text.substring(lineStart, charIndex);
               // A char right after a forced break sits at x 0 on the next row.
               if (prefix.endsWith("<br>")) {
                  prefix = "";
                  lineStart += lineLength;
                  ++row;
               }

               int x = this.measureText(prefix, icons, 1981270104);
               // y is the row's top, offset by the scaled top margin.
               int y = row * lineSpacing + 1707090257 * this.topMargin;
               return new Point(x, y);
            }
         }

         // Reached only when wrapping gave no lines, such as empty text with a positive charIndex
         // or text that fills lineBuffer's 100 slots.
         return null;
      }
   }

   /**
    * Same mapping as pointAtCharOffset; a guard of 931128728 or more throws.
    */
   public Point pointAtCharIndex(String text, int maxWidth, int lineSpacing, int charIndex, Sized[] icons, int guard) {
      try {
         if (charIndex <= 0) {
            return new Point(0, lineSpacing + this.topMargin * 1707090257);
         } else {
            if (charIndex > text.length()) {
               charIndex = text.length();
            }

            if (0 == lineSpacing) {
               if (guard >= 931128728) {
                  throw new IllegalStateException();
               }

               lineSpacing = this.lineHeight * 1445140837;
            }

            int lineCount = this.splitIntoLines(text, new int[]{maxWidth}, lineBuffer, icons, false, (byte)-104);
            int lineStart = 0;
            int row = 0;

            while(row < lineCount) {
               if (guard >= 931128728) {
                  throw new IllegalStateException();
               }

               int lineLength = lineBuffer[row].length();
               // A line ending at or before charIndex is passed over, unless it is the last line
               // and charIndex equals the text length.
               if (lineStart + lineLength <= charIndex) {
                  if (lineCount - 1 != row) {
                     lineStart += lineLength;
                     ++row;
                     continue;
                  }

                  if (guard >= 931128728) {
                     throw new IllegalStateException();
                  }

                  if (charIndex != text.length()) {
                     lineStart += lineLength;
                     ++row;
                     continue;
                  }
               }

               String prefix = text.substring(lineStart, charIndex);
               if (prefix.endsWith("<br>")) {
                  prefix = "";
                  lineStart += lineLength;
                  ++row;
               }

               int x = this.measureText(prefix, icons, 1311847245);
               int y = row * lineSpacing + 1707090257 * this.topMargin;
               return new Point(x, y);
            }

            // Reached only when wrapping produced no lines.
            return null;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.y(" + ')');
      }
   }

   /**
    * Returns null when the archive has no file for id; a malformed file throws from the
    * constructor.
    */
   public static ClientBuffer loadFromGroup(ArchiveStore store, int id) {
      byte[] data = store.getFile(id, 1624180528);
      return data == null ? null : new ClientBuffer(data);
   }

   /**
    * Same loading as loadFromGroup: null when there is no file, otherwise a new instance parsed
    * from the bytes.
    */
   public static ClientBuffer loadFromArchive(ArchiveStore store, int id) {
      byte[] data = store.getFile(id, 92033481);
      return data == null ? null : new ClientBuffer(data);
   }

   /**
    * Same loading as loadFromGroup; a malformed file throws from the constructor.
    */
   public static ClientBuffer loadFromIndex(ArchiveStore store, int id) {
      byte[] data = store.getFile(id, 1524085797);
      return data == null ? null : new ClientBuffer(data);
   }

   /**
    * Writes fixed values into four static fields of other classes, with the hover slot derived
    * from slot times a constant; guard is not used.
    */
   public static void resetGlobalState(int slot, short guard) {
      try {
         Camera.hoverId = 168565079;
         Camera.hoverSlot = -1072990337 * slot;
         SettingsHolder.flashTimer = 1763817743;
         RuntimeSettings.pulseCounter = 437684236;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.co(" + ')');
      }
   }

   /**
    * Kerning for the pair (first then second): firstRows holds each glyph's first row and
    * rowCounts its row count. Only rows both glyphs cover are compared. On each shared row,
    * rightGaps's entry for first plus leftGaps's entry for second is a gap, and the smallest gap,
    * capped by the narrower glyph width, is returned negated. Example: rows 0..9 and 4..11 share
    * rows 4..9; with widths 8 and 6 the cap is 6; if the smallest row sum is 2 the result is -2.
    */
   static int computeOverlap(byte[][] leftGaps, byte[][] rightGaps, int[] firstRows, byte[] widths, int[] rowCounts, int first, int second) {
      // Each glyph covers rows from its first row up to, but not including, its first row plus its
      // count.
      int firstStart = firstRows[first];
      int firstEnd = rowCounts[first] + firstStart;
      int secondStart = firstRows[second];
      int secondEnd = secondStart + rowCounts[second];
      int row = firstStart;
      // The shared range starts at the later first row and ends at the earlier end.
      if (secondStart > firstStart) {
         row = secondStart;
      }

      int end = firstEnd;
      if (secondEnd < firstEnd) {
         end = secondEnd;
      }

      // closest starts at the narrower width, so when the glyphs share no rows the loop is skipped
      // and the result is minus the narrower width.
      int closest = widths[first] & 255;
      if ((widths[second] & 255) < closest) {
         closest = widths[second] & 255;
      }

      byte[] firstGaps = rightGaps[first];
      byte[] secondGaps = leftGaps[second];
      // The offsets turn the absolute row into an index into each glyph's own table, and both
      // advance together.
      int firstOffset = row - firstStart;

      for(int secondOffset = row - secondStart; row < end; ++row) {
         // Table entries are signed bytes, so a gap can be negative.
         int gap = firstGaps[firstOffset++] + secondGaps[secondOffset++];
         if (gap < closest) {
            closest = gap;
         }
      }

      return -closest;
   }

   /**
    * Same computation as computeOverlap: the result is minus the smaller of the narrower width and
    * the smallest shared-row gap.
    */
   static int computeOverlapAlt(byte[][] leftGaps, byte[][] rightGaps, int[] firstRows, byte[] widths, int[] rowCounts, int first, int second) {
      int firstStart = firstRows[first];
      int firstEnd = rowCounts[first] + firstStart;
      int secondStart = firstRows[second];
      int secondEnd = secondStart + rowCounts[second];
      int row = firstStart;
      if (secondStart > firstStart) {
         row = secondStart;
      }

      int end = firstEnd;
      if (secondEnd < firstEnd) {
         end = secondEnd;
      }

      int closest = widths[first] & 255;
      if ((widths[second] & 255) < closest) {
         closest = widths[second] & 255;
      }

      byte[] firstGaps = rightGaps[first];
      byte[] secondGaps = leftGaps[second];
      int firstOffset = row - firstStart;

      for(int secondOffset = row - secondStart; row < end; ++row) {
         int gap = firstGaps[firstOffset++] + secondGaps[secondOffset++];
         if (gap < closest) {
            closest = gap;
         }
      }

      return -closest;
   }

   /**
    * Returns text unchanged if it fits in maxWidth. Otherwise it returns the longest prefix that
    * fits in maxWidth minus the width of "...", with "..." appended. Example: width 50 with a 9-wide
    * ellipsis leaves 41 for text. A guard of 1058790623 or less throws.
    */
   public String clipToWidth(String text, int maxWidth, Sized[] icons, int guard) {
      try {
         // Text that fits is returned unchanged; null text measures 0 and so is returned as is
         // when maxWidth is at least 0.
         if (this.measureText(text, icons, -354053698) <= maxWidth) {
            return text;
         } else {
            // The ellipsis is measured with no icons, with kerning between its dots included.
            int available = maxWidth - this.measureText("...", null, -682017018);
            int tagStart = -1;
            int previousGlyph = -1;
            int width = 0;
            int length = text.length();
            // kept always ends right after a whole glyph, entity or icon, so the cut never falls
            // inside a tag.
            String kept = "";

            for(int index = 0; index < length; ++index) {
               if (guard <= 1058790623) {
                  throw new IllegalStateException();
               }

               char ch = text.charAt(index);
               if (ch == '<') {
                  if (guard <= 1058790623) {
                     throw new IllegalStateException();
                  }

                  tagStart = index;
               } else {
                  int code;
                  if (ch == '>') {
                     if (guard <= 1058790623) {
                        throw new IllegalStateException();
                     }

                     if (tagStart != -1) {
                        String tag = text.substring(1 + tagStart, index);
                        tagStart = -1;
                        if (tag.equals("lt")) {
                           ch = '<';
                        } else if (tag.equals("gt")) {
                           if (guard <= 1058790623) {
                              throw new IllegalStateException();
                           }

                           ch = '>';
                        } else if (tag.equals("nbsp")) {
                           ch = '\u00a0';
                        } else if (tag.equals("shy")) {
                           ch = '\u00ad';
                        } else if (tag.equals("times")) {
                           if (guard <= 1058790623) {
                              throw new IllegalStateException();
                           }

                           ch = '\u00d7';
                        } else if (tag.equals("euro")) {
                           ch = '\u20ac';
                        } else if (tag.equals("copy")) {
                           ch = '\u00a9';
                        } else {
                           if (!tag.equals("reg")) {
                              if (tag.startsWith("img=")) {
                                 if (guard <= 1058790623) {
                                    throw new IllegalStateException();
                                 }

                                 if (icons != null) {
                                    try {
                                       code = IntParser.parse(tag.substring(4), 1295887679);
                                       width += icons[code].capacity();
                                       previousGlyph = -1;
                                       // An icon that still fits extends kept through the tag's
                                       // '>'.
                                       if (width <= available) {
                                          kept = text.substring(0, index + 1);
                                          continue;
                                       }

                                       if (guard <= 1058790623) {
                                          throw new IllegalStateException();
                                       }

                                       // The first icon that overflows ends the text there.
                                       return kept + "...";
                                    } catch (Exception ignored) {
                                    }
                                 }
                              }
                              // Unknown tags add no width and do not extend kept, so they survive
                              // only if a later glyph still fits.
                              continue;
                           }

                           ch = '\u00ae';
                        }
                     }
                  }

                  if (-1 == tagStart) {
                     if (guard <= 1058790623) {
                        throw new IllegalStateException();
                     }

                     code = ClientUtil.toCp1252Byte(ch, (byte)106) & 255;
                     width += this.charWidths[code] & 255;
                     if (null != this.kerning && -1 != previousGlyph) {
                        if (guard <= 1058790623) {
                           throw new IllegalStateException();
                        }

                        width += this.kerning[previousGlyph][code];
                     }

                     previousGlyph = code;
                     // width including the kerning to the following '.' of the ellipsis
                     int widthWithDot = width;
                     if (null != this.kerning) {
                        widthWithDot += this.kerning[code][46];
                     }

                     // If even the first glyph does not fit, kept is still empty and the result
                     // is only "...".
                     if (widthWithDot > available) {
                        return kept + "...";
                     }

                     kept = text.substring(0, index + 1);
                  }
               }
            }

            // Reached only when no glyph or icon overran available; the text is then returned
            // whole.
            return text;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yt.w(" + ')');
      }
   }

   /**
    * Same clipping as clipToWidth with no guards and no exception wrapping. Example: maxWidth 60
    * and an ellipsis 12 wide leave 48 for the kept text.
    */
   public String truncateWithDots(String text, int maxWidth, Sized[] icons) {
      if (this.measureText(text, icons, -629828422) <= maxWidth) {
         return text;
      } else {
         int available = maxWidth - this.measureText("...", null, 1241811066);
         int tagStart = -1;
         int previousGlyph = -1;
         int width = 0;
         int length = text.length();
         String kept = "";

         for(int index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if (ch == '<') {
               tagStart = index;
            } else {
               int code;
               if (ch == '>' && tagStart != -1) {
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  if (tag.equals("lt")) {
                     ch = '<';
                  } else if (tag.equals("gt")) {
                     ch = '>';
                  } else if (tag.equals("nbsp")) {
                     ch = '\u00a0';
                  } else if (tag.equals("shy")) {
                     ch = '\u00ad';
                  } else if (tag.equals("times")) {
                     ch = '\u00d7';
                  } else if (tag.equals("euro")) {
                     ch = '\u20ac';
                  } else if (tag.equals("copy")) {
                     ch = '\u00a9';
                  } else {
                     if (!tag.equals("reg")) {
                        if (tag.startsWith("img=") && icons != null) {
                           try {
                              code = IntParser.parse(tag.substring(4), 1875931896);
                              width += icons[code].capacity();
                              previousGlyph = -1;
                              if (width <= available) {
                                 kept = text.substring(0, index + 1);
                                 continue;
                              }

                              return kept + "...";
                           } catch (Exception ignored) {
                           }
                        }
                        continue;
                     }

                     ch = '\u00ae';
                  }
               }

               if (-1 == tagStart) {
                  code = ClientUtil.toCp1252Byte(ch, (byte)11) & 255;
                  width += this.charWidths[code] & 255;
                  if (null != this.kerning && -1 != previousGlyph) {
                     width += this.kerning[previousGlyph][code];
                  }

                  previousGlyph = code;
                  // The kerning from this glyph to '.' (46) is counted so the ellipsis that
                  // follows still fits.
                  int widthWithDot = width;
                  if (null != this.kerning) {
                     widthWithDot += this.kerning[code][46];
                  }

                  // If even the first glyph overruns, kept is empty and only "..." comes back.
                  if (widthWithDot > available) {
                     return kept + "...";
                  }

                  kept = text.substring(0, index + 1);
               }
            }
         }

         return text;
      }
   }

   /**
    * Same clipping as truncateWithDots; null text measures 0, so it comes back as is whenever
    * maxWidth is at least 0.
    */
   public String truncateWithEllipsis(String text, int maxWidth, Sized[] icons) {
      if (this.measureText(text, icons, 219400368) <= maxWidth) {
         return text;
      } else {
         int available = maxWidth - this.measureText("...", null, -113299893);
         int tagStart = -1;
         int previousGlyph = -1;
         int width = 0;
         int length = text.length();
         String kept = "";

         for(int index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if (ch == '<') {
               tagStart = index;
            } else {
               int code;
               if (ch == '>' && tagStart != -1) {
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  if (tag.equals("lt")) {
                     ch = '<';
                  } else if (tag.equals("gt")) {
                     ch = '>';
                  } else if (tag.equals("nbsp")) {
                     ch = '\u00a0';
                  } else if (tag.equals("shy")) {
                     ch = '\u00ad';
                  } else if (tag.equals("times")) {
                     ch = '\u00d7';
                  } else if (tag.equals("euro")) {
                     ch = '\u20ac';
                  } else if (tag.equals("copy")) {
                     ch = '\u00a9';
                  } else {
                     if (!tag.equals("reg")) {
                        if (tag.startsWith("img=") && icons != null) {
                           try {
                              code = IntParser.parse(tag.substring(4), 2097843053);
                              width += icons[code].capacity();
                              previousGlyph = -1;
                              if (width <= available) {
                                 kept = text.substring(0, index + 1);
                                 continue;
                              }

                              // The cut falls before the overflowing icon, so no partial tag ends
                              // up in the result.
                              return kept + "...";
                           } catch (Exception ignored) {
                           }
                        }
                        continue;
                     }

                     ch = '\u00ae';
                  }
               }

               if (-1 == tagStart) {
                  code = ClientUtil.toCp1252Byte(ch, (byte)76) & 255;
                  width += this.charWidths[code] & 255;
                  if (null != this.kerning && -1 != previousGlyph) {
                     width += this.kerning[previousGlyph][code];
                  }

                  previousGlyph = code;
                  int widthWithDot = width;
                  if (null != this.kerning) {
                     widthWithDot += this.kerning[code][46];
                  }

                  if (widthWithDot > available) {
                     return kept + "...";
                  }

                  kept = text.substring(0, index + 1);
               }
            }
         }

         return text;
      }
   }

   /**
    * Same clipping as truncateWithDots; any exception reaches the caller unwrapped.
    */
   public String truncateWithSuffix(String text, int maxWidth, Sized[] icons) {
      if (this.measureText(text, icons, 183723470) <= maxWidth) {
         return text;
      } else {
         int available = maxWidth - this.measureText("...", null, 1994983554);
         int tagStart = -1;
         int previousGlyph = -1;
         int width = 0;
         int length = text.length();
         String kept = "";

         for(int index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if (ch == '<') {
               tagStart = index;
            } else {
               int code;
               if (ch == '>' && tagStart != -1) {
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  if (tag.equals("lt")) {
                     ch = '<';
                  } else if (tag.equals("gt")) {
                     ch = '>';
                  } else if (tag.equals("nbsp")) {
                     ch = '\u00a0';
                  } else if (tag.equals("shy")) {
                     ch = '\u00ad';
                  } else if (tag.equals("times")) {
                     ch = '\u00d7';
                  } else if (tag.equals("euro")) {
                     ch = '\u20ac';
                  } else if (tag.equals("copy")) {
                     ch = '\u00a9';
                  } else {
                     if (!tag.equals("reg")) {
                        if (tag.startsWith("img=") && icons != null) {
                           try {
                              code = IntParser.parse(tag.substring(4), 818623603);
                              width += icons[code].capacity();
                              previousGlyph = -1;
                              if (width <= available) {
                                 kept = text.substring(0, index + 1);
                                 continue;
                              }

                              return kept + "...";
                           } catch (Exception ignored) {
                           }
                        }
                        continue;
                     }

                     ch = '\u00ae';
                  }
               }

               if (-1 == tagStart) {
                  code = ClientUtil.toCp1252Byte(ch, (byte)52) & 255;
                  width += this.charWidths[code] & 255;
                  if (null != this.kerning && -1 != previousGlyph) {
                     width += this.kerning[previousGlyph][code];
                  }

                  previousGlyph = code;
                  int widthWithDot = width;
                  if (null != this.kerning) {
                     widthWithDot += this.kerning[code][46];
                  }

                  // The check includes the pair offset to the first dot, so the result fits within
                  // maxWidth once "..." is appended.
                  if (widthWithDot > available) {
                     return kept + "...";
                  }

                  kept = text.substring(0, index + 1);
               }
            }
         }

         return text;
      }
   }
}
