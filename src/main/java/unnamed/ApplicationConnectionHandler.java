package unnamed;

import com.google.android.gms.tasks.Task;

/** Takes the result of a cast session's application call (MultiTypeHolder: "joinApplication"). */
public final class ApplicationConnectionHandler {
    private ApplicationConnectionHandler() {
    }

    /** What the session does with the result of {@code method} is lost in this copy. */
    public static void handleTask(com.google.android.gms.cast.framework.CastSession session, String method, Task task) {
        throw new IllegalStateException("ApplicationConnectionHandler.handleTask is lost in this copy");
    }
}
