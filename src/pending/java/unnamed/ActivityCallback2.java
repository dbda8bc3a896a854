package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ActivityCallback2 implements RequestHandler {
    public final androidx.fragment.app.FragmentActivity activity;

    public ActivityCallback2(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequest() {
        FragmentHost host = this.activity.t.a;
        host.fragmentManager.attachController(host, host, null);
    }
}
