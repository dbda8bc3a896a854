package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A cast session being stored. completion ends the store: SessionHolder sets its result when the
 * request completes and fails it with "storing session is timeout" on a failed status; pending is the
 * request in flight, which WorkDependencyDao.onSeek clears.
 */
public final class MediaSession2 {
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    public Object pending;
}
