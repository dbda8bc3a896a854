/*
 * Builds a JSON report for a throwable that holds its kind, its stack trace, optional parameters,
 * the current time and the seconds since this class loaded. For crashes it also adds the stacks of
 * threads that seem busy. Stack text comes from one shared StackBuffer, taken under its lock, so
 * concurrent reports don't mix their output. Any failure while building the report is rethrown
 * unchecked.
 */
package unnamed;

import kotlin.Unit;
import java.io.PrintWriter;
import java.util.Map;

import org.json.JSONObject;

public final class CrashReporter {
    public static Thread.UncaughtExceptionHandler defaultHandler;

    public static final StackBuffer writer = new StackBuffer(0);
    public static final long startTime = System.currentTimeMillis();

    public static void report(Throwable th, Map map, int flags) {
        try {
            // Bit 2 marks an error instead of a crash, and bit 4 drops the parameters: flags 0
            // gives a crash with params, flags 6 an error without them.
            boolean isCrash = (flags & 2) == 0;
            boolean useMap = (flags & 4) == 0;

            JSONObject obj = new JSONObject();
            obj.put("type", isCrash ? "crash" : "error");
            obj.put("stack", stackTraceToString(th));

            if (useMap && map != null && !map.isEmpty()) {
                obj.put("params", new JSONObject(map));
            }
            obj.put("", System.currentTimeMillis());
            obj.put("after", (System.currentTimeMillis() - startTime) / 1000L);

            if (isCrash) {
                // A failure while gathering thread stacks is swallowed, so the report keeps its
                // main trace.
                try {
                    for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                        Thread thread = entry.getKey();
                        StackTraceElement[] stack = entry.getValue();
                        if (stack.length == 0) continue;

                        StackTraceElement topFrame = stack[0];
                        Thread.State state = thread.getState();

                        // Skips threads in TIMED_WAITING, threads whose top frame is Object.wait,
                        // MessageQueue.nativePollOnce or Unsafe.park, and threads sitting in the
                        // stack-dump call itself, so idle threads stay out.
                        if (state != Thread.State.TIMED_WAITING &&
                            !(StringAffixes.endsWith(topFrame.getClassName(), "Object", false) && ObjectUtils.areEqual(topFrame.getMethodName(), "wait")) &&
                            !(StringAffixes.endsWith(topFrame.getClassName(), "MessageQueue", false) && ObjectUtils.areEqual(topFrame.getMethodName(), "nativePollOnce")) &&
                            !(StringAffixes.endsWith(topFrame.getClassName(), "Unsafe", false) && ObjectUtils.areEqual(topFrame.getMethodName(), "park")) &&
                            !ObjectUtils.areEqual(topFrame.getMethodName(), "getThreadStackTrace")) {

                            // Threads with the same name share one key, and the later one
                            // overwrites the earlier.
                            String threadKey = "thread-" + thread.getName();
                            String threadVal = "<!!!>" + state;
                            // The marker in the message lets the prefix before it be cut away
                            // later, leaving the state followed by the frames.
                            StackFreeException exc = new StackFreeException(threadVal);
                            exc.setStackTrace(stack);
                            Unit unit = Unit.INSTANCE;
                            String stackTrace = stackTraceToString(exc);
                            // Example: "x.StackFreeException: <!!!>RUNNABLE" followed by frames
                            // becomes "RUNNABLE" followed by the frames; if the marker is missing,
                            // the whole trace is kept.
                            obj.put(threadKey, StringUtils.substringAfter(stackTrace, "<!!!>", stackTrace));
                        }
                    }
                } catch (Throwable unused) { }
            }
            obj.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String stackTraceToString(Throwable th) {
        try {
            synchronized (writer) {
                // Clears the previous trace first, because the buffer is reused by every call.
                writer.buffer.setLength(0);
                th.printStackTrace(new PrintWriter(writer));
                return writer.buffer.toString();
            }
        } catch (Throwable unused) {
            // Any failure while printing yields this placeholder instead of an exception.
            return "<?>";
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
