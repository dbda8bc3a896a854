/*
 * Background task that may create and retain a LibVLC instance and then always reports to a
 * callback. The callback receives the instance, or null when creation was skipped, failed or the
 * instance could not be retained. Errors from creation and from the callback are logged
 * separately, so a creation failure still reaches the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import org.videolan.libvlc.LibVLC;

public final class LibVlcLoadTask implements Runnable {
    public final long stamp;
    public final Context context;
    public final int firstOption;
    public final int secondOption;
    public final Function1 callback;

    public LibVlcLoadTask(long stamp, Context context, int firstOption, int secondOption, Function1 callback) {
        this.stamp = stamp;
        this.context = context;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.callback = callback;
    }

    @Override
    public final void run() {
        long stamp = this.stamp;
        Context context = this.context;
        int firstOption = this.firstOption;
        int secondOption = this.secondOption;
        Function1 callback = this.callback;
        LibVLC vlc = null;
        try {
            // Creation proceeds when a runtime instance already exists or when this request is
            // newer than minStamp. Example: no instance, minStamp 100 and stamp 100 means creation
            // is skipped and the callback gets null.
            if (VlcRuntime.libVlc != null || stamp > VlcRuntime.minStamp) {
                LibVLC created = VlcRuntime.factory.create(context, firstOption, secondOption);
                // only hand out an instance that could be retained
                if (created != null && created.retain()) {
                    vlc = created;
                }
            }
        } catch (Throwable th) {
            Logger5 logger = Clock.logger;
            Clock.logError(th, null);
        }
        try {
            // Runs after the creation block whatever its outcome, so callers always hear back.
            callback.invoke(vlc);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
