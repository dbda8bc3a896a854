package studio.daldefen.ottnavigator.recording;

import android.app.Activity;

import unnamed.Callback5;
import unnamed.Unit;

public final class PremiumCheckAction implements Callback5<Unit> {
    public final Activity activity;
    public final Callback5<Unit> callback;

    public PremiumCheckAction(Callback5 callback, Activity activity) {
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
