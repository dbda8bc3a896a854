/*
 * Skips the current ad on the cast device when the expanded controller's skip-ad button is
 * clicked.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.view.View;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerBridge;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class ExpandedPlayClickListener implements View.OnClickListener {
    public final ExpandedControllerActivity activity;

    public ExpandedPlayClickListener(ExpandedControllerActivity expandedControllerActivity) {
        this.activity = expandedControllerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoteMediaClient client;
        ExpandedControllerActivity expandedControllerActivity = this.activity;
        // Does nothing unless the skip-ad view is clickable and the activity has a remote media
        // client.
        if (ExpandedControllerBridge.skipAdView(expandedControllerActivity).isClickable() && (client = ExpandedControllerBridge.remoteMediaClient(expandedControllerActivity)) != null) {
            // Throws IllegalStateException off the main thread; view click callbacks arrive on it.
            Preconditions.checkMainThread("Must be called from the main thread.");
            client.skipAd();
        }
    }
}
