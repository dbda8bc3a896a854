/*
 * Listener that, once a context becomes available, attaches the fragment host of the activity
 * given at construction; the context argument itself goes unused.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ActivityCallback2 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final androidx.fragment.app.FragmentActivity activity;

    public ActivityCallback2(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        androidx.fragment.app.FragmentActivityLifecycleBridge.attachHost(this.activity);
    }
}
