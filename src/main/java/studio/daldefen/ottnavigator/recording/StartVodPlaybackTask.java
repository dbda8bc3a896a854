/*
 * Opens a recording in a VOD player activity once its playback URL is known. It does nothing if a
 * weak activity reference is given and its activity is gone or finishing. A null URL shows the
 * storage-unavailable message instead. Otherwise the intent carries the title, URL and recording
 * id, and the clear key when the recording has one. The rotating player class is used when
 * RecordingGlobals reports rotation enabled.
 */
package studio.daldefen.ottnavigator.recording;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.RotatingVodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;

import unnamed.Clock;
import unnamed.UiHelper;

public final class StartVodPlaybackTask implements Runnable {
    /**
     * When null, run skips the liveness check and uses the stored activity directly.
     */
    public final WeakReference activityRef;
    public final String url;
    public final Activity activity;
    public final Recording recording;

    public StartVodPlaybackTask(WeakReference activityRef, String url, Activity activity, Recording recording) {
        this.activityRef = activityRef;
        this.url = url;
        this.activity = activity;
        this.recording = recording;
    }

    @Override
    public final void run() {
        Recording recording = this.recording;
        try {
            WeakReference reference = this.activityRef;
            if (reference != null) {
                Activity current = (Activity) reference.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }
        } catch (Exception e) {
            Clock.logError(e, null);
            return;
        }
        Activity activity = this.activity;
        String url = this.url;
        try {
            // A null URL is treated as storage being unavailable.
            if (url == null) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.recording_problem_storage_unavailable));
                return;
            }
            Class playerClass = RecordingGlobals.isRotatingEnabled() ? RotatingVodPlayActivity.class : VodPlayActivity.class;
            Intent intent = new Intent(activity, playerClass).putExtra("vod_title", recording.title).putExtra("vod_url", url)
                    .putExtra("vod_rec", recording.id);
            // The key is added only when present, so the player can tell clear-key recordings from
            // plain ones by whether vod_ck exists.
            String clearKey = recording.keyHex;
            if (clearKey != null) {
                intent.putExtra("vod_ck", clearKey);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
