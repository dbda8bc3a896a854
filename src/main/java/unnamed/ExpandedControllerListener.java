/*
 * Routes remote media client callbacks to the expanded controller activity through
 * ExpandedControllerBridge. Connecting refreshes the ad break status, disconnecting refreshes the
 * metadata, loading shows a loading message, and media end either resets the controls or closes
 * the screen. Session start and loading completion are ignored.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerBridge;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import studio.daldefen.ottnavigator.R;

/**
 * Updates the expanded controller UI on media events and finishes the activity when needed.
 */
public final class ExpandedControllerListener implements MediaClientListener {
  public final ExpandedControllerActivity activity;

  public ExpandedControllerListener(ExpandedControllerActivity expandedControllerActivity) {
    activity = expandedControllerActivity;
  }

  @Override
  public final void onConnected() {
    ExpandedControllerBridge.adBreakStatusUpdated(activity);
  }

  @Override
  public final void onDisconnected() {
    ExpandedControllerBridge.metadataUpdated(activity);
  }

  @Override
  public final void onSessionStarting() {
  }

  @Override
  public final void onLoadingStarted() {
    ExpandedControllerBridge.statusTextView(activity).setText(activity.getResources().getString(R.string.cast_expanded_controller_loading));
  }

  @Override
  public final void onLoadingComplete() {
  }

  @Override
  public final void onMediaEnded() {
    // If a media session is still present, the keep-open flag is cleared and the status and ad
    // break views are refreshed; without one, the activity finishes unless the keep-open flag was
    // set.
    RemoteMediaClient castSession = ExpandedControllerBridge.remoteMediaClient(activity);
    if (castSession != null && castSession.hasMediaSession()) {
      ExpandedControllerBridge.setKeepOpen(activity, false);
      ExpandedControllerBridge.statusUpdated(activity);
      ExpandedControllerBridge.adBreakStatusUpdated(activity);
    } else if (!ExpandedControllerBridge.keepOpen(activity)) {
      activity.finish();
    }
  }
}
