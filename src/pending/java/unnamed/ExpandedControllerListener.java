package unnamed;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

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
    int ignored = ExpandedControllerActivity.p0;
    activity.E();
  }

  @Override
  public final void onDisconnected() {
    int ignored = ExpandedControllerActivity.p0;
    activity.D();
  }

  @Override
  public final void onSessionStarting() {
  }

  @Override
  public final void onLoadingStarted() {
    activity.V.setText(activity.getResources().getString(R.string.cast_expanded_controller_loading));
  }

  @Override
  public final void onLoadingComplete() {
  }

  @Override
  public final void onMediaEnded() {
    int ignored = ExpandedControllerActivity.p0;
    lk3 castSession = activity.z();
    if (castSession != null && castSession.j()) {
      activity.l0 = false;
      activity.C();
      activity.E();
    } else if (!activity.l0) {
      activity.finish();
    }
  }
}
