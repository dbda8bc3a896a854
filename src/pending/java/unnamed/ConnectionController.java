package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * What the cast session does with the answer to one of its application requests
 * ("launchApplication"): the handling is lost in this copy, so it throws.
 */
public final class ConnectionController {
    private ConnectionController() {
    }

    public static void handleTaskResult(Object session, String request, Task task) {
        throw new IllegalStateException("the session's handling of " + request + " is lost in this copy");
    }
}
