package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

/**
 * Told when the app and its screens (main, player, settings, recordings, others) are created,
 * resumed and paused, and of named events.
 */
public interface ScreenEventListener {
    void onAppStart();

    void onActivityStart(Activity activity);

    void onSettingsResume();

    void onSettingsCreate();

    void onMainPause();

    void onOtherPause();

    void onMainResume();

    void onOtherResume();

    void onPlayerResume();

    void onMainCreate();

    void onOtherCreate();

    void onPlayerCreate();

    void onRecordingsPause();

    void onPlayerPause();

    void onEvent(String s, String s2);

    void onAppStop();

    void onTopLevelActivityCreate(BaseTopLevelActivity baseTopLevelActivity);

    void onSettingsPause();

    void onRecordingsCreate();

    void onRecordingsResume();
}
