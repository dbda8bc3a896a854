/*
 * Shows the startup notice only while the activity is not finishing and has window focus.
 * Otherwise it just sets StartupDialogs.deferred, and any exception is logged instead of thrown.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

public final class DelayedDialogRunner implements Runnable {
   public final MainActivity activity;
   public final StartupNotice notice;

   public DelayedDialogRunner(MainActivity activity, StartupNotice notice) {
      this.activity = activity;
      this.notice = notice;
   }

   @Override
   public final void run() {
      try {
         if (!this.activity.isFinishing() && this.activity.hasWindowFocus()) {
            StartupDialogs.show(this.activity, this.notice);
            return;
         }

         // Shown later once the activity can display it
         StartupDialogs.deferred = true;
      } catch (Exception e) {
         Clock.logError(e, null);
      }
   }
}
