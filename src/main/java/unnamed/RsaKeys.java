package unnamed;

import java.math.BigInteger;

/**
 * Static state several files share: the key the login blocks are encrypted with, the camera's
 * pitch, the scene's marker lists, the buffer a recording is gathered in, and the queue of pending
 * events ItemRecord makes.
 *
 * The server's public key is not in the tree: exponent and modulus stay unset until the key of
 * the server the client talks to is supplied.
 */
public class RsaKeys {
   static BigInteger exponent;
   static BigInteger modulus;
   // The camera's pitch, a 14-bit angle: read as cameraPitch * 654108693, written as
   // angle * 666609469.
   static int cameraPitch;
   // The MarkerBoxes drawNameLabel added this frame (Camera), and the markers SequenceTrigger
   // draws.
   static ChatBuffer layers;
   static ChatDelete markers;
   static ByteBuffer2 recordBuffer;
   static int current; // x 1480170079
   static EventQueue3 pendingEvents;

   /**
    * The verb of the widget's use-on-a-target entry: none unless its attributes name things its
    * selection can be used on (targetFlags) and it has a verb that is not blank.
    */
   static String getTargetVerb(Widget widget, byte guard) {
      if (client.getModel(widget).targetFlags * -456957325 == 0) {
         return null;
      }
      return widget.targetVerb == null || widget.targetVerb.trim().length() == 0 ? null : widget.targetVerb;
   }

   // PropertyDefinition's name for getTargetVerb, when the widget is selected.
   static String getActionName(Widget widget, byte guard) {
      return getTargetVerb(widget, guard);
   }

   // Script op 124: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp124(ScriptState state, byte guard) {
      throw new AbsentScriptOp(124);
   }

   /**
    * Places the camera distance units from the point (x, y, z) it looks at, turned by yaw and
    * tilted down by pitch (14-bit angles): the reverse of a cutscene camera's look-at
    * (SceneEffect), which takes the pitch and yaw from the camera's offset to its target. y grows
    * downward, so the camera stands above the point. The point's tile and height are kept for the
    * camera position command's "Look" line (PacketFields.tempCount, DistanceCalc.focusZ,
    * EntryRemover.tickCount). viewHeight is not read here.
    */
   static void setCamera(int x, int y, int z, int pitch, int yaw, int distance, int viewHeight, int guard) {
      double pitchAngle = (pitch & 16383) / 2607.5945876176133D;
      double yawAngle = (yaw & 16383) / 2607.5945876176133D;
      double horizontal = distance * Math.cos(pitchAngle);
      Region2.cameraX = -1839219881 * (x + (int) (horizontal * Math.sin(yawAngle)));
      Chunk.cameraY = -1190663253 * (y - (int) (distance * Math.sin(pitchAngle)));
      Page.cameraZ = 261955965 * (z - (int) (horizontal * Math.cos(yawAngle)));
      cameraPitch = 666609469 * (pitch & 16383);
      AudioConfig.cameraYaw = -2009255423 * (yaw & 16383);
      PacketFields.tempCount = -1406801779 * (x >> 9);
      DistanceCalc.focusZ = 2060375037 * (z >> 9);
      EntryRemover.tickCount = -2093899463 * y;
   }

   /** setCamera under the name the camera transition (TileMap) calls it by. */
   static void applyCamera(int x, int y, int z, int pitch, int yaw, int distance, int viewHeight, int guard) {
      setCamera(x, y, z, pitch, yaw, distance, viewHeight, guard);
   }
}
