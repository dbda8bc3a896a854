package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Gives a profile the name entered, stores the profile list and shows the profile's options again. */
public final class RenameHandler implements Function1 {
    public final Function0<Unit> callback;
    public final ReadyListener profile;
    public final Activity activity;

    public RenameHandler(Function0 callback, ReadyListener profile, Activity activity) {
        this.callback = callback;
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        String name = StringUtils2.clean((String) input);
        // A blank entry keeps the old name.
        if (name != null && name.length() != 0) {
            this.profile.name = name;
        }
        // saveProfile drops the entries with this id, adds the profile back and stores the list.
        ProfileManager.saveProfile(this.profile);
        ProfileManager.showProfileOptions(this.callback, this.profile, this.activity);
        return Unit.INSTANCE;
    }
}
