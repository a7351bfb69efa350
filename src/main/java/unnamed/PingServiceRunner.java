package unnamed;

/**
 * The body of the ping thread PingDispatcher starts: it runs the ICMP service of the current
 * instance until stopService or stopDaemon quits it.
 */
public class PingServiceRunner implements Runnable {

   @Override
   public void run() {
      PingDispatcher.instance.run();
   }
}
