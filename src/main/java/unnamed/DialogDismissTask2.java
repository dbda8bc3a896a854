/*
 * Runnable that dismisses a HostFragment's dialog if it is still showing, but only while the
 * activity held in the weak reference is alive and not finishing. Any exception raised during the
 * check or dismissal goes to Clock.log instead of propagating.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class DialogDismissTask2 implements Runnable {
   /**
    * Held weakly so a pending task does not keep the activity from being garbage collected.
    */
   public final WeakReference activityRef;
   public final HostFragment owner;

   public DialogDismissTask2(WeakReference activityRef, HostFragment hostFragment) {
      this.activityRef = activityRef;
      this.owner = hostFragment;
   }

   @Override
   public final void run() {
      HostFragment hostFragment = this.owner;

      try {
         Activity activity = (Activity)this.activityRef.get();
         if (activity == null || activity.isFinishing()) {
            return;
         }

         Dialog dialog = hostFragment.dialog;
         if (dialog == null) {
            dialog = null;
         }

         if (dialog.isShowing()) {
            hostFragment.dismissDialog();
            hostFragment.finishDismiss();
         }
      } catch (Exception e) {
         Logger5 logger = Clock.logger;
         Clock.log(e, null);
      }
   }
}
