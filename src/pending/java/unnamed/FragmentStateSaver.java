package unnamed;

import androidx.lifecycle.Lifecycle;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public final class FragmentStateSaver implements StateProvider {
    /**
     * The FragmentActivity that this provider is bound to.
     */
    public final FragmentActivity activity;

    public FragmentStateSaver(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final Bundle saveState() {
        int i = FragmentActivity.y;
        FragmentActivity fragmentActivity;
        do {
            fragmentActivity = this.activity;
        } while (FragmentActivity.w(fragmentActivity.v()));
        fragmentActivity.u.f(Lifecycle.Event.ON_STOP);
        return new Bundle();
    }
}
