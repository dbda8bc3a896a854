package unnamed;

import android.media.AudioManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * The player's volume bar was moved: the bar fades out again, and the level goes to the software
 * volume (percent under preference "121", applied to the player) or to the music stream.
 */
public final class VolumeSeekListener implements Function1<Integer, Unit> {
    public final VodPlayPresenter.PlayerViews views;
    public final VodPlayPresenter presenter;

    public VolumeSeekListener(VodPlayPresenter.PlayerViews views, VodPlayPresenter presenter) {
        this.views = views;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Integer progress) {
        VodPlayPresenter.PlayerViews views = this.views;
        VodPlayPresenter.PlayerViews.fadeOut(views.volumeBar, views.volumeGeneration);
        int level = progress;
        try {
            if (views.softwareVolume) {
                int clamped = Math.max(0, Math.min(100, level));
                AppSettings.putString("121", Integer.valueOf(clamped).toString());
                ExoPlayerWrapper player = presenter.player;
                if (player != null) {
                    player.setVolume(clamped / 100.0F);
                }
            } else {
                AudioManager audioManager = (AudioManager) presenter.activity.getSystemService("audio");
                // Stream 3 is STREAM_MUSIC.
                audioManager.setStreamVolume(3, level, 0);
            }
        } catch (SecurityException e) {
        }
        return Unit.INSTANCE;
    }
}
