package unnamed;

/**
 * A chat message queued on client.eventQueue by ModelLoader2.sendMessage, to be shown once the
 * client's cycle reaches time. Each int is stored encoded: type reads as type * 1037242357, sender
 * as sender * 483387331, channel as channel * -1214740553, time as time * -423959045, mode as
 * mode * -1881240147 and prefixId as prefixId * -1852453199.
 */
public class QueuedChatMessage extends Node {
   int type;
   int sender;
   int channel;
   int time;
   int mode;
   int prefixId;
   String text;
}
