package unnamed;

import kotlin.Unit;

import org.videolan.libvlc.LibVLC;

/**
 * Receives the LibVLC the VLC engine asked for and starts the stream on it, on the main thread,
 * unless a newer request was made meanwhile (requestId) or the library could not be made.
 */
public final class PlayTask implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final int requestId;
    public final VlcPlayer player;
    public final String uri;

    public PlayTask(int requestId, VlcPlayer player, String uri) {
        this.requestId = requestId;
        this.player = player;
        this.uri = uri;
    }

    @Override
    public final Unit invoke(Object library) {
        if (library == null) {
            return Unit.INSTANCE;
        }
        VlcRuntime.postToMain(() -> {
            if (requestId == player.requestCounter.get() && ((LibVLC) library).retain()) {
                player.startPlayback((LibVLC) library, uri);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
