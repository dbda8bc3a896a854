package unnamed;

import android.app.Activity;

/** Posts a task to an activity's window (ActionJob kind 4), so it runs on its main thread after the current frame. */
public final class ActivityPost {
   private ActivityPost() {
   }

   public static void postTo(Runnable task, Activity activity) {
      activity.getWindow().getDecorView().post(task);
   }
}
