package unnamed;

import kotlin.Unit;

import org.videolan.libvlc.MediaPlayer;

/** Pauses the VLC engine's media player, when there is one (the counterpart of TaskDispatcher 28). */
public final class ActivateTask implements Function0<Unit> {
    public final int kind;
    public final VlcPlayer player;

    public ActivateTask(int kind, VlcPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Unit invoke() {
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        return Unit.INSTANCE;
    }
}
