/*
 * Wraps a callback and an activity so RecordingMenus.runIfPremium can be rerun later as a
 * Function0, for example when posted through Clock after storage was found unavailable.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.Function0;

import android.app.Activity;

import kotlin.Unit;

public final class PremiumCheckAction implements Function0<Unit> {
    public final Activity activity;
    public final Function0<Unit> callback;

    public PremiumCheckAction(Function0 callback, Activity activity) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        Activity activity = this.activity;
        RecordingMenus.runIfPremium(this.callback, activity);
        return Unit.INSTANCE;
    }
}
