/*
 * An AnalyticsTracker that installs a crash handler and forwards exceptions to CrashReporter while
 * enabled. log and logEvent ignore their input. enabled starts false, so recordException does
 * nothing until setEnabled(true) is called.
 */
package unnamed;

import java.util.Map;

import studio.daldefen.ottnavigator.App;

public final class CrashReportHandler implements AnalyticsTracker {
    public boolean enabled;

    @Override
    public final void log(String message) {
    }

    @Override
    public final void setContext(App context) {
        context.getCacheDir();
        // The existing default handler is stored before the CrashKillHandler replaces it. Swapping
        // the two lines would store the new handler and lose the previous one.
        CrashReporter.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashKillHandler(context));
    }

    @Override
    public final void logEvent(String event, Map<String, String> payload) {
    }

    @Override
    public final void recordException(Throwable throwable, Map<String, String> context) {
        if (this.enabled) {
            Thread.UncaughtExceptionHandler handler = CrashReporter.defaultHandler;
            CrashReporter.report(throwable, context, 2);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
