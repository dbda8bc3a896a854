/*
 * Gives the program one main-thread Handler, a background runner, error logging and a shifted
 * clock, all through static methods. The many Handler fields are one shared object, built from a
 * factory that makes a Handler on the main looper and read through getValue(). Each main-thread
 * post goes through task(), which keeps one Runnable per function in an identity map, so cancel()
 * can find and remove what was posted. The many alias methods add nothing: each immediate one
 * calls post, each delayed one calls postDelayed, and each background one calls execute, which
 * hands the function to BackgroundTasks. Logging writes to android.util.Log under the tag "App".
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Static facade for the main-thread handler, a background executor, error logging and the
 * server time offset: "now" is System.currentTimeMillis() + offset.
 */
public final class Clock {
    /**
     * Every alias field below holds this same object, so any of them reaches the one main-looper
     * Handler.
     */
    public static final Logger5<Handler> mainHandler = new Logger5<>(() -> new Handler(Looper.getMainLooper()));
    public static final Logger5<Handler> handler = mainHandler;
    public static final Logger5<Handler> handlerLazy = mainHandler;
    public static final Logger5<Handler> handlerHolder = mainHandler;
    public static final Logger5<Handler> HANDLER = mainHandler;
    public static final Logger5<Handler> instance = mainHandler;
    public static final Logger5<Handler> logger = mainHandler;
    public static final Logger5<Handler> log = mainHandler;
    public static final Logger5<Handler> c = mainHandler;
    public static final Logger5<Handler> companion = mainHandler;
    public static final Logger5<Handler> provider = mainHandler;
    public static final Logger5<Handler> loggerHolder = mainHandler;
    public static final Logger5<Handler> lazy = mainHandler;
    public static final Logger5<Handler> LOGGER = mainHandler;
    public static final Logger5<Handler> sharedState = mainHandler;
    public static final Logger5<Handler> state = mainHandler;
    public static final Logger5<Handler> timer = mainHandler;
    public static final Logger5<Handler> source = mainHandler;
    public static final Logger5<Handler> lazyDefault = mainHandler;
    public static final Logger5<Handler> defaultLogger = mainHandler;
    public static final Logger5<Handler> scheduler = mainHandler;
    public static final Logger5<Handler> reporter = mainHandler;
    public static final Logger5<Handler> clock = mainHandler;
    public static final Logger5<Handler> INSTANCE = mainHandler;
    public static final Logger5<Handler> DEFAULT = mainHandler;

    /** Server time minus device time, in ms. */
    public static long offset;
    /** Added by TimeFormatUtils.toLocalTime to show display time. */
    public static long displayOffset;
    public static long refreshIntervalMs;
    public static long retryIntervalMs;

    /**
     * Keyed by identity, not equals, so two distinct function objects that compare equal each get
     * their own runnable. An entry stays until its runnable runs or cancel removes it.
     */
    private static final Map<kotlin.jvm.functions.Function0, Runnable> posted = new IdentityHashMap<>();

    private Clock() {
    }

    public static long currentTimeMillis() {
        // With the device at 1000 ms and offset 250, the result is 1250; displayOffset plays no
        // part here.
        return System.currentTimeMillis() + offset;
    }

    /** The runnable posted for a function, kept until it runs or is cancelled. */
    private static Runnable task(kotlin.jvm.functions.Function0 function) {
        // Posting a function again while it is still pending reuses the same runnable, so one
        // cancel removes every pending post of that function.
        synchronized (posted) {
            Runnable runnable = posted.get(function);
            if (runnable == null) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The entry is removed before invoke, so a function that reposts itself
                        // from invoke gets a fresh entry that a later cancel can still reach.
                        synchronized (posted) {
                            posted.remove(function);
                        }
                        function.invoke();
                    }
                };
                posted.put(function, runnable);
            }
            return runnable;
        }
    }

    /** Runs the function on the main thread. */
    public static void post(kotlin.jvm.functions.Function0 function) {
        // Handler.post always queues, so the function runs on a later turn of the main looper even
        // when called from the main thread.
        mainHandler.getValue().post(task(function));
    }

    /** Runs the function on the main thread after delayMs. */
    public static void postDelayed(long delayMs, kotlin.jvm.functions.Function0 function) {
        mainHandler.getValue().postDelayed(task(function), delayMs);
    }

    public static void cancel(kotlin.jvm.functions.Function0 function) {
        Runnable runnable;
        synchronized (posted) {
            // The map entry is removed under the lock and the Handler call is made outside it; a
            // function that was never posted or has already run is simply ignored.
            runnable = posted.remove(function);
        }
        if (runnable != null) {
            mainHandler.getValue().removeCallbacks(runnable);
        }
    }

    /** Runs the function on a background thread. */
    public static void execute(kotlin.jvm.functions.Function0 function) {
        // This path skips task(), so work started here can't be cancelled through cancel().
        BackgroundTasks.run(function::invoke);
    }

    /**
     * Like the aliases after it, this adds only a name; the runs that follow match it by whether
     * they take a delay.
     */
    public static void runOnMain(kotlin.jvm.functions.Function0 function) {
        post(function);
    }

    public static void schedule(kotlin.jvm.functions.Function0 function) {
        post(function);
    }

    public static void postDeferred(kotlin.jvm.functions.Function0 function) {
        post(function);
    }

    public static void runDeferred(kotlin.jvm.functions.Function0 function) {
        post(function);
    }

    public static void postKillOrKeyEvent(kotlin.jvm.functions.Function0 function) {
        post(function);
    }

    public static void f(kotlin.jvm.functions.Function0 function) {
        post(function);
    }

    public static void runDelayed(kotlin.jvm.functions.Function0 function) {
        post(function);
    }

    public static void schedule(long delayMs, kotlin.jvm.functions.Function0 function) {
        postDelayed(delayMs, function);
    }

    public static void runLater(long delayMs, kotlin.jvm.functions.Function0 function) {
        postDelayed(delayMs, function);
    }

    public static void runDelayed(long delayMs, kotlin.jvm.functions.Function0 function) {
        postDelayed(delayMs, function);
    }

    public static void scheduleDelayed(long delayMs, kotlin.jvm.functions.Function0 function) {
        postDelayed(delayMs, function);
    }

    public static void e(long delayMs, kotlin.jvm.functions.Function0 function) {
        postDelayed(delayMs, function);
    }

    public static void runAsync(kotlin.jvm.functions.Function0 function) {
        execute(function);
    }

    public static void runInBackground(kotlin.jvm.functions.Function0 function) {
        execute(function);
    }

    public static void submit(kotlin.jvm.functions.Function0 function) {
        execute(function);
    }

    public static void launch(kotlin.jvm.functions.Function0 function) {
        execute(function);
    }

    public static void launchAsync(kotlin.jvm.functions.Function0 function) {
        execute(function);
    }

    public static void runTask(kotlin.jvm.functions.Function0 function) {
        execute(function);
    }

    /**
     * This overload runs the function in the background and logs nothing; the String overload
     * below is the one that logs.
     */
    public static void log(kotlin.jvm.functions.Function0 function) {
        execute(function);
    }

    /** Logs an error with an optional message. */
    public static void logError(Throwable error, String message) {
        // With no message, the error's string form is logged instead, so a null error and null
        // message log "null".
        Log.e("App", message == null ? String.valueOf(error) : message, error);
    }

    public static void log(String message) {
        // Info level, with the same tag as the error log.
        Log.i("App", message);
    }

    public static void log(Throwable error, String message) {
        logError(error, message);
    }

    public static void report(Throwable error, String message) {
        logError(error, message);
    }

    public static void reportError(Throwable error, String message) {
        logError(error, message);
    }

    public static void logException(Throwable error, String message) {
        logError(error, message);
    }

    public static void error(Throwable error, String message) {
        logError(error, message);
    }
}
