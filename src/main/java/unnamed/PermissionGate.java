/*
 * Carries one step of a chain over a pending list. With nothing pending it runs the ready
 * callback. Otherwise it drops the head entry, looks up the remote file system for the server, and
 * schedules the next loader step on the main thread with the remaining entries.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import java.util.List;

public final class PermissionGate implements Function0 {
    public final List<String> pending;
    public final TaskDispatcher3 onReady;
    public final Activity activity;
    public final UrlComponents server;
    public final Function0<Unit> callback;

    public PermissionGate(final TaskDispatcher3 onReady, final Function0 callback, final UrlComponents server, final Activity activity, final List pending) {
        this.pending = pending;
        this.onReady = onReady;
        this.activity = activity;
        this.server = server;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final List<String> pending = this.pending;
        final boolean empty = pending.isEmpty();
        final TaskDispatcher3 onReady = this.onReady;
        if (empty) {
            onReady.invoke();
        } else {
            // The head entry is dropped here, and the rest travels on to the loader.
            final List list = CollectionUtils.drop(1, pending);
            final UrlComponents server = this.server;
            final RemoteStorage fileSystem = NetFsServers.getFileSystem(server);
            Clock.runOnMain(new ChannelLoaderAction(fileSystem, list, this.activity, server, onReady, this.callback));
        }
        return Unit.INSTANCE;
    }
}
