package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Varbits as the loading stage joins them to the player vars: a varbit's definition names its var
 * and its bit range, and reading or setting it works on those bits of the var alone.
 */
class VarbitTest {

   SlotTable vars;
   ParamKey var5;

   /**
    * The player vars (8 of them) and varbits over the config archive, built as the loading stage
    * builds them. Varbit 0: opcode 1 names var 5 of the player domain (0), opcode 2 bits 4 to 7.
    */
   static SlotTable playerVars(DefinitionsTest.Config config) {
      config.groups.put(1, new byte[8][0]);
      config.groups.put(16, new byte[][] {{1, 0, 0, 5, 2, 4, 7, 0}});
      ArchiveStore archive = new ArchiveStore(config, false, 0);
      VarDefaults domains = new VarDefaults(archive);
      ResourceCache3 varbits = new ResourceCache3(ClientConfig3.standardMode, null, archive, domains);
      DefinitionRegistry.registry = new VarTypeCodec(ClientConfig3.standardMode, ActionOption.ACTION_EXAMINE, null, archive);
      domains.put(ActionOption.ACTION_EXAMINE, DefinitionRegistry.registry);
      return new SlotTable(DefinitionRegistry.registry, varbits, 0);
   }

   @BeforeEach
   void buildTheVarStores() {
      vars = playerVars(new DefinitionsTest.Config());
      var5 = vars.findKey(ActionOption.ACTION_EXAMINE, 5, 0);
   }

   @Test
   void aVarbitReadsAndSetsOnlyItsBitsOfItsVar() {
      BitFieldDecoder varbit = vars.getDecoder(0, (byte)0);
      assertSame(var5, varbit.pendingEntry);

      vars.buffer.writeIntPair(var5, 0x1f5, 0);
      assertEquals(0xf, vars.readKeyIntAt(varbit, 0));

      vars.buffer.copyPair(varbit, 3, 0);
      assertEquals(0x135, vars.readIntAt(var5, 0));
      assertEquals(3, vars.readKeyIntAt(varbit, 0));

      vars.buffer.copyPair(varbit, 16, 0);
      assertEquals(0x135, vars.readIntAt(var5, 0), "a value wider than the bits is refused");
   }
}
