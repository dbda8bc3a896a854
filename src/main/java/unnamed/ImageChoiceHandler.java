package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * An image chosen for a profile: the profile takes it as its icon and the profile list is stored.
 * The image sheet closing then shows the profile's options again (ActivityLaunchAction).
 */
public final class ImageChoiceHandler implements Function0 {
    public final ReadyListener profile;
    public final String icon;
    public final Activity activity;
    public final Function0<Unit> callback;

    public ImageChoiceHandler(ReadyListener profile, String icon, Activity activity, Function0 callback) {
        this.profile = profile;
        this.icon = icon;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.profile.icon = this.icon;
        // saveProfile drops the entries with this id, adds the profile back and stores the list.
        ProfileManager.saveProfile(this.profile);
        return Unit.INSTANCE;
    }
}
