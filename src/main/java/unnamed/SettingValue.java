package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * A server the client connects to: its world id, its host, and its two ports. Outside the live
 * environment the ports come from the id (port = 40000 + id, securePort = 50000 + id). A
 * connection uses one of the two; rotatePort moves to the other after a failed attempt.
 */
public class SettingValue {
   /**
    * The archive of id 35, whose checksum the login block sends last unless
    * GameConfig.reducedArchives is set. No loading stage in the tree opens it.
    */
   static ArchiveStore cutsceneArchive;
   /** The archive the sound manager loads its music and jingles from (EffectManager, local). */
   static ArchiveStore localArchive;

   int id; // x -146662705
   String host;
   int port; // x 1881922987
   int securePort; // x 114805305
   boolean useSecurePort;

   int getPort(byte guard) {
      return this.useSecurePort ? this.securePort * 114805305 : this.port * 1881922987;
   }

   Socket getAddress(int guard) throws IOException {
      return new Socket(this.host, this.getPort((byte) 0));
   }

   void rotatePort(int guard) {
      this.useSecurePort = !this.useSecurePort;
   }

   void reset(int guard) {
      this.useSecurePort = false;
   }

   boolean isSameAs(SettingValue other, int guard) {
      return null != other && this.id == other.id && (null == this.host ? null == other.host : this.host.equals(other.host));
   }

   // Script op 529: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp529(ScriptState state, int guard) {
      throw new AbsentScriptOp(529);
   }
}
