package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * What OpenUriAction hands UrlLoadTask for the end of a network-server load: the listing options,
 * the caller's callback, the server, the activity and the path segments. What it did with them is
 * lost in this copy; it only holds them.
 */
public final class ResultCallback4 {
    public final TaskDispatcher3 listener;
    public final Function0 onDone;
    public final UrlComponents server;
    public final Activity activity;
    public final List segments;

    public ResultCallback4(TaskDispatcher3 listener, Function0 onDone, UrlComponents server, Activity activity, List segments) {
        this.listener = listener;
        this.onDone = onDone;
        this.server = server;
        this.activity = activity;
        this.segments = segments;
    }
}
