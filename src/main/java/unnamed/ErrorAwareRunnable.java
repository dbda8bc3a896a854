/*
 * Acts on a restore source once it is known. With a URL it opens a BackupMenu restore menu on the
 * host's activity. With a null URL it cancels the scan callback, shows the error_occurred message
 * and finishes the host. Exceptions from either path are reported through Clock.reportError rather
 * than thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ErrorAwareRunnable implements Runnable {
   public final String url;
   public final FileScanner callback;
   public final TaskHost host;

   public ErrorAwareRunnable(String url, FileScanner callback, TaskHost host) {
      this.url = url;
      this.callback = callback;
      this.host = host;
   }

   @Override
   public final void run() {
      TaskHost host = this.host;
      Activity activity = host.activity;
      String url = this.url;
      FileScanner callback = this.callback;

      try {
         if (url == null) {
            callback.cancel();
            UiHelper helper = UiHelper.instance;
            Context context = App.appContext;
            UiHelper.showMessageNoDuration(helper, activity, context.getString(R.string.error_occurred));
            // No restore menu follows on this path, so the host is finished here, and the return
            // keeps the menu from opening with a null URL.
            host.finish();
            return;
         }

         (new BackupMenu(activity, null, new LambdaAction(0, host), 14)).showRestoreMenu(activity, null, url, callback);
      } catch (Exception e) {
         Logger5 log = Clock.logger;
         Clock.reportError(e, null);
      }
   }
}
