/*
 * Handles an uncaught exception by reporting it first, then handing it to a saved default handler,
 * falling back to the App's shutdown, and as a last resort killing the process.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;

public final class CrashKillHandler implements Thread.UncaughtExceptionHandler {

    public final App fallbackHandler;

    public CrashKillHandler(App handler){
        this.fallbackHandler = handler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        Thread.UncaughtExceptionHandler existingHandler = CrashReporter.defaultHandler;
        CrashReporter.report(ex, null, 4);
        Thread.UncaughtExceptionHandler existingHandler2 = CrashReporter.defaultHandler;
        // When a prior handler was saved, it receives the exception and nothing after this runs.
        if (existingHandler2 != null) {
          existingHandler2.uncaughtException(thread, ex);
          return;
        }

        App handler = fallbackHandler;
        if (handler != null){
            handler.shutdown(null, false);
            return;
        }

        // Reached only with neither handler available; killing this process's own pid should end
        // it before exit is called.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
        Errors.fail("System.exit returned normally, while it was supposed to halt JVM.");
        
    }

}
