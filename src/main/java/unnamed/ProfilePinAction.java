package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

/**
 * Switching to a profile that has a PIN (ClosureTask 23): asks for the PIN and selects the profile
 * only when the entered text equals it; a wrong PIN changes nothing.
 */
public final class ProfilePinAction implements Function0 {
    public final ReadyListener profile;
    public final FragmentActivity activity;

    public ProfilePinAction(ReadyListener profile, FragmentActivity activity) {
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        new TextInputDialog("PIN", true, null, null, 28).show(this.activity, null, text -> {
            if (text != null && text.equals(this.profile.pin)) {
                ProfileManager.setActiveProfile(this.profile, new ObfuscatedTask(18, this.activity));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
