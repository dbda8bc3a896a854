package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * After a wrong restricted code (CodeEntryHandler kind 1, attempt level), asks for the
 * code again as attempt level + 1.
 */
public final class CodeEntryRetry implements Runnable {
   public final int level;
   public final Function0 onValid;
   public final Activity activity;

   public CodeEntryRetry(int level, Function0 onValid, Activity activity) {
      this.level = level;
      this.onValid = onValid;
      this.activity = activity;
   }

   @Override
   public final void run() {
      new PromptDialog(new CodeEntryHandler(this.level + 1, this.onValid, this.activity), App.appContext.getString(R.string.cfg_set_restricted_code)).show(this.activity);
   }
}
