package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * After a wrong restricted-content code (CodeEntryHandler2, attempt level), asks for that code
 * again as attempt level + 1. The first commit keeps this retry apart from the restricted code's
 * (PinManager.RetryRunnable beside PinManager.DelayedRetry, now CodeEntryRetry), so a retried
 * content code is stored as the content code, not as the lock's PIN.
 */
public final class ContentCodeEntryRetry implements Runnable {
   public final int level;
   public final Function0 onValid;
   public final Activity activity;

   public ContentCodeEntryRetry(int level, Function0 onValid, Activity activity) {
      this.level = level;
      this.onValid = onValid;
      this.activity = activity;
   }

   @Override
   public final void run() {
      new PromptDialog(new CodeEntryHandler2(this.level + 1, this.onValid, this.activity), App.appContext.getString(R.string.cfg_set_content_restricted_code)).show(this.activity);
   }
}
