/*
 * Parses a compiled script from a byte buffer into one opcode type per instruction, with parallel
 * int and object operand arrays. The constructor first calls readHeader, which jumps to a trailer
 * at the end of the buffer. The trailer gives the instruction count, the local and argument counts
 * and the switch tables; readHeader then rewinds to read the script name from the start. The code
 * section is then read one instruction at a time until the position reaches the trailer offset.
 * The FrameSource passed in resolves scoped and indexed operands into objects, and the unguarded
 * methods repeat the guarded parse steps without guard checks or exception wrapping.
 */
package unnamed;

public class ScriptDataReader extends Node {
   public int objectArgCount;
   public String scriptName;
   /**
    * Holds one opcode type per instruction slot, sized by readHeader from the trailer's
    * instruction count; any slot the code loop does not reach stays null.
    */
   public OpcodeTable2[] values;
   public ClientMode scriptSource;
   /**
    * Stored as the count read from the trailer times a constant, as are the other five local and
    * argument counts, so the raw field is not the count itself.
    */
   public int localIntCount;
   public int longLocalCount;
   public int localObjCount;
   final FrameSource constants;
   public int intArgCount;
   /**
    * Holds the int operands by instruction slot. It is allocated at values.length on the first int
    * operand and stays null for a script with none, so readers must check for null.
    */
   public int[] intValues;
   public int longArgCount;
   /**
    * Null when the trailer declares no tables; otherwise there is one table per switch, mapping
    * each case key to an IntEntry holding its value.
    */
   public NodeTable[] switchTables;
   /**
    * Holds the object operands by instruction slot and, like intValues, is created lazily at
    * values.length, so it stays null when no instruction has an object operand.
    */
   public Object[] objectValues;

   /**
    * Reads an index and returns the opcode type at that position, throwing a RuntimeException for
    * a negative index or one at or past the array length.
    */
   OpcodeTable2 readTypeByIndex(ByteBuffer2 buffer, OpcodeTable2[] types) {
      int index = buffer.readUShortSmart((byte)-7);
      if(index >= 0 && index < types.length) {
         return types[index];
      } else {
         throw new RuntimeException("");
      }
   }

   /**
    * Applies the same bounds check as readTypeByIndex. A guard of 446363548 or less throws
    * IllegalStateException once the index is non-negative, and every exception leaves wrapped with
    * this method's context; the constructor passes 944999176, so only the bounds check applies
    * there.
    */
   OpcodeTable2 readTypeByIndexChecked(ByteBuffer2 buffer, OpcodeTable2[] types, int guard) {
      try {
         int index = buffer.readUShortSmart((byte)-122);
         if(index >= 0) {
            if(guard <= 446363548) {
               throw new IllegalStateException();
            }

            if(index < types.length) {
               return types[index];
            }

            if(guard <= 446363548) {
               throw new IllegalStateException();
            }
         }

         throw new RuntimeException("");
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "amb.o(" + ')');
      }
   }

   /**
    * Reads one instruction's operand according to its type and records it at slot, and needs
    * values already sized by readHeader because its length sizes the lazily created arrays. Scoped
    * load/store read a one-byte ActionOption id, a short operand resolved by constants.findKey
    * into objectValues, and a trailing byte into intValues. Indexed load/store resolve their
    * operand through constants.getDecoder the same way. Any other type, including null, gets a
    * four-byte int when wideOperand is set and a single byte otherwise.
    */
   void readAndStoreValue(ByteBuffer2 buffer, int slot, OpcodeTable2 type) {
      int count = this.values.length;
      ActionOption option;
      int operand;
      if(type == OpcodeTable2.SCOPED_LOAD || OpcodeTable2.SCOPED_STORE == type) {
         option = (ActionOption)DefinitionLoader.findById(ActionOption.copyOptions(-1392466722), buffer.readUByte2((byte)82), (short)-11191);
         operand = buffer.readUShortSmart((byte)-78);
         if(null == this.objectValues) {
            this.objectValues = new Object[count];
         }

         this.objectValues[slot] = this.constants.findKey(option, operand, 325033394);
         if(null == this.intValues) {
            this.intValues = new int[count];
         }

         this.intValues[slot] = buffer.readUByte2((byte)13);
      } else if(OpcodeTable2.TYPED_CONSTANT == type) {
         // The byte read selects a ValueType whose scaled code picks the constant's kind. Code 0
         // stores an interned string and keeps TYPED_CONSTANT, 1 stores an int and retypes the
         // slot INT_CONSTANT, 2 stores a boxed long in objectValues and retypes it LONG_CONSTANT,
         // and any other code throws.
         switch(608863601 * ((ValueType)DefinitionLoader.findById(ValueType.valuesCopy(168792444), buffer.readUByte2((byte)-59), (short)11900)).code) {
         case 0:
            if(null == this.objectValues) {
               this.objectValues = new Object[count];
            }

            this.objectValues[slot] = buffer.readCStringRaw(1703023179).intern();
            break;
         case 1:
            if(null == this.intValues) {
               this.intValues = new int[count];
            }

            type = OpcodeTable2.INT_CONSTANT;
            this.intValues[slot] = buffer.readIntBE(1776986021);
            break;
         case 2:
            if(null == this.objectValues) {
               this.objectValues = new Object[count];
            }

            type = OpcodeTable2.LONG_CONSTANT;
            this.objectValues[slot] = buffer.readLong(665792932);
            break;
         default:
            throw new RuntimeException();
         }
      } else if(OpcodeTable2.INDEXED_LOAD != type && type != OpcodeTable2.INDEXED_STORE) {
         if(null == this.intValues) {
            this.intValues = new int[count];
         }

         if(null != type && type.wideOperand) {
            this.intValues[slot] = buffer.readIntBE(1952319738);
         } else {
            this.intValues[slot] = buffer.readUByte2((byte)-24);
         }
      } else {
         operand = buffer.readUShortSmart((byte)-82);
         if(null == this.objectValues) {
            this.objectValues = new Object[count];
         }

         this.objectValues[slot] = this.constants.getDecoder(operand, (byte)-71);
         if(null == this.intValues) {
            this.intValues = new int[count];
         }

         this.intValues[slot] = buffer.readUByte2((byte)60);
      }

      // Written last, so the slot records the possibly rewritten type; when a branch throws,
      // values[slot] is left unset.
      this.values[slot] = type;
   }

   /**
    * Follows the same branches as readAndStoreValue, and the constructor passes -1821882531. Any
    * other guard makes several branches return early before values[slot] is set, or throw
    * IllegalStateException; a null type skips the guard check and reads a single byte.
    */
   void readAndStoreValueChecked(ByteBuffer2 buffer, int slot, OpcodeTable2 type, int guard) {
      try {
         int count = this.values.length;
         ActionOption option;
         int operand;
         if(type == OpcodeTable2.SCOPED_LOAD || OpcodeTable2.SCOPED_STORE == type) {
            option = (ActionOption)DefinitionLoader.findById(ActionOption.copyOptions(-1392466722), buffer.readUByte2((byte)-39), (short)21749);
            operand = buffer.readUShortSmart((byte)-61);
            if(null == this.objectValues) {
               if(guard != -1821882531) {
                  throw new IllegalStateException();
               }

               this.objectValues = new Object[count];
            }

            this.objectValues[slot] = this.constants.findKey(option, operand, 325033394);
            if(null == this.intValues) {
               this.intValues = new int[count];
            }

            this.intValues[slot] = buffer.readUByte2((byte)-54);
         } else if(OpcodeTable2.TYPED_CONSTANT == type) {
            if(guard != -1821882531) {
               return;
            }

            switch(608863601 * ((ValueType)DefinitionLoader.findById(ValueType.valuesCopy(-1030890681), buffer.readUByte2((byte)-22), (short)-3985)).code) {
            case 0:
               if(null == this.objectValues) {
                  if(guard != -1821882531) {
                     return;
                  }

                  this.objectValues = new Object[count];
               }

               this.objectValues[slot] = buffer.readCStringRaw(1703023179).intern();
               break;
            case 1:
               if(this.intValues == null) {
                  this.intValues = new int[count];
               }

               type = OpcodeTable2.INT_CONSTANT;
               this.intValues[slot] = buffer.readIntBE(1341129456);
               break;
            case 2:
               if(this.objectValues == null) {
                  if(guard != -1821882531) {
                     throw new IllegalStateException();
                  }

                  this.objectValues = new Object[count];
               }

               type = OpcodeTable2.LONG_CONSTANT;
               this.objectValues[slot] = buffer.readLong(-1915894395);
               break;
            default:
               throw new RuntimeException();
            }
         } else {
            // INDEXED_LOAD skips straight to the operand read below, while INDEXED_STORE reaches
            // it after a guard check; every other type is finished inside this block and returns.
            if(OpcodeTable2.INDEXED_LOAD != type) {
               if(type != OpcodeTable2.INDEXED_STORE) {
                  if(null == this.intValues) {
                     this.intValues = new int[count];
                  }

                  if(null != type) {
                     if(guard != -1821882531) {
                        return;
                     }

                     if(type.wideOperand) {
                        this.intValues[slot] = buffer.readIntBE(1292776039);
                        this.values[slot] = type;
                        return;
                     }
                  }

                  this.intValues[slot] = buffer.readUByte2((byte)-41);
                  this.values[slot] = type;
                  return;
               }

               if(guard != -1821882531) {
                  throw new IllegalStateException();
               }
            }

            operand = buffer.readUShortSmart((byte)-105);
            if(this.objectValues == null) {
               if(guard != -1821882531) {
                  return;
               }

               this.objectValues = new Object[count];
            }

            this.objectValues[slot] = this.constants.getDecoder(operand, (byte)0);
            if(this.intValues == null) {
               if(guard != -1821882531) {
                  return;
               }

               this.intValues = new int[count];
            }

            this.intValues[slot] = buffer.readUByte2((byte)-45);
         }

         this.values[slot] = type;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "amb.t(" + ')');
      }
   }

   /**
    * Returns the offset where the code section ends and leaves the position wherever reading the
    * name stopped, which is where the constructor's code loop begins.
    */
   int readHeader(ByteBuffer2 buffer, int guard) {
      try {
         // the last two bytes hold the length of the trailer
         buffer.position = (buffer.data.length - 2) * -2044845443;
         int trailerLength = buffer.readUShortSmart((byte)-93);
         // For a 100-byte buffer whose last two bytes give 20, codeEnd is 100 - 2 - 20 - 16 = 62,
         // and the trailer fields are read from that offset onward.
         int codeEnd = buffer.data.length - 2 - trailerLength - 16;
         // Position is held scaled: it is written as the plain offset times -2044845443 and read
         // back by multiplying by 126215893.
         buffer.position = codeEnd * -2044845443;
         int instructionCount = buffer.readIntBE(1986976130);
         this.localIntCount = buffer.readUShortSmart((byte)-34) * 1904419571;
         this.localObjCount = buffer.readUShortSmart((byte)-34) * 2018137101;
         this.longLocalCount = buffer.readUShortSmart((byte)-17) * -1716369519;
         this.intArgCount = buffer.readUShortSmart((byte)-14) * -756019493;
         this.objectArgCount = buffer.readUShortSmart((byte)-86) * 476716091;
         this.longArgCount = buffer.readUShortSmart((byte)-81) * 1708690035;
         int tableCount = buffer.readUByte2((byte)35);
         if(tableCount > 0) {
            this.switchTables = new NodeTable[tableCount];

            for(int tableIndex = 0; tableIndex < tableCount; ++tableIndex) {
               int entryCount = buffer.readUShortSmart((byte)-67);
               // Each switch gets a NodeTable whose size comes from TimingSource.nextPowerOfTwo of
               // its entry count. Entries are a key int then a value int, stored as an IntEntry of
               // the value under the key.
               NodeTable table = new NodeTable(TimingSource.nextPowerOfTwo(entryCount, (short)851));
               this.switchTables[tableIndex] = table;

               while(entryCount-- > 0) {
                  // Only reached for tables with entries: a guard of -650326830 or less throws on
                  // the first entry, while the constructor passes 1271560289.
                  if(guard <= -650326830) {
                     throw new IllegalStateException();
                  }

                  int key = buffer.readIntBE(2060571259);
                  int value = buffer.readIntBE(1542764562);
                  table.put(new IntEntry(value), key);
               }
            }
         }

         // The rewind is needed because the name is read from offset zero, ahead of the code
         // section. The values array is sized only now that the trailer has given the instruction
         // count.
         buffer.position = 0;
         this.scriptName = buffer.readNullableString(1609117291);
         this.values = new OpcodeTable2[instructionCount];
         return codeEnd;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "amb.a(" + ')');
      }
   }

   /**
    * Performs the same lookup and bounds check as readTypeByIndex.
    */
   OpcodeTable2 readOnType(ByteBuffer2 buffer, OpcodeTable2[] types) {
      int index = buffer.readUShortSmart((byte)-28);
      if(index >= 0 && index < types.length) {
         return types[index];
      } else {
         throw new RuntimeException("");
      }
   }

   public ScriptDataReader(ByteBuffer2 buffer, FrameSource constants) {
      try {
         this.constants = constants;
         int codeEnd = this.readHeader(buffer, 1271560289);
         int slot = 0;
         // The type table is fetched once, and each instruction's leading index is looked up in
         // it.
         OpcodeTable2[] types = OpcodeTable2.getOpcodeTypes(-1215708960);

         // Compares the plain position, recovered by the multiply, with codeEnd. If more
         // instructions lie before codeEnd than the trailer's count, storing the extra slot throws
         // an index exception, which is wrapped.
         while(126215893 * buffer.position < codeEnd) {
            OpcodeTable2 type = this.readTypeByIndexChecked(buffer, types, 944999176);
            this.readAndStoreValueChecked(buffer, slot, type, -1821882531);
            ++slot;
         }

      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "amb.<init>(" + ')');
      }
   }

   /**
    * Performs the same trailer and name parse as readHeader, with no guard and no exception
    * wrapping, and returns the same code end offset.
    */
   int readHeaderOnly(ByteBuffer2 buffer) {
      buffer.position = (buffer.data.length - 2) * -2044845443;
      int trailerLength = buffer.readUShortSmart((byte)-110);
      int codeEnd = buffer.data.length - 2 - trailerLength - 16;
      buffer.position = codeEnd * -2044845443;
      int instructionCount = buffer.readIntBE(1194146081);
      this.localIntCount = buffer.readUShortSmart((byte)-13) * 1904419571;
      this.localObjCount = buffer.readUShortSmart((byte)-45) * 2018137101;
      this.longLocalCount = buffer.readUShortSmart((byte)-44) * -1716369519;
      this.intArgCount = buffer.readUShortSmart((byte)-39) * -756019493;
      this.objectArgCount = buffer.readUShortSmart((byte)-100) * 476716091;
      this.longArgCount = buffer.readUShortSmart((byte)-114) * 1708690035;
      int tableCount = buffer.readUByte2((byte)44);
      if(tableCount > 0) {
         this.switchTables = new NodeTable[tableCount];

         for(int tableIndex = 0; tableIndex < tableCount; ++tableIndex) {
            int entryCount = buffer.readUShortSmart((byte)-112);
            NodeTable table = new NodeTable(TimingSource.nextPowerOfTwo(entryCount, (short)851));
            this.switchTables[tableIndex] = table;

            while(entryCount-- > 0) {
               int key = buffer.readIntBE(1941694207);
               int value = buffer.readIntBE(1206540854);
               table.put(new IntEntry(value), key);
            }
         }
      }

      buffer.position = 0;
      this.scriptName = buffer.readNullableString(1560624453);
      this.values = new OpcodeTable2[instructionCount];
      return codeEnd;
   }

   /**
    * Performs the same per-type operand parse as readAndStoreValue, with the same lazy allocation
    * and the same retyping of typed constants.
    */
   void readValueSlot(ByteBuffer2 buffer, int slot, OpcodeTable2 type) {
      int count = this.values.length;
      ActionOption option;
      int operand;
      if(type == OpcodeTable2.SCOPED_LOAD || OpcodeTable2.SCOPED_STORE == type) {
         option = (ActionOption)DefinitionLoader.findById(ActionOption.copyOptions(-1392466722), buffer.readUByte2((byte)-62), (short)29978);
         operand = buffer.readUShortSmart((byte)-85);
         if(null == this.objectValues) {
            this.objectValues = new Object[count];
         }

         this.objectValues[slot] = this.constants.findKey(option, operand, 325033394);
         if(null == this.intValues) {
            this.intValues = new int[count];
         }

         this.intValues[slot] = buffer.readUByte2((byte)-81);
      } else if(OpcodeTable2.TYPED_CONSTANT == type) {
         switch(608863601 * ((ValueType)DefinitionLoader.findById(ValueType.valuesCopy(1665004012), buffer.readUByte2((byte)-6), (short)13709)).code) {
         case 0:
            if(null == this.objectValues) {
               this.objectValues = new Object[count];
            }

            this.objectValues[slot] = buffer.readCStringRaw(1703023179).intern();
            break;
         case 1:
            if(null == this.intValues) {
               this.intValues = new int[count];
            }

            type = OpcodeTable2.INT_CONSTANT;
            this.intValues[slot] = buffer.readIntBE(1534986661);
            break;
         case 2:
            if(null == this.objectValues) {
               this.objectValues = new Object[count];
            }

            type = OpcodeTable2.LONG_CONSTANT;
            this.objectValues[slot] = buffer.readLong(-2028197171);
            break;
         default:
            throw new RuntimeException();
         }
      } else if(OpcodeTable2.INDEXED_LOAD != type && type != OpcodeTable2.INDEXED_STORE) {
         if(null == this.intValues) {
            this.intValues = new int[count];
         }

         if(null != type && type.wideOperand) {
            this.intValues[slot] = buffer.readIntBE(1200914249);
         } else {
            this.intValues[slot] = buffer.readUByte2((byte)-63);
         }
      } else {
         operand = buffer.readUShortSmart((byte)-27);
         if(null == this.objectValues) {
            this.objectValues = new Object[count];
         }

         this.objectValues[slot] = this.constants.getDecoder(operand, (byte)-43);
         if(null == this.intValues) {
            this.intValues = new int[count];
         }

         this.intValues[slot] = buffer.readUByte2((byte)-5);
      }

      this.values[slot] = type;
   }

   // The array ScriptCommand.mapArrayElement indexes: which one is not in the tree.
   int[] getArray(byte guard) {
      throw new UnsupportedOperationException("the script array mapArrayElement reads is not in this part of the program");
   }
}
