/*
 * Reloads the presenter's player: it sets a media source from getPlaybackInfoRequest for the
 * stored type, prepares the player, and sets it to play when ready. Each step re-reads
 * presenter.player and is skipped if it is null, so a player cleared between steps skips the steps
 * left. Returns Unit, as Function0 requires.
 */
package studio.daldefen.ottnavigator;

import unnamed.Function0;

import unnamed.ExoPlayerWrapper;
import kotlin.Unit;

public final class PlayerSourceAction implements Function0<Unit> {
    public final String sourceType;
    public final VodPlayPresenter presenter;

    public PlayerSourceAction(VodPlayPresenter vodPlayPresenter, String sourceType) {
        this.presenter = vodPlayPresenter;
        this.sourceType = sourceType;
    }

    @Override
    public final Unit invoke() {
        ExoPlayerWrapper exoPlayerWrapper = presenter.player;
        if (exoPlayerWrapper != null) {
            VodPlayPresenter vodPlayPresenter = presenter;
            // The source type may be "ts", "hls" or "?", as chosen by PlaybackErrorTask.
            exoPlayerWrapper.setMediaSource(vodPlayPresenter.getPlaybackInfoRequest(sourceType));
        }
        ExoPlayerWrapper exoPlayerWrapper2 = presenter.player;
        if (exoPlayerWrapper2 != null) {
            exoPlayerWrapper2.prepare();
        }
        ExoPlayerWrapper exoPlayerWrapper3 = presenter.player;
        if (exoPlayerWrapper3 != null) {
            exoPlayerWrapper3.setPlayWhenReady(true);
        }
        return Unit.INSTANCE;
    }
}
