package unnamed;

import android.view.View;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class ExpandedPlayClickListener implements View.OnClickListener {
    public final ExpandedControllerActivity activity;

    public ExpandedPlayClickListener(ExpandedControllerActivity expandedControllerActivity) {
        this.activity = expandedControllerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaybackClient client;
        ExpandedControllerActivity expandedControllerActivity = this.activity;
        if (expandedControllerActivity.g0.isClickable() && (client = expandedControllerActivity.z()) != null) {
            ComparableUtils.checkMainThread("Must be called from the main thread.");
            if (!client.isConnected()) {
                PlaybackClient.handleNotConnected();
            } else {
                PlaybackClient.runOnSession(new SessionAction(client));
            }
        }
    }
}
