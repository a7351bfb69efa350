package unnamed;

/**
 * A table node holding one int, as params and settings store their int values. The value is
 * stored encoded and reads as index * 1627367037.
 */
public class ScriptOpcodes extends Node {
   int index;

   ScriptOpcodes(int value) {
      this.index = value * 1961591509;
   }
}
