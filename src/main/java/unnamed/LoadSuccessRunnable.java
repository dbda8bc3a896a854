/*
 * Builds and shows one level of a network folder browser from names already listed off the main
 * thread. The run first checks that the activity is still alive, then builds a DialogBuilder menu
 * with the address entry followed by one item per name. Choosing a name posts a new
 * ChannelLoaderAction for the deeper path, and its result lands in another instance of this class,
 * so browsing repeats level by level. onDone is only passed down, never called here.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The main-thread end of ChannelLoaderAction when the folder listing worked: while the activity is
 * still there, a menu titled with the folder's path shows the address entry (options) first and
 * then one item per sub-folder; a sub-folder is listed in turn, one level deeper.
 */
public final class LoadSuccessRunnable implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final UrlComponents server;
    public final List path;
    public final Activity activity;
    public final TaskDispatcher3 options;
    public final Function0 onDone;
    public final List names;

    public LoadSuccessRunnable(WeakReference<Activity> activityRef, UrlComponents server, List path, Activity activity, TaskDispatcher3 options, Function0 onDone, List names) {
        this.activityRef = activityRef;
        this.server = server;
        this.path = path;
        this.activity = activity;
        this.options = options;
        this.onDone = onDone;
        this.names = names;
    }

    @Override
    public final void run() {
        // A null reference skips the liveness check; a cleared or finishing activity drops the
        // result without showing anything.
        if (this.activityRef != null) {
            Activity alive = this.activityRef.get();
            if (alive == null || alive.isFinishing()) {
                return;
            }
        }
        // Copied into finals so the anonymous item callbacks below can capture them.
        final Activity activity = this.activity;
        final UrlComponents server = this.server;
        final List path = this.path;
        final TaskDispatcher3 options = this.options;
        final Function0 onDone = this.onDone;
        // For example, host nas with path [media, tv] gives the title nas/media/tv, and an empty
        // path gives just nas.
        String title = path.isEmpty() ? server.host : server.host + "/" + CollectionUtils.joinToString((Iterable) path, "/", null, null, null, 62);
        DialogBuilder dialog = new DialogBuilder(0, null, title, false);
        DialogBuilder.addItem(dialog, App.appContext.getString(R.string.recording_net_address), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, options, 524286);
        for (Object item : this.names) {
            final String name = (String) item;
            DialogBuilder.addItem(dialog, name, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new Function0() {
                @Override
                public Object invoke() {
                    List deeper = CollectionUtils.plus((java.util.Collection) path, name);
                    Clock.post(new ChannelLoaderAction(NetFsServers.getFileSystem(server), deeper, activity, server, options, onDone));
                    return kotlin.Unit.INSTANCE;
                }
            }, 524286);
        }
        dialog.show(activity);
    }
}
