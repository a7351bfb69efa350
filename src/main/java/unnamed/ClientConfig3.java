package unnamed;

/**
 * The variant of the game the client runs as, handed to every definition cache and to
 * ClientConfig. The caches give their definitions a default last option only on PLATFORM_CLIENT.
 * Compared by identity. Each variant has an id (kept scaled: read as id * 433759417), sent in
 * the handshake and the login block and keying its params, and a name, under which its files are
 * kept and its web host is formed.
 */
public class ClientConfig3 {
   static final ClientConfig3 PLATFORM_CLIENT = new ClientConfig3(0, "main");
   // PLATFORM_CLIENT under the name RecordCache compares with.
   static final ClientConfig3 primaryMode = PLATFORM_CLIENT;
   // PLATFORM_CLIENT and the other variant under the names the menu code compares with.
   static final ClientConfig3 standardMode = PLATFORM_CLIENT;
   static final ClientConfig3 alternateMode = new ClientConfig3(1, "alternate");

   // The sound output the camera code opens and drops, kept here.
   static AudioSource buffer;

   // The scaled id under the names its readers give it.
   final int id;
   final int mode;
   // The name under the names its readers give it: file directory, cache directory, web domain.
   final String basePath;
   final String cacheDirectory;
   final String domain;

   ClientConfig3(int id, String name) {
      this.id = this.mode = id * 869409161;
      this.basePath = this.cacheDirectory = this.domain = name;
   }
}
