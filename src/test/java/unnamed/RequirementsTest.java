package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The requirement definitions the script ops test against the player's vars (PacketType.current):
 * progress checks on vars, inclusive var and varbit ranges, and a minimum total of what the
 * completed ones are worth.
 */
class RequirementsTest {

   final DefinitionsTest.Config config = new DefinitionsTest.Config();
   SlotTable vars;
   NameLookup requirements;

   @BeforeEach
   void loadRequirements() {
      vars = VarbitTest.playerVars(config);
      // 0: started once var 6 reaches 1, done at 10, worth 2; var 3 in 2..4 and varbit 0 (bits of var 5) in 1..15.
      // 1: started once var 7 reaches 1, done at 5, worth 3; needs a total of 2.
      config.groups.put(21, new byte[][] {
            DefinitionsTest.stream(3, 1, (short)6, DefinitionsTest.INT, 1, DefinitionsTest.INT, 10, 6, 2,
                  18, 1, DefinitionsTest.INT, 3, DefinitionsTest.INT, 2, DefinitionsTest.INT, 4, "Var",
                  19, 1, DefinitionsTest.INT, 0, DefinitionsTest.INT, 1, DefinitionsTest.INT, 15, "Bits", 0),
            DefinitionsTest.stream(3, 1, (short)7, DefinitionsTest.INT, 1, DefinitionsTest.INT, 5, 6, 3, 15, (short)2, 0)});
      requirements = new ScriptLoader(null, null, new ArchiveStore(config, false, 0), null).definitions;
   }

   void set(int var, int value) {
      vars.buffer.writeIntPair(vars.findKey(ActionOption.ACTION_EXAMINE, var, 0), value, 0);
   }

   @Test
   void progressChecksAndRangesReadThePlayersVars() {
      EntityDefinition2 first = requirements.lookup(0, (short)0);
      assertFalse(first.hasAnyCheckAtLeast(vars, (byte)0));
      set(6, 1);
      assertTrue(first.hasAnyCheckAtLeast(vars, (byte)0), "started at the first threshold");

      set(3, 4);
      assertTrue(first.meetsSkillAtChecked(vars, 0, (byte)0), "ranges are inclusive");
      set(3, 5);
      assertFalse(first.meetsSkillAtChecked(vars, 0, (byte)0));
      assertFalse(first.meetsSkillAtChecked(vars, 1, (byte)0), "an index past the list fails");
   }

   @Test
   void allRequirementsTakeTheTotalOfTheCompletedOnes() {
      EntityDefinition2 first = requirements.lookup(0, (short)0);
      EntityDefinition2 second = requirements.lookup(1, (short)0);
      set(3, 3);
      set(6, 9);
      assertFalse(first.meetsAllRequirements(vars, (byte)1), "varbit 0 reads 0, below its range");
      set(5, 0x13);
      assertTrue(first.meetsAllRequirements(vars, (byte)1));

      assertEquals(0, requirements.computeTotal(vars, (byte)0));
      assertFalse(second.meetsAllRequirements(vars, (byte)1));
      set(6, 10);
      assertEquals(2, requirements.computeTotal(vars, (byte)0));
      assertTrue(second.meetsAllRequirements(vars, (byte)1));
   }
}
