/*
 * Builds an interface archive in memory, with group 2 holding a container and a text component and
 * group 5 an empty file. It loads each group through InterfaceLoader and checks the decoded
 * widgets, which it finds by id: the interface number shifted left 16 bits, OR'd with the
 * component's index.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Interfaces as the client loads them from the interface archive: their components. */
class InterfacesTest {

   @Test
   void anInterfacesComponentsAreDecodedFromItsGroupAndFoundByTheirIds() {
      DefinitionsTest.Config config = new DefinitionsTest.Config();
      // A container, and in it a text component with two options, a video id and a load hook
      // running script 31 with an int and a text.
      config.groups.put(2, new byte[][] {DefinitionsTest.stream((short)2,
            0, 0, (short)-1, (short)0, (short)0, (short)512, (short)334, 0,
            4, 4, (short)0, (short)-5, (short)10, (short)100, (short)20, 1, "Hi", 2, 2, "Walk", "Look", 3, DefinitionsTest.INT, 7,
            10, DefinitionsTest.INT, 31, "is", DefinitionsTest.INT, 9, "x", 0)});
      // A group whose one file is empty, to check that loading it still succeeds and yields no
      // components.
      config.groups.put(5, new byte[][] {new byte[0]});
      XpTable.archive = new ArchiveStore(config, false, 0);
      // Runs after the archive is set, before any load.
      SceneObjectDraw.initArrays(0);
      assertTrue(InterfaceLoader.load(2, null, (short)0));
      // Component ids: 2 << 16 is 131072 for the container, and 131073 for component 1.
      Widget container = DefinitionLookup.lookup(2 << 16, (byte)0);
      Widget text = DefinitionLookup.lookup(2 << 16 | 1, (byte)0);
      assertEquals(-1, container.parentId * 782001749);
      assertEquals(2 << 16, text.parentId * 782001749);
      assertEquals(2 << 16 | 1, text.id * -1982078391);
      assertEquals(-1, text.childIndex * -870117321, "a component of the interface, not one a script made");
      assertEquals(4, text.type * -1371795959);
      assertEquals(Widget.VIEWPORT_TARGET * -378522159, text.actionType * -722987329);
      // Before any layout, the position equals the start position decoded from the stream,
      // negative x included.
      assertArrayEquals(new int[] {-5, 10, -5, 10, 100, 20}, new int[] {text.startX * 796257373, text.startY * -1017825051,
            text.posX * 1320191853, text.posY * -1928073259, text.width * -719017229, text.height * 908189925});
      assertEquals("Hi", text.text);
      assertArrayEquals(new String[] {"Walk", "Look"}, text.options);
      assertEquals(7, text.textKeyId * 1278496971);
      assertEquals(-1, container.textKeyId * 1278496971);
      // The hook's stored list is the script id followed by its arguments in stream order: 31,
      // then the int 9, then the text "x".
      assertArrayEquals(new Object[] {31, 9, "x"}, text.listenerA);
      assertTrue(InterfaceLoader.load(5, null, (short)0));
      assertEquals(0, LruCache2.renderTables[5].getChildren().length, "an empty file: no component");
   }
}
