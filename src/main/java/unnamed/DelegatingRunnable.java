/*
 * Runs the host's finish step as a Runnable, and any Exception it throws goes to Clock.reportError
 * instead of out of run.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
   public final TaskHost host;

   public DelegatingRunnable(TaskHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      try {
         TaskHost host = this.host;
         host.finish();
      } catch (Exception e) {
         Logger5 log = Clock.logger;
         Clock.reportError(e, null);
      }
   }
}
