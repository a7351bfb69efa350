/*
 * Static helpers for the script interpreter and the world. They cover a conditional branch on the
 * long stack, priority-ordered insertion of tasks into per-tile ground stacks, and tile click
 * handling with bounds checks. They also drain queued packet actions. The ground-stack and click
 * helpers work on client.groundStacks and client.world, while the rest delegate to other
 * subsystems.
 */
package unnamed;

public class ScriptOps {

   public CircularList state = new CircularList();
   public static final int BIT_MASK_13 = 8191;
   static long lastTimeMillis;

   static final void clearSceneState(ScriptState script, int guard) {
      try {
         PathFinder.resetSearch(-1372668330);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dn.agj(" + ')');
      }
   }

   static final void dispatchEvent(ScriptState script, int guard) {
      try {
         TileData.sendTo(script, ViewportState.focus, -1827858961);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dn.ajn(" + ')');
      }
   }

   /**
    * Pops two longs and, when the deeper of the two is less than or equal to the other, adds the
    * current instruction's scaled int operand to pc; otherwise execution falls through.
    */
   static final void branchIfLessEqual(ScriptState script, int guard) {
      try {
         script.longStackSize -= 742992438;
         if(script.longStack[-2099462893 * script.longStackSize] <= script.longStack[-2099462893 * script.longStackSize + 1]) {
            script.pc += script.intOperands[script.pc * 1798300503] * -432818073;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dn.bo(" + ')');
      }
   }

   /**
    * Tasks on one tile are kept ordered by priority, which is the item weight multiplied by count
    * plus one when the item's kind is 1; weight 5 with count 3 gives 20. A new task goes to
    * TaskLinker.link with the first existing task of lower priority. It is appended when no task
    * is lower, so ties land after existing equals.
    */
   static void addToLocation(int plane, int tileX, int tileY, Task task, byte guard) {
      try {
         // Plane goes into the top bits, the two tile coordinates below it
         long key = (long)(tileX | plane << 28 | tileY << 14);
         // For plane 1, x 3200 and y 3200 the key is 268435456 + 52428800 + 3200 = 320867456; the
         // coordinates stay separate only while each is below 16384.
         ListNode node = (ListNode)client.groundStacks.get(key);
         // The first task on a tile creates the stack node and registers it under the key.
         if(null == node) {
            ListNode created = new ListNode();
            client.groundStacks.put(created, key);
            created.entries.add(task, 886005871);
         } else {
            ItemDefinition sequence = ItemRegistry.loader.getSequence(task.id * -649156665, 1869424940);
            int priority = sequence.weight * -1172077205;
            if(1128712313 * sequence.kind == 1) {
               priority *= 1 + task.count * -1133326757;
            }

            for(Task other = (Task)node.entries.first(-1793655191); null != other; other = (Task)node.entries.next(-1135785850)) {
               if(guard >= 0) {
                  return;
               }

               ItemDefinition otherSequence = ItemRegistry.loader.getSequence(other.id * -649156665, 1045071002);
               int otherPriority = otherSequence.weight * -1172077205;
               if(1 == 1128712313 * otherSequence.kind) {
                  otherPriority *= -1133326757 * other.count + 1;
               }

               if(priority > otherPriority) {
                  TaskLinker.link(task, other, (byte)0);
                  return;
               }
            }

            node.entries.add(task, 1972699940);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dn.jj(" + ')');
      }
   }

   /**
    * Ignores the outer one-tile border of the world and returns early when nothing is selected.
    * For an allowed tile, the level is raised by one when plane is below 3 and the floor map marks
    * the tile blocked. A CLICK action is always added on the plain plane. When id is non-negative,
    * an extended action is also added, with the shared reader's cursor value set to 1 for that
    * call and then restored.
    */
   static final void processTileAction(int plane, int kind, int tileX, int tileY, int id, int sizeX, int sizeY, int rotation, int style, byte guard) {
      try {
         if(tileX >= 1 && guard != 9) {
            if(tileY >= 1) {
               if(guard == 9) {
                  throw new IllegalStateException();
               }

               if(tileX <= client.world.getWidthTiles(-1920759431) - 2 && tileY <= client.world.getHeightTiles(-1722354591) - 2) {
                  int level = plane;
                  if(plane < 3 && client.world.getFloorMap(-1106055748).isBlocked(tileX, tileY, 195264291)) {
                     level = plane + 1;
                  }

                  if(client.world.getSelected(-1625354952) == null) {
                     return;
                  }

                  client.world.getLayer(2129013681).addAction(ActionDispatcher.CLICK, plane, kind, tileX, tileY, (byte)-8);
                  if(id >= 0) {
                     if(guard == 9) {
                        return;
                     }

                     int previous = RecordReader.sharedReader.cursor.getValue(96769355);
                     RecordReader.sharedReader.setValue(RecordReader.sharedReader.cursor, 1, 126215893);
                     client.world.getLayer(2129013681).addActionExtended(ActionDispatcher.CLICK, level, plane, tileX, tileY, id, sizeX, sizeY, rotation, style, -1275482152);
                     RecordReader.sharedReader.setValue(RecordReader.sharedReader.cursor, previous, 126215893);
                  }

                  // The focus is cast to Npc, so any other focus type throws here and is rethrown
                  // wrapped.
                  Entity.refresh(((Npc) ViewportState.focus).plane, (byte)-70);
               }
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dn.b(" + ')');
      }
   }

   /**
    * While the game state is 8 or 14 and a network stream exists, polls PacketQueue.pendingTasks
    * until it is empty, so actions queued by a running action also execute in the same call.
    */
   public static void drainCallbacks(int guard) {
      try {
         if(2033567995 * client.gameState == 8 || client.gameState * 2033567995 == 14 && guard > -638135199) {
            if(client.netStream != null) {
               while(true) {
                  PacketAction action;
                  if((action = (PacketAction)PacketQueue.pendingTasks.poll()) != null) {
                     action.execute(-1380791980);
                     continue;
                  }

                  return;
               }
            }

            if(guard <= -638135199) {
               throw new IllegalStateException();
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dn.b(" + ')');
      }
   }

}
