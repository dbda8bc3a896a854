/*
 * Creates daemon threads named by EncodedStrings.decodeString(3), so running tasks never keep the
 * JVM from exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory2 implements ThreadFactory {
  
  @Override
  public final Thread newThread(Runnable runnable) {
    Thread newThread = new Thread(runnable, EncodedStrings.decodeString(3));
    newThread.setDaemon(true);
    
    return newThread;
  }
}
