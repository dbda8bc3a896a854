package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * What the cast session does with the answer to one of its application requests
 * ("launchApplication" here): the same step as ApplicationConnectionHandler.handleTask, which
 * it hands on to (that handling is lost in this copy, so it throws).
 */
public final class ConnectionController {
    private ConnectionController() {
    }

    public static void handleTaskResult(com.google.android.gms.cast.framework.CastSession session, String request, Task task) {
        ApplicationConnectionHandler.handleTask(session, request, task);
    }
}
