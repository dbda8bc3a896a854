package unnamed;

import android.media.AudioManager;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/** Reads the music stream's level off the main thread and sets the volume bar to it. */
public final class VolumeInitTask implements Function0<Unit> {
    public final AudioManager audioManager;
    public final VodPlayPresenter.PlayerViews views;
    public final int kind;

    public VolumeInitTask(AudioManager audioManager, VodPlayPresenter.PlayerViews views, int kind) {
        this.audioManager = audioManager;
        this.views = views;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Stream 3 is STREAM_MUSIC.
        final int volume = audioManager.getStreamVolume(3);
        Clock.runOnMain(() -> {
            views.volumeBar.setProgress(volume);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
