package unnamed;

import android.os.Handler;

/**
 * Runs off the main thread when the hardware engine (ExoPlayerView) failed on a stream of the wrong
 * type: it looks up the channel's stream address again and starts it once more as type (e.g. "ts"
 * or "hls") on the main thread, unless a newer load has begun since (loadId).
 */
public final class CacheEviction implements Function0 {
    public final ExoPlayerView player;
    public final int loadId;
    public final String type;
    public final int kind;

    public CacheEviction(ExoPlayerView player, int loadId, String type, int kind) {
        this.player = player;
        this.loadId = loadId;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PlayerState state = player.playerState;
        String url = state.sourceIdFor(state.channel);
        if (url != null) {
            ((Handler) Clock.mainHandler.getValue()).post(new PlaybackStarter(loadId, player, url, type));
        }
        return kotlin.Unit.INSTANCE;
    }
}
