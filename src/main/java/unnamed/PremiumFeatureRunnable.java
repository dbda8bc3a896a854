/*
 * Reacts to a premium-only feature being used. It finds a usable activity, preferring the one the
 * app tracker reports and falling back to the one captured at construction, and skips any that is
 * finishing. If DialogRenderer has a registered premium prompt, that prompt is invoked on the
 * activity. Otherwise PremiumStore's instance is run and a feature_requires_premium message is
 * shown. Exceptions are logged, not thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import studio.daldefen.ottnavigator.App;
import unnamed.AppFlags;
import studio.daldefen.ottnavigator.R;

public final class PremiumFeatureRunnable implements Runnable {
    public final Activity activity;

    public PremiumFeatureRunnable(Activity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void run() {
        try {
            App app = App.appContext;
            if (app == null) {
                app = null;
            }

            ActivityTracker tracker = app.activityTracker;
            if (tracker == null) {
                tracker = null;
            }

            Activity anchor = tracker.getActivity();
            if (anchor != null && anchor.isFinishing()) {
                anchor = null;
            }

            // fall back to the activity this task was created for
            if (anchor == null) {
                anchor = this.activity;
                if (anchor.isFinishing()) {
                    anchor = null;
                }
            }

            // Nothing is shown when no non-finishing activity was found.
            if (anchor != null) {
                kotlin.jvm.functions.Function2 prompt = DialogRenderer.premiumPrompt;
                if (prompt != null) {
                    prompt.invoke(anchor, null);
                } else {
                    // Without a registered prompt, the store instance runs before the message
                    // appears.
                    PremiumStore.getInstance().run();
                    HashMap<String, String> strings = AppFlags.stringMap;
                    UiHelper helper = UiHelper.instance;
                    Context context = App.appContext;
                    UiHelper.showMessageNoDuration(helper, anchor, (context == null ? null : context).getString(R.string.feature_requires_premium));
                }
            }
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e, null);
        }

    }
}
