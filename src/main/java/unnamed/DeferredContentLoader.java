/*
 * Works out which ChannelLoader.ContentKey to load for a request and hands a
 * ChannelLoader.ContentLoadTask to the main-thread handler. The key comes from findKey when both
 * the request and the given key are present, and from defaultKey otherwise. The mode, request and
 * owning loader pass through to the task unchanged.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.util.List;

public final class DeferredContentLoader implements Function0 {

    public final ChannelRequest request;
    public final ChannelLoader.ContentKey kind;
    public final ChannelLoader owner;
    public final int mode;

    public DeferredContentLoader(int i, ChannelLoader.ContentKey kind, ChannelRequest req, ChannelLoader loader) {
        this.request = req;
        this.kind = kind;
        this.owner = loader;
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        List pendingLoads = ChannelLoader.pendingLoads;
        ChannelRequest req = this.request;
        ChannelLoader.ContentKey resolvedKey = null;
        try {
            if (req != null) {
                ChannelLoader.ContentKey key = this.kind;
                if (key != null) {
                    resolvedKey = ChannelLoader.findKey(key, req);
                }
            }
            if (resolvedKey == null) {
                resolvedKey = ChannelLoader.defaultKey();
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
        Logger5 handler = Clock.mainHandler;
        // The delay is -1, which is not above 0, so the task goes through post and runs as soon as
        // the main thread is free.
        long delayMs = Integer.valueOf(-1).longValue();
        Runnable loadTask = new ChannelLoader.ContentLoadTask(this.mode, resolvedKey, req, this.owner);
        if (delayMs <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(loadTask);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(loadTask, delayMs);
        }
        return Unit.INSTANCE;
    }
}
