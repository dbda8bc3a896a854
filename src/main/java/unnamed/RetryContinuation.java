/*
 * Failure callback for one download attempt: when given an IOException, it asks the
 * UpdateInstaller to try the next URL in the same list.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.io.IOException;
import java.util.List;

public final class RetryContinuation implements Function1 {
    public final UpdateInstaller owner;
    public final List items;
    public final int index;
    public final UpdateInfo listener;
    public final String path;
    public final int retries;
    public final Context context;

    public RetryContinuation(UpdateInstaller updateInstaller, List list, int index, UpdateInfo updateInfo, String path, int retries, Context context, String extra) {
        this.owner = updateInstaller;
        this.items = list;
        this.index = index;
        this.listener = updateInfo;
        this.path = path;
        this.retries = retries;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        IOException error = (IOException) o;
        StringTable54.decode(3);
        // Retry with the next URL in the list
        int next = this.index + 1;
        // Only the position advances; the listener, path, retry count and context pass through
        // unchanged, so a call made from index 2 passes 3.
        this.owner.tryDownloadUrl(this.items, next, this.listener, this.path, this.retries, this.context);
        return Unit.INSTANCE;
    }
}
