/*
 * Tests whether a data source is in an expected state: its current id must equal the stored value,
 * its level must reach the stored minimum, and the view must hold every required id. A null source
 * passes only when the expected value reads back as -1. The three Condition methods run the same
 * tests; checkStrict adds guard throws and exception wrapping. The class also carries static
 * helpers that read or write a ScriptState's int stack, a percent-decoder for text, and a lookup
 * of marked log lines.
 */
package unnamed;

public class IdConditionMatcher implements Condition{
	
	   /**
	    * Held in a scaled form; each check multiplies it by a constant before comparing it with
	    * the source's current id, or with -1 for a null source.
	    */
	   final int expectedValue;
	   /**
	    * Also scaled; it is multiplied back before the comparison with source.currentLevel, and a
	    * level below it fails the match.
	    */
	   final int minimumLevel;
	   /**
	    * Assigned by reference, not copied, so later changes to the caller's array change what the
	    * matcher requires. An empty array makes the id test pass.
	    */
	   final int[]	requiredIds;
	   static EntryRecord[] entryCache;
	
	
         /**
          * Stores the two ints multiplied by constants; any RuntimeException is rethrown through
          * MapRegionLoader.wrapException with a tag naming the constructor.
          */
         IdConditionMatcher(int expected, int minimum, int[] ids) {
       	  try {
             this.expectedValue = -1785334613 * expected;
             this.minimumLevel = minimum * -1863125239;
             this.requiredIds = ids;
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "ro.<init>(" + ')');
          }
       }
	   
       @Override
	   public boolean checkStrict(DataSource source, SpriteDef[] sprites, int slot, View view, int check) {
          try {
             if(source == null) {
                if (check <= -1360668404) throw new IllegalStateException();
                if(-884578813 * this.expectedValue != -1) {
                   return false;
                }
             } else {
                if(-884578813 * this.expectedValue != source.currentId((byte)1)) {
                   if (check <= -1360668404) throw new IllegalStateException();
                   return false;
                }

                // Equal or higher levels pass: a minimum that reads back as 5 rejects a current
                // level of 4 and accepts 5 or more.
                if(1302841145 * this.minimumLevel > source.currentLevel(-1685051850)) {
                   return false;
                }

                int[] ids = this.requiredIds;

                // Each required id must be present in the view; order does not matter, and a
                // duplicate id is simply tested again.
                for(int i = 0; i < ids.length; ++i) {
                   int id = ids[i];
                   if (check <= -1360668404) throw new IllegalStateException();
                   if(!view.hasId(id, -117934955)) {
                      if (check <= -1360668404) throw new IllegalStateException();
                      return false;
                   }
                }
             }

             return true;
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "ro.o(" + ')');
          }
       }

	   @Override
	   public boolean checkSimple(DataSource source, SpriteDef[] sprites, int slot, View view) {
          if(source == null) {
             if(-884578813 * this.expectedValue != -1) {
                return false;
             }
          } else {
             if(-884578813 * this.expectedValue != source.currentId((byte)1)) {
                return false;
             }

             if(1302841145 * this.minimumLevel > source.currentLevel(1909478734)) {
                return false;
             }

             int[] ids = this.requiredIds;

             for(int i = 0; i < ids.length; ++i) {
                int id = ids[i];
                if(!view.hasId(id, -117934955)) {
                   return false;
                }

             }
          }

          return true;
       }

	   @Override
	   public boolean checkDefault(DataSource source, SpriteDef[] sprites, int slot, View view) {
          if(source == null) {
             if(-884578813 * this.expectedValue != -1) {
                return false;
             }
          } else {
             if(-884578813 * this.expectedValue != source.currentId((byte)1)) {
                return false;
             }

             if(1302841145 * this.minimumLevel > source.currentLevel(-715598584)) {
                return false;
             }

             int[] ids = this.requiredIds;

             for(int i = 0; i < ids.length; ++i) {
                int id = ids[i];
                if(!view.hasId(id, -117934955)) {
                   return false;
                }

             }
          }

          return true;
       }

    /**
     * Resolves the active frame's widget through WidgetResolver and pushes its scaled id onto the
     * int stack, or -1 when resolution returns null. The frame is secondaryFrame when
     * state.secondary is set, otherwise primaryFrame.
     */
    static final void pushItemId(ScriptState state, int check) {
          try {
             ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
             Widget widget = frame.widget;
             Widget resolved = WidgetResolver.resolve(frame.widgetList, widget, -1965712382);
             state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = resolved == null?-1:-1982078391 * resolved.id;
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "ro.pj(" + ')');
          }
       }

    /**
     * Pushes the scaled id of Console.currentWorld onto the int stack; a null world surfaces as a
     * wrapped exception.
     */
    static final void pushWorldId(ScriptState state, byte check) {
          try {
             state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -146662705 * Console.currentWorld.id;
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "ro.vo(" + ')');
          }
       }

    /**
     * Decodes percent escapes and plus signs: '%' (37) followed by two hex digits in either case
     * becomes one byte, '+' (43) becomes a space, and any other character is copied. For example,
     * "a%41+b" produces 'a', then the character for byte 65 if CharFilter accepts it, then a space
     * and 'b'. A '%' in the last two positions is kept as is, because the length test needs two
     * more characters. A null text throws, and the exception is wrapped.
     */
    public static String urlDecode(String text, byte check) {
          try {
             StringBuilder builder = new StringBuilder();
             int length = text.length();

             for(int index = 0; index < length; ++index) {
                char current = text.charAt(index);
                if(current == 37 && length > 2 + index) {
                   char digit = text.charAt(index + 1);
                   int value;
                   // first hex digit of the escape; an invalid one keeps the '%' literally
                   highDigit: {
                      if(digit >= 48) {
                         if (check <= 1) throw new IllegalStateException();
                         if(digit <= 57) {
                            if (check <= 1) throw new IllegalStateException();
                            value = digit - 48;
                            break highDigit;
                         }
                      }

                      // Lowercase 'a' to 'f' map to 10 to 15.
                      if(digit >= 97) {
                         if (check <= 1) throw new IllegalStateException();
                         if(digit <= 102) {
                            value = digit + 10 - 97;
                            break highDigit;
                         }
                      }

                      // After the '%' is written, the loop resumes at the next character, so the
                      // would-be digits are copied as ordinary text.
                      if(digit < 65) {
                         var3Append(builder);
                         continue;
                      }

                      if (check <= 1) throw new IllegalStateException();
                      if(digit > 70) {
                         var3Append(builder);
                         continue;
                      }

                      // Uppercase 'A' to 'F' also map to 10 to 15; for example, 'C' gives 12.
                      value = digit + 10 - 65;
                   }

                   // Moves the first digit into the high four bits before the second is added; '4'
                   // then '1' gives 4*16+1 = 65.
                   value *= 16;
                   digit = text.charAt(index + 2);
                   if(digit >= 48 && digit <= 57) {
                      value += digit - 48;
                   } else if(digit >= 97 && digit <= 102) {
                      value += digit + 10 - 97;
                   } else {
                      // An invalid second digit discards the first digit's value: only '%' is
                      // appended and index is not advanced, so both following characters are
                      // copied in later rounds, and "%4z" stays "%4z".
                      if(digit < 65 || digit > 70) {
                         builder.append('%');
                         continue;
                      }

                      value += digit + 10 - 65;
                   }

                   // A decoded zero, or a byte that CharFilter.isPrintable rejects, is dropped
                   // with no output at all.
                   if(0 != value && CharFilter.isPrintable((byte)value, -1497153266)) {
                      builder.append(ModelDefinition.toCharCp1252((byte)value, (short)-5673));
                   }

                   // Skips the two hex digits; the loop's ++index then moves past the escape.
                   index += 2;
                } else if(current == 43) {
                   if (check <= 1) throw new IllegalStateException();
                   builder.append(' ');
                } else {
                   builder.append(current);
                }
             }

             return builder.toString();
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "ro.o(" + ')');
          }
       }

    private static void var3Append(StringBuilder builder) {
          builder.append('%');
       }

    /**
     * When Engine.selectedIndex reads back as n > 0, finds the n-th log line containing "--> " and
     * sets Engine.selectedText to the text from two characters after the line's first '>'.
     * Otherwise it sets the empty string. If fewer than n lines carry the marker, selectedText
     * keeps its earlier value.
     */
    static void selectNthMarkedLine(int check) {
          try {
             if (-178864783 * Engine.selectedIndex > 0) {
                int found = 0;

                for(int i = 0; i < Engine.logLines.length; ++i) {
                   if(Engine.logLines[i].indexOf("--> ") != -1) {
                      ++found;
                      if(found == -178864783 * Engine.selectedIndex) {
                         // Example: in "x --> go" the first '>' is at index 4, so substring(6)
                         // yields "go". The first '>' anywhere in the line is used, even one that
                         // comes before the marker.
                         Engine.selectedText = Engine.logLines[i].substring(Engine.logLines[i].indexOf(62) + 2);
                         break;
                      }
                   }
                }
             } else {
                Engine.selectedText = "";
             }
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "ro.d(" + ')');
          }
       }

    /**
     * Pops two ints from the int stack and passes them, in stack order, to
     * ViewportControl.setPosition with 0 as the third argument.
     */
    static final void applyViewportPosition(ScriptState state, short check) {
          try {
             state.intStackSize -= 1977707898;
             ViewportControl.setPosition(state.intStack[-117934955 * state.intStackSize], state.intStack[state.intStackSize * -117934955 + 1], 0, -1463508974);
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "ro.aiq(" + ')');
          }
       }
    
    }
