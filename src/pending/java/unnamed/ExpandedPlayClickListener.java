package unnamed;

import com.google.android.gms.common.internal.Preconditions;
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
            Preconditions.checkMainThread("Must be called from the main thread.");
            if (!client.isConnected()) {
                PlaybackClient.handleNotConnected();
            } else {
                PlaybackClient.runOnSession(new SessionAction(client));
            }
        }
    }
}
