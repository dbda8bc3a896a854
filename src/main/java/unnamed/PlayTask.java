package unnamed;

import kotlin.Unit;

import org.videolan.libvlc.LibVLC;

/**
 * Receives the LibVLC the VLC engine asked for and hands it, on the main thread, to the first
 * commit's VlcPlayerTask: it starts the stream on it, releases it when a newer request was made
 * meanwhile (requestId), and ends the playback with an error when the library could not be made.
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
        VlcPlayerTask task = new VlcPlayerTask(requestId, player, (LibVLC) library, uri);
        VlcRuntime.postToMain(() -> {
            task.run();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
