/*
 * Maps screen lifecycle callbacks onto Analytics2 screen states. Resuming the player sets state 1,
 * resuming other screens sets 4, and resuming settings sets 6. Pausing any screen, and also
 * resuming the main screen, sets 7. The first settings resume also flips Analytics2.started and
 * registers a LazyTask(0) with CategoryManager.listeners. Every create, start, stop and event
 * callback, and the recordings resume, does nothing.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class ActivityTrackingListener extends PlaybackListeners.PlaybackListener implements ScreenEventListener {
    @Override
    public final void onAppStart() {
    }

    @Override
    public final void onActivityStart(Activity activity) {
    }

    @Override
    public final void onSettingsResume() {
        // The flag is set before the task is added, so later settings resumes skip the
        // registration as long as nothing resets Analytics2.started.
        if (!Analytics2.started) {
            Analytics2.started = true;
            CategoryManager.listeners.add(new LazyTask(0));
        }
        Analytics2.setScreenState(6);
    }

    @Override
    public final void onSettingsCreate() {
    }

    @Override
    public final void onMainPause() {
        Analytics2.setScreenState(7);
    }

    @Override
    public final void onOtherPause() {
        Analytics2.setScreenState(7);
    }

    @Override
    public final void onMainResume() {
        // Main resume reuses state 7, the same value every pause callback sets, rather than a
        // state of its own.
        Analytics2.setScreenState(7);
    }

    @Override
    public final void onOtherResume() {
        Analytics2.setScreenState(4);
    }

    @Override
    public final void onPlayerResume() {
        Analytics2.setScreenState(1);
    }

    @Override
    public final void onMainCreate() {
    }

    @Override
    public final void onOtherCreate() {
    }

    @Override
    public final void onPlayerCreate() {
    }

    @Override
    public final void onRecordingsPause() {
        Analytics2.setScreenState(7);
    }

    @Override
    public final void onPlayerPause() {
        Analytics2.setScreenState(7);
    }

    @Override
    public final void onEvent(String s, String s2) {
    }

    @Override
    public final void onAppStop() {
    }

    @Override
    public final void onTopLevelActivityCreate(BaseTopLevelActivity baseTopLevelActivity) {
    }

    @Override
    public final void onSettingsPause() {
        Analytics2.setScreenState(7);
    }

    @Override
    public final void onRecordingsCreate() {
    }

    @Override
    public final void onRecordingsResume() {
    }
}
