package unnamed;

import android.app.Activity;

import kotlin.Unit;

/** The cancel button of a profile's PIN entry: the PIN stays as it was and the profile's options are shown again. */
public final class PinSuccessHandler implements Function0 {
    public final Function0<Unit> callback;
    public final ReadyListener profile;
    public final Activity activity;

    public PinSuccessHandler(Function0 callback, ReadyListener profile, Activity activity) {
        this.callback = callback;
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ProfileManager.showProfileOptions(this.callback, this.profile, this.activity);
        return Unit.INSTANCE;
    }
}
